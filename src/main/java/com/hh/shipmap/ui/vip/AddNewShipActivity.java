/*
 * Builds a form for entering or correcting one ship's details, attaching up to three document
 * photos, and submitting them through one of two presenters. onCreate creates both presenters,
 * requests the option lists for the three pickers, and then prefills the form according to the
 * integer "flag" extra. The same flag later picks the submit route in subData. The selectImgType
 * field ties the photo flow together: a slot tap sets it, and the action sheet, onActivityResult
 * and onSuccessAvatar all read it, so an upload result lands in whichever slot was tapped last.
 * Picker choices are kept as code and name pairs in fields, and subData sends them alongside the
 * text inputs.
 */
package com.hh.shipmap.ui.vip;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.bean.AddShipTypeBean;
import com.hh.shipmap.bean.NewVipShipBean;
import com.hh.shipmap.bean.ShipOwnerBean;
import com.hh.shipmap.bean.ShipRunAreaBean;
import com.hh.shipmap.ui.vip.net.IAddNewShipContract;
import com.hh.shipmap.ui.vip.net.IAddNewShipPresenter;
import com.hh.shipmap.ui.vip.net.IShipOwnerContract;
import com.hh.shipmap.ui.vip.net.ShipOwnerPresenter;
import com.hh.shipmap.util.ActionSheet;
import com.hh.shipmap.util.FileUtil;
import com.hh.shipmap.util.GlideRoundTransform;
import com.hh.shipmap.util.IPickerView;
import com.hh.shipmap.util.PhotoManager;
import com.hh.shipmap.util.PickerViewManager;
import com.hh.shipmap.util.TimeUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 类描述：新增船舶
 */
