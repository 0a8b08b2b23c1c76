/*
 * Lets a member bind a ship by entering its name and identifier and supplying photos of the
 * ownership certificate's first page, its item page and, optionally, an insurance certificate.
 * Tapping a photo slot records the active slot in selectImgType and opens an action sheet for
 * camera, album or preview. The picked image comes back through onActivityResult, where camera
 * shots are compressed first, and the file goes to the presenter for upload. The presenter's
 * onSuccessAvatar stores the returned address in the active slot and displays it. The bind button
 * then checks the fields and submits them through subShip, and a failed bind offers a dialog that
 * can carry the entered data on to AddNewShipActivity.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.bean.CargoBean;
import com.hh.shipmap.bean.MemShipBean;
import com.hh.shipmap.boatpay.util.DisplayUtil;
import com.hh.shipmap.ui.vip.AddNewShipActivity;
import com.hh.shipmap.ui.vip.net.IVipContract;
import com.hh.shipmap.ui.vip.net.VipPresenter;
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
 * 会员：绑定船舶信息
 */
public class BindShipActivity extends BaseActivity implements IVipContract.IVipView {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null until that call.
     */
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
    @BindView(R.id.et_ship_name)
    EditText etShipName;
    @BindView(R.id.et_ship_num)
    EditText etShipNum;
    @BindView(R.id.iv_ship_credential)
    ImageView ivShipCredential;
    @BindView(R.id.iv_ship_credential2)
    ImageView ivShipCredential2;
    @BindView(R.id.iv_ship_insurance)
    ImageView ivShipInsurance;
    @BindView(R.id.btn_bind)
    Button btnBind;
    /**
     * A new sheet is built on every photo-slot tap; this keeps the last one shown.
     */
    private ActionSheet menuView;
    /**
     * These hold the full addresses of the uploaded images, one per slot, and an empty string
     * means the slot has no image yet. Binding requires both certificate paths but sends the
     * insurance path even when it is empty.
     */
    private String shipCredentialPath = "";
    private String shipCredentialPath2 = "";
    private String shipInsurancePath = "";

    private IVipContract.IVipPresenter mPresenter;
    /**
     * This is the request body for subShip and is cleared and refilled on every bind attempt.
     */
    private Map<String, Object> mMap;

