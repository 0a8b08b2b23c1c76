/*
 * Gives fragments a shared base that records the host Activity on attach, remembers an optional
 * parent resource id and shows messages through one reusable centered toast with enlarged text.
 * The lifecycle overrides only call through to Fragment, and onTouch consumes each touch delivered
 * to it.
 */
package com.hh.shipmap.boatpay.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Field;

public abstract class BaseFragment extends Fragment implements View.OnTouchListener {

    public static String KEY_FROM = "isFrom";
    public static String KEY_RESID = "resID";

    private Activity mActivity;
    private Toast toast;
    private int parentResId = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other Context type throws
        // ClassCastException during attach.
        mActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected void setParentResId(int resId) {
        // Zero is ignored rather than stored, so after setParentResId(5) then setParentResId(0),
        // getParentResId still returns 5.
        if (resId == 0) {
            return;
        }
        this.parentResId = resId;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every touch event as handled, so the view's own onTouchEvent
        // handling does not run for it.
        return true;
    }

    protected int getParentResId() {
        return this.parentResId;
    }

    public void showToast(String content) {
        // The first call creates the toast and styles it once; later calls only swap its text and
        // show it again, so quick successive messages reuse one toast instead of stacking new
        // ones.
        if (toast == null) {
            toast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
            setToastTextSize(toast);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(content);
        }
        toast.show();
    }

    public void showToast(int resId) {
        if (toast == null) {
            toast = Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT);
            setToastTextSize(toast);
            toast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            toast.setText(resId);
        }
        toast.show();
    }

    // Enlarges the toast text by reaching into the toast's private view field
    private void setToastTextSize(Toast toast) {
        // If the field is missing on the running platform or the view is absent, the toast simply
        // keeps its default text size; the two caught exceptions are only printed.
        Field field = null;
        try {
            field = toast.getClass().getDeclaredField("mNextView");
            field.setAccessible(true);
            Object obj = field.get(toast);
            if (null == obj) {
                return;
            }

            ViewGroup group = (ViewGroup) obj;
            // Assumes the first child of the toast's view is its TextView; size 20 is in scaled
            // pixels, the setTextSize default unit.
            TextView contentView = (TextView) group.getChildAt(0);
            if (null == contentView) {
                return;
            }
            contentView.setTextSize(20);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void hideSoft() {
        FragmentActivity activity = getActivity();
        if (null == activity)
            return;
        Context mContext = activity.getApplicationContext();
        if (null == mContext)
            return;

        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null || null == getActivity().getCurrentFocus())
            return;
        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