public class AddNewShipActivity extends BaseActivity implements
    IAddNewShipContract.IAddNewShipView,
    IShipOwnerContract.IShipOwnerView {
  /**
   * These views are injected by ButterKnife.bind in onCreate and are null before that call, so no
   * method may touch them earlier.
   */
  @BindView(R.id.back_title)
  ImageView backTitle;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_right_title)
  TextView tvRightTitle;
  @BindView(R.id.iv_ship_credential)
  ImageView ivShipCredential;
  @BindView(R.id.iv_ship_credential2)
  ImageView ivShipCredential2;
  @BindView(R.id.iv_ship_insurance)
  ImageView ivShipInsurance;
  @BindView(R.id.ll_photo)
  LinearLayout llPhoto;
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
  @BindView(R.id.et_ship_zdw)
  EditText etShipZdw;
  @BindView(R.id.et_ship_jdw)
  EditText etShipJdw;
  @BindView(R.id.et_ship_ckzzd)
  EditText etShipCkzzd;
  @BindView(R.id.et_ship_mmsi)
  EditText etShipMmsi;
  @BindView(R.id.tv_ship_cjg)
  TextView tvShipCjg;
  @BindView(R.id.iv_seleted_cjg)
  ImageView ivSeletedCjg;
  @BindView(R.id.tv_ship_hdhq)
  TextView tvShipHdhq;
  @BindView(R.id.iv_seleted_hdhq)
  ImageView ivSeletedHdhq;
  @BindView(R.id.tv_ship_type)
  TextView tvShipType;
  @BindView(R.id.iv_seleted_ship_type)
  ImageView ivSeletedShipType;
  @BindView(R.id.et_ship_cbzc)
  EditText etShipCbzc;
  @BindView(R.id.et_ship_cbxk)
  EditText etShipCbxk;
  @BindView(R.id.et_ship_cbxs)
  EditText etShipCbxs;
  @BindView(R.id.et_ship_mzcs)
  EditText etShipMzcs;
  @BindView(R.id.tv_ship_jzrq)
  TextView tvShipJzrq;
  @BindView(R.id.iv_selected_jzrq)
  ImageView ivSelectedJzrq;
  @BindView(R.id.et_ship_zccmc)
  EditText etShipZccmc;
  @BindView(R.id.et_ship_zjxh)
  EditText etShipZjxh;
  @BindView(R.id.et_ship_zjzccmc)
  EditText etShipZjzccmc;
  @BindView(R.id.et_ship_jyr)
  EditText etShipJyr;
  @BindView(R.id.et_ship_jyrdz)
  EditText etShipJyrdz;
  @BindView(R.id.et_ship_jyrlxdh)
  EditText etShipJyrlxdh;
  @BindView(R.id.tv_sub_vip)
  TextView tvSubVip;
  @BindView(R.id.tv_failed_reason)
  TextView tvFailedReason;
  @BindView(R.id.iv_add)
  ImageView ivAdd;
  /**
   * These are parallel lists: each String list holds the display names of the bean list above it,
   * in the same order, so a picker index selects both the label and the matching bean.
   */
  private List<ShipRunAreaBean.DataListBean> runAreaList = new ArrayList<>();
  private List<String> runAreaStringList = new ArrayList<>();
  private List<ShipRunAreaBean.DataListBean> cjgList = new ArrayList<>();
  private List<String> cjgStringList = new ArrayList<>();
  private List<AddShipTypeBean.DataListBeanX.DataListBean> shipTypeList = new ArrayList<>();
  private List<String> shipTypeStringList = new ArrayList<>();
  /**
   * This list is reused for every upload and is cleared before each use, so it always carries
   * exactly the one file being sent.
   */
  private List<File> mFiles;
  /**
   * These Glide options center-crop each image and round its corners with GlideRoundTransform at
   * 8, and all three thumbnail slots share them.
   */
  private RequestOptions myOptions;
  private SinglePicker mSinglePicker;
  /**
   * Slot index for the image flow: 0 is the first certificate, 1 is the insurance image and 2 is
   * the second certificate, as onSuccessAvatar maps them.
   */
  private int selectImgType = 0;
  private IAddNewShipContract.IAddNewShipPresenter addNewShipPresenter;
  private ShipOwnerPresenter mShipperPresenter;
  /**
   * This map is shared between the lookup chain and submission. getData fills it,
   * getShipRunAreaDataSuccess clears and refills it for the second lookup, and subData replaces it
   * with a new map.
   */
  private Map<String, Object> mMap;
  @BindView(R.id.ll_ship_type)
  LinearLayout llShipType;
  @BindView(R.id.ll_ship_hdhq)
  LinearLayout llShipHdhq;
  @BindView(R.id.ll_ship_jzrq)
  LinearLayout llShipJzrq;
  @BindView(R.id.tv_set_default)
  TextView tvSetDefault;
  private ActionSheet menuView;
  /**
   * Absolute path of the file handed to the camera. The camera result carries no data, so
   * onActivityResult uses this path to find the photo.
   */
  private String imgPath;
  private String shipCredentialPath = "";// 船舶登记证书地址
  private String shipCredentialPath2 = "";// 船舶登记证书地址
  private String shipInsurancePath = "";// 船舶保险单证地址
  private String cbzlmc = "";//船舶种类名称
  private String cbzldm = "";//船舶种类代码
  private String cjgdm = "";//船籍港代码
  private String cjgmc = "";//船籍港名称
  private String hdhqdm = "";//核定航区代码
  private String hdhqmc = "";//核定航区名称
  /**
   * Stays empty for a new ship. It is set only by flags 2 and 4, and subData sends it as "id" only
   * when it is non-empty.
   */
  private String mId = "";
  /**
   * Known values are 1, 2, 3 and 4. The default 0 prefills nothing, and subData then submits
   * nothing after validation.
   */
  private int flag = 0;//页面来源类型，决定数据来源及提交方式

  /**
   * Order matters here: views must be bound before any text is set, myOptions must exist before
   * getDataFromIntent loads thumbnails, and addNewShipPresenter must exist before getData calls
   * it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_new_ship);
    ButterKnife.bind(this);
    tvTitle.setText("船舶资料补充");
    mFiles = new ArrayList<>();
    myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(this, 8));
    addNewShipPresenter = new IAddNewShipPresenter(this, this);
    mShipperPresenter = new ShipOwnerPresenter(this, this);
    getData();
    getDataFromIntent();
  }

  /**
   * Prefills the form from the launching Intent. The "flag" value chooses between two serialized
   * bean shapes and plain string extras.
   */
  private void getDataFromIntent() {
    Intent intent = getIntent();
    flag = intent.getIntExtra("flag", 0);
    // Flag 2 reads a ShipOwnerBean stored as "data" inside the "bundle" extra. Empty values are
    // written as "", so every field is set either way.
    if (flag == 2) {
      Bundle bundle = intent.getBundleExtra("bundle");
      ShipOwnerBean data = (ShipOwnerBean) bundle.getSerializable("data");
      if (data == null) return;
      mId = data.getId();
      etShipName.setText(TextUtils.isEmpty(data.getShipName()) ? "" : data.getShipName());
      etShipCbsbh.setText(TextUtils.isEmpty(data.getCbsbh()) ? "" : data.getCbsbh());
      etShipCbdjh.setText(TextUtils.isEmpty(data.getCbdjh()) ? "" : data.getCbdjh());
      etShipCcdjh.setText(TextUtils.isEmpty(data.getCcdjh()) ? "" : data.getCcdjh());
      etShipCjdjh.setText(TextUtils.isEmpty(data.getCjdjh()) ? "" : data.getCjdjh());
      etShipZdw.setText(TextUtils.isEmpty(data.getZdw()) ? "" : data.getZdw());
      etShipJdw.setText(TextUtils.isEmpty(data.getJdw()) ? "" : data.getJdw());
      etShipCkzzd.setText(TextUtils.isEmpty(data.getCkzzd()) ? "" : data.getCkzzd());
      etShipMmsi.setText(TextUtils.isEmpty(data.getMmsi()) ? "" : data.getMmsi());
      // Picker-backed values are stored in fields as well as shown on screen, because subData
      // reads the fields and not the labels. The code is copied only when the name is non-empty.
      if (!TextUtils.isEmpty(data.getCjgmc())) {
        tvShipCjg.setText(data.getCjgmc());
        cjgmc = data.getCjgmc();
        cjgdm = data.getCjgdm();
      }
      if (!TextUtils.isEmpty(data.getHdhqmc())) {
        hdhqdm = data.getHdhqdm();
        hdhqmc = data.getHdhqmc();
        tvShipHdhq.setText(data.getHdhqmc());
      }
      if (!TextUtils.isEmpty(data.getCbzlmc())) {
        tvShipType.setText(data.getCbzlmc());
        cbzlmc = data.getCbzlmc();
        cbzldm = data.getCbzldm();
      }
      etShipCbzc.setText(TextUtils.isEmpty(data.getCbzc()) ? "" : data.getCbzc());
      etShipCbxk.setText(TextUtils.isEmpty(data.getCbxk()) ? "" : data.getCbxk());
      etShipCbxs.setText(TextUtils.isEmpty(data.getCbxs()) ? "" : data.getCbxs());
      etShipMzcs.setText(TextUtils.isEmpty(data.getMzcs()) ? "" : data.getMzcs());
      tvShipJzrq.setText(TextUtils.isEmpty(data.getJzrq()) ? "" : data.getJzrq());
      etShipZccmc.setText(TextUtils.isEmpty(data.getZccmc()) ? "" : data.getZccmc());
      etShipZjxh.setText(TextUtils.isEmpty(data.getZjxh()) ? "" : data.getZjxh());
      etShipZjzccmc.setText(TextUtils.isEmpty(data.getZjzzcmc()) ? "" : data.getZjzzcmc());
      etShipJyr.setText(TextUtils.isEmpty(data.getJyr()) ? "" : data.getJyr());
      etShipJyrdz.setText(TextUtils.isEmpty(data.getJyrdz()) ? "" : data.getJyrdz());
      etShipJyrlxdh.setText(TextUtils.isEmpty(data.getJyrlxdh()) ? "" : data.getJyrlxdh());
      // Image URLs are kept in the path fields so that a later submit sends the existing images,
      // and so that the slot tap offers the open_carma1 item set.
      if (!TextUtils.isEmpty(data.getCertificateImg())) {
        shipCredentialPath = data.getCertificateImg();
        Glide.with(this).load(shipCredentialPath).apply(myOptions).into(ivShipCredential);
      }
      if (!TextUtils.isEmpty(data.getInsuranceImg())) {
        shipInsurancePath = data.getInsuranceImg();
        Glide.with(this).load(shipInsurancePath).apply(myOptions).into(ivShipInsurance);
      }
      if (!TextUtils.isEmpty(data.getSecondCertificateImg())) {
        shipCredentialPath2 = data.getSecondCertificateImg();
        Glide.with(this).load(shipCredentialPath2).apply(myOptions).into(ivShipCredential2);
      }
      // The reason view is made visible here, but unlike flag 4 no text is set on it.
      tvFailedReason.setVisibility(View.VISIBLE);
    } else if (flag == 3 || flag == 1) {
      etShipName.setText(intent.getStringExtra("shipName"));
      etShipCbsbh.setText(intent.getStringExtra("shipIdentifier"));
      if (!TextUtils.isEmpty(intent.getStringExtra("shipCertificateImg"))) {
        shipCredentialPath = intent.getStringExtra("shipCertificateImg");
        Glide.with(this).load(shipCredentialPath).apply(myOptions).into(ivShipCredential);
      }
      if (!TextUtils.isEmpty(intent.getStringExtra("shipInsuranceImg"))) {
        shipInsurancePath = intent.getStringExtra("shipInsuranceImg");
        Glide.with(this).load(shipInsurancePath).apply(myOptions).into(ivShipInsurance);
      }
      if (!TextUtils.isEmpty(intent.getStringExtra("shipCertificateImg2"))) {
        shipCredentialPath2 = intent.getStringExtra("shipCertificateImg2");
        Glide.with(this).load(shipCredentialPath2).apply(myOptions).into(ivShipCredential2);
      }
    } else if (flag == 4) {
      Bundle bundle = intent.getBundleExtra("bundle");
      if (bundle == null) return;
      NewVipShipBean vipShipBean = (NewVipShipBean) bundle.getSerializable("data");
      if (vipShipBean == null) return;
      mId = vipShipBean.getId();
      etShipName.setText(TextUtils.isEmpty(vipShipBean.getShipName()) ? "" : vipShipBean.getShipName());
      etShipCbsbh.setText(TextUtils.isEmpty(vipShipBean.getCbsbh()) ? "" : vipShipBean.getCbsbh());
      etShipCbdjh.setText(TextUtils.isEmpty(vipShipBean.getCbdjh()) ? "" : vipShipBean.getCbdjh());
      etShipCcdjh.setText(TextUtils.isEmpty(vipShipBean.getCcdjh()) ? "" : vipShipBean.getCcdjh());
      etShipCjdjh.setText(TextUtils.isEmpty(vipShipBean.getCjdjh()) ? "" : vipShipBean.getCjdjh());
      etShipZdw.setText(TextUtils.isEmpty(vipShipBean.getZdw()) ? "" : vipShipBean.getZdw());
      etShipJdw.setText(TextUtils.isEmpty(vipShipBean.getJdw()) ? "" : vipShipBean.getJdw());
      etShipCkzzd.setText(TextUtils.isEmpty(vipShipBean.getCkzzd()) ? "" : vipShipBean.getCkzzd());
      etShipMmsi.setText(TextUtils.isEmpty(vipShipBean.getMmsi()) ? "" : vipShipBean.getMmsi());
      if (!TextUtils.isEmpty(vipShipBean.getCjgmc())) {
        tvShipCjg.setText(vipShipBean.getCjgmc());
        cjgmc = vipShipBean.getCjgmc();
        cjgdm = vipShipBean.getCjgdm();
      }
      if (!TextUtils.isEmpty(vipShipBean.getHdhqmc())) {
        hdhqdm = vipShipBean.getHdhqdm();
        hdhqmc = vipShipBean.getHdhqmc();
        tvShipHdhq.setText(vipShipBean.getHdhqmc());
      }
      if (!TextUtils.isEmpty(vipShipBean.getCbzlmc())) {
        tvShipType.setText(vipShipBean.getCbzlmc());
        cbzlmc = vipShipBean.getCbzlmc();
        cbzldm = vipShipBean.getCbzldm();
      }
      etShipCbzc.setText(TextUtils.isEmpty(vipShipBean.getCbzc()) ? "" : vipShipBean.getCbzc());
      etShipCbxk.setText(TextUtils.isEmpty(vipShipBean.getCbxk()) ? "" : vipShipBean.getCbxk());
      etShipCbxs.setText(TextUtils.isEmpty(vipShipBean.getCbxs()) ? "" : vipShipBean.getCbxs());
      etShipMzcs.setText(TextUtils.isEmpty(vipShipBean.getMzcs()) ? "" : vipShipBean.getMzcs());
      tvShipJzrq.setText(TextUtils.isEmpty(vipShipBean.getJzrq()) ? "" : vipShipBean.getJzrq());
      etShipZccmc.setText(TextUtils.isEmpty(vipShipBean.getZccmc()) ? "" : vipShipBean.getZccmc());
      etShipZjxh.setText(TextUtils.isEmpty(vipShipBean.getZjxh()) ? "" : vipShipBean.getZjxh());
      etShipZjzccmc.setText(TextUtils.isEmpty(vipShipBean.getZjzzcmc()) ? "" : vipShipBean.getZjzzcmc());
      etShipJyr.setText(TextUtils.isEmpty(vipShipBean.getJyr()) ? "" : vipShipBean.getJyr());
      etShipJyrdz.setText(TextUtils.isEmpty(vipShipBean.getJyrdz()) ? "" : vipShipBean.getJyrdz());
      etShipJyrlxdh.setText(TextUtils.isEmpty(vipShipBean.getJyrlxdh()) ? "" : vipShipBean.getJyrlxdh());
      if (!TextUtils.isEmpty(vipShipBean.getCertificateImg())) {
        shipCredentialPath = vipShipBean.getCertificateImg();
        Glide.with(this).load(shipCredentialPath).apply(myOptions).into(ivShipCredential);
      }
      if (!TextUtils.isEmpty(vipShipBean.getSecondCertificateImg())) {
        shipCredentialPath2 = vipShipBean.getSecondCertificateImg();
        Glide.with(this).load(shipCredentialPath2).apply(myOptions).into(ivShipCredential2);
      }
      if (!TextUtils.isEmpty(vipShipBean.getInsuranceImg())) {
        shipInsurancePath = vipShipBean.getInsuranceImg();
        Glide.with(this).load(shipInsurancePath).apply(myOptions).into(ivShipInsurance);
      }
      tvFailedReason.setVisibility(View.VISIBLE);
      // The review text is prefixed with a label, and "无" is shown when the description is empty.
      tvFailedReason.setText("审核意见：" + (TextUtils.isEmpty(vipShipBean.getDescription()) ? "无" :
          vipShipBean.getDescription()));
    }
  }

  /**
   * This is the first step of a two-step lookup. Only the "核定航区" classification is requested here,
   * and the success callback issues the second request itself. Ship types are fetched
   * independently.
   */
  private void getData() {
    mMap = new ArrayMap<>();
    mMap.put("pageNum", 1);
    mMap.put("pageSize", 50);
    mMap.put("classification", "核定航区");
    addNewShipPresenter.getShipRunAreaData(mMap);
    addNewShipPresenter.getShipType();
  }

  /**
   * Routes every tap on this screen. The photo slots, picker rows and date row each open a
   * chooser, and tv_sub_vip submits the form.
   */
  @OnClick({R.id.back_title, R.id.iv_ship_credential, R.id.ll_ship_cjg, R.id.ll_ship_type,
      R.id.ll_ship_hdhq, R.id.iv_ship_insurance,
      R.id.ll_ship_jzrq, R.id.tv_sub_vip, R.id.iv_ship_credential2})
  public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.back_title:
        finish();
        break;
      case R.id.tv_sub_vip:
        subData();
        break;
      case R.id.iv_ship_credential:
        selectImgType = 0;
        // An empty slot gets the open_carma2 item set and a filled slot gets open_carma1. The
        // sheet handler treats position 2 as the preview of the current image.
        if (TextUtils.isEmpty(shipCredentialPath)) {
          showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
        } else {
          showActionSheetPhoto(getResources().getStringArray(R.array.open_carma1));
        }
        break;
      case R.id.iv_ship_credential2:
        selectImgType = 2;
        if (TextUtils.isEmpty(shipCredentialPath2)) {
          showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
        } else {
          showActionSheetPhoto(getResources().getStringArray(R.array.open_carma1));
        }
        break;
      case R.id.ll_ship_cjg:
        // A picker opens only after its list has arrived, so a tap made before the lookup finishes
        // does nothing.
        if (cjgStringList.size() > 0) {
          showSingePick(1);
        }
        break;
      case R.id.ll_ship_hdhq:
        if (runAreaStringList.size() > 0) {
          showSingePick(2);
        }
        break;
      case R.id.ll_ship_type:
        if (shipTypeStringList.size() > 0) {
          showSingePick(3);
        }
        break;
      case R.id.ll_ship_jzrq:
        // The soft keyboard is hidden first so it does not cover the date picker that opens over
        // the form.
        InputMethodManager imm = (InputMethodManager) AddNewShipActivity.this.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        Calendar calendar = Calendar.getInstance();
        PickerViewManager.getInstance().selectorYearAndMonthAndDayDate(this,
            calendar, "选择日期", new IPickerView.IPickerViewTime() {
              @Override
              public void onTimeSelect(Date date, View v) {
                // The chosen date exists only as this label's text, and subData reads it back from
                // the label.
                tvShipJzrq.setText(TimeUtil.convertDateToString(date,
                    TimeUtil.MYYYY_MM_DD_FORMAT));
              }
            });
        break;
      case R.id.iv_ship_insurance:
        selectImgType = 1;
        if (TextUtils.isEmpty(shipInsurancePath)) {
          showActionSheetPhoto(getResources().getStringArray(R.array.open_carma2));
        } else {
          showActionSheetPhoto(getResources().getStringArray(R.array.open_carma1));
        }
        break;
    }
  }

  /**
   * Validates three required inputs in order and stops at the first empty one with a toast. All
   * other inputs may be empty and are sent as "".
   */
  private void subData() {
    if (TextUtils.isEmpty(etShipName.getText().toString())) {
      ToastUtil.getInstance()._short(this, "请输入船舶名称");
      return;
    }
    if (TextUtils.isEmpty(etShipCbsbh.getText().toString())) {
      ToastUtil.getInstance()._short(this, "请输入船舶识别号");
      return;
    }
    if (TextUtils.isEmpty(etShipCkzzd.getText().toString())) {
      ToastUtil.getInstance()._short(this, "请输入参考载重吨");
      return;
    }
    mMap = new ArrayMap<>();
    mMap.put("shipName", etShipName.getText().toString());
    mMap.put("cbsbh", etShipCbsbh.getText().toString());
    mMap.put("cbdjh", etShipCbdjh.getText().toString());
    mMap.put("ccdjh", etShipCcdjh.getText().toString());
    mMap.put("cjdjh", etShipCjdjh.getText().toString());
    mMap.put("zdw", etShipZdw.getText().toString());
    mMap.put("jdw", etShipJdw.getText().toString());
    mMap.put("ckzzd", etShipCkzzd.getText().toString());
    mMap.put("mmsi", etShipMmsi.getText().toString());
    mMap.put("cjgmc", cjgmc);
    mMap.put("cjgdm", cjgdm);
    mMap.put("hdhqdm", hdhqdm);
    mMap.put("hdhqmc", hdhqmc);
    mMap.put("cbzlmc", cbzlmc);
    mMap.put("cbzldm", cbzldm);
    mMap.put("cbzc", etShipCbzc.getText().toString());
    mMap.put("cbxk", etShipCbxk.getText().toString());
    mMap.put("cbxs", etShipCbxs.getText().toString());
    mMap.put("mzcs", etShipMzcs.getText().toString());
    mMap.put("jzrq", tvShipJzrq.getText().toString());
    mMap.put("zccmc", etShipZccmc.getText().toString());
    mMap.put("zjxh", etShipZjxh.getText().toString());
    mMap.put("zjzzcmc", etShipZjzccmc.getText().toString());
    mMap.put("jyr", etShipJyr.getText().toString());
    mMap.put("jyrdz", etShipJyrdz.getText().toString());
    mMap.put("jyrlxdh", etShipJyrlxdh.getText().toString());
    mMap.put("certificateImg", shipCredentialPath);
    mMap.put("insuranceImg", shipInsurancePath);
    mMap.put("secondCertificateImg", shipCredentialPath2);
    // The id is included only when a record came in through the Intent, so a new ship is sent
    // without one.
    if (!TextUtils.isEmpty(mId)) {
      mMap.put("id", mId);
    }
    // Flags 1 and 2 go through the owner presenter with authType 2, and flags 3 and 4 go through
    // addNewShipPresenter. Any other flag builds the map but sends nothing.
    if (flag == 1 || flag == 2) {
      mMap.put("authType", 2);
      mShipperPresenter.addNewShipByAuth(mMap);
    } else if (flag == 3 || flag == 4) {
      addNewShipPresenter.addNewShip(mMap);
    }
  }

  /**
   * Opens a one-column picker: type 3 uses the ship types, type 2 the "核定航区" entries, and any
   * other value the remaining classification. Type 1 is the only value passed for that last case.
   */
  private void showSingePick(final int type) {
    if (type == 3) {
      mSinglePicker = new SinglePicker<>(this, shipTypeStringList);
    } else if (type == 2) {
      mSinglePicker = new SinglePicker<>(this, runAreaStringList);
    } else {
      mSinglePicker = new SinglePicker<>(this, cjgStringList);
    }
    // The picker always starts on the first entry rather than on the current value.
    mSinglePicker.setSelectedItem(0);
    mSinglePicker.setSelectedIndex(0);
    mSinglePicker.setCanceledOnTouchOutside(true);
    mSinglePicker.setCycleDisable(true);
    mSinglePicker.setOnItemPickListener(new SinglePicker.OnItemPickListener() {
      @Override
      public void onItemPicked(int index, Object item) {
        switch (type) {
          case 3:
            // This relies on the parallel lists. For example, with shipTypeList [A, B], picking
            // index 1 sets cbzlmc to B's name and cbzldm to B.getCode().
            cbzlmc = shipTypeStringList.get(index);
            cbzldm = shipTypeList.get(index).getCode();
            tvShipType.setText(cbzlmc);
            break;
          case 2:
            hdhqdm = runAreaList.get(index).getItemValue();
            hdhqmc = runAreaList.get(index).getItemName();
            tvShipHdhq.setText(runAreaStringList.get(index));
            break;
          case 1:
            cjgmc = cjgStringList.get(index);
            cjgdm = cjgList.get(index).getItemValue();
            tvShipCjg.setText(cjgmc);
            break;
        }
      }
    });
    mSinglePicker.show();
  }

  /**
   * Shows the photo action sheet for the slot chosen in selectImgType. Positions 0 and 1 start the
   * camera or the gallery behind permission checks, and position 2 previews the current image.
   */
  private void showActionSheetPhoto(String[] stringArray) {
    setTheme(R.style.ActionSheetStyle);
    menuView = new ActionSheet(this);
    menuView.setCancelButtonTitle("取消");
    menuView.addItems(stringArray);
    menuView.setItemClickListener(new ActionSheet.MenuItemClickListener() {
      @Override
      public void onItemClick(int itemPosition) {
        switch (itemPosition) {
          case 0:// 相机
            // The camera is opened only after CAMERA is granted. A denial shows a toast and leaves
            // the slot unchanged.
            checkPermission(Arrays.asList(Manifest.permission.CAMERA), "Camera-add-new-ship",
                "添加船舶",
                "申请相机权限，用于绑定船舶功能，是否允许？", new IPermissionCallBack() {
                  @Override
                  public void isGranted() {
                    File file = FileUtil.createCameraFile(AddNewShipActivity.this);
                    // The path is saved before launching the camera, because onActivityResult
                    // needs it to find the photo.
                    imgPath = file.getAbsolutePath();
                    PhotoManager.openSystemCamera(AddNewShipActivity.this, file);
                  }

                  @Override
                  public void isDenied() {
                    Toast.makeText(AddNewShipActivity.this, "请前往设置打开相机权限",
                        Toast.LENGTH_SHORT).show();
                  }
                });
            break;
          case 1:// 相册选择
            checkPermission(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE), "STORAGE-add-new-ship",
                "添加船舶",
                "申请存储权限，用于绑定船舶功能，是否允许？", new IPermissionCallBack() {
                  @Override
                  public void isGranted() {
                    List<LocalMedia> selectList = new ArrayList<>();
                    // Opens the gallery with an empty preselection. The pick comes back through
                    // onActivityResult and PictureSelector.
                    PhotoManager.openWithPhotoLib(AddNewShipActivity.this, selectList, true,
                        true, 1);
                  }

                  @Override
                  public void isDenied() {
                    Toast.makeText(AddNewShipActivity.this, "请前往设置打开存取权限",
                        Toast.LENGTH_SHORT).show();
                  }
                });
            break;
          case 2:// 查看原图
            // Picks the URL for the slot that was tapped. An empty path means nothing was loaded
            // there yet.
            String path = "";
            if (selectImgType == 0) {
              path = shipCredentialPath;
            } else if (selectImgType == 1) {
              path = shipInsurancePath;
            } else {
              path = shipCredentialPath2;
            }
            toPreImage(path);
            break;
        }
      }
    });
    menuView.setCancelableOnTouchMenuOutside(true);
    menuView.showMenu();
  }

  /**
   * Turns the server's relative path into a full URL by adding a fixed storage prefix, and stores
   * it in the slot given by selectImgType. The type argument is not read. For example, with
   * selectImgType 1, "a/b.jpg" becomes the prefix plus "a/b.jpg" in shipInsurancePath and is shown
   * in ivShipInsurance.
   */
  @Override
  public void onSuccessAvatar(String relativePath, int type) {
    if (selectImgType == 0) {
      shipCredentialPath = "https://files.example/storage/storage/" + relativePath;
      Glide.with(this).load(shipCredentialPath).apply(myOptions).into(ivShipCredential);
    } else if (selectImgType == 1) {
      shipInsurancePath = "https://files.example/storage/storage/" + relativePath;
      Glide.with(this).load(shipInsurancePath).apply(myOptions).into(ivShipInsurance);
    } else {
      shipCredentialPath2 = "https://files.example/storage/storage/" + relativePath;
      Glide.with(this).load(shipCredentialPath2).apply(myOptions).into(ivShipCredential2);
    }
  }

  /**
   * Handles both image sources. A gallery pick is detected through PictureSelector's result, and a
   * camera shot is detected by RESULT_OK with no data and a saved imgPath.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
    if (result != null && result.size() > 0) {
      List<String> paths = new ArrayList<>();
      // Only the first selected item is used, and its compressed path is the one uploaded.
      paths.add(result.get(0).getCompressPath());
      mFiles.clear();
      mFiles.add(new File(paths.get(0)));
      addNewShipPresenter.subAvatar(mFiles, selectImgType);
    } else if (resultCode == RESULT_OK && data == null && imgPath != null && !imgPath.isEmpty()) {
      //如果是拍照的
      File imgFile = new File(imgPath);
      // imgPath is cleared before compression starts, so a later result with no data cannot upload
      // the same photo again.
      imgPath = null;
      // Luban leaves files under 500 KB uncompressed. The filter skips empty paths and GIFs.
      // onError only shows a toast, so when compression fails no upload starts and the slot
      // keeps its previous image.
      Luban.with(this)
          .load(imgFile)
          .ignoreBy(500)
          .setTargetDir(FileUtil.getCameraFilePath(getApplicationContext(), null))
          .filter(path -> !(TextUtils.isEmpty(path)
              || path.toLowerCase().endsWith(".gif")))
          .setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
              // The compressed file replaces whatever was queued before and is uploaded for the
              // current slot.
              mFiles.clear();
              mFiles.add(file);
              addNewShipPresenter.subAvatar(mFiles, selectImgType);
            }

            @Override
            public void onError(Throwable e) {
              showToast("图片处理失败，请重试");
            }
          }).launch();
    }
  }

  /**
   * This success path shows the presenter's own message and closes the screen.
   */
  @Override
  public void onSuccess(String msg) {
    showToast(msg);
    finish();
  }

  /**
   * Failures from both presenters end up here and only show a toast, so the form stays open with
   * its input intact.
   */
  @Override
  public void onFailed(String msg) {
    ToastUtil.getInstance()._short(this, msg);
  }

  /**
   * This success path shows a fixed "saved" toast and closes the screen.
   */
  @Override
  public void onAddNewShipSuccess() {
    ToastUtil.getInstance()._short(this, "保存成功");
    finish();
  }

  /**
   * Serves both lookups. If the first response begins with "核定航区", a second request for "船籍港" is
   * sent. That reply does not begin with "核定航区", so the chain stops. Items are split by their own
   * classification. If the first response is empty, no second request is sent and the ll_ship_cjg
   * picker never opens.
   */
  @Override
  public void getShipRunAreaDataSuccess(ShipRunAreaBean bean) {
    if (bean.getDataList().size() > 0) {
      if (TextUtils.equals(bean.getDataList().get(0).getClassification(), "核定航区")) {
        // The map from getData is cleared and refilled rather than replaced, so only the
        // classification changes between the two calls.
        mMap.clear();
        mMap.put("pageNum", 1);
        mMap.put("pageSize", 50);
        mMap.put("classification", "船籍港");
        addNewShipPresenter.getShipRunAreaData(mMap);
      }
      // Each item goes into the list pair matching its own classification, and the name and bean
      // are added together to keep the indices aligned.
      for (int i = 0; i < bean.getDataList().size(); i++) {
        if (TextUtils.equals(bean.getDataList().get(i).getClassification(), "核定航区")) {
          runAreaStringList.add(bean.getDataList().get(i).getItemName());
          runAreaList.add(bean.getDataList().get(i));
        } else {
          cjgStringList.add(bean.getDataList().get(i).getItemName());
          cjgList.add(bean.getDataList().get(i));
        }
      }
    }
  }

  /**
   * An empty list keeps the previous ship types. Otherwise the bean list is replaced and the name
   * list is rebuilt in the same order.
   */
  @Override
  public void getShipTypeSuccess(List<AddShipTypeBean.DataListBeanX.DataListBean> list) {
    if (list.size() > 0) {
      shipTypeList = list;
      shipTypeStringList.clear();
      for (int j = 0; j < list.size(); j++) {
        shipTypeStringList.add(list.get(j).getName());
      }
    }
  }

  /**
   * Opens a full-screen preview of a single image that always loads the original, starts at index
   * 0 and shows a download button.
   */
  private void toPreImage(String url) {
    ArrayList<ImageInfo> mImageInfoList = new ArrayList<>();
    ImageInfo imageInfo = new ImageInfo();
    imageInfo.setOriginUrl(url);
    mImageInfoList.add(imageInfo);
    ImagePreview.getInstance().setContext(this)
        .setImageInfoList(mImageInfoList)
        .setShowIndicator(true)
        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
        .setZoomTransitionDuration(300)
        .setShowDownButton(true)
        .setIndex(0)
        .start();
  }
}
