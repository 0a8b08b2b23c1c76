/*
 * Lists the member's bound ships and sends each tap to one of two screens. onCreate builds the
 * views, presenter and adapter once, and wires the back, add-ship and item-click handlers.
 * onResume then asks the presenter for the list each time the screen comes to the foreground. The
 * callbacks onSuccessNew and onFailed refill or clear shipList, the one list object the adapter is
 * given, and then make the adapter redraw.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.MemShipBean;
import com.hh.shipmap.bean.NewVipShipBean;
import com.hh.shipmap.ui.vip.AddNewShipActivity;
import com.hh.shipmap.ui.vip.VipInfoShipPropertyActivity;
import com.hh.shipmap.ui.vip.net.IVipListContract;
import com.hh.shipmap.ui.vip.net.VipListPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyShipsListActivity extends BaseActivity implements IVipListContract.IVipView {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.ships_rv)
    RecyclerView shipsRv;
    @BindView(R.id.btn_add_ship)
    Button btnAddShip;

    private VipListPresenter mPresenter;
    private MyShipListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; the callbacks change it in place and hand the same
     * instance back, so adapter and activity keep pointing at one list.
     */
    private List<NewVipShipBean> shipList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ships_list);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.tv_my_ship);
        mPresenter = new VipListPresenter(this);
        backTitle.setOnClickListener(v -> finish());
        btnAddShip.setOnClickListener(v -> startActivity(new Intent(this, BindShipActivity.class)));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(getResources().getColor(R.color.blue));
        // The corner radius is in pixels, so the rounding looks smaller on denser screens.
        shape.setCornerRadius(20);
        btnAddShip.setBackground(shape);

        // The adapter starts on the empty list; rows appear only after the first load triggered
        // from onResume.
        mAdapter = new MyShipListAdapter(shipList);
        shipsRv.setAdapter(mAdapter);
        shipsRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Items with audit status 3 open AddNewShipActivity with flag 4 and the ship
                // wrapped in a bundle under "data". Any other status opens the property screen
                // with the ship passed directly as "bean".
                if (mAdapter.getData().get(position).getAuditStatus() == 3) {
                    intent = new Intent(MyShipsListActivity.this, AddNewShipActivity.class);
                    intent.putExtra("flag", 4);
                    Bundle args = new Bundle();
                    args.putSerializable("data", (Serializable) mAdapter.getItem(position));
                    intent.putExtra("bundle", args);

                } else {
                    intent = new Intent(MyShipsListActivity.this, VipInfoShipPropertyActivity.class);
                    intent.putExtra("bean", (Serializable) mAdapter.getItem(position));
                }
                startActivity(intent);
            }
        });
        // The empty view is set after the adapter is attached, so the placeholder layout shows
        // while shipList has no rows.
        mAdapter.setEmptyView(R.layout.empty_layout, shipsRv);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list after returning from
        // BindShipActivity or either detail screen.
        mPresenter.getVipList();
    }

    @Override
    public void onFailed(String s) {
        // On failure the previous ships are dropped and the empty placeholder is shown, so old
        // data is not left on screen.
        shipList.clear();
        mAdapter.setNewData(shipList);
        mAdapter.setEmptyView(R.layout.empty_layout, shipsRv);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSuccess(List<MemShipBean> list) {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onSuccessNew(List<NewVipShipBean> list) {
        // A null or empty result is handled like a failure: the list is cleared and the
        // placeholder shown. Otherwise the new ships replace the old ones in the same list object.
        if (list != null && list.size() > 0) {
            shipList.clear();
            shipList.addAll(list);
            mAdapter.setNewData(shipList);
        } else {
            shipList.clear();
            mAdapter.setEmptyView(R.layout.empty_layout, shipsRv);
        }
        mAdapter.notifyDataSetChanged();
    }
}
