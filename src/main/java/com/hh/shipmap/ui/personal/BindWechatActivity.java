/*
 * Lets the user link either an Alipay or a WeChat account, picked by the integer "type" extra (1
 * means Alipay, anything else WeChat), which also sets the title, button label and icon. The
 * Alipay path runs from the presenter to getAliLoginDataSuccess, then to getAuthInfo on a worker
 * thread, then back through mHandler on the main thread to getAliBindInfo,
 * getAliLoginBindInfoSuccess and login; onSuccess stores the token and closes the screen. The
 * WeChat path only sends an authorization request, and the screen closes when a "bindwx" string
 * arrives over EventBus.
 */
package com.hh.shipmap.ui.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alipay.sdk.app.AuthTask;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.pay.AuthResult;
import com.hh.shipmap.ui.login.net.ILoginContract;
import com.hh.shipmap.ui.login.net.LoginPresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BindWechatActivity extends BaseActivity implements ILoginContract.ILoginView {
    /**
     * Value of Message.what that marks the Alipay result, so handleMessage can tell it apart;
     * messages with any other what value are ignored.
     */
    private static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.iv_bind_channel)
    ImageView ivBindChannel;

    /**
     * Read once in onCreate and used by the click handler later, so it fixes the channel for the
     * life of the screen; a missing extra gives 0, which means WeChat.
     */
    private int type;
    private ILoginContract.ILoginPresenter loginPresenter;
    /**
     * Auth code from a successful Alipay authorization, kept so getAliLoginBindInfoSuccess can
     * send it as zfbCode; it is null until handleMessage has seen a success result.
     */
    private String aliCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_wechat);
        ButterKnife.bind(this);
        loginPresenter = new LoginPresenter(this, this);

        type = getIntent().getIntExtra("type", 0);
        // Registered here and unregistered in onDestroy, so getWx only hears events while the
        // activity exists; EventBus accepts the registration because getWx carries @Subscribe.
        EventBus.getDefault().register(this);
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (type == 1) {
            tvTitle.setText("绑定支付宝");
            tvBind.setText("绑定支付宝");
            ivBindChannel.setImageResource(R.mipmap.img_ali_bind);
        } else {
            tvTitle.setText("绑定微信");
            tvBind.setText("绑定微信");
            ivBindChannel.setImageResource(R.mipmap.ico_wechat);
        }
        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For Alipay, the presenter is asked for the authorization info string first; the
                // SDK call only happens after getAliLoginDataSuccess delivers it.
                if (type == 1) {
                    loginPresenter.getAliLoginData();
                } else {
                    toBindWx();
                }
            }
        });
    }

    /**
     * Created by the no-argument constructor while the activity is constructed on the main thread,
     * so messages are handled on the main looper; that lets the worker thread in getAuthInfo hand
     * the Alipay result back for toasts and presenter calls.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    Log.d("resultStatus--", resultStatus);
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 将auth_code传给服务器
                        aliCode = authResult.getAuthCode();
                        // Next step of the Alipay flow; its reply arrives in
                        // getAliLoginBindInfoSuccess, which reads aliCode again.
                        loginPresenter.getAliBindInfo(aliCode);
                    } else {
                        // 授权失败
                        ToastUtil.getInstance()._short(BindWechatActivity.this, "授权失败！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Takes the info string from the server, runs the blocking AuthTask.authV2 call on a new
     * thread and posts the result map to mHandler tagged with SDK_AUTH_FLAG.
     */
    private void getAuthInfo(final String info) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(BindWechatActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    private void toBindWx() {
        // Returns early when the WeChat client is missing, because the request would have nowhere
        // to go.
        if (!MainApp.sIWXAPI.isWXAppInstalled()) {
            showToast("您还未安装微信客户端");
            return;
        }
        // Asks for the user-info scope; WeChat echoes the state string back in its response.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "cjb_wx";
        MainApp.sIWXAPI.sendReq(req);
    }

    /**
     * Receives every String posted on the default EventBus; only "bindwx" closes the screen, and
     * other strings are ignored.
     */
    @Subscribe
    public void getWx(String event) {
        if (event.equals("bindwx")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getAliLoginDataSuccess(String data) {
        getAuthInfo(data);
    }

    @Override
    public void getAliLoginBindInfoSuccess(String bindInfo) {
        // A null or empty bindInfo counts as a failure. Otherwise it becomes the loginName of a
        // login request that also carries aliCode, with loginType 8 and loginSource 2.
        if (!TextUtils.isEmpty(bindInfo)) {
            Map<String, Object> loginParams = new ArrayMap<>();
            loginParams.put("loginName", bindInfo);
            loginParams.put("zfbCode", aliCode);
            loginParams.put("loginType", 8);
            loginParams.put("loginSource", 2);
            loginPresenter.login(loginParams);
        } else {
            Toast.makeText(this, "绑定失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(String token) {
        // The token is kept in preferences under the "token" key before the screen closes.
        PreferencesUtil.getInstance().saveParam("token", token);
        finish();
    }

    @Override
    public void onFirstSuccess(String token) {

    }

    /**
     * Login failures and the other unused callbacks show nothing on this screen.
     */
    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onSuccessCode(String data) {

    }
}
