/*
 * Shows a popup with an editable address, prefilled from the constructor argument, and passes the
 * trimmed text to a callback on confirm. The views are looked up right after super, so the layout
 * returned by onCreateContentView must already be in place by then. Cancel only dismisses. Confirm
 * rejects blank input with a toast; otherwise it dismisses the popup and then calls the listener.
 */
package com.hh.shipmap.weight;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

public class ModAddressPop extends BasePopupWindow {

    private OnClickListener listener;
    private TextView tvHint,  tvCancel, tvConfirm;
    private EditText etName;
    private String teamName;
    private Context context;

    public ModAddressPop(Context context, String address, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.teamName = teamName;
        tvHint = findViewById(R.id.tv_hint);
        etName = findViewById(R.id.et_team_name);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);

        tvHint.setText("修改地址");
        etName.setText(address);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Length is checked on the trimmed text, so whitespace-only input is rejected
                // here.
                if(etName.getText().toString().trim().length() == 0) {
                    Toast.makeText(context, "地址不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no listener, confirm does nothing at all, not even dismiss, so the popup
                // stays open.
                if (listener != null) {
                    // Dismissal comes before the callback, so the listener runs with the popup
                    // already closing.
                    dismiss();
                    listener.onClick(etName.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_edit_address);
    }

    /**
     * Receives the trimmed, non-empty address the user entered.
     */
    public interface OnClickListener {
        /** 点击事件 */
        void onClick(String address);
    }
}
