/*
 * Runs a shipper or forwarder verification form in one of two modes: an ID card (name, ID number,
 * front and back photos) or a business license (company name, credit code, license photo). The
 * launch bundle picks the mode. flag 1 forces license mode with a given id; otherwise a serialized
 * ShipperListBean prefills the form and its authType can lock the mode, and when authType is 0 the
 * user can switch modes with a picker. Each photo is captured or picked through TakePhoto,
 * compressed, and uploaded by the presenter's subAvatar. onSuccessAvatar stores the returned URL
 * in the slot for that type. Submitting validates the fields, fills mMap and calls subShipper or
 * subPromote, and onSuccess(String) closes the screen.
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
import com.hh.shipmap.bean.ShipperInfoBean;
import com.hh.shipmap.bean.ShipperListBean;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.StringUtils;
import com.hh.shipmap.ui.vip.net.IShipperContract;
import com.hh.shipmap.ui.vip.net.ShipperListPresenter;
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

public class ShipperAuthActivity extends BaseActivity implements SinglePicker.OnItemPickListener<String>,
        IShipperContract.IShipperVipView, InvokeListener,TakePhoto.TakeResultListener {
    @BindView(R.id.back_title)
    ImageView mBackTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_shipper_auth_type)
    TextView mTvShipperAuthType;
    @BindView(R.id.tv_shipper_card_name)
    TextView mTvShipperCardName;
    @BindView(R.id.tv_shipper_card_no)
    TextView mTvShipperCardNo;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.et_vip_ship_no)
    EditText mEtVipShipNo;
    @BindView(R.id.et_vip_ship_card_no)
    EditText mEtVipShipCardNo;
    @BindView(R.id.ll_shipper_way)
    LinearLayout mLlShipperWay;
    @BindView(R.id.ll_vip_type)
    LinearLayout mLlVipType;
    @BindView(R.id.tv_sub_shipper)
    TextView mTvSubShipper;
    /**
     * Options come from R.array.vip_shipper_list. onItemPicked compares the chosen text with two
     * literal labels, so an entry that matches neither only changes the label and leaves the mode
     * as it was.
     */
    private SinglePicker mSinglePicker;
    /**
     * Request body shared by every submit. It is cleared at the start of each submit so keys from
     * the other mode or an earlier attempt are not sent.
     */
    private Map<String, Object> mMap;
    private IShipperContract.IShipperPresenter mShipperPresenter;
    private ZLoadingDialog mZLoadingDialog;
    @BindView(R.id.iv_shipper_idcard_front)
    ImageView mIvShipperIdcardFront;
    @BindView(R.id.iv_shipper_idcard_back)
    ImageView mIvShipperIdcardBack;
    @BindView(R.id.tv_set_default)
    TextView mTvSetDefault;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri imageUri;
    private List<File> mFiles;
    /**
     * The photo URLs start empty, and submit refuses to send while a needed one is empty. They are
     * filled either by setData from an existing record or by onSuccessAvatar after an upload.
     */
    private String mId,mBackUrl="",mFrontUrl="",mLicenseUrl="";
    /**
     * Set by the click handler before the photo sheet opens and read later in takeSuccess to tag
     * the upload. onSuccessAvatar switches on a type with the same 1/2/3 slot meaning.
     */
    int imgType;//1 正面 2反面 3营业执照
    private TakePhoto takePhoto;
    @BindView(R.id.ll_idcard)
    LinearLayout mLlIdcard;
    @BindView(R.id.ll_license)
    LinearLayout mLlLicense;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    /**
     * 等待权限结果的调用参数
     */
    private InvokeParam invokeParam;
    private ActionSheet menuView;
    /**
     * Current form mode: 1 for ID card, 2 for business license. Submit and setData branch on it.
     * It is separate from authType, which only describes the loaded record and locks the picker.
     */
    int type = 1;
    int authType = 0;// 1 营业执照  2 身份证
    int flag = 0;// 0 数据初始化  1 企业授权
    private ShipperListBean shipperListBean;
    @BindView(R.id.tv_failure_dec)
    TextView tvFailureDec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_card_auth);
        ButterKnife.bind(this);
        // The launch intent carries its arguments in a nested bundle under "bundle". Without it,
        // flag and authType stay 0 and the form opens as an ID card form with the picker enabled.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null){
            flag = bundle.getInt("flag",0);
            if (flag == 1){
                mId = bundle.getString("id");
            }else {
                shipperListBean = (ShipperListBean) bundle.getSerializable("data");
                authType = shipperListBean.getAuthType();
                mId = shipperListBean.getId();
            }
        }
        // A loaded record's authType fixes the mode. With 1 the license layout is shown and
        // prefilled; with 2 the default ID card layout is kept and prefilled; in both cases the
        // picker row is made unclickable.
        switch (authType){
            case 1:
                mLlShipperWay.setClickable(false);
                type = 2;
                mTvShipperAuthType.setText("营业执照");
                mTvShipperCardName.setText("公司名称");
                mTvShipperCardNo.setText("社会信用代码");
                mLlIdcard.setVisibility(View.GONE);
                mLlLicense.setVisibility(View.VISIBLE);
                mEtVipShipNo.setHint("请输入公司名称");
                mEtVipShipCardNo.setHint("请输入社会信用代码");
                setData();
                break;
            case  2:
                mLlShipperWay.setClickable(false);
                type = 1;
                setData();
                break;
        }
        // flag 1 repeats the license layout without calling setData, because this path loads no
        // record and has only an id to submit against.
        if (flag == 1){
            mLlShipperWay.setClickable(false);
            type = 2;
            mTvShipperAuthType.setText("营业执照");
            mTvShipperCardName.setText("公司名称");
            mTvShipperCardNo.setText("社会信用代码");
            mLlIdcard.setVisibility(View.GONE);
            mLlLicense.setVisibility(View.VISIBLE);
            mEtVipShipNo.setHint("请输入公司名称");
            mEtVipShipCardNo.setHint("请输入社会信用代码");
        }else if (authType == 0){
            mLlShipperWay.setClickable(true);
        }
        mMap = new ArrayMap<>();
        mTvTitle.setText("货主/货代认证");
        // Index 0 is preselected. Cycling is off and a touch outside dismisses the picker.
        mSinglePicker = new SinglePicker<>(this, getResources().getStringArray(R.array.vip_shipper_list));
        mSinglePicker.setSelectedItem(0);
        mSinglePicker.setSelectedIndex(0);
        mSinglePicker.setCanceledOnTouchOutside(true);
        mSinglePicker.setCycleDisable(true);
        mSinglePicker.setOnItemPickListener(this);
        // Cannot be dismissed by touching outside. It is shown for uploads and for ID card
        // submits, and dismissed in onFailed, onSuccessAvatar and onSuccess(String).
        mZLoadingDialog = new ZLoadingDialog(this);
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.CIRCLE)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("上传中...");
        // The activity is passed in as the view, so results come back through the onSuccess
        // overloads, onFailed and onSuccessAvatar.
        mShipperPresenter = new ShipperListPresenter(this, this);
        mFiles = new ArrayList<>();
        // takePhoto.onCreate receives savedInstanceState so the library can restore state saved in
        // onSaveInstanceState. Compression is then capped at 50 * 1024 = 51200 bytes and a maximum
        // of 800 pixels.
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);
        //创建compressConfig
        compressConfig=new CompressConfig.Builder()
                .setMaxSize(50 * 1024)
                .setMaxPixel(800)
                .create();
        //压缩参数
        takePhoto.onEnableCompress(compressConfig,true);
    }

    /**
     * Copies the loaded record into the form for the current type and does nothing when no record
     * was passed, which is the flag 1 case. The stored image URLs are reused, so an unchanged
     * resubmit passes the empty-photo checks without a new upload. A record with audit status 3
     * and a non-empty description shows that description as the rejection reason.
     */
    private void setData() {
        if (type == 1 && shipperListBean != null){
            mEtVipShipNo.setText(shipperListBean.getName());
            mEtVipShipCardNo.setText(shipperListBean.getIdcard());
            mFrontUrl = shipperListBean.getIdcardImgFacade();
            mBackUrl = shipperListBean.getIdcardImgObverse();
            Glide.with(this).load(shipperListBean.getIdcardImgFacade()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                    .fitCenter().placeholder(R.mipmap.img_default).fallback(R.mipmap.img_default).error(R.mipmap.img_default)).into(mIvShipperIdcardFront);
            Glide.with(this).load(shipperListBean.getIdcardImgObverse()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                    .fitCenter().placeholder(R.mipmap.img_default).fallback(R.mipmap.img_default).error(R.mipmap.img_default)).into(mIvShipperIdcardBack);
            if (shipperListBean.getAuditStatus() == 3 && !TextUtils.isEmpty(shipperListBean.getDescription())){
                tvFailureDec.setVisibility(View.VISIBLE);
                tvFailureDec.setText("未通过原因："+shipperListBean.getDescription());
            }
        }else if (type == 2 && shipperListBean != null){
            mEtVipShipNo.setText(shipperListBean.getCompanyName());
            mEtVipShipCardNo.setText(shipperListBean.getBusinessLicenseNumber());
            // The license URL is copied only when it is non-null, so mLicenseUrl stays "" for a
            // record without one. The ID card URLs are copied as they are, and TextUtils.isEmpty
            // treats a null the same as empty at submit time.
            if (shipperListBean.getBusinessLicenseImg() != null){
                mLicenseUrl = shipperListBean.getBusinessLicenseImg();
                Glide.with(this).load(mLicenseUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .fitCenter().placeholder(R.mipmap.img_default).fallback(R.mipmap.img_default).error(R.mipmap.img_default)).into(ivBusinessLicense);
            }
            if (shipperListBean.getAuditStatus() == 3 && !TextUtils.isEmpty(shipperListBean.getDescription())){
                tvFailureDec.setVisibility(View.VISIBLE);
                tvFailureDec.setText("未通过原因："+shipperListBean.getDescription());
            }
        }
    }

    /**
     * Built once and reused. The TakePhotoImpl is wrapped by TakePhotoInvocationHandler bound to
     * this activity, which lets the library check permissions through invoke() before running a
     * capture or pick.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * The three photo targets set imgType and a fresh file URI before the sheet opens. The camera
     * writes to that URI, so it must be set before "拍照" is chosen.
     */
    @OnClick({R.id.back_title, R.id.ll_shipper_way, R.id.tv_sub_shipper, R.id.iv_shipper_idcard_front, R.id.iv_shipper_idcard_back, R.id.ll_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.ll_shipper_way:
                mSinglePicker.show();
                break;
            case R.id.ll_license:
                imgType = 3;
                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);
                showActionSheetPhoto();
                break;
            case R.id.tv_sub_shipper:
                // type 1-身份证，2-营业执照
                switch (type) {
                    // The ID card path needs both text fields, an ID number accepted by
                    // StringUtils.isIdNO, and both photo URLs. It sends authType 2; form type 1
                    // maps to request authType 2, and license type 2 maps to authType 1 further
                    // down.
                    case 1:
                        if (TextUtils.isEmpty(mEtVipShipCardNo.getText().toString())
                                || TextUtils.isEmpty(mEtVipShipNo.getText().toString())) {
                            showToast("请输入完整认证信息");
                        } else if (!StringUtils.isIdNO(this, mEtVipShipCardNo.getText().toString())){
                            showToast("请输入正确的身份证号");
                        }else {
                            mMap.clear();
                            mMap.put("authType",2);
                            if (mId != null){
                                mMap.put("id",mId);
                            }

                            mMap.put("name", mEtVipShipNo.getText().toString());
                            mMap.put("idcard", mEtVipShipCardNo.getText().toString());
                            // The photo check runs after name and idcard are already in the map.
                            // An early return leaves a partial map behind, which the next submit
                            // clears.
                            if (TextUtils.isEmpty(mFrontUrl) || TextUtils.isEmpty(mBackUrl)){
                                showToast("请上传身份证照片");
                                return;
                            }
                            mMap.put("idcardImgFacade", mFrontUrl);
                            mMap.put("idcardImgObverse", mBackUrl);
                            mZLoadingDialog.show();
                            mShipperPresenter.subShipper(mMap);
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(mEtVipShipCardNo.getText().toString())
                                || TextUtils.isEmpty(mEtVipShipNo.getText().toString())) {
                            showToast("请输入完整认证信息");
                        } else if (mId != null && authType == 0){
                            mMap.clear();
                            mMap.put("id",mId);
                            mMap.put("companyName", mEtVipShipNo.getText().toString());
                            mMap.put("businessLicenseNumber", mEtVipShipCardNo.getText().toString());
                            if (TextUtils.isEmpty(mLicenseUrl)){
                                showToast("请上传营业执照照片");
                                return;
                            }
                            mMap.put("businessLicenseImg", mLicenseUrl);


                            mShipperPresenter.subPromote(mMap);
                        }else {
                            mMap.clear();
                            mMap.put("authType",1);
                            mMap.put("companyName", mEtVipShipNo.getText().toString());
                            if (mId != null){
                                mMap.put("id",mId);
                            }
                            mMap.put("businessLicenseNumber", mEtVipShipCardNo.getText().toString());
                            if (TextUtils.isEmpty(mLicenseUrl)){
                                showToast("请上传营业执照照片");
                                return;
                            }
                            mMap.put("businessLicenseImg", mLicenseUrl);


                            mShipperPresenter.subShipper(mMap);
                        }
                        break;
                }
                break;
            case R.id.iv_shipper_idcard_front:
                imgType = 1;
                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);
                showActionSheetPhoto();
                break;
            case R.id.iv_shipper_idcard_back:
                imgType = 2;
                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);
                showActionSheetPhoto();
                break;
        }
    }

    /**
     * Switches the form's labels, hints and visible photo section to the chosen mode, then calls
     * setData so the loaded record's values for that mode reappear. The entered text is
     * overwritten only when a record exists.
     */
    @Override
    public void onItemPicked(int index, String item) {
        mTvShipperAuthType.setText(item);
        switch (item) {
            case "居民身份证":
                type = 1;
                mTvShipperAuthType.setText("居民身份证");
                mTvShipperCardName.setText("姓名");
                mTvShipperCardNo.setText("身份证号");
                mLlIdcard.setVisibility(View.VISIBLE);
                mLlLicense.setVisibility(View.GONE);
                mEtVipShipNo.setHint("请输入姓名");
                mEtVipShipCardNo.setHint("请输入身份证号");
                setData();
                break;
            case "营业执照":
                type = 2;
                mTvShipperAuthType.setText("营业执照");
                mTvShipperCardName.setText("公司名称");
                mTvShipperCardNo.setText("社会信用代码");
                mLlIdcard.setVisibility(View.GONE);
                mLlLicense.setVisibility(View.VISIBLE);
                mEtVipShipNo.setHint("请输入公司名称");
                mEtVipShipCardNo.setHint("请输入社会信用代码");
                setData();
                break;
        }
    }

    /**
     * Left empty: this screen does not use the info or list results of the shared view contract.
     */
    @Override
    public void onSuccess(ShipperInfoBean shipperInfoBean) {

    }

    @Override
    public void onSuccess(List<ShipperListBean> shipperListBean) {

    }

    /**
     * Closes the loading dialog and shows the presenter's message. Entered fields and stored URLs
     * are kept, so the user can retry.
     */
    @Override
    public void onFailed(String msg) {
        mZLoadingDialog.dismiss();
        showToast(msg);
    }

    /**
     * The server returns a relative path, which is prefixed with a fixed storage base URL. That
     * full URL is what gets stored and submitted. Types 1 and 2 load the ID card images as they
     * are; type 3 loads the license image with a circle crop and the default placeholder images.
     */
    @Override
    public void onSuccessAvatar(String url, int type) {
        mZLoadingDialog.dismiss();
        switch (type) {
            case 1:
                mFrontUrl = "https://api.cargo.example/storage/storage/" + url;
                Glide.with(this).load(mFrontUrl).into(mIvShipperIdcardFront);
                break;
            case 2:
                mBackUrl = "https://api.cargo.example/storage/storage/" + url;
                Glide.with(this).load(mBackUrl).into(mIvShipperIdcardBack);
                break;
            case 3:
                mLicenseUrl = "https://api.cargo.example/storage/storage/" + url;
                Glide.with(this).load(mLicenseUrl).apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .fitCenter().placeholder(R.mipmap.img_default).fallback(R.mipmap.img_default).error(R.mipmap.img_default)).into(ivBusinessLicense);
                break;
        }
    }

    /**
     * Any successful submit, whether subShipper or subPromote, ends here with the message shown
     * and the activity closed.
     */
    @Override
    public void onSuccess(String msg) {
        mZLoadingDialog.dismiss();
        showToast(msg);
        finish();
    }

    //创建uri
    private Uri getImageCropUri() {
        // The file name is the current time in milliseconds under a shipmap folder in external
        // storage, so each photo request gets its own path. Only the parent folder is created
        // here; the camera creates the file itself.
        File file = new File(Environment.getExternalStorageDirectory(), "/shipmap/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    /**
     * 选择拍照或从相册中选择
     */
    private void showActionSheetPhoto() {
        // Item 0 captures into the imageUri chosen by the click handler. Item 1 picks from
        // documents and does not use that URI. The cropOptions field is not passed to either call.
        menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "从相册中选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        //拍照
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                    case 1:
                        //从相册中选择
                        takePhoto.onPickFromDocuments();
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    /**
     * TakePhoto saves its own state into the same bundle, which onCreate hands back to
     * takePhoto.onCreate after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        takePhoto.onSaveInstanceState(outState);
    }

    /**
     * 回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera and document picker return through here. Forwarding the result lets TakePhoto
        // finish, compress, and call takeSuccess, takeFail or takeCancel.
        super.onActivityResult(requestCode, resultCode, data);
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Maps the grant results to a permission type and lets PermissionManager resume or drop
        // the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    //获取系统权限
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Called by the invocation handler before each TakePhoto operation. When the check answers
        // WAIT, the pending call is stored in invokeParam so onRequestPermissionsResult can run it
        // once the user responds.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * The compressed path is used when TakePhoto produced one; otherwise the original path is
     * used. mFiles is cleared first, so each upload sends exactly one file, tagged with the
     * imgType of the slot tapped last.
     */
    @Override
    public void takeSuccess(TResult result) {
        mFiles.clear();
        String compressPath = result.getImage().getCompressPath();
        mFiles.add(new File(TextUtils.isEmpty(compressPath) ? result.getImage().getOriginalPath() : compressPath));
        mShipperPresenter.subAvatar(mFiles, imgType);
        mZLoadingDialog.show();
    }

    /**
     * Only a message is shown. The loading dialog has not been opened yet at this point, so
     * nothing needs dismissing.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        showToast(msg);
    }

    /**
     * Cancelling leaves the stored URLs and images unchanged. No dialog is open, so there is
     * nothing to undo.
     */
    @Override
    public void takeCancel() {

    }
}
