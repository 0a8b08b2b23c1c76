/*
 * Shows the signed-in user's profile header and links to the settings, personal info, navigation,
 * express and order screens. Each onResume asks the presenter for user info. onSuccess(UserBean)
 * then fills the header, saves user fields to preferences, sets the push alias and tags, and adds
 * the account to the list of accounts stored on the device when it is not already there. The tags
 * value from that response decides whether the rl_se entry opens SeWebActivity. A failure message
 * saying the user is not logged in, or is logged in elsewhere, logs the user out.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.Eyes;
import com.hh.shipmap.bean.AccountLocalBean;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.ui.personal.net.IPersonalInfoContract;
import com.hh.shipmap.ui.personal.net.PersonInfoPresenter;
import com.hh.shipmap.sewage.SeWebActivity;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PersonalActivity extends BaseActivity implements View.OnClickListener, IPersonalInfoContract.IPersonalInfoView {

    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.rl_navigation_info)
    RelativeLayout rlNavigationInfo;
    @BindView(R.id.iv_personal_head)
    ImageView ivPersonalHead;
    @BindView(R.id.tv_personal_info_level)
    TextView tvPersonalInfoLevel;
    @BindView(R.id.iv_back_line)
    ImageView ivBackLine;
    @BindView(R.id.tv_personal_name)
    TextView tvPersonalName;
    @BindView(R.id.tv_personal_number)
    TextView tvPersonalNumber;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_se)
    RelativeLayout mRlSe;
    @BindView(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;
    @BindView(R.id.rl_express_server)
    RelativeLayout rlExpressServer;
    @BindView(R.id.rl_order)
    RelativeLayout mRlOrder;
    private IPersonalInfoContract.IPersonalInfoPresenter mPersonalInfoPresenter;
    /**
     * Tags value from the last user info response as a string; it is null until onSuccess runs.
     */
    String tag;
    private String mName;
    private int mBindwx;

    /**
     * Accounts remembered on this device, read from and written back to the preferences entry
     * "list".
     */
    private List<AccountLocalBean> mAccountLocalBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        ButterKnife.bind(PersonalActivity.this);
        Eyes.setStatusBarColor(this, Color.parseColor("#28588D"));
        // rl_se is not registered here; its clicks reach onViewClicked through the @OnClick
        // binding, while the views registered below go to onClick.
        rlPersonalInfo.setOnClickListener(this);
        ivSet.setOnClickListener(this);
        rlNavigationInfo.setOnClickListener(this);
        mPersonalInfoPresenter = new PersonInfoPresenter(this);
        ivBackLine.setOnClickListener(this);
        rlExpressServer.setOnClickListener(this);
        mRlOrder.setOnClickListener(this);
        // Runtime permissions exist from API 23 on. Camera and storage are requested together with
        // request code 1, but only when camera has not been granted yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        1);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so changes made on the screens opened from here show when the
        // user comes back.
        mPersonalInfoPresenter.getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_line:
                finish();
                break;
            case R.id.iv_set:
                startActivity(new Intent(PersonalActivity.this, PersonalSetActivity.class));
                break;
            case R.id.rl_personal_info:
                startActivity(new Intent(PersonalActivity.this, PersonalInfoActivity.class));
                break;
            case R.id.rl_navigation_info:
                startActivity(new Intent(PersonalActivity.this, NavigationInfoActivity.class));
                break;
            case R.id.rl_express_server:
                startActivity(new Intent(PersonalActivity.this, ExpressActivity.class));

                break;
            case R.id.rl_order:
                Intent intent = new Intent(PersonalActivity.this, OrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_se:


                break;


        }

    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
        // These two messages end the session through loginOut; any other failure only shows the
        // toast.
        if (msg.equals("未登录") || msg.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void getIntegralSuccess(IntegralInfoBean data) {

    }

    @Override
    public void onSuccess(UserBean userBean) {
        tag = userBean.getTags();
        mBindwx = userBean.getBindWx();
        // Saved as an int, so a non-null tags value has to be a decimal integer string; null skips
        // this save.
        if (userBean.getTags() != null) {
            PreferencesUtil.getInstance().saveParam("tag", Integer.valueOf(userBean.getTags()).intValue());
        }
        PreferencesUtil.getInstance().saveParam("user", userBean);
        PreferencesUtil.getInstance().saveParam("loginName", userBean.getLoginName());
        PreferencesUtil.getInstance().saveParam("photo", userBean.getPhoto());
        // The push alias is the login name and the tag set holds the tags value; 1 is the sequence
        // number JPush passes back to its result callback.
        JPushInterface.setAlias(this, 1, userBean.getLoginName());
        Set<String> set = new HashSet<>();
        set.add(String.valueOf(userBean.getTags()));
        JPushInterface.setTags(this, 1, set);
        // Loaded as a circle crop, with the app logo as placeholder while the photo loads.
        Glide.with(this).load(userBean.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.logo)).into(ivPersonalHead);
        // Falls back to the login name when the user has no display name.
        if (userBean.getName() == null) {
            tvPersonalName.setText(userBean.getLoginName());
        } else {
            tvPersonalName.setText(userBean.getName() + "");
        }
        tvPersonalNumber.setText(userBean.getLoginName());
        // The stored list is read back without a type check; null means no account has been saved
        // on this device yet.
        mAccountLocalBeans = (List<AccountLocalBean>) PreferencesUtil.getInstance().getObject("list");

        if (mAccountLocalBeans == null) {

            mAccountLocalBeans = new ArrayList<>();
            // Each entry holds the login name, the photo URL as text (the text "null" when there
            // is no photo) and the current token from preferences.
            mAccountLocalBeans.add(new AccountLocalBean(userBean.getLoginName(), userBean.getPhoto() + "", (String) PreferencesUtil.getInstance().getParam("token", "")));

            PreferencesUtil.getInstance().saveParam("list", mAccountLocalBeans);
        } else {
            // The lookup uses a bean built from the login name only. An existing entry is left as
            // it is, so its stored photo and token are not updated here.
            if (!mAccountLocalBeans.contains(new AccountLocalBean(userBean.getLoginName()))) {

                mAccountLocalBeans.add(new AccountLocalBean(userBean.getLoginName(), userBean.getPhoto() + "", (String) PreferencesUtil.getInstance().getParam("token", "")));
                PreferencesUtil.getInstance().saveParam("list", mAccountLocalBeans);

            }

        }

    }

    @Override
    public void onSuccess(String name, int identity, String phone) {

    }

    @Override
    public void onSuccessAvatar(String url) {

    }

    @Override
    public void onFailedVip(String error) {

    }


    @Override
    public void onSuccessAppUpdate(VersionBean versionBean) {

    }

    /**
     * Only tag "3" opens SeWebActivity; any other value, including null before the user info has
     * loaded, shows the certification prompt.
     */
    @OnClick({R.id.rl_se})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_se:
                // tag stays null until the user info has loaded
                if ("3".equals(tag)) {
                    startActivity(new Intent(PersonalActivity.this, SeWebActivity.class));

                } else {
                    showToast("请认证船东/船代");
                }

                break;
        }

    }
}
