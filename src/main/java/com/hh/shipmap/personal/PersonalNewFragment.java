/*
 * Shows the personal-centre screen, filled from the server or with logged-out placeholders
 * depending on whether a saved "token" is non-empty. Each onResume with a token asks the presenter
 * for the user info. Its onSuccess callback fills the header, caches the user in PreferencesUtil,
 * registers JPush alias and tags, and requests the points total, which arrives in
 * getIntegralSuccess. The click handler routes taps to other screens, mostly behind the same login
 * check. It reads state that earlier callbacks left behind: the tag string, multipleIdentity and
 * the saved integer "tag".
 */
package com.hh.shipmap.personal;

import com.hh.shipmap.ui.personal.PersonalInfoActivity;
import com.hh.shipmap.ui.personal.PersonalSetActivity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.hh.shipmap.R;
import com.hh.shipmap.ui.personal.QrCodeActivity;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.IntegralInfoBean;
import com.hh.shipmap.bean.UserBean;
import com.hh.shipmap.bean.VersionBean;
import com.hh.shipmap.login.LoginActivity;
import com.hh.shipmap.other.AboutActivity;
import com.hh.shipmap.other.TWWebActivity;
import com.hh.shipmap.ui.personal.net.IPersonalInfoContract;
import com.hh.shipmap.ui.personal.net.PersonInfoPresenter;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.ui.vip.ChangeCharacterActivity;
import com.hh.shipmap.vip.ShipListActivity;
import com.hh.shipmap.vip.ShipOwnerListActivity;
import com.hh.shipmap.vip.ShipperListActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * @describe:新版个人中心
 */
public class PersonalNewFragment extends BaseFragment implements IPersonalInfoContract.IPersonalInfoView {
    @BindView(R.id.iv_personal_edit_new)
    ImageView mIvPersonalEditNew;
    @BindView(R.id.iv_personal_head_new)
    ImageView mIvPersonalHeadNew;
    @BindView(R.id.tv_personal_name_new)
    TextView mTvPersonalNameNew;
    @BindView(R.id.tv_personal_num_new)
    TextView mTvPersonalNumNew;
    @BindView(R.id.iv_to_personal_edit_new)
    ImageView ivToPersonalEditNew;
    @BindView(R.id.ll_my_integral)
    LinearLayout llMyIntegral;
    @BindView(R.id.rl_ps)
    RelativeLayout mRlPs;
    @BindView(R.id.ll_vip_new)
    LinearLayout mLlVipNew;
    @BindView(R.id.ll_set_new)
    LinearLayout mLlSetNew;
    @BindView(R.id.ll_wzjl)
    LinearLayout mLlWzjl;
    @BindView(R.id.ll_about_new)
    LinearLayout mLlAboutNew;
    @BindView(R.id.ll_TW)
    LinearLayout llTW;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;
    @BindView(R.id.iv_back_line_new)
    ImageView mIvBackLineNew;
    @BindView(R.id.tv_personal_level_new)
    TextView mTvPersonalLevelNew;

    @BindView(R.id.tv_version_new)
    TextView mTvVersionNew;
    @BindView(R.id.tv_wait_pay_order)
    TextView mTvWaitPayOrder;
    @BindView(R.id.tv_finished_order)
    TextView mTvFinishedOrder;
    @BindView(R.id.tv_all_order)
    TextView mTvAllOrder;
    @BindView(R.id.ll_character)
    LinearLayout mLlCharacter;
    @BindView(R.id.tv_character_change)
    TextView mTvCharacterChange;

    @BindView(R.id.tv_my_integral)
    TextView tvMyIntegral;

    /**
     * Created in onActivityCreated, so the onResume, onSuccess and click paths that call it rely
     * on that having run first.
     */
    private IPersonalInfoContract.IPersonalInfoPresenter mPersonalInfoPresenter;

    /**
     * One shared Intent for every order-list entry; each order click overwrites its "status" extra
     * before starting it, so the last value written is the one sent.
     */
    private Intent mIntent;
    /**
     * Filled by the status callback but not read anywhere in this class.
     */
    String mData, mStatus;
    Unbinder unbinder;
    private String mUserId;
    /**
     * Only read and written by the role dialog in toShipOwnerList: 1 opens the shipowner list and
     * 2 opens the shipper list.
     */
    int type = 1;  //选择的身份 1 船主 2 货主
    /**
     * Role code string from the last user-info response. It stays "" until the first success, so a
     * tap on the role row before then matches no branch and does nothing.
     */
    String tag = "";
    /**
     * Copied from the user info and forwarded unchanged to ChangeCharacterActivity.
     */
    int multipleIdentity;

