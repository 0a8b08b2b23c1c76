/*
 * Receives WeChat's result intent and hands it to the shared API object from MainApp, which calls
 * onResp; a pay response becomes a WXMsgBean("pay") posted on EventBus with its errCode, and the
 * activity finishes after any response.
 */
package com.hh.shipmap.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果页：微信把支付结果（PayResp）交给它，它通过 EventBus 发出 WXMsgBean("pay")（code 为 errCode），
 * 等待的页面随后向服务器查询订单的支付状态。
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the SDK cannot handle the intent, nothing will call onResp, so the activity closes
        // at once.
        if (!MainApp.sIWXAPI.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that getIntent returns the newest result intent.
        setIntent(intent);
        MainApp.sIWXAPI.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXMsgBean wxMsgBean = new WXMsgBean("pay");
            wxMsgBean.setCode(baseResp.errCode);
            EventBus.getDefault().post(wxMsgBean);
        }
        finish();
    }
}
