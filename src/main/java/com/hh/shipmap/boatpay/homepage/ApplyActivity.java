/*
 * Lets the ship stored in preferences fill in and submit a lock-passage declaration through the
 * presenter. Each choice field opens one shared SinglePicker. The plan and water-line fields use
 * fixed lists. Port, pier, load and goods lists are requested from the presenter and come back
 * through onSuccessQuery or onSuccessGoods, which then open the picker. Submitting checks that
 * each required field no longer shows its placeholder, builds a key/value map and hands it to
 * mPresenter.apply. On success the screen closes and posts a StopBean refresh event. mStrings is a
 * single buffer shared by every picker and is rewritten before each one opens.
 */
package com.hh.shipmap.boatpay.homepage;

import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.SinglePicker;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.apply.bean.ShipBean;
import com.hh.shipmap.boatpay.homepage.bean.ApplyBean;
import com.hh.shipmap.boatpay.homepage.bean.ApplyListBean;
import com.hh.shipmap.boatpay.homepage.bean.GoodsBean;
import com.hh.shipmap.boatpay.homepage.bean.StopBean;
import com.hh.shipmap.boatpay.homepage.presenter.ApplyPresenter;
import com.hh.shipmap.boatpay.homepage.presenter.IApplyContract;
import com.hh.shipmap.boatpay.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ApplyActivity extends BaseActivity implements View.OnClickListener, IApplyContract.IApplyView {
    /**
     * Created once in initView. Each onSinglPicker call replaces its items and its pick listener,
     * so only the most recently opened field receives the picked value.
     */
    private SinglePicker mPicker;
    private IApplyContract.IApplyPresenter mPresenter;
    private List<ApplyListBean> mListBeans;
    /**
     * Shared item buffer for every picker. Each caller clears and refills it right before opening
     * the picker, so its contents always belong to the field opened last.
     */
    private List<String> mStrings;
    private String mGoodId;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_title_right)
    TextView mTvTitleRight;
    @BindView(R.id.tv_apply_ship_name_new)
    TextView mTvApplyShipNameNew;
    @BindView(R.id.tv_apply_lock)
    TextView mTvApplyLock;
    @BindView(R.id.tv_apply_pier)
    TextView mTvApplyPier;
    @BindView(R.id.tv_apply_start)
    TextView mTvApplyStart;
    @BindView(R.id.tv_apply_end)
    TextView mTvApplyEnd;
    @BindView(R.id.tv_apply_choose_good_type_new)
    TextView mTvApplyChooseGoodTypeNew;
    @BindView(R.id.et_apply_good_ton_new)
    EditText mEtApplyGoodTonNew;
    @BindView(R.id.et_apply_water_mid)
    EditText mEtApplyWaterMid;
    @BindView(R.id.et_apply_water_end)
    EditText mEtApplyWaterEnd;
    @BindView(R.id.tv_apply_sub_new)
    TextView mTvApplySubNew;
    @BindView(R.id.iv_title_back)
    ImageView mIvTitleBack;
    @BindView(R.id.tv_apply_choose_water_level_new)
    TextView mTvApplyChooseWaterLevelNew;
    @BindView(R.id.tv_apply_choose_overloading_new)
    TextView mTvApplyChooseOverloadingNew;
    @BindView(R.id.tv_apply_choose_plan_new)
    TextView mTvApplyChoosePlanNew;
    @BindView(R.id.tv_apply_deep_new)
    TextView mTvApplyDeepNew;
    @BindView(R.id.ll_apply)
    LinearLayout mLlApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_new);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mTvTitle.setText("申报");
        // Concatenating with "" turns whatever SPUtils returns into a String, so a missing key
        // shows the empty default instead of failing on a cast.
        mTvApplyShipNameNew.setText(""+SPUtils.get(this, "shipName", ""));
        mTvApplyLock.setText(""+SPUtils.get(this,"lockName",""));
        mTvApplyChooseGoodTypeNew.setOnClickListener(this);
        mTvApplyPier.setOnClickListener(this);
        mTvApplyStart.setOnClickListener(this);
        mTvApplyEnd.setOnClickListener(this);
        mTvApplySubNew.setOnClickListener(this);
        mTvApplyChooseOverloadingNew.setOnClickListener(this);
        mTvApplyChoosePlanNew.setOnClickListener(this);
        mTvApplyChooseWaterLevelNew.setOnClickListener(this);
        mIvTitleBack.setOnClickListener(this);


        // The presenter must exist before getShip is called. The ship query answers through
        // onSuccessFind, which fills the draught-depth label.
        mPresenter = new ApplyPresenter(this);
        mListBeans = new ArrayList<>();
        mStrings = new ArrayList<>();
        // The picker is built over the same mStrings instance, but every later opening calls
        // setItems again, so this initial list only serves as a starting value.
        mPicker = new SinglePicker<>(this, mStrings);
        mPresenter.getShip((String) SPUtils.get(this, "shipName", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_choose_good_type_new://选择货种
                //显示货种列表！
                mPresenter.getGoodsList();
                break;
            case R.id.tv_apply_choose_overloading_new://选择空载重载
                // The answer arrives in onSuccessQuery, which picks the target field from the
                // classification of the first returned item, so the string passed here must match
                // one of its cases.
                mPresenter.findListByClassification("load");
                break;
            case R.id.tv_apply_choose_plan_new://选择装载计划
                // The shared buffer is cleared first; otherwise the fixed choices would be
                // appended to whatever list the previous picker left behind.
                mStrings.clear();
                mStrings.add("有计划");
                mStrings.add("无计划");
                onSinglPicker(mStrings,mTvApplyChoosePlanNew);
                break;
            case R.id.tv_apply_choose_water_level_new://选择水位线
                mStrings.clear();
                mStrings.add("大于3.7m");
                mStrings.add("小于3.7m");
                onSinglPicker(mStrings,mTvApplyChooseWaterLevelNew);
                break;
            case R.id.tv_apply_end://选择目的港
                mPresenter.findListByClassification("dest_port");
                break;
            case R.id.tv_apply_pier://选择装货码头
                mPresenter.findListByClassification("pier",1);
                break;
            case R.id.tv_apply_start://选择起始港
                mPresenter.findListByClassification("src_port");
                break;
            case R.id.tv_apply_sub_new:
                // Each check compares the field's text with its placeholder, so a placeholder
                // string changed in the layout must be changed here too, or an untouched field
                // will pass as filled.
                if (mTvApplyPier.getText().toString().trim().equals("请选择装货码头")) {
                    showToast("请选择装货码头");
                    return;
                }
                if (mTvApplyStart.getText().toString().trim().equals("请选择起始港")) {
                    showToast("请选择起始港");
                    return;
                }
                if (mTvApplyEnd.getText().toString().trim().equals("请选择目的港")) {
                    showToast("请选择目的港");
                    return;
                }
                if (mTvApplyChooseOverloadingNew.getText().toString().trim().equals("请选择空载重载")) {
                    showToast("请选择空载重载");
                    return;
                }
                if (mTvApplyChoosePlanNew.getText().toString().trim().equals("请选择装载计划")) {
                    showToast("请选择装载计划");
                    return;
                }
                Map<String, Object> map = new ArrayMap<>();
                map.put("shipLockId", "" + SPUtils.get(this, "shipLockId", ""));
                map.put("src", mTvApplyStart.getText().toString().trim());
                map.put("destination", mTvApplyEnd.getText().toString().trim());
                // The 空载 (empty) choice sends load "1" and skips every cargo check. Any other
                // text, which after the check above can only be a picked value such as 重载, sends
                // load "2" and requires goods, tonnage, both draughts and a water level.
                if (mTvApplyChooseOverloadingNew.getText().equals("空载")) {
                    map.put("load", "1");
                } else {
                    if (mTvApplyChooseGoodTypeNew.getText().toString().trim().equals("请选择货种")) {
                        showToast("请选择货种");
                        return;
                    }
                    if (mEtApplyGoodTonNew.getText().toString().trim().isEmpty()) {
                        showToast("请输入货物量(吨/箱)");
                        return;
                    }
                    if (mEtApplyWaterMid.getText().toString().trim().isEmpty()) {
                        showToast("请输入中部吃水深度(米)");
                        return;
                    }
                    if (mEtApplyWaterEnd.getText().toString().trim().isEmpty()) {
                        showToast("请输入尾部吃水深度(米)");
                        return;
                    }
                    if (mTvApplyChooseWaterLevelNew.getText().toString().trim().equals("请选择水位线")){
                        showToast("请选择水位线");
                        return;
                    }
                    map.put("load", "2");
                    // The goods id comes from the tag that the goods picker sets together with the
                    // text, so a field that passed the placeholder check has its tag set.
                    map.put("goodId", "" + mTvApplyChooseGoodTypeNew.getTag());//货种
                }
                map.put("pier", mTvApplyPier.getText().toString().trim());//码头
                // Only the exact text 大于3.7m maps to "1". Any other text maps to "0", including
                // the placeholder left in place on an empty-load submission.
                if (mTvApplyChooseWaterLevelNew.getText().equals("大于3.7m")){
                    map.put("waterLine","1");
                }else {
                    map.put("waterLine","0");
                }
                // The plan field was validated above, so it holds one of the two fixed choices:
                // 有计划 sends "2" and 无计划 sends "1".
                if (mTvApplyChoosePlanNew.getText().equals("有计划")){
                    map.put("loadPlan","2");
                }else {
                    map.put("loadPlan","1");
                }
                // These three values are sent in both branches. On an empty-load submission they
                // may be blank strings, because their checks only run in the loaded branch.
                map.put("actualLoad", mEtApplyGoodTonNew.getText().toString().trim());//实载：
                map.put("centralDraught", mEtApplyWaterMid.getText().toString().trim());
                map.put("tailDraught", mEtApplyWaterEnd.getText().toString().trim());
                Log.w("ApplyActivity","map:"+map.toString());
                mPresenter.apply(map);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 单一单选
     * @param data
     */
    private void onSinglPicker(List<String> data, final View view) {
        // The selection is reset to the first entry and the items are replaced, so a previous pick
        // never carries over to a different field.
        mPicker.setSelectedItem(0);
        mPicker.setSelectedIndex(0);
        mPicker.setItems(data);
        mPicker.setCanceledOnTouchOutside(true);
        mPicker.setCycleDisable(true);
        mPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                ((TextView) view).setText(item);
                // The listener writes the picked text into whichever view was passed in, then
                // toggles the cargo section mLlApply by text alone. Only the 空载 and 重载 values
                // change its visibility; picks on other fields leave it as it is.
                if (((TextView)view).getText().toString().equals("空载")){
                    mLlApply.setVisibility(View.GONE);
                }else if (((TextView)view).getText().toString().equals("重载")){
                    mLlApply.setVisibility(View.VISIBLE);
                }
            }
        });
        mPicker.show();
    }

    /**
     * This overload is used for goods. A picked index maps directly into goodsBeans because
     * onSuccessGoods builds mStrings in the same order as that list.
     */
    private void onSinglPicker(List<String> data, final View view, final List<GoodsBean> goodsBeans) {
        mPicker.setSelectedIndex(0);
        mPicker.setItems(data);
        mPicker.setCanceledOnTouchOutside(true);
        mPicker.setSelectedItem(0);
        mPicker.setCycleDisable(true);
        mPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                ((TextView) view).setText(item);
                // The goods id is stored on the view itself, and the submit branch later reads it
                // back through getTag.
                view.setTag(goodsBeans.get(index).getId());
            }
        });
        mPicker.show();
    }


    @Override
    public void onSuccess(ApplyBean message) {
        // finish() only schedules the close, so the refresh event is still posted for subscribers
        // elsewhere that reload their data.
        showToast("申报成功，请等待审核");
        finish();
        EventBus.getDefault().post(new StopBean("refresh"));
    }

    @Override
    public void onSuccessQuery(List<ApplyListBean> list) {
        // Names are copied in list order, so a picker index lines up with the same position in the
        // server list.
        mStrings.clear();
        for (int i = 0; i < list.size(); i++) {
            mStrings.add(list.get(i).getItemName());
        }
        // For an empty result no picker opens, and the buffer is left cleared.
        if (list.isEmpty()) {
            return;
        }
        // Only the first element's classification is read, which assumes the whole list belongs to
        // the classification that was requested. Unknown classifications open nothing.
        switch (list.get(0).getClassification()) {
            case "src_port":
                onSinglPicker(mStrings, mTvApplyStart);
                break;
            case "dest_port":
                onSinglPicker(mStrings, mTvApplyEnd);
                break;
            case "load":
                onSinglPicker(mStrings, mTvApplyChooseOverloadingNew);
                break;
            case "pier":
                onSinglPicker(mStrings, mTvApplyPier);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(String s) {
        showToast(s);
        // These two server messages end the session through loginOut; every other failure only
        // shows the message as a toast.
        if (s.equals("未登录") || s.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void onSuccessGoods(List<GoodsBean> list) {
        mStrings.clear();
        for (int i = 0; i < list.size(); i++) {
            mStrings.add(list.get(i).getName());
        }
        onSinglPicker(mStrings, mTvApplyChooseGoodTypeNew, list);
    }

    @Override
    public void onSuccessFind(ShipBean message) {
        // The ship's depth value is shown with 米 (metres) appended.
        mTvApplyDeepNew.setText(message.getTnsd()+"米");
    }
}
