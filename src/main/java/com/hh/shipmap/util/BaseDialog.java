/*
 * onCreateView inflates the subclass's layout and passes a ViewHolder of it to convertView.
 * onStart then applies the stored dim, width, gravity, animation and cancel settings to the
 * window, so a setter only takes effect if it is called before the dialog starts. The setters
 * return this for chaining, ending with show(manager), which tags the fragment with the subclass's
 * simple name.
 */
package com.hh.shipmap.util;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment whose subclass names its layout (setUpLayoutId) and binds the views
 * (convertView). The setters configure the window before show: dim amount, bottom placement,
 * window animation and whether a touch outside closes it.
 */
public abstract class BaseDialog extends DialogFragment {

    /**
     * Defaults: half dim, centered, cancelable, and no custom animation (0 keeps the window's
     * own).
     */
    private float mDimAmount = 0.5f;
    private boolean mShowBottom;
    private boolean mOutCancel = true;
    private int mAnimStyle;

    public abstract int setUpLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            // Requested before the returned view becomes the dialog's content, as the window
            // requires.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(setUpLayoutId(), container, false);
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = mDimAmount;
        // A centered dialog takes 85% of the screen width, for example 1080px → 918px; a bottom
        // dialog spans the full width.
        params.width = mShowBottom ? WindowManager.LayoutParams.MATCH_PARENT
                : (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = mShowBottom ? Gravity.BOTTOM : Gravity.CENTER;
        if (mAnimStyle != 0) {
            window.setWindowAnimations(mAnimStyle);
        }
        window.setAttributes(params);
        // false stops both the back key and outside touches from closing it.
        setCancelable(mOutCancel);
    }

    public BaseDialog setAnimStyle(int style) {
        mAnimStyle = style;
        return this;
    }

    public BaseDialog setDimAmout(float dimAmout) {
        mDimAmount = dimAmout;
        return this;
    }

    public BaseDialog setShowBottom(boolean showBottom) {
        mShowBottom = showBottom;
        return this;
    }

    public BaseDialog setOutCancel(boolean outCancel) {
        mOutCancel = outCancel;
        return this;
    }

    public BaseDialog show(FragmentManager manager) {
        // The tag is the simple class name, so every instance of one subclass shares a tag.
        show(manager, getClass().getSimpleName());
        return this;
    }
}
