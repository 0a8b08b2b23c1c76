/*
 * Collects a ship's name and identification number, plus optional certificate and insurance
 * photos, and submits them through the presenter to bind a ship. Tapping a photo row records which
 * slot the next picture fills, then opens an action sheet for camera or gallery. TakePhoto
 * delivers the compressed file to takeSuccess, which uploads it, and onSuccessAvatar stores the
 * returned path for that slot. The activity forwards its save-state, activity-result and
 * permission callbacks to TakePhoto, and each presenter callback dismisses the loading dialog
 * shown at submit.
 */
package com.hh.shipmap.vip;

import com.hh.shipmap.ui.vip.AddNewShipActivity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import androidx.appcompat.app.AlertDialog;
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

public class ShipAddActivity extends BaseActivity implements IVipContract.IVipView, InvokeListener, TakePhoto.TakeResultListener {

    @BindView(R.id.et_vip_ship_no)
    EditText mEtVipShipNo;//船舶识别号
    @BindView(R.id.tv_vip_no_l)
    TextView mTvVipNoL;//船舶识别号
    @BindView(R.id.tv_sub_vip)
    TextView mTvSubVip;
    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.ll_certificate)
    LinearLayout mLlCertificate;//船舶证
    @BindView(R.id.ll_insurance)
    LinearLayout mLlInsurance;//船舶保险
    @BindView(R.id.tv_vip_name_l)
    TextView mTvVipNameL;//船舶名称
    @BindView(R.id.et_vip_name)
    EditText mEtVipName;
    @BindView(R.id.tv_vip_ship_certifacate)
    TextView mTvVipShipCertifacate;//船舶证提示
    @BindView(R.id.tv_vip_ship_insurance_l)
    TextView mTvVipShipInsuranceL;//船舶保险
    @BindView(R.id.tv_vip_ship_insurance)
    TextView mTvVipShipInsurance;//船舶保险提示
    @BindView(R.id.tv_vip_type)
    TextView mTvVipType;
    @BindView(R.id.ll_vip_type)
    LinearLayout mLlVipType;
    @BindView(R.id.et_vip_license_no)
    EditText mEtVipLicenseNo;//营业执照号
    @BindView(R.id.ll_license)
    LinearLayout mLlLicense;//营业执照
    private IVipContract.IVipPresenter mPresenter;
    /**
     * Request parameters. The map is cleared and refilled on each submit, so values from an
     * earlier attempt do not carry over.
     */
    private Map<String, Object> mMap;
    private ZLoadingDialog zLoadingDialog;
    /**
     * Selects which form the submit button sends: 3 builds the ship request, 2 builds the
     * cargo-owner request.
     */
    private int type = 3;
    private Bundle mBundle;
    /**
     * Uploaded photo paths, filled by onSuccessAvatar. The ship form sends these as they are, even
     * when still empty.
     */
    private String mCertificateImg = "";//船舶证照片
    private String mInsuranceImg = "";//船舶保险照片
    private String mBusinessLicenseImg = "";//营业执照照片
    /**
     * Reused list that holds only the one file being uploaded.
     */
    private List<File> mFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        ButterKnife.bind(this);
        mTvTitle.setText("船舶绑定");
        mPresenter = new VipPresenter(this);
        mMap = new ArrayMap<>();
        mFiles = new ArrayList<>();
        // The saved state is kept so initTakePhoto can run again with it each time the action
        // sheet is used.
        mBundle = savedInstanceState;
        initTakePhoto(mBundle);
        zLoadingDialog = new ZLoadingDialog(this);
        // The dialog cannot be cancelled by tapping outside it. It stays up until a presenter
        // callback dismisses it.
        zLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("加载中...");
    }

    private TakePhoto takePhoto;

    /**
     * Creates the instance once, wrapped by TakePhotoInvocationHandler bound to this activity, so
     * TakePhoto calls first pass through invoke for permission checks.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * getTakePhoto returns the cached instance, but onCreate and compression are applied again on
     * every call. Output is capped at 500 × 1024 = 512,000 bytes and a maximum pixel size of 2000.
     */
    private void initTakePhoto(Bundle savedInstanceState) {
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);
        //设置压缩规则，最大500kb
        compressConfig = new CompressConfig.Builder().setMaxSize(500 * 1024).setMaxPixel(2000).create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state is forwarded so that TakePhoto's pending state is kept if the activity is
        // recreated.
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistableState) {
        super.onSaveInstanceState(outState, outPersistableState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results arrive here and are passed on; TakePhoto then answers through
        // takeSuccess, takeFail or takeCancel.
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Held while a permission request is pending, so onRequestPermissionsResult can resume the
     * original call.
     */
    private InvokeParam invokeParam;

    /**
     * Target file for a camera capture, created fresh before each action sheet is shown.
     */
    private Uri imageUri;
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    private ActionSheet menuView;

    private Uri getImageCropUri() {
        // Each call names a new file after the current time in milliseconds, such as
        // shipmap/<millis>.jpg on external storage, and creates the folder if it is missing.
        File file = new File(Environment.getExternalStorageDirectory(), "/shipmap/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private void showActionSheetPhoto() {
        menuView = new ActionSheet(this);//创建
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "从相册中选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // Item 0 captures with the camera into imageUri; item 1 picks an existing image
                // from documents. Both re-run initTakePhoto first.
                switch (itemPosition) {
                    case 0:
                        initTakePhoto(mBundle);
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                    case 1:
                        initTakePhoto(mBundle);
                        takePhoto.onPickFromDocuments();
                        break;
                    default:
                        break;
                }
            }
        });

        menuView.setCancelableOnTouchMenuOutside(true);//点击外面的灰色背景时，ActionSheet消失
        menuView.showMenu();//显示ActionSheet
    }

    @Override
    public void onSuccess(String msg) {
        if (zLoadingDialog != null) {
            zLoadingDialog.dismiss();
        }
        showToast(msg);
        // A successful submission shows the message and closes the screen.
        finish();
    }

    @Override
    public void onSuccess(CargoBean beans) {

    }

    @Override
    public void onSuccess(MemShipBean beans) {

    }

    @Override
    public void onFailed(String msg) {
        if (zLoadingDialog != null) {
            zLoadingDialog.dismiss();
        }
        showToast(msg);
    }

    @Override
    public void onAddShipFailed(String msg) {
        if (zLoadingDialog != null) {
            zLoadingDialog.dismiss();
        }
        showFailedDialog();
    }

    private void showFailedDialog() {
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);//创建dialog构造器
        View mView = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);//获取dialog布局
        mBuilder.setView(mView);//将自定义布局设置到dialog
        final AlertDialog dialog = mBuilder.create();
        // The buttons are found in the inflated layout view, not in the dialog, and their
        // listeners are set after the dialog is shown.
        dialog.show();
        TextView cancel = mView.findViewById(R.id.tv_cancel);
        TextView define = mView.findViewById(R.id.tv_define);
        TextView tv_content = mView.findViewById(R.id.tv_content);
        define.setText("确定");
        tv_content.setText("绑定失败！是否手动添加船舶信息？");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Confirming replaces this screen with the manual-entry screen.
                Intent intent = new Intent(ShipAddActivity.this, AddNewShipActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onSuccessAvatar(String imgUrl, int tag) {
        showToast("上传成功");
        switch (tag) {
            case 1:
                mCertificateImg = "https://api.cargo-service.example/storage/storage/" + imgUrl;
                mTvVipShipCertifacate.setText("已上传");
                break;
            case 2:
                mInsuranceImg = "https://api.cargo-service.example/storage/storage/" + imgUrl;
                mTvVipShipInsurance.setText("已上传");
                break;
            case 3:
                mBusinessLicenseImg = "https://api.cargo-service.example/storage/storage/" + imgUrl;
                mTvVipShipInsurance.setText("已上传");
                break;
            default:
                break;
        }

    }

    /**
     * Photo slot for the next upload. It is set when a photo row is tapped, read in takeSuccess,
     * and is 0 until the first tap.
     */
    int imgType;

    @OnClick({R.id.back_title, R.id.tv_sub_vip, R.id.ll_certificate, R.id.ll_insurance, R.id.ll_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.tv_sub_vip:
                switch (type) {
                    case 2:
                        mMap.clear();
                        // Fields are checked in order, and the first empty one stops the submit
                        // with its own toast. The license photo is checked last, after the text
                        // values are already in the map.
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
                        if (mBusinessLicenseImg == "") {
                            showToast("请上传公司营业执照照片");
                            return;
                        }
                        mMap.put("businessLicenseImg", mBusinessLicenseImg);
                        mPresenter.subCargo(mMap);
                        break;
                    case 3:
                        mMap.clear();
                        // Name and identifier are required. The photo paths are optional and go
                        // into the map even if empty.
                        if (TextUtils.isEmpty(mEtVipName.getText().toString().trim())) {
                            showToast("请输入船舶名称");
                            return;
                        }
                        if (TextUtils.isEmpty(mEtVipShipNo.getText().toString().trim())) {
                            showToast("请输入船舶识别号");
                            return;
                        }
                        mMap.put("shipName", mEtVipName.getText().toString().trim());
                        mMap.put("shipIdentifier", mEtVipShipNo.getText().toString().trim());
                        mMap.put("shipCertificateImg", mCertificateImg);
                        mMap.put("shipInsuranceImg", mInsuranceImg);
                        // The loading dialog is shown only for the ship form; onSuccess, onFailed
                        // and onAddShipFailed dismiss it.
                        if (zLoadingDialog != null) {
                            zLoadingDialog.show();
                        }

                        mPresenter.subShip(mMap);
                        break;
                }
                break;
            case R.id.ll_certificate:
                // A fresh capture file is made for each tap. imgType is set after the sheet opens,
                // but the sheet acts only on a later tap, so the value is in place before
                // takeSuccess runs.
                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);//设置主题样式在showMenu时生效
                showActionSheetPhoto();
                imgType = 1;
                break;
            case R.id.ll_insurance:
                // The slot follows the row's current label: the ship-insurance label picks 2 and
                // the company-license label picks 3. Any other label leaves imgType as it was
                // after the previous tap.
                switch (mTvVipShipInsuranceL.getText().toString()) {
                    case "船舶保险":
                        imgType = 2;
                        break;
                    case "公司营业执照":
                        imgType = 3;
                        break;
                    default:
                        break;
                }

                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);//设置主题样式在showMenu时生效
                showActionSheetPhoto();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The library turns the raw grant results into a permission type, then resumes or drops
        // the saved invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Runs before each TakePhoto action through the proxy. WAIT means a permission prompt is
        // pending, so the parameters are saved for when the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeSuccess(TResult result) {
        // Logs the compressed size in thousands of bytes; a 512,000-byte file prints 512K.
        Log.w("PersonalActivity", (new File(result.getImage().getCompressPath()).length()) / 1000 + "K");
        mFiles.clear();
        // Only the newest picture is sent. Clearing first keeps an earlier file from being
        // uploaded again.
        mFiles.add(new File(result.getImage().getCompressPath()));
        mPresenter.subAvatar(mFiles, imgType);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.w("take", "result:" + result);
        Log.w("take", msg);
        // A failed capture or pick shows the library's message, and nothing is uploaded.
        showToast(msg);
    }
}
