/*
 * Collects ship owner certification details, either as an individual ship owner (type 1) or as a
 * company with a business licence (type 2), and sends them through the presenter. onCreate reads
 * an optional id and a serialized ShipOwnerBean from the launching intent, picks the form layout
 * from the bean's authType and a flag, and prefills fields via setData. Tapping one of three image
 * views records imgType and opens a capture-or-gallery sheet; takeSuccess uploads the returned
 * file, and onSuccessAvatar stores the resulting URL for that slot. The submit button builds mMap
 * from the fields and those URLs, and TakePhoto needs state saving, activity results and
 * permission results forwarded to it.
 */
package com.hh.shipmap.vip;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.SinglePicker;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipOwnerBean;
import com.hh.shipmap.bean.ShipOwnerInfoBean;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.ui.vip.net.IShipOwnerContract;
import com.hh.shipmap.ui.vip.net.ShipOwnerPresenter;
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

/**
 * Acts as the presenter's view, the picker's pick listener, TakePhoto's permission hook and
 * TakePhoto's result listener, so every callback of the flow lands in this one instance.
 */
public class ShipOwnerAuthActivity extends BaseActivity implements IShipOwnerContract.IShipOwnerView, SinglePicker.OnItemPickListener<String>, InvokeListener, TakePhoto.TakeResultListener {
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    ImageView mBackTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_memship_name)
    TextView mTvMemshipName;
    @BindView(R.id.et_memship_no)
    EditText mEtMemshipNo;
    @BindView(R.id.ll_memship_way)
    LinearLayout mLlMemshipWay;
    @BindView(R.id.iv_certificate)
    ImageView mIvCertificate;
    @BindView(R.id.iv_insuranceImg)
    ImageView mIvInsuranceImg;
    @BindView(R.id.tv_sub_ship_owner)
    TextView mTvSubShipOwner;
    @BindView(R.id.tv_set_default)
    TextView mTvSetDefault;
    @BindView(R.id.tv_memship_auth_type)
    TextView mTvMemshipAuthType;
    @BindView(R.id.et_memship_name)
    EditText mEtMemshipName;

    /**
     * Request parameters shared by every submission. It is cleared before each build so that keys
     * from the other form, such as cbsbh after switching to the company form, are not sent along.
     */
    private Map<String, Object> mMap;

    private IShipOwnerContract.IShipOwnerPresenter mPresenter;
    private SinglePicker mSinglePicker;
    private ZLoadingDialog mZLoadingDialog;
    private ShipOwnerBean shipOwnerBean;
    private ActionSheet menuView;

    /**
     * Replaced with a fresh file path on each image tap before the sheet opens, so each capture
     * writes to its own file.
     */
    private Uri imageUri;//图片路径
    private CropOptions cropOptions;
    private CompressConfig compressConfig;
    /**
     * Holds at most one file, because takeSuccess clears it before adding the new image.
     */
    private List<File> mFiles;
    /**
     * Set only when the permission check answers WAIT, so onRequestPermissionsResult can hand the
     * pending call back to the permission manager.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    /**
     * Which image slot the next upload fills: 1 certificate, 2 insurance, 3 business licence. It
     * is passed to the upload and echoed back to onSuccessAvatar.
     */
    int imgType;

    @BindView(R.id.tv_memship_no)
    TextView mTvMemshipNo;
    @BindView(R.id.ll_vip_type)
    LinearLayout mLlVipType;
    @BindView(R.id.ll_memship_no)
    LinearLayout mLlMemshipNo;
    @BindView(R.id.ll_memship_license)
    LinearLayout mLlMemshipLicense;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    /**
     * Image URLs start empty and are filled either from the bean in setData or by onSuccessAvatar.
     * The individual submission sends the first two unchecked; the company submission refuses an
     * empty licence URL.
     */
    private String mBackUrl = "";
    private String mFrontUrl = "";
    private String mLicenseUrl = "";
    @BindView(R.id.et_memship_mmsi)
    EditText mEtMemshipMmsi;
    @BindView(R.id.ll_bx)
    LinearLayout mLlBx;
    /**
     * Selects the form: 1 individual (default), 2 company. Both setData and the submit branch
     * switch on it.
     */
    int type = 1;
    /**
     * Taken from the bean; stays 0 when no bean arrives. In the switch below, 1 means business
     * licence and 2 means individual.
     */
    int authType = 0;
    /**
     * Read from the bundle; 1 forces the company form after the authType switch.
     */
    int flag = 0;
    @BindView(R.id.tv_failure_dec)
    TextView tvFailureDec;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_owner_auth);
        ButterKnife.bind(this);
        mPresenter = new ShipOwnerPresenter(this, this);
        Intent intent = getIntent();
        // Starting id from the intent; a bundle id or the bean's id overwrites it when present.
        mId = intent.getStringExtra("id");
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            flag = bundle.getInt("flag", 0);
            // With flag 1 the bean is optional: the id comes from the bundle and is replaced by
            // the bean's id only if a bean is present.
            if(flag==1){
                mId = bundle.getString("id");
                shipOwnerBean = (ShipOwnerBean) bundle.getSerializable("data");
                if (shipOwnerBean != null) {
                    authType = shipOwnerBean.getAuthType();
                    mId = shipOwnerBean.getId();
                }
            }else {
                // Without flag 1, the bean's authType and id are read directly and replace the
                // intent id.
                shipOwnerBean = (ShipOwnerBean) bundle.getSerializable("data");
                authType = shipOwnerBean.getAuthType();
                mId = shipOwnerBean.getId();
            }
        }
        // authType 1 switches every label, hint and section to the company form and locks the
        // picker. authType 2 keeps the individual layout from the XML and locks it. Any other
        // value, such as 0, changes nothing here and skips setData.
        switch (authType) {
            //营业执照
            case 1:
                type = 2;
                mLlMemshipWay.setClickable(false);
                mTvMemshipAuthType.setText("营业执照");
                mTvMemshipName.setText("公司名称");
                mTvMemshipNo.setText("社会信用代码");
                mLlMemshipNo.setVisibility(View.GONE);
                mLlMemshipLicense.setVisibility(View.VISIBLE);
                mLlBx.setVisibility(View.GONE);
                mEtMemshipName.setHint("请输入公司名称");
                mEtMemshipNo.setHint("请输入社会信用代码");
                setData();
                break;
            //个体船户
            case 2:
                mLlMemshipWay.setClickable(false);
                type = 1;
                setData();
                break;
        }
        // Runs after the authType switch, so with flag 1 the company form and a locked picker
        // always win. Otherwise the picker stays locked for an existing auth type.
        if(flag==1){
            mLlBx.setVisibility(View.GONE);
            type = 2;
            mLlMemshipWay.setClickable(false);
            mTvMemshipAuthType.setText("营业执照");
            mTvMemshipName.setText("公司名称");
            mTvMemshipNo.setText("社会信用代码");
            mLlMemshipNo.setVisibility(View.GONE);
            mLlMemshipLicense.setVisibility(View.VISIBLE);
            mLlBx.setVisibility(View.GONE);
            mEtMemshipName.setHint("请输入公司名称");
            mEtMemshipNo.setHint("请输入社会信用代码");
        }else if (authType == 0){
            mLlMemshipWay.setClickable(true);
        }
        // ArrayMap keeps the few request keys compact. It is created here, so it exists before any
        // click can reach onViewClicked.
        mMap = new ArrayMap<>();
        mTvTitle.setText("船主/船东认证");
        // The choices come from a string array, and onItemPicked compares the picked text against
        // literal labels, so those strings must match exactly for the layout to switch.
        mSinglePicker = new SinglePicker<>(this, getResources().getStringArray(R.array.vip_shipper_owner_list));
        mSinglePicker.setSelectedItem(0);
        mSinglePicker.setSelectedIndex(0);
        mSinglePicker.setCanceledOnTouchOutside(true);
        mSinglePicker.setCycleDisable(true);
        mSinglePicker.setOnItemPickListener(this);
        // Shown during uploads and submissions; onSuccess, onFailed and onSuccessAvatar each
        // dismiss it.
        mZLoadingDialog = new ZLoadingDialog(this);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE_CLOCK)//设置类型
                .setLoadingColor(Color.BLACK)//颜色
                .setCanceledOnTouchOutside(false)
                .setHintText("上传中...");

        mFiles = new ArrayList<>();
        // TakePhoto receives the saved state so a capture started before the activity was
        // recreated can still deliver its result.
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);
        // Compression caps the image at a max size of 50 * 1024 = 51200 and a longest side of 800
        // pixels before upload.
        compressConfig = new CompressConfig.Builder().setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        takePhoto.onEnableCompress(compressConfig, true);
    }

    /**
     * Prefills the current form from shipOwnerBean, branching on type. A null bean leaves the
     * fields untouched. Individual images get a circle crop with a default placeholder, while
     * company images load plainly. An audit status of 3 with a non-empty description shows the
     * rejection reason.
     */
    private void setData() {
        if (type == 1) {
            if (shipOwnerBean != null) {
                mEtMemshipName.setText(shipOwnerBean.getName());
                // The individual form reuses the number field for the ship name and adds cbsbh in
                // the MMSI field.
                mEtMemshipNo.setText(shipOwnerBean.getShipName());
                mEtMemshipMmsi.setText(shipOwnerBean.getCbsbh());
                if (shipOwnerBean.getCertificateImg() != null) {
                    // Keeping the bean's URL means a resubmission sends the existing image without
                    // uploading it again.
                    mFrontUrl = shipOwnerBean.getCertificateImg();
                    Glide.with(this)
                            .load(mFrontUrl)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()).fitCenter()
                                    .placeholder(R.mipmap.img_default)
                                    .fallback(R.mipmap.img_default)
                                    .error(R.mipmap.img_default))
                            .into(mIvCertificate);
                }
                if (shipOwnerBean.getInsuranceImg() != null) {
                    mBackUrl = shipOwnerBean.getInsuranceImg();
                    Glide.with(this)
                            .load(mBackUrl)
                            .apply(RequestOptions.bitmapTransform(new CircleCrop())
                                    .fitCenter()
                                    .placeholder(R.mipmap.img_default)
                                    .fallback(R.mipmap.img_default)
                                    .error(R.mipmap.img_default))
                            .into(mIvInsuranceImg);
                }
                if(shipOwnerBean.getAuditStatus()==3&&!TextUtils.isEmpty(shipOwnerBean.getDescription())){
                    tvFailureDec.setText("未通过原因："+shipOwnerBean.getDescription());
                    tvFailureDec.setVisibility(View.VISIBLE);
                }
            }
        } else if (type == 2) {
            if (shipOwnerBean != null) {
                // The company form puts the company name and licence number into the same two edit
                // fields the individual form uses.
                mEtMemshipName.setText(shipOwnerBean.getCompanyName());
                mEtMemshipNo.setText(shipOwnerBean.getBusinessLicenseNumber());
                if (shipOwnerBean.getCertificateImg() != null) {
                    mFrontUrl = shipOwnerBean.getCertificateImg();
                    Glide.with(this).load(mFrontUrl).into(mIvCertificate);
                }
                if (shipOwnerBean.getInsuranceImg() != null) {
                    mBackUrl = shipOwnerBean.getInsuranceImg();
                    Glide.with(this).load(mBackUrl).into(mIvInsuranceImg);
                }
                if (shipOwnerBean.getBusinessLicenseImg() != null) {
                    mLicenseUrl = shipOwnerBean.getBusinessLicenseImg();
                    Glide.with(this).load(mLicenseUrl).into(ivBusinessLicense);
                }
                if(shipOwnerBean.getAuditStatus()==3&&!TextUtils.isEmpty(shipOwnerBean.getDescription())){
                    tvFailureDec.setText("未通过原因："+shipOwnerBean.getDescription());
                    tvFailureDec.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Built lazily and cached. Wrapping TakePhotoImpl in the invocation handler routes its calls
     * through invoke() so permissions are checked before capture or picking.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Builds a jpg path in a shipmap folder on external storage, named by the current time in
     * milliseconds, and creates the folder if it is missing.
     */
    private Uri getImageCropUri() {
        File file = new File(Environment.getExternalStorageDirectory(), "/shipmap/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * Item 0 captures into imageUri, and item 1 opens the document picker. Either result comes
     * back through takeSuccess, takeFail or takeCancel.
     */
    private void showActionSheetPhoto() {
        menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");//设置取消按钮
        menuView.addItems("拍照", "从相册中选择");//动态添加菜单项
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                    case 1:
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);//点击菜单外部关闭菜单
        menuView.showMenu();//显示菜单
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both save overloads forward to TakePhoto, so its pending state survives whichever one
        // the system calls.
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //将结果转发至takePhoto
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //将结果转发到permission manager
        PermissionManager.TPermissionType type =
                PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The invokeParam stored by invoke() lets the manager resume the original TakePhoto call
        // once permission is granted.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means permission has been requested and the result will come later through
        // onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void takeSuccess(TResult result) {
        mFiles.clear();
        // Uses the compressed file when compression produced one and falls back to the original
        // path when the compress path is empty.
        String compressPath = result.getImage().getCompressPath();
        mFiles.add(new File(TextUtils.isEmpty(compressPath) ? result.getImage().getOriginalPath() : compressPath));
        // imgType is read when the result arrives, so it refers to whichever image view was tapped
        // last.
        mPresenter.subAvatar(mFiles,imgType);
        // The dialog stays up until onSuccessAvatar or onFailed dismisses it.
        mZLoadingDialog.show();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    @Override
    public void takeCancel() {
    }

    @OnClick({R.id.back_title, R.id.ll_memship_way, R.id.tv_sub_ship_owner,R.id.iv_certificate,R.id.iv_insuranceImg,R.id.ll_memship_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.ll_memship_way:
                mSinglePicker.show();
                break;
            case R.id.tv_sub_ship_owner:
                switch (type) {
                    case 1:
                        // The individual form needs the name, ship name and cbsbh to be non-empty.
                        // The two image URLs are not checked.
                        if (!TextUtils.isEmpty(mEtMemshipName.getText().toString()) && !TextUtils.isEmpty(mEtMemshipNo.getText().toString())&& !TextUtils.isEmpty(mEtMemshipMmsi.getText().toString())) {
                            mMap.clear();
                            // The individual form sends authType 2 and the company form sends 1,
                            // the same mapping the onCreate switch reads back.
                            mMap.put("authType", 2);
                            // An id is included only when one is known, for example when the
                            // screen was opened with an existing record.
                            if(mId!=null){
                                mMap.put("id",mId);
                            }
                            mMap.put("name", mEtMemshipName.getText().toString());
                            mMap.put("shipName", mEtMemshipNo.getText().toString());
                            mMap.put("cbsbh",mEtMemshipMmsi.getText().toString());
                            mMap.put("certificateImg", mFrontUrl);
                            mMap.put("insuranceImg", mBackUrl);
                            mZLoadingDialog.show();
                            mPresenter.subShipAuth(mMap);
                        } else {
                            showToast("请输入完整认证信息");

                        }
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(mEtMemshipName.getText().toString()) && !TextUtils.isEmpty(mEtMemshipNo.getText().toString())) {
                            // A known id with authType 0 takes the promote path. It sends the id,
                            // company fields and licence URL to subPromote without an authType
                            // key.
                            if(mId!=null&&authType==0){
                                mMap.clear();
                                mMap.put("id",mId);
                                mMap.put("companyName", mEtMemshipName.getText().toString());
                                mMap.put("businessLicenseNumber", mEtMemshipNo.getText().toString());
                                // The licence check runs after the map is partly filled. Returning
                                // early leaves those entries, but the next submit clears the map
                                // first.
                                if (TextUtils.isEmpty(mLicenseUrl)) {
                                    showToast("请上传营业执照照片");
                                    return;
                                }
                                mMap.put("businessLicenseImg", mLicenseUrl);
                                mPresenter.subPromote(mMap);
                            }else{
                                // Every other company case submits a full auth request with
                                // authType 1 and the id when known.
                                mMap.clear();
                                mMap.put("authType", 1);
                                if(mId!=null){
                                    mMap.put("id",mId);
                                }
                                mMap.put("companyName", mEtMemshipName.getText().toString());
                                mMap.put("businessLicenseNumber", mEtMemshipNo.getText().toString());
                                if (TextUtils.isEmpty(mLicenseUrl)) {
                                    showToast("请上传营业执照照片");
                                    return;
                                }
                                mMap.put("businessLicenseImg", mLicenseUrl);
                                mPresenter.subShipAuth(mMap);

                            }
                        } else {
                            showToast("请输入完整认证信息");
                        }
                        break;
                }
                break;
                // Each image tap records its slot, prepares a new capture path, applies the action
                // sheet theme and opens the sheet. Tapping the licence row rather than the image
                // starts the licence upload.
                case R.id.iv_certificate:
                    imgType=1;
                   imageUri = getImageCropUri();
                    setTheme(R.style.ActionSheetStyle);
                    showActionSheetPhoto();
                    break;
                case R.id.iv_insuranceImg:
                    imgType=2;
                    imageUri = getImageCropUri();
                    setTheme(R.style.ActionSheetStyle);
                    showActionSheetPhoto();
                    break;
        case R.id.ll_memship_license:
            imgType = 3;
            imageUri = getImageCropUri();
            setTheme(R.style.ActionSheetStyle);
            showActionSheetPhoto();
            break;
        }
    }

    /**
     * A successful submission closes the screen after showing the server message.
     */
    @Override
    public void onSuccess(String msg) {
        mZLoadingDialog.dismiss();
        showToast(msg);
       finish();
    }

    @Override
    public void onFailed(String msg) {
        mZLoadingDialog.dismiss();
        showToast(msg);
    }

    @Override
    public void onSuccess(ShipOwnerInfoBean bean) {

    }

    @Override
    public void onSuccess(List<ShipOwnerBean> list) {

    }

    /**
     * The returned type is the imgType sent with the upload. The relative url is prefixed with a
     * fixed storage base; for example, an upload started from the insurance image arrives as type
     * 2 and fills mBackUrl.
     */
    @Override
    public void onSuccessAvatar(String url, int type) {
        mZLoadingDialog.dismiss();
        switch (type){
            case 1:
                mFrontUrl = "https://api.shipmap.example/storage/storage/" + url;
                Glide.with(this)
                        .load(mFrontUrl)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvCertificate);
                break;
            case 2:
                mBackUrl = "https://api.shipmap.example/storage/storage/" + url;
                Glide.with(this)
                        .load(mBackUrl)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mIvInsuranceImg);
                break;
            case 3:
                mLicenseUrl = "https://api.shipmap.example/storage/storage/" + url;
                Glide.with(this)
                        .load(mLicenseUrl)
                        .into(ivBusinessLicense);
                break;
        }
    }

    /**
     * Switches layout to match the picked text and then refills the fields through setData. An
     * unrecognized item only changes the displayed label.
     */
    @Override
    public void onItemPicked(int position, String item) {
        mTvMemshipAuthType.setText(item);
        switch (item) {
            case "营业执照":
                type = 2;
                mTvMemshipAuthType.setText("营业执照");
                mTvMemshipName.setText("公司名称");
                mTvMemshipNo.setText("社会信用代码");
                mLlMemshipNo.setVisibility(View.GONE);
                mLlMemshipLicense.setVisibility(View.VISIBLE);
                mLlBx.setVisibility(View.GONE);
                mEtMemshipName.setHint("请输入公司名称");
                mEtMemshipNo.setHint("请输入社会信用代码");
                setData();
                break;
            case "个体船户信息":
                // The individual form shows the number row and the insurance section and hides the
                // licence row, which reverses the company layout.
                type = 1;
                mTvMemshipAuthType.setText("个体船户信息");
                mTvMemshipName.setText("姓名");
                mTvMemshipNo.setText("船舶名称");
                mLlMemshipNo.setVisibility(View.VISIBLE);
                mLlMemshipLicense.setVisibility(View.GONE);
                mLlBx.setVisibility(View.VISIBLE);
                mEtMemshipName.setHint("请输入姓名");
                mEtMemshipNo.setHint("请输入船舶名称");

                setData();
                break;
        }
    }
}
