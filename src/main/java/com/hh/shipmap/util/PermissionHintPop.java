/*
 * Builds a popup pinned to the top of the screen from pop_permission_hint, and setData fills in
 * its title and explanation.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 申请权限时在顶部说明用途的弹窗。
 */
public class PermissionHintPop extends BasePopupWindow {
    private TextView tvTitle;
    private TextView tvContent;

    public PermissionHintPop(Context context) {
        super(context);
        setPopupGravity(Gravity.TOP);
        // These lookups search the popup's content view, and setData relies on both of them
        // succeeding.
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_permission_hint);
    }

    public void setData(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }
}