    /**
     * Attaches an empty argument Bundle, so the fragment has no startup parameters.
     */
    public static PersonalNewFragment newInstance() {

        Bundle args = new Bundle();

        PersonalNewFragment fragment = new PersonalNewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.personal_view, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views together with the view
        // hierarchy.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mPersonalInfoPresenter = new PersonInfoPresenter(this);
        // Runtime permissions exist only from API 23. The request asks for camera and storage
        // together, but only a missing camera grant triggers it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
        // Picks the version label prefix by whether the address literal contains "https". With
        // this literal the plain "V " label is shown; otherwise the label starts with "测V" (test).
        if ("https://api.shipmap.example/".contains("https")) {
            mTvVersionNew.setText("V " + getVersionName());
        } else {
            mTvVersionNew.setText("测V " + getVersionName());
        }
        mIntent = new Intent(getActivity(), OrderListActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("PersonalNewFragment", "resume");
        // An empty token means logged out. Then the header is reset to a "please log in" prompt, a
        // hidden account number and level, the logo avatar and zero points, instead of calling the
        // server.
        if (!"".equals(PreferencesUtil.getInstance().getParam("token", ""))) {
            mPersonalInfoPresenter.getUserInfo();
        } else {
            mTvPersonalNameNew.setText("请登录");
            mTvPersonalNumNew.setVisibility(View.INVISIBLE);
            mTvPersonalLevelNew.setVisibility(View.INVISIBLE);
            mIvPersonalHeadNew.setImageResource(R.mipmap.logo);
            tvMyIntegral.setText("0积分");
        }
    }

    /**
     * Runs after getUserInfo succeeds. It requests points for the returned id before updating the
     * views, so getIntegralSuccess may arrive while this method is still running or later.
     */
    @Override
    public void onSuccess(UserBean userBean) {
        mTvPersonalNumNew.setVisibility(View.VISIBLE);
        mTvPersonalLevelNew.setVisibility(View.VISIBLE);
        tag = userBean.getTags();
        mPersonalInfoPresenter.getIntegralById(userBean.getId());
        Log.d("PersonalNewFragment", tag);
        // Role code drives the labels. "1" means not certified, "2" shipper or forwarder, "3"
        // shipowner or agent. The member entry is shown for 1 and 3 and hidden for 2. Codes 4
        // (port and shipping) and 9 (wharf) hide the role row and the member entry. Any other code
        // leaves the views as they were.
        switch (tag) {
            case "1":
                mTvCharacterChange.setText("未认证");
                mIvBg.setImageResource(R.mipmap.bg_ps);
                mTvPersonalLevelNew.setText("未认证");
                mLlVipNew.setVisibility(View.VISIBLE);
                break;
            case "2":
                mTvCharacterChange.setText("货主/货代");
                mIvBg.setImageResource(R.mipmap.bg_hz);
                mTvPersonalLevelNew.setText("货主/货代");
                mLlVipNew.setVisibility(View.GONE);
                break;
            case "3":
                mTvCharacterChange.setText("船东/船代");
                mIvBg.setImageResource(R.mipmap.bg_cz);
                mTvPersonalLevelNew.setText("船东/船代");
                mLlVipNew.setVisibility(View.VISIBLE);
                break;
            // This case and case "9" keep the previous background image, because neither sets
            // mIvBg.
            case "4":
                mLlCharacter.setVisibility(View.GONE);
                mTvPersonalLevelNew.setText("港航");
                mLlVipNew.setVisibility(View.GONE);
                break;
            case "9":
                mLlCharacter.setVisibility(View.GONE);
                mTvPersonalLevelNew.setText("码头");
                mLlVipNew.setVisibility(View.GONE);
                break;
        }
        multipleIdentity = userBean.getMultipleIdentity();
        //加载头像 
        Glide.with(this).load(userBean.getPhoto()).apply(RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.mipmap.logo)).into(mIvPersonalHeadNew);
        // Without a display name the login name fills the name line, so in that case the name and
        // number lines show the same text.
        if (userBean.getName() == null) {
            mTvPersonalNameNew.setText(userBean.getLoginName());
        } else {
            mTvPersonalNameNew.setText("" + userBean.getName());
        }
        mTvPersonalNumNew.setText(userBean.getLoginName());
        //登录角色 
        if (userBean.getTags() != null) {
            PreferencesUtil.getInstance().saveParam("tag", Integer.valueOf(userBean.getTags()).intValue());
        }
        // These cached values outlive this screen. Later sessions read them from preferences
        // rather than from this fragment.
        PreferencesUtil.getInstance().saveParam("user", userBean);
        PreferencesUtil.getInstance().saveParam("userId", userBean.getId());
        PreferencesUtil.getInstance().saveParam("loginName", userBean.getLoginName());
        PreferencesUtil.getInstance().saveParam("photo", userBean.getPhoto());

        //设置极光身份别名
        JPushInterface.setAlias(getContext(), 1, userBean.getLoginName());
        // Registers the device for push under the login name as alias and the role code as a
        // single tag. Both calls use sequence number 1.
        Set<String> tagsList = new HashSet<>();
        tagsList.add(String.valueOf(userBean.getTags()));
        JPushInterface.setTags(getContext(), 1, tagsList);
    }

