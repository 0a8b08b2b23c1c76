/*
 * Runs the membership verification form, where a user applies either as a ship owner/agent or as a
 * cargo owner/agent. The form's mode and the `type` field are set by the picker or by profile data
 * the presenter loads when the launching intent's status is "5" or "6". Each photo row opens an
 * action sheet that drives TakePhoto. The chosen image is compressed and uploaded through the
 * presenter with an `imgType` code, and the returned path is kept as a URL. Submitting checks the
 * visible fields, fills `mMap` for the current mode and calls `subShip` or `subCargo`. TakePhoto
 * needs the activity's lifecycle, saved state, result and permission callbacks passed on to it.
 */
package com.hh.shipmap.vip;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.CargoBean;
import com.hh.shipmap.bean.MemShipBean;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.ui.vip.net.IVipContract;
import com.hh.shipmap.ui.vip.net.VipPresenter;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class VipActivity extends BaseActivity implements IVipContract.IVipView, InvokeListener, TakePhoto.TakeResultListener {

    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_vip_type)
    TextView mTvVipType;
    @BindView(R.id.ll_vip_type)
    LinearLayout mLlVipType;
    @BindView(R.id.et_vip_name)
    EditText mEtVipName;
    @BindView(R.id.et_vip_ship_no)
    EditText mEtVipShipNo;
    @BindView(R.id.tv_sub_vip)
    TextView mTvSubVip;
    @BindView(R.id.tv_vip_name_l)
    TextView mTvVipNameL;
    @BindView(R.id.tv_vip_no_l)
    TextView mTvVipNoL;
    @BindView(R.id.ll_license)
    LinearLayout mLlLicense;
    @BindView(R.id.ll_certificate)
    LinearLayout mLlCertificate;
    @BindView(R.id.tv_vip_ship_certifacate)
    TextView mTvVipShipCertifacate;
    @BindView(R.id.tv_vip_ship_insurance_l)
    TextView mTvVipShipInsuranceL;
    @BindView(R.id.tv_vip_ship_insurance)
    TextView mTvVipShipInsurance;
    @BindView(R.id.ll_insurance)
    LinearLayout mLlInsurance;
    @BindView(R.id.et_vip_license_no)
    EditText mEtVipLicenseNo;
    private SinglePicker mSinglePicker;//单项选择器
    private IVipContract.IVipPresenter mPresenter;
    private Map<String, Object> mMap;
    /**
     * Form mode: 3 is ship owner/agent, the default, and 2 is cargo owner/agent; submission reads
     * it to choose which fields to validate and send.
     */
    private int type = 3;
    private ActionSheet menuView;
    private TakePhoto takePhoto;
    private List<File> mFiles;
    /**
     * Upload target code: 1 is certificate, 2 is ship insurance, 3 is business license;
     * onSuccessAvatar switches on the same three codes.
     */
    int imgType;//传图类型
    private CompressConfig compressConfig;
    /**
     * Held only while a permission request is pending, so onRequestPermissionsResult can resume
     * the TakePhoto call that asked for it.
     */
    private InvokeParam invokeParam;
    private CropOptions cropOptions;
    private Uri imageUri;
    /**
     * An empty string means no image has been uploaded for this slot; submission then leaves the
     * key out of the request map.
     */
    private String mCertificateImg = "";
    private String mInsuranceImg = "";
    private String mBusinessLicenseImg = "";
    private ZLoadingDialog mZLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        mTvTitle.setText("会员认证");
        mZLoadingDialog = new ZLoadingDialog(this);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("上传中...");
        mPresenter = new VipPresenter(this);
        // Status "5" loads the ship profile and "6" loads the cargo profile to prefill the form; a
        // missing or other value keeps the default ship form.
        String status = getIntent().getStringExtra("status");
        if (status != null) {
            switch (status) {
                case "5":
                    //船主信息
                    mPresenter.getVipShipInfo();
                    break;
                case "6":
                    //货主信息
                    mPresenter.getVipCargoInfo();
                    break;
            }
        }
        mMap = new ArrayMap<>();
        mSinglePicker = new SinglePicker(this, getResources().getStringArray(R.array.vip_list));
        mSinglePicker.setSelectedItem(0);
        mSinglePicker.setSelectedIndex(0);
        mSinglePicker.setCanceledOnTouchOutside(true);
        mSinglePicker.setCycleDisable(true);
        mSinglePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                mTvVipType.setText(item);
                // Matches on the picked text itself, so these labels must equal the entries of the
                // vip_list array exactly; an entry matching neither case changes the shown type
                // text but leaves `type` and the layout as they were.
                switch (item) {
                    case "货主/货代":
                        // Cargo mode reuses the name and number inputs for owner and company name,
                        // shows the license number row and hides the certificate row. It also
                        // relabels the insurance row as the business license row, and
                        // onViewClicked reads that label to choose the upload code. Only the texts
                        // are reset; stored image URLs are kept.
                        type = 2;
                        mEtVipName.setHint("请输入货主名称");
                        mEtVipShipNo.setHint("请输入公司名称");
                        mTvVipNameL.setText("货主名称");
                        mTvVipNoL.setText("公司名称");
                        mLlLicense.setVisibility(View.VISIBLE);
                        mLlCertificate.setVisibility(View.GONE);
                        mTvVipShipInsuranceL.setText("公司营业执照");
                        mTvVipShipInsurance.setText("点击上传照片");
                        mTvVipShipCertifacate.setText("点击上传照片");
                        break;
                    case "船东/船代":
                        type = 3;
                        mEtVipName.setHint("请输入船舶名称");
                        mEtVipShipNo.setHint("请输入船舶登记号");
                        mTvVipNameL.setText("船舶名称");
                        mTvVipNoL.setText("船舶登记号");
                        mLlLicense.setVisibility(View.GONE);
                        mLlCertificate.setVisibility(View.VISIBLE);
                        mTvVipShipCertifacate.setText("点击上传照片");
                        mTvVipShipInsurance.setText("点击上传照片");
                        mTvVipShipInsuranceL.setText("船舶保险");
                        break;
                }
            }
        });
        mFiles = new ArrayList<>();
        // The instance has to exist before the lifecycle calls below, and its onCreate receives
        // the saved state so an in-progress capture can be restored.
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);
        // Limits each upload to 50 * 1024 = 51200 bytes and 800 pixels; compression is turned on
        // for every pick, so takeSuccess normally gets a compressed path.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024).setMaxPixel(800).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    /**
     * Creates the instance lazily and wraps it in the library's invocation proxy, so each
     * TakePhoto call first passes through invoke() for a permission check.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets TakePhoto keep its pending pick state when the activity is recreated.
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results come back here and must reach TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds a fresh timestamp-named JPEG path under a shipmap folder in external storage and
     * creates the folder if needed; for example, a time of 123456 ms gives shipmap/123456.jpg. The
     * camera writes the capture to this location.
     */
    private Uri getImageCropUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/shipmap/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * Builds a new sheet on every call. Item 0 captures into `imageUri`, so callers must set that
     * field first, and item 1 opens the document picker.
     */
    private void showActionSheetPhoto() {
        menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "从相册中选择");
        // 添加选项点击事件
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        //拍照
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                    case 1:
                        //相册图片
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        // 设置是否可以在外部触摸取消
        menuView.setCancelableOnTouchMenuOutside(true);
        // 显示
        menuView.showMenu();
    }


    @Override
    public void onSuccess(String msg) {
        // Called when a submission succeeds; it shows the server message and closes the screen.
        showToast(msg);
        finish();
    }

    @Override
    public void onAddShipFailed(String msg) {

    }

    /**
     * Prefills the ship form from the loaded profile. It clears all three image URLs, so a later
     * submission only carries images uploaded after this load.
     */
    @Override
    public void onSuccess(MemShipBean bean) {
        type = 3;
        mTvVipType.setText("船主/船代");
        mEtVipName.setText(bean.getShipName());
        mEtVipShipNo.setText(bean.getCbdjh());
        mTvVipNameL.setText("船舶名称");
        mTvVipNoL.setText("船舶登记号");
        mTvVipShipInsuranceL.setText("船舶保险");
        mLlLicense.setVisibility(View.GONE);
        mLlCertificate.setVisibility(View.VISIBLE);
        mTvVipShipCertifacate.setText("点击上传照片");
        mTvVipShipInsurance.setText("点击上传照片");
        mCertificateImg = "";
        mInsuranceImg = "";
        mBusinessLicenseImg = "";
    }

    /**
     * Prefills the cargo form, including the license number, and likewise clears the image URLs
     * and resets the upload labels.
     */
    @Override
    public void onSuccess(CargoBean bean) {
        type = 2;
        mTvVipType.setText("货主/货代");
        mEtVipName.setText(bean.getName());
        mEtVipShipNo.setText(bean.getCompanyName());
        mTvVipNameL.setText("货主名称");
        mTvVipNoL.setText("公司名称");
        mLlLicense.setVisibility(View.VISIBLE);
        mLlCertificate.setVisibility(View.GONE);
        mEtVipLicenseNo.setText(bean.getBusinessLicenseNumber());
        mTvVipShipInsuranceL.setText("公司营业执照");
        mTvVipShipInsurance.setText("点击上传照片");
        mTvVipShipCertifacate.setText("点击上传照片");
        mCertificateImg = "";
        mInsuranceImg = "";
        mBusinessLicenseImg = "";
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onSuccessAvatar(String path, int type) {
        mZLoadingDialog.dismiss();
        showToast("上传成功");
        switch (type) {
            case 1:
                mCertificateImg = "https://api.vessel.example/storage/storage/" + path;
                mTvVipShipCertifacate.setText("已上传");
                break;
            case 2:
                mInsuranceImg = "https://api.vessel.example/storage/storage/" + path;
                mTvVipShipInsurance.setText("已上传");
                break;
            case 3:
                mBusinessLicenseImg = "https://api.vessel.example/storage/storage/" + path;
                mTvVipShipInsurance.setText("已上传");
                break;
        }
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.w("PersonalActivity", result.getImage().getOriginalPath());
        // The list is cleared so that each upload sends exactly one file, the latest pick.
        mFiles.clear();
        String compressPath = result.getImage().getCompressPath();
        // Uses the compressed file when the library produced one, and the original path when the
        // compress path is empty.
        mFiles.add(new File(TextUtils.isEmpty(compressPath) ? result.getImage().getOriginalPath() : compressPath));
        mPresenter.subAvatar(mFiles, imgType);
        // The dialog is shown after the upload call and is dismissed in onSuccessAvatar.
        mZLoadingDialog.show();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.w("take", "result:" + result);
        Log.w("take", msg);
        showToast(msg);
    }

    @Override
    public void takeCancel() {

    }


    @OnClick({R.id.back_title, R.id.tv_sub_vip, R.id.ll_vip_type, R.id.ll_certificate, R.id.ll_insurance, R.id.tv_right_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right_title:
                break;
            case R.id.back_title:
                finish();
                break;
            case R.id.ll_vip_type:
                //会员类型选择
                mSinglePicker.show();
                break;
            case R.id.tv_sub_vip:
                //申请认证
                switch (type) {
                    case 2:
                        mMap.clear();
                        //货主/货代认证
                        if (TextUtils.isEmpty(mEtVipName.getText().toString().trim())) {
                            showToast("请输入货主名称");
                            return;
                        }
                        if (TextUtils.isEmpty(mEtVipShipNo.getText().toString().trim())) {
                            showToast("请输入公司名称");
                            return;
                        }
                        if (TextUtils.isEmpty(mEtVipLicenseNo.getText().toString().trim())) {
                            showToast("请输入营业执照号");
                            return;
                        }
                        mMap.put("name", mEtVipName.getText().toString().trim());
                        mMap.put("companyName", mEtVipShipNo.getText().toString().trim());
                        mMap.put("businessLicenseNumber", mEtVipLicenseNo.getText().toString().trim());
                        // Adds the image only after an upload has replaced the initial empty
                        // value; otherwise the request goes without it.
                        if (mBusinessLicenseImg != "") {
                            mMap.put("businessLicenseImg", mBusinessLicenseImg);
                        }
                        mPresenter.subCargo(mMap);
                        break;
                    case 3:
                        mMap.clear();
                        //船东/船代认证
                        if (TextUtils.isEmpty(mEtVipName.getText().toString().trim())) {
                            showToast("请输入船舶名称");
                            return;
                        }
                        if (TextUtils.isEmpty(mEtVipShipNo.getText().toString().trim())) {
                            showToast("请输入船舶登记号");
                            return;
                        }
                        mMap.put("shipName", mEtVipName.getText().toString().trim());
                        mMap.put("cbdjh", mEtVipShipNo.getText().toString().trim());
                        // Certificate and insurance images are optional for the ship request; each
                        // is added only when its upload has finished.
                        if (mCertificateImg != "") {
                            mMap.put("certificateImg", mCertificateImg);
                        }
                        if (mInsuranceImg != "") {
                            mMap.put("insuranceImg", mInsuranceImg);
                        }
                        mPresenter.subShip(mMap);
                        break;
                }
                break;
            case R.id.ll_certificate:
                //上传证书
                imageUri = getImageCropUri();
                // The theme is set before the sheet is built so that the sheet picks up its style.
                setTheme(R.style.ActionSheetStyle);
                showActionSheetPhoto();
                // The code is assigned after the sheet appears but before the user picks, since
                // takeSuccess only runs once the pick completes.
                imgType = 1;
                break;
            case R.id.ll_insurance:
                //上传保险
                switch (mTvVipShipInsuranceL.getText().toString()) {
                    case "船舶保险":
                        imgType = 2;
                        break;
                    case "公司营业执照":
                        imgType = 3;
                        break;
                }
                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);
                showActionSheetPhoto();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the system grant result into TakePhoto's permission type, then resumes the stored
        // call if it was granted.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The proxy calls this before each TakePhoto method. WAIT means a runtime permission
        // request is under way, so the parameters are kept until onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
