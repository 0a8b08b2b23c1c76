/*
 * Drives the seller's first upload step for a ship trade, where the seller picks a personal or
 * company seller type, attaches a business license, an optional company document, and three
 * multi-image certificate groups, then submits them. A picked or photographed image goes through
 * the presenter's upload, and the uploadImgSuccess callback routes the returned path by
 * mSelectType, the shared field set just before the picker opens. The three grids keep a trailing
 * empty string as an "add" slot and hold at most 20 entries. Submission is a chain: the first
 * upload's success callback fires the next upload, four in all, and then opens the real-name step.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.bean.ImageInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
 * Acts as the view for IShipTradeContract, so the presenter calls back here with upload results,
 * failures and previously saved license data.
 */
public class FirstStepForSellerActivity extends BaseActivity implements IShipTradeContract.IShipTradeView {

    @BindView(R.id.rv_ship_register)
    RecyclerView rvShipRegister;

    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.iv_company)
    ImageView ivCompany;

    @BindView(R.id.iv_ship_register)
    ImageView ivShipRegister;

    @BindView(R.id.iv_ship_business_license)
    ImageView ivShipBusinessLicense;
    @BindView(R.id.iv_wts)
    ImageView ivWts;
    @BindView(R.id.tv_wts)
    TextView tvWts;
    @BindView(R.id.iv_ship_nation)
    ImageView ivShipNation;

    @BindView(R.id.rv_ship_nation)
    RecyclerView rvShipNation;

    @BindView(R.id.iv_ship_check)
    ImageView ivShipCheck;

    @BindView(R.id.rv_ship_check)
    RecyclerView rvSHipCheck;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    /**
     * Adapters for the ship-register, nationality-certificate and survey grids; each is bound to
     * the matching URL list below, so changing a list and calling notifyDataSetChanged refreshes
     * its grid.
     */
    private ImageAdapter mAdapter, mNationAdapter, mCheckAdapter;
    /**
     * Tells which slot the next uploaded image belongs to: 1 register grid, 2 business license, 3
     * the company-only document, 4 nationality grid, 5 survey grid. It is written before a picker
     * opens and read when the upload returns.
     */
    private int mSelectType;
    private ShipTradeAllLicenseBean mBean;
    private IShipTradeContract.IShipTradePresenter mPresenter;
    /**
     * True selects the personal seller type, sent as type 2; false selects company, sent as type
     * 3, and shows the extra document field.
     */
    private boolean isPersonal = true;
    /**
     * Grid contents: uploaded URLs, usually followed by one empty string that the grid shows as
     * the add-image cell; an empty list means the grid is hidden and its large picker image is
     * shown instead.
     */
    private List<String> shipRegisterUrlList = new ArrayList<>();
    private List<String> shipNationUrlList = new ArrayList<>();
    private List<String> shipCheckUrlList = new ArrayList<>();
    /**
     * Comma-joined forms of the grid lists, computed when Next is pressed and reused by later
     * steps of the upload chain in uploadShipLicenseSuccess.
     */
    private String shipRegisterUrl = "",businessLicenseUrl = "", wtsUrl = "",shipNationUrl = "",shipCheckUrl = "";
    /**
     * Trade id from the launching intent; sent as transId with every license upload and passed on
     * to the next screen.
     */
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_step_for_seller);
        ButterKnife.bind(this);
        mPresenter = new ShipTradePresenter(this, this);
        tvTitle.setText("上传资料");
        // Saved licenses are fetched only when an id came in; otherwise the form starts empty.
        id = getIntent().getStringExtra("id");
        if(!TextUtils.isEmpty(id)){
            mPresenter.getShipTradeAllLicense(id);
        }
        // Adapters are given the field lists themselves, so later add and remove calls on those
        // lists show up after notifyDataSetChanged.
        mAdapter = new ImageAdapter(shipRegisterUrlList);
        rvShipRegister.setAdapter(mAdapter);
        rvShipRegister.setLayoutManager(new GridLayoutManager(this, 2));
        mCheckAdapter = new ImageAdapter(shipCheckUrlList);
        rvSHipCheck.setAdapter(mCheckAdapter);
        rvSHipCheck.setLayoutManager(new GridLayoutManager(this, 2));
        mNationAdapter = new ImageAdapter(shipNationUrlList);
        rvShipNation.setAdapter(mNationAdapter);
        rvShipNation.setLayoutManager(new GridLayoutManager(this, 2));
        // A click on a child view inside a grid cell removes that entry; the second argument is
        // the slot code matching mSelectType.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            removeImgData(position,1);
        });
        mCheckAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            removeImgData(position,5);
        });
        mNationAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            removeImgData(position,4);
        });
        // Tapping the empty add cell sets the slot code and opens the photo sheet without a
        // permission request, unlike the large picker images below; tapping a filled cell previews
        // it.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if(TextUtils.isEmpty(mAdapter.getData().get(i))){
                    mSelectType = 1;
                    showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
                }else {
                    toPre(mAdapter.getItem(i));
                }
            }
        });
        mNationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if(TextUtils.isEmpty(mNationAdapter.getData().get(i))){
                    mSelectType = 4;
                    showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
                }else {
                    toPre(mNationAdapter.getItem(i));
                }
            }
        });
        mCheckAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if(TextUtils.isEmpty(mCheckAdapter.getData().get(i))){
                    mSelectType = 5;
                    showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
                }else {
                    toPre(mCheckAdapter.getItem(i));
                }
            }
        });
    }

    /**
     * Opens the full-screen previewer for one image, but only when the URL starts with "http", so
     * empty or local paths show nothing.
     */
    private void toPre(String url) {
        Log.d(TAG, "toPre: "+url);
        if(!TextUtils.isEmpty(url)){
            if(url.startsWith("http")){
                ArrayList<ImageInfo> imageInfoList = new ArrayList<ImageInfo>();
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setOriginUrl(url);
                imageInfoList.add(imageInfo);
                ImageUtil.toPreImage(imageInfoList,this);
            }

        }
    }

    /**
     * Deletes one grid entry and repairs the placeholder. If the list was full at 20 with no add
     * cell, removing one leaves 19 filled entries and an empty string is appended. If only the
     * placeholder is left, the list is cleared and the large picker image returns; for example
     * ["a",""] minus position 0 becomes [""], then [], so the next upload takes the size-0 branch
     * in uploadImgSuccess.
     */
    private void removeImgData(int position, int type) {
        if(type == 1){
            shipRegisterUrlList.remove(position);
            if(!TextUtils.isEmpty(shipRegisterUrlList.get(shipRegisterUrlList.size()-1))){
                shipRegisterUrlList.add("");
            }
            if(shipRegisterUrlList.size() == 1){
                ivShipRegister.setVisibility(View.VISIBLE);
                rvShipRegister.setVisibility(View.GONE);
                shipRegisterUrlList.clear();
            }
            mAdapter.notifyDataSetChanged();
        }else if(type == 4){
            shipNationUrlList.remove(position);
            if(!TextUtils.isEmpty(shipNationUrlList.get(shipNationUrlList.size()-1))){
                shipNationUrlList.add("");
            }
            if(shipNationUrlList.size() == 1){
                ivShipNation.setVisibility(View.VISIBLE);
                rvShipNation.setVisibility(View.GONE);
                shipNationUrlList.clear();
            }
            mNationAdapter.notifyDataSetChanged();
        }else if(type == 5){
            shipCheckUrlList.remove(position);
            if(!TextUtils.isEmpty(shipCheckUrlList.get(shipCheckUrlList.size()-1))){
                shipCheckUrlList.add("");
            }
            if(shipCheckUrlList.size() == 1){
                ivShipCheck.setVisibility(View.VISIBLE);
                rvSHipCheck.setVisibility(View.GONE);
                shipCheckUrlList.clear();
            }
            mCheckAdapter.notifyDataSetChanged();
        }
    }


    /**
     * One click handler for the back button, the seller-type toggles, the picker images and Next.
     * Each branch sets the slot code before asking for permissions, so uploadImgSuccess knows
     * where the result goes.
     */
    @OnClick({R.id.back_title, R.id.iv_company, R.id.iv_personal, R.id.iv_ship_register,R.id.iv_ship_nation,R.id.iv_ship_check,
            R.id.iv_wts, R.id.iv_ship_business_license, R.id.btn_next, R.id.tv_personal, R.id.tv_company})
    public void onClickView(View view) {
        switch (view.getId()) {
            // The label and the checkbox icon for a seller type act the same way.
            case R.id.tv_personal:
            case R.id.iv_personal:
                isPersonal = true;
                setView();
                break;
            case R.id.tv_company:
            case R.id.iv_company:
                isPersonal = false;
                setView();
                break;
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_next:
                // The business license is the one field Next insists on; the three grids may be
                // empty, in which case listToString yields an empty string.
                if(TextUtils.isEmpty(businessLicenseUrl)){
                    Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                }else{
                    // The joined grid strings are saved to fields here because
                    // uploadShipLicenseSuccess sends them in later chain steps, after this handler
                    // has returned.
                    shipRegisterUrl = listToString(shipRegisterUrlList);
                    shipCheckUrl = listToString(shipCheckUrlList);
                    shipNationUrl = listToString(shipNationUrlList);
                    Map<String,Object> params = new ArrayMap<>();
                    params.put("transId",id);
                    params.put("businessLicense",businessLicenseUrl);
                    // The first request carries the seller type (2 personal, 3 company); the
                    // company document is added only for company sellers who uploaded one.
                    params.put("type",isPersonal ? 2 : 3);
                    if(!isPersonal && !TextUtils.isEmpty(wtsUrl)){
                        params.put("otherLicense",wtsUrl);
                    }
                    // Step 1 of the chain; its success callback sends the nationality certificates
                    // next.
                    mPresenter.uploadShipLicense(params,1);
                }


                break;
            // The grid pickers ask for camera and storage permissions first and open the add-only
            // sheet (open_carma2) once they are granted.
            case R.id.iv_ship_register:
                mSelectType = 1;
                XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(FirstStepForSellerActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.iv_ship_nation:
                mSelectType = 4;
                XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(FirstStepForSellerActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.iv_ship_check:
                mSelectType = 5;
                XXPermissions.with(this)
                        .permission(Permission.CAMERA)
                        .permission(Permission.WRITE_EXTERNAL_STORAGE)
                        .permission(Permission.READ_EXTERNAL_STORAGE)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                Toast.makeText(FirstStepForSellerActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            // The single-image slots go through selectImage, which also offers a preview once an
            // image exists.
            case R.id.iv_ship_business_license:
                mSelectType = 2;
                selectImage();
                break;
            case R.id.iv_wts:
                mSelectType = 3;
                selectImage();
                break;
        }
    }

    /**
     * Joins the list with commas and drops the trailing separator, together with the empty
     * placeholder when it is the last entry. For example ["a","b",""] builds "a,b,," and returns
     * "a,b"; ["a"] builds "a," and returns "a"; an empty list returns "".
     */
    private String listToString(List<String> stringList){
        if(stringList.size() == 0){return "";}
        String result = "";
        for(int i=0; i<stringList.size();i++){
            result += stringList.get(i) + ",";
        }
        if(result.endsWith(",,") && result.length() > 2){
            return result.substring(0, result.length() - 2);
        }
        if(result.endsWith(",")){
            return result.substring(0, result.length() - 1);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An album pick comes back with data. Every selected file's compressed path is uploaded as
        // its own one-file request, so each result arrives separately in uploadImgSuccess. A
        // camera shot returns no data, so it is read from imgPath and compressed with Luban before
        // upload.
        if (data != null && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                List<File> fileList = new ArrayList<>();
                for (int i = 0; i < selectList.size(); i++) {
                    fileList.clear();
                    fileList.add(new File(selectList.get(i).getCompressPath()));
                    mPresenter.uploadImg(fileList);
                }
            }
        } else if (data == null && resultCode == RESULT_OK && !imgPath.isEmpty()) {
            // Luban leaves files under 500 KB uncompressed. The filter also skips empty paths and
            // GIFs. A compression error shows a toast, and nothing gets uploaded.
            Luban.with(this).load(new File(imgPath)).ignoreBy(500)
                    .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
                    .filter(new CompressionPredicate() {
                        // Returning false keeps Luban from compressing that path.
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    List<File> fileList = new ArrayList<>();
                    fileList.add(file);
                    mPresenter.uploadImg(fileList);
                }

                @Override
                public void onError(Throwable e) {
                    Toast.makeText(FirstStepForSellerActivity.this, "图片压缩失败", Toast.LENGTH_SHORT).show();
                }
            }).launch();//启动压缩
        }
    }

    /**
     * Requests camera and storage access, then opens the sheet for the business license (code 2)
     * or the company document (code 3). If that slot already has a URL, it uses the open_carma1
     * item array, which brings the preview item into reach.
     */
    private void selectImage() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                .permission(Permission.READ_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Any slot code other than 2 falls back to the company document URL.
                        String path = mSelectType == 2 ? businessLicenseUrl : wtsUrl;
                        showActionSheetPhoto(getResources().getStringArray(TextUtils.isEmpty(path)?R.array.open_carma2:R.array.open_carma1));
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        Toast.makeText(FirstStepForSellerActivity.this, "请打开相机、存储读取权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Absolute path of the file handed to the system camera; onActivityResult reads it when the
     * camera returns without data.
     */
    String imgPath = "";//相机拍摄的图片路径
    /**
     * Builds an action sheet from the given items and dispatches by item index: 0 camera, 1 album,
     * 2 preview the current single-image slot.
     */
    private void showActionSheetPhoto(String[] open_carma) {
        // The activity theme is switched to the action-sheet style before the sheet is created
        // from this activity.
        setTheme(R.style.ActionSheetStyle);
        final ActionSheet menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems(open_carma);
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0://相机
                        // The target file is created and its path saved before launching the
                        // camera, so the result handler can find the photo.
                        File cameraFile = FileUtil.createCameraFile(FirstStepForSellerActivity.this);
                        imgPath = cameraFile.getAbsolutePath();
                        PhotoManager.openSystemCamera(FirstStepForSellerActivity.this, cameraFile);
                        break;
                    case 1:// 相册
                        List<LocalMedia> selectList = new ArrayList<>();
                        // The flag argument is false only for the register grid and true for all
                        // other slot codes; at most 9 images can be picked.
                        PhotoManager.openWithPhotoLib(FirstStepForSellerActivity.this, selectList, mSelectType == 1 ? false : true, false, 9);
                        break;
                    case 2:
                        ArrayList<ImageInfo> imageInfoList = new ArrayList<ImageInfo>();
                        ImageInfo imageInfo = new ImageInfo();
                        // Uses the same code-2-or-else rule as selectImage to choose which single
                        // image to preview.
                        String path = mSelectType == 2 ? businessLicenseUrl : wtsUrl;
                        imageInfo.setOriginUrl(path);
                        imageInfoList.add(imageInfo);
                        ImageUtil.toPreImage(imageInfoList,FirstStepForSellerActivity.this);
                        break;
                    default:
                        break;
                }

            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * Syncs the two checkbox icons with isPersonal and shows the company-only document label and
     * image only for company sellers.
     */
    private void setView(){
        ivPersonal.setImageResource(isPersonal ? R.mipmap.ic_cb_select : R.mipmap.ic_cb_normal);
        ivCompany.setImageResource(isPersonal ? R.mipmap.ic_cb_normal : R.mipmap.ic_cb_select);
        tvWts.setVisibility(isPersonal ? View.GONE : View.VISIBLE);
        ivWts.setVisibility(isPersonal ? View.GONE : View.VISIBLE);
    }

    /**
     * Places a freshly uploaded image according to mSelectType, prefixing the returned path with
     * the storage base URL. For a grid, an empty list becomes [url,""]; [a,b,""] becomes
     * [a,b,url,""] by swapping out the placeholder; at 20 entries with an empty last cell, the URL
     * is inserted at 19 and the shifted placeholder removed, leaving 20 filled; at 20 filled
     * entries the upload is not added.
     */
    @Override
    public void uploadImgSuccess(String url) {
        if(mSelectType == 1){
            if(shipRegisterUrlList.size() == 0){
                ivShipRegister.setVisibility(View.GONE);
                rvShipRegister.setVisibility(View.VISIBLE);
                shipRegisterUrlList.add("https://api.shiptrade.example/storage/storage/"+url);
                shipRegisterUrlList.add("");
            }else {
                if(shipRegisterUrlList.size() == 20){
                    if(TextUtils.isEmpty(shipRegisterUrlList.get(19))){
                        shipRegisterUrlList.add(19,"https://api.shiptrade.example/storage/storage/"+url);
                        shipRegisterUrlList.remove(shipRegisterUrlList.size()-1);
                    }
                }else {
                    shipRegisterUrlList.remove(shipRegisterUrlList.size()-1);
                    shipRegisterUrlList.add("https://api.shiptrade.example/storage/storage/"+url);
                    shipRegisterUrlList.add("");
                }

            }
            mAdapter.notifyDataSetChanged();
        }else if(mSelectType == 4){
            if(shipNationUrlList.size() == 0){
                ivShipNation.setVisibility(View.GONE);
                rvShipNation.setVisibility(View.VISIBLE);
                shipNationUrlList.add("https://api.shiptrade.example/storage/storage/"+url);
                shipNationUrlList.add("");
            }else {
                if(shipNationUrlList.size() == 20){
                    if(TextUtils.isEmpty(shipNationUrlList.get(19))){
                        shipNationUrlList.add(19,"https://api.shiptrade.example/storage/storage/"+url);
                        shipNationUrlList.remove(shipNationUrlList.size()-1);
                    }
                }else {
                    shipNationUrlList.remove(shipNationUrlList.size()-1);
                    shipNationUrlList.add("https://api.shiptrade.example/storage/storage/"+url);
                    shipNationUrlList.add("");
                }

            }
            mNationAdapter.notifyDataSetChanged();
        }else if(mSelectType == 5){
            if(shipCheckUrlList.size() == 0){
                ivShipCheck.setVisibility(View.GONE);
                rvSHipCheck.setVisibility(View.VISIBLE);
                shipCheckUrlList.add("https://api.shiptrade.example/storage/storage/"+url);
                shipCheckUrlList.add("");
            }else {
                if(shipCheckUrlList.size() == 20){
                    if(TextUtils.isEmpty(shipCheckUrlList.get(19))){
                        shipCheckUrlList.add(19,"https://api.shiptrade.example/storage/storage/"+url);
                        shipCheckUrlList.remove(shipCheckUrlList.size()-1);
                    }
                }else {
                    shipCheckUrlList.remove(shipCheckUrlList.size()-1);
                    shipCheckUrlList.add("https://api.shiptrade.example/storage/storage/"+url);
                    shipCheckUrlList.add("");
                }

            }
            mCheckAdapter.notifyDataSetChanged();
        }else if(mSelectType == 2){
            businessLicenseUrl = "https://api.shiptrade.example/storage/storage/"+url;
            Glide.with(FirstStepForSellerActivity.this)
                    .load(businessLicenseUrl)
                    .apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(FirstStepForSellerActivity.this,8)))
                    .into(ivShipBusinessLicense);
        }else if(mSelectType == 3){
            wtsUrl = "https://api.shiptrade.example/storage/storage/"+url;
            Glide.with(FirstStepForSellerActivity.this)
                    .load(wtsUrl)
                    .apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(FirstStepForSellerActivity.this,8)))
                    .into(ivWts);
        }

    }

    /**
     * Any presenter failure is shown to the user as a toast with the presenter's message.
     */
    @Override
    public void onFailed(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Continues the submit chain started by Next: each success sends the next group under a fixed
     * type code (10 nationality, 11 survey, 12 register) with the joined string saved in
     * onClickView. After step 4 it opens the real-name step with the same trade id. A failed step
     * goes to onFailed and stops the chain.
     */
    @Override
    public void uploadShipLicenseSuccess(int step) {
        Map<String,Object> params = new ArrayMap<>();
        if(step == 1){
            params.put("transId",id);
            params.put("type",10);
            params.put("otherLicense",shipNationUrl);
            mPresenter.uploadShipLicense(params,2);
        }else if(step == 2){
            params.put("transId",id);
            params.put("type",11);
            params.put("otherLicense",shipCheckUrl);
            mPresenter.uploadShipLicense(params,3);
        }else if(step == 3){
            params.put("transId",id);
            params.put("type",12);
            params.put("otherLicense",shipRegisterUrl);
            mPresenter.uploadShipLicense(params,4);
        }else if(step == 4){
            Intent intent = new Intent(this, SecStepRealNameActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("type",2);
            startActivity(intent);
        }
    }

    @Override
    public void getShipTradeAllLicenseSuccess(ShipTradeAllLicenseBean bean) {
        if(bean != null){
            mBean = bean;
            isPersonal = bean.getType() == 2;
            setView();
            if(bean.getAuditStatus() == 2){
                tvReason.setText(bean.getSellerDescription());
                tvReason.setVisibility(View.VISIBLE);
            }
            if(!TextUtils.isEmpty(bean.getShipAllLicense())){
                String[] shipArray = bean.getShipAllLicense().split(",");
                // The split entries are appended to whatever the list already holds, not replacing
                // it.
                shipRegisterUrlList.addAll(Arrays.asList(shipArray));
                if(shipRegisterUrlList.size() < 20){
                    shipRegisterUrlList.add("");
                }
                ivShipRegister.setVisibility(View.GONE);
                rvShipRegister.setVisibility(View.VISIBLE);
                // setNewData is given the same list object the adapter already holds.
                mAdapter.setNewData(shipRegisterUrlList);
                mAdapter.notifyDataSetChanged();
            }else{
                ivShipRegister.setVisibility(View.VISIBLE);
                rvShipRegister.setVisibility(View.GONE);//无数据应该在左边显示第一个图片选择器
            }

            if(!TextUtils.isEmpty(bean.getShipSurvey())){
                String[] checkArray = bean.getShipSurvey().split(",");
                shipCheckUrlList.addAll(Arrays.asList(checkArray));
                if(shipCheckUrlList.size() < 20){
                    shipCheckUrlList.add("");
                }
                ivShipCheck.setVisibility(View.GONE);
                rvSHipCheck.setVisibility(View.VISIBLE);
                mCheckAdapter.setNewData(shipCheckUrlList);
                mCheckAdapter.notifyDataSetChanged();
            }else{
                ivShipCheck.setVisibility(View.VISIBLE);
                rvSHipCheck.setVisibility(View.GONE);//无数据应该在左边显示第一个图片选择器
            }

            if(!TextUtils.isEmpty(bean.getCertificateNationality())){
                String[] nationArray = bean.getCertificateNationality().split(",");
                shipNationUrlList.addAll(Arrays.asList(nationArray));
                if(shipNationUrlList.size() < 20){
                    shipNationUrlList.add("");
                }
                ivShipNation.setVisibility(View.GONE);
                rvShipNation.setVisibility(View.VISIBLE);
                mNationAdapter.setNewData(shipNationUrlList);
                mNationAdapter.notifyDataSetChanged();
            }else{
                ivShipNation.setVisibility(View.VISIBLE);
                rvShipNation.setVisibility(View.GONE);//无数据应该在左边显示第一个图片选择器
            }

            // The business license is taken only when the saved license object and its URL both
            // exist.
            if(bean.getSellerLicen() != null && !TextUtils.isEmpty(bean.getSellerLicen().getBusinessLicense())){
                businessLicenseUrl = bean.getSellerLicen().getBusinessLicense();
                Glide.with(FirstStepForSellerActivity.this)
                        .load(businessLicenseUrl)
                        .apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(FirstStepForSellerActivity.this,8)))
                        .into(ivShipBusinessLicense);
            }

            // The saved company document is loaded only for company sellers; for personal sellers
            // it stays unset, and Next does not send it.
            if(bean.getSellerLicen() != null && !TextUtils.isEmpty(bean.getSellerLicen().getOtherLicense())){
                if(!isPersonal) {
                    if (!TextUtils.isEmpty(bean.getSellerLicen().getOtherLicense())) {
                        wtsUrl = bean.getSellerLicen().getOtherLicense();
                        Glide.with(FirstStepForSellerActivity.this)
                                .load(wtsUrl)
                                .apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(FirstStepForSellerActivity.this,8)))
                                .into(ivWts);
                    }
                }
            }


        }

    }

    @Override
    public void getShipTradeLicenseSuccess(ShipTradeLicenseBean bean) {
        if(bean != null){
            isPersonal = bean.getType() == 2;
            setView();
            if(bean.getAuditStatus() == 2){
                tvReason.setText(bean.getAuditDescription());
                tvReason.setVisibility(View.VISIBLE);
            }
            String[] shipArray = bean.getShipAllLicense().split(",");
            shipRegisterUrlList.addAll(Arrays.asList(shipArray));
            if(shipRegisterUrlList.size() < 4){
                shipRegisterUrlList.add("");
            }

            ivShipRegister.setVisibility(View.GONE);
            rvShipRegister.setVisibility(View.VISIBLE);
            mAdapter.setNewData(shipRegisterUrlList);
            mAdapter.notifyDataSetChanged();
            // The business license URL is taken as returned and loaded into its image without an
            // emptiness check.
            businessLicenseUrl = bean.getBusinessLicense();
            Glide.with(FirstStepForSellerActivity.this)
                    .load(businessLicenseUrl)
                    .apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(FirstStepForSellerActivity.this,8)))
                    .into(ivShipBusinessLicense);
            if(!isPersonal) {
                if (!TextUtils.isEmpty(bean.getOtherLicense())) {
                    wtsUrl = bean.getOtherLicense();
                    Glide.with(FirstStepForSellerActivity.this)
                            .load(wtsUrl)
                            .apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(FirstStepForSellerActivity.this,8)))
                            .into(ivWts);
                }
            }

        }
    }
}