    @Override
    public void onFailed(String string) {
        // Messages containing "http" return early, so no toast is shown and no logout follows for
        // them.
        if (string.contains("http")) {
            return;
        }
        showToast(string);
        // Only these two exact server messages ("not logged in", "account logged in elsewhere")
        // force a logout after the toast.
        if (string.equals("未登录") || string.equals("账号在别处登录")) {
            loginOut();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the fields no longer point at the destroyed views.
        unbinder.unbind();
    }

    @Override
    public void onSuccessAvatar(String avatar) {
    }

    /**
     * Status callback that only rewrites the level line and keeps the raw status and data.
     */
    @Override
    public void onSuccess(String s, int lvl, String data) {
        mData = data;
        mStatus = s;

        // Status codes differ from the tag codes in onSuccess(UserBean). Here "3" is shipowner,
        // "4" is shipper, "2" is under review, and both "5" and "6" show review failed. Unlisted
        // codes leave the text unchanged.
        switch (s) {
            case "1":
                mTvPersonalLevelNew.setText("未认证");
                break;
            case "2":
                mTvPersonalLevelNew.setText("审核中");
                break;
            case "3":
                mTvPersonalLevelNew.setText("船东/船代");
                break;
            case "4":
                mTvPersonalLevelNew.setText("货主/货代");
                break;
            case "5":
            case "6":
                mTvPersonalLevelNew.setText("审核失败");
                break;
        }
    }

    @Override
    public void onSuccessAppUpdate(VersionBean bean) {
    }

    @Override
    public void getIntegralSuccess(IntegralInfoBean bean) {
        // A null result shows "0积分" (zero points) rather than leaving the previous value.
        if (bean != null){
            tvMyIntegral.setText(bean.getIntegral() +"积分");
        }else {
            tvMyIntegral.setText("0积分");
        }
    }

    @Override
    public void onFailedVip(String msg) {

    }

    /**
     * The numeric array lists the bound view ids, and dispatch happens through the R.id cases
     * below. A new clickable view needs both an id here and a case below, or its taps never reach
     * the switch.
     */
    @OnClick({2131296627, 2131297013, 2131297473, 2131297129, 2131296625, 2131296744, 2131296680, 2131296734,
            2131296562, 2131296727, 2131297308, 2131296749, 2131296689, 2131296705, 2131296661, 2131296712, 2131296679})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //个人信息
            case R.id.iv_personal_edit_new:
            case R.id.iv_to_personal_edit_new:
                // The login guard is repeated for each protected entry: an empty token shows a
                // prompt, opens login and returns, so the target screen is not started.
                if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))){
                    showToast("请登录");
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.ll_TW:
                startActivity(new Intent(getActivity(), TWWebActivity.class));
                break;
            //设置
            case R.id.ll_set_new:
                if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))){
                    showToast("请登录");
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), PersonalSetActivity.class));
                break;
            case R.id.ll_about_new:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.tv_personal_name_new:
                // Compares the shown text with the logged-out prompt that onResume sets. A tap on
                // a real user name therefore does nothing.
                if ("请登录".equals(mTvPersonalNameNew.getText())) {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.tv_wait_pay_order://待付款
                if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))){
                    showToast("请登录");
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // Order-list status values used here: 1 for awaiting payment, 3 for finished and 0
                // for all.
                mIntent.putExtra("status", 1);
                startActivity(mIntent);
                break;
            case R.id.tv_finished_order://   已完成
                if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))){
                    showToast("请登录");
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                mIntent.putExtra("status", 3);
                startActivity(mIntent);
                break;
            case R.id.tv_all_order://   全部
                if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))){
                    showToast("请登录");
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                mIntent.putExtra("status", 0);
                startActivity(mIntent);
                break;

            case R.id.ll_kf:
                Intent phone = new Intent(Intent.ACTION_DIAL);
                phone.setData(Uri.parse("tel:400-555-0100"));
                startActivity(phone);
                break;
            case R.id.ll_vip_new:
                if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))){
                    showToast("请登录");
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // Reads the int that onSuccess saved. Only 3 opens the ship list. Any other value,
                // including the default 1 when nothing was saved, opens the certification prompt.
                int savedTag = (Integer) PreferencesUtil.getInstance().getParam("tag", Integer.valueOf(1));
                if (savedTag == 3) {
                    startActivity(new Intent(getActivity(), ShipListActivity.class));
                    return;
                }
                toAuth();

                break;
            case R.id.ll_qrcode:
                startActivity(new Intent(getActivity(), QrCodeActivity.class));
                break;
            case R.id.ll_character:
                if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))){
                    showToast("请登录");
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // An uncertified user ("1") first chooses between shipowner and shipper. Users
                // with "2" or "3" go to the role-change screen with their tag and
                // multipleIdentity. Other codes do nothing.
                if (tag.equals("1")) {
                    toShipOwnerList();
                } else if (TextUtils.equals("2", tag) || TextUtils.equals("3", tag)) {
                    Intent intent = new Intent(getContext(), ChangeCharacterActivity.class);
                    intent.putExtra("tag", tag);
                    intent.putExtra("multipleIdentity", multipleIdentity);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.ll_wzjl:
                if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))){
                    showToast("请登录");
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getContext(), WZJLWebActivity.class));
                break;
            case R.id.ll_my_integral:
                if ("".equals(PreferencesUtil.getInstance().getParam("token", ""))){
                    showToast("请登录");
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), MyIntegralWedActivity.class));
                break;

        }
    }


    //选择船主还是货主
    private void toShipOwnerList() {
        // Resets the choice each time the dialog opens, so "confirm" without a selection opens the
        // shipowner list.
        type = 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.layout_to_authenticate_dialog, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();
        TextView tvShipOwner = view.findViewById(R.id.tv_ship_owner);
        TextView tvConsignor = view.findViewById(R.id.tv_consignor);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvDefine = view.findViewById(R.id.tv_define);
        // The two options act as a toggle: each click sets type and swaps which option gets the
        // selected background.
        tvShipOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                tvShipOwner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_blue, null));
                tvConsignor.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_normal, null));
            }
        });
        tvConsignor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                tvShipOwner.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_normal, null));
                tvConsignor.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.shape_select_blue, null));
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is dismissed first, then the list matching the last selected type is opened.
        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    startActivity(new Intent(getActivity(), ShipOwnerListActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), ShipperListActivity.class));
                }
            }
        });
    }


    /**
     * Shows a shared confirm dialog asking the user to complete shipowner certification first.
     * Cancel only closes it.
     */
    private void toAuth() {
        View temView;
        AlertDialog.Builder tempBuilder;
        AlertDialog tempDialog;

        tempBuilder = new AlertDialog.Builder(getActivity());
        temView = getLayoutInflater().inflate(R.layout.layout_common_dialog, null);
        tempBuilder.setView(temView);
        tempDialog = tempBuilder.create();
        tempDialog.show();
        TextView tvCancel = temView.findViewById(R.id.tv_cancel);
        TextView tvDefine = temView.findViewById(R.id.tv_define);
        TextView tvContent = temView.findViewById(R.id.tv_content);
        tvContent.setText("请先进行船主认证");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempDialog.dismiss();
            }
        });

        tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempDialog.dismiss();
                // Confirm sends the user to the personal info screen.
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
            }
        });

    }
}
