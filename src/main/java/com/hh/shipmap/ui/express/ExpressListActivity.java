/*
 * Shows the list of parcels awaiting pickup and opens a detail screen for a tapped row. onCreate
 * binds the views and sets up the adapter over an empty list, then asks ExpressListPresenter for
 * page 1. The presenter replies through getExpressList or onFailed from IExpressListContract.
 * Replies are merged into dataList. The click handler also reads dataList by position to fill the
 * detail Intent.
 */
package com.hh.shipmap.ui.express;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.bean.ExpressListBean;
import com.hh.shipmap.ui.express.net.ExpressListPresenter;
import com.hh.shipmap.ui.express.net.IExpressListContract;
import com.hh.shipmap.util.ActivityCollector;

import java.util.ArrayList;
import java.util.List;

public class ExpressListActivity extends AppCompatActivity implements IExpressListContract.IExpressListView {

    /**
     * Created after initAdapter, so a reply that calls getExpressList finds the adapter and list
     * already in place.
     */
    public IExpressListContract.IExpressListPresenter presenter;

    @BindView(R.id.iv_title_h5_back)
    ImageView ivTitleH5Back;
    @BindView(R.id.tv_title_h5)
    TextView tvTitleH5;
    @BindView(R.id.rv_express_list)
    RecyclerView rvExpressList;
    private ExpressListAdapter adapter;
    /**
     * Never replaced, only cleared and refilled in place, so the list object passed to the adapter
     * stays the same one.
     */
    private List<ExpressListBean.DataListBean> dataList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_list);
        ButterKnife.bind(this);
        //设置状态栏为透明色
        StatusBarUtil.transparencyBar(this);
        //设置状态栏字体颜色为深色
        StatusBarUtil.setStatusBarLightMode(this);
        ivTitleH5Back.setVisibility(View.VISIBLE);
        tvTitleH5.setText("待取件");

        ActivityCollector.addActivity(this);
        // Must come before the presenter request, because getExpressList writes to dataList and
        // adapter.
        initAdapter();

        presenter = new ExpressListPresenter(this);
        presenter.getExpressList(1);
    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new ExpressListAdapter(dataList);
        rvExpressList.setAdapter(adapter);
        rvExpressList.setLayoutManager(new LinearLayoutManager(this));

        // The extras use the keys ExpressDetailActivity reads. The position indexes dataList
        // directly, so the list must stay in the order the adapter shows.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ExpressListActivity.this, ExpressDetailActivity.class);
                intent.putExtra("company", dataList.get(position).getCompany());
                intent.putExtra("courierNumber", dataList.get(position).getCourierNumber());
                intent.putExtra("consignee", dataList.get(position).getConsignee());
                intent.putExtra("telephone", dataList.get(position).getTelephone());
                intent.putExtra("collectingName", dataList.get(position).getCollectingName());
                intent.putExtra("expressType", dataList.get(position).getExpressType());
                intent.putExtra("shelfNumber", dataList.get(position).getShelfNumber());
                intent.putExtra("addTime", dataList.get(position).getAddTimeString());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_title_h5_back, R.id.iv_navi_info_back, R.id.tv_title_h5})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_title_h5_back:
            case R.id.tv_title_h5:
                finish();
                break;

            // Finishes this screen and also removes the main express screen from
            // ActivityCollector; the title back controls only finish.
            case R.id.iv_navi_info_back:
                finish();
                ActivityCollector.removeActivity(ExpressMainActivity.class);
                break;
        }
    }

    /**
     * Null data or a total of 0 returns early and leaves the current rows in place. Page 1
     * replaces the rows and any later page appends: page 1 with 10 rows, then page 2 with 10,
     * gives 20. This class itself requests only page 1.
     */
    @Override
    public void getExpressList(ExpressListBean data) {
        if (data == null || (data.getPage().getTotal()) == 0) {
            return;
        }
        if (data.getPage().getPageNum() == 1) {
            dataList.clear();
        }
        dataList.addAll(data.getDataList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailed(String msg) {

    }
}
