/*
 * Lets the user take or pick one photo of an ID card, preview it and submit it for real-name
 * verification through the RealAuth presenter. Tapping the camera icon opens an action sheet. Each
 * choice first asks for its permission through checkPermission, then starts PhotoManager's camera
 * or picker. onActivityResult puts a single file in mFiles, shows it in ivResult and enables the
 * submit button. Submitting takes two presenter calls in order: subAvatar uploads the file, and
 * its success callback onSuccessAvatar posts the stored picture's address. postIdCardSuccess then
 * opens RealNameActivity and closes this screen.
 */
package com.hh.shipmap.ui.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.ui.personal.net.IRealAuthContract;
import com.hh.shipmap.ui.personal.net.RealAuthPresenter;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.PhotoManager;
import com.hjq.permissions.Permission;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PostIdCardActivity extends BaseActivity implements IRealAuthContract.IRealAuthView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.iv_to_camera)
    ImageView ivToCamera;
    @BindView(R.id.tv_post)
    TextView tvPost;
    private Bundle mBundle;
    private static final int REQUEST_CODE_CAMERA = 102;
    private String mPath;
    private Uri imageUri;
    private ActionSheet menuView;
    /**
     * Absolute path of the file handed to the camera. It is set just before the camera starts and
     * cleared in onActivityResult, which is the only place that reads it.
     */
    private String imgPath;
    private IRealAuthContract.IRealAuthPresenter realAuthPresenter;
    /**
     * Files sent by the submit button. Both result branches clear it before adding, so after any
     * successful result it holds exactly one file.
     */
    private List<File> mFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_id_card);
        ButterKnife.bind(this);
        mFiles = new ArrayList<>();
        // Submit starts disabled and is enabled only after a result adds a file, so mFiles is
        // filled before a submit click can reach onViewClick.
        tvPost.setEnabled(false);
        tvTitle.setText("实名认证");
        mBundle = savedInstanceState;
        realAuthPresenter = new RealAuthPresenter(this);
    }

    @OnClick({R.id.back_title, R.id.iv_to_camera,R.id.tv_post})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.iv_to_camera:

               imageUri = getImageCropUri();
               setTheme(R.style.ActionSheetStyle);
               showActionSheetPhoto();

                break;
            case R.id.tv_post:
                // Only uploads the file here; the ID-card post waits until onSuccessAvatar reports
                // the stored name.
                realAuthPresenter.subAvatar(mFiles, true);
                break;
        }
    }

    /**
     * 上传头像成功
     *
     * @param avatarUrl
     * @param isAvatar
     */
    @Override
    public void onSuccessAvatar(String avatarUrl, boolean isAvatar) {

       // The name returned by the upload is appended to a fixed storage base address, so a
       // returned name "a.jpg" is posted as that base followed by "a.jpg".
       realAuthPresenter.postIdCardPic("https://api.portal.example/storage/storage/"+avatarUrl);
    }

    /**
     * Builds a file Uri under a shipmap folder on external storage, named with the current time in
     * milliseconds, and creates the folder if it is missing; no file is written here.
     */
    private Uri getImageCropUri() {
        File mFile = new File(Environment.getExternalStorageDirectory(), "/shipmap/" + System.currentTimeMillis() + ".jpg");
        if (!mFile.getParentFile().exists()) {
            mFile.getParentFile().mkdirs();
        }
        return Uri.fromFile(mFile);
    }

    /**
     * A new ActionSheet is built on each tap. Position 0 is the camera and position 1 the picker,
     * and each is gated by checkPermission with its own permission list and tag.
     */
    private void showActionSheetPhoto() {
        menuView = new ActionSheet(PostIdCardActivity.this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "从相册中选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        checkPermission(Arrays.asList(Permission.CAMERA), "Camera-upload-IdCard", "岸电退费",
                                "申请相机权限，用于上传手持身份证功能，是否允许？", new IPermissionCallBack() {
                                    @Override
                                    public void isGranted() {
                                        // The path is stored in imgPath before the camera starts,
                                        // because the camera branch of onActivityResult reads the
                                        // image from that path rather than from the result Intent.
                                        File cameraFile = FileUtil.createCameraFile(PostIdCardActivity.this);
                                        imgPath = cameraFile.getAbsolutePath();
                                        PhotoManager.openSystemCamera(PostIdCardActivity.this, cameraFile);
                                    }

                                    @Override
                                    public void isDenied() {
                                        Toast.makeText(PostIdCardActivity.this, "请打开相机权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;
                    case 1:

                        checkPermission(Arrays.asList(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE), "Storage-upload-IdCard", "岸电退费",
                                "申请存储权限，用于上传手持身份证功能，是否允许？", new IPermissionCallBack() {
                                    @Override
                                    public void isGranted() {
                                        ArrayList<LocalMedia> selectList = new ArrayList<>();
                                        // Passes an empty list as the current selection; the
                                        // picker's answer comes back in onActivityResult under
                                        // PictureConfig.CHOOSE_REQUEST.
                                        PhotoManager.openWithPhotoLib(PostIdCardActivity.this, selectList, true, false, 1);

                                    }

                                    @Override
                                    public void isDenied() {
                                        Toast.makeText(PostIdCardActivity.this, "请前往设置打开存储权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                        break;

                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are matched by request code, and every other request code falls into the
        // camera branch below.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择结果回调
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            //返回数据包括压缩图（已开启）

            if (images != null && images.size() > 0) {
                // The list is cleared inside the loop, so only the last image survives; with two
                // picks only images.get(1) is kept. getCompressPath is used, which relies on the
                // picker having made compressed copies.
                for (int i = 0; i < images.size(); i++) {
                    mFiles.clear();
                    mFiles.add(new File(images.get(i).getCompressPath()));
                }

                Glide.with(this).load(mFiles.get(0)).into(ivResult);
                tvPost.setBackgroundResource(R.drawable.shape_select_blue22);
                tvPost.setEnabled(true);

            }
        } else {
            //拍照返回，压缩后显示
            String cameraPath = imgPath;
            // Cleared before the check, so a later result cannot reuse the same capture path.
            imgPath = null;
            // Only a successful capture that came back without a data Intent is handled, with the
            // image read from the saved path.
            if (resultCode == RESULT_OK && data == null && !TextUtils.isEmpty(cameraPath)) {
                // Luban compresses asynchronously into the FileUtil camera folder; ignoreBy(500)
                // leaves files of about 500 KB or less uncompressed.
                Luban.with(this)
                        .load(new File(cameraPath))
                        .ignoreBy(500)
                        .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
                        .filter(new CompressionPredicate() {

                            @Override
                            public boolean apply(String s) {
                                // Skips empty paths and GIFs, with the extension checked
                                // case-insensitively, so "IMG.GIF" is not compressed.
                                return !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif");
                            }
                        }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Same update as the picker branch: replace the single file, preview it
                        // and enable submit.
                        mFiles.clear();
                        mFiles.add(file);

                        Glide.with(PostIdCardActivity.this).load(mFiles.get(0)).into(ivResult);
                        tvPost.setBackgroundResource(R.drawable.shape_select_blue22);
                        tvPost.setEnabled(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure mFiles and the button keep their previous state, so an
                        // earlier photo can still be submitted.
                        Toast.makeText(PostIdCardActivity.this, "图片压缩失败，请重试", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
            }

        }
    }

    @Override
    public void onFailed(String msg) {
        // Shows the presenter's message as it is and leaves the screen open so the user can try
        // again.
        Toast.makeText(this,msg,Toast.LENGTH_SHORT).show();

    }

    /**
     * 发送身份证成功
     */
    @Override
    public void postIdCardSuccess() {
        // Passes from="refund" and fromType=1, and finishing this screen means Back does not
        // return to the upload step.
        Intent intent = new Intent(PostIdCardActivity.this, RealNameActivity.class);
        intent.putExtra("from", "refund");
        intent.putExtra("fromType", 1);
        startActivity(intent);
        finish();
    }
}
