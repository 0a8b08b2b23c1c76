/*
 * Runs the settings screen: it opens the phone, password, account, bind/unbind and protocol
 * screens from row clicks, and asks for logout confirmation in a bottom sheet. Every onResume
 * sends three requests through the personal-info presenter. Their callbacks fill the phone number,
 * the wx and Ali labels, and the fields mBindwx, isBindAli, mAliBeanInfo, wxNickName and wxPhoto
 * that later clicks read. Logout goes through the login presenter, and its success callback clears
 * stored session keys and closes the screen. Version checks compare the server's code with the
 * local one and hand newer builds to AppUpdateUtils.
 */
package com.hh.shipmap.ui.personal;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.cretin.www.cretinautoupdatelibrary.model.DownloadInfo;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.AliBindInfo;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.ui.login.net.ILoginContract;
import com.hh.shipmap.ui.login.net.LoginPresenter;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.ui.other.ProtocolWebActivity;
import com.hh.shipmap.ui.personal.net.IPersonalInfoContract;
import com.hh.shipmap.ui.personal.net.PersonInfoPresenter;
import com.hh.shipmap.util.APKUtils;
import com.hh.shipmap.util.PreferencesUtil;
import com.suke.widget.SwitchButton;

import java.util.List;

/**
 * Serves as the click listener for every row and sheet button except rl_set_about. It is also the
 * login view that receives logout results and the personal-info view that receives profile, bind,
 * pay-account and version results.
 */
