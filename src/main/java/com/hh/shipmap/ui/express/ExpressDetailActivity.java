/*
 * Shows one parcel's details from the extras of the Intent that opened it, and shows "--" for any
 * extra that is missing or empty. onCreate binds the views with ButterKnife, styles the status bar
 * and title, and registers with ActivityCollector. Only then does it read the extras, because each
 * field write needs the bound views. The numeric parcel type is turned into a size label by a
 * separate switch. The title back controls only finish this screen, while the navigation back
 * control also removes the list and main express screens from ActivityCollector.
 */
package com.hh.shipmap.ui.express;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.shipmap.R;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.util.ActivityCollector;

public class ExpressDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_title_h5_back)
    ImageView ivTitleH5Back;
    @BindView(R.id.tv_title_h5)
    TextView tvTitleH5;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phoneNum)
    TextView tvReceivePhoneNum;
    @BindView(R.id.tv_express_type)
    TextView tvExpressType;
    @BindView(R.id.tv_cargo_shelf)
    TextView tvCargoShelf;
    @BindView(R.id.tv_save_address)
    TextView tvSaveAddress;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_detail);
        // Must run after setContentView so the annotated fields find their views in the layout;
        // every later line in onCreate uses them.
        ButterKnife.bind(this);
        //设置状态栏为透明色
        StatusBarUtil.transparencyBar(this);
        //设置状态栏字体颜色为深色
        StatusBarUtil.setStatusBarLightMode(this);
        ivTitleH5Back.setVisibility(View.VISIBLE);
        tvTitleH5.setText("快递详情");

        // Registers this screen with ActivityCollector, the same registry onClick uses to remove
        // the list and main express screens.
        ActivityCollector.addActivity(this);
        getIntentData();
    }

    /**
     * The extra keys must match the ones ExpressListActivity puts on the Intent. A missing key
     * gives null, which TextUtils.isEmpty treats like an empty string, so that field shows "--".
     */
    private void getIntentData() {
        Intent intent = getIntent();
        String companyStr = intent.getStringExtra("company");
        tvExpressCompany.setText(TextUtils.isEmpty(companyStr) ? "--" : companyStr);

        String courierNumber = intent.getStringExtra("courierNumber");
        tvExpressNo.setText(TextUtils.isEmpty(courierNumber) ? "--" : courierNumber);

        String consigneeStr = intent.getStringExtra("consignee");
        tvReceiveName.setText(TextUtils.isEmpty(consigneeStr) ? "--" : consigneeStr);

        String telephoneStr = intent.getStringExtra("telephone");
        tvReceivePhoneNum.setText(TextUtils.isEmpty(telephoneStr) ? "--" : telephoneStr);

        String collectingNameStr = intent.getStringExtra("collectingName");
        tvSaveAddress.setText(TextUtils.isEmpty(collectingNameStr) ? "--" : collectingNameStr);

        // An absent extra defaults to 1, so a missing type shows the first label.
        int type = intent.getIntExtra("expressType", 1);
        String shelfStr = intent.getStringExtra("shelfNumber");
        tvCargoShelf.setText(TextUtils.isEmpty(shelfStr) ? "--" : shelfStr);

        String addTimeString = intent.getStringExtra("addTime");
        tvCreateTime.setText(TextUtils.isEmpty(addTimeString) ? "--" : addTimeString);

        setExpressType(type);

    }

    /**
     * Maps codes 1 to 10 to size labels: a document class, then small, medium and large, then six
     * extra-large grades A to F. Any other value leaves the text as the layout set it.
     */
    private void setExpressType(int type) {
        switch (type) {
            case 1:
                tvExpressType.setText("文件");
                break;
            case 2:
                tvExpressType.setText("小件");
                break;
            case 3:
                tvExpressType.setText("中件");
                break;
            case 4:
                tvExpressType.setText("大件");
                break;
            case 5:
                tvExpressType.setText("超大件A");
                break;
            case 6:
                tvExpressType.setText("超大件B");
                break;
            case 7:
                tvExpressType.setText("超大件C");
                break;
            case 8:
                tvExpressType.setText("超大件D");
                break;
            case 9:
                tvExpressType.setText("超大件E");
                break;
            case 10:
                tvExpressType.setText("超大件F");
                break;

        }
    }

    /**
     * iv_navi_info_back has no annotated field in this class; the binding class finds it by id
     * only to attach this handler.
     */
    @OnClick({R.id.iv_navi_info_back, R.id.iv_title_h5_back, R.id.tv_title_h5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_navi_info_back:
                // Unlike the title back controls, this path removes the list and main express
                // screens from ActivityCollector before finishing this one.
                ActivityCollector.removeActivity(ExpressListActivity.class);
                ActivityCollector.removeActivity(ExpressMainActivity.class);
                finish();
                break;
            case R.id.iv_title_h5_back:
            case R.id.tv_title_h5:
                finish();
                break;


        }
    }
}
