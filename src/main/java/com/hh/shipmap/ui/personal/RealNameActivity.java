/*
 * Runs the real-name verification screen: the user photographs both sides of an ID card, Baidu OCR
 * fills the name and ID number fields, and submitting uploads the two photos one after another
 * before sending the name, number and image addresses. The presenter does the network work and
 * calls back into the view methods, which switch between the form layout (llNoAuth) and the status
 * layout (llFinishAuth). The photo file names, the isFront flag and the shared mFiles list carry
 * state from the camera launch to its result and through the chained upload callbacks. On start
 * the stored audit state is fetched so the status layout can show review, success or failure.
 */
package com.hh.shipmap.ui.personal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.bean.AuthInfoBean;
import com.hh.shipmap.ui.other.ProtocolWebActivity;
import com.hh.shipmap.ui.personal.net.IRealAuthContract;
import com.hh.shipmap.ui.personal.net.RealAuthPresenter;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.StringUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RealNameActivity extends BaseActivity implements View.OnClickListener, IRealAuthContract.IRealAuthView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.img_idcard_reserve)
    ImageView imgIdcardReserve;
    @BindView(R.id.ll_no_auth)
    LinearLayout llNoAuth;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card_num)
    TextView tvIdCardNum;
    @BindView(R.id.ll_finish_auth)
    LinearLayout llFinishAuth;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_auth_status)
    ImageView ivAuthStatus;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.rl_id_card)
    RelativeLayout rlIdCard;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.iv_protocol)
    ImageView ivProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    private ActionSheet menuView;
    private IRealAuthContract.IRealAuthPresenter realAuthPresenter;
    /**
     * Reused holder for the single file passed to each photo upload; it is cleared and refilled
     * before each subAvatar call.
     */
    private List<File> mFiles;
    /**
     * Read from the "auth" extra with default 1; setView uses it only to pick the first layout,
     * and getAuthInfoSuccess may replace that layout later.
     */
    private int mAuthType = 1; // 1未认证 2已认证
    /**
     * Built in setView; shown when the front upload starts and dismissed on final success or in
     * onFailed.
     */
    private ZLoadingDialog mZLoadingDialog;
    /**
     * Bare file names resolved through FileUtil.getSaveFile; they are set only once camera
     * permission is granted, so submit refuses while they are still null.
     */
    public String mFrontPath;
    public String mReservePath;
    /**
     * Side of the latest camera launch; onActivityResult reads it to choose the file and the
     * preview view, so it must not change before the result arrives.
     */
    public boolean isFront = true;
    private File mFrontFile;
    private File mReserveFile;
    /**
     * One request code for both sides; the side is told apart by isFront and the returned
     * contentType.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private String userId;
    private String userName;
    private int fromType = 0;
    /**
     * Filled by the front-upload callback and read later by the back-upload callback, so it must
     * survive between the two uploads.
     */
    private String facadeImage;
    private String negativeImage;
    private Uri imageUri;
    /**
     * Agreement state toggled by the protocol icon; submitAuthInfo refuses while it is false.
     */
    private boolean isSelect = false;

    /**
     * Binds views, routes every clickable view to onClick and reads the launch extras. It then
     * sets the layout, fills in the saved name and asks the presenter for the server's audit
     * record, whose callback can override the layout chosen from the extra.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        // Must run before any bound field is used; until then every view field is null.
        ButterKnife.bind(this);
        tvTitle.setText("实名认证");
        ivIdcardFront.setOnClickListener(this);
        imgIdcardReserve.setOnClickListener(this);
        backTitle.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnReset.setOnClickListener(this);
        ivProtocol.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);

        mFiles = new ArrayList<>();
        realAuthPresenter = new RealAuthPresenter(this);
        Intent intent = getIntent();
        mAuthType = intent.getIntExtra("auth", 1);
        userId = intent.getStringExtra("id");
        userName = intent.getStringExtra("name");
        fromType = intent.getIntExtra("fromType", 0);
        setView();
        // Fills in the name saved after the last successful submission; getAuthInfoSuccess clears
        // it again if the server has no record.
        etName.setText(PreferencesUtil.getInstance().getParam("userName", "").toString());
        realAuthPresenter.getAuthInfo();
    }

    /**
     * Prepares the upload dialog, then shows the form for type 1 or the status panel for type 2;
     * any other type leaves both layouts as inflated.
     */
    private void setView() {
        mZLoadingDialog = new ZLoadingDialog(this);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("上传中...");
        if (mAuthType == 2) {
            llNoAuth.setVisibility(View.GONE);
            llFinishAuth.setVisibility(View.VISIBLE);
        } else if (mAuthType == 1) {
            llNoAuth.setVisibility(View.VISIBLE);
            llFinishAuth.setVisibility(View.GONE);
            realAuthPresenter.getAuthInfo();
        }
    }

    /**
     * Both photo cases differ only in the side flag, the file prefix and the contentType passed to
     * the camera screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_idcard_front://拍照
                // The camera starts only inside the granted callback; a denial just shows a toast
                // and leaves the earlier path untouched.
                checkPermission(Arrays.asList(Manifest.permission.CAMERA), "RealAuth", "实名认证", "申请相机权限，用于实名认证功能,是否允许？", new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        isFront = true;
                        // Uses whole seconds: for example, 1234567 ms gives "front1234", so two
                        // launches within the same second reuse one file name.
                        mFrontPath = "front" + System.currentTimeMillis() / 1000;
                        Intent intent = new Intent(RealNameActivity.this, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                FileUtil.getSaveFile(getApplication(), mFrontPath).getAbsolutePath());
                        intent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }

                    @Override
                    public void isDenied() {
                        Toast.makeText(RealNameActivity.this, "请打开相机权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.img_idcard_reserve://拍照
                checkPermission(Arrays.asList(Manifest.permission.CAMERA), "RealAuth", "实名认证", "申请相机权限，用于实名认证功能,是否允许？", new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        isFront = false;
                        mReservePath = "reserve" + System.currentTimeMillis() / 1000;
                        Intent intent = new Intent(RealNameActivity.this, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                FileUtil.getSaveFile(getApplication(), mReservePath).getAbsolutePath());
                        intent.putExtra("contentType", "IDCardBack");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }

                    @Override
                    public void isDenied() {
                        Toast.makeText(RealNameActivity.this, "请打开相机权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.back_title:
                finish();
                break;
            // Only switches back to the form; the fields and photos keep their values and nothing
            // is sent until submit.
            case R.id.btn_reset://修改，修改认证信息
                llFinishAuth.setVisibility(View.GONE);
                llNoAuth.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit:
                submitAuthInfo();
                break;
            case R.id.iv_protocol:
                isSelect = !isSelect;
                ivProtocol.setImageResource(isSelect ? R.mipmap.ic_protocol_select : R.mipmap.ic_protocol_normal);
                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(this, ProtocolWebActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }

    /**
     * Checks in order that the front file exists, the back file exists, the name is not blank,
     * StringUtils.isIdNO accepts the ID number and the agreement is ticked. The first failure
     * shows its toast and stops. The photo checks look at the file on disk, so a name set at
     * launch without a saved photo still fails.
     */
    private void submitAuthInfo() {
        if (TextUtils.isEmpty(mFrontPath) || !FileUtil.getSaveFile(getBaseContext(), mFrontPath).exists()) {
            showToast("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(mReservePath) || !FileUtil.getSaveFile(getBaseContext(), mReservePath).exists()) {
            showToast("请上传身份证反面照");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showToast("请输入真实姓名");
            return;
        }
        if (!StringUtils.isIdNO(this,etIdCard.getText().toString())) {
            showToast("请输入正确的身份证号");
            return;
        }
        if (!isSelect) {
            Toast.makeText(this, "请先阅读协议并勾选同意后再进行实名认证", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mFrontPath) || TextUtils.isEmpty(mReservePath)) {
            userName = etName.getText().toString().trim();
            Map<String, Object> map = new HashMap<>();
            map.put("userName", userName);
            map.put("idCard", etIdCard.getText().toString());
            realAuthPresenter.uploadAuthInfo(map);
        } else {
            // Starts the chained upload with the front photo only; onSuccessAvatar then uploads
            // the back and finally the text data, so the dialog stays up across all three
            // requests.
            mFiles.clear();
            mFiles.add(FileUtil.getSaveFile(getBaseContext(), mFrontPath));
            mZLoadingDialog.show();
            realAuthPresenter.subAvatar(mFiles, true);
        }
    }

    /**
     * Last step of submission: closes the dialog, stores the submitted name for the next visit and
     * shows the in-review state with the reset button hidden.
     */
    @Override
    public void uploadAuthInfoSuccess(String msg) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        PreferencesUtil.getInstance().saveParam("userName", etName.getText().toString());
        llFinishAuth.setVisibility(View.VISIBLE);
        llNoAuth.setVisibility(View.GONE);
        tvAuthStatus.setText("实名认证审核中，请耐心等待");
        btnReset.setVisibility(View.GONE);
        ivAuthStatus.setImageResource(R.mipmap.ic_authing);
    }

    /**
     * A null record shows the empty form. Audit status 1 shows review, 2 shows success with the
     * name and masked ID, and 3 shows failure with the reset button. Any other status leaves the
     * layouts as they were.
     */
    @Override
    public void getAuthInfoSuccess(AuthInfoBean bean) {
        if (bean == null) {
            llNoAuth.setVisibility(View.VISIBLE);
            llFinishAuth.setVisibility(View.GONE);
            etName.setText("");
        } else {
            if (bean.getAuditStatus() == 1) {
                llFinishAuth.setVisibility(View.VISIBLE);
                llNoAuth.setVisibility(View.GONE);
                tvAuthStatus.setText("实名认证审核中，请耐心等待");
                btnReset.setVisibility(View.GONE);
                ivAuthStatus.setImageResource(R.mipmap.ic_authing);
            } else if (bean.getAuditStatus() == 2) {
                llFinishAuth.setVisibility(View.VISIBLE);
                llNoAuth.setVisibility(View.GONE);
                // Only the success case recolours the banner and its text; statuses 1 and 3 don't
                // touch them.
                llStatus.setBackgroundColor(getResources().getColor(R.color.blue));
                tvAuthStatus.setText("实名认证审核成功");
                btnReset.setVisibility(View.GONE);
                ivAuthStatus.setImageResource(R.mipmap.ic_auth_success);
                rlName.setVisibility(View.VISIBLE);
                rlIdCard.setVisibility(View.VISIBLE);
                tvName.setText(bean.getUserName());
                // Keeps the first character and everything from index 17 on, with sixteen stars
                // between. For example, "123456789012345678" becomes "1****************8". A
                // shorter ID shows only its first character and the stars; a missing ID shows
                // nothing.
                String idCard = bean.getIdCard();
                if (idCard != null && idCard.length() >= 17) {
                    tvIdCardNum.setText(idCard.substring(0, 1).concat("****************").concat(idCard.substring(17)));
                } else {
                    tvIdCardNum.setText(TextUtils.isEmpty(idCard) ? "" : idCard.substring(0, 1).concat("****************"));
                }
                tvAuthStatus.setTextColor(getResources().getColor(R.color.white));
            } else if (bean.getAuditStatus() == 3) {
                llNoAuth.setVisibility(View.GONE);
                llFinishAuth.setVisibility(View.VISIBLE);
                tvAuthStatus.setText("实名认证审核失败，请重新提交");
                ivAuthStatus.setImageResource(R.mipmap.ic_auth_fail);
                // The name row is hidden here, yet tvName still gets the name.
                rlName.setVisibility(View.GONE);
                btnReset.setVisibility(View.VISIBLE);
                tvName.setText(bean.getUserName());
            }
        }

    }

    /**
     * Shared failure callback: it closes the dialog if built and shows an upload-failed toast. The
     * form keeps its contents, and submitting again restarts from the front photo, so both photos
     * are uploaded again.
     */
    @Override
    public void onFailed(String message) {
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }

        ToastUtil.getInstance()._short(this, "上传失败请重试");
    }


    /**
     * isSingle true marks the front upload: the returned path is prefixed into facadeImage and the
     * back photo is uploaded with false. The false call builds the final request from both
     * addresses and the current field text, so edits made while the uploads run change what is
     * sent.
     */
    @Override
    public void onSuccessAvatar(String url, boolean isSingle) {
        if (isSingle) {
            facadeImage = "https://api.cargo.example/storage/storage/" + url;

            mFiles.clear();
            mFiles.add(FileUtil.getSaveFile(getBaseContext(), mReservePath));
            realAuthPresenter.subAvatar(mFiles, false);
        } else {
            negativeImage = "https://api.cargo.example/storage/storage/" + url;
            userName = etName.getText().toString();
            Map<String, Object> map = new HashMap<>();
            map.put("userName", userName);
            map.put("idCard", etIdCard.getText().toString());
            map.put("facadeImage", facadeImage);
            map.put("negativeImage", negativeImage);
            realAuthPresenter.uploadAuthInfo(map);
        }
    }

    private Uri getImageCropUri() {
        File file = new File(Environment.getExternalStorageDirectory(),
                "/shipmap/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * Acts only on a successful camera result that carries data; a cancelled launch leaves the
     * preview alone, though the path name was already replaced when the camera started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            // The file is picked by isFront, not by the returned contentType; OCR runs only for
            // the two known content types, while the preview loads in every case.
            String filePath = FileUtil.getSaveFile(getApplicationContext(), isFront ? mFrontPath : mReservePath).getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    recIDCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    recIDCard("back", filePath);
                }
            }
            Glide.with(this).load(filePath).into(isFront ? ivIdcardFront : imgIdcardReserve);
        }
    }

    /**
     * Sends the photo to OCR for the given side ("front" or "back"). On a result it copies any
     * recognised ID number and name into the inputs, overwriting what the user typed; absent
     * fields are left alone. A null result or an error shows a retry toast.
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
                if (result != null) {
                    if (result.getIdNumber() != null) {
                        etIdCard.setText(result.getIdNumber().toString());
                    }
                    if (result.getName() != null) {
                        etName.setText(result.getName().toString());
                    }
                } else {
                    ToastUtil.getInstance()._short(RealNameActivity.this, "识别失败，请重试");
                }
            }

            @Override
            public void onError(OCRError error) {

                Log.e("OCRError", error.getMessage());
                ToastUtil.getInstance()._short(RealNameActivity.this, "识别失败，请重试");
            }

        });
    }

}
