/*
 * Confirmation popup for deleting a group, with an optional checkbox to also delete the group's
 * ships. The checkbox state is held in isDelShip, which each tap on the icon flips, and it is
 * passed to the listener only when confirm is pressed. Cancel just dismisses. The checkbox row is
 * hidden when shipCount is zero, so isDelShip stays false in that case.
 */
package com.hh.shipmap.ui.shipteam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 删除分组
 */
public class DelTeamPop extends BasePopupWindow {
    private boolean isDelShip = false;
    private OnClickListener listener;
    private ImageView ivDelShip;
    private String teamName;

    public DelTeamPop(Context context, String teamName, int shipCount, OnClickListener onClickListener) {
        super(context);
        this.listener = onClickListener;
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so with a null listener confirm acts as a plain
                // close.
                dismiss();
                if (listener != null) {
                    listener.onClick(isDelShip);
                }
            }
        });

        ivDelShip = (ImageView) findViewById(R.id.iv_del_ship);
        ivDelShip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isDelShip = !isDelShip;
                ivDelShip.setImageResource(isDelShip ? R.mipmap.ic_cb_selected : R.mipmap.ic_cb_unselect);
            }
        });

        findViewById(R.id.ll_del_ships).setVisibility(shipCount == 0 ? View.GONE : View.VISIBLE);
        // An empty or null name keeps the layout's own hint text.
        if (!TextUtils.isEmpty(teamName)) {
            ((TextView) findViewById(R.id.tv_hint)).setText("确定删除分组 '" + teamName + "' ？");
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_del_team);
    }

    interface OnClickListener {
        void onClick(boolean isDelShip);
    }
}
