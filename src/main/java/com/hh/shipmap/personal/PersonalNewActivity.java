/*
 * Shows the user's own profile page: avatar, name, login name and an account status label. It also
 * has entries that open order lists, the profile editor, settings, about, a QR code screen and a
 * status-dependent membership screen. onCreate binds the views and builds the presenter and a
 * reusable order-list intent, and each onResume asks the presenter for user info and membership
 * status. The presenter answers through the view callbacks, which fill the views, cache the user
 * in preferences and register the push alias and tags. Both success callbacks write mStatus, and a
 * click on the membership entry reads it to pick the screen to open.
 */
package com.hh.shipmap.personal;

import com.hh.shipmap.ui.personal.PersonalInfoActivity;
import com.hh.shipmap.ui.personal.PersonalSetActivity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.ui.personal.QrCodeActivity;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.Eyes;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.other.AboutActivity;
import com.hh.shipmap.ui.personal.net.IPersonalInfoContract;
import com.hh.shipmap.ui.personal.net.PersonInfoPresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.vip.ShipListActivity;
import com.hh.shipmap.vip.VipActivity;
import com.hh.shipmap.vip.VipFailedActivity;
import com.hh.shipmap.vip.VipInfoCargoActivity;
import com.hh.shipmap.vip.VipWaitActivity;

import java.util.HashSet;
import java.util.Set;

public class PersonalNewActivity extends BaseActivity implements IPersonalInfoContract.IPersonalInfoView {
    @BindView(R.id.iv_personal_head_new)
    ImageView mIvPersonalHeadNew;
    @BindView(R.id.tv_personal_name_new)
    TextView mTvPersonalNameNew;
    @BindView(R.id.tv_personal_num_new)
    TextView mTvPersonalNumNew;
    @BindView(R.id.tv_personal_level_new)
    TextView mTvPersonalLevelNew;
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;
    @BindView(R.id.tv_wait_pay_order)
    TextView mTvWaitPayOrder;
    @BindView(R.id.tv_finished_order)
    TextView mTvFinishedOrder;
    @BindView(R.id.iv_personal_edit_new)
    ImageView mIvPersonalEditNew;
    @BindView(R.id.ll_vip_new)
    LinearLayout mLlVipNew;
    @BindView(R.id.ll_about_new)
    LinearLayout mLlAboutNew;
    @BindView(R.id.ll_set_new)
    LinearLayout mLlSetNew;
    @BindView(R.id.tv_version_new)
    TextView mTvVersionNew;
    @BindView(R.id.iv_back_line_new)
    ImageView mIvBackLineNew;
    @BindView(R.id.ll_wzjl)
    LinearLayout mLlWzjl;

