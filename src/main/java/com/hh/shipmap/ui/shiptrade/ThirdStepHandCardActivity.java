/*
 * Lets the user supply a hand-held card photo for a trade record named by the "id" extra, then
 * runs face verification and reports the result. On start the presenter loads any stored card
 * data. A photo from the camera or gallery is uploaded, and the returned id becomes mHandCardUrl.
 * Next either saves that URL first or, when it equals the stored handCard, goes straight to a
 * biometric token request. The token opens the face check, and a passing code is uploaded, after
 * which the flow's screens are removed, an AuthEvent is posted and this screen finishes.
 */
package com.hh.shipmap.ui.shiptrade;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.bean.ImageInfo;

import com.alipay.face.api.ZIMCallback;
import com.alipay.face.api.ZIMFacade;
import com.alipay.face.api.ZIMFacadeBuilder;
import com.alipay.face.api.ZIMResponse;
import com.bumptech.glide.Glide;
import com.hh.shipmap.R;
import com.hh.shipmap.app.MainApp;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipTradeIdCardBean;
import com.hh.shipmap.ui.shiptrade.net.IShipTradeContract;
import com.hh.shipmap.ui.shiptrade.net.ShipTradePresenter;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.ActivityCollector;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.ImageUtil;
import com.hh.shipmap.util.PhotoManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ThirdStepHandCardActivity extends BaseActivity implements IShipTradeContract.IShipTradeView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_hand_card)
    ImageView ivHandCard;

    private IShipTradeContract.IShipTradePresenter mPresenter;
    private String id;
    private String mHandCardUrl;
    /**
     * Path of the file handed to the system camera; it stays empty until the camera option is
     * chosen, and onActivityResult compresses it only when non-empty.
     */
    private String imgPath = "";
    private int type;
    /**
     * Card data loaded from the server; null until getTradeIdCardSuccess, and used only to tell
     * whether the photo changed.
     */
    private ShipTradeIdCardBean mBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_step_hand_card);
        ButterKnife.bind(this);
        ((MainApp) getApplication()).initRPVerify();
        mPresenter = new ShipTradePresenter(this, this);
        tvTitle.setText("上传资料");
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 1);
        // Without an id nothing is preloaded, so mBean stays null and Next always takes the upload
        // branch.
        if (!TextUtils.isEmpty(id)) {
            mPresenter.getTradeIdCard(id);
        }



    }

    @OnClick({R.id.back_title, R.id.btn_pre, R.id.btn_next, R.id.iv_hand_card})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
            case R.id.btn_pre:
                finish();
                break;
            case R.id.btn_next:
                // mHandCardUrl is set either by the preload or by a finished upload, so Next is
                // refused until one of them has happened.
                if (TextUtils.isEmpty(mHandCardUrl)) {
                    Toast.makeText(this, "请上传手持身份证照", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A preloaded URL the user never replaced skips the save and goes straight to the
                // token request. Any new photo gets a URL from uploadImgSuccess that differs, so
                // it is saved first and uploadHandCardSuccess requests the token afterwards.
                if (mBean != null &&
                        TextUtils.equals(mBean.getHandCard(), mHandCardUrl)) {
                    Log.e(TAG, "onViewClick: --" + ZIMFacade.getMetaInfos(this));
                    mPresenter.getBiologyTokenNew(id, ZIMFacade.getMetaInfos(this));
                } else {
                    Map<String, Object> params = new ArrayMap<>();
                    params.put("transId", id);
                    params.put("handCard", mHandCardUrl);
                    mPresenter.uploadHandCard(params);
                }
                break;
            case R.id.iv_hand_card:
                // Camera and both storage permissions are requested together, and the sheet opens
                // only once onGranted is called.
                XXPermissions.with(this)
                        .permission(Permission.CAMERA)//申请相机权限
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A different item array is shown depending on whether a photo is
                                // already set; onItemClick maps positions 0, 1 and 2 to camera,
                                // gallery and preview of mHandCardUrl.
                                showActionSheetPhoto(getResources().getStringArray(TextUtils.isEmpty(mHandCardUrl) ?
                                        R.array.open_carma2 : R.array.open_carma1));
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(ThirdStepHandCardActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
    }

    private void showActionSheetPhoto(String[] items) {
        // The style is applied before the ActionSheet is constructed so the sheet is built with
        // it.
        setTheme(R.style.ActionSheetStyle);

        final ActionSheet menuView = new ActionSheet(this);

        // 设置取消按钮
        menuView.setCancelButtonTitle("取消");

        // 添加选项
        menuView.addItems(items);

        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        // imgPath must be recorded before the camera starts, because the camera
                        // result arrives without data and onActivityResult finds the photo only
                        // through this path.
                        File outputFile = FileUtil.createCameraFile(ThirdStepHandCardActivity.this);
                        imgPath = outputFile.getAbsolutePath();
                        PhotoManager.openSystemCamera(ThirdStepHandCardActivity.this, outputFile);
                        break;
                    case 1:
                        ArrayList<LocalMedia> localMedias = new ArrayList<>();
                        PhotoManager.openWithPhotoLib(ThirdStepHandCardActivity.this, localMedias, true, false, 1);
                        break;
                    case 2:
                        ArrayList<ImageInfo> list = new ArrayList<>();
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setOriginUrl(mHandCardUrl);
                        list.add(imageInfo);
                        ImageUtil.toPreImage(list, ThirdStepHandCardActivity.this);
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
        // Gallery picks arrive with data and CHOOSE_REQUEST. A camera shot is recognised only by
        // data being null with RESULT_OK, so a cancelled camera or picker uploads nothing.
        if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // Each picked item is uploaded from its compress path with one uploadImg call per
            // item; clearing the list each time means every call carries a single file.
            List<LocalMedia> mList = PictureSelector.obtainMultipleResult(data);
            if (mList != null && !(mList.size() <= 0)) {
                List<File> files = new ArrayList<>();
                for (int i = 0; i < mList.size(); i++) {
                    files.clear();
                    files.add(new File(mList.get(i).getCompressPath()));
                    mPresenter.uploadImg(files);
                }
            }
        } else if (data == null && resultCode == RESULT_OK) {
            // The shot is compressed before upload, and files below the ignoreBy size of 500
            // (kilobytes in Luban) are left as they are.
            if (!imgPath.isEmpty())
                Luban.with(this)
                        .load(new File(imgPath))
                        .ignoreBy(500)
                        .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // Rejects empty paths and GIFs regardless of case; for example
                                // "shot.GIF" lowercases to "shot.gif" and is not compressed.
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file goes through the same uploadImg call as a
                                // gallery pick.
                                List<File> list = new ArrayList<>();
                                list.add(file);
                                mPresenter.uploadImg(list);
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(ThirdStepHandCardActivity.this, "图片处理失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }).launch();
        }
    }

    @Override
    public void uploadImgSuccess(String fileId) {
        // Storing the full URL is what lets Next proceed, and it makes the URL differ from the
        // stored handCard, which forces a save.
        mHandCardUrl = "https://api.storage-host.example/storage/storage/" + fileId;
        Glide.with(this).load(mHandCardUrl).into(ivHandCard);
    }

    @Override
    public void onFailed(String msg) {
        // Handles every presenter failure without touching state, so the user can simply repeat
        // the same action.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploadHandCardSuccess() {
        // Once the new photo is saved, the flow continues exactly as for an unchanged one, passing
        // device meta infos from ZIMFacade.
        mPresenter.getBiologyTokenNew(id, ZIMFacade.getMetaInfos(this));
    }

    @Override
    public void uploadAuthResultSuccess() {
        // Removes the flow's step screens, this one included, through ActivityCollector, then
        // posts AuthEvent(200) for subscribers before finishing.
        ActivityCollector.removeActivity(FirstStepUploadActivity.class);
        ActivityCollector.removeActivity(SecStepRealNameActivity.class);
        ActivityCollector.removeActivity(ThirdStepHandCardActivity.class);
        ActivityCollector.removeActivity(FirstStepForSellerActivity.class);
        EventBus.getDefault().post(new AuthEvent(200));
        finish();
    }

    @Override
    public void getTradeIdCardSuccess(ShipTradeIdCardBean bean) {
        // A null bean leaves mBean null, so Next will save whatever photo is uploaded later.
        if (bean != null) {
            mBean = bean;
            mHandCardUrl = bean.getHandCard();
            // An empty stored handCard still replaces mHandCardUrl, which keeps Next blocked until
            // a photo is uploaded.
            if (!TextUtils.isEmpty(mHandCardUrl)) {
                Glide.with(this).load(mHandCardUrl).into(ivHandCard);
            }
        }
    }

    /**
     * 获取人脸认证的token成功，开始人脸认证
     *
     * @param bizToken
     */
    @Override
    public void getBiologyTokenNewSuccess(String bizToken) {
        Log.e(TAG, "getBiologyTokenNewSuccess: " + bizToken);
        // Only the camera is requested here, apart from the picker's request, because verification
        // needs it even when the stored photo was reused.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(new OnPermissionCallback() { //权限请求结果回调
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        //人脸认证过程中会有音效播放，下面的开关可以控制是否要关闭音效播放。
                        boolean voiceOn = true;
                        // verify receives the token from the presenter, and the callback returns
                        // true whichever branch it takes.
                        ZIMFacadeBuilder.create(ThirdStepHandCardActivity.this)
                                .verify(bizToken, voiceOn, null, new ZIMCallback() {
                                    @Override
                                    public boolean response(ZIMResponse zimResponse) {
                                        // Only code 1000 counts as passed, and is sent to the server.
                                        // Any other code shows a retry toast and logs the code, msg
                                        // and reason.
                                        if (1000 == zimResponse.code) {
                                            Toast.makeText(ThirdStepHandCardActivity.this, "认证成功", Toast.LENGTH_SHORT).show();
                                            mPresenter.uploadAuthResult(id, String.valueOf(zimResponse.code));
                                        } else {
                                            Toast.makeText(ThirdStepHandCardActivity.this, "认证失败请重试！", Toast.LENGTH_SHORT).show();
                                            Log.e("AliyunFace", "认证失败。" + zimResponse.code
                                                    + "--" + zimResponse.msg + "--" + zimResponse.reason);
                                        }
                                        return true;
                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Toast.makeText(ThirdStepHandCardActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                    }
                });

    }

    @Override
    public void getBiologyTokenSuccess(String data) {
        // An empty token shows a toast, while a non-empty one is only logged and, unlike in
        // getBiologyTokenNewSuccess, starts no verification.
        if (TextUtils.isEmpty(data)) {
            Toast.makeText(this, "获取认证数据失败", Toast.LENGTH_SHORT).show();
        } else {
            Log.e(TAG, "getBiologyTokenNewSuccess: " + data);
        }
    }
}
