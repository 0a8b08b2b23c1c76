/*
 * Shows a list of water-level readings. On creation it binds its views, starts the water-level
 * request through HomepagePresenter and sets up the list, which is filled when the presenter calls
 * back onSuccessWater. Presenter errors appear as toasts, and the other homepage callbacks
 * required by the view interface do nothing here.
 */
package com.hh.shipmap.boatpay.homepage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.homepage.bean.HomepageBean;
import com.hh.shipmap.boatpay.homepage.bean.SwBean;
import com.hh.shipmap.boatpay.homepage.presenter.HomepagePresenter;
import com.hh.shipmap.boatpay.homepage.presenter.IHomepageContract;
import com.hh.shipmap.boatpay.util.DisplayUtil;
import com.hh.shipmap.boatpay.util.SpacesItemDecoration;

import java.util.List;

public class WaterLineActivity extends BaseActivity implements IHomepageContract.IHomepageView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rv_water)
    RecyclerView rvWater;
    private WaterRvAdapter mWaterRvAdapter;
    private IHomepageContract.IHomepagePresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_line);
        // ButterKnife.bind must run before initView, since initView uses the bound title, back
        // button and list fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTitle.setText("水位信息");
        mPresenter = new HomepagePresenter(this);
        // The request starts before mWaterRvAdapter exists, and onSuccessWater dereferences it, so
        // the result has to be delivered after initView has returned.
        mPresenter.getWaterLevel();
        ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWaterRvAdapter = new WaterRvAdapter(R.layout.item_water_line);

        rvWater.setLayoutManager(new LinearLayoutManager(this));
        // Adds 17dp of spacing through SpacesItemDecoration, converted to pixels for this screen's
        // density.
        rvWater.addItemDecoration(new SpacesItemDecoration(DisplayUtil.dip2px(this,17.0F)));
        rvWater.setAdapter(mWaterRvAdapter);
    }

    /**
     * Left empty: this screen issues only the water-level request.
     */
    @Override
    public void onSuccessHomeInfo(HomepageBean data) {

    }

    @Override
    public void onSuccessWater(List<SwBean> waterLevelBean) {
        // The whole list is serialized to JSON only for the debug log.
        Log.d("WaterLineActivity", "waterLevelBean:" + new Gson().toJson(waterLevelBean));
        // setNewData replaces whatever rows the adapter held with this list.
        mWaterRvAdapter.setNewData(waterLevelBean);
    }

    @Override
    public void onGetNumSuccess(int num) {

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onNetError(Throwable e) {
        // Shows the exception's toString, so the toast text includes the exception class name.
        showToast(e.toString());
    }
}
