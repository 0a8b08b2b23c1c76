/*
 * Edits the user's signature: the "signature" extra is preloaded, and the right title button shows
 * a loading dialog and sends the trimmed text to UpdatePresenter.updateSignature. Both view
 * callbacks close the dialog and show the message, but only onSuccess finishes, so a failure
 * leaves the edit open for another try. A TextWatcher caps the field at MAX_NUM characters and
 * prints the remaining count.
 */
package com.hh.shipmap.ui.personal;

import android.graphics.Color;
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
import com.hh.shipmap.ui.personal.net.IUpdateContract;
import com.hh.shipmap.ui.personal.net.UpdatePresenter;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class SignatureActivity extends BaseActivity implements IUpdateContract.IUpdateView {

    /**
     * Counted in Java chars of the edit text, not bytes, despite the name tvByte.
     */
    private static final int MAX_NUM = 144;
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
    private ZLoadingDialog zLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        mPresenter = new UpdatePresenter(this);

        tvRightTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("个性签名");

        String signature = getIntent().getStringExtra("signature");
        // The field starts with the current signature, so saving without typing keeps it.
        etSignature.setText(signature);
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Touching outside does not close it; onSuccess and onFailed dismiss it.
        zLoadingDialog = new ZLoadingDialog(this);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中。。。");
        tvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zLoadingDialog.show();
                // Trimmed before sending, so leading and trailing spaces are never saved and an
                // all-space entry is sent as an empty string.
                mPresenter.updateSignature(etSignature.getText().toString().trim());
            }
        });

        etSignature.addTextChangedListener(watcher);
    }

    /**
     * 监听文本改变，限制最多 MAX_NUM 个字符并显示剩余字数
     */
    TextWatcher watcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Log.i("onTextChanged", s.toString());
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            Log.i("beforeTextChanged", s.toString());
        }

        public void afterTextChanged(Editable s) {
            Log.i("afterTextChanged", s.toString());
            // Deleting inside afterTextChanged fires the watcher again, and that second pass sees
            // exactly MAX_NUM chars and stops. Example: a paste taking 140 chars to 150 cuts chars
            // 144 to 149 and shows 0/144, while 10 chars show 134/144.
            if (s.length() > MAX_NUM)
                s.delete(MAX_NUM, s.length());
            int remaining = MAX_NUM - s.length();
            tvByte.setText(String.valueOf(remaining) + "/" + MAX_NUM);
        }

    };


    @Override
    public void onSuccessCode(String msg) {

    }

    @Override
    public void onSuccess(String msg) {
        // Dismissed before finish so the dialog does not outlive the activity window.
        zLoadingDialog.dismiss();
        showToast(msg);
        finish();
    }

    @Override
    public void onFailed(String msg) {
        zLoadingDialog.dismiss();
        showToast(msg);
    }

}
