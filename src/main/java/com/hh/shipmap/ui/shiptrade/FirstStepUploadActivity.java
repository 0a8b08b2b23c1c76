/*
 * Collects certificate images for a ship-trade order, uploads each picked or photographed image,
 * then submits the resulting URLs as a chain of license requests before opening the real-name
 * step. Two single-image slots keep one URL each in mBlUrl and mYlbUrl. Three multi-image slots
 * keep URL lists shown in two-column grids, with a trailing "" entry serving as the add tile.
 * mSelectType is the shared state that links a tap to the later uploadImgSuccess callback, so it
 * is set before any picker or camera opens.
 */
package com.hh.shipmap.ui.shiptrade;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.ShipTradeLicenseBean;
import com.hh.shipmap.bean.ShipTradeAllLicenseBean;
import com.hh.shipmap.ui.shiptrade.net.IShipTradeContract;
import com.hh.shipmap.ui.shiptrade.net.ShipTradePresenter;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.GlideRoundTransform;
import com.hh.shipmap.util.ImageUtil;
import com.hh.shipmap.util.PhotoManager;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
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
 * Describe: 第一步 认证 上传资料
 */
public class FirstStepUploadActivity extends BaseActivity implements IShipTradeContract.IShipTradeView {

    /**
     * Each large placeholder image (iv_ship_*) is shown while its grid is empty, and is swapped
     * for its RecyclerView once the list has entries.
     */
    @BindView(R.id.rv_ship_register)
    RecyclerView rvShipRegister;
    @BindView(R.id.rv_ship_nation)
    RecyclerView rvShipNation;
    @BindView(R.id.rv_ship_check)
    RecyclerView rvSHipCheck;
    @BindView(R.id.iv_ship_register)
    ImageView ivShipRegister;
    @BindView(R.id.iv_ship_nation)
    ImageView ivShipNation;
    @BindView(R.id.iv_ship_check)
    ImageView ivShipCheck;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_yunlibiao)
    ImageView ivYunlibiao;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.back_title)
    ImageView backTitle;

    /**
     * Adapters for the register (type 3), check (type 5) and nation (type 4) grids; the names do
     * not follow the field order.
     */
    private ImageAdapter mAdapter, mCheckAdapter, mNationAdapter;
    /**
     * URLs for the type 3 grid. uploadImgSuccess never grows it past 20 entries: real URLs
     * followed by one "" add tile, or 20 URLs with no tile.
     */
    private List<String> shipRegisterUrlList = new ArrayList<>();
    /**
     * Same layout as shipRegisterUrlList, for the type 4 nation grid.
     */
    private List<String> shipNationUrlList = new ArrayList<>();
    /**
     * Same layout as shipRegisterUrlList, for the type 5 check grid.
     */
    private List<String> shipCheckUrlList = new ArrayList<>();
    private IShipTradeContract.IShipTradePresenter mPresenter;
    /**
     * Order id from the intent; it is sent as transId with every license request and passed on to
     * the next activity.
     */
    private String mId;
    /**
     * Read by uploadImgSuccess when an upload returns, so the value set when the picker opened
     * decides which slot the URL lands in.
     */
    private int mSelectType;//1是云历表照片，2是营业执照照片,3是船舶登记证书,4是国籍证书,5是船舶检验证书
    private ShipTradeAllLicenseBean mBean;
    /**
     * Comma strings built from the three lists when next is pressed; uploadShipLicenseSuccess
     * reads them in later steps, so they hold that snapshot even if the lists change meanwhile.
     */
    private String shipRegisterUrl = "";
    private String shipNationUrl = "";
    private String shipCheckUrl = "";

    /**
     * Full URLs of the type 1 and type 2 single images; mBlUrl must be non-empty before next will
     * submit.
     */
    private String mYlbUrl, mBlUrl;
    private List<File> files = new ArrayList<>();
    /**
     * Absolute path of the pending camera file, set when the camera opens and cleared once
     * onActivityResult hands it to compression; empty means no camera shot is pending.
     */
    public String imgPath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_step_upload);
        ButterKnife.bind(this);
        tvTitle.setText("上传资料");
        // The presenter reports back through this activity's IShipTradeView methods.
        mPresenter = new ShipTradePresenter(this, this);
        mId = getIntent().getStringExtra("id");
        // Existing certificates are fetched only for a known order; otherwise every slot starts
        // empty.
        if (!TextUtils.isEmpty(mId)) {
            mPresenter.getShipTradeAllLicense(mId);
        }
        // Each grid uses two columns over its own URL list.
        mAdapter = new ImageAdapter(shipRegisterUrlList);
        rvShipRegister.setAdapter(mAdapter);
        rvShipRegister.setLayoutManager(new GridLayoutManager(this, 2));

        mCheckAdapter = new ImageAdapter(shipCheckUrlList);
        rvSHipCheck.setAdapter(mCheckAdapter);
        rvSHipCheck.setLayoutManager(new GridLayoutManager(this, 2));

        mNationAdapter = new ImageAdapter(shipNationUrlList);
        rvShipNation.setAdapter(mNationAdapter);
        rvShipNation.setLayoutManager(new GridLayoutManager(this, 2));

        //删除
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // A child click (the delete control) removes that entry from the register list; the
            // check and nation grids pass types 5 and 4 the same way.
            removeImgData(position, 3);
        });

        mCheckAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            removeImgData(position, 5);
        });

        mNationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            removeImgData(position, 4);
        });

        //可预览
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A "" entry is the add tile, so tapping it sets the grid's type and opens the picker
            // sheet with open_carma2; any other entry is previewed full-screen.
            if (TextUtils.isEmpty(mAdapter.getData().get(position))) {
                mSelectType = 3;
                showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
            } else {
                toPre(mAdapter.getItem(position));
            }
        });

        mNationAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(mNationAdapter.getData().get(position))) {
                mSelectType = 4;
                showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
            } else {
                toPre(mNationAdapter.getItem(position));
            }
        });

        mCheckAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (TextUtils.isEmpty(mCheckAdapter.getData().get(position))) {
                mSelectType = 5;
                showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
            } else {
                toPre(mCheckAdapter.getItem(position));
            }
        });
    }

    /**
     * Wraps one URL in a single-item ImageInfo list for the preview screen.
     */
    private void toPre(String url) {
        ArrayList<ImageInfo> list = new ArrayList<>();
        ImageInfo it = new ImageInfo();
        it.setOriginUrl(url);
        list.add(it);
        ImageUtil.toPreImage(list, this);
    }

    /**
     * 移除大图
     */
    private void removeImgData(int position, int type) {
        // After removal the add tile is restored when the last entry is a URL, which happens when
        // the list held 20 URLs and no tile. Example: [u1, u2, ""] minus index 0 gives [u2, ""];
        // [u1, ""] minus index 0 gives [""].
        if (type == 3) {
            shipRegisterUrlList.remove(position);
            if (!TextUtils.isEmpty(shipRegisterUrlList.get(shipRegisterUrlList.size() - 1))) {
                shipRegisterUrlList.add("");
            }
            // A single remaining entry can only be the tile, so the grid is hidden and the list is
            // emptied, matching the initial state that uploadImgSuccess checks with size 0.
            if (shipRegisterUrlList.size() == 1) {
                ivShipRegister.setVisibility(View.VISIBLE);
                rvShipRegister.setVisibility(View.GONE);
                shipRegisterUrlList.clear();
            }
            mAdapter.notifyDataSetChanged();
        } else if (type == 4) {
            shipNationUrlList.remove(position);
            if (!TextUtils.isEmpty(shipNationUrlList.get(shipNationUrlList.size() - 1))) {
                shipNationUrlList.add("");
            }
            if (shipNationUrlList.size() == 1) {
                ivShipNation.setVisibility(View.VISIBLE);
                rvShipNation.setVisibility(View.GONE);
                shipNationUrlList.clear();
            }
            mNationAdapter.notifyDataSetChanged();
        } else if (type == 5) {
            shipCheckUrlList.remove(position);
            if (!TextUtils.isEmpty(shipCheckUrlList.get(shipCheckUrlList.size() - 1))) {
                shipCheckUrlList.add("");
            }
            if (shipCheckUrlList.size() == 1) {
                ivShipCheck.setVisibility(View.VISIBLE);
                rvSHipCheck.setVisibility(View.GONE);
                shipCheckUrlList.clear();
            }
            mCheckAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tap handler for the five image slots, the next button and back. Types 3 to 5 open the picker
     * sheet after a permission request; types 1 and 2 go through selectImage, which also chooses
     * the sheet items.
     */
    @OnClick({R.id.iv_ship_register, R.id.iv_ship_nation, R.id.iv_ship_check, R.id.iv_business_license, R.id.iv_yunlibiao,
            R.id.btn_next, R.id.back_title})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_next://下一步 提交
                // Only the business license is required; the other license and the three grids may
                // be empty.
                if (TextUtils.isEmpty(mBlUrl)) {
                    Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The grids are snapshotted here because the chained requests read these fields
                // later.
                shipRegisterUrl = listToString(shipRegisterUrlList);
                shipCheckUrl = listToString(shipCheckUrlList);
                shipNationUrl = listToString(shipNationUrlList);
                Map<String, Object> map = new ArrayMap<>();
                map.put("transId", mId);//订单Id
                map.put("type", 1);//1是营业执照
                //营业执照
                map.put("businessLicense", mBlUrl);
                if (!TextUtils.isEmpty(mYlbUrl)) {
                    map.put("otherLicense", mYlbUrl);
                }
                // Step 1 sends the business license, plus the other license if present, as type 1;
                // its success callback starts the chain in uploadShipLicenseSuccess.
                mPresenter.uploadShipLicense(map, 1);

                break;
            case R.id.iv_ship_register:
                // Set before the permission request so the slot is known when the picked image
                // comes back.
                mSelectType = 3;
                XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(FirstStepUploadActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.iv_ship_nation:
                mSelectType = 4;
                XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(FirstStepUploadActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.iv_ship_check:
                mSelectType = 5;
                XXPermissions.with(this)
                        .permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(FirstStepUploadActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.iv_business_license:
                mSelectType = 2;
                selectImage();
                break;
            case R.id.iv_yunlibiao:
                mSelectType = 1;
                selectImage();
                break;
            default:
                break;
        }
    }

    /**
     * Joins entries with commas, then trims the trailing separator. Example: ["a", "b", ""] builds
     * "a,b,," and returns "a,b"; ["a"] builds "a," and returns "a"; an empty list returns ""
     * without looping.
     */
    private String listToString(List<String> list) {
        if (list.size() == 0) {
            return "";
        }
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            str = str + list.get(i) + ",";
        }
        // Two characters are cut only when the placeholder left a second comma; otherwise one.
        if (str.endsWith(",,")) {
            str = str.substring(0, str.length() - 2);
        } else if (str.endsWith(",")) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }


    /**
     * Used for the single-image slots (types 1 and 2). After permissions are granted, open_carma2
     * is shown while the slot has no URL and open_carma1 once it has one; the sheet's third item
     * previews that URL.
     */
    private void selectImage() {
        XXPermissions.with(this)
                .permission(Manifest.permission.CAMERA)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        String showUrl = mSelectType == 1 ? mYlbUrl : mBlUrl;
                        showActionSheetPhoto(getResources().getStringArray(TextUtils.isEmpty(showUrl) ? R.array.open_carma2 : R.array.open_carma1));
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Toast.makeText(FirstStepUploadActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * select Image
     */
    private void showActionSheetPhoto(String[] mItems) {
        // The ActionSheet theme is applied to the activity before the sheet is built.
        setTheme(R.style.ActionSheetStyle);
        ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems(mItems);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0: // 拍摄
                        // imgPath must be set before the camera starts, since onActivityResult
                        // finds the photo only through it.
                        File cameraFile = FileUtil.createCameraFile(FirstStepUploadActivity.this);
                        imgPath = cameraFile.getAbsolutePath();
                        PhotoManager.openSystemCamera(FirstStepUploadActivity.this, cameraFile);
                        break;
                    case 1: // 相册
                        ArrayList<LocalMedia> selectList = new ArrayList<>();
                        // The flag argument is true only for the single-image slots (types 1 and
                        // 2); the grid types pass false.
                        PhotoManager.openWithPhotoLib(FirstStepUploadActivity.this, selectList,
                                mSelectType < 3, false, 9);
                        break;
                    case 2:
                        // Previews the current single-slot image; any type other than 1 previews
                        // mBlUrl.
                        ArrayList<ImageInfo> list = new ArrayList<>();
                        ImageInfo it = new ImageInfo();
                        it.setOriginUrl(mSelectType == 1 ? mYlbUrl : mBlUrl);
                        list.add(it);
                        ImageUtil.toPreImage(list, FirstStepUploadActivity.this);
                        break;
                    default:
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes both picker and camera returns into uploadImg; which slot the result fills is
        // decided later by mSelectType in uploadImgSuccess.
        super.onActivityResult(requestCode, resultCode, data);
        List<LocalMedia> selectList;
        // This local list shadows the files field.
        List<File> files = new ArrayList<>();
        // A non-null intent is taken as a picker result. requestCode is not checked.
        if (data != null) {
            selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {

                // Each selected item is uploaded in its own call with a one-file list, so
                // uploadImgSuccess runs once per image and appends images one at a time. The
                // picker's compressed path is used, not the original.
                for (int i = 0; i < selectList.size(); i++) {
                    files.clear();
                    files.add(new File(selectList.get(i).getCompressPath()));
                    mPresenter.uploadImg(files);
                }
            }
        } else {
            // A null intent with RESULT_OK is taken as a camera return, and the photo at imgPath
            // is compressed before upload.
            if (data == null && !imgPath.isEmpty() && resultCode == RESULT_OK) {
                // Luban compresses the camera photo into the camera directory; files under the 500
                // threshold are left as they are, and the filter skips empty or .gif paths.
                Luban.with(this)
                        .load(new File(imgPath))
                        .ignoreBy(500)
                        .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                // The compressed file goes through the same uploadImg path as
                                // picker results.
                                List<File> fileS = new ArrayList<>();
                                fileS.add(file);
                                mPresenter.uploadImg(fileS);
                            }

                            // If compression fails, nothing is uploaded and a message says so.
                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(FirstStepUploadActivity.this, "图片处理失败，请重试", Toast.LENGTH_SHORT).show();
                            }
                        }).launch();
                // Cleared right after launch so a later null-intent result cannot reuse the old
                // photo; the File to compress was already built from it.
                imgPath = "";
            }
        }
    }

    @Override
    public void uploadImgSuccess(String data) {
        // data is the stored name returned by the upload, and the fixed storage prefix is added to
        // form the full URL. Types 1 and 2 replace the single URL and show it with a center crop
        // and rounded corners of 8.
        if (mSelectType == 1) {
            mYlbUrl = "https://api.storage.example/storage/storage/" + data;
            Glide.with(this).load(mYlbUrl).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8))).into(ivYunlibiao);
        } else if (mSelectType == 2) {
            mBlUrl = "https://api.storage.example/storage/storage/" + data;
            Glide.with(this).load(mBlUrl).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8))).into(ivBusinessLicense);
        } else if (mSelectType == 3) {
            // Grid lists grow as follows. Empty: [url, ""], and the grid replaces the large image.
            // Under 20: drop the tile, append url, re-add the tile, so [a, ""] becomes [a, url,
            // ""]. At 20 the tile at index 19 takes the URL and no tile is added; once index 19
            // holds a URL, further uploads leave the list unchanged.
            if (shipRegisterUrlList.size() == 0) {
                ivShipRegister.setVisibility(View.GONE);
                rvShipRegister.setVisibility(View.VISIBLE);
                shipRegisterUrlList.add("https://api.storage.example/storage/storage/" + data);
                shipRegisterUrlList.add("");
            } else if (shipRegisterUrlList.size() == 20) {
                if (TextUtils.isEmpty(shipRegisterUrlList.get(19))) {
                    shipRegisterUrlList.set(19, "https://api.storage.example/storage/storage/" + data);
                }
            } else {
                shipRegisterUrlList.remove(shipRegisterUrlList.size() - 1);
                shipRegisterUrlList.add("https://api.storage.example/storage/storage/" + data);
                shipRegisterUrlList.add("");
            }
            mAdapter.notifyDataSetChanged();
        } else if (mSelectType == 4) {
            // Type 4 applies the same growth rules to the nation list.
            if (shipNationUrlList.size() == 0) {
                ivShipNation.setVisibility(View.GONE);
                rvShipNation.setVisibility(View.VISIBLE);
                shipNationUrlList.add("https://api.storage.example/storage/storage/" + data);
                shipNationUrlList.add("");
            } else if (shipNationUrlList.size() == 20) {
                if (TextUtils.isEmpty(shipNationUrlList.get(19))) {
                    shipNationUrlList.set(19, "https://api.storage.example/storage/storage/" + data);
                }
            } else {
                shipNationUrlList.remove(shipNationUrlList.size() - 1);
                shipNationUrlList.add("https://api.storage.example/storage/storage/" + data);
                shipNationUrlList.add("");
            }
            mNationAdapter.notifyDataSetChanged();
        } else if (mSelectType == 5) {
            // Type 5 applies the same growth rules to the check list.
            if (shipCheckUrlList.size() == 0) {
                ivShipCheck.setVisibility(View.GONE);
                rvSHipCheck.setVisibility(View.VISIBLE);
                shipCheckUrlList.add("https://api.storage.example/storage/storage/" + data);
                shipCheckUrlList.add("");
            } else if (shipCheckUrlList.size() == 20) {
                if (TextUtils.isEmpty(shipCheckUrlList.get(19))) {
                    shipCheckUrlList.set(19, "https://api.storage.example/storage/storage/" + data);
                }
            } else {
                shipCheckUrlList.remove(shipCheckUrlList.size() - 1);
                shipCheckUrlList.add("https://api.storage.example/storage/storage/" + data);
                shipCheckUrlList.add("");
            }
            mCheckAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getShipTradeLicenseSuccess(ShipTradeLicenseBean data) {

    }

    @Override
    public void getShipTradeAllLicenseSuccess(ShipTradeAllLicenseBean data) {
        if (data != null) {
            mBean = data;
            //审核未通过
            if (mBean.getAuditStatus() == 2) {
                tvReason.setText(data.getSellerDescription());
                tvReason.setVisibility(View.VISIBLE);
            }
            //船舶所有权证书
            if (!TextUtils.isEmpty(data.getShipAllLicense())) {
                String[] url = data.getShipAllLicense().split(",");
                shipRegisterUrlList.addAll(Arrays.asList(url));
                if (shipRegisterUrlList.size() < 20) {
                    shipRegisterUrlList.add("");
                }
                ivShipRegister.setVisibility(View.GONE);
                rvShipRegister.setVisibility(View.VISIBLE);
                mAdapter.setNewData(shipRegisterUrlList);
                mAdapter.notifyDataSetChanged();
            } else {
                ivShipRegister.setVisibility(View.VISIBLE);
                rvShipRegister.setVisibility(View.GONE);
            }

            //船舶检验证书
            if (!TextUtils.isEmpty(data.getShipSurvey())) {
                String[] url = data.getShipSurvey().split(",");
                shipCheckUrlList.addAll(Arrays.asList(url));
                if (shipCheckUrlList.size() < 20) {
                    shipCheckUrlList.add("");
                }
                ivShipCheck.setVisibility(View.GONE);
                rvSHipCheck.setVisibility(View.VISIBLE);
                mCheckAdapter.setNewData(shipCheckUrlList);
                mCheckAdapter.notifyDataSetChanged();
            } else {
                ivShipCheck.setVisibility(View.VISIBLE);
                rvSHipCheck.setVisibility(View.GONE);
            }

            //国籍证书
            if (!TextUtils.isEmpty(data.getCertificateNationality())) {
                String[] url = data.getCertificateNationality().split(",");
                shipNationUrlList.addAll(Arrays.asList(url));
                if (shipNationUrlList.size() < 20) {
                    shipNationUrlList.add("");
                }
                ivShipNation.setVisibility(View.GONE);
                rvShipNation.setVisibility(View.VISIBLE);
                mNationAdapter.setNewData(shipNationUrlList);
                mNationAdapter.notifyDataSetChanged();
            } else {
                ivShipNation.setVisibility(View.VISIBLE);
                rvShipNation.setVisibility(View.GONE);
            }

            //营业执照
            if (mBean.getBuyerLicen() != null && !TextUtils.isEmpty(mBean.getBuyerLicen().getBusinessLicense())) {
                mBlUrl = mBean.getBuyerLicen().getBusinessLicense();
                Glide.with(this).load(mBlUrl).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8))).into(ivBusinessLicense);
            }
            //云历表
            if (mBean.getBuyerLicen() != null && !TextUtils.isEmpty(mBean.getBuyerLicen().getOtherLicense())) {
                mYlbUrl = mBean.getBuyerLicen().getOtherLicense();
                Glide.with(this).load(mYlbUrl).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8))).into(ivYunlibiao);
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Presenter failures are shown as a toast with the message as given.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploadShipLicenseSuccess(int step) {
        Map<String, Object> map = new ArrayMap<>();

        if (step == 1) {
            map.put("transId", mId);//订单Id
            map.put("type", 10);//10国籍证书
            map.put("otherLicense", shipNationUrl);
            mPresenter.uploadShipLicense(map, 2);

        } else if (step == 2) {
            map.put("transId", mId);//订单Id
            map.put("type", 11);//11船舶检验证书
            map.put("otherLicense", shipCheckUrl);
            mPresenter.uploadShipLicense(map, 3);
        } else if (step == 3) {
            map.put("transId", mId);//订单Id
            map.put("type", 12);//12船舶登记证书
            map.put("otherLicense", shipRegisterUrl);
            mPresenter.uploadShipLicense(map, 4);
        } else if (step == 4) {
            // The id and type 1 are passed on; this activity is not finished here, so back returns
            // to it.
            Intent in = new Intent(this, SecStepRealNameActivity.class);
            in.putExtra("id", mId);
            in.putExtra("type", 1);
            startActivity(in);
        }
    }
}
