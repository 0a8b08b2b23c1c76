/*
 * Receives WeChat results and drives the login or binding flow through WXPresenter. Each intent
 * goes to MainApp.sIWXAPI.handleIntent, which calls back onReq or onResp. An authorized code is
 * saved under wxcode and sent to getOpenId or bindwx, depending on the stored token and the
 * isBindPay flag. The presenter answers through the IWXView methods, most of which finish the
 * activity. Results reach other screens as EventBus posts and as a token saved in PreferencesUtil.
 */
package com.hh.shipmap.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.login.WechatLoginActivity;
import com.hh.shipmap.util.PreferencesUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler, IWXContract.IWXView {
    private IWXContract.IWXPresenter mPresenter;
    private static final String TAG = "WXEntryActivity--";
    /**
     * Login name from getOpenId, set only on the login branch of onSuccess(String) and later
     * reported to MobclickAgent by onSuccessLogin.
     */
    private String mLoginName;
    @BindView(R.id.login_vp)
    ViewPager loginVp;
    @BindView(R.id.magic_login)
    MagicIndicator magicLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

    }

    private void initData() {
        // The presenter must exist before handleIntent, since onResp calls into it.
        mPresenter = new WXPresenter(this);
        try {
            // When handleIntent returns false the activity finishes at once; a thrown exception is
            // only printed and the activity stays.
            if (!MainApp.sIWXAPI.handleIntent(getIntent(), this)) {
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results returned from another activity go to the same handler, so they also arrive at
        // onReq or onResp.
        MainApp.sIWXAPI.handleIntent(data, this);

    }

    /**
     * Requests coming from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     *
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("onResp", baseResp.errCode + "");
        // Only success, denial and cancel are acted on; ERR_UNSUPPORT and any other code do
        // nothing and do not finish the activity.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // ERR_OK is handled as an authorization reply, so baseResp is cast to
                // SendAuth.Resp; the code is saved so onSuccess(String) can send it with the
                // login.
                PreferencesUtil.getInstance().saveParam("wxcode", ((SendAuth.Resp) baseResp).code);
                Log.w(TAG, PreferencesUtil.getInstance().getParam("isBindPay", false).toString());
                // With no stored token, or when a pay account is being bound (isBindPay), the
                // code is resolved through getOpenId. Otherwise it goes to bindwx.
                if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))) {
                    mPresenter.getOpenId(((SendAuth.Resp) baseResp).code);

                } else {
                    // The flag is compared through its string form, so a stored true yields "true"
                    // and routes the code to getOpenId even though a token exists.
                    if (TextUtils.equals(PreferencesUtil.getInstance().getParam("isBindPay", false).toString(), "true")) {//绑定支付宝授权微信
                        mPresenter.getOpenId(((SendAuth.Resp) baseResp).code);
                    } else {
                        mPresenter.bindwx(((SendAuth.Resp) baseResp).code);
                    }
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Other screens learn of the refusal through this string event before the activity
                // closes.
                EventBus.getDefault().post("bindwxFailed");
                finish();
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent pointing at the latest intent.
        setIntent(intent);
        MainApp.sIWXAPI.handleIntent(intent, this);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onSuccess(String login_name) {
        // With no token and isBindPay false, this is a WeChat login with loginType 6 and
        // loginSource 2. Otherwise the value is bound as pay account type 3 (WeChat) with key openid.
        // isBindPay is then reset to false.
        Map<String, Object> map = new ArrayMap<String, Object>();
        if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))
                && TextUtils.equals(PreferencesUtil.getInstance().getParam("isBindPay", false).toString(), "false")) {
            mLoginName = login_name;
            map.put("loginName", login_name);
            map.put("wxCode", PreferencesUtil.getInstance().getParam("wxcode", ""));
            map.put("loginType", 6);
            map.put("loginSource", 2);
            mPresenter.login(map);
        } else {
            map.put("type", 3);
            map.put("openid", login_name);
            mPresenter.bindPayAccount(map);
            // Cleared right after the request is sent, before any reply, so the next authorization
            // takes the normal branches even if this bind fails.
            PreferencesUtil.getInstance().saveParam("isBindPay", false);
        }


    }

    /**
     * 获取openid，未绑定账号
     */
    @Override
    public void onSuccess() {
        // finish only schedules closing, so the lines below still run and open WechatLoginActivity
        // with type 1.
        finish();
        Intent intent = new Intent(this, WechatLoginActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 请求失败，提示后关闭
     */
    @Override
    public void onFailed(String msg) {
        showToast(msg);
        finish();
    }

    /**
     * 微信登录成功
     */
    @Override
    public void onSuccessLogin(String msg) {
        // With a token stored, the next ERR_OK in onResp goes to bindwx unless isBindPay is true.
        PreferencesUtil.getInstance().saveParam("token", msg);
        MobclickAgent.onProfileSignIn("WeChat", mLoginName);
        // Listeners on EventBus receive a WXMsgBean tagged login.
        EventBus.getDefault().post(new WXMsgBean("login"));
        finish();
    }

    /**
     * 绑定微信
     */
    @Override
    public void onSuccessBind(String msg) {
        // A plain string event signals the bind; the server message is not forwarded.
        EventBus.getDefault().post("bindwx");
        finish();
    }

    @Override
    public void onSuccessUnbind(String msg) {

    }

    @Override
    public void bindPayAccountSuccess(String data) {
        // The server message is shown, then the activity closes.
        showToast(data);
        finish();

    }
}