public class PersonalSetActivity extends BaseActivity implements View.OnClickListener, ILoginContract.ILoginView, IPersonalInfoContract.IPersonalInfoView {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.rl_set_update_number)
    RelativeLayout rlSetUpdateNumber;
    @BindView(R.id.rl_set_bind)
    RelativeLayout rlSetBind;
    @BindView(R.id.rl_set_update_pw)
    RelativeLayout rlSetUpdatePw;
    @BindView(R.id.rl_set_change)
    RelativeLayout rlSetChange;
    @BindView(R.id.rl_set_logout)
    RelativeLayout rlSetLogout;
    @BindView(R.id.tv_set_number)
    TextView mTvSetNumber;
    @BindView(R.id.tv_wx_state)
    TextView mTvWxState;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.rl_set_about)
    RelativeLayout mRlSetAbout;
    private ProgressBar progressBar;
    private Button upgrade;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;//版本更新
    private TextView textView4;
    private String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ILoginContract.ILoginPresenter mPresenter;
    private IPersonalInfoContract.IPersonalInfoPresenter mPersonalInfoPresenter;


    private BottomSheetDialog mDialog;
    @BindView(R.id.tv_ali_state)
    TextView tvAliState;
    @BindView(R.id.rl_set_ali_bind)
    RelativeLayout rlSetAliBind;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout rlClearCache;
    /**
     * Set only by getAliBindInfoSuccess with a non-null info, in the same step that sets isBindAli
     * to true, so the unbind branch in onClick never reads it as null.
     */
    private AliBindInfo mAliBeanInfo;
    /**
     * Nickname and photo come from the last pay-account entry of type 3 and are passed to the
     * unbind screen; both are null until that list arrives.
     */
    private String wxPhoto;
    private String wxNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_set);
        ButterKnife.bind(this);
        mDialog = new BottomSheetDialog(this);
        backTitle.setOnClickListener(this);
        tvTitle.setText("设置");
        rlSetLogout.setOnClickListener(this);
        rlSetBind.setOnClickListener(this);
        rlSetChange.setOnClickListener(this);
        rlSetUpdateNumber.setOnClickListener(this);
        rlSetUpdatePw.setOnClickListener(this);
        rlVersion.setOnClickListener(this);
        rlSetAliBind.setOnClickListener(this);
        rlClearCache.setOnClickListener(this);
        findViewById(R.id.rl_register_protocol).setOnClickListener(this);
        findViewById(R.id.rl_privacy_protocol).setOnClickListener(this);
        // The sheet's buttons also use this activity as their listener, so tv_logout and tv_cancel
        // are handled as cases of the same onClick switch.
        View view = getLayoutInflater().inflate(R.layout.bottom_quit, null);
        mDialog.setContentView(view);
        TextView tvQuit = (TextView) view.findViewById(R.id.tv_logout);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvQuit.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The login presenter only serves logout here; the personal-info presenter serves profile,
        // Ali bind, pay-account and version calls.
        mPresenter = new LoginPresenter(this, this);
        mPersonalInfoPresenter = new PersonInfoPresenter(this);
        mTvVersion.setText("V " + getVersionName());
        // canPush holds "1" (on) or "2" (off); the switch is turned off only when "2" is stored,
        // so a missing key leaves whatever state the layout gives it.
        if (!TextUtils.isEmpty((String) PreferencesUtil.getInstance().getParam("canPush", "")) && TextUtils.equals((String) PreferencesUtil.getInstance().getParam("canPush", ""), "2")) {
            switchButton.setChecked(false);
        }
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    // Turning push on is stored only when loginName is non-empty; with no login
                    // the switch moves but canPush keeps its old value.
                    if (!TextUtils.isEmpty((String) PreferencesUtil.getInstance().getParam("loginName", ""))) {
                        PreferencesUtil.getInstance().saveParam("canPush", "1");
                    }
                } else {
                    // Turning push off is stored whether or not anyone is logged in.
                    PreferencesUtil.getInstance().saveParam("canPush", "2");
                }
            }
        });


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so changes made in the bind, phone or
        // account screens appear when the user comes back.
        mPersonalInfoPresenter.getUserInfo();
        mPersonalInfoPresenter.getAliBindInfo();
        mPersonalInfoPresenter.getPayAccount();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.rl_set_update_number://修改手机号
                Intent intent = new Intent(this, BindPhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_set_update_pw:
                Intent intent2 = new Intent(this, ChangePwActivity.class);
                startActivity(intent2);
                break;
            case R.id.rl_set_bind:
                // mBindwx is 2 when unbound, as read in onSuccess(UserBean). Any other value,
                // including the default 0 before user info arrives, opens the unbind screen with
                // the nickname and photo from getPayAccountSuccess.
                if (mBindwx == 2) {
                    Intent intent3 = new Intent(this, BindWechatActivity.class);
                    intent3.putExtra("type", 0);
                    startActivity(intent3);
                } else {
                    Intent intent4 = new Intent(this, UnbindWechatActivity.class);
                    intent4.putExtra("type", 0);
                    intent4.putExtra("avatar", wxPhoto);
                    intent4.putExtra("name", wxNickName);
                    startActivity(intent4);
                }
                break;
            case R.id.rl_set_logout:
                // Only shows the sheet; the logout request itself starts from tv_logout.
                mDialog.show();

                break;
            case R.id.rl_version:
                //检查当前版本号
                mPersonalInfoPresenter.getAPPVersionInfo(APKUtils.getVersionCode(this));
                break;
            case R.id.tv_logout://退出

                // Sends the stored token, or "" if none is saved; success lands in onSuccessCode
                // and failure in onFailed.
                mPresenter.logout((String) PreferencesUtil.getInstance().getParam("token", ""));

                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
            case R.id.rl_set_change://切换账号
                Intent intent1 = new Intent(this, AccountActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_set_ali_bind:
                // The same bind and unbind activities serve this row with type 1, where
                // rl_set_bind passes type 0.
                if (isBindAli) {
                    //已绑定，解绑逻辑
                    Intent intent3 = new Intent(this, UnbindWechatActivity.class);
                    intent3.putExtra("type", 1);
                    intent3.putExtra("avatar", mAliBeanInfo.getPhoto());
                    intent3.putExtra("name", mAliBeanInfo.getNickname());
                    startActivity(intent3);
                } else {
                    Intent intent3 = new Intent(this, BindWechatActivity.class);
                    intent3.putExtra("type", 1);
                    startActivity(intent3);
                }
                break;
            case R.id.rl_clear_cache:
                //清除缓存
                Toast.makeText(PersonalSetActivity.this,"清除成功！",Toast.LENGTH_SHORT).show();
                break;
            case R.id.rl_register_protocol:
                //用户服务协议
                Intent intent5 = new Intent(this, ProtocolWebActivity.class);
                intent5.putExtra("type", 1);
                startActivity(intent5);
            break;
            case R.id.rl_privacy_protocol:
                //隐私服务协议
                Intent intent6 = new Intent(this, ProtocolWebActivity.class);
                intent6.putExtra("type", 2);
                startActivity(intent6);
                break;
        }

    }

    @Override
    public void onSuccessCode(String info) {
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        showToast(info);
        PreferencesUtil.getInstance().remove("token");
        PreferencesUtil.getInstance().remove("photo");
        PreferencesUtil.getInstance().remove("tag");
        finish();
    }

    @Override
    public void onSuccess(String result, int code, String token) {

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);

    }

    @Override
    public void onSuccess(UserBean data) {
        mTvSetNumber.setText(data.getLoginName());
        mBindwx = data.getBindWx();
        if (mBindwx == 2) {
            mTvWxState.setText("未绑定");
        }
    }

    @Override
    public void onFailedVip(String msg) {

    }

    @Override
    public void onFirstSuccess(String msg) {

    }

    @Override
    public void onSuccess(String msg) {

    }

    @Override
    public void onSuccessAppUpdate(VersionBean versionBean) {
        if (versionBean.getCode() > getversionCode()) {
            showUpdateView(versionBean);
        } else {
            ToastUtil.getInstance()._short(this, "当前已是最新版本！");
        }
    }


    @Override
    public void onSuccessAvatar(String photo) {

    }

    /**
     * Read by the rl_set_bind click; it stays 0 until onSuccess(UserBean) runs.
     */
    private int mBindwx;

    @Override
    public void getAliBindInfoSuccess(AliBindInfo info) {
        if (info != null) {
            mAliBeanInfo = info;
            tvAliState.setText(info.getNickname());
            isBindAli = true;
        }
    }

    /**
     * Becomes true only after a non-null AliBindInfo arrives, and it guards the read of
     * mAliBeanInfo in onClick.
     */
    private boolean isBindAli = false;

    @Override
    public void getNoAliBindInfo() {
        tvAliState.setText("未绑定");
        isBindAli = false;
    }

    @Override
    public void getAPPVersionInfoSuccess(VersionBean versionBean) {
        // A null reply returns without any toast.
        if (versionBean == null)
            return;
        if (versionBean.getCode() > getversionCode()) {
            showUpdateView(versionBean);
        } else {
            ToastUtil.getInstance()._short(this, "当前已是最新版本！");
        }
    }
    boolean isNeedUpdate = false;


    /**
     * Only forceUpdate 1 maps to a forced update; any other value, such as 0 or 2, gives 0.
     * Notifications and the MD5 check are turned off on the AppUpdateUtils instance's config
     * before each checkUpdate.
     */
    private void showUpdateView(VersionBean versionBean) {
        int isForceUpdate = 0;
        if (versionBean.getForceUpdate() == 1) {
            isForceUpdate = 1;
        }
        DownloadInfo downloadInfo = new DownloadInfo().setApkUrl(versionBean.getUrl())
                .setProdVersionCode(versionBean.getCode())
                .setProdVersionName(versionBean.getName())
                .setUpdateLog(versionBean.getContent())
                .setForceUpdateFlag(isForceUpdate);
        AppUpdateUtils.getInstance().getUpdateConfig().setShowNotification(false);
        AppUpdateUtils.getInstance().getUpdateConfig().setNeedFileMD5Check(false);
        // 检查更新
        AppUpdateUtils.getInstance().checkUpdate(downloadInfo);
    }

    @OnClick(R.id.rl_set_about)
    public void onViewClicked() {
            Intent intent = new Intent(this, CompositeWebActivity.class);
            intent.putExtra("url","https://h5.app.example/about");
            startActivity(intent);
    }

    @Override
    public void getPayAccountSuccess(List<PayAccountInfoBean> payAccountInfoBeans) {
        if (payAccountInfoBeans != null && payAccountInfoBeans.size() > 0) {
            for (int i = 0; i < payAccountInfoBeans.size(); i++) {
                if (payAccountInfoBeans.get(i).getType() == 3) {
                    wxNickName = payAccountInfoBeans.get(i).getNickName();
                    wxPhoto = payAccountInfoBeans.get(i).getPhoto();
                }
            }
            mTvWxState.setText(wxNickName);
        }

    }

    @Override
    public void getIntegralSuccess(IntegralInfoBean data) {


    }
}
