/*
 * Shows and edits the signed-in user's profile: avatar, name, region, signature, identity tag and
 * certification rows. onCreate binds the views, wires the rows to onClick and asks
 * PersonInfoPresenter for the user data. That data comes back through onSuccess(UserBean), which
 * fills the rows and caches the values other screens receive as extras. An avatar change goes from
 * the action sheet to the camera or gallery, returns through onActivityResult and is uploaded with
 * subAvatar. The resulting path is then saved through UpdatePresenter.updatePhoto, and both
 * presenters report back through the overloaded view-contract callbacks.
 */
package com.hh.shipmap.ui.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.ui.personal.net.IPersonalInfoContract;
import com.hh.shipmap.ui.personal.net.IUpdateContract;
import com.hh.shipmap.ui.personal.net.PersonInfoPresenter;
import com.hh.shipmap.ui.personal.net.UpdatePresenter;
import com.hh.shipmap.ui.vip.newvip.NewCargoOwnerAuthActivity;
import com.hh.shipmap.ui.vip.newvip.NewShipOwnerAuthActivity;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.PhotoManager;
import com.hh.shipmap.util.PreferencesUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能描述:个人信息
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener,
        IPersonalInfoContract.IPersonalInfoView, IUpdateContract.IUpdateView {


    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * PersonalInfoActivity_ViewBinding, so they are null until that call and each id must exist in
     * activity_personal_info.
     */
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.rl_personal_info_region)
    RelativeLayout rlPersonalInfoRegion;
    @BindView(R.id.rl_personal_info_tag)
    RelativeLayout rlPersonalInfoTag;
    @BindView(R.id.tv_personal_info_tag)
    TextView tvPersonalInfoTag;
    @BindView(R.id.rl_personal_info_name)
    RelativeLayout rlPersonalInfoName;
    @BindView(R.id.tv_personal_info_name)
    TextView tvPersonalInfoName;
    @BindView(R.id.tv_personal_info_region)
    TextView tvPersonalInfoRegion;
    @BindView(R.id.tv_personal_info_memberLevel)
    TextView tvPersonalInfoMemberLevel;
    @BindView(R.id.rl_personal_info_userAutograph)
    RelativeLayout rlPersonalInfoUserAutograph;
    @BindView(R.id.rl_personal_info_head)
    RelativeLayout rlPersonalInfoHead;
    @BindView(R.id.iv_personal_info_head)
    ImageView ivPersonalInfoHead;
    @BindView(R.id.rl_personal_info_vip)
    RelativeLayout mRlPersonalInfoVip;
    @BindView(R.id.tv_personal_info_shipper)
    TextView mTvPersonalInfoShipper;
    @BindView(R.id.rl_personal_info_shipper)
    RelativeLayout mRlPersonalInfoShipper;
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R.id.rl_my_qrcode)
    RelativeLayout rlMyQrcode;
    @BindView(R.id.rl_real_name_auth)
    RelativeLayout rlRealNameAuth;
    @BindView(R.id.rl_receive_set)
    RelativeLayout rlReceiveSet;
    private ActionSheet menuView;
    /**
     * Absolute path of the file the camera writes to. It is set just before the camera opens and
     * read in onActivityResult, because the camera result arrives with null data.
     */
    private String imgPath;
    private Uri imageUri;
    private SinglePicker mSinglePicker;
    /**
     * Tag code sent by updateTags: 1, 2 or 3 for the three picker labels, and 0 until a known
     * label has been picked.
     */
    private int type;
    /**
     * Real-name auth state forwarded to RealNameActivity; it stays 1 until onSuccess(UserBean)
     * overwrites it with bean.getAuth().
     */
    private int authType=1;
    private String userId;
    private IPersonalInfoContract.IPersonalInfoPresenter mPersonalInfoPresenter;
    private String mSignature;
    private int mTags;
    private int mMultipleIdentity;
    private IUpdateContract.IUpdatePresenter mUpdatePresenter;
    /**
     * Reused upload list, cleared before each add so that subAvatar receives exactly one file.
     */
    private List<File> mFiles;
    /**
     * Cached from the user info or the last avatar upload and passed as extras to
     * MyQrcodeActivity; null before the first response.
     */
    private String userAvatar;
    private String userName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, otherwise the required views cannot be
        // found and binding throws.
        setContentView(R.layout.activity_personal_info);
        ButterKnife.bind(this);
        tvTitle.setText("个人信息");
        backTitle.setOnClickListener(this);
        rlPersonalInfoRegion.setOnClickListener(this);
        rlPersonalInfoTag.setOnClickListener(this);
        rlPersonalInfoName.setOnClickListener(this);
        rlPersonalInfoHead.setOnClickListener(this);
        mRlPersonalInfoVip.setOnClickListener(this);
        rlReceiveSet.setOnClickListener(this);
        rlMyQrcode.setOnClickListener(this);
        rlRealNameAuth.setOnClickListener(this);
        mRlPersonalInfoShipper.setOnClickListener(this);
        // The picker lists the tag_list resource, starts on index 0 and does not wrap around at
        // the ends.
        String[] array = getResources().getStringArray(R.array.tag_list);
        mSinglePicker = new SinglePicker<>(this, array);
        mSinglePicker.setSelectedItem(0);
        mSinglePicker.setSelectedIndex(0);
        mSinglePicker.setCanceledOnTouchOutside(true);
        mSinglePicker.setCycleDisable(true);
        mSinglePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvPersonalInfoTag.setText(item);
                // Maps the picked label to a code, for example "货代" gives type 2. Any other label
                // leaves type at its previous value.
                switch (item) {
                    case "船东":
                        type = 1;
                        break;
                    case "货代":
                        type = 2;
                        break;
                    case "船代":
                        type = 3;
                        break;
                    default:
                        break;

                }
                // The update is sent on every pick, including one that matched no case, so an
                // unknown label resends the old code.
                mUpdatePresenter.updateTags(type);
            }
        });
        // getUserInfo runs here and again in onResume, so a fresh start issues two requests. The
        // onResume call refreshes the rows after returning from the name, signature or region
        // screens.
        mPersonalInfoPresenter = new PersonInfoPresenter(this);
        mUpdatePresenter = new UpdatePresenter(this);
        mPersonalInfoPresenter.getUserInfo();
        rlPersonalInfoUserAutograph.setOnClickListener(this);
        mFiles = new ArrayList<>();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPersonalInfoPresenter.getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
            //地区
            case R.id.rl_personal_info_region:
                Intent i = new Intent(this, CityActivity.class);
                startActivity(i);
                break;
            //我的二维码
            case R.id.rl_my_qrcode:
                Intent qiIntent = new Intent(this, MyQrcodeActivity.class);
                // Both extras are null if the user info has not arrived yet.
                qiIntent.putExtra("userAvatar",userAvatar);
                qiIntent.putExtra("userName",userName);
                startActivity(qiIntent);
                break;
            //收款账户设置
            case R.id.rl_receive_set:
                Intent receiveIntent = new Intent(this, ReceiveAccountSetActivity.class);
                startActivity(receiveIntent);
                break;
            //船东认证
            case R.id.rl_personal_info_tag:
                Intent vipIntent = new Intent(this, NewShipOwnerAuthActivity.class);
                startActivity(vipIntent);
                break;
            //真实姓名
            case R.id.rl_personal_info_name:
                Intent intent = new Intent();
                // Passes the currently shown text, which is "--" when the server returned no name.
                intent.putExtra("name", tvPersonalInfoName.getText().toString());
                intent.setClass(this, UpdateNameActivity.class);
                startActivity(intent);
                break;
            //个人签名
            case R.id.rl_personal_info_userAutograph:
                Intent intent2 = new Intent();
                intent2.putExtra("signature", mSignature);
                intent2.setClass(this, SignatureActivity.class);
                startActivity(intent2);
                break;
            //  修改头像
            case R.id.rl_personal_info_head:
                showActionSheetPhoto();
                break;
            //货主认证
            case R.id.rl_personal_info_shipper:
                Intent shipperIntent = new Intent(this, NewCargoOwnerAuthActivity.class);
                startActivity(shipperIntent);
                break;
            //实名认证
            case R.id.rl_real_name_auth:

                Intent nameIntent = new Intent(this, RealNameActivity.class);
                // auth, id and name come from the last onSuccess(UserBean); fromType is always 0
                // from this screen.
                nameIntent.putExtra("auth",authType);
                nameIntent.putExtra("id",userId);
                nameIntent.putExtra("name",userName);
                nameIntent.putExtra("fromType",0);
                startActivity(nameIntent);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selection is read for every result but used only when the request code is 188.
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // 188 is the gallery request code. Only the first selected item's compressed path is
        // uploaded, as a one-element list.
        if (requestCode == 188) {
            if (selectList != null && selectList.size() > 0) {
                List<String> paths = new ArrayList<>();
                paths.add(selectList.get(0).getCompressPath());
                mFiles.clear();
                mFiles.add(new File(paths.get(0)));
                mPersonalInfoPresenter.subAvatar(mFiles);
            }
        } else if (data == null && resultCode == RESULT_OK) {
            // 相机拍照返回，压缩后上传
            if (!TextUtils.isEmpty(imgPath)) {
                // Camera branch: results with null data and RESULT_OK are treated as a finished
                // photo at imgPath. Luban leaves files under its 500 KB threshold uncompressed and
                // writes its output to the camera file directory.
                Luban.with(this)
                        .load(new File(imgPath))
                        .ignoreBy(500)
                        .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Only non-empty paths that do not end in .gif (case-insensitive)
                                // are compressed.
                                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // Replaces any earlier file so that only the new compressed photo
                                // is uploaded.
                                mFiles.clear();
                                mFiles.add(file);
                                mPersonalInfoPresenter.subAvatar(mFiles);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On a compression failure nothing is uploaded, and the avatar
                                // stays as it was.
                                Toast.makeText(PersonalInfoActivity.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                            }
                        }).launch();
            }
        }
    }


    @Override
    public void onSuccess(UserBean bean) {
        mSignature = bean.getSignature();
        // A null tags string counts as 0. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        mTags = bean.getTags() == null ? 0 : Integer.parseInt(bean.getTags());
        mMultipleIdentity = bean.getMultipleIdentity();
        if (bean.getCargoOwner() != null) {
            mTvPersonalInfoShipper.setText(bean.getCargoOwner());
        }
        if (bean.getShipOwner()!= null){
            tvPersonalInfoTag.setText(bean.getShipOwner());
        }
        // Null name and null province both show "--" as a placeholder.
        if (bean.getName() == null) {
            tvPersonalInfoName.setText("--");
        } else {
            tvPersonalInfoName.setText("" + bean.getName());
        }
        if (bean.getProvince() == null) {
            tvPersonalInfoRegion.setText("--");
        } else {
            Log.w("PersonalInfoActivity", "" + bean.getProvince());
            // Province and city are joined with a space, for example "浙江" and "杭州" give "浙江 杭州". A
            // null city shows the province alone.
            tvPersonalInfoRegion.setText("" + bean.getProvince() + (bean.getCity() == null ? "" : " " + bean.getCity()));
        }

        // These values feed the extras of the QR-code and real-name screens, so those screens see
        // the latest response.
        userAvatar = bean.getPhoto();
        userName = bean.getName();
        authType = bean.getAuth();
        userId = bean.getId();

        // Stores the name in preferences under "userName", including a null name.
        PreferencesUtil.getInstance().saveParam("userName", bean.getName());
        // The avatar is drawn circle-cropped, and the same transform is used after an upload in
        // onSuccessAvatar.
        Glide.with(this).load(bean.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivPersonalInfoHead);
        // Tags "9" or "4" hide the identity, shipper, real-name and receive-account rows. Nothing
        // here makes them visible again, so they stay hidden for the life of this activity.
        if (bean.getTags()!=null&& (TextUtils.equals(bean.getTags(),"9")||TextUtils.equals(bean.getTags(),"4"))){
            rlPersonalInfoTag.setVisibility(View.GONE);
            mRlPersonalInfoShipper.setVisibility(View.GONE);
            rlRealNameAuth.setVisibility(View.GONE);
            rlReceiveSet.setVisibility(View.GONE);
        }
    }

    //图片输出路径
    private Uri getImageCropUri() {
        // Builds a timestamp-named .jpg under a shipmap folder in external storage and creates the
        // folder first if it is missing, then returns a file Uri.
        File outputImag = new File(Environment.getExternalStorageDirectory(),
                "/shipmap/" + System.currentTimeMillis() + ".jpg");
        if (!outputImag.getParentFile().exists()) {
            outputImag.getParentFile().mkdirs();
        }
        return Uri.fromFile(outputImag);
    }

    //弹窗相机和相册
    private void showActionSheetPhoto() {
        // Switches the activity theme to ActionSheetStyle before the sheet is constructed.
        setTheme(R.style.ActionSheetStyle);
        menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "从相册中选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                // Position 0 is "拍照" (camera) and position 1 is "从相册中选择" (gallery). Each option
                // checks its own permission before opening.
                switch (itemPosition) {
                    case 0:
                        checkPermission(Arrays.asList("android.permission.CAMERA"), "Camera-change-photo", "更换头像", "申请相机权限，用于更换头像功能，是否允许？", new IPermissionCallBack() {
                            @Override
                            public void isGranted() {
                                // The target file is created and its path is kept in imgPath
                                // before the camera opens, so onActivityResult can find the photo.
                                File takePhotoFile = FileUtil.createCameraFile(PersonalInfoActivity.this);
                                imgPath = takePhotoFile.getAbsolutePath();
                                PhotoManager.openSystemCamera(PersonalInfoActivity.this, takePhotoFile);
                            }

                            @Override
                            public void isDenied() {
                                Toast.makeText(PersonalInfoActivity.this, "请前往设置打开相机权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                    case 1:
                        checkPermission(Arrays.asList("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), "STORAGE-change-photo", "更换头像", "申请存储权限，用于更换头像功能，是否允许？", new IPermissionCallBack() {
                            @Override
                            public void isGranted() {
                                ArrayList<LocalMedia> selectList = new ArrayList<>();
                                // Opens the photo library with an empty preselection and a limit
                                // of one image. The result returns with request code 188.
                                PhotoManager.openWithPhotoLib(PersonalInfoActivity.this, selectList, true, true, 1);
                            }

                            @Override
                            public void isDenied() {
                                Toast.makeText(PersonalInfoActivity.this, "请前往设置打开存储权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Left empty because the view contract requires it; integral data is not shown on this screen.
     */
    @Override
    public void getIntegralSuccess(IntegralInfoBean bean) {

    }

    @Override
    public void onSuccess(String msg) {
        // Text results from the update calls (tags, photo) are shown as a toast.
        showToast(msg);
    }

    @Override
    public void onFailed(String msg) {

        showToast(msg);
    }

    @Override
    public void onSuccessAvatar(String imgUrl) {
        // The returned relative path is prefixed with the storage base URL. The full URL is saved
        // to the profile, cached for the QR screen and loaded into the header image.
        mUpdatePresenter.updatePhoto("https://api.shipmap.example/storage/storage/" + imgUrl);
        userAvatar = "https://api.shipmap.example/storage/storage/" + imgUrl;
        Glide.with(this).load("https://api.shipmap.example/storage/storage/" + imgUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivPersonalInfoHead);
    }

    @Override
    public void onSuccess(String status, int type, String data) {
        // Stores the raw status and data, then maps status "1"–"6" to a label on the tag row. Any
        // other status leaves the label unchanged.
        this.mData = data;
        this.mStatus = status;
        switch (status) {
            case "1":
                tvPersonalInfoTag.setText("未认证");
                break;
            case "2":
                tvPersonalInfoTag.setText("审核中");
                break;
            case "3":
                tvPersonalInfoTag.setText("船东/船代");
                break;
            case "4":
                tvPersonalInfoTag.setText("货主/货代");
                break;
            // Statuses 5 and 6 both display "审核失败".
            case "5":
            case "6":
                tvPersonalInfoTag.setText("审核失败");
                break;
            default:
                break;
        }

    }

    /**
     * Left empty because the view contract requires it.
     */
    @Override
    public void onSuccessCode(String codeImgUrl) {

    }

    String mData;
    String mStatus;
    /**
     * Left empty because the view contract requires it.
     */
    @Override
    public void onFailedVip(String msg) {

    }

    /**
     * Left empty because the view contract requires it.
     */
    @Override
    public void onSuccessAppUpdate(VersionBean bean) {

    }
}
