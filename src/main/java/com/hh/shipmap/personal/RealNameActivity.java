/*
 * Collects a user's real-name identity details, shows their audit state, and submits them through
 * a presenter. onCreate reads the auth type and caller from the intent, sets up photo compression
 * and asks the presenter for the current auth info. That info's callback switches between the
 * entry form and the status panel. Tapping either ID card image opens the camera screen with a
 * timestamped output name, and the returned photo goes through OCR to prefill the name and number.
 * Submitting sends the name and number alone, or uploads the front image, then the back image,
 * then the whole record. The front and back path fields are shared by the camera, result and
 * submit steps, and an empty path means that side has no photo yet.
 */
package com.hh.shipmap.personal;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.sherlockutillibrary.utility.ui.ToastUtil;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.AuthInfoBean;
import com.hh.shipmap.personal.net.IRealAuthContract;
import com.hh.shipmap.personal.net.RealAuthPresenter;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.StringUtils;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity implements View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener, IRealAuthContract.IRealAuthView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.ll_no_auth)
    LinearLayout llNoAuth;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.ll_finish_auth)
    LinearLayout llFinishAuth;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.img_idcard_reserve)
    ImageView imgIdcardReserve;
    @BindView(R.id.iv_auth_status)
    ImageView ivAuthStatus;
    @BindView(R.id.btn_reset)
    Button btnReset;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card_num)
    TextView tvIdCardNum;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_id_card)
    RelativeLayout rlIdCard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;

    private ActionSheet menuView;
    /**
     * Set from the "auth" intent extra, defaulting to 1; setView shows the status panel for 2 and
     * the entry form for 1, and any other value leaves both panels as the layout defines them.
     */
    private int mAuthType = 1;    //1:未认证 2:已认证

    private TakePhoto takePhoto;
    private Uri imageUri;
    private InvokeParam invokeParam;
    private ZLoadingDialog mZLoadingDialog;

    /**
     * Reused list holding the single file given to each subAvatar upload; it is cleared before
     * every add so each upload carries exactly one file.
     */
    private List<File> mFiles;
    /**
     * URLs built from the upload responses; facadeImage must be set by the front upload's callback
     * before the back upload's callback sends both.
     */
    private String negativeImage, facadeImage;
    private String userId, userName;

    private IRealAuthContract.IRealAuthPresenter realAuthPresenter;
    private CompressConfig compressConfig;

    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Which ID side the pending camera result belongs to; each tap sets it and onActivityResult
     * reads it, so a later tap on the other image redirects a result that has not yet arrived.
     */
    public boolean isFront = true;
    /**
     * Normally hold the file names given to FileUtil.getSaveFile, "front" or "reserve" followed by
     * seconds since the epoch; takeSuccess stores a full original path here instead.
     */
    public String mReservePath, mFrontPath;
    private File mReserveFile, mFrontFile;
    /**
     * Caller tag from the "from" extra; the value "refund" makes both photos mandatory in
     * submitAuthInfo.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        ButterKnife.bind(this);
        tvTitle.setText("实名认证");
        ivIdcardFront.setOnClickListener(this);
        imgIdcardReserve.setOnClickListener(this);
        backTitle.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnReset.setOnClickListener(this);

        mFiles = new ArrayList<>();
        // Created before setView runs, because its not-authenticated branch already calls the
        // presenter.
        realAuthPresenter = new RealAuthPresenter(this);
        Intent intent = getIntent();
        // Must be read before setView, which picks the visible panel from it.
        mAuthType = intent.getIntExtra("auth", 1);
        userId = intent.getStringExtra("id");
        userName = intent.getStringExtra("name");
        from = intent.getStringExtra("from");
        setView();
        initTakePhoto(savedInstanceState);

        // Prefills the name saved by uploadAuthInfoSuccess and puts the cursor at its end;
        // getAuthInfoSuccess clears it again if the server returns no record.
        etName.setText(PreferencesUtil.getInstance().getParam("userName", "").toString());
        etName.setSelection(PreferencesUtil.getInstance().getParam("userName", "").toString().length());
        realAuthPresenter.getAuthInfo();
    }

    private void initTakePhoto(Bundle savedInstanceState) {
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);
        //压缩
        compressConfig = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        // Compressed photos are capped at 50 * 1024 = 51200 bytes and a maximum pixel size of 800.
        takePhoto.onEnableCompress(compressConfig, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with takePhoto.onCreate in initTakePhoto so the TakePhoto state survives
        // recreation of the activity.
        takePhoto.onSaveInstanceState(outState);
    }

    private void setView() {
        mZLoadingDialog = new ZLoadingDialog(this);
        // Shown only in submitAuthInfo's two-photo branch and dismissed by uploadAuthInfoSuccess
        // or onFailed; touching outside it does not cancel it.
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("上传中...");
        switch (mAuthType) {
            case 2: //已认证
                llNoAuth.setVisibility(View.GONE);
                llFinishAuth.setVisibility(View.VISIBLE);
                break;
            case 1: //未认证
                llNoAuth.setVisibility(View.VISIBLE);
                llFinishAuth.setVisibility(View.GONE);
                realAuthPresenter.getAuthInfo();
                break;
        }
    }

    //获取TakePhoto实例
    private TakePhoto getTakePhoto() {
        // Built lazily and wrapped by the invocation handler so its calls pass through invoke for
        // permission checks.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_reset: //重新上传
                // Shows the entry form again without clearing the earlier fields or photo paths.
                llFinishAuth.setVisibility(View.GONE);
                llNoAuth.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_submit: //1.提交认证信息
                submitAuthInfo();
                break;
            case R.id.iv_idcard_front: //选择身份证正面照
                isFront = true;
                // The name uses seconds, so two taps within the same second reuse one file name.
                mFrontPath = "front" + System.currentTimeMillis() / 1000;
                Intent front = new Intent(RealNameActivity.this, CameraActivity.class);
                // The camera screen writes its photo here; onActivityResult rebuilds the same path
                // from mFrontPath to find it.
                front.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication(),mFrontPath).getAbsolutePath());
                front.putExtra("contentType", "IDCardFront");
                startActivityForResult(front, REQUEST_CODE_CAMERA);
                break;
            case R.id.img_idcard_reserve: //选择身份证反面照
                isFront = false;
                // Same scheme as the front side; the back file is later found again through
                // mReservePath.
                mReservePath = "reserve" + System.currentTimeMillis() / 1000;
                Intent back = new Intent(RealNameActivity.this, CameraActivity.class);
                back.putExtra("outputFilePath",
                        FileUtil.getSaveFile(getApplication(),mReservePath).getAbsolutePath());
                back.putExtra("contentType", "IDCardBack");
                startActivityForResult(back, REQUEST_CODE_CAMERA);
                break;

        }
    }

    /**
     * 认证操作
     */
    private void submitAuthInfo() {
        // Only for "refund" callers are both photos required; for other callers photos are
        // optional.
        if (TextUtils.equals(from, "refund") && TextUtils.isEmpty(mFrontPath)) {
            showToast("请上传身份证正面照");
            return;
        }
        if (TextUtils.equals(from, "refund") && TextUtils.isEmpty(mReservePath)) {
            showToast("请上传身份证反面照");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入真实姓名");
            return;
        }

        // The number is checked by StringUtils.isIdNO after the name, so an empty name is reported
        // first.
        if (!StringUtils.isIdNO(this, etIdCard.getText().toString())) {
            showToast("请输入正确的身份证号");
            return;
        }
        // If either photo is missing only the name and number are sent, so a single taken photo is
        // not uploaded; with both photos the front goes first and onSuccessAvatar chains the rest.
        if(TextUtils.isEmpty(mFrontPath) || TextUtils.isEmpty(mReservePath)){
            userName = etName.getText().toString();
            Map<String, Object> map = new HashMap<>();
            map.put("userName", userName);
            map.put("idCard", etIdCard.getText().toString());
            realAuthPresenter.uploadAuthInfo(map);
        }else{
            mFiles.clear();
            mFiles.add(FileUtil.getSaveFile(getBaseContext(), mFrontPath));
            mZLoadingDialog.show();
            // true marks the front upload, which onSuccessAvatar uses to decide the next step.
            realAuthPresenter.subAvatar(mFiles, true);
        }
    }

    @Override
    public void uploadAuthInfoSuccess(String obj) {
        // Reached from both submit paths; in the name-only path the dialog was never shown, so
        // dismissing it does nothing visible.
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        // Saved so the next onCreate can prefill the name field.
        PreferencesUtil.getInstance().saveParam("userName", etName.getText().toString());
        llFinishAuth.setVisibility(View.VISIBLE);
        llNoAuth.setVisibility(View.GONE);
        tvAuthStatus.setText("实名认证审核中，请耐心等待");
        btnReset.setVisibility(View.GONE);
        ivAuthStatus.setImageResource(R.mipmap.ic_authing);
    }

    @Override
    public void getAuthInfoSuccess(AuthInfoBean obj) {
        // A null record means no submission exists, so the form is shown with an empty name.
        if (obj == null) {
            llNoAuth.setVisibility(View.VISIBLE);
            llFinishAuth.setVisibility(View.GONE);
            etName.setText("");
            return;
        }
        // Status 1 is pending, 2 approved and 3 rejected; any other value leaves the views as they
        // were.
        if (obj.getAuditStatus() == 1) {//审核中
            llFinishAuth.setVisibility(View.VISIBLE);
            llNoAuth.setVisibility(View.GONE);
            tvAuthStatus.setText("实名认证审核中，请耐心等待");
            btnReset.setVisibility(View.GONE);
            ivAuthStatus.setImageResource(R.mipmap.ic_authing);
        } else if (obj.getAuditStatus() == 2) {//审核成功
            llFinishAuth.setVisibility(View.VISIBLE);
            llNoAuth.setVisibility(View.GONE);
            tvAuthStatus.setText("实名认证审核成功");
            btnReset.setVisibility(View.GONE);
            ivAuthStatus.setImageResource(R.mipmap.ic_auth_success);
            rlName.setVisibility(View.VISIBLE);
            rlIdCard.setVisibility(View.VISIBLE);
            tvName.setText(obj.getUserName());
            // Keeps the first character and everything from index 17. An 18-character number
            // "1xxxxxxxxxxxxxxxx9" shows as "1****************9". A shorter number shows only its
            // first character and the stars; a missing one shows nothing.
            String idCard = obj.getIdCard();
            if (idCard != null && idCard.length() >= 17) {
                tvIdCardNum.setText(idCard.substring(0, 1).concat("****************").concat(idCard.substring(17)));
            } else {
                tvIdCardNum.setText(TextUtils.isEmpty(idCard) ? "" : idCard.substring(0, 1).concat("****************"));
            }
            llStatus.setBackgroundResource(R.color.blue);
            tvAuthStatus.setTextColor(getResources().getColor(R.color.white));
        } else if (obj.getAuditStatus() == 3) {//审核失败
            // A rejection shows the status panel with the reset button, whose click shows the form
            // again.
            llNoAuth.setVisibility(View.GONE);
            llFinishAuth.setVisibility(View.VISIBLE);
            tvAuthStatus.setText("实名认证审核失败，请重新提交");
            ivAuthStatus.setImageResource(R.mipmap.ic_auth_fail);
            rlName.setVisibility(View.GONE);
            btnReset.setVisibility(View.VISIBLE);
            tvName.setText(obj.getUserName());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Dismisses the dialog if it was shown and reports a generic upload failure with a toast.
        if (mZLoadingDialog != null) {
            mZLoadingDialog.dismiss();
        }
        ToastUtil.getInstance()._short(this, "上传失败请重试");
    }

    // 正面照上传成功后接着上传反面照，反面照上传成功后提交认证信息
    @Override
    public void onSuccessAvatar(String obj, boolean isFacadePhoto) {
        // Each stored URL is the response string appended to a fixed storage prefix; the back
        // upload is sent with false so its callback takes the else branch.
        if (isFacadePhoto) {
            facadeImage = "https://api.shipmap.example/storage/storage/" + obj;
            mFiles.clear();
            mFiles.add(FileUtil.getSaveFile(getBaseContext(), mReservePath));
            realAuthPresenter.subAvatar(mFiles, false);
        } else {
            negativeImage = "https://api.shipmap.example/storage/storage/" + obj;
            // Name and number are read from the fields only now, so edits made while the photos
            // upload are what gets sent.
            userName = etName.getText().toString();
            Map<String, Object> map = new HashMap<>();
            map.put("userName", userName);
            map.put("idCard", etIdCard.getText().toString());
            map.put("facadeImage", facadeImage);
            map.put("negativeImage", negativeImage);
            realAuthPresenter.uploadAuthInfo(map);
        }
    }

    /**
     * Offers capture at index 0 or document pick at index 1 through TakePhoto; results arrive in
     * takeSuccess, takeFail or takeCancel.
     */
    private void showActionSheetPhoto() {
        menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "从相册中选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0://拍照
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                    case 1://从相册中选择
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    private Uri getImageCropUri() {
        // Builds a timestamped .jpg under a shipmap folder in external storage, creating the
        // folder first if it is absent.
        File file = new File(Environment.getExternalStorageDirectory(), "/shipmap/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Stores the full original path in the front or back field chosen by isFront and previews
        // it in the matching image view.
        Log.w("takeSuccess", result.getImage().getOriginalPath());
        mFiles.clear();
        mFiles.add(new File(result.getImage().getOriginalPath()));
        if (isFront) {
            mFrontPath = result.getImage().getOriginalPath();
        } else {
            mReservePath = result.getImage().getOriginalPath();
        }
        Glide.with(this).load(result.getImage().getOriginalPath()).into(isFront ? ivIdcardFront : imgIdcardReserve);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.w("takeFail", "" + msg);
    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // On WAIT the parameter is kept so the TakePhoto call can resume once the user answers the
        // permission request.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消拍照时，若照片文件不存在则清除对应路径
        if (requestCode == REQUEST_CODE_CAMERA && resultCode != RESULT_OK) {
            // isFront picks which side to check; a cancelled back capture with no file on disk
            // sets mReservePath to null, so submit treats that side as missing.
            String name = isFront ? mFrontPath : mReservePath;
            if (!FileUtil.getSaveFile(getApplicationContext(), name).exists()) {
                if (isFront) {
                    mFrontPath = null;
                } else {
                    mReservePath = null;
                }
            }
        }
        // 拍照返回后识别身份证
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                // Rebuilt from the stored name rather than taken from data, so it matches the
                // outputFilePath given to the camera.
                String filePath = FileUtil.getSaveFile(getApplicationContext(), isFront ? mFrontPath : mReservePath).getAbsolutePath();
                // OCR runs only for the two known content types, but the preview below is loaded
                // either way.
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
    }

    private void recIDCard(String idCardSide, String filePath) {
        // Sends the photo to the OCR SDK with direction detection and quality 20; a recognized
        // number or name overwrites its field, and a value that is absent leaves its field
        // untouched.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 较大的图像经过压缩可以提供请求速度并减少网络流量
        param.setImageQuality(20);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result shows the same failure toast as onError.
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
