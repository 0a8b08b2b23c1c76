/*
 * Shows the details of one empty ship, identified by the "id" extra of the intent that started it.
 * onCreate asks a ShipperPresenter for that record. The presenter answers through
 * onSuccess(EmptyShipInfoBean), which fills the text views and keeps the phone number in mTel.
 * Tapping the phone icon then opens the dialer with that number, and the back label closes the
 * screen.
 */
package com.hh.shipmap.express.shipper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.EmptyShipBean;
import com.hh.shipmap.bean.EmptyShipInfoBean;
import com.hh.shipmap.bean.ShipTypeBean;
import com.hh.shipmap.express.shipper.net.IShipperContract;
import com.hh.shipmap.express.shipper.net.ShipperPresenter;

public class ShipInfoActivity extends BaseActivity implements IShipperContract.IShipperView,View.OnClickListener {

    @BindView(R.id.tv_back_express)
    TextView mTvBackExpress;
    @BindView(R.id.tv_empty_info_start)
    TextView mTvEmptyInfoStart;
    @BindView(R.id.tv_empty_info_name)
    TextView mTvEmptyInfoName;
    @BindView(R.id.tv_empty_info_num)
    TextView mTvEmptyInfoNum;
    @BindView(R.id.tv_empty_info_date)
    TextView mTvEmptyInfoDate;
    @BindView(R.id.tv_empty_info_type)
    TextView mTvEmptyInfoType;
    @BindView(R.id.tv_empty_info_ton)
    TextView mTvEmptyInfoTon;
    @BindView(R.id.tv_empty_info_remark)
    TextView mTvEmptyInfoRemark;
    @BindView(R.id.tv_empty_info_tel)
    ImageView mTvEmptyInfoTel;
    private IShipperContract.IShipperPresenter mShipperPresenter;
    /**
     * Stays null until the detail callback arrives; the phone click checks it, so a tap that comes
     * too early does nothing.
     */
    private String mTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_info);
        ButterKnife.bind(this);
        String id = getIntent().getStringExtra("id");
        mShipperPresenter = new ShipperPresenter(this);
        // The presenter holds this activity as its view, so its results come back through the
        // onSuccess overloads below.
        mShipperPresenter.getEmptyInfo(id);

        mTvBackExpress.setText("空船信息");

        mTvBackExpress.setOnClickListener(this);
        mTvEmptyInfoTel.setOnClickListener(this);
    }

    @Override
    public void onSuccess(EmptyShipInfoBean emptyShipInfoBean) {
        mTel = emptyShipInfoBean.getPhone();
        // Joins the start and end times with 至; for example, start A and end B are shown as "A至B".
        String date = emptyShipInfoBean.getBoatStartTime()+"至"+emptyShipInfoBean.getBoatEndTime();
        mTvEmptyInfoDate.setText(date);//发船时间
        mTvEmptyInfoName.setText(emptyShipInfoBean.getContact());//联系人
        mTvEmptyInfoNum.setText(emptyShipInfoBean.getPhone());//联系电话
        mTvEmptyInfoRemark.setText(emptyShipInfoBean.getRemarks());//备注
        // Concatenating with an empty string turns the tonnage into a String before it is
        // displayed.
        mTvEmptyInfoTon.setText(emptyShipInfoBean.getTonnage()+"");//吨位
        mTvEmptyInfoType.setText(emptyShipInfoBean.getShipType());//船型
        mTvEmptyInfoStart.setText(emptyShipInfoBean.getAddress());//始发地
    }

    @Override
    public void onSuccess(ShipTypeBean shipTypeBean) {

    }

    @Override
    public void onSuccess(EmptyShipBean emptyShipBean) {

    }
    /**
     * On failure nothing is shown and mTel stays null, so the phone icon remains inert.
     */
    @Override
    public void onFailed(String errorMsg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back_express:
                finish();
                break;
            case R.id.tv_empty_info_tel:
                // No number has arrived yet, so the tap is ignored.
                if (mTel == null) {
                    break;
                }
                // ACTION_DIAL only fills the dialer with the number and leaves placing the call to
                // the user, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + mTel));
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
