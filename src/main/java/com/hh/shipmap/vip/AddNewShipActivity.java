/*
 * Collects a new ship's details from a form, lets the user attach a certificate photo and an
 * insurance photo, and hands everything to the presenter for saving. Each photo comes from the
 * camera or the gallery through the TakePhoto helper. The helper compresses it and calls
 * takeSuccess, which uploads that one file at once, with imgType telling which slot it fills. When
 * the presenter reports the upload in onSuccessAvatar, the returned name becomes an address held
 * in mCertificateImg or mInsuranceImg. Submit checks two fields, packs every field plus both
 * addresses into a map and calls addNewShip, and success closes the screen.
 */
package com.hh.shipmap.vip;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.sherlockutillibrary.utility.ui.ToastUtil;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.IPickerView;
import com.hh.shipmap.util.PickerViewManager;
import com.hh.shipmap.util.TimeUtil;
import com.hh.shipmap.vip.net.IAddNewShipContract;
import com.hh.shipmap.vip.net.IAddNewShipPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * 添加新船舶
 */
public class AddNewShipActivity extends BaseActivity implements IAddNewShipContract.IAddNewShipView, InvokeListener, TakePhoto.TakeResultListener {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.et_ship_name)
    EditText etShipName;
    @BindView(R.id.et_ship_cbsbh)
    EditText etShipCbsbh;
    @BindView(R.id.et_ship_cbdjh)
    EditText etShipCbdjh;
    @BindView(R.id.et_ship_ccdjh)
    EditText etShipCcdjh;
    @BindView(R.id.et_ship_cjdjh)
    EditText etShipCjdjh;
    @BindView(R.id.et_ship_cjg)
    EditText etShipCjg;
    @BindView(R.id.et_ship_hhcbzdm)
    EditText etShipHhcbzdm;
    @BindView(R.id.et_ship_cbzl)
    EditText etShipCbzl;
    @BindView(R.id.tv_ship_jzrq)
    TextView tvShipJzrq;
    @BindView(R.id.ll_ship_jzrq)
    LinearLayout llShipJzrq;
    @BindView(R.id.et_ship_cbzc)
    EditText etShipCbzc;
    @BindView(R.id.et_ship_cbxk)
    EditText etShipCbxk;
    @BindView(R.id.et_ship_cbxs)
    EditText etShipCbxs;
    @BindView(R.id.et_ship_zccmc)
    EditText etShipZccmc;
    @BindView(R.id.et_ship_zdw)
    EditText etShipZdw;
    @BindView(R.id.et_ship_jdw)
    EditText etShipJdw;
    @BindView(R.id.et_ship_ckzzd)
    EditText etShipCkzzd;
    @BindView(R.id.et_ship_zjzgl)
    EditText etShipZjzgl;
    @BindView(R.id.et_ship_jyr)
    EditText etShipJyr;
    @BindView(R.id.et_ship_jyrdz)
    EditText etShipJyrdz;
    @BindView(R.id.et_ship_jyrlxdh)
    EditText etShipJyrlxdh;
    @BindView(R.id.et_ship_jyrfrdb)
    EditText etShipJyrfrdb;
    @BindView(R.id.tv_vip_ship_certifacate)
    TextView tvVipShipCertifacate;
    @BindView(R.id.ll_certificate)
    LinearLayout llCertificate;
    @BindView(R.id.tv_vip_ship_insurance_l)
    TextView tvVipShipInsuranceL;
    @BindView(R.id.tv_vip_ship_insurance)
    TextView tvVipShipInsurance;
    @BindView(R.id.ll_insurance)
    LinearLayout llInsurance;
    @BindView(R.id.tv_sub_vip)
    TextView tvSubVip;

    /**
     * Rebuilt on every submit and filled only with String values, keyed by the names the presenter
     * sends on.
     */
    private Map<String, Object> mMap;
    private IAddNewShipContract.IAddNewShipPresenter addNewShipPresenter;

    /**
     * Both start empty, so a submit made without uploads sends empty strings for the images. Only
     * onSuccessAvatar replaces them.
     */
    private String mCertificateImg = "", mInsuranceImg = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_ship);
        ButterKnife.bind(this);
        tvTitle.setText("添加船舶");
        // Kept so showActionSheetPhoto can re-run initTakePhoto with the same saved state, letting
        // TakePhoto recover a capture that was in progress when the activity was recreated.
        mBundle = savedInstanceState;
        // Must run before any picker call, because takePhoto is created and configured here.
        initTakePhoto(mBundle);
        // Must exist before takeSuccess, which clears and refills it.
        mFiles = new ArrayList<>();
        addNewShipPresenter = new IAddNewShipPresenter(this, this);
    }

    @OnClick({R.id.back_title,
            R.id.ll_ship_jzrq,
            R.id.tv_sub_vip,
            R.id.tv_vip_ship_certifacate,
            R.id.tv_vip_ship_insurance})
    public void onViewClick(View view) {
        // All five click-bound views route here. Any other id falls to default and is ignored.
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;

            case R.id.ll_ship_jzrq:
                // The date row is not a text field, so a keyboard left open by an earlier field is
                // closed before the picker covers the screen.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                // The picker opens on the current date.
                Calendar calendar = Calendar.getInstance();
                PickerViewManager.getInstance().selectorYearAndMonthAndDayDate(
                        AddNewShipActivity.this, calendar, "选择日期", new IPickerView.IPickerViewTime() {
                            @Override
                            public void onTimeSelect(Date date, View v) {
                                // Stored only as label text. subData later reads this same text
                                // back as the build date, so the format chosen here is what gets
                                // submitted.
                                tvShipJzrq.setText(TimeUtil.convertDateToString(date, TimeUtil.MYYYY_MM_DD_FORMAT));
                            }
                        });
                break;

            case R.id.tv_vip_ship_certifacate:
                // A new time-stamped path is made on each tap, so each capture writes to its own
                // file.
                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);
                showActionSheetPhoto();
                // Set after the sheet is shown but before any picture can come back, since results
                // arrive later through onActivityResult. takeSuccess reads it to decide which slot
                // the upload fills.
                imgType = 1;
                break;

            case R.id.tv_vip_ship_insurance:
                imageUri = getImageCropUri();
                setTheme(R.style.ActionSheetStyle);
                showActionSheetPhoto();
                imgType = 2;
                break;

            case R.id.tv_sub_vip:
                subData();
                break;

            default:
                break;
        }
    }

    /**
     * Only the name and the identifier are required. Every other field is sent as typed, empty
     * strings included, and the date is sent as whatever text its label currently shows.
     */
    private void subData() {
        /**
         * 船舶名称
         * 船舶识别号
         */
        if(TextUtils.isEmpty(etShipName.getText().toString())) {
            ToastUtil.getInstance()._short(this, "请输入船舶名称");
            return;
        }

        if(TextUtils.isEmpty(etShipCbsbh.getText().toString())) {
            ToastUtil.getInstance()._short(this, "请输入船舶识别号");
            return;
        }


        // A new map on each call, so values from an earlier failed submit never carry into this
        // one.
        mMap = new ArrayMap<>();
        mMap.put("shipName", etShipName.getText().toString());//船舶名称
        mMap.put("shipIdentifier", etShipCbsbh.getText().toString());//船舶识别号
        mMap.put("cbdjh", etShipCbdjh.getText().toString());//船舶登记号
        mMap.put("ccdjh", etShipCcdjh.getText().toString());
        mMap.put("cjdjh", etShipCjdjh.getText().toString());
        mMap.put("cjgmc", etShipCjg.getText().toString());//船籍港名称
        mMap.put("mmsi", etShipHhcbzdm.getText().toString());
        mMap.put("cbzlmc", etShipCbzl.getText().toString());//船舶种类名称
        mMap.put("jzrq", tvShipJzrq.getText().toString());//建造日期
        mMap.put("cbxk", etShipCbxk.getText().toString());//船舶型宽
        mMap.put("cbxs", etShipCbxs.getText().toString());//船舶型深
        mMap.put("zccmc", etShipZccmc.getText().toString());
        mMap.put("zdw", etShipZdw.getText().toString());
        mMap.put("jdw", etShipJdw.getText().toString());

        mMap.put("ckzzd", etShipCkzzd.getText().toString());
        mMap.put("zjzgl", etShipZjzgl.getText().toString());
        mMap.put("jyr", etShipJyr.getText().toString());//经营人
        mMap.put("jyrdz", etShipJyrdz.getText().toString());//经营人地址
        mMap.put("jyrlxdh", etShipJyrlxdh.getText().toString());

        mMap.put("jyrfrdb", etShipJyrfrdb.getText().toString());


        // Hold the full addresses set by onSuccessAvatar, or empty strings if that photo was never
        // uploaded.
        mMap.put("shipCertificateImg", mCertificateImg);//证书图片
        mMap.put("shipInsuranceImg", mInsuranceImg);//保险图片

        // The outcome comes back through onAddNewShipSuccess or onFailed.
        addNewShipPresenter.addNewShip(mMap);
    }




    /**********************************   图片选择功能   *************************************/
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    private Uri imageUri;

    private List<File> mFiles;
    private Bundle mBundle;
    @Override
    public void takeSuccess(TResult result) {
        // Cleared first so the list holds just this one picture. The compressed copy is sent
        // rather than the original.
        mFiles.clear();
        mFiles.add(new File(result.getImage().getCompressPath()));
        addNewShipPresenter.subAvatar(mFiles, imgType);
    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    /**
     * Forwards to TakePhoto so its pending-capture state goes into the same bundle that later
     * reaches onCreate and initTakePhoto.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        takePhoto.onSaveInstanceState(outState);
    }

    /**
     * Same forwarding for the persistable variant, so state is saved whichever overload the system
     * calls.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        takePhoto.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results arrive here. TakePhoto turns them into takeSuccess, takeFail
        // or takeCancel.
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates the instance once and reuses it. The invocation handler wraps it so that calls
     * needing a permission go through invoke first.
     */
    private TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    // 1   证书   2  保险
    int imgType;

    /**
     * Re-initialises TakePhoto with the saved bundle, then offers two choices. Position 0 captures
     * into imageUri and position 1 picks from documents, while the cancel button or a touch
     * outside just closes the sheet.
     */
    private void showActionSheetPhoto() {
        initTakePhoto(mBundle);
        menuView = new ActionSheet(this);
        menuView.setCancelButtonTitle("取消");
        menuView.addItems("拍照", "从相册中选择");
        menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                switch (position) {
                    case 0:
                        takePhoto.onPickFromCapture(imageUri);
                        break;
                    case 1:
                        takePhoto.onPickFromDocuments();
                        break;
                    default:
                        break;
                }
            }
        });
        menuView.setCancelableOnTouchMenuOutside(true);
        menuView.showMenu();
    }

    // 拍照图片的保存路径
    private Uri getImageCropUri() {
        // Builds shipmap/<current millis>.jpg under external storage. The millisecond stamp keeps
        // names apart between taps, and the parent folder is created on first use.
        File file = new File(Environment.getExternalStorageDirectory(), "/shipmap/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return Uri.fromFile(file);
    }

    private void initTakePhoto(Bundle savedInstanceState) {
        takePhoto = getTakePhoto();
        takePhoto.onCreate(savedInstanceState);
        // 设置压缩规则，最大500kb
        compressConfig = new CompressConfig.Builder().setMaxSize(512000).setMaxPixel(2000).create();
        takePhoto.onEnableCompress(compressConfig, true);   // 设置为需要压缩
    }

    private ActionSheet menuView;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Turns the user's answer into a permission type, then lets TakePhoto resume the call that
        // invoke saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Runs before each wrapped TakePhoto call. When the check returns WAIT, the call is
        // remembered so onRequestPermissionsResult can replay it after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    @Override
    public void onSuccessAvatar(String avatar, int type) {
        // Shown for every type, before the slot is chosen.
        showToast("上传成功");
        // type is the imgType passed to subAvatar: 1 fills the certificate slot and 2 the
        // insurance slot. The returned name is appended to a fixed storage base address.
        switch (type) {
            case 1: mCertificateImg = "https://api.files.example/storage/storage/" + avatar;
                tvVipShipCertifacate.setText("已上传");
                break;

            case 2: mInsuranceImg = "https://api.files.example/storage/storage/" + avatar;
                tvVipShipInsurance.setText("已上传");
                break;

            default:
                break;

        }
    }

    @Override
    public void onFailed(String msg) {
        // Used for both upload and save failures. The screen stays open so the user can try again.
        ToastUtil.getInstance()._short(this, msg);
    }

    @Override
    public void onAddNewShipSuccess() {
        ToastUtil.getInstance()._short(this, "保存成功");
        // Closes the form only after the presenter confirms the save.
        finish();
    }
}
