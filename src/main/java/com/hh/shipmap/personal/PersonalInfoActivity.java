/*
 * Shows and edits the logged-in user's profile. onCreate binds views, registers row clicks, builds
 * the presenters and requests user info; onResume requests it again, and onSuccess(UserBean) fills
 * the screen and caches the id, name, auth level and avatar for the screens it opens. Changing the
 * avatar runs from the head row through an action sheet into TakePhoto (capture or pick, square
 * crop, compress). The result goes to takeSuccess, which uploads it, and onSuccessAvatar then
 * saves the returned path. TakePhoto depends on this activity forwarding onCreate, saved state,
 * activity results and permission results, with invoke() parking calls that wait on permission.
 */
package com.hh.shipmap.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.personal.net.IPersonalInfoContract;
import com.hh.shipmap.personal.net.IUpdateContract;
import com.hh.shipmap.personal.net.PersonInfoPresenter;
import com.hh.shipmap.personal.net.UpdatePresenter;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.vip.ShipOwnerListActivity;
import com.hh.shipmap.vip.ShipperListActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener, IPersonalInfoContract.IPersonalInfoView, IUpdateContract.IUpdateView, TakePhoto.TakeResultListener, InvokeListener {
    private SinglePicker mSinglePicker;
    private ActionSheet menuView;
    /**
     * Replaced with a new timestamped file each time the head row is tapped; both crop modes write
     * their output here.
     */
    private Uri imageUri;
    private CropOptions cropOptions;
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    /**
     * Parsed from the bean's tags string, or 0 when that string is null.
     */
    private int mTags;
    private int mMultipleIdentity;
    private List<File> mFiles;
    /**
     * Set only when a permission check returns WAIT, so the permission callback can resume that
     * pending TakePhoto call.
     */
    private InvokeParam invokeParam;
    private IUpdateContract.IUpdatePresenter mUpdatePresenter;
    private IPersonalInfoContract.IPersonalInfoPresenter mPersonalInfoPresenter;
    /**
     * Last signature from the server, handed to SignatureActivity as its starting text.
     */
    private String mSignature;
    @BindView(R.id.rl_personal_info_vip)
    RelativeLayout mRlPersonalInfoVip;
    @BindView(R.id.tv_personal_info_name)
    TextView tvPersonalInfoName;
    @BindView(R.id.rl_personal_info_name)
    RelativeLayout rlPersonalInfoName;
    @BindView(R.id.rl_personal_info_tag)
    RelativeLayout rlPersonalInfoTag;
    @BindView(R.id.tv_personal_info_region)
    TextView tvPersonalInfoRegion;
    @BindView(R.id.rl_personal_info_region)
    RelativeLayout rlPersonalInfoRegion;
    @BindView(R.id.tv_personal_info_tag)
    TextView tvPersonalInfoTag;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.rl_personal_info_head)
    RelativeLayout rlPersonalInfoHead;
    @BindView(R.id.iv_personal_info_head)
    ImageView ivPersonalInfoHead;
    @BindView(R.id.rl_real_name_auth)
    RelativeLayout rlRealNameAuth;
    @BindView(R.id.tv_personal_info_memberLevel)
    TextView tvPersonalInfoMemberLevel;
    @BindView(R.id.rl_my_qrcode)
    RelativeLayout rlMyQrcode;
    @BindView(R.id.rl_personal_info_shipper)
    RelativeLayout mRlPersonalInfoShipper;
    @BindView(R.id.tv_personal_info_shipper)
    TextView mTvPersonalInfoShipper;
    @BindView(R.id.rl_receive_set)
    RelativeLayout rlReceiveSet;
    @BindView(R.id.tv_qr_code)
    TextView tvQrCode;
    @BindView(R.id.rl_personal_info_userAutograph)
    RelativeLayout rlPersonalInfoUserAutograph;
    private String userId;
    private String userName;
    /**
     * Stays 1 until the first user info arrives; RealNameActivity receives whatever value is
     * current.
     */
    private int authType = 1;
    private String userAvatar;
    /**
     * Note that onSuccess(String, int, String) stores its status argument in mData and its data
     * argument in mStatus.
     */
    String mData;
    String mStatus;
    /**
     * Set by the picker; an item matching none of its labels keeps the previous value (initially
     * 0).
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Must follow setContentView, because the bound views are looked up in that layout.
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
        // Items come from the tag_list array resource; the first item starts selected, and
        // scrolling does not wrap around.
        mSinglePicker = new SinglePicker<>(this, getResources().getStringArray(R.array.tag_list));
        mSinglePicker.setSelectedItem(0);
        mSinglePicker.setSelectedIndex(0);
        mSinglePicker.setCanceledOnTouchOutside(true);
        mSinglePicker.setCycleDisable(true);
        mSinglePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                tvPersonalInfoTag.setText(item);
                // The three labels map to 1, 2 and 3; any other item still calls updateTags below
                // with the old type.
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

                }
                mUpdatePresenter.updateTags(type);
            }
        });
        // Both presenters report back to this activity through the view interfaces it implements.
        mPersonalInfoPresenter = new PersonInfoPresenter(this);
        mUpdatePresenter = new UpdatePresenter(this);
        // onResume repeats this request, so the first display triggers two fetches.
        mPersonalInfoPresenter.getUserInfo();
        rlPersonalInfoUserAutograph.setOnClickListener(this);
        mFiles = new ArrayList<>();
        // Passing the saved state lets TakePhoto restore a pending capture after the activity is
        // recreated.
        getTakePhoto().onCreate(savedInstanceState);
        // Forces a 1:1 crop and uses an external cropper rather than TakePhoto's own.
        cropOptions = new CropOptions.Builder()
                .setAspectX(1).setAspectY(1)
                .setWithOwnCrop(false)
                .create();
        // Limits the result to 50 * 1024 = 51200 bytes and 800 px; the true argument shows a
        // dialog while compressing.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        getTakePhoto().onEnableCompress(compressConfig, true);
    }

    /**
     * 获取TakePhoto实例
     */
    private TakePhoto getTakePhoto() {
        // Created lazily; the invocation handler routes permission-guarded calls through invoke()
        // before running them.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the profile after returning from the edit screens, so changed name, region or
        // signature appear.
        mPersonalInfoPresenter.getUserInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
            // Every other row opens its screen with no result expected; changes reach this screen
            // through the onResume reload.
            case R.id.rl_personal_info_userAutograph:
                Intent signatureIntent = new Intent();
                signatureIntent.putExtra("signature", mSignature);
                signatureIntent.setClass(PersonalInfoActivity.this, SignatureActivity.class);
                startActivity(signatureIntent);
                break;
            case R.id.rl_personal_info_head:
                // A fresh output file per tap keeps one crop from overwriting another; the theme
                // is set before the sheet is built so it takes that style.
                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);
                showActionSheetPhoto();
                break;
            case R.id.rl_personal_info_region:
                Intent ineOwnerAddress = new Intent(PersonalInfoActivity.this, CityActivity.class);
                startActivity(ineOwnerAddress);
                break;
            case R.id.rl_personal_info_tag:
                Intent intentOwnerVip = new Intent(PersonalInfoActivity.this, ShipOwnerListActivity.class);
                startActivity(intentOwnerVip);
                break;
            case R.id.rl_personal_info_name:
                Intent intent = new Intent();
                // Sends the displayed text, which is "--" when the server gave no name.
                intent.putExtra("name", tvPersonalInfoName.getText().toString());
                intent.setClass(PersonalInfoActivity.this, UpdateNameActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_receive_set:
                Intent ineAccountSet = new Intent(PersonalInfoActivity.this, ReceiveAccountSetActivity.class);
                startActivity(ineAccountSet);
                break;
            case R.id.rl_real_name_auth:
                Intent intentRealName = new Intent(PersonalInfoActivity.this, RealNameActivity.class);
                // Before the first user info arrives, the id and name are null and auth is 1.
                intentRealName.putExtra("auth", authType);
                intentRealName.putExtra("id", userId);
                intentRealName.putExtra("name", userName);
                startActivity(intentRealName);
                break;
            case R.id.rl_personal_info_shipper:
                Intent intentShipper = new Intent(PersonalInfoActivity.this, ShipperListActivity.class);
                startActivity(intentShipper);
                break;
            case R.id.rl_my_qrcode:
                Intent intentMyQrCode = new Intent(PersonalInfoActivity.this, MyQrcodeActivity.class);
                intentMyQrCode.putExtra("userAvatar", userAvatar);
                intentMyQrCode.putExtra("userName", userName);
                startActivity(intentMyQrCode);
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save overloads forward to TakePhoto so its pending output survives recreation.
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to TakePhoto; a camera capture returns null data.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(UserBean bean) {
        mSignature = bean.getSignature();
        // A tags string that is not numeric, such as an empty one, throws NumberFormatException
        // here.
        mTags = bean.getTags() == null ? 0 : Integer.parseInt(bean.getTags());
        mMultipleIdentity = bean.getMultipleIdentity();
        if (bean.getCargoOwner() != null) {
            mTvPersonalInfoShipper.setText(bean.getCargoOwner());
        }
        if (bean.getShipOwner() != null) {
            tvPersonalInfoTag.setText(bean.getShipOwner());
        }
        if (bean.getName() == null) {
            tvPersonalInfoName.setText("--");
        } else {
            // Appending "" turns the name into its string form before display.
            tvPersonalInfoName.setText(bean.getName() + "");
        }
        if (bean.getProvince() == null) {
            tvPersonalInfoRegion.setText("--");
        } else {
            // Logs the raw province before it is combined with the city.
            Log.w("PersonalInfoActivity", bean.getProvince() + "");
            // Province and city are joined with one space; a null city is left out.
            tvPersonalInfoRegion.setText(bean.getProvince() + (bean.getCity() == null ? "" : " " + bean.getCity()));
        }
        userAvatar = bean.getPhoto();
        userName = bean.getName();
        authType = bean.getAuth();
        userId = bean.getId();
        // Stores the name for other screens, including a null name.
        PreferencesUtil.getInstance().saveParam("userName", bean.getName());
        // Loads the avatar as a circle; the load uses this activity as its lifecycle owner.
        Glide.with(PersonalInfoActivity.this).load(bean.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivPersonalInfoHead);
        if (bean.getTags() != null) {
            // Tags "9" or "4" hide four rows. Nothing in this class makes them visible again, so
            // they stay hidden for the activity's life.
            if (TextUtils.equals(bean.getTags(), "9")
                    || TextUtils.equals(bean.getTags(), "4")) {
                rlPersonalInfoTag.setVisibility(View.GONE);
                mRlPersonalInfoShipper.setVisibility(View.GONE);
                rlRealNameAuth.setVisibility(View.GONE);
                rlReceiveSet.setVisibility(View.GONE);
            }
        }
    }

    //构建图片裁剪后的输出地址
    private Uri getImageCropUri() {
        // For example, a clock reading of 1000 ms gives shipmap/1000.jpg under external storage;
        // the folder is created first if it is absent.
        File file = new File(Environment.getExternalStorageDirectory(), "/shipmap/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * 自定义ActionSheet
     */
    private void showActionSheetPhoto() {
        //自定义的MenuView
        menuView = new ActionSheet(this);
        // The cancel button and tapping outside the menu both close the sheet without choosing.
        menuView.setCancelButtonTitle("取消");

        menuView.addItems("拍照", "从相册中选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Index 0 captures with the camera and index 1 picks a document; both crop into
                // imageUri. This uses the field directly, relying on onCreate having created it.
                switch (index) {
                    case 0:
                        takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions);
                        break;
                    case 1:
                        takePhoto.onPickFromDocumentsWithCrop(imageUri, cropOptions);
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    public void onSuccess(String msg) {
        // Shows the presenter's message as a toast.
        showToast(msg);
    }

    @Override
    public void onFailed(String msg) {
        // Failure messages from either presenter are shown the same way as success messages.
        showToast(msg);
    }

    @Override
    public void onSuccessAppUpdate(VersionBean bean) {

    }

    @Override
    public void onSuccessAvatar(String url) {
        // The returned path gets the same fixed storage prefix three times: for the server update,
        // for the QR screen and for the local preview.
        mUpdatePresenter.updatePhoto("https://api.files.example/storage/storage/" + url);
        userAvatar = "https://api.files.example/storage/storage/" + url;
        Glide.with(PersonalInfoActivity.this).load("https://api.files.example/storage/storage/" + url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivPersonalInfoHead);
    }

    @Override
    public void onSuccessCode(String data) {

    }

    @Override
    public void onSuccess(String data, int code, String status) {
        mData = status;
        mStatus = data;
        switch (data) {
            case "1":
                tvPersonalInfoTag.setText("未认证");
                break;
            case "4":
                tvPersonalInfoTag.setText("货主/货代");
                break;
            case "3":
                tvPersonalInfoTag.setText("船东/船代");
                break;
            case "5":
            case "6":
                tvPersonalInfoTag.setText("审核失败");
                break;
            case "2":
                tvPersonalInfoTag.setText("审核中");
                break;
        }
    }

    @Override
    public void onFailedVip(String msg) {
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed file, not the raw capture. The list is cleared first so each upload
        // sends exactly one file, and the preview is shown before the upload finishes.
        Log.w("PersonalActivity", result.getImage().getCompressPath());
        mFiles.clear();
        mFiles.add(new File(result.getImage().getCompressPath()));
        mPersonalInfoPresenter.subAvatar(mFiles);
        Glide.with(PersonalInfoActivity.this).load(result.getImage().getCompressPath()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivPersonalInfoHead);
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failures are only logged; the previous avatar stays on screen.
        Log.w("take", "result:" + result);
        Log.w("take", msg);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the grant result into a permission type; the handler then resumes or drops the
        // call stored by invoke().
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(PersonalInfoActivity.this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means the permission request is still in flight, so the call is kept for
        // onRequestPermissionsResult to finish.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void getIntegralSuccess(IntegralInfoBean bean) {

    }
}
