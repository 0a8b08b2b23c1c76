/*
 * Shows a share pop-up built from the pop_share layout. Each of the three share rows dismisses it
 * and then reports type 1, 2 or 3 to the listener given at construction, while the close icon only
 * dismisses.
 */
package com.hh.shipmap.weight;

import android.content.Context;
import android.view.View;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class SharePop extends BasePopupWindow {
    private OnShareClickListener listener;

    public SharePop(Context context, OnShareClickListener listener) {
        super(context);
        initView();
        // The click lambdas read this field when tapped, so assigning it after initView still
        // reaches them.
        this.listener = listener;
    }

    private void initView() {
        findViewById(R.id.ll_share_wx_friend).setOnClickListener(view -> {
            dismiss();
            listener.onShareClick(1);
        });
        findViewById(R.id.ll_share_friend_circle).setOnClickListener(view -> {
            dismiss();
            listener.onShareClick(2);
        });
        findViewById(R.id.ll_share_qq_friend).setOnClickListener(view -> {
            dismiss();
            listener.onShareClick(3);
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_share);
    }


    public interface OnShareClickListener {
        void onShareClick(int type);
    }
}
