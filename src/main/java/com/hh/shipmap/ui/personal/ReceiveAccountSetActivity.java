/*
 * Lets the user link an Alipay or WeChat account for receiving money, or, when the launching
 * intent's "from" extra is "refund", pick an already bound account and hand its type back to the
 * caller. onResume blanks the Alipay id and WeChat openid and asks the presenter for the bound
 * accounts, and getPayAccountSuccess rebuilds both rows from the reply. For Alipay, a tap requests
 * login data; getAuthInfo runs the SDK's AuthTask on a new thread, and mHandler carries the result
 * back to the main thread. An accepted code then passes through getAliBindInfo,
 * getAliLoginBindInfoSuccess and bindPayAccount, and bindPayAccountSuccess reloads the list.
 * WeChat binding instead sends a SendAuth request through the app-wide MainApp.sIWXAPI object.
 */
package com.hh.shipmap.ui.personal;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.boatpay.pay.AuthResult;
import com.hh.shipmap.ui.personal.net.BindPayAccountPresenter;
import com.hh.shipmap.ui.personal.net.IBindPayAccountContract;
import com.hh.shipmap.util.PreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiveAccountSetActivity extends BaseActivity implements View.OnClickListener, IBindPayAccountContract.IBindPayAccountView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.iv_alipay_avatar)
    ImageView ivAlipayAvatar;
    @BindView(R.id.tv_bind_state)
    TextView tvBindState;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.tv_ali_name)
    TextView tvAliName;
    @BindView(R.id.rl_ali)
    RelativeLayout rlAli;
    @BindView(R.id.iv_wx_avatar)
    ImageView ivWxAvatar;
    @BindView(R.id.tv_bind_wx_state)
    TextView tvBindWxState;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    /**
     * Created in onCreate and used by every click and callback below; onResume calls it, which
     * works because onCreate always runs before the first resume.
     */
    private IBindPayAccountContract.IBindPayAccountPresenter bindPayAccountPresenter;

    /**
     * Message what code for an Alipay auth result; handleMessage acts only on this value and
     * ignores any other.
     */
    private static final int SDK_AUTH_FLAG = 2;

    private String aliCode;
    /**
     * Filled by getPayAccountSuccess from type 2 entries; mAliId and mOpenId are blanked in
     * onResume so that a reply without the account draws the row as unbound and onClick stops
     * treating it as bound.
     */
    private String mAliId;
    private String mAliAccount;
    private String mWxId;
    private String mOpenId;
    /**
     * Only the value "refund" changes behaviour; a missing extra leaves this null, which
     * TextUtils.equals treats as not refund.
     */
    private String from = "";
    private String mAliName;
    @SuppressLint("HandlerLeak")

    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    Log.d("resultStatus--", resultStatus + "--" + authResult.getAuthCode());
                    // Both strings must match exactly, "9000" for the status and "200" for the
                    // result code; TextUtils.equals lets a null status fail the check instead of
                    // throwing.
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        aliCode = authResult.getAuthCode();
                        bindPayAccountPresenter.getAliBindInfo(aliCode);
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtil.getInstance()._short(ReceiveAccountSetActivity.this, "授权失败！");
                    }
                    break;
                }
            }
        }
    };
    /**
     * Nickname and photo of the bound WeChat account, cached by getPayAccountSuccess for the row
     * and for the extras sent to UnbindWechatActivity.
     */
    private String wxNickName;
    private String wxPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_account_set);
        ButterKnife.bind(this);
        tvTitle.setText("收款账户设置");
        rlAli.setOnClickListener(this);
        rlWx.setOnClickListener(this);
        backTitle.setOnClickListener(this);
        from = getIntent().getStringExtra("from");
        bindPayAccountPresenter = new BindPayAccountPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, e.g. after UnbindWechatActivity closes, so the
        // rows follow the server's current list; blanking the ids first keeps stale values from
        // surviving a reply that lacks them.
        mAliId = "";
        mOpenId = "";
        bindPayAccountPresenter.getPayAccount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.rl_ali:
                // In refund mode a bound account opens the confirm dialog with type 2; otherwise,
                // bound or not, the tap starts Alipay authorization through getAliLoginData.
                if (TextUtils.equals(from,"refund") && !TextUtils.isEmpty(mAliId)){
                    showBindDialog(2);
                }else {
                    bindPayAccountPresenter.getAliLoginData();
                }
                break;
            case R.id.rl_wx:
                // Refund mode with a bound account confirms with type 3; outside refund mode a
                // bound account opens UnbindWechatActivity with type 0 plus the cached avatar and
                // nickname, and an unbound one starts WeChat authorization.
                if (TextUtils.equals(from,"refund") && !TextUtils.isEmpty(mOpenId)){
                    showBindDialog(3);
                }else {
                    if (!TextUtils.isEmpty(mOpenId)) {
                        Intent intent = new Intent(this, UnbindWechatActivity.class);
                        intent.putExtra("type", 0);
                        intent.putExtra("avatar", wxPhoto);
                        intent.putExtra("name", wxNickName);
                        startActivity(intent);
                    } else {
                        // Returns before any preference is written when the WeChat client is
                        // missing.
                        if (!MainApp.sIWXAPI.isWXAppInstalled()) {
                            Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Written before sendReq, so the stored flag is already set by the time
                        // any WeChat response arrives.
                        PreferencesUtil.getInstance().saveParam("isBindPay", true);
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "cjb_wx";
                        MainApp.sIWXAPI.sendReq(req);
                    }
                }
                break;
        }
    }

    /**
     * Confirms the refund account choice: confirm returns RESULT_OK with the extra "type" (2 or 3,
     * as passed from onClick) and finishes, while cancel only closes the dialog and leaves this
     * screen open.
     */
    private void showBindDialog(final int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView mTvCancel = dialogView.findViewById(R.id.tv_cancel);
        TextView mTvDefine = dialogView.findViewById(R.id.tv_define);
        TextView mTvContent = dialogView.findViewById(R.id.tv_content);
        mTvDefine.setText("确定");
        mTvContent.setText("你确定选择当前退款账号？");
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mTvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.putExtra("type", type);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void bindPayAccountSuccess(String msg) {
        // Reloads the list so getPayAccountSuccess redraws both rows with the newly bound account.
        bindPayAccountPresenter.getPayAccount();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getPayAccountSuccess(List<PayAccountInfoBean> res) {
        if (res != null && res.size() > 0) {
            for (int i = 0; i < res.size(); i++) {
                if (res.get(i).getType() == 2) {
                    mAliId = res.get(i).getId();
                    mAliAccount = res.get(i).getAccount();
                    mAliName = res.get(i).getNickName();
                } else if (res.get(i).getType() == 3) {
                    mOpenId = res.get(i).getOpenid();
                    mWxId = res.get(i).getId();
                    wxNickName = res.get(i).getNickName();
                    wxPhoto = res.get(i).getPhoto();
                }
            }
        }
        // The Alipay row counts as bound only when both id and account are non-empty; e.g. id "7"
        // with an empty account draws the row unbound, with shape_b3 and no avatar.
        if (TextUtils.isEmpty(mAliId) || TextUtils.isEmpty(mAliAccount)) {
            tvBindState.setVisibility(View.GONE);
            tvAliName.setText("未绑定");
            rlAli.setBackgroundResource(R.drawable.shape_b3);
            ivAlipayAvatar.setVisibility(View.GONE);
        } else {
            if (TextUtils.equals(from,"refund")){
                tvBindState.setVisibility(View.GONE);
            }else {
                tvBindState.setVisibility(View.VISIBLE);
            }
            // An empty nickname keeps whatever text the row showed before rather than writing a
            // blank name.
            if (!TextUtils.isEmpty(mAliName)) {
                tvAliName.setText(mAliName);
            }

            rlAli.setBackgroundResource(R.drawable.shape_4c);
            ivAlipayAvatar.setVisibility(View.VISIBLE);
        }
        // WeChat binding is judged by the openid alone; id, nickname and photo are not checked
        // here.
        if (TextUtils.isEmpty(mOpenId)) {
            tvWxName.setText("未绑定");
            tvBindWxState.setVisibility(View.GONE);
            ivWxAvatar.setVisibility(View.GONE);
            rlWx.setBackgroundResource(R.drawable.shape_b3);
        } else {
            if (TextUtils.equals(from,"refund")){
                tvBindWxState.setVisibility(View.GONE);
            }else {
                tvBindWxState.setVisibility(View.VISIBLE);
            }

            tvWxName.setText(wxNickName);
            ivWxAvatar.setVisibility(View.VISIBLE);
            rlWx.setBackgroundResource(R.drawable.shape_green);
            // Glide.with(this) ties the image load to this activity's lifecycle.
            Glide.with(this).load(wxPhoto).into(ivWxAvatar);

        }
    }

    @Override
    public void removePayAccountSuccess(String msg) {
        showToast(msg);
        // Reloads after a removal so the removed account's row is redrawn from the fresh list.
        bindPayAccountPresenter.getPayAccount();
    }

    @Override
    public void getAliLoginDataSuccess(String loginStr) {
        getAuthInfo(loginStr);
    }

    /**
     * AuthTask.authV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
     * result map is posted to mHandler under SDK_AUTH_FLAG instead of touching views from that
     * thread.
     */
    private void getAuthInfo(String loginStr) {
        final String info = loginStr;
        Runnable authRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(ReceiveAccountSetActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(info, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void getAliLoginBindInfoSuccess(String authCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", 2);
        params.put("account", authCode);
        bindPayAccountPresenter.bindPayAccount(params);
    }
}
