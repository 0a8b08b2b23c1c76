/*
 * Builds the protocol dialog's content: it inflates the layout, turns two fixed character ranges
 * of the content text into blue links with no underline, and wires the agree and disagree buttons.
 * Each of the four taps reports one action constant to a single OnDialogClickListener, and with
 * none set a tap does nothing. The listener is read at tap time, so it can be set before or after
 * the view is built.
 */
package com.hh.shipmap.weight;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;

public class ProtocolDialog extends BaseCustomDialog {
    /**
     * Action codes passed to OnDialogClickListener.onClick: 1 and 2 come from the two text links,
     * 3 and 4 from the agree and disagree buttons.
     */
    public final static int TO_REGISTER_PROTOCOL = 1;
    public final static int TO_PRIVACY_PROTOCOL = 2;
    public final static int TV_AGREE = 3;
    public final static int TV_DISAGREE = 4;

    private OnDialogClickListener listener;
    private View mView;

    @Override
    public View onCreateDialogView() {
        mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_protocol, null);
        TextView tvContent = mView.findViewById(R.id.tv_content);
        SpannableStringBuilder ssb = new SpannableStringBuilder(tvContent.getText());
        ClickableSpan registerSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null)
                    listener.onClick(TO_REGISTER_PROTOCOL);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link style, then the colour is replaced with blue and
                // the underline is removed.
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null)
                    listener.onClick(TO_PRIVACY_PROTOCOL);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.BLUE);
                ds.setUnderlineText(false);
            }
        };

        // Fixed offsets into the layout text, end exclusive, six characters each; the text must be
        // at least 82 characters long or setSpan throws, so changing the string means updating
        // these numbers.
        ssb.setSpan(registerSpan, 69, 75, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(privacySpan, 76, 82, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to a ClickableSpan, so the
        // links would not respond.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(ssb);
        mView.findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(TV_AGREE);
            }
        });
        mView.findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onClick(TV_DISAGREE);
            }
        });
        return mView;
    }

    public void setOnClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public interface OnDialogClickListener {
        void onClick(int action);
    }
}
