/*
 * Collects a handwritten signature and returns it to the caller as a URL. Three bound text views
 * finish, redraw or close the screen. Finishing asks for confirmation, turns the pad's bitmap into
 * a file and hands it to the sign presenter while a blocking loading dialog is shown. The
 * presenter answers through subImageSuccess, which sets RESULT_OK with a "url" extra and finishes,
 * or through onFailed, which hides the dialog and shows the message.
 */
package com.hh.shipmap.ui.shiptrade;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.hh.shipmap.R;
import com.hh.shipmap.base.Eyes;
import com.hh.shipmap.net.BaseEntity;
import com.hh.shipmap.ui.andianrefund.ISignContract;
import com.hh.shipmap.ui.andianrefund.net.SignPresenter;
import com.hh.shipmap.util.BitmapUtils;
import com.hh.shipmap.util.UsualDialog;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SignActivity extends AppCompatActivity implements ISignContract.ISignView {

    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_rewrite)
    TextView tvRewrite;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.view_sign)
    SignaturePad viewSign;

    /**
     * Created in onCreate with this activity as its view, so its callbacks land in subImageSuccess
     * and onFailed below.
     */
    private ISignContract.ISignPresenter signPresenter;
    /**
     * Shown before each upload and dismissed in both presenter callbacks;
     * setCanceledOnTouchOutside(false) keeps a stray tap from hiding it mid-upload.
     */
    private ZLoadingDialog zLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        Eyes.translucentStatusBar(this);
        signPresenter = new SignPresenter(this);
        zLoadingDialog = new ZLoadingDialog(this);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中。。。");
    }

    @OnClick({R.id.tv_finish, R.id.tv_close, R.id.tv_rewrite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_finish://提交
                UsualDialog.Builder(SignActivity.this)
                        .setMessage("是否提交当前签名？")
                        .setOnConfirmClickListener("提交", new UsualDialog.onConfirmClickListener() {
                            @Override
                            public void onClick(View dialog) {
                                // An untouched or cleared pad has no points, so the user gets a
                                // toast instead of an empty image being uploaded.
                                if (viewSign.getPoints().size() > 0) {
                                    // The name is whole seconds since the epoch followed by
                                    // sign.jpg, so two submits within the same second share one
                                    // file name.
                                    File file = BitmapUtils.saveBitmap(System.currentTimeMillis() / 1000 + "sign.jpg",
                                            viewSign.getSignatureBitmap(), SignActivity.this);
                                    List<File> list = new ArrayList<>();
                                    list.add(file);
                                    zLoadingDialog.show();
                                    signPresenter.subImage(list);
                                } else {
                                    ToastUtil.getInstance()._short(SignActivity.this,"请先进行签名!");
                                }
                            }
                        })
                        .setOnCancelClickListener("取消", new UsualDialog.onCancelClickListener() {

                            @Override
                            public void onClick(View dialog) {

                            }
                        }).build().shown();
                break;
            case R.id.tv_close:
                finish();

                break;
            case R.id.tv_rewrite://重写
                viewSign.clearView();
                break;

        }
    }

    @Override
    public void subImageSuccess(String url) {
        zLoadingDialog.dismiss();
        Intent intent = new Intent();
        // The presenter returns only a storage id, and the fixed storage prefix is added here, the
        // same one the hand-card screen uses, so the caller receives a full URL.
        intent.putExtra("url", "https://api.storage-host.example/storage/storage/" + url);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void subRefundInfoSuccess(BaseEntity entity) {
    }

    @Override
    public void onFailed(String message) {
        // The activity stays open with the drawing kept, so pressing finish again retries the
        // upload.
        zLoadingDialog.dismiss();
        ToastUtil.getInstance()._short(SignActivity.this,message);
    }
}
