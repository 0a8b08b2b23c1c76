/*
 * Collects a handwritten signature and submits it with the refund record. On btn_next the pad
 * bitmap is saved to a file and uploaded through SignPresenter.subImage while a loading dialog
 * shows. subImageSuccess builds the stored image address from the returned name and calls
 * subRefundInfo with the record id from the intent. subRefundInfoSuccess hands the earlier flow
 * screens to ActivityCollector and opens SubmitSuccessActivity. onFailed serves both requests,
 * closing the dialog and toasting the message.
 */
package com.hh.shipmap.ui.andianrefund;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.ui.andianrefund.net.SignPresenter;
import com.hh.shipmap.ui.personal.RealNameActivity;
import com.hh.shipmap.ui.personal.ReceiveAccountSetActivity;
import com.hh.shipmap.util.ActivityCollector;
import com.hh.shipmap.util.BitmapUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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

    /**
     * Built in initDialog from onCreate; the null checks cover callbacks arriving before that.
     */
    private ZLoadingDialog mZLoadingDialog;
    private ISignContract.ISignPresenter signPresenter;
    private int payType;
    /**
     * Record id from the "id" extra set by RefundDataActivity; subRefundInfo receives it
     * unchanged.
     */
    private String mId;
    private String signUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_sign);
        ButterKnife.bind(this);
        backTitle.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        btnAfresh.setOnClickListener(this);
        tvTitle.setText("手写签名");

        Intent intent = getIntent();
        // Falls back to 0 when the caller supplies no "payType" extra.
        payType = intent.getIntExtra("payType",0);
        mId = intent.getStringExtra("id");

        signPresenter = new SignPresenter(this);
        initDialog();
    }

    private void initDialog() {
        mZLoadingDialog = new ZLoadingDialog(this);
        // Touching outside does not cancel the dialog, so the user waits for the upload to finish
        // or fail.
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("上传签名..");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_title:
                finish();
                break;

            case R.id.btn_afresh:
                viewSign.clearView();
                break;

            case R.id.btn_next:
                // An empty pad shows a toast and uploads nothing.
                if (viewSign.getPoints().size() > 0 ){
                    //提交签名
                    File file = BitmapUtils.saveBitmap(System.currentTimeMillis()/1000 + "sign.jpg",viewSign.getSignatureBitmap(),this);

                    List<File> photoList = new ArrayList<>();
                    photoList.add(file);

                    if (mZLoadingDialog != null){
                        mZLoadingDialog.show();
                    }

                    signPresenter.subImage(photoList);
                }else{
                    ToastUtil.getInstance()._short(this,"请先进行签名!");
                }
                break;
        }
    }


    @Override
    public void subImageSuccess(String s) {
        if (mZLoadingDialog != null){
            // The dialog closes after the image upload, so the following subRefundInfo request
            // runs without it.
            mZLoadingDialog.dismiss();
        }

        // The name returned by the upload is appended to a fixed storage path to form the address
        // sent with the refund info.
        signUrl = "https://api.refund-service.example/storage/storage/" + s;
        signPresenter.subRefundInfo(mId,signUrl);
    }



    @Override
    public void onFailed(String value) {
        if (mZLoadingDialog != null){
            mZLoadingDialog.dismiss();
        }
        ToastUtil.getInstance()._short(this,value);
    }

    @Override
    public void subRefundInfoSuccess(BaseEntity baseEntity) {
        // With null data nothing happens and the user stays on this screen.
        if (baseEntity.getData() != null){
            ToastUtil.getInstance()._short(this,"退费信息提交成功！");

            // Passes the earlier refund screens to ActivityCollector before this screen finishes
            // and the success screen opens.
            ActivityCollector.removeActivity(RefundDataActivity.class);
            ActivityCollector.removeActivity(ReceiveAccountSetActivity.class);
            ActivityCollector.removeActivity(RealNameActivity.class);

            startActivity(new Intent(this,SubmitSuccessActivity.class));
            finish();
        }
    }
}
