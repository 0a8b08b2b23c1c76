/*
 * Collects a cargo owner's verification request and sends it through the shipper presenter. The
 * request is either personal (two ID card photos, a name and an ID number) or enterprise (a
 * business licence photo, a company name and a credit code). The intent's "flag" extra sets the
 * starting mode: 1 locks the enterprise form, and 2 fills the form from a stored ShipperListBean,
 * making it read-only when the audit status is 1 or 2. Photos come from the OCR camera, the system
 * camera or the gallery; onActivityResult uploads each one through subAvatar, and onSuccessAvatar
 * stores the returned path in the slot named by selectImgType. The submit button checks those
 * stored paths and the text fields, then calls subPromote or subShipper; a successful submit
 * closes the screen.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.tool.ui.ToastUtil;

import cn.qqtheme.framework.picker.SinglePicker;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.bean.ShipperInfoBean;
import com.hh.shipmap.bean.ShipperListBean;
import com.hh.shipmap.boatpay.util.DisplayUtil;
import com.hh.shipmap.ui.vip.net.IShipperContract;
import com.hh.shipmap.ui.vip.net.ShipperListPresenter;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.GlideRoundTransform;
import com.hh.shipmap.util.PhotoManager;
import com.hh.shipmap.util.StringUtils;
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
 * Acts as the presenter's view: upload results arrive in onSuccessAvatar, errors in onFailed, and
 * the submit result in onSuccess(String).
 */
