/*
 * Popup asking the user to accept the registration and privacy agreements. The constructor finds
 * the message and two buttons in the pop_privacy_hint layout and makes the two bracketed titles in
 * the message tappable; each title opens the agreement web screen. The cancel button only closes
 * the popup, while the allow button closes it and then calls the listener's onAllow.
 */
package com.hh.shipmap.ui.login.change;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.ui.other.ProtocolWebActivity;

import razerdp.basepopup.BasePopupWindow;

public class PrivacyHintPop extends BasePopupWindow {
    private TextView tvContent;
    private Button btnCancel, btnAllow;

    public PrivacyHintPop(final Context context, OnClickListener onClickListener) {
        super(context);
        tvContent = findViewById(R.id.tv_content);
        btnCancel = findViewById(R.id.btn_cancel);
        btnAllow = findViewById(R.id.btn_allow);
        btnCancel.setOnClickListener((v) -> {
            dismiss();
        });
        this.onClickListener = onClickListener;
        // The lambda reads the constructor parameter, which shadows the field. A null listener
        // simply closes the popup and does nothing more.
        btnAllow.setOnClickListener((v) -> {
            dismiss();
            if (onClickListener != null) {
                onClickListener.onAllow();
            }

        });
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("为了更好地保障您的合法权益，请您阅读并同意以下协议《注册协议》《隐私协议》");
        ClickableSpan registerProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toProtocolWeb(1, context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.bgColor = context.getResources().getColor(R.color.transparent_white);
            }
        };
        ClickableSpan privacyProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toProtocolWeb(2, context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.bgColor = context.getResources().getColor(R.color.transparent_white);
            }
        };
        // The message is 37 characters long. The first bracketed title takes offsets 25 to 30 and
        // the second takes 31 to 36, so these end-exclusive ranges cover each title exactly. Any
        // change to the text means recounting these offsets.
        builder.setSpan(registerProtocolSpan, 25, 31, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(privacyProtocolSpan, 31, 37, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvContent.setText(builder);
        // LinkMovementMethod makes the TextView pass touches to the ClickableSpans. Without it,
        // the titles still show but do not respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder);
    }

    /**
     * type is 1 from the first title and 2 from the second, the same values the register screen's
     * protocol links send.
     */
    private void toProtocolWeb(int type, Context context) {
        Intent intent = new Intent(context, ProtocolWebActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onAllow();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_privacy_hint);
    }


}
