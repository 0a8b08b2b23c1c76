/*
 * Lets the user draw a signature, uploads it as an image, then submits a refund request carrying
 * the uploaded image's address and the refund type. Clicks drive the flow: btn_next saves the
 * pad's bitmap to a file and asks the presenter to upload it. The presenter answers through
 * subImageSuccess, which builds the request map and calls subRefundInfo, and that answer reaches
 * subRefundInfoSuccess, which picks the success or error screen. The loading dialog is shown
 * before the upload and dismissed when the upload succeeds or onFailed is called.
 */
package com.hh.shipmap.andianrefund;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.sherlockutillibrary.utility.ui.ToastUtil;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hh.shipmap.R;
import com.hh.shipmap.andianrefund.net.SignPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.personal.RealNameActivity;
import com.hh.shipmap.personal.ReceiveAccountSetActivity;
import com.hh.shipmap.util.ActivityCollector;
import com.hh.shipmap.util.BitmapUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundSignatureActivity extends BaseActivity implements View.OnClickListener, ISignContract.ISignView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_sign)
    SignaturePad viewSign;
    @BindView(R.id.btn_afresh)
    Button btnAfresh;
    @BindView(R.id.btn_next)
    Button btnNext;
    private ISignContract.ISignPresenter signPresenter;
    private String signUrl;
    private ZLoadingDialog mZLoadingDialog;
    /**
     * Read from the "payType" extra, 0 when the extra is absent, and sent to the server as
     * "refundType".
     */
    private int payType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_sign);
        // Must follow setContentView so the annotated views exist before listeners are attached to
        // them.
        ButterKnife.bind(this);
        backTitle.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnAfresh.setOnClickListener(this);
        tvTitle.setText("手写签名");
        payType = getIntent().getIntExtra("payType", 0);
        // The presenter receives this activity as its view and reports results through the
        // ISignView callbacks below.
        signPresenter = new SignPresenter(this);
        initDialog();
    }

    private void initDialog(){
        mZLoadingDialog = new ZLoadingDialog(this);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("上传签名..");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_title:
                this.finish();
                break;
            case R.id.btn_afresh:
                viewSign.clearView();
                break;
            case R.id.btn_next:
                // An empty point list means nothing has been drawn, so nothing is saved or
                // uploaded and a toast asks for a signature.
                if (viewSign.getPoints().size() > 0) {
                    // The file name is the current time in whole seconds followed by "sign.jpg",
                    // e.g. 1700000000sign.jpg.
                    File signFile = BitmapUtils.saveBitmap((System.currentTimeMillis() / 1000) + "sign.jpg", viewSign.getSignatureBitmap(), this);
                    List<File> files = new ArrayList<>();
                    files.add(signFile);
                    if (mZLoadingDialog != null) {
                        mZLoadingDialog.show();
                    }
                    signPresenter.subImage(files);
                } else {
                    ToastUtil.getInstance()._short(this, "请先进行签名!");
                }
                break;
        }
    }

    @Override
    public void subImageSuccess(String url) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        // The returned path is appended to a fixed base address; the whole string is what the
        // refund request carries as "signaturePic".
        signUrl = "https://api.refund.example/storage/storage/" + url;
        Map<String, Object> map = new HashMap<>();
        map.put("signaturePic", signUrl);
        map.put("refundType", payType);
        signPresenter.subRefundInfo(map);
    }

    @Override
    public void onFailed(String msg) {
        // Dismisses the dialog if present, then shows the presenter's message as a short toast.
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        ToastUtil.getInstance()._short(this, msg);
    }

    @Override
    public void subRefundInfoSuccess(BaseEntity bean) {
        // When data is null, nothing happens and the screen stays open; otherwise data must be a
        // Boolean, true leading to SubmitSuccessActivity and false to RefundErrorActivity. Both
        // branches first remove the earlier data, account and real-name screens from
        // ActivityCollector, and this screen finishes afterwards.
        if (bean.getData() != null) {
            if ((Boolean) bean.getData()) {
                ToastUtil.getInstance()._short(this, "退费信息提交成功！");
                ActivityCollector.removeActivity(RefundDataActivity.class);
                ActivityCollector.removeActivity(ReceiveAccountSetActivity.class);
                ActivityCollector.removeActivity(RealNameActivity.class);
                startActivity(new Intent(RefundSignatureActivity.this, SubmitSuccessActivity.class));
            } else {
                ActivityCollector.removeActivity(RefundDataActivity.class);
                ActivityCollector.removeActivity(ReceiveAccountSetActivity.class);
                ActivityCollector.removeActivity(RealNameActivity.class);
                startActivity(new Intent(RefundSignatureActivity.this, RefundErrorActivity.class));
            }
            finish();
        }
    }
}
