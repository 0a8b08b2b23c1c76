/*
 * Looks up WechatLoginActivity's submit view, phone field, code-request view and code field by id
 * under a root view and assigns them to the activity; the one-argument form uses the window's
 * decor view as root. Clicks are not wired here because the activity sets its own listeners.
 * unbind nulls the four fields, and a second call throws IllegalStateException.
 */
package com.hh.shipmap.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.shipmap.R;

public class WechatLoginActivity_ViewBinding implements Unbinder {
    private WechatLoginActivity target;

    public WechatLoginActivity_ViewBinding(WechatLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WechatLoginActivity_ViewBinding(WechatLoginActivity target, View source) {
        this.target = target;

        target.tvSubWechatLogin = Utils.findRequiredViewAsType(source, R.id.tv_sub_wechat_login, "field 'tvSubWechatLogin'", TextView.class);
        target.mEtLoginNumber = Utils.findRequiredViewAsType(source, R.id.et_login_number, "field 'mEtLoginNumber'", EditText.class);
        target.mTvLoginPhoneGetcode = Utils.findRequiredViewAsType(source, R.id.tv_login_phone_getcode, "field 'mTvLoginPhoneGetcode'", TextView.class);
        target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    }

    @Override
    public void unbind() {
        WechatLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubWechatLogin = null;
        target.mEtLoginNumber = null;
        target.mTvLoginPhoneGetcode = null;
        target.mEtLoginCode = null;
    }
}
