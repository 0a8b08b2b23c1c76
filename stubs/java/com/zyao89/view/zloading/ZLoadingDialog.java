/* Stand-in for ZLoading (com.zyao89.view.zloading.ZLoadingDialog): a builder whose show() opens an
   android.app.Dialog with a spinner in the loading colour above the hint text; dismiss() closes it. */
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ZLoadingDialog {
    private final Context mContext;
    private Z_TYPE mLoadingBuilderType = Z_TYPE.CIRCLE;
    private int mLoadingColor = Color.BLACK;
    private String mHintText;
    private float mHintTextSize = 14f;
    private boolean mCanceledOnTouchOutside = true;
    private Dialog mDialog;

    public ZLoadingDialog(Context context) {
        mContext = context;
    }

    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        mLoadingBuilderType = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        mLoadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        mHintText = text;
        return this;
    }

    /** Hint text size in sp. */
    public ZLoadingDialog setHintTextSize(float size) {
        mHintTextSize = size;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    private Dialog create() {
        float density = mContext.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout box = new LinearLayout(mContext);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        ProgressBar spinner = new ProgressBar(mContext);
        spinner.setIndeterminate(true);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(mLoadingColor));
        // The chosen Z_TYPE only becomes the spinner's content description, so every type shows
        // the same circle, whereas ZLoading draws a different animation for each type.
        spinner.setContentDescription(mLoadingBuilderType.name());
        int size = (int) (48 * density);
        box.addView(spinner, new LinearLayout.LayoutParams(size, size));

        if (!TextUtils.isEmpty(mHintText)) {
            TextView hint = new TextView(mContext);
            hint.setText(mHintText);
            hint.setTextSize(mHintTextSize);
            hint.setTextColor(mLoadingColor);
            hint.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (10 * density);
            box.addView(hint, lp);
        }

        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        return dialog;
    }

    /** Opens a new dialog (closing one this builder still shows) and returns it. */
    public Dialog show() {
        dismiss();
        mDialog = create();
        mDialog.show();
        return mDialog;
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }
}
