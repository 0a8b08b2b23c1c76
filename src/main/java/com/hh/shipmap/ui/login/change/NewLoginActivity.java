/*
 * Runs the login screen: a two-page pager, with phone login at index 0 and password login at index
 * 1, under a tab indicator, plus links to the protocol pages and Alipay and WeChat login buttons.
 * A tap on either third-party button first checks the agreement flag on the phone-login page. If
 * it is not set, a privacy popup appears, and allowing it continues the same flow. Alipay login is
 * a chain: the presenter fetches auth info, getAliLoginDataSuccess runs the SDK authorization on a
 * worker thread, mHandler takes the result on the main thread and asks for bind info, and
 * getAliLoginBindInfoSuccess either logs in or opens a binding screen. WeChat results arrive as
 * WXMsgBean events over EventBus, so registration in onCreate is paired with unregistration in
 * onDestroy.
 */
package com.hh.shipmap.ui.login.change;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alipay.sdk.app.AuthTask;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainActivity;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.bean.PersonalItemBean;
import com.hh.shipmap.boatpay.pay.AuthResult;
import com.hh.shipmap.ui.login.ManagerAdapter;
import com.hh.shipmap.ui.login.WechatLoginActivity;
import com.hh.shipmap.ui.login.net.ILoginContract;
import com.hh.shipmap.ui.login.net.LoginPresenter;
import com.hh.shipmap.ui.other.ProtocolWebActivity;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewLoginActivity extends BaseActivity implements ILoginContract.ILoginView {

    @BindView(R.id.login_vp)
    ViewPager loginVp;
    @BindView(R.id.magic_login)
    MagicIndicator magicLogin;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_privacy_protocol)
    TextView tvPrivacyProtocol;
    @BindView(R.id.ll_ali_login)
    LinearLayout llAliLogin;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.rl_third_login)
    RelativeLayout rlThirdLogin;
    @BindView(R.id.ll_third_login_label)
    LinearLayout llThirdLoginLabel;
    /**
     * Page order matters: index 0 must be a NewPhoneLoginFragment, because onClickView casts
     * fragmentList.get(0) to that type to read its agreement flag.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    private ManagerAdapter managerAdapter;
    private String[] titles;
    /**
     * Current pager position, kept in step by both tab clicks and onPageSelected.
     */
    private int index = 0;
    private ILoginContract.ILoginPresenter mPresenter;
    /**
     * Alipay auth code from the last successful authorization, reused by
     * getAliLoginBindInfoSuccess both for the login call and for the binding screen.
     */
    private String aliCode;
    /**
     * Set only when bind info returns a non-empty name, and read by onSuccess to record the
     * sign-in and persist the name.
     */
    private String loginName;
    
    /**
     * Message.what tag that mHandler uses to pick out Alipay auth results posted from the worker
     * thread.
     */
    private static final int SDK_AUTH_FLAG = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);
        // The presenter reports back through the ILoginView callbacks that this class implements.
        mPresenter = new LoginPresenter(this, this);
        // Registration lets onLogin receive WXMsgBean events, and onDestroy undoes it.
        EventBus.getDefault().register(this);
        // initData must run after ButterKnife.bind, because it uses loginVp and magicLogin.
        initData();
    }

    @OnClick({R.id.tv_protocol, R.id.tv_privacy_protocol, R.id.ll_ali_login, R.id.ll_wx_login})
    public void onClickView(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tv_protocol:
                intent = new Intent(this, ProtocolWebActivity.class);
                // type selects the page to show: 1 for tv_protocol here, 2 for tv_privacy_protocol
                // below.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_privacy_protocol:
                intent = new Intent(this, ProtocolWebActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.ll_ali_login:
                // If the phone page's agreement flag is not set, the popup is shown instead, and
                // its type 1 resumes this Alipay flow on allow.
                if (!((NewPhoneLoginFragment) fragmentList.get(0)).isSelect) {
                    showPrivacyPop(1);
                    return;
                }
                // Starts the Alipay chain, and the presenter answers through
                // getAliLoginDataSuccess.
                mPresenter.getAliLoginData();
                break;
            case R.id.ll_wx_login:
                if (!((NewPhoneLoginFragment) fragmentList.get(0)).isSelect) {
                    showPrivacyPop(2);
                    return;
                }
                // Without the WeChat client the flow ends here with a toast, and no request is
                // sent.
                if (!MainApp.sIWXAPI.isWXAppInstalled()) {
                    Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                    return;
                }

                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "cjb_wx"; // 自定义参数，可用于第三方应用防止跨站请求伪造
                MainApp.sIWXAPI.sendReq(req);
                break;
        }
    }

    /**
     * Shows a centered, non-fullscreen popup; on allow, type 1 repeats the Alipay start and any
     * other value repeats the WeChat request, including its installed-client check.
     */
    private void showPrivacyPop(int type) {
        PrivacyHintPop popup = new PrivacyHintPop(this, new PrivacyHintPop.OnClickListener() {
            @Override
            public void onAllow() {
                if (type == 1) {
                    mPresenter.getAliLoginData();
                } else {
                    if (!MainApp.sIWXAPI.isWXAppInstalled()) {
                        Toast.makeText(NewLoginActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "cjb_wx"; // 自定义参数，可用于第三方应用防止跨站请求伪造
                    MainApp.sIWXAPI.sendReq(req);
                }
            }
        });
        popup.setPopupWindowFullScreen(false);
        popup.setPopupGravity(Gravity.CENTER);
        popup.showPopupWindow();
    }

    /**
     * Builds the two login pages, attaches them to the pager, adds a MagicIndicator navigator
     * whose tabs come from R.array.manager_tab, and keeps index in step with the selected page.
     */
    private void initData() {
        //设置一个容器——————————————————————————————
        fragmentList.add(NewPhoneLoginFragment.newInstance());
        fragmentList.add(NewPswLoginFragment.newInstance());
        managerAdapter = new ManagerAdapter(getSupportFragmentManager(), fragmentList);
        loginVp.setCurrentItem(0);
        loginVp.setAdapter(managerAdapter);
        //获取标签标题
        titles = getResources().getStringArray(R.array.manager_tab);
        //创建一个导航指示器，并将其绑定到ViewPager————————————————————————————
        CommonNavigator navigator = new CommonNavigator(this);
        //该方法会指示器的整个页面指示器成一个平均分布在整个屏幕上的视图。这是通常用作主标签
        navigator.setAdjustMode(true);
        //指示器跟随手指滑动
        navigator.setFollowTouch(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // titles有多少项就是生成多少个指示器
                return titles == null ? 0 : titles.length;
            }

            @Override
            /**指示器的设置__________________________________*/
            public IPagerTitleView getTitleView(Context context, final int position) {
                /**返回的 colorTransitionPagerTitleView 作为viewPager对应页的标题 */
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[position]);
                // The size is in raw pixels, so the tab text does not scale with screen density,
                // unlike the dp-based indicator line.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 42);
                colorTransitionPagerTitleView.setFadingEdgeLength(50);
                // Normal and selected colors are both white, so the tabs keep one color and only
                // the line indicator marks the selection.
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {//当item被点击的时候
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final position, so a tap moves the pager
                        // to that tab.
                        loginVp.setCurrentItem(position);
                        index = position;
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            /**指示器的详细设置__________________________________*/
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY keeps the line at the fixed 30dp width set below instead of
                // stretching it to the tab width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(DensityUtil.dp2px(context, 30));
                indicator.setRoundRadius(4);
                indicator.setLineHeight(DensityUtil.dp2px(context, 3));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicLogin.setNavigator(navigator); // 设置导航器
        LinearLayout titleContainer = navigator.getTitleContainer();
        // 指示器标题容器
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set is transparent, so its 4dp intrinsic width acts as an
        // empty gap between tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtil.dp2px(NewLoginActivity.this, 4);
            }

        });
        // Relays pager scrolling and selection to the indicator so the line follows swipes.
        ViewPagerHelper.bind(magicLogin, loginVp);//绑定
        // Only onPageSelected does work here, copying the new page into index.
        loginVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * No thread mode is given, so this runs on the posting thread; a wx value of "login" opens
     * MainActivity and closes this screen, and any other value is only logged.
     */
    @Subscribe
    public void onLogin(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        if (wxMsgBean.getWx().equals("login")) {
            showToast("登录成功");
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    //登录成功，保存登录信息并进入主页_______________________________
    @Override
    public void onSuccess(String token) {
        // Called when the presenter's login succeeds; it stores "2" for isAgreeProtocol,
        // initialises the SDKs through MainApp, saves loginType 3, token and loginName, then
        // replaces this screen with MainActivity.
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
        PreferencesUtil.getInstance().saveParam("isAgreeProtocol", "2");
        ((MainApp) getApplication()).initSDK();
        // Uses the loginName field, which this class sets only in getAliLoginBindInfoSuccess.
        MobclickAgent.onProfileSignIn(loginName);
        PreferencesUtil.getInstance().saveParam("loginType", 3);
        //保存token
        PreferencesUtil.getInstance().saveParam("token", token);
        //保存loginName
        PreferencesUtil.getInstance().saveParam("loginName", loginName);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onSuccessCode(String s) {
    }

    @Override
    public void onFirstSuccess(String s) {
    }

    @Override
    public void getThirdLoginSuccess(List<PersonalItemBean> personalItems) {

    }

    @Override
    public void onFailed(String msg) {

    }
    
//支付宝登录↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓
    
    @Override
    public void getAliLoginDataSuccess(String authInfo) {
        // The auth string from the presenter is handed to the SDK unchanged.
        getAuthInfo(authInfo);
    }
    /**
     * 调用支付宝授权流程
     */
    private void getAuthInfo(String authInfo) {
        // authV2 blocks until the user finishes in Alipay, so it runs on a new thread and passes
        // its result map to mHandler instead of touching the UI.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(NewLoginActivity.this);
                // The true argument asks the SDK to show its loading indicator while it works.
                Map<String, String> result = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }
    
    /**
     * Built during activity construction on the main thread with the no-argument constructor, so
     * it binds to the main looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    Log.d("resultStatus--", resultStatus + "--" + authResult.getAuthCode() + "--" + msg.obj.toString());
                    // Both checks must pass: status "9000" with result code "200" stores the auth
                    // code and asks the presenter for bind info, while any other combination only
                    // shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        aliCode = authResult.getAuthCode();
                        mPresenter.getAliBindInfo(aliCode);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.getInstance()._short(NewLoginActivity.this, "授权失败！");
                    }
                }
                break;
                default:
                    break;
            }
        }
    };
//支付宝登录↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑↑

    @Override
    public void getAliLoginBindInfoSuccess(String loginName) {
        // An empty or null name opens WechatLoginActivity with type 2 and the auth code; otherwise
        // the name is kept and a login is sent with zfbCode, loginType 8 and loginSource 2.
        if(TextUtils.isEmpty(loginName)){
            Intent intent = new Intent(this, WechatLoginActivity.class);
            intent.putExtra("type",2);
            intent.putExtra("aliCode",aliCode);
            startActivity(intent);
        }else {
            this.loginName = loginName;
            Map<String,Object> params = new ArrayMap<>();
            params.put("loginName",loginName);
            params.put("zfbCode",aliCode);//支付宝登录是zfbCode字段
            params.put("loginType",8);
            params.put("loginSource",2);
            // The presenter answers through onSuccess or onFailed.
            mPresenter.login(params);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with onCreate, so EventBus no longer holds this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
