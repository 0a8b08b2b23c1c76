/*
 * Popup for naming a group. With no initial name it is in create mode and the hint reads 新增分组;
 * otherwise the current name is prefilled for renaming. Confirm checks the trimmed input and
 * rejects a blank or unchanged name with a toast. It then dismisses and hands the trimmed name to
 * the listener.
 */
package com.hh.shipmap.ui.shipteam;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 编辑我新增分组
 */
public class EditTeamPop extends BasePopupWindow {
    private TextView tvHint;
    private EditText etName;
    private TextView tvCancel;
    private TextView tvConfirm;
    private OnClickListener listener;
    private String teamName;
    private Context context;

    public EditTeamPop(Context context, String teamName, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.teamName = teamName;
        tvHint = (TextView) findViewById(R.id.tv_hint);
        etName = (EditText) findViewById(R.id.et_team_name);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the trimmed length; the comparison and the callback below both use the
                // trimmed text.
                if (etName.getText().toString().trim().length() == 0) {
                    Toast.makeText(context, "组名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // teamName is the name given to the constructor. For a new group it is empty or
                // null, so any non-blank input passes. Example: renaming 'A' with the input ' A '
                // is rejected, because trimming yields 'A'.
                if (TextUtils.equals(teamName, etName.getText().toString().trim())) {
                    Toast.makeText(context, "请输入新的分组名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With a null listener, confirm neither dismisses nor reports, so the popup stays
                // open.
                if (listener != null) {
                    dismiss();
                    listener.onClick(etName.getText().toString().trim());
                }
            }
        });

        if (TextUtils.isEmpty(teamName)) {
            tvHint.setText("新增分组");
        } else {
            etName.setText(teamName);
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_edit_team);
    }


    interface OnClickListener {
        void onClick(String content);
    }
}
