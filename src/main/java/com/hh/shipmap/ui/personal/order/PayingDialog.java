/*
 * A centered waiting dialog shown while a payment runs: an icon picked by channel type and a
 * looping frame animation. setType should be called before the view is created, and the type is
 * kept across recreation through the saved state. The animation is built in onCreateView,
 * restarted on every onStart and cancelled in onDestroy.
 */
package com.hh.shipmap.ui.personal.order;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hh.shipmap.R;
import com.hh.shipmap.util.FrameAnimation;

public class PayingDialog extends DialogFragment {

    private FrameAnimation mAnimation;
    private int type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A saved state exists only when the dialog is recreated; in that case the stored type
        // replaces the value from setType, which would otherwise be lost.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", type);
        }
        View view = inflater.inflate(R.layout.dialog_paying_view,container , false);
        ImageView loadIv = view.findViewById(R.id.iv_paying_load);
        ImageView iconIv = view.findViewById(R.id.iv_pay_channel);
        // type 2 is the Alipay channel
        iconIv.setImageResource(type == 2 ?R.mipmap.ic_alipay_paying:R.mipmap.ic_wchat_paying);
        // The frames are the drawable ids read from the paying_load array by getRes.
        mAnimation = new FrameAnimation(loadIv,getRes(R.array.paying_load),400,true);
        return view;
    }

    @Override
    public void onStart() {
        // The window is set up here, not in onCreateView: centered, with no background dim, and
        // not closed by a tap outside.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setDimAmount(0);
        getDialog().setCanceledOnTouchOutside(false);
        super.onStart();
        // Restarts on every start, so the animation begins again after the dialog comes back into
        // view.
        mAnimation.restartAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAnimation.cancle();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("type", type);
    }

    public void setType(int type){
        this.type = type;
    }

    /**
     * Turns an array resource into its drawable ids; an entry that is not a resource gives 0. The
     * typed array is recycled once it has been read.
     */
    private int[] getRes(int id){
        TypedArray array = getResources().obtainTypedArray(id);
        int len = array.length();
        int[] ids = new int[len];
        for (int i = 0; i < len; i ++){
            ids[i] = array.getResourceId(i , 0);
        }
        array.recycle();
        return ids;
    }
}