public class NewApplyCargoOwnerActivity extends BaseActivity implements IShipperContract.IShipperVipView {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_memship_auth_type)
    TextView tvMemshipAuthType;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ll_bottom_bg)
    LinearLayout llBottomBg;
    @BindView(R.id.ll_memship_way)
    LinearLayout llMemshipWay;
    @BindView(R.id.ll_personal_auth)
    LinearLayout llPersonalAuth;
    @BindView(R.id.ll_enterprise_auth)
    LinearLayout llEnterpriseAuth;
    @BindView(R.id.iv_open_carma1)
    ImageView ivOpenCarma1;
    @BindView(R.id.iv_open_carma2)
    ImageView ivOpenCarma2;
    @BindView(R.id.iv_open_carma3)
    ImageView ivOpenCarma3;
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_reverse)
    ImageView ivIdCardReverse;
    @BindView(R.id.et_id_card_num)
    EditText etIdCardNum;
    @BindView(R.id.et_owner_name)
    EditText etOwnerName;
    @BindView(R.id.iv_business)
    ImageView ivBusiness;
    @BindView(R.id.et_enterprise_num)
    EditText etEnterpriseNum;
    @BindView(R.id.et_enterprise_name)
    EditText etEnterpriseName;
    @BindView(R.id.btn_sub)
    Button btnSub;
    @BindView(R.id.tv_failed_reason)
    TextView tvFailedReason;
    @BindView(R.id.iv_protocol)
    ImageView ivSelectProtocol;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_protocol_hint)
    TextView tvProtocolHint;

    /**
     * Every upload and submit path goes through this presenter, so it is created in onCreate
     * before the user can click anything.
     */
    private IShipperContract.IShipperPresenter mShipperPresenter;
    /**
     * 身份证拍照请求码
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * A new picker is built each time the type row is tapped; this field only holds the latest
     * one.
     */
    private SinglePicker mSinglePicker;
    private int mAuthType = 2;//2个人认证 1企业认证
    private int selectImgType = 0;//1身份证正面照 2身份证反面照 3营业执照
    /**
     * The three image fields hold a stored or uploaded URL, or are empty. Submission only
     * checks that they are non-empty.
     */
    private String mIdCardFrontPath = "";//正面照地址
    private String mIdCardReversePath = "";//反面照地址
    private String enterprisePath = "";//营业执照
    /**
     * A reused list that is cleared before each upload, so each subAvatar call sends exactly the
     * one file just added.
     */
    private List<File> mFiles;
    private String mOldId;//修改认证时要传id
    /**
     * 1 or 2 make the record read-only (submit hidden, fields unfocusable). Status 1 also blocks
     * the ID card camera and limits the licence image to preview. 3 shows the failure reason.
     */
    private int authStatus = 0;//审核状态
    /**
     * Toggled by the protocol checkbox; only subPersonalInfo checks it.
     */
    private boolean isSelectProtocol = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_apply_cargo_owner);
        // The layout and view binding must be in place before initView and getData, since both
        // touch the bound views.
        ButterKnife.bind(this);

        tvTitle.setText("货主\\货代认证");
        mFiles = new ArrayList<>();
        // Runs before getData so the banner size and background are set whatever mode the intent
        // selects.
        initView();
        mShipperPresenter = new ShipperListPresenter(this,
                this);

        getData();
    }

    /**
     * Reads the intent's "flag": 1 opens a locked enterprise form, and 2 restores a stored record
     * from the "bundle" extra. Any other value, including the default 0, leaves personal mode with
     * the type picker still clickable.
     */
    private void getData() {
        Intent intent = getIntent();
        int flag = intent.getIntExtra("flag", 0);
        //1：企业认证  2：查看或修改已有认证
        if (flag == 1) {
            //企业认证
            mAuthType = 1;
            tvMemshipAuthType.setText("营业执照");
            // Making the type row unclickable stops showSingePick from switching away from the
            // mode the intent chose.
            llMemshipWay.setClickable(false);
            llEnterpriseAuth.setVisibility(View.VISIBLE);
            llPersonalAuth.setVisibility(View.GONE);
        } else if (flag == 2) {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                ShipperListBean shipperBean = (ShipperListBean) bundle.getSerializable("data");
                // With no bean in the bundle, the method returns and the screen stays in its
                // default personal, editable state.
                if (null == shipperBean) {
                    return;
                }
                // Each thumbnail is centre-cropped first, then given the rounded-corner transform
                // with a radius argument of 8.
                RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8));
                mOldId = shipperBean.getId();
                // Copying the stored status and type makes the click handlers and submit follow
                // the existing record instead of the defaults.
                authStatus = shipperBean.getAuditStatus();
                mAuthType = shipperBean.getAuthType();

                //审核失败显示原因
                if (shipperBean.getAuditStatus() == 3) {
                    tvFailedReason.setVisibility(View.VISIBLE);
                    // A null description shows the fallback text instead of "null".
                    tvFailedReason.setText("审核意见:" + (shipperBean.getDescription() == null ? "无" : shipperBean.getDescription()));
                }

                if (shipperBean.getAuthType() == 2) {

                    tvMemshipAuthType.setText("居民身份证");
                    Glide.with(this)
                            .load(shipperBean.getIdcardImgFacade())
                            .apply(requestOptions)
                            .into(ivIdCardFront);

                    Glide.with(this)
                            .load(shipperBean.getIdcardImgObverse())
                            .apply(requestOptions)
                            .into(ivIdCardReverse);

                    etIdCardNum.setText(shipperBean.getIdcard());
                    etOwnerName.setText(shipperBean.getName());
                    // Keeping the stored URLs in the path fields lets an edit pass the empty-path
                    // checks in subPersonalInfo without new photos.
                    mIdCardFrontPath = shipperBean.getIdcardImgFacade();
                    mIdCardReversePath = shipperBean.getIdcardImgObverse();
                    // The camera icons are hidden because an image is already shown in each slot.
                    ivOpenCarma1.setVisibility(View.GONE);
                    ivOpenCarma2.setVisibility(View.GONE);
                    llPersonalAuth.setVisibility(View.VISIBLE);
                    llEnterpriseAuth.setVisibility(View.GONE);
                    llMemshipWay.setClickable(false);
                } else if (shipperBean.getAuthType() == 1) {
                    tvMemshipAuthType.setText("营业执照");

                    // The stored licence URL lets subEnterpriseInfo pass its empty check and makes
                    // the action sheet offer the list used when an image exists.
                    enterprisePath = shipperBean.getBusinessLicenseImg();
                    Glide.with(this)
                            .load(shipperBean.getBusinessLicenseImg())
                            .apply(requestOptions)
                            .into(ivBusiness);

                    etEnterpriseNum.setText(shipperBean.getBusinessLicenseNumber());
                    etEnterpriseName.setText(shipperBean.getCompanyName());
                    llPersonalAuth.setVisibility(View.GONE);
                    llEnterpriseAuth.setVisibility(View.VISIBLE);
                    ivOpenCarma3.setVisibility(View.GONE);
                    llMemshipWay.setClickable(false);
                }
                // Submission is allowed only for statuses other than 1 and 2, for example 0 or a
                // failed 3, so a rejected request can be edited and resent.
                btnSub.setVisibility(authStatus == 1 || authStatus == 2 ? View.GONE : View.VISIBLE);

                if (authStatus == 1 || authStatus == 2) {
                    // Turning focus off keeps the restored text from being edited while the record
                    // is read-only.
                    etEnterpriseName.setFocusable(false);
                    etEnterpriseNum.setFocusable(false);
                    etIdCardNum.setFocusable(false);
                    etOwnerName.setFocusable(false);
                }
            }
        }
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = ivTop.getLayoutParams();
        // Fits the banner to the screen width minus a 20dp margin on each side. For example, on a
        // 1080 px screen at density 3, 20dp is 60 px, so the width is 1080 - 120 = 960.
        layoutParams.width = DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(this, 20) * 2;
        // The height keeps a 3.63:1 ratio: 960 / 3.63 ≈ 264.46, truncated to 264 px.
        layoutParams.height = (int) ((DisplayUtil.getScreenWidth(this) - DisplayUtil.dip2px(this, 20) * 2) / 3.63);
        ivTop.setLayoutParams(layoutParams);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.white));
        // The eight values are x/y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, so the top corners stay square and the bottom two are rounded by 15 px.
        gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 15, 15, 15, 15,});
        llBottomBg.setBackground(gradientDrawable);
    }

    @OnClick({R.id.back_title, R.id.btn_sub, R.id.ll_memship_way,
            R.id.iv_open_carma1, R.id.iv_id_card_front,
            R.id.iv_open_carma2, R.id.iv_id_card_reverse,
            R.id.iv_open_carma3, R.id.iv_business, R.id.iv_protocol})
    public void onClick(View view) {
        // Dispatches every bound click. Both the placeholder icon and the image itself open the
        // same action for each photo slot.
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_sub:
                //提交审核
                if (mAuthType == 2) {
                    subPersonalInfo();
                } else if (mAuthType == 1) {
                    subEnterpriseInfo();
                }
                break;
            case R.id.ll_memship_way:
                showSingePick();
                break;
            case R.id.iv_id_card_front:
            case R.id.iv_open_carma1:
                // Camera permission is requested first; the OCR camera opens only from the granted
                // callback.
                checkPermission(Arrays.asList(Manifest.permission.CAMERA), "Auth-cargo-owner", "货主认证",
                        "申请相机权限，用于货主认证功能,是否允许？",
                        new IPermissionCallBack() {
                            @Override
                            public void isGranted() {
                                // selectImgType is set before the status check, so it changes even
                                // when status 1 stops the camera from opening.
                                selectImgType = 1;
                                //审核状态为1时不能拍照
                                if (authStatus == 1) {
                                    return;
                                }
                                // The name is "front" followed by seconds since the epoch.
                                // onActivityResult rebuilds the same file path from
                                // mIdCardFileName, so it must not change while the camera is open.
                                // mIdCardFrontPath changes only when onSuccessAvatar stores the
                                // uploaded URL.
                                mIdCardFileName = "front" + System.currentTimeMillis() / 1000;
                                Intent intent = new Intent(NewApplyCargoOwnerActivity.this, CameraActivity.class);
                                // CameraActivity writes the photo to this path, and
                                // onActivityResult rebuilds the same path to find the file.
                                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                        FileUtil.getSaveFile(getApplication(), mIdCardFileName).getAbsolutePath());
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            }

                            @Override
                            public void isDenied() {
                                Toast.makeText(NewApplyCargoOwnerActivity.this, "请打开相机权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.iv_id_card_reverse:
            case R.id.iv_open_carma2:
                checkPermission(Arrays.asList(Manifest.permission.CAMERA), "Auth-cargo-owner", "货主认证",
                        "申请相机权限，用于货主认证功能,是否允许？",
                        new IPermissionCallBack() {
                            @Override
                            public void isGranted() {
                                // Marks the next upload result as the back of the card.
                                selectImgType = 2;
                                //审核状态为1时不能拍照
                                if (authStatus == 1) {
                                    return;
                                }
                                // Same scheme as the front side, with the "reserve" prefix;
                                // onActivityResult rebuilds the path from mIdCardFileName.
                                mIdCardFileName = "reserve" + System.currentTimeMillis() / 1000;
                                Intent intent = new Intent(NewApplyCargoOwnerActivity.this, CameraActivity.class);
                                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                                        FileUtil.getSaveFile(getApplication(), mIdCardFileName).getAbsolutePath());
                                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                            }

                            @Override
                            public void isDenied() {
                                Toast.makeText(NewApplyCargoOwnerActivity.this, "请打开相机权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.iv_open_carma3:
            case R.id.iv_business:
                // Type 3 is set before branching, so both the preview and any later upload target
                // the licence slot.
                selectImgType = 3;
                //审核状态为1时只能预览图片
                if (authStatus == 1) {
                    toPreImage();
                } else {
                    // The menu list depends on whether a licence image is already stored: empty
                    // uses open_carma2, otherwise open_carma1. Item index 2, when present,
                    // previews the current image.
                    showActionSheetPhoto(getResources().getStringArray(TextUtils.isEmpty(enterprisePath) ? R.array.open_carma2 : R.array.open_carma1));
                }
                break;
            case R.id.iv_protocol:
                // Each tap flips the flag and swaps the checkbox icon to match.
                isSelectProtocol = !isSelectProtocol;
                ivSelectProtocol.setImageResource(isSelectProtocol ? R.mipmap.ic_protocol_select : R.mipmap.ic_protocol_normal);
                break;
        }
    }

    private void subEnterpriseInfo() {
        // The checks run in order and stop at the first failure, showing one toast for it.
        if (TextUtils.isEmpty(enterprisePath)) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etEnterpriseName.getText().toString())) {
            Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etEnterpriseNum.getText().toString().trim())) {
            Toast.makeText(this, "请输入统一社会信用码", Toast.LENGTH_SHORT).show();
            return;
        }
        // The trimmed code must be at least 15 characters: 14 is rejected and 18 passes. No other
        // format check is made.
        if (etEnterpriseNum.getText().toString().trim().length() < 15) {
            Toast.makeText(this, "统一社会信用码格式错误", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("authType", 1);
        params.put("companyName", etEnterpriseName.getText().toString().trim());
        params.put("businessLicenseNumber", etEnterpriseNum.getText().toString().trim());
        params.put("businessLicenseImg", enterprisePath);
        // With no stored id this is a new request sent with subPromote; when editing, the id is
        // added and the request goes through subShipper.
        if (TextUtils.isEmpty(mOldId)) {
            mShipperPresenter.subPromote(params);
        } else {
            params.put("id", mOldId);
            mShipperPresenter.subShipper(params);
        }
    }

    /**
     * Checks the front image, back image, name, ID number and protocol agreement in that order,
     * stopping at the first failure.
     */
    private void subPersonalInfo() {
        if (TextUtils.isEmpty(mIdCardFrontPath)) {
            Toast.makeText(this, "请上传身份证正面图", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(mIdCardReversePath)) {
            Toast.makeText(this, "请上传身份证反面图", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(etOwnerName.getText().toString())) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        // StringUtils.isIdNO decides validity; the text is passed untrimmed.
        if (TextUtils.isEmpty(etOwnerName.getText().toString()) || !StringUtils.isIdNO(this, etIdCardNum.getText().toString())) {
            Toast.makeText(this, "请输入合法身份证号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isSelectProtocol) {
            Toast.makeText(this, "请先阅读协议并勾选同意后再进行货主认证", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> params = new ArrayMap<>();
        params.put("authType", 2);
        // The id is sent only when editing an existing record; new and edited personal requests
        // both go through subShipper.
        if (!TextUtils.isEmpty(mOldId)) {
            params.put("id", mOldId);
        }
        params.put("name", etOwnerName.getText().toString());
        params.put("idcard", etIdCardNum.getText().toString());
        params.put("idcardImgFacade", mIdCardFrontPath);
        params.put("idcardImgObverse", mIdCardReversePath);
        mShipperPresenter.subShipper(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = null;
                // The front and back cases both rebuild the path from mIdCardFileName, the name
                // set just before the camera opened.
                if (selectImgType == 1) {
                    filePath = FileUtil.getSaveFile(getApplicationContext(), mIdCardFileName).getAbsolutePath();
                } else if (selectImgType == 2) {
                    filePath = FileUtil.getSaveFile(getApplicationContext(), mIdCardFileName).getAbsolutePath();
                }

                // The card is read and the photo uploaded independently: the OCR fills the text
                // fields, and the upload later sets the image path through onSuccessAvatar.
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                    }
                }

                mFiles.clear();
                mFiles.add(new File(filePath));
                mShipperPresenter.subAvatar(mFiles, selectImgType);
            }
        } else if (data != null && requestCode == 188) {
            // 从相册选择的图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                List<String> localMediaList = new ArrayList<>();
                // Only the first selection is used, through its compressed path.
                localMediaList.add(selectList.get(0).getCompressPath());
                mFiles.clear();
                mFiles.add(new File(localMediaList.get(0)));
                mShipperPresenter.subAvatar(mFiles, selectImgType);
            }

        } else if (data == null && resultCode == RESULT_OK && !TextUtils.isEmpty(imgPath)) {
            //通过相机
            //上传到服务器
            File photoFile = new File(imgPath);
            // imgPath is cleared before compressing, so a later data-less OK result cannot upload
            // the same photo again.
            imgPath = "";
            // The target directory comes from FileUtil.getCameraFilePath; ignoreBy(500) leaves
            // files of about 500 KB or less uncompressed.
            Luban.with(NewApplyCargoOwnerActivity.this).load(photoFile)
                    .ignoreBy(500)
                    .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Returns false for empty paths and for names ending in .gif in any
                            // case, for example "A.GIF", so Luban skips compressing them.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    }).setCompressListener(new OnCompressListener() {

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    // Uploads the compressed file for whichever slot selectImgType names when
                    // compression finishes.
                    mFiles.clear();
                    mFiles.add(file);
                    //拍照调用接口
                    mShipperPresenter.subAvatar(mFiles, selectImgType);
                }

                @Override
                public void onError(Throwable e) {
                    // On a compression failure nothing is uploaded and the slot keeps its previous
                    // path.
                    showToast("图片处理失败，请重试");
                }
            }).launch();
        }
    }

    private void recIDCard(String idCardSide, String filePath) {
        // Builds the OCR request from the captured file and the requested side, with direction
        // detection on.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        // Recognition runs asynchronously and its result arrives through this listener.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // Name and number are filled separately, so a result missing one still sets the
                // other. Either can overwrite what the user typed.
                if (result != null) {
                    if (result.getIdNumber() != null) {
                        etIdCardNum.setText(result.getIdNumber().toString());
                    }
                    if (result.getName() != null) {
                        etOwnerName.setText(result.getName().toString());
                    }
                } else {
                    ToastUtil.getInstance()._short(NewApplyCargoOwnerActivity.this, "识别失败，请重试");
                }
            }

            @Override
            public void onError(OCRError error) {
                // Errors are logged and toasted; the fields stay as they were.
                Log.e("OCRError", error.getMessage());
                ToastUtil.getInstance()._short(NewApplyCargoOwnerActivity.this, "识别失败，请重试");
            }
        });
    }

    private void showActionSheetPhoto(String[] stringArray) {
        // The action sheet style is applied to the activity theme before the sheet is built.
        setTheme(R.style.ActionSheetStyle);
        ActionSheet actionSheet = new ActionSheet(this);
        actionSheet.setCancelButtonTitle("取消");

        actionSheet.addItems(stringArray);
        actionSheet.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int itemPosition) {
                switch (itemPosition) {
                    case 0:
                        //选择拍照
                        File mImgFile = FileUtil.createCameraFile(NewApplyCargoOwnerActivity.this);
                        // imgPath is stored so the data-less camera branch in onActivityResult can
                        // find the photo.
                        imgPath = mImgFile.getAbsolutePath();
                        // 启动相机
                        PhotoManager.openSystemCamera(NewApplyCargoOwnerActivity.this, mImgFile);
                        break;
                    case 1:
                        //选择从相册中获取
                        ArrayList<LocalMedia> selectList = new ArrayList<>();
                        // Opens the gallery with an empty preselection list.
                        PhotoManager.openWithPhotoLib(NewApplyCargoOwnerActivity.this, selectList, true, true, 1);
                        break;
                    case 2:
                        //预览图片
                        toPreImage();
                        break;
                }
            }
        });
        // Touching outside the menu dismisses it.
        actionSheet.setCancelableOnTouchMenuOutside(true);
        actionSheet.showMenu();
    }

    /**
     * 预览图片
     */
    private void toPreImage() {
        // Shows a single image: types 1 and 2 use the ID card paths, and any other type, including
        // 0 and 3, uses the licence path.
        ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
        ImageInfo imageInfo = new ImageInfo();
        if (selectImgType == 1) {
            imageInfo.setOriginUrl(mIdCardFrontPath);
        } else if (selectImgType == 2) {
            imageInfo.setOriginUrl(mIdCardReversePath);
        } else {
            imageInfo.setOriginUrl(enterprisePath);
        }
        imageInfoList.add(imageInfo);

        ImagePreview.getInstance()
                .setContext(NewApplyCargoOwnerActivity.this)
                // 设置从第几张开始看（索引从0开始）
                .setIndex(0)
                // 设置显示图片的集合
                .setImageInfoList(imageInfoList)
                // 设置显示指示器
                .setShowIndicator(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setZoomTransitionDuration(300)
                .setShowDownButton(true)
                .start();
    }

    private void showSingePick() {
        final String[] items = getResources().getStringArray(R.array.vip_shipper_list);
        // Each tap builds a new picker over the vip_shipper_list array, starting at index 0.
        mSinglePicker = new SinglePicker<>(this, items);
        mSinglePicker.setSelectedItem(0);
        mSinglePicker.setSelectedIndex(0);
        mSinglePicker.setCanceledOnTouchOutside(true);
        mSinglePicker.setCycleDisable(true);

        mSinglePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
            @Override
            public void onItemPicked(int index, Object item) {
                // Index 0 maps to personal (2) and every other index to enterprise (1). For
                // example, picking index 1 sets 1 and shows the licence form.
                mAuthType = index == 0 ? 2 : 1;
                tvMemshipAuthType.setText(items[index]);
                setViewByType();
            }
        });

        mSinglePicker.show();
    }

    private void setViewByType() {
        // The protocol row appears only in personal mode, matching the only validator that checks
        // it.
        llPersonalAuth.setVisibility(mAuthType == 2 ? View.VISIBLE : View.GONE);
        llEnterpriseAuth.setVisibility(mAuthType == 2 ? View.GONE : View.VISIBLE);
        llProtocol.setVisibility(mAuthType == 2 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFailed(String msg) {
        // Presenter errors are only toasted, and the entered state is kept for a retry.
        showToast(msg);
    }

    @Override
    public void onSuccessAvatar(String url, int type) {
        // The server returns a relative path, which is prefixed with the storage base address
        // before being stored. The slot is chosen by selectImgType.
        RequestOptions requestOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8));
        if (selectImgType == 1) {
            mIdCardFrontPath = "https://api.shipmap.example/storage/storage/" + url;
            Glide.with(this)
                    .load(mIdCardFrontPath)
                    .apply(requestOptions)
                    .into(ivIdCardFront);
            // The placeholder icon is hidden once the slot shows an uploaded image.
            ivOpenCarma1.setVisibility(View.GONE);
        } else if (selectImgType == 2) {
            mIdCardReversePath = "https://api.shipmap.example/storage/storage/" + url;
            Glide.with(this)
                    .load(mIdCardReversePath)
                    .apply(requestOptions)
                    .into(ivIdCardReverse);
            ivOpenCarma2.setVisibility(View.GONE);
        } else if (selectImgType == 3) {
            enterprisePath = "https://api.shipmap.example/storage/storage/" + url;
            Glide.with(this)
                    .load(enterprisePath)
                    .apply(requestOptions)
                    .into(ivBusiness);
            ivOpenCarma3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(String msg) {
        // A successful submit shows the server message and closes the screen.
        showToast(msg);
        finish();
    }

    @Override
    public void onSuccess(List<ShipperListBean> lists) {

    }

    @Override
    public void onSuccess(ShipperInfoBean shipperInfoBean) {

    }

    /**
     * 拍照图片的存放地址
     */
    private String imgPath = "";

    /**
     * 身份证拍照文件名
     */
    private String mIdCardFileName = "";
}
