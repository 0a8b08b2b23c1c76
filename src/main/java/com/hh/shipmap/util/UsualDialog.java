/*
 * Builds a confirmation dialog from a Builder: chained setters collect the message, the two button
 * labels and their listeners, then build() hands the Builder to the private constructor, which
 * inflates dialog_usual and wires the buttons. Each button closes the dialog first and then calls
 * its listener if one was set. shown() only calls show().
 */
package com.hh.shipmap.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;

/**
 * 通用确认对话框：一段提示文字，确认和取消两个按钮，点击后关闭。
 */
public class UsualDialog extends Dialog {

    public interface onConfirmClickListener {
        void onClick(View view);
    }

    public interface onCancelClickListener {
        void onClick(View view);
    }

    /**
     * Static factory with the same name as the nested class, so UsualDialog.Builder(context) and
     * new UsualDialog.Builder(context) give the same builder.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private UsualDialog(Builder builder) {
        super(builder.context);
        setContentView(R.layout.dialog_usual);
        ((TextView) findViewById(R.id.tv_message)).setText(builder.message);
        TextView confirm = findViewById(R.id.tv_confirm);
        TextView cancel = findViewById(R.id.tv_cancel);
        confirm.setText(builder.confirmText);
        cancel.setText(builder.cancelText);
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed; with a null listener the click only closes it.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (builder.confirmListener != null) {
                builder.confirmListener.onClick(v);
            }
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            if (builder.cancelListener != null) {
                builder.cancelListener.onClick(v);
            }
        });
    }

    public void shown() {
        show();
    }

    public static class Builder {
        private final Context context;
        private String message;
        private String confirmText;
        private String cancelText;
        private onConfirmClickListener confirmListener;
        private onCancelClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Label and listener are set together; passing a null listener leaves a button that only
         * closes the dialog.
         */
        public Builder setOnConfirmClickListener(String text, onConfirmClickListener listener) {
            this.confirmText = text;
            this.confirmListener = listener;
            return this;
        }

        public Builder setOnCancelClickListener(String text, onCancelClickListener listener) {
            this.cancelText = text;
            this.cancelListener = listener;
            return this;
        }

        public UsualDialog build() {
            return new UsualDialog(this);
        }
    }
}
