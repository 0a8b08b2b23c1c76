/*
 * Builds and drives the personal-center screen for the signed-in user. onCreateView binds the
 * views, creates a PersonInfoPresenter with this fragment as its view, shows the app version,
 * applies the saved skin and requests the common questions and the personal menu items. Each
 * onResume either shows placeholder text when no token is stored or asks the presenter for user
 * info. The presenter's onSuccess callback then fills the header, identity and real-name rows and
 * caches the profile in PreferencesUtil. It also sets tag, multipleIdentity, mUserBean, userId and
 * userName, which the click handler reads later, so the identity-dependent entries only act once
 * user info has arrived.
 */
package com.hh.shipmap.ui.personal;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.base.IPermissionCallBack;
import com.hh.shipmap.bean.AccountLocalBean;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.PersonalItemBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.hh.shipmap.ui.personal.net.IPersonalInfoContract;
import com.hh.shipmap.ui.personal.net.PersonInfoPresenter;
import com.hh.shipmap.ui.personal.order.AllOrderActivity;
import com.hh.shipmap.ui.vip.ChangeCharacterActivity;
import com.hh.shipmap.ui.vip.newvip.MyShipsListActivity;
import com.hh.shipmap.ui.vip.newvip.NewCargoOwnerAuthActivity;
import com.hh.shipmap.ui.vip.newvip.NewShipOwnerAuthActivity;
import com.hh.shipmap.ui.vip.newvip.TruckerAuthActivity;
import com.hh.shipmap.util.APKUtils;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Implements the presenter's view contract, so every network result arrives through the overridden
 * callbacks below rather than through return values.
 */
public class PersonalFragment extends BaseFragment implements IPersonalInfoContract.IPersonalInfoView {


