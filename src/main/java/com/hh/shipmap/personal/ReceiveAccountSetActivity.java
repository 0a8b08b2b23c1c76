/*
 * Shows the user's bound Alipay and WeChat payout accounts and lets them bind, edit or unbind each
 * one, or pick one when the screen is opened for a refund. Each onResume clears the two account
 * ids and asks the presenter for the account list. The presenter answers through
 * getPayAccountSuccess, which copies the entries into the fields and redraws both rows. The click
 * handlers read those same fields, so what a row does depends on the last list received. The
 * "from" extra, read once in onCreate, decides whether a bound row opens a management screen or a
 * confirmation dialog that leads to RefundSignatureActivity.
 */
package com.hh.shipmap.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.andianrefund.RefundSignatureActivity;
import com.hh.shipmap.app.MyApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.PayAccountInfoBean;
import com.hh.shipmap.personal.net.BindPayAccountPresenter;
import com.hh.shipmap.personal.net.IBindPayAccountContract;
import com.hh.shipmap.util.PreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.List;

public class ReceiveAccountSetActivity extends BaseActivity implements View.OnClickListener,IBindPayAccountContract.IBindPayAccountView{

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

    private String mAliName;//支付宝名字
    private String mAliId;//支付宝ID
    private String mAliAccount;//支付宝账号
    private String mWxId;//微信ID
    private String mOpenId;//微信openId
    /**
     * WeChat nickname and photo from the type-3 entry; the photo is loaded into ivWxAvatar with
     * Glide.
     */
    private String wxNickName;
    private String wxPhoto;
    private IBindPayAccountContract.IBindPayAccountPresenter bindPayAccountPresenter;

    /**
     * When this holds "refund", a tap on a bound row confirms it as the refund account instead of
     * opening its management screen. A missing extra leaves it null, and TextUtils.equals treats
     * null as not equal, so the screen stays in normal mode.
     */
    private String from="";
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

        bindPayAccountPresenter=new BindPayAccountPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both ids are cleared before every fetch so that an account missing from the new list
        // shows as unbound. For example, if the list holds only a type-2 entry, mOpenId stays ""
        // and the WeChat row shows "未绑定". The Alipay row needs both mAliId and mAliAccount, so
        // clearing mAliId alone is enough to hide the stale name and account.
        mAliId="";
        mOpenId="";
        bindPayAccountPresenter.getPayAccount();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.rl_ali:
                // Only a bound Alipay account (non-empty mAliId) can be chosen for a refund.
                // Otherwise the setup screen opens with the current values, and the id is "" when
                // nothing is bound.
                if (TextUtils.equals(from,"refund")&&!TextUtils.isEmpty(mAliId)){
                    showBindDialog(1);
                }else {
                    Intent intent = new Intent(this, AlipayAccountSetActivity.class);
                    intent.putExtra("id", mAliId);
                    intent.putExtra("account", mAliAccount);
                    intent.putExtra("name", mAliName);
                    startActivity(intent);
                }

                break;
            case R.id.rl_wx:
                if (TextUtils.equals(from,"refund")&&!TextUtils.isEmpty(mOpenId)){
                    showBindDialog(2);
                }else if (!TextUtils.isEmpty(mOpenId)) {
                    startActivity(new Intent(this, UnbindWechatActivity.class));
                } else {

                    if (!MyApp.sIWXAPI.isWXAppInstalled()) {
                        Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The flag is saved before the auth request is sent, so it is already set by
                    // the time any response comes back.
                    PreferencesUtil.getInstance().saveParam("isBindPay", true);
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "cjb_wx";
                    MyApp.sIWXAPI.sendReq(req);
                }
                break;
        }
    }

    /**
     * type is 1 for Alipay and 2 for WeChat, as passed by onClick, and is forwarded unchanged as
     * the "payType" extra. The dialog is shown before its buttons are wired. This works because
     * the views belong to the inflated layout, not to the builder.
     */
    private void showBindDialog(int type){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        TextView cancelView = (TextView) view.findViewById(R.id.tv_cancel);
        TextView defineView = (TextView) view.findViewById(R.id.tv_define);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        defineView.setText("确定");
        contentView.setText("你确定选择当前退款账号？");
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        defineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(ReceiveAccountSetActivity.this, RefundSignatureActivity.class);
                intent.putExtra("payType", type);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getPayAccountSuccess(List<PayAccountInfoBean> payAccountInfoBeans) {
        // Entries of type 2 fill the Alipay fields and entries of type 3 fill the WeChat fields.
        // Other types are ignored. If the list holds two entries of the same type, the later one
        // overwrites the earlier one. A null or empty list leaves the fields as onResume cleared
        // them, so both rows render as unbound.
        if (payAccountInfoBeans != null && payAccountInfoBeans.size() > 0) {
            for (int i=0;i<payAccountInfoBeans.size();i++){
                if (payAccountInfoBeans.get(i).getType()==2){
                    mAliId=payAccountInfoBeans.get(i).getId();
                    mAliAccount=payAccountInfoBeans.get(i).getAccount();
                    mAliName=payAccountInfoBeans.get(i).getRealName();
                }else if (payAccountInfoBeans.get(i).getType()==3){
                    mOpenId=payAccountInfoBeans.get(i).getOpenid();
                    mWxId=payAccountInfoBeans.get(i).getId();
                    wxNickName=payAccountInfoBeans.get(i).getNickName();
                    wxPhoto=payAccountInfoBeans.get(i).getPhoto();
                }

            }
        }
        if(!TextUtils.isEmpty(mAliId) && !TextUtils.isEmpty(mAliAccount)) {
            tvBindState.setVisibility(TextUtils.equals(from,"refund")?View.GONE:View.VISIBLE);
            // Shows the real name and account joined by a space, a backslash and a space. For
            // example, name "N" and account "A" display as "N \ A".
            tvAliName.setText(mAliName.concat(" \\ ").concat(mAliAccount));
            rlAli.setBackgroundResource(R.drawable.shape_4c);
            ivAlipayAvatar.setVisibility(View.VISIBLE);
        } else {
            tvBindState.setVisibility(View.GONE);
            tvAliName.setText("未绑定");
            rlAli.setBackgroundResource(R.drawable.shape_b3);
            ivAlipayAvatar.setVisibility(View.GONE);
        }

            // In refund mode the bind-state label stays hidden even for a bound account, for both
            // rows.
            if(!TextUtils.isEmpty(mOpenId)) {
                tvBindWxState.setVisibility(TextUtils.equals(from,"refund")?View.GONE:View.VISIBLE);
                tvWxName.setText(wxNickName);
                ivWxAvatar.setVisibility(View.VISIBLE);
                rlWx.setBackgroundResource(R.drawable.shape_green);
                Glide.with(this).load(wxPhoto).into(ivWxAvatar);
            } else {
                tvWxName.setText("未绑定");
                tvBindWxState.setVisibility(View.GONE);
                ivWxAvatar.setVisibility(View.GONE);
                rlWx.setBackgroundResource(R.drawable.shape_b3);
            }

    }

    @Override
    public void removePayAccountSuccess(String msg) {
        showToast(msg);
        // Fetches again so the rows redraw through getPayAccountSuccess.
        bindPayAccountPresenter.getPayAccount();
    }

    @Override
    public void bindPayAccountSuccess(String msg) {

    }

    @Override
    public void onFailed(String msg) {

    }
}
