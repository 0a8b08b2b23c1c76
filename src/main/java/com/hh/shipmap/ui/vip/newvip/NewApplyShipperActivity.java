/*
 * Collects a ship owner or agent certification in one of two forms: personal ship details (auth
 * type 2) or a business license (auth type 1). onCreate binds the views, creates the presenter and
 * then lets getData apply the launch intent, which can force the license form or prefill and lock
 * a saved record. Tapping an image slot records the slot in selectImgType and opens an action
 * sheet; the camera or gallery result reaches onActivityResult, is uploaded through subAvatar, and
 * onSuccessAvatar stores the returned address in that slot's path field. Submitting validates the
 * visible form and sends a parameter map through subShipAuth or subPromote. The presenter reports
 * back through onSuccess, which closes the screen, or getShipDataFailed, which opens a help
 * dialog.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.bean.ShipOwnerBean;
import com.hh.shipmap.boatpay.util.DisplayUtil;
import com.hh.shipmap.ui.vip.AddNewShipActivity;
import com.hh.shipmap.ui.vip.net.IShipOwnerContract;
import com.hh.shipmap.ui.vip.net.ShipOwnerPresenter;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.GlideRoundTransform;
import com.hh.shipmap.util.PhotoManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 船东/船代认证
 */
public class NewApplyShipperActivity extends BaseActivity implements IShipOwnerContract.IShipOwnerView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_ship_credential)
    ImageView ivShipCredential;
    @BindView(R.id.btn_sub)
    Button btnSub;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.et_ship_name)
    EditText etShipName;
    @BindView(R.id.et_ship_num)
    EditText etShipNum;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_personal_auth)
    LinearLayout llPersonalAuth;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.et_enterprise_num)
    EditText etEnterpriseNum;
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.ll_enterprise_auth)
    LinearLayout llEnterpriseAuth;
    @BindView(R.id.iv_ship_insurance)
    ImageView ivShipInsurance;
    @BindView(R.id.iv_ship_credential2)
    ImageView ivShipCredential2;
    @BindView(R.id.iv_open_carma3)
    ImageView ivOpenCarma3;
    /**
     * Created in onCreate with this activity as both context and view, so its uploads and
     * submissions report back through the IShipOwnerView callbacks below.
     */
    private ShipOwnerPresenter mShipperPresenter;
    /**
     * Reused for every upload: it is cleared and refilled with exactly one file before each
     * subAvatar call.
     */
    private List<File> mFiles;
    private SinglePicker mSinglePicker;
    @BindView(R.id.tv_failed_reason)
    TextView tvFailedReason;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_memship_auth_type)
    TextView tvMemshipAuthType;
    @BindView(R.id.ll_memship_way)
    LinearLayout llMemshipWay;
    @BindView(R.id.ll_bottom_bg)
    LinearLayout llBottomBg;
    /**
     * Starts at 2 (personal), and may then be changed by the intent flag, by a saved record or by
     * the picker. onClick reads it to pick the submit path, and setViewByType reads it to pick the
     * visible form.
     */
    private int mAuthType = 2;//认证类型 1.营业执照 2.个人船户信息
    private int authStatus; // 审核状态
    /**
     * Set by onClick before the sheet opens and read later by getPath, toPreImage,
     * onActivityResult and onSuccessAvatar. It must not change between the tap and the end of the
     * upload, or the image lands in the wrong slot.
     */
    private int selectImgType = 0;//选择图片类型 0 船舶证书 1 第二张船舶证书 2 保险证书 3 营业执照
    /**
     * Absolute path of the file handed to the system camera. onActivityResult uses it both to tell
     * a camera result apart and as the file to compress.
     */
    private String imgPath;
    /**
     * Sent as "id" by both submit methods when it is not empty, so a saved record is resubmitted
     * instead of a new one being created.
     */
    private String mOldId;   //已有认证记录的ID

    /**
     * The four path fields start empty and hold full image addresses once a saved record is loaded
     * or an upload succeeds. An empty value means the slot has no image, which makes onClick show
     * the shorter menu without a preview entry.
     */
    private String shipCredentialPath = "";
    private String shipCredentialPath2 = "";
    private String shipInsurancePath = "";
    private String enterprisePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before the presenter and initView touch them. getData runs last so that
        // the intent can override the defaults set here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_apply_shipper);
        ButterKnife.bind(this);
        mShipperPresenter = new ShipOwnerPresenter(this, this);
        initView();
        mFiles = new ArrayList<>();
        tvTitle.setText("船东\\船代认证");

        getData();
    }

    /**
     * A flag of 0, or any value other than 1 and 2, keeps the default personal form with the type
     * picker still usable. Flag 1 forces the license form, and flag 2 loads a saved ShipOwnerBean
     * into whichever form its auth type names.
     */
    private void getData() {
        //flag 1 营业执照认证 2 显示已有认证信息
        Intent intent = getIntent();
        // An intent without the extra yields 0, the default case.
        int flag = intent.getIntExtra("flag", 0);
        if (flag == 1) {
            mAuthType = 1;
            tvMemshipAuthType.setText("营业执照");
            llMemshipWay.setClickable(false);
            llEnterpriseAuth.setVisibility(View.VISIBLE);
            llPersonalAuth.setVisibility(View.GONE);
        } else if (flag == 2) {
            Bundle bundle = intent.getBundleExtra("bundle");
            // A missing bundle or bean returns early and leaves the default personal form.
            if (bundle == null) return;
            ShipOwnerBean ownerBean = (ShipOwnerBean) bundle.getSerializable("data");
            if (ownerBean == null) return;
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .transform(new GlideRoundTransform(this, 8));
            mOldId = ownerBean.getId();
            // The saved record's status and type replace the defaults, so later submits follow the
            // record's form.
            authStatus = ownerBean.getAuditStatus();
            mAuthType = ownerBean.getAuthType();
            // Status 3 reveals the reviewer's remark, with a fixed fallback text when the
            // description is empty.
            if (ownerBean.getAuditStatus() == 3) {
                tvFailedReason.setVisibility(View.VISIBLE);
                tvFailedReason.setText("审核意见:" + (TextUtils.isEmpty(ownerBean.getDescription()) ? "无" : ownerBean.getDescription()));
            }
            if (ownerBean.getAuthType() == 2) { //个人船户信息

                tvMemshipAuthType.setText("个人船户信息");
                // Each image is loaded only when its address is non-empty, leaving the placeholder
                // otherwise.
                if (!TextUtils.isEmpty(ownerBean.getCertificateImg())) {
                    Glide.with(this)
                            .load(ownerBean.getCertificateImg())
                            .apply(options)
                            .into(ivShipCredential);
                }
                if (!TextUtils.isEmpty(ownerBean.getInsuranceImg())) {
                    Glide.with(this)
                            .load(ownerBean.getInsuranceImg())
                            .apply(options)
                            .into(ivShipInsurance);
                }
                if (!TextUtils.isEmpty(ownerBean.getSecondCertificateImg())) {
                    Glide.with(this)
                            .load(ownerBean.getSecondCertificateImg())
                            .apply(options)
                            .into(ivShipCredential2);
                }
                etShipName.setText(ownerBean.getShipName());
                etShipNum.setText(ownerBean.getCbsbh());
                etName.setText(ownerBean.getName());

                // Copying the saved addresses into the path fields lets a resubmit reuse them
                // without uploading again. It also makes the action sheet offer a preview for
                // those slots.
                shipCredentialPath = ownerBean.getCertificateImg();
                shipInsurancePath = ownerBean.getInsuranceImg();
                shipCredentialPath2 = ownerBean.getSecondCertificateImg();

                llPersonalAuth.setVisibility(View.VISIBLE);
                llEnterpriseAuth.setVisibility(View.GONE);
                llMemshipWay.setClickable(false);
            } else if (ownerBean.getAuthType() == 1) {  //营业执照
                tvMemshipAuthType.setText("营业执照");

                enterprisePath = ownerBean.getBusinessLicenseImg();

                // The camera overlay icon is hidden because the license slot already shows an
                // image.
                ivOpenCarma3.setVisibility(View.GONE);
                Glide.with(this)
                        .load(ownerBean.getBusinessLicenseImg())
                        .apply(options)
                        .into(ivBusiness);
                etEnterpriseNum.setText(ownerBean.getBusinessLicenseNumber());
                etEnterpriseName.setText(ownerBean.getCompanyName());

                llPersonalAuth.setVisibility(View.GONE);
                llEnterpriseAuth.setVisibility(View.VISIBLE);
                llMemshipWay.setClickable(false);

            }

            //审核状态为1或2时不能再点提交，也不能编辑
            btnSub.setVisibility(authStatus == 1 || authStatus == 2 ? View.GONE : View.VISIBLE);

            // Statuses 1 and 2 make the listed text fields non-focusable, matching the hidden
            // submit button above.
            if (authStatus == 1 || authStatus == 2) {
                etEnterpriseName.setFocusable(false);
                etEnterpriseNum.setFocusable(false);
                etShipName.setFocusable(false);
                etShipNum.setFocusable(false);
            }

        }
    }

    private void initView() {
        // Sizes the top banner to the screen width minus a 20dp margin on each side, at a 3.63:1
        // aspect. On a 1080px screen at density 3: width = 1080 - 60*2 = 960, height = (int)(960 /
        // 3.63) = 264.
        ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
        layoutParams.width = DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(this, 20) * 2;
        layoutParams.height = (int) ((DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(this, 20) * 2) / 3.63);
        ivTop.setLayoutParams(layoutParams);

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.white));
        // GradientDrawable takes radii as x/y pairs for top-left, top-right, bottom-right and
        // bottom-left. Only the two bottom corners get a 15px radius.
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, 15, 15, 15, 15});
        llBottomBg.setBackground(drawable);
    }

    @OnClick({R.id.back_title, R.id.btn_sub, R.id.iv_business, R.id.iv_ship_credential, R.id.iv_ship_credential2, R.id.iv_ship_insurance, R.id.ll_memship_way})
    public void onClick(View view) {
        // Each image case sets selectImgType before calling getPath, because getPath reads that
        // field to decide which menu array to show.
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_sub:
                // Any auth type other than 1 or 2 makes the submit button do nothing.
                if (mAuthType == 2) {
                    submitPersonalData();
                } else if (mAuthType == 1) {
                    submitEnterpriseData();
                }
                break;
            case R.id.iv_business:
                selectImgType = 3;
                // open_carma2 is used while the slot has no image and open_carma1 once it has one.
                // showActionSheetPhoto treats position 2 as the preview item.
                showActionSheetPhoto(TextUtils.isEmpty(getPath()) ? getResources().getStringArray(R.array.open_carma2) :
                        getResources().getStringArray(R.array.open_carma1));
                break;
            case R.id.iv_ship_credential:
                selectImgType = 0;
                showActionSheetPhoto(TextUtils.isEmpty(getPath()) ? getResources().getStringArray(R.array.open_carma2) :
                        getResources().getStringArray(R.array.open_carma1));
                break;
            case R.id.iv_ship_credential2:
                selectImgType = 1;
                showActionSheetPhoto(TextUtils.isEmpty(getPath()) ? getResources().getStringArray(R.array.open_carma2) :
                        getResources().getStringArray(R.array.open_carma1));
                break;
            case R.id.iv_ship_insurance:
                selectImgType = 2;
                showActionSheetPhoto(TextUtils.isEmpty(getPath()) ? getResources().getStringArray(R.array.open_carma2) :
                        getResources().getStringArray(R.array.open_carma1));
                break;
            case R.id.ll_memship_way:
                showSingePick();
                break;
        }
    }

    /**
     * 申请照相机权限
     */
    private void getCameraPermission() {
        // Asks for camera and both storage permissions together. When they are granted it opens
        // the same action sheet as onClick, again choosing the menu by whether the current slot
        // has an image.
        checkPermission(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                "Auth-shipper", "船主认证", "申请相机/存储权限，用于船主认证功能,是否允许？", new IPermissionCallBack() {
                    @Override
                    public void isGranted() {
                        showActionSheetPhoto(TextUtils.isEmpty(getPath()) ? getResources().getStringArray(R.array.open_carma2) :
                                getResources().getStringArray(R.array.open_carma1));
                    }

                    @Override
                    public void isDenied() {
                        Toast.makeText(NewApplyShipperActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Maps selectImgType to its path field: 0, 1 and 2 pick the two certificates and the insurance
     * image, and every other value, including 3, picks the business license.
     */
    private String getPath() {
        String path = "";
        if (selectImgType == 0) {
            path = shipCredentialPath;
        } else if (selectImgType == 1) {
            path = shipCredentialPath2;
        } else if (selectImgType == 2) {
            path = shipInsurancePath;
        } else {
            path = enterprisePath;
        }
        return path;
    }

    /**
     * 提交营业执照信息
     */
    private void submitEnterpriseData() {
        // Checks run in order, and the first one that fails shows a toast and returns without
        // sending anything.
        if (TextUtils.isEmpty(enterprisePath)) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etEnterpriseName.getText().toString())) {
            Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etEnterpriseNum.getText().toString().trim())) {
            Toast.makeText(this, "请输入统一社会信用码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed credit code must be at least 15 characters. For example, a 14-character code
        // is rejected here, while an 18-character code passes.
        if (etEnterpriseNum.getText().toString().trim().length() < 15) {
            Toast.makeText(this, "统一社会信用码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("authType", mAuthType);
        params.put("companyName", etEnterpriseName.getText().toString().trim());
        params.put("businessLicenseNumber", etEnterpriseNum.getText().toString().trim());
        params.put("businessLicenseImg", enterprisePath); //营业执照路径
        if (!TextUtils.isEmpty(mOldId)) {
            params.put("id", mOldId);
        }
        // subPromote carries the license form, while the personal form goes through subShipAuth.
        mShipperPresenter.subPromote(params);
    }

    /**
     * 提交个人船舶信息
     */
    private void submitPersonalData() {
        // Only the ship name and identifier are required. The three image paths are sent as they
        // stand, so a slot without an image goes out as an empty string.
        if (TextUtils.isEmpty(etShipName.getText().toString())) {
            Toast.makeText(this, "请输入船舶名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etShipNum.getText().toString())) {
            Toast.makeText(this, "请输入船舶识别号", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, Object> params = new ArrayMap<>();
        params.put("authType", mAuthType);
        params.put("shipName", etShipName.getText().toString());
        params.put("cbsbh", etShipNum.getText().toString());
        params.put("certificateImg", shipCredentialPath);
        params.put("insuranceImg", shipInsurancePath);
        params.put("secondCertificateImg", shipCredentialPath2);
        if (!TextUtils.isEmpty(mOldId)) {
            params.put("id", mOldId);
        }
        mShipperPresenter.subShipAuth(params);
    }

    @Override
    public void getShipDataFailed(String error) {
        showFailedDialog();
    }

    private void showFailedDialog() {
        // The dialog is shown before its window attributes and content view are set, since
        // getWindow is used after show here. The window is then sized to 290dp by 360dp and
        // centered.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        View view = getLayoutInflater().inflate(R.layout.dialog_add_new_ship, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = DisplayUtil.dip2px(getBaseContext(), 290);
        layoutParams.height = DensityUtil.dp2px(this, 360);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(layoutParams);
        window.setContentView(view);
        LinearLayout linearLayout = view.findViewById(R.id.ll_bottom);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getResources().getColor(R.color.white));
        // Rounds only the bottom corners of the dialog's button area, by 25px, with a 5px
        // transparent stroke.
        drawable.setCornerRadii(new float[]{0, 0, 0, 0, 25, 25, 25, 25});
        drawable.setStroke(5, getResources().getColor(R.color.transparent));
        linearLayout.setBackground(drawable);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in but does
                // not place the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "400-555-0100");
                intent.setData(data);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_to_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加新船
                dialog.dismiss();
                // Hands the typed ship values and the current image addresses to
                // AddNewShipActivity with flag 1, then finishes so that Back does not return to
                // this form.
                Intent intent = new Intent(NewApplyShipperActivity.this, AddNewShipActivity.class);
                intent.putExtra("flag", 1);
                intent.putExtra("shipName", etShipName.getText().toString());
                intent.putExtra("shipIdentifier", etShipNum.getText().toString());
                intent.putExtra("shipCertificateImg", shipCredentialPath);
                intent.putExtra("shipCertificateImg2", shipCredentialPath2);
                intent.putExtra("shipInsuranceImg", shipInsurancePath);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles gallery picks and camera shots alike, without checking requestCode. Both
        // branches upload a single file tagged with the current selectImgType.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片、视频、音频选择结果回调
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() > 0) {
            List<String> pathArr = new ArrayList<>();
            // Only the first selected item is used, through its compressed path.
            pathArr.add(selectList.get(0).getCompressPath());
            mFiles.clear();
            mFiles.add(new File(pathArr.get(0)));
            mShipperPresenter.subAvatar(mFiles, selectImgType);
        } else { //调起系统相机的情况
            // The camera case is recognised by a successful result with a null result intent plus a
            // recorded imgPath. requestCode is not consulted.
            if (resultCode == RESULT_OK && data == null && !TextUtils.isEmpty(imgPath)) {
                // Luban compresses the camera file into the camera directory, and ignoreBy(500)
                // leaves files under 500 KB uncompressed.
                Luban.with(this)
                        .load(new File(imgPath))
                        .ignoreBy(500)
                        .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Returns false for empty paths and for .gif files, so those are
                                // excluded from compression.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        }).setCompressListener(new OnCompressListener() { //压缩完成后的回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is uploaded the same way as a gallery pick, by
                        // clearing mFiles, adding the file and calling subAvatar.
                        mFiles.clear();
                        mFiles.add(file);
                        mShipperPresenter.subAvatar(mFiles, selectImgType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片处理失败，请重试");
                    }
                }).launch();
            }
        }
    }

    /**
     * 显示actionsheet弹出框
     */
    private void showActionSheetPhoto(String[] menuItems) {
        setTheme(R.style.ActionSheetStyle);
        ActionSheet as = new ActionSheet(this);
        as.setCancelButtonTitle("取消");
        as.addItems(menuItems);
        as.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // Positions follow the order of menuItems: 0 opens the camera, 1 opens the gallery
                // and 2 opens the preview. The preview position exists only in the longer menu.
                switch (itemPosition) {
                    case 0://拍照
                        checkPermission(Arrays.asList(Manifest.permission.CAMERA),
                                "Camera-shipper-auth", "船主认证", "申请相机权限，用于船主认证功能，是否允许？", new IPermissionCallBack() {
                                    @Override
                                    public void isGranted() {
                                        // imgPath is recorded before the camera starts, because
                                        // onActivityResult needs it to recognise the camera result
                                        // and to find the file.
                                        File file = FileUtil.createCameraFile(NewApplyShipperActivity.this);
                                        imgPath = file.getAbsolutePath();
                                        PhotoManager.openSystemCamera(NewApplyShipperActivity.this, file);
                                    }

                                    @Override
                                    public void isDenied() {
                                        Toast.makeText(NewApplyShipperActivity.this, "请前往设置打开相机权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 1://相册
                        checkPermission(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                                "STORAGE-shipper-auth", "船主认证", "申请存储权限，用于船主认证功能，是否允许？", new IPermissionCallBack() {
                                    @Override
                                    public void isGranted() {
                                        ArrayList<LocalMedia> selectList = new ArrayList<>();
                                        // Opens the picker with a limit of one item, matching
                                        // onActivityResult, which reads only the first item.
                                        PhotoManager.openWithPhotoLib(NewApplyShipperActivity.this, selectList, true, true, 1);
                                    }

                                    @Override
                                    public void isDenied() {
                                        Toast.makeText(NewApplyShipperActivity.this, "请前往设置打开存取权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2://查看大图
                        // Previews whichever slot selectImgType currently points to.
                        toPreImage();
                        break;
                    default:
                        break;
                }
            }
        });
        as.setCancelableOnTouchMenuOutside(true);
        as.showMenu();
    }

    private void showSingePick() {
        // A new picker is built on every open, always starting at index 0. getData makes the row
        // unclickable when the form type is fixed, so this is reached only in the default case.
        String[] items = getResources().getStringArray(R.array.vip_shipper_owner_list);
        mSinglePicker = new SinglePicker<>(this, items);
        mSinglePicker.setSelectedItem(0);
        mSinglePicker.setSelectedIndex(0);
        mSinglePicker.setCanceledOnTouchOutside(true);
        mSinglePicker.setCycleDisable(true);
        mSinglePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                // Index 0 selects the personal form (2) and any other index selects the license
                // form (1). For example, picking index 1 sets mAuthType to 1, and setViewByType
                // then shows the license section.
                mAuthType = index != 0 ? 1 : 2;
                tvMemshipAuthType.setText(items[index]);
                setViewByType();

            }
        });
        mSinglePicker.show();
    }

    /**
     * 根据选择的认证方式更改view
     */
    private void setViewByType() {
        // Any value other than 2 shows the license section and hides the personal one.
        llPersonalAuth.setVisibility(mAuthType == 2 ? View.VISIBLE : View.GONE);
        llEnterpriseAuth.setVisibility(mAuthType == 2 ? View.GONE : View.VISIBLE);
    }

    private void toPreImage() {
        final ArrayList<ImageInfo> mImageList = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        // Uses the same slot mapping as getPath, so the preview shows the image of the last tapped
        // slot. The list always has exactly one image, at index 0.
        if (selectImgType == 0) {
            imageInfo.setOriginUrl(shipCredentialPath);
        } else if (selectImgType == 1) {
            imageInfo.setOriginUrl(shipCredentialPath2);
        } else if (selectImgType == 2) {
            imageInfo.setOriginUrl(shipInsurancePath);
        } else {
            imageInfo.setOriginUrl(enterprisePath);
        }
        mImageList.add(imageInfo);
        ImagePreview.getInstance()
                .setContext(NewApplyShipperActivity.this)
                .setImageInfoList(mImageList)
                .setShowIndicator(true)//是否显示指示器
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)//加载策略
                .setZoomTransitionDuration(300)//动画执行时间
                .setShowDownButton(true)//是否显示下载按钮
                .setIndex(0)
                .start();
    }


    @Override
    public void onSuccess(String message) {
        // A successful submission shows the server message and closes the screen.
        showToast(message);
        finish();
    }

    @Override
    public void onFailed(String error) {

    }

    @Override
    public void onSuccessAvatar(String relativePath, int type) {
        // Builds the full address by prefixing the storage base to relativePath, then picks the
        // slot from selectImgType. For example, with selectImgType 2 and relativePath "x.jpg",
        // shipInsurancePath becomes the base plus "x.jpg" and is loaded into ivShipInsurance.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(NewApplyShipperActivity.this, 8));
        if (selectImgType == 0) {
            shipCredentialPath = "https://api.shipmap.example/storage/storage/" + relativePath;
            Glide.with(this).load(shipCredentialPath).apply(options).into(ivShipCredential);
        }

        if (selectImgType == 1) {
            shipCredentialPath2 = "https://api.shipmap.example/storage/storage/" + relativePath;
            Glide.with(this).load(shipCredentialPath2).apply(options).into(ivShipCredential2);
        } else if (selectImgType == 2) {
            shipInsurancePath = "https://api.shipmap.example/storage/storage/" + relativePath;
            Glide.with(this).load(shipInsurancePath).apply(options).into(ivShipInsurance);
        } else if (selectImgType == 3) {
            // Once a license image exists, the camera overlay on that slot is hidden, as getData
            // does for a saved record.
            ivOpenCarma3.setVisibility(View.GONE);
            enterprisePath = "https://api.shipmap.example/storage/storage/" + relativePath;
            Glide.with(this).load(enterprisePath).apply(options).into(ivBusiness);
        }
    }
}
