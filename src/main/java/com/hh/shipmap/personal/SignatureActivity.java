/*
 * Lets the user edit a personal signature and save it through an update presenter. onCreate fills
 * the text field from the "signature" intent extra and wires the buttons. The right-hand title
 * button sends the trimmed text to UpdatePresenter, which reports back through onSuccess (toast,
 * then close) or onFailed (toast only, stay open). A TextWatcher caps the text at MAX_NUM
 * characters and shows how many remain.
 */
package com.hh.shipmap.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.personal.net.IUpdateContract;
import com.hh.shipmap.personal.net.UpdatePresenter;

/**
 * 个性签名
 */
public class SignatureActivity extends BaseActivity implements IUpdateContract.IUpdateView{
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_signature)
    EditText etSignature;
    @BindView(R.id.tv_byte)
    TextView tvByte;
    private IUpdateContract.IUpdatePresenter mPresenter;
    /**
     * Limit on the signature length, counted by Editable.length(), which counts UTF-16 chars
     * rather than bytes; the "/144" suffix in the counter text is a separate literal.
     */
    private static final int MAX_NUM = 144;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        // The presenter gets this activity as its view, so its results come back through
        // onSuccess, onSuccessCode and onFailed below.
        mPresenter = new UpdatePresenter(this);
        // The right-hand title button acts as the save action here, so it is made visible.
        tvRightTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("个性签名");
        Intent intent = getIntent();
        String  sign = intent.getStringExtra("signature");
       // The field starts with the current signature, so saving without typing keeps it.
       etSignature.setText(sign);
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed but not checked for emptiness, so a blank field is sent to
                // the presenter as an empty signature.
                mPresenter.updateSignature(etSignature.getText().toString().trim());
            }
        });
        // The listener is added after setText, so the pre-filled signature does not pass through
        // the watcher, and the counter is first set on the user's first edit.
        etSignature.addTextChangedListener(watcher);
    }
    @Override
    public void onSuccess(String msg) {
      // The success message is shown before finish() closes the screen.
      showToast(msg);
        finish();
    }

    @Override
    public void onSuccessCode(String msg) {

    }

    @Override
    public void onFailed(String msg) {
        // On failure the screen stays open, so the user can retry without losing the typed text.
        showToast(msg);
    }
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("onTextChanged",s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("beforeTextChanged",s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged",s.toString());
            // Over-long input is cut back to MAX_NUM. For example, pasting text that makes 150
            // chars deletes 144..150. That edit fires the watcher again, but the second pass sees
            // length 144 and deletes nothing.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            /** 剩余可输入字数 */
            int num = MAX_NUM - s.length();
            // For example, 100 chars gives 144 - 100 = 44 and shows "44/144"; at the cap it shows
            // "0/144".
            tvByte.setText(num+"/144");
        }
    };
}