    /**
     * Created in onCreate with this activity as its view; onResume relies on it being set.
     */
    private IPersonalInfoContract.IPersonalInfoPresenter mPersonalInfoPresenter;
    /**
     * Built once in onCreate and reused by the three order entries, each of which overwrites the
     * same "status" extra before starting it.
     */
    private Intent mIntent; // 订单列表Intent
    String tag;
    /**
     * Status code as a string, "1" to "6" in the handled cases. It is null until a callback sets
     * it, and it holds the value from whichever of the two success callbacks ran last.
     */
    String mStatus;
    /**
     * Message from the last membership status reply, passed on to the failure screen.
     */
    String mData;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.personal_view);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout; the fields are used a few lines below.
        ButterKnife.bind(this);
        Eyes.setStatusBarColor(this, Color.parseColor("#28588D"));
        mPersonalInfoPresenter = new PersonInfoPresenter(this);
        // Runtime permissions exist only from API 23, so below that the check is skipped. The
        // request asks for both camera and storage, but it is only made while the camera
        // permission is not granted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                //申请相机和读取存储权限
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
        mTvVersionNew.setText("V "+getVersionName());
        mIntent = new Intent(this, OrderListActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so edits made in other screens are shown again;
        // nothing here fixes the order in which the two replies arrive.
        mPersonalInfoPresenter.getUserInfo();
        mPersonalInfoPresenter.getVipStatus();
    }

    @Override
    public void onSuccess(UserBean userBean) {
        tag = userBean.getTags();
        // String concatenation turns a null tags value into "null". That value matches no case, so
        // the label keeps its previous text while mStatus still changes.
        mStatus=""+ tag;
        switch (mStatus) {
            case "1":
                mTvPersonalLevelNew.setText("未认证");
                break;
            case "2":
                mTvPersonalLevelNew.setText("审核中");
                break;
            case "3":
                mTvPersonalLevelNew.setText("船东/船代");
                break;
            case "4":
                mTvPersonalLevelNew.setText("货主/货代");
                break;
            case "5":
            case "6":
                mTvPersonalLevelNew.setText("审核失败");
                break;
        }
        // Loads the photo into the head image cropped to a circle, showing the app logo until it
        // is loaded.
        Glide.with(this).load(userBean.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.logo)).into(mIvPersonalHeadNew);// 头像
        // Falls back to the login name when no display name is set.
        if (userBean.getName() == null) { // 姓名
            mTvPersonalNameNew.setText(userBean.getLoginName());
        } else {
            mTvPersonalNameNew.setText(""+userBean.getName());
        }
        mTvPersonalNumNew.setText(userBean.getLoginName());

        // Integer.valueOf throws NumberFormatException unless the tags value is a decimal integer
        // string, so the cached "tag" relies on numeric codes such as "3".
        // A null tags value leaves the cached "tag" as it was.
        if (userBean.getTags() != null) {
            PreferencesUtil.getInstance().saveParam("tag", Integer.valueOf(userBean.getTags()).intValue());
        }
        // Cached in preferences under fixed keys; the "tag" entry above is stored as an int, while
        // these keys hold the bean and plain strings.
        PreferencesUtil.getInstance().saveParam("user", userBean);
        PreferencesUtil.getInstance().saveParam("loginName", userBean.getLoginName());
        PreferencesUtil.getInstance().saveParam("photo", userBean.getPhoto());

        // Registers the login name as the push alias and the status code as the single push tag;
        // String.valueOf turns a null tags value into the tag "null".
        JPushInterface.setAlias(this, 1, userBean.getLoginName());
        Set<String> tagSet = new HashSet<>();
        tagSet.add(String.valueOf(userBean.getTags()));
        JPushInterface.setTags(this, 1, tagSet);
    }

    @Override
    public void onFailed(String message) {
        showToast(message);
        // These two exact server messages mean the session is gone, so the user is logged out; any
        // other failure only shows the toast.
        if (message.equals("未登录") || message.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void getIntegralSuccess(IntegralInfoBean integralInfoBean) {

    }

    @Override
    public void onSuccessAppUpdate(VersionBean versionBean) {

    }

    @Override
    public void onSuccessAvatar(String message) {

    }

    @OnClick({R.id.iv_personal_head_new,R.id.iv_back_line_new, R.id.iv_personal_edit_new, R.id.tv_all_order, R.id.tv_wait_pay_order, R.id.tv_finished_order, R.id.ll_set_new, R.id.ll_about_new, R.id.ll_vip_new, R.id.ll_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_personal_edit_new:
                startActivity(new Intent(this, PersonalInfoActivity.class));
                break;
            case R.id.tv_all_order: // 全部订单
                mIntent.putExtra("status", 0);
                startActivity(mIntent);
                break;
            case R.id.tv_wait_pay_order://  待付款
                mIntent.putExtra("status", 1);
                startActivity(mIntent);
                break;
            case R.id.tv_finished_order:// 已完成
                mIntent.putExtra("status", 2);
                startActivity(mIntent);
                break;
            case R.id.ll_vip_new:
                // 状态尚未加载
                if (mStatus == null) {
                    break;
                }
                // Opens a screen by status code: "3" ship list, "4" cargo member info, "1"
                // membership application, "2" waiting page, and "5" or "6" the failure page with
                // the last message and status. Any other code does nothing.
                switch (mStatus) {
                    case "3":
                        startActivity(new Intent(this, ShipListActivity.class));
                        break;
                    case "4":
                        startActivity(new Intent(this, VipInfoCargoActivity.class));
                        break;
                    case "1":
                        startActivity(new Intent(this, VipActivity.class));
                        break;
                    case "2":
                        startActivity(new Intent(this, VipWaitActivity.class));
                        break;
                    case "5":
                    case "6":
                        Intent intent = new Intent(this, VipFailedActivity.class);
                        // mData is still null if the membership status reply has not arrived, for
                        // example when mStatus came from user info alone.
                        intent.putExtra("data", mData);
                        intent.putExtra("status", mStatus);
                        startActivity(intent);
                        break;
                }
                break;
            case R.id.ll_about_new:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.ll_set_new:
                startActivity(new Intent(this, PersonalSetActivity.class));
                break;
            case R.id.iv_back_line_new:
                finish();
                break;
            case R.id.ll_qrcode:
                startActivity(new Intent(this, QrCodeActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(String status, int level, String msg) {
        mData = msg;
        // Overwrites the status set from user info, so after this reply the membership entry
        // follows the membership status; level is not used.
        mStatus = status;
        switch (status) {
            case "1":
                mTvPersonalLevelNew.setText("未认证");
                break;
            case "2":
                mTvPersonalLevelNew.setText("审核中");
                break;
            case "3":
                mTvPersonalLevelNew.setText("船东/船代");
                break;
            case "4":
                mTvPersonalLevelNew.setText("货主/货代");
                break;
            case "5":
            case "6":
                mTvPersonalLevelNew.setText("审核失败");
                break;
        }
    }

    @Override
    public void onFailedVip(String message) {

    }
}
