/*
 * Second step of a ship-trade upload, where the user photographs both sides of an ID card. Each
 * photo is sent to Baidu OCR to fill in the name and ID number, and is also uploaded through the
 * presenter; the returned file name becomes that side's remote URL. The Next button moves on to
 * ThirdStepHandCardActivity. It submits the card info first, unless a loaded record matches every
 * current value. The capture flow depends on shared state in order: mSelectType is set on tap and
 * mCaptureName in the permission callback; onActivityResult reads both; mUploadType is copied at
 * upload time and read when the upload returns.
 */
package com.hh.shipmap.ui.shiptrade;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipTradeIdCardBean;
import com.hh.shipmap.ui.shiptrade.net.IShipTradeContract;
import com.hh.shipmap.ui.shiptrade.net.ShipTradePresenter;
import com.hh.shipmap.util.FileUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SecStepRealNameActivity extends BaseActivity implements IShipTradeContract.IShipTradeView {

    private static final int REQUEST_CODE_CAMERA = 102;

    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;

    /**
     * Trade record id from the "id" extra. When it is empty, no saved record is fetched and the
     * form starts blank.
     */
    private String mId;

    private IShipTradeContract.IShipTradePresenter mPresenter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Comes from the "type" extra, defaulting to 1. It is passed on unchanged to the next step and
     * to the submitted map.
     */
    private int type;

    /**
     * 1 means front and 2 means back. It is set before the camera opens and read again when the
     * photo returns.
     */
    private int mSelectType;
    /**
     * The side of the photo being uploaded, read when its upload finishes.
     */
    private int mUploadType;
    /**
     * Holds the remote URL set once uploadImgSuccess runs, or the saved URL from
     * getTradeIdCardSuccess.
     */
    private String mFrontUrl;
    /**
     * Remote URL of the back photo, set the same ways as mFrontUrl.
     */
    private String mBackUrl;
    /**
     * Local file name of the photo currently being captured.
     */
    private String mCaptureName;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    /**
     * Last record loaded from the server. Next compares against it to decide whether to submit
     * again.
     */
    private ShipTradeIdCardBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_step_real_name);
        ButterKnife.bind(this);
        tvTitle.setText("上传资料");

        // The presenter reports results back through this activity's view callbacks.
        mPresenter = new ShipTradePresenter(this, this);

        mId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 1);

        // A saved record is fetched only for an existing trade. Its result fills the form through
        // getTradeIdCardSuccess.
        if (!TextUtils.isEmpty(mId)) {
            mPresenter.getTradeIdCard(mId);
        }

        SpannableString spannableString = new SpannableString(tvLabel.getText().toString().trim());
        // Colours the label red from index 8 to the end. For a 12-character label, characters 8 to
        // 11 turn red. The trimmed label must have at least 8 characters, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5050")), 8, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvLabel.setText(spannableString);
    }

    @OnClick({R.id.back_title, R.id.btn_next, R.id.btn_pre, R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.tv_id_card_front, R.id.tv_id_card_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both Back and Previous just close this screen and return to the previous step.
            case R.id.btn_pre:
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_id_card_front:
            case R.id.tv_id_card_front:
                // The side is recorded before the permission request, so onActivityResult knows
                // which side the returned photo is.
                mSelectType = 1;
                // The camera screen writes the photo to a file path, so storage permissions are
                // requested along with the camera.
                XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The file name is "front" plus the current time in whole seconds.
                                // Two captures in the same second get the same name.
                                mCaptureName = "front" + System.currentTimeMillis() / 1000;
                                Intent intent = new Intent(SecStepRealNameActivity.this, CameraActivity.class);
                                // onActivityResult rebuilds this same path from mCaptureName to
                                // find the photo.
                                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                        FileUtil.getSaveFile(SecStepRealNameActivity.this.getApplication(), mCaptureName).getAbsolutePath());
                                // The content type tells the camera screen which side to frame,
                                // and comes back in the result to pick the OCR side.
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(SecStepRealNameActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.iv_id_card_back:
            case R.id.tv_id_card_back:
                mSelectType = 2;
                XXPermissions.with(this).permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Same flow as the front side, but with a "back" file name and the
                                // back content type.
                                mCaptureName = "back" + System.currentTimeMillis() / 1000;
                                Intent intent = new Intent(SecStepRealNameActivity.this, CameraActivity.class);
                                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                        FileUtil.getSaveFile(SecStepRealNameActivity.this.getApplication(), mCaptureName).getAbsolutePath());
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(SecStepRealNameActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;

            case R.id.btn_next:
                // Both sides must be uploaded, and the front is checked first. Each failed check
                // shows a toast and stops.
                if (TextUtils.isEmpty(mFrontUrl)) {
                    Toast.makeText(this, "请上传身份证正面", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mBackUrl)) {
                    Toast.makeText(this, "请上传身份证反面", Toast.LENGTH_SHORT).show();
                    return;
                }
                // When a loaded record matches both URLs and both texts, nothing is sent and the
                // next step opens directly. TextUtils.equals compares the TextView text to the
                // stored strings by their characters.
                if (mBean != null && TextUtils.equals(mFrontUrl, mBean.getFacadeImage())
                        && TextUtils.equals(mBackUrl, mBean.getNegativeImage())
                        && TextUtils.equals(tvName.getText(), mBean.getName())
                        && TextUtils.equals(tvIdCard.getText(), mBean.getIdCard())) {
                    Intent intent = new Intent(this, ThirdStepHandCardActivity.class);
                    intent.putExtra("id", mId);
                    intent.putExtra("type", type);
                    startActivity(intent);
                } else {
                    // name and idCard go into the map as the TextViews' CharSequence values.
                    Map<String, Object> map = new ArrayMap<>();
                    map.put("transId", mId);
                    map.put("type", type);
                    map.put("name", tvName.getText());
                    map.put("idCard", tvIdCard.getText());
                    map.put("facadeImage", mFrontUrl);
                    map.put("negativeImage", mBackUrl);
                    // On success the presenter calls uploadIdCardSuccess, which opens the next
                    // step.
                    mPresenter.uploadIdCardInfo(map);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Nothing happens when the camera returns no data intent.
        if (null != data) {
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            String imgPath = null;
            // Both branches build the path from mCaptureName. mSelectType decides only whether a
            // path is built at all.
            if (mSelectType == 1) {
                imgPath = FileUtil.getSaveFile(getApplicationContext(), mCaptureName).getAbsolutePath();
            } else if (mSelectType == 2) {
                imgPath = FileUtil.getSaveFile(getApplicationContext(), mCaptureName).getAbsolutePath();
            }
            // OCR runs only when the camera echoes a known content type. The upload below runs
            // either way.
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, imgPath);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    recIDCard(IDCardParams.ID_CARD_SIDE_BACK, imgPath);
                }
            }

            // OCR and the upload run at the same time; each finishes through its own callback.
            List<File> list = new ArrayList<>();
            File file = new File(imgPath);
            list.add(file);
            // The side is copied when the upload starts, and uploadImgSuccess reads the copy.
            mUploadType = mSelectType;
            mPresenter.uploadImg(list);
        }
    }

    /**
     * Sends the photo file to OCR for the given side. The listener runs once with either a result
     * or an error.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (null != result) {
                    // Each field is overwritten only when OCR returns it, so a missing value
                    // leaves the current text in place.
                    if (result.getIdNumber() != null)
                        tvIdCard.setText(result.getIdNumber().toString());
                    if (result.getName() != null)
                        tvName.setText(result.getName().toString());
                } else {
                    ToastUtil.getInstance()._short(SecStepRealNameActivity.this, "识别失败，请重试");
                }
            }

            @Override
            public void onError(OCRError ocrError) {
                Log.e("OCRError", ocrError.getMessage());
                ToastUtil.getInstance()._short(SecStepRealNameActivity.this, "识别失败，请重试");
            }
        });
    }

    @Override
    public void uploadImgSuccess(String fileName) {
        // Any value other than 1 is treated as the back side.
        if (mUploadType == 1) {
            // The remote URL is a fixed storage prefix followed by the file name the server
            // returned.
            mFrontUrl = "https://files.example/storage/storage/" + fileName;
            Glide.with(this).load(mFrontUrl).into(ivIdCardFront);
        } else {
            mBackUrl = "https://files.example/storage/storage/" + fileName;
            Glide.with(this).load(mBackUrl).into(ivIdCardBack);
        }
    }

    @Override
    public void getTradeIdCardSuccess(ShipTradeIdCardBean bean) {
        // A null record leaves the form as it is.
        if (null != bean) {
            // Kept so that Next can skip sending the info again when nothing changed.
            mBean = bean;
            mFrontUrl = bean.getFacadeImage();
            Glide.with(this).load(mFrontUrl).into(ivIdCardFront);
            mBackUrl = bean.getNegativeImage();
            Glide.with(this).load(mBackUrl).into(ivIdCardBack);
            tvName.setText(bean.getName());
            tvIdCard.setText(bean.getIdCard());
        }
    }

    @Override
    public void uploadIdCardSuccess() {
        // Same navigation as the unchanged path in onClick, carrying the id and type forward.
        Intent intent = new Intent(this, ThirdStepHandCardActivity.class);
        intent.putExtra("id", mId);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onFailed(String message) {
        // Failures from any presenter call are shown as a short toast.
        ToastUtil.getInstance()._short(this, message);
    }

}