    /**
     * The slot tap sets this value, and it is read again when the upload result arrives, so it
     * decides which slot an incoming result fills.
     */
    private int selectImgType = 0;//0:登记证首页 1:保险证 2:登记证项目页
    /**
     * This holds the file path handed to the system camera. A non-empty value is how
     * onActivityResult recognises a camera return, and that method resets it.
     */
    private String imgPath = "";
    /**
     * This one-element list is reused for every upload and cleared before each call to subAvatar.
     */
    private List<File> mFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_ship);
        // This must follow setContentView so the views exist when the binding looks them up by ID.
        ButterKnife.bind(this);
        tvTitle.setText("船舶绑定");
        mFiles = new ArrayList<>();
        // The presenter reports back to this activity through the IVipView callbacks further down.
        mPresenter = new VipPresenter(this);
        mMap = new ArrayMap<>();
    }


    @OnClick({R.id.back_title, R.id.iv_ship_credential, R.id.iv_ship_insurance,R.id.iv_ship_credential2, R.id.btn_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_ship_credential:
                selectImgType = 0;
                // The menu depends on whether this slot already holds an image: an empty slot gets
                // open_carma2 and a filled one gets open_carma1. The sheet handles positions 0, 1
                // and 2 as camera, album and preview.
                int credentialMenuRes = R.array.open_carma2;
                if (!TextUtils.isEmpty(shipCredentialPath)) {
                    credentialMenuRes = R.array.open_carma1;
                }
                String[] credentialMenu = getResources().getStringArray(credentialMenuRes);
                showActionSheetPhoto(credentialMenu);
                break;
            case R.id.iv_ship_credential2:
                // Type 2 is the certificate's item page, which is stored in shipCredentialPath2.
                selectImgType = 2;
                int credential2MenuRes = R.array.open_carma2;
                if (!TextUtils.isEmpty(shipCredentialPath2)) {
                    credential2MenuRes = R.array.open_carma1;
                }
                String[] credential2Menu = getResources().getStringArray(credential2MenuRes);
                showActionSheetPhoto(credential2Menu);
                break;
            case R.id.iv_ship_insurance:
                selectImgType = 1;
                int insuranceMenuRes = R.array.open_carma2;
                if (!TextUtils.isEmpty(shipInsurancePath)) {
                    insuranceMenuRes = R.array.open_carma1;
                }
                String[] insuranceMenu = getResources().getStringArray(insuranceMenuRes);
                showActionSheetPhoto(insuranceMenu);
                break;
            case R.id.btn_bind:
                // The map is cleared first so no value from an earlier attempt survives a failed
                // check.
                mMap.clear();
                // The checks run in order and stop at the first gap: name, identifier, certificate
                // first page, then item page. The insurance image is never checked.
                if (TextUtils.isEmpty(etShipName.getText().toString().trim())) {
                    showToast("请输入船舶名称");
                    return;
                }
                if (TextUtils.isEmpty(etShipNum.getText().toString().trim())) {
                    showToast("请输入船舶识别号");
                    return;
                }
                if (TextUtils.isEmpty(shipCredentialPath)) {
                    showToast("请上传船舶所有权登记证书首页");
                    return;
                }
                if (TextUtils.isEmpty(shipCredentialPath2)) {
                    showToast("请上传船舶所有权登记证书项目页");
                    return;
                }
                // Text values are trimmed, and the image values are the full addresses stored by
                // onSuccessAvatar.
                mMap.put("shipName", etShipName.getText().toString().trim());
                mMap.put("cbsbh", etShipNum.getText().toString().trim());
                mMap.put("shipCertificateImg", shipCredentialPath);
                mMap.put("secondCertificateImg", shipCredentialPath2);
                mMap.put("shipInsuranceImg", shipInsurancePath);
                // The outcome comes back through the IVipView callbacks below. Success closes the
                // screen.
                mPresenter.subShip(mMap);
                break;
            default:
                break;
        }
    }

    //拍照、相册和预览
    private void showActionSheetPhoto(final String[] stringArray) {
        // The sheet style is applied to the activity theme before the sheet is built from it.
        setTheme(R.style.ActionSheetStyle);
        menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems(stringArray);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0://拍照
                        // The camera opens only from isGranted. The key, title and message are
                        // passed to the base class permission helper.
                        checkPermission(Arrays.asList(Manifest.permission.CAMERA), "Camera-add-new-ship", "绑定船舶",
                                "申请相机权限，用于绑定船舶功能，是否允许？", new IPermissionCallBack() {
                                    @Override
                                    public void isGranted() {
                                        // The path is saved before the camera launches because
                                        // onActivityResult identifies a camera return by a null
                                        // intent plus a non-empty imgPath.
                                        File cameraFile = FileUtil.createCameraFile(BindShipActivity.this);
                                        imgPath = cameraFile.getAbsolutePath();
                                        PhotoManager.openSystemCamera(BindShipActivity.this, cameraFile);
                                    }

                                    @Override
                                    public void isDenied() {
                                        Toast.makeText(BindShipActivity.this, "请前往设置打开相机权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 1://相册
                        checkPermission(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE), "STORAGE-add-new-ship", "绑定船舶",
                                "申请存储权限，用于绑定船舶功能，是否允许？",
                                new IPermissionCallBack() {
                                    @Override
                                    public void isGranted() {
                                        // The selection starts empty and asks for a single image.
                                        // The two boolean flags go to PhotoManager unchanged.
                                        ArrayList<LocalMedia> cacheList = new ArrayList<>();
                                        PhotoManager.openWithPhotoLib(BindShipActivity.this, cacheList, true, true, 1);
                                    }

                                    @Override
                                    public void isDenied() {
                                        Toast.makeText(BindShipActivity.this, "请前往设置打开存取权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                        );
                        break;
                    case 2://预览
                        // Any type other than 0 or 1 falls to the last branch, so type 2 previews
                        // shipCredentialPath2.
                        String imgPathSel = "";
                        if (selectImgType == 0) {
                            imgPathSel = shipCredentialPath;
                        } else if (selectImgType == 1) {
                            imgPathSel = shipInsurancePath;
                        } else {
                            imgPathSel = shipCredentialPath2;
                        }
                        toPreImage(imgPathSel);
                        break;
                    default:
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu(); // 显示
    }


    @Override
    public void onSuccess(String msg) {
        // Shows the message from the presenter and closes the screen.
        showToast(msg);
        finish();
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }

    /**
     * IVipView requires these two callbacks, but this screen does nothing with ship or cargo
     * results.
     */
    @Override
    public void onSuccess(MemShipBean bean) {

    }

    @Override
    public void onSuccess(CargoBean cargoBean) {

    }

    @Override
    public void onAddShipFailed(String msg) {
        // A failed bind shows the dialog instead of a toast, so msg itself is never displayed.
        showFailedDialog();
    }

    /**
     * Builds a centred dialog, 290 by 360 dp, offering three actions: close it, open the dialer
     * with the service number, or carry the entered data to AddNewShipActivity.
     */
    private void showFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog);
        final View view = getLayoutInflater().inflate(R.layout.dialog_add_new_ship, null);
        final AlertDialog dialog = builder.create();
        // The window is sized and given its content after show, so the inflated view replaces the
        // dialog's default layout.
        dialog.show();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtil.dip2px(getBaseContext(), 290);
        params.height = DensityUtil.dp2px(this, 360);
        window.setGravity(Gravity.CENTER);
        window.setAttributes(params);
        window.setContentView(view);
        LinearLayout llBottom = view.findViewById(R.id.ll_bottom);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.white));
        // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left. Only the
        // two bottom corners are rounded, by 25 px.
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 25, 25, 25, 25});
        gradientDrawable.setStroke(5, getResources().getColor(R.color.transparent));
        llBottom.setBackground(gradientDrawable);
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
                // ACTION_DIAL only fills the number into the dialer without placing the call, so
                // no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "400-000-0000");
                intent.setData(data);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.tv_to_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(BindShipActivity.this, AddNewShipActivity.class);
                // Flag 3 goes with the typed name and identifier, sent untrimmed here, and all
                // three image addresses, including any that are still empty.
                intent.putExtra("flag", 3);
                intent.putExtra("shipName", etShipName.getText().toString());
                intent.putExtra("shipIdentifier", etShipNum.getText().toString());
                intent.putExtra("shipCertificateImg", shipCredentialPath);
                intent.putExtra("shipInsuranceImg", shipInsurancePath);
                intent.putExtra("shipCertificateImg2", shipCredentialPath2);
                startActivity(intent);
                // Closing this screen means going back from AddNewShipActivity skips it.
                finish();
            }
        });
    }

    /**
     * type is ignored. The relative url is prefixed with the storage base and stored in
     * whichever slot selectImgType names at the moment the result arrives.
     */
    @Override
    public void onSuccessAvatar(String url, int type) {
        //加载圆角图片 采用RequestOptions
        RequestOptions requestOptions = new RequestOptions().centerCrop().transform(
                new GlideRoundTransform(this, 8));
        // For example, when selectImgType is 2 and the server returns a relative url,
        // shipCredentialPath2 becomes the storage base plus that url. ivShipCredential2 then loads
        // it with 8-unit rounded corners. The stored full address is what subShip and preview
        // later use.
        if (selectImgType == 0) {
            shipCredentialPath = "https://files.example/storage/storage/" + url;
            Glide.with(this)
                    .load(shipCredentialPath)
                    .apply(requestOptions)
                    .into(ivShipCredential);
        } else if (selectImgType == 1) {
            shipInsurancePath = "https://files.example/storage/storage/" + url;
            Glide.with(this)
                    .load(shipInsurancePath)
                    .apply(requestOptions)
                    .into(ivShipInsurance);
        } else {
            shipCredentialPath2= "https://files.example/storage/storage/" + url;
            Glide.with(this)
                    .load(shipCredentialPath2)
                    .apply(requestOptions)
                    .into(ivShipCredential2);
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PictureSelector reads an album selection out of the result intent. A camera return
        // yields no selection and is handled by the second branch.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

        // Only the first item's compressed path is uploaded, which matches the album being opened
        // for one image.
        if (selectList != null && selectList.size() > 0) {//照片部分压缩后立即上传
            List<String> pathList = new ArrayList<>();
            pathList.add(selectList.get(0).getCompressPath());
            mFiles.clear();
            mFiles.add(new File(pathList.get(0)));
            // The upload targets whatever slot selectImgType names at this moment.
            mPresenter.subAvatar(mFiles, selectImgType);
        } else if (data == null && !TextUtils.isEmpty(imgPath)) {//相机返回
            File cameraFile = new File(imgPath);
            // The path is cleared before the result check, so a cancelled shot does not leave a
            // stale path for the next result.
            imgPath = "";
            if (resultCode != RESULT_OK) {
                return;
            }
            // Files no larger than about 500 KB are passed through without compression. Output is
            // written to the camera file directory.
            Luban.with(this).load(cameraFile).ignoreBy(500)
                    .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Compression is skipped for empty paths and for GIFs.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The compressed file is uploaded for the slot that is current when
                            // compression finishes, not when the photo was taken.
                            mFiles.clear();
                            mFiles.add(file);
                            mPresenter.subAvatar(mFiles, selectImgType);
                        }

                        // On error nothing is uploaded, the slot keeps its previous path and a message
                        // says so.
                        @Override
                        public void onError(Throwable e) {
                            showToast("图片处理失败，请重试");
                        }
                    }).launch();//启动压缩
        }
    }


    /**
     * Opens a full-screen preview of a single image by address, starting at index 0, always
     * loading the original image and offering a download button.
     */
    private void toPreImage(String imgPath) {
        List<ImageInfo> imageInfoList = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setOriginUrl(imgPath);
        imageInfoList.add(imageInfo);
        ImagePreview.getInstance()
                .setContext(BindShipActivity.this)
                .setImageInfoList(imageInfoList)
                .setShowIndicator(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setZoomTransitionDuration(300)
                .setShowDownButton(true)
                .setIndex(0)
                .start();
    }

}
