/*
 * Lets a user enter details for a ship certification and then submit them. The form works in
 * either ship-owner mode (type 3) or cargo-owner mode (type 2), and the intent's status extra can
 * ask the presenter to load existing ship or cargo data, whose callbacks switch the form to the
 * matching mode. A tap on an upload row records imgType and opens a camera/album sheet. TakePhoto
 * returns the image to takeSuccess, which hands a single file to the presenter for upload, and
 * onSuccessAvatar then stores the resulting image URL for that slot. On submit, the code checks
 * the fields for the current type, puts them in mMap and sends them through subCargo or subShip.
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

public class VipAddActivity extends BaseActivity implements IVipContract.IVipView, InvokeListener,
        TakePhoto.TakeResultListener {

    //状态
    private int type = 3;
    //船证上传图片
    private String mCertificateImg = "";
    //保险上传图片
    private String mInsuranceImg = "";
    //营业执照
    private String mBusinessLicenseImg = "";

    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_vip_type)
    TextView mTvVipType;
    @BindView(R.id.ll_vip_type)
    LinearLayout mLlVipType;
    @BindView(R.id.et_vip_name)
    EditText mEtVipName;
    @BindView(R.id.et_vip_ship_no)
    EditText mEtVipShipNo;
    @BindView(R.id.tv_vip_ship_certifacate)
    TextView mTvVipShipCertifacate;
    @BindView(R.id.ll_certificate)
    LinearLayout mLlCertificate;
    @BindView(R.id.et_vip_license_no)
    EditText mEtVipLicenseNo;
    @BindView(R.id.ll_license)
    LinearLayout mLlLicense;
    @BindView(R.id.tv_vip_ship_insurance)
    TextView mTvVipShipInsurance;
    @BindView(R.id.ll_insurance)
    LinearLayout mLlInsurance;
    @BindView(R.id.tv_sub_vip)
    TextView mTvSubVip;
    @BindView(R.id.tv_vip_name_l)
    TextView mTvVipNameL;
    @BindView(R.id.tv_vip_no_l)
    TextView mTvVipNoL;
    @BindView(R.id.tv_vip_ship_insurance_l)
    TextView mTvVipShipInsuranceL;
    private IVipContract.IVipPresenter mPresenter;
    //拍照模块
    private TakePhoto takePhoto;
    /**
     * Stores the photo call that is waiting for a permission answer, so onRequestPermissionsResult
     * can resume it.
     */
    private InvokeParam invokeParam;
    private ZLoadingDialog zLoadingDialog;
    private ActionSheet menuView;
    /**
     * The capture target file is chosen on each tap on an upload row, before the sheet opens,
     * because picking the camera item writes to this URI.
     */
    private Uri imageUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private List<File> mFiles;
    private Map<String, Object> mMap;
    /**
     * Image slot for the next upload: 1 is the ship certificate, 2 the ship insurance and 3 the
     * business license. Its value is passed on to subAvatar.
     */
    int imgType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        mTvTitle.setText("船舶认证");
        mPresenter = new VipPresenter(this);
        // For status "5" the ship data is loaded, and for "6" the cargo data. For a null or any
        // other status nothing is loaded, and the form stays in the default ship mode with type 3.
        String status = getIntent().getStringExtra("status");
        if (status != null)
            switch (status) {
                case "5":
                    mPresenter.getVipShipInfo();
                    break;
                case "6":
                    mPresenter.getVipCargoInfo();
                    break;
            }

        mMap = new ArrayMap<>();
        mFiles = new ArrayList<>();
        takePhoto = getTakePhoto();
        // The saved state is passed to TakePhoto so a capture that was in progress survives when
        // the activity is recreated.
        takePhoto.onCreate(savedInstanceState);
        //图片尺寸和大小
        compressConfig = new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        // Compression uses 50 * 1024 = 51200 as the size limit and 800 as the pixel limit. With it
        // enabled, takeSuccess can receive a compressed path.
        takePhoto.onEnableCompress(compressConfig, true);
        zLoadingDialog = new ZLoadingDialog(this);
        zLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("正在获取数据...");


    }

    private TakePhoto getTakePhoto() {
        // Created lazily and then reused. The proxy lets this activity's invoke check permissions
        // before each TakePhoto call runs.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both overloads pass the state on to TakePhoto, which is the counterpart of the
        // takePhoto.onCreate call in onCreate.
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
        //设置将拍照或者从相册中选择的照片返回，可以直接上传
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 图片Uri与图像裁剪
     */
    private Uri getImageCropUri() {
        // Each call gives a new file named by the current time, so a tap at millis 12345 writes to
        // shipmap/12345.jpg under external storage.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/shipmap/" + System.currentTimeMillis() + ".jpg");
        // The folder is created first because the camera cannot write into a folder that does not
        // exist.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private void showActionSheetPhoto() {
        menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "从相册中选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // Position 0 shoots into imageUri and position 1 picks from documents. The cancel
                // button runs neither case.
                switch (itemPosition) {
                    case 0:
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                    case 1:
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }


    @Override
    public void onSuccess(String msg) {
        showToast(msg);
        // Any success that only returns a message is taken as a finished submission, so the screen
        // closes.
        finish();
    }

    @Override
    public void onSuccess(MemShipBean bean) {
        // Switches to ship mode: the license row is hidden and the certificate row is shown. All
        // three image URLs are reset, so the new upload state starts empty and matches the label
        // text that says no photo is uploaded yet.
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

    @Override
    public void onSuccess(CargoBean bean) {
        // Switches to cargo mode: the second text field holds the company name and the insurance
        // row is relabelled as the business license row. That label later makes onViewClicked
        // choose imgType 3.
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
    public void onAddShipFailed(String errMsg) {

    }

    @Override
    public void onSuccessAvatar(String path, int type) {
        showToast("上传成功");
        switch (type) {
            case 1:
                mCertificateImg = "https://api.vessel-service.example/storage/storage/" + path;
                mTvVipShipCertifacate.setText("已上传");
                break;
            case 2:
                mInsuranceImg = "https://api.vessel-service.example/storage/storage/" + path;
                mTvVipShipInsurance.setText("已上传");
                break;
            case 3:
                mBusinessLicenseImg = "https://api.vessel-service.example/storage/storage/" + path;
                // The business license shares its row and status text with the insurance, because
                // in cargo mode that row is relabelled.
                mTvVipShipInsurance.setText("已上传");
                break;
        }
    }

    @OnClick({R.id.back_title, R.id.ll_certificate, R.id.ll_insurance, R.id.tv_sub_vip, R.id.ll_vip_type,R.id.ll_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.ll_certificate:
                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);
                showActionSheetPhoto();
                // imgType is set after the sheet opens, but this still comes before takeSuccess,
                // because the photo result arrives later.
                imgType = 1;
                break;
            case R.id.ll_insurance:
                // The slot is picked from the row's current label, which the two onSuccess
                // overloads set. If the label matches neither case, the imgType from the previous
                // tap stays.
                switch (mTvVipShipInsuranceL.getText().toString()){
                    case "公司营业执照":
                        imgType = 3;
                        break;
                    case "船舶保险":
                        imgType = 2;
                        break;
                }
                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);
                showActionSheetPhoto();

                break;
            case R.id.tv_sub_vip:
                switch (type) {
                    case 2:
                        // The map is cleared on every attempt, because a failed check may return
                        // early and leave part of the entries in it.
                        mMap.clear();
                        if (TextUtils.isEmpty(mEtVipName.getText().toString().trim())){
                            showToast("请输入货主名称");
                            return;
                        }
                        if (TextUtils.isEmpty(mEtVipShipNo.getText().toString().trim())){
                            showToast("请输入公司名称");
                            return;
                        }
                        if (TextUtils.isEmpty(mEtVipLicenseNo.getText().toString().trim())){
                            showToast("请输入营业执照号");
                            return;
                        }
                        mMap.put("name", mEtVipName.getText().toString().trim());
                        mMap.put("companyName", mEtVipShipNo.getText().toString().trim());
                        mMap.put("businessLicenseNumber", mEtVipLicenseNo.getText().toString().trim());


                        // The image check comes after the text fields, so the user first sees a
                        // text error if both are missing.
                        if (mBusinessLicenseImg == "") {
                            showToast("请上传公司营业执照照片");
                            return;
                        }
                        mMap.put("businessLicenseImg", mBusinessLicenseImg);
                        mPresenter.subCargo(mMap);
                        break;
                    // Ship submission needs a name and a registration number and both images,
                    // which are checked in that order. The first item that is missing gets a toast
                    // and stops the submit.
                    case  3:
                        mMap.clear();
                        if (TextUtils.isEmpty(mEtVipName.getText().toString().trim())){
                            showToast("请输入船舶名称");
                            return;
                        }
                        if (TextUtils.isEmpty(mEtVipShipNo.getText().toString().trim())){
                            showToast("请输入船舶登记号");
                            return;
                        }

                        mMap.put("shipName", mEtVipName.getText().toString().trim());
                        mMap.put("cbdjh", mEtVipShipNo.getText().toString().trim());
                        if (mCertificateImg == "") {
                            showToast("请上传船舶登记证书照片");
                            return;
                        }
                        if (mInsuranceImg == "") {
                            showToast("请上传船舶保险照片");
                            return;
                        }
                        mMap.put("certificateImg", mCertificateImg);
                        mMap.put("insuranceImg", mInsuranceImg);
                        mPresenter.subShip(mMap);
                        break;
                }
                break;
        }

    }

    //拍照模块
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The local type holds the permission result and hides the form-mode field.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        // Passes the result together with the stored invokeParam, so the call that was waiting for
        // permission can go on or fail.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // invokeParam is kept only when the permission check must wait for the user, and in that
        // case onRequestPermissionsResult picks it up again.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.w("PersonalActivity",result.getImage().getOriginalPath());
        // The list is cleared first, so each upload sends exactly one file.
        mFiles.clear();
        String compressPath = result.getImage().getCompressPath();
        // The compressed file is used when present, and the original file when the compressed path
        // is empty.
        mFiles.add(new File(TextUtils.isEmpty(compressPath) ? result.getImage().getOriginalPath() : compressPath));
        mPresenter.subAvatar(mFiles,imgType);


    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.w("take","result:"+result);
        Log.w("take",msg);
        showToast(msg);

    }

    @Override
    public void takeCancel() {

    }
}