    /**
     * Created in onCreateView. It must exist before onResume calls getUserInfo, which the fragment
     * lifecycle guarantees because onCreateView runs first.
     */
    private IPersonalInfoContract.IPersonalInfoPresenter personalInfoPresenter;
    @BindView(R.id.iv_personal_head_new)
    ImageView ivPersonalHeadNew;
    @BindView(R.id.tv_personal_name_new)
    TextView tvPersonalNameNew;
    @BindView(R.id.tv_personal_level_new)
    TextView tvPersonalLevelNew;
    @BindView(R.id.tv_my_ship_num)
    TextView tvMyShipNum;
    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;
    /**
     * Holds the ButterKnife binding made in onCreateView; released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_wait_pay_order)
    TextView tvWaitPayOrder;
    @BindView(R.id.tv_finished_order)
    TextView tvFinishedOrder;
    @BindView(R.id.tv_real_name_status)
    TextView tvRealNameStatus;
    @BindView(R.id.tv_identity_status)
    TextView tvIdentityStatus;
    @BindView(R.id.iv_real_name_label)
    ImageView ivRealNameLabel;
    @BindView(R.id.ll_real_name_auth)
    LinearLayout llRealNameAuth;
    @BindView(R.id.iv_identity_label)
    ImageView ivIdentityLabel;
    @BindView(R.id.ll_identity_auth)
    LinearLayout llIdentityAuth;
    @BindView(R.id.ll_my_ships)
    LinearLayout llMyShips;
    @BindView(R.id.ll_my_integral)
    LinearLayout llMyIntegral;
    @BindView(R.id.ll_other_fun)
    LinearLayout llOtherFun;
    @BindView(R.id.iv_set_label)
    ImageView ivSetLabel;
    @BindView(R.id.ll_system_set)
    LinearLayout llSystemSet;
    @BindView(R.id.iv_my_service_label)
    ImageView ivMyServiceLabel;
    @BindView(R.id.ll_my_service)
    LinearLayout llMyService;
    @BindView(R.id.tv_my_service)
    TextView tvMyService;
    @BindView(R.id.iv_about_ours_label)
    ImageView ivAboutOursLabel;
    @BindView(R.id.ll_about_ours)
    LinearLayout llAboutOurs;
    @BindView(R.id.iv_app_download_label)
    ImageView ivAppDownloadLabel;
    @BindView(R.id.ll_app_download)
    LinearLayout llAppDownload;
    @BindView(R.id.tv_version_new)
    TextView tvVersionNew;
    @BindView(R.id.tv_edit_personal_info)
    TextView tvEditPersonalInfo;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.img_top)
    ImageView imgTop;
    /**
     * Hidden by setSkin whenever a skin above 0 is active, leaving imgTop as the only header
     * image.
     */
    @BindView(R.id.img_top2)
    ImageView ivTop2;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.ll_ship)
    LinearLayout llShip;
    @BindView(R.id.ll_my_qr_code)
    LinearLayout llMyQrCode;
    @BindView(R.id.iv_identity_exchange_label)
    ImageView ivIdentityExchangeLabel;
    @BindView(R.id.ll_identity_exchange)
    LinearLayout llIdentityExchange;
    @BindView(R.id.iv_business_cooperation)
    ImageView ivBusinessCooperation;
    @BindView(R.id.ll_common_question)
    LinearLayout llCommonQuestion;
    @BindView(R.id.view_common_question)
    View viewCommonQuestion;
    @BindView(R.id.iv_coupons_label)
    ImageView ivCouponsLabel;
    @BindView(R.id.ll_coupons)
    LinearLayout llCoupons;
    @BindView(R.id.line_coupons)
    View lineCoupons;
    @BindView(R.id.iv_invoice_label)
    ImageView ivInvoiceLabel;
    @BindView(R.id.ll_invoice)
    LinearLayout llInvoice;
    @BindView(R.id.line_invoice)
    View lineInvoice;
    @BindView(R.id.line_set)
    View lineSet;
    @BindView(R.id.line_other)
    View lineOther;
    @BindView(R.id.iv_privacy_set_label)
    ImageView ivPrivacySetLabel;


    /**
     * Root of the inflated layout, kept so onCreateView can return it after binding.
     */
    private View view;

    /**
     * userId, userName and authType are copied from the user bean in onSuccess and passed to
     * RealNameActivity; authType stays 0 until the first successful load.
     */
    private String userId;
    private String userName;
    private String skinType;
    private int authType = 0;

    /**
     * True when the stored skin_type parses to a number greater than 0; set by setSkin.
     */
    private boolean isChangeSkin = false;

    /**
     * Creates the fragment with an empty argument bundle; nothing reads arguments back.
     */
    public static PersonalFragment newInstance() {

        Bundle args = new Bundle();

        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Binding must happen before any view field is touched; setSkin and the version text below
        // both rely on the bound fields.
        unbinder = ButterKnife.bind(this, view);
        personalInfoPresenter = new PersonInfoPresenter(this);
        // Prefixes the version name with "V " and a space, so a version name of 2.1.0 shows as "V
        // 2.1.0".
        String versionName = APKUtils.getVersionName(getActivity());
        tvVersionNew.setText("V ".concat(versionName));
        // Applies skin resources before the first user-info load, so onSuccess can later override
        // the header image for cargo owners.
        setSkin();
        personalInfoPresenter.getCommonQuestion();
        personalInfoPresenter.getPersonalItem();
        return view;
    }

    /**
     * @Description 设置皮肤
     */
    private void setSkin() {
        // Reads skin_type as a String with "0" as default. An empty value falls back to 0, and a
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        skinType = (String) PreferencesUtil.getInstance().getParam("skin_type", "0");
        int mSkinType = 0;
        if (!TextUtils.isEmpty(skinType)) {
            mSkinType = Integer.parseInt(skinType);
        }
        Log.e("Skin", "mineSetSkin: " + mSkinType);
        // Example: skin_type "3" parses to 3, so isChangeSkin is true and the header becomes the
        // second ship image; "0" leaves every default resource from the layout in place.
        isChangeSkin = mSkinType > 0;
        if (isChangeSkin) {
            ivTop2.setVisibility(View.GONE);
            tvEditPersonalInfo.setBackgroundResource(R.mipmap.skin_ic_personal_edit);
            tvEditPersonalInfo.setTextColor(getResources().getColor(R.color.skin_main_text_color));

            Drawable allOrderDraw = getResources().getDrawable(R.mipmap.skin_ic_my_all_order);
            // 此为必须代码
            allOrderDraw.setBounds(0, 0, allOrderDraw.getMinimumWidth(), allOrderDraw.getMinimumHeight());
            tvAllOrder.setCompoundDrawables(null, allOrderDraw, null, null);

            Drawable waitPayDraw = getResources().getDrawable(R.mipmap.skin_ic_my_wait_pay);
            // 此为必须代码
            waitPayDraw.setBounds(0, 0, waitPayDraw.getMinimumWidth(), waitPayDraw.getMinimumHeight());
            tvWaitPayOrder.setCompoundDrawables(null, waitPayDraw, null, null);

            Drawable finishDraw = getResources().getDrawable(R.mipmap.skin_ic_my_finish);
            // 此为必须代码
            finishDraw.setBounds(0, 0, finishDraw.getMinimumWidth(), finishDraw.getMinimumHeight());
            tvFinishedOrder.setCompoundDrawables(null, finishDraw, null, null);

            lineSet.setBackgroundColor(getResources().getColor(R.color.skin_main_color));
            lineOther.setBackgroundColor(getResources().getColor(R.color.skin_main_color));
            ivRealNameLabel.setImageResource(R.mipmap.skin_ic_real_name_auth);
            ivIdentityLabel.setImageResource(R.mipmap.skin_ic_my_identity_auth);
            ivSetLabel.setImageResource(R.mipmap.skin_ic_system_set);
            ivMyServiceLabel.setImageResource(R.mipmap.skin_ic_my_service);
            ivAboutOursLabel.setImageResource(R.mipmap.skin_ic_about_ours);
            ivInvoiceLabel.setImageResource(R.mipmap.skin_ic_invoice);
            ivAppDownloadLabel.setImageResource(R.mipmap.skin_ic_app_download);
            ivIdentityExchangeLabel.setImageResource(R.mipmap.skin_ic_identity_exchange);
            ivBusinessCooperation.setImageResource(R.mipmap.skin_business_cooreration);
            ivCouponsLabel.setImageResource(R.mipmap.skin_ic_coupons);
            ivPrivacySetLabel.setImageResource(R.mipmap.skin_privacy_set);
            tvMyService.setTextColor(getResources().getColor(R.color.skin_main_text_color));
            // Only skins 2 to 5 replace the header image; skin 1 changes the icons and colors
            // above but keeps the layout's header.
            switch (mSkinType) {
                case 2:
                    imgTop.setImageResource(R.mipmap.skin_img_personal_top_ship1);
                    break;
                case 3:
                    imgTop.setImageResource(R.mipmap.skin_img_personal_top_ship2);
                    break;
                case 4:
                    imgTop.setImageResource(R.mipmap.skin_img_personal_top_ship3);
                    break;
                case 5:
                    imgTop.setImageResource(R.mipmap.skin_img_personal_top_ship4);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from login or the edit screens refreshes the page.
        // With no token, each user-dependent row is reset to a placeholder; otherwise getUserInfo
        // is requested and onSuccess fills them.
        if (TextUtils.isEmpty(getToken())) {
            tvPersonalNameNew.setText("请登录");
            // INVISIBLE rather than GONE keeps the level line's space in the header layout;
            // onSuccess makes it visible again.
            tvPersonalLevelNew.setVisibility(View.INVISIBLE);
            ivPersonalHeadNew.setImageResource(R.mipmap.logo);
            tvRealNameStatus.setText("--");
            tvIdentityStatus.setText("--");
            tvMyShipNum.setText("-");
            tvMyIntegral.setText("-");
        } else {
            personalInfoPresenter.getUserInfo();
        }

    }


    /**
     * One handler for every clickable row. Most branches call judgeLogin first and return if it
     * fails, so no target screen opens without a token. The about, common question, app download,
     * business cooperation and privacy entries skip that check.
     */
    @OnClick({R.id.tv_edit_personal_info, R.id.ll_real_name_auth, R.id.ll_identity_auth, R.id.ll_my_ships, R.id.ll_system_set,
            R.id.tv_all_order, R.id.tv_wait_pay_order, R.id.tv_finished_order, R.id.ll_my_service, R.id.ll_app_download,
            R.id.ll_about_ours, R.id.ll_my_qr_code, R.id.ll_identity_exchange, R.id.ll_common_question, R.id.tv_personal_name_new,
            R.id.ll_my_integral, R.id.ll_business_cooperation, R.id.ll_coupons, R.id.ll_invoice, R.id.ll_privacy_set})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_personal_name_new:
                judgeLogin();
                break;
            case R.id.tv_edit_personal_info:
                // judgeLogin already opens the login screen when it returns false, so returning
                // here only stops the edit screen from opening as well.
                if (!judgeLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.ll_real_name_auth:
                if (!judgeLogin()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), RealNameActivity.class);
                // Passes the last loaded auth state, user id and display name. Before onSuccess
                // these are 0, null and null.
                intent.putExtra("auth", authType);
                intent.putExtra("id", userId);
                intent.putExtra("name", userName);
                intent.putExtra("fromType", 0);
                startActivity(intent);
                break;
            case R.id.ll_identity_auth:
                if (!judgeLogin()) {
                    return;
                }
                // The route depends on the tag from the last user-info load. "3" opens ship-owner
                // auth, "2" cargo-owner auth, "1" the role chooser dialog, "4" or "9" the identity
                // info screen, and "6" trucker auth. Any other value, including the initial empty
                // string, does nothing.
                if (TextUtils.equals(tag, "3")) {
                    startActivity(new Intent(getActivity(), NewShipOwnerAuthActivity.class));
                } else if (TextUtils.equals(tag, "2")) {
                    startActivity(new Intent(getActivity(), NewCargoOwnerAuthActivity.class));
                } else if (TextUtils.equals(tag, "1")) {
                    toShipOwnerList();
                } else if (TextUtils.equals(tag, "4") || TextUtils.equals(tag, "9")) {
                    //身份认证信息
                    intent = new Intent(getActivity(), IdentityInfoActivity.class);
                    // mUserBean is non-null here because tag can only equal "4" or "9" after
                    // onSuccess, which assigns mUserBean before tag.
                    intent.putExtra("minatoName", mUserBean.getMinatoName());//所属港口
                    intent.putExtra("harborName", mUserBean.getHarborName());//所属港航
                    intent.putExtra("wharfName", mUserBean.getWharfName());//所属码头
                    intent.putExtra("tag", mUserBean.getTags());//身份类型
                    intent.putExtra("loginPhone", mUserBean.getMobile());//手机号码
                    startActivity(intent);
                }else if (TextUtils.equals(tag, "6")) {//车主
                    startActivity(new Intent(getActivity(), TruckerAuthActivity.class));
                }
                break;
            case R.id.tv_all_order:
                if (!judgeLogin()) {
                    return;
                }
                intent = new Intent(getActivity(), AllOrderActivity.class);
                // The order screen receives status 0 for all orders; the two entries below pass 1
                // for awaiting payment and 3 for finished.
                intent.putExtra("status", 0);
                startActivity(intent);
                break;
            case R.id.tv_wait_pay_order:
                if (!judgeLogin()) {
                    return;
                }
                intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("status", 1);
                startActivity(intent);
                break;
            case R.id.tv_finished_order:
                if (!judgeLogin()) {
                    return;
                }
                intent = new Intent(getActivity(), AllOrderActivity.class);
                intent.putExtra("status", 3);
                startActivity(intent);
                break;
            case R.id.ll_my_service:
                if (!judgeLogin()) {
                    return;
                }
                // checkPermission comes from BaseFragment. It asks for CALL_PHONE with the given
                // key, title and message, then reports the outcome through the callback. Granted
                // opens the dialer with the number prefilled; denied shows a toast pointing to
                // settings.
                checkPermission(Arrays.asList(Manifest.permission.CALL_PHONE),
                        "Call-mine—contact—service", "我的客服", getResources().getString(R.string.tv_call_permission_hint).concat("我的客服功能、是否允许？"), new IPermissionCallBack() {
                            @Override
                            public void isGranted() {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                                startActivity(intent);
                            }

                            @Override
                            public void isDenied() {
                                Toast.makeText(getActivity(),"请前往设置打开拨打电话权限",Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.ll_about_ours:
                // Opens a web page inside the app's web activity; no login is required.
                intent = new Intent(getActivity(), CompositeWebActivity.class);
                intent.putExtra("url","https://h5.app.example/about");
                startActivity(intent);
                break;
            case R.id.ll_my_qr_code:
                if (!judgeLogin()) {
                    return;
                }
                intent = new Intent(getActivity(), MyQrcodeActivity.class);
                // userAvatar and userName are the values copied in onSuccess, so they are null if
                // user info has not loaded yet.
                intent.putExtra("userAvatar", userAvatar);
                intent.putExtra("userName", userName);
                startActivity(intent);
                break;
            case R.id.ll_identity_exchange:
                if (!judgeLogin()) {
                    return;
                }
                // Tag "1" opens the role chooser, just like the identity-auth entry. Tags "2" and
                // "3" open the role-change screen with the current tag and multipleIdentity; every
                // other tag does nothing.
                if (tag.equals("1")) {
                    toShipOwnerList();
                } else if (TextUtils.equals("2", tag) || TextUtils.equals("3", tag)) {
                    intent = new Intent(getContext(), ChangeCharacterActivity.class);
                    intent.putExtra("tag", tag);
                    intent.putExtra("multipleIdentity", multipleIdentity);
                    startActivity(intent);
                }
                break;

            case R.id.ll_app_download:
                // Opens the download QR code screen, which needs no login.
                startActivity(new Intent(getActivity(), QrCodeActivity.class));
                break;
            case R.id.ll_system_set:
                if (!judgeLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), PersonalSetActivity.class));
                break;
            case R.id.ll_privacy_set:
                startActivity(new Intent(getActivity(), PrivacySetActivity.class));
                break;
            case R.id.ll_my_ships:
                if (!judgeLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), MyShipsListActivity.class));
                break;
            case R.id.ll_common_question:
                startActivity(new Intent(getActivity(), CompositeWebActivity.class).putExtra("url","https://h5.app.example/commonQuestion"));
                break;
            case R.id.ll_my_integral:
                if (!judgeLogin()) {
                    return;
                }
                //积分体系
                startActivity(new Intent(getActivity(), CompositeWebActivity.class).putExtra("typeName","我的积分").putExtra("url","https://h5.app.example/integralSystem"));
                break;
            case R.id.ll_business_cooperation:
                startActivity(new Intent(getActivity(), CompositeWebActivity.class).putExtra("url","https://h5.app.example/commerce"));
                break;
            case R.id.ll_coupons:
                if (!judgeLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), CompositeWebActivity.class).putExtra("url","https://h5.app.example/myCardVoucher"));
                break;
            case R.id.ll_invoice:
                if (!judgeLogin()) {
                    return;
                }
                startActivity(new Intent(getActivity(), CompositeWebActivity.class).putExtra("url","https://h5.app.example/invoiceHead"));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when a token is stored. Otherwise it shows a toast, starts the login screen and
     * returns false, so every caller can stop with a single check.
     */
    private boolean judgeLogin() {
        if (TextUtils.isEmpty(getToken())) {
            showToast("请登录");
            startActivity(new Intent(getActivity(), NewLoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Role picked in the chooser dialog, shared by its option listeners and the confirm button. 1,
     * 2 and 3 follow the field's own note.
     */
    int type = 1;//1:船主，2:货主，3:车主

    private void toShipOwnerList() {
        // Resets the choice each time the dialog opens, so confirming without tapping an option
        // starts ship-owner auth.
        type = 1;
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated into a local that shadows the fragment's view field, so the dialog's
        // findViewById calls below search only the dialog layout.
        View view = getLayoutInflater().inflate(R.layout.layout_to_authenticate_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        TextView tvShipOwner = view.findViewById(R.id.tv_ship_owner);
        TextView tvConsignor = view.findViewById(R.id.tv_consignor);
        TextView tvTrucker = view.findViewById(R.id.tv_trucker);//车主
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvDefine = view.findViewById(R.id.tv_define);

        // Each option listener sets type and highlights only its own option, keeping exactly one
        // of the three highlighted.
        tvShipOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                tvShipOwner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_blue, null));
                tvConsignor.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_normal, null));
                tvTrucker.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_normal, null));
            }
        });

        tvConsignor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                tvShipOwner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_normal, null));
                tvConsignor.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_blue, null));
                tvTrucker.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_normal, null));
            }
        });

        tvTrucker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                tvShipOwner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_normal, null));
                tvConsignor.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_normal, null));
                tvTrucker.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_blue, null));
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Dismisses first, then starts the screen for the chosen role. Types 1 and 2 map to
        // ship-owner and cargo-owner auth; any other value falls to trucker auth.
        tvDefine.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    startActivity(new Intent(getActivity(), NewShipOwnerAuthActivity.class));
                } else if (type == 2) {
                    startActivity(new Intent(getActivity(), NewCargoOwnerAuthActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TruckerAuthActivity.class));//车主
                }
            }
        });
    }

    private UserBean mUserBean;

    @Override
    public void onSuccess(UserBean userBean) {
        // Kept whole so the identity-info branch of the click handler can read port, harbor,
        // wharf, tags and mobile later.
        mUserBean = userBean;
        tvMyIntegral.setText(String.valueOf(userBean.getIntegral()));
        multipleIdentity = userBean.getMultipleIdentity();
        tag = userBean.getTags();
        // Loads the photo URL into the round avatar, showing the logo while loading.
        Glide.with(this).load(userBean.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.logo)).into(ivPersonalHeadNew);
        // Only a null name falls back to the login name; an empty name is shown as empty text.
        if (userBean.getName() == null) {
            tvPersonalNameNew.setText(userBean.getLoginName());
        } else {
            tvPersonalNameNew.setText(userBean.getName());
        }
        // Keeps the signed-in account in the list that the switch-account screen shows.
        List<AccountLocalBean> accounts = (List<AccountLocalBean>) PreferencesUtil.getInstance().getObject("list");
        if (accounts == null) {
            accounts = new ArrayList<>();
        }
        // The membership test relies on AccountLocalBean.equals against a bean built from the
        // login name alone. A new entry stores the login name, the photo and the current token; a
        // null photo becomes the text "null" through the string concatenation.
        if (!accounts.contains(new AccountLocalBean(userBean.getLoginName()))) {
            accounts.add(new AccountLocalBean(userBean.getLoginName(), userBean.getPhoto() + "", (String) PreferencesUtil.getInstance().getParam("token", "")));
            // The list is written back only when an account was added, so repeat loads for a known
            // account leave it untouched.
            PreferencesUtil.getInstance().saveParam("list", accounts);
        }
        userId = userBean.getId();
        userName = userBean.getName();
        authType = userBean.getAuth();
        userAvatar = userBean.getPhoto();
        tvMyShipNum.setText(String.valueOf(userBean.getShipNumber()));
        String tagsText = "";
        HashSet<String> set = new HashSet<>();
        if (userBean.getLoginName() != null) {
            tagsText = String.valueOf(userBean.getTags());
            set.add(tagsText);
        }
        String level = "";
        // Levels 1 to 3 map to the three member labels; any other level leaves level empty before
        // the identity suffix is added.
        if (userBean.getLevel() == 1) {
            level = "普通会员";
        } else if (userBean.getLevel() == 2) {
            level = "认证会员";
        } else if (userBean.getLevel() == 3) {
            level = "钻石会员";
        }
        // Adds the identity after two spaces, e.g. level 2 with tag "3" gives the certified-member
        // label followed by the ship-owner label. Tags outside 1, 2, 3, 4, 6 and 9 clear the whole
        // level text and leave tvIdentityStatus as it was.
        switch (tag) {
            case "1":
                level = level.concat("  未认证");
                tvIdentityStatus.setText("未认证");
                break;
            case "2":
                level = level.concat("  货主");
                tvIdentityStatus.setText("货主");
                // Applies the cargo header for skins 2 to 5, replacing the ship header that
                // setSkin chose. Skins 0 and 1 keep their header.
                switch (TextUtils.isEmpty(skinType) ? 0 : Integer.parseInt(skinType)){
                    case 2:
                        imgTop.setImageResource(R.mipmap.skin_img_personal_top_cargo1);
                        break;
                    case 3:
                        imgTop.setImageResource(R.mipmap.skin_img_personal_top_cargo2);
                        break;
                    case 4:
                        imgTop.setImageResource(R.mipmap.skin_img_personal_top_cargo3);
                        break;
                    case 5:
                        imgTop.setImageResource(R.mipmap.skin_img_personal_top_cargo4);
                        break;
                    default:
                        break;
                }
                break;
            case "3":
                level = level.concat("  船主");
                tvIdentityStatus.setText("船主");
                // Repeats setSkin's ship header for skins 2 to 5, so a user whose role changes
                // from cargo owner back to ship owner gets the ship image again.
                switch (TextUtils.isEmpty(skinType) ? 0 : Integer.parseInt(skinType)){
                    case 2:
                        imgTop.setImageResource(R.mipmap.skin_img_personal_top_ship1);
                        break;
                    case 3:
                        imgTop.setImageResource(R.mipmap.skin_img_personal_top_ship2);
                        break;
                    case 4:
                        imgTop.setImageResource(R.mipmap.skin_img_personal_top_ship3);
                        break;
                    case 5:
                        imgTop.setImageResource(R.mipmap.skin_img_personal_top_ship4);
                        break;
                    default:
                        break;
                }
                break;
            case "4":
                level = level.concat("  港航");
                tvIdentityStatus.setText("港航");
                break;
            case "9":
                level = level.concat("  码头");
                tvIdentityStatus.setText("码头");
                break;
            case "6"://车主
                level = level.concat("  车主");
                tvIdentityStatus.setText("车主");
                break;
            default:
                level = "";
                break;
        }
        tvPersonalLevelNew.setText(level);
        tvPersonalLevelNew.setVisibility(View.VISIBLE);
        // Auth 1 to 4 map to under review, certified, failed and not certified. Any other value
        // leaves the previous text, such as the "--" set while logged out.
        switch (userBean.getAuth()) {
            case 1:
                tvRealNameStatus.setText("审核中");
                break;
            case 2:
                tvRealNameStatus.setText("已认证");
                break;
            case 3:
                tvRealNameStatus.setText("认证失败");
                break;
            case 4:
                tvRealNameStatus.setText("未认证");
                break;
            default:
                break;
        }
        // Caches the profile in preferences for other screens. tag is saved as an Integer, so
        // getTags must hold a decimal number. A missing photo is saved as an empty string.
        // A null tags value leaves the cached "tag" as it was.
        if (userBean.getTags() != null) {
            PreferencesUtil.getInstance().saveParam("tag", Integer.valueOf(userBean.getTags()));
        }
        // These keys let other screens read the profile without another request; they are
        // overwritten on every successful load.
        PreferencesUtil.getInstance().saveParam("userName", userBean.getName());
        PreferencesUtil.getInstance().saveParam("userId", userBean.getId());
        PreferencesUtil.getInstance().saveParam("loginName", userBean.getLoginName());
        PreferencesUtil.getInstance().saveParam("photo", userBean.getPhoto() != null ? userBean.getPhoto() : "");
        PreferencesUtil.getInstance().saveParam("idAuth", userBean.getAuth());
    }

    @Override
    public void onSuccessAppUpdate(VersionBean versionBean) {

    }

    @Override
    public void setCommonQuestion(String str) {

    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void onLoginFailed() {
        if (!TextUtils.isEmpty(getToken())) {
            Toast.makeText(getActivity(), "登录失效，请重新登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getActivity(), com.hh.shipmap.ui.login.change.NewLoginActivity.class));
            PreferencesUtil.getInstance().saveParam("token", "");
        }

    }

    @Override
    public void onSuccessAvatar(String data) {

    }

    @Override
    public void onSuccess(String s, int tag, String module) {

    }

    @Override
    public void onFailedVip(String s) {

    }

    @Override
    public void getIntegralSuccess(IntegralInfoBean integralInfoBean) {
        // A null result shows 0; otherwise the integral value from the bean is shown as given.
        if (integralInfoBean != null)
            tvMyIntegral.setText(integralInfoBean.getIntegral());
        else
            tvMyIntegral.setText("0");
    }

    /**
     * tag starts as an empty string, which matches none of the identity branches in the click
     * handler, so those entries stay inert until onSuccess sets the real tag.
     */
    int multipleIdentity = 0;
    String tag = "";
    /**
     * Filled by getPersonalItemSuccess only for items whose enableOpen is 1, as "h5.app.example/"
     * plus the item's path.
     */
    String mMyCouponsUrl = "";
    String mMyInvoice = "";
    private String userAvatar;

    @Override
    public void getPersonalItemSuccess(List<PersonalItemBean> data) {
        // Reads data.get(0) before any size check, so the list must hold at least one item. The
        // first item's type decides the order: type 1 means item 0 is the invoice entry and item 1
        // the coupons entry, type 2 the reverse, and any other type changes nothing.
        if (data.get(0).getType() == 1) {
            if (data.get(0).getEnableOpen() == 1) {
                mMyInvoice = "https://h5.app.example/" + data.get(0).getUrl();//我的发票
            }
            // The first item always sets its row's visibility: enableOpen 1 shows the row and its
            // divider, any other value hides both.
            llInvoice.setVisibility(data.get(0).getEnableOpen() == 1 ? View.VISIBLE : View.GONE);
            lineInvoice.setVisibility(data.get(0).getEnableOpen() == 1 ? View.VISIBLE : View.GONE);

            if (data.size() > 1) {
                // The second item changes visibility only when enabled. For example, data [type 1
                // enabled, item 1 disabled] shows the invoice row but leaves the coupons row as
                // the layout declared it.
                if (data.get(1).getEnableOpen() == 1) {
                    mMyCouponsUrl = "https://h5.app.example/" + data.get(1).getUrl();//我的卡券
                    llCoupons.setVisibility(data.get(1).getEnableOpen() == 1 ? View.VISIBLE : View.GONE);
                    lineCoupons.setVisibility(data.get(1).getEnableOpen() == 1 ? View.VISIBLE : View.GONE);
                }
            }
        } else if (data.get(0).getType() == 2) {
            if (data.get(0).getEnableOpen() == 1) {
                mMyCouponsUrl = "https://h5.app.example/" + data.get(0).getUrl();//我的卡券
            }
            llCoupons.setVisibility(data.get(0).getEnableOpen() == 1 ? View.VISIBLE : View.GONE);
            lineCoupons.setVisibility(data.get(0).getEnableOpen() == 1 ? View.VISIBLE : View.GONE);

            if (data.size() > 1) {
                // Mirrors the type 1 branch with the roles swapped; a disabled second item again
                // leaves the invoice row's visibility unchanged.
                if (data.get(1).getEnableOpen() == 1) {
                    mMyInvoice = "https://h5.app.example/" + data.get(1).getUrl();//我的发票
                    llInvoice.setVisibility(data.get(1).getEnableOpen() == 1 ? View.VISIBLE : View.GONE);
                    lineInvoice.setVisibility(data.get(1).getEnableOpen() == 1 ? View.VISIBLE : View.GONE);
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; the next onCreateView binds again.
        unbinder.unbind();
    }
}
