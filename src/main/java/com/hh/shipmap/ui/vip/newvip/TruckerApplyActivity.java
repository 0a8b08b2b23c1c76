/*
 * Collects a vehicle owner's real name, certificate number and certificate photo, and submits them
 * through a TruckerAuthPresenter created in onCreate. At start it asks the presenter for the
 * existing record, and queryInfoSuccess prefills the form and keeps the record id only when its
 * status is 3. The photo comes from the camera or the gallery, chosen in an action sheet.
 * onActivityResult turns the result into a one-file list for presenter.subImg, and onSuccessImg
 * stores the resulting address in certificateUrl and shows it. subData checks the three inputs,
 * then calls presenter.subAuthInfo, and onSubSuccess closes the screen. certificateUrl is the
 * shared state: while it is empty the sheet offers other items and submission is refused.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.hh.shipmap.bean.TruckerAuthInfo;
import com.hh.shipmap.boatpay.util.DisplayUtil;
import com.hh.shipmap.ui.vip.net.ITruckerAuthContract;
import com.hh.shipmap.ui.vip.net.TruckerAuthPresenter;
import com.hh.shipmap.util.ActionSheet;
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
 * 功能： 车主认证
 */
public class TruckerApplyActivity extends BaseActivity implements ITruckerAuthContract.ITruckerAuthView {

    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_certificate_number)
    EditText etCertificateNumber;
    @BindView(R.id.iv_certificate)
    ImageView ivCertificate;

    /**
     * Reused upload list; it is cleared before each upload, so presenter.subImg always receives
     * exactly one file.
     */
    private List<File> mFiles;

    private ITruckerAuthContract.ITruckerAuthPresenter presenter;

    /**
     * Address of the certificate image, set by queryInfoSuccess (prefill) or onSuccessImg (new
     * upload); it stays null until then, and subData will not submit while it is empty.
     */
    private String certificateUrl;
    /**
     * Id of a loaded status-3 record; it is set only in queryInfoSuccess and added to the
     * submission only when non-empty.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trucker_apply);
        ButterKnife.bind(this);
        mFiles = new ArrayList<>();

        presenter = new TruckerAuthPresenter(this, this);
        // The answer comes back through queryInfoSuccess or onFailed on this view; it is requested
        // only once, here in onCreate.
        presenter.queryAuthInfo();

        setView();
    }

    private void setView() {
        tvTitle.setText("车主认证");

        ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
        // The banner is screen width minus 20dp on each side, at an aspect ratio of 3.63:1; e.g.
        // with a 1080px screen and dip2px(20) returning 60, width = 960 and height = (int)(960 /
        // 3.63) = 264.
        layoutParams.width = DisplayUtil.getScreenWidth(this) - (DisplayUtil.dip2px(this, 20) * 2);
        layoutParams.height = (int) ((DisplayUtil.getScreenWidth(this) - (DisplayUtil.dip2px(this, 20) * 2)) / 3.63);
        ivTop.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.back_title, R.id.iv_certificate, R.id.btn_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_certificate:
                // The sheet's entries depend on whether a photo exists: open_carma2 when
                // certificateUrl is empty, open_carma1 otherwise; the sheet handles clicks by
                // position (0 camera, 1 gallery, 2 preview).
                showActionSheetPhoto(getResources().getStringArray(TextUtils.isEmpty(certificateUrl) ? R.array.open_carma2 : R.array.open_carma1));
                break;
            case R.id.btn_sub:
                subData();
                break;
        }
    }

    /**
     * Path of the file handed to the system camera, set in the camera permission callback;
     * onActivityResult uses it to find the photo and clears it afterwards, so a later result
     * without data is not processed again.
     */
    private String imgPath;

    /**
     * Checks run in order (name, number, image), and the first failure shows a toast and stops;
     * the text fields are read again when the map is built, and those values are trimmed.
     */
    private void subData() {

        if (etName.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        if (etCertificateNumber.getText().toString().isEmpty()) {
            Toast.makeText(this, "请输入证件号码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(certificateUrl)) {
            Toast.makeText(this, "请上传资格证图片", Toast.LENGTH_SHORT).show();
            return;
        }

        // Keys sent are certName, certNo and certImage, plus id only when a status-3 record was
        // loaded.
        Map<String, Object> params = new ArrayMap<>();
        params.put("certName", etName.getText().toString().trim());
        params.put("certNo", etCertificateNumber.getText().toString().trim());
        params.put("certImage", certificateUrl);
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }

        // The outcome arrives through onSubSuccess or onFailed.
        presenter.subAuthInfo(params);
    }

    /**
     * Only a record with status 3 prefills the form; for a null record or any other status,
     * fields, certificateUrl and id stay as they were, so no id is sent.
     */
    @Override
    public void queryInfoSuccess(TruckerAuthInfo authInfo) {
        //3： 认证失败 -- 可以再提交认证申请
//        status 1： 待审核 2: 通过 3： 认证失败
        if (authInfo != null && authInfo.getStatus().intValue() == 3) {
            etName.setText(authInfo.getCertName());
            etCertificateNumber.setText(authInfo.getCertNo());

            RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8)); //圆角
            // Reusing the stored image address lets the user resubmit without uploading a new
            // photo, because subData only checks that certificateUrl is non-empty.
            certificateUrl = authInfo.getCertImage().toString();
            Glide.with(this).load(certificateUrl).apply(options).into(ivCertificate);

            id = authInfo.getId();
        }
    }

    @Override
    public void onSubSuccess() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccessImg(String fileName) {
        RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8)); //圆角
        // Builds the displayed and submitted address by appending the uploaded file name to a
        // fixed prefix; it replaces any earlier certificateUrl.
        certificateUrl = "https://api.files.example/storage/storage/" + fileName;
        Glide.with(this).load(certificateUrl).apply(options).into(ivCertificate);
    }

    //相册选择和拍照后返回都走这
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery pick returns a PictureSelector list. The camera returns none, so it falls to
        // the else branch.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList != null && selectList.size() > 0) {
            List<String> otherPaths = new ArrayList<>();
            // Only the first selected item is used, and its compressed path rather than its
            // original path.
            otherPaths.add(selectList.get(0).getCompressPath());
            mFiles.clear();
            mFiles.add(new File(otherPaths.get(0)));
            presenter.subImg(mFiles);
        } else if (resultCode == RESULT_OK && data == null && !TextUtils.isEmpty(imgPath)) {   //返回系统相机界面
            // With ignoreBy(500), images of 500 KB or less are passed through uncompressed; output
            // goes to the app's camera directory.
            Luban.with(this).load(new File(imgPath)).ignoreBy(500)
                    .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Rejects empty paths and any path ending in .gif (case-insensitive),
                            // so those are not compressed.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Compression finishes asynchronously; the result goes up by the same
                            // single-file route as a gallery pick.
                            mFiles.clear();
                            mFiles.add(file);
                            presenter.subImg(mFiles);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(TruckerApplyActivity.this, "图片处理失败，请重试", Toast.LENGTH_SHORT).show();
                        }
                    }).launch();
            // Cleared right after launch() rather than in the callback; the listener receives the
            // compressed file directly and does not need imgPath.
            imgPath = null;
        }
    }

    //自定义动作弹窗
    private void showActionSheetPhoto(String[] itemData) {
        // The sheet style is applied to the activity before the ActionSheet is built with it.
        setTheme(R.style.ActionSheetStyle);
        ActionSheet actionSheet = new ActionSheet(TruckerApplyActivity.this);
        actionSheet.setCancelButtonTitle("取消");
        actionSheet.addItems(itemData);
        actionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        // Camera capture asks only for CAMERA; the key, title and prompt are
                        // passed to BaseActivity.checkPermission, which answers through isGranted
                        // or isDenied.
                        checkPermission(Arrays.asList(Manifest.permission.CAMERA)
                                , "Camera-trucker-auth"
                                , "车主认证"
                                , "申请相机权限，用于车主认证功能，是否允许？"
                                , new IPermissionCallBack() {
                                    @Override
                                    public void isGranted() {
                                        File file = FileUtil.createCameraFile(TruckerApplyActivity.this);
                                        // The target path is stored before the camera opens so
                                        // that onActivityResult can locate the captured image.
                                        imgPath = file.getAbsolutePath();
                                        PhotoManager.openSystemCamera(TruckerApplyActivity.this, file);
                                    }

                                    @Override
                                    public void isDenied() {
                                        Toast.makeText(TruckerApplyActivity.this, "请前往设置打开相机权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 1:
                        // Gallery picking asks for both storage permissions together.
                        checkPermission(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                , Manifest.permission.READ_EXTERNAL_STORAGE)
                                , "STORAGE-trucker-auth"
                                , "车主认证"
                                , "申请存储权限，用于车主认证功能，是否允许？"
                                , new IPermissionCallBack() {
                                    @Override
                                    public void isGranted() {
                                        // Opens the picker with an empty preselection list.
                                        PhotoManager.openWithPhotoLib(TruckerApplyActivity.this, new ArrayList<LocalMedia>(), true, true, 1);
                                    }

                                    @Override
                                    public void isDenied() {
                                        Toast.makeText(TruckerApplyActivity.this, "请前往设置打开存取权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 2:
                        // Position 2 opens the current certificateUrl full screen.
                        toPreImage();
                        break;
                }
            }
        });
        // Setting Cancelable
        // When set to true, the ActionSheet is cancelable by outside touch
        actionSheet.setCancelableOnTouchMenuOutside(true);
        // show action sheet
        actionSheet.showMenu();
    }

    /**
     * Shows the single certificate image at index 0, always loading the original image, with a
     * download button.
     */
    private void toPreImage() {
        // 创建图片地址list
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();

        // 创建图片地址对象
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setOriginUrl(certificateUrl);
        imageInfos.add(imageInfo);

        // 打开大图预览界面
        ImagePreview.getInstance()
                .setContext(this)
                .setImageInfoList(imageInfos)
                .setShowIndicator(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setZoomTransitionDuration(300)
                .setShowDownButton(true)
                .setIndex(0)
                .start();
    }

}
