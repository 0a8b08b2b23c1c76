/*
 * Bottom-sheet dialog that shows one ship: its name, a join/leave-fleet action and four radio tabs
 * that swap child fragments into frame_shipinfo. The ShipDetailBean arrives through the
 * newInstance arguments or later through setData, and either path sets the fleet label, selects
 * the info tab and asks the presenter for the archive. The archive lands in mShipInfoBean, which
 * the history and rb_ship_da tabs use. The fleet label's own text is the state that decides
 * whether a click adds or removes, and it flips only after the presenter reports success. The
 * dismiss listener is told from dismiss or, when that path did not notify it, from onDestroyView.
 */
package com.hh.shipmap.map;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipHistoryBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.fragment.ShipDaFragment;
import com.hh.shipmap.fragment.ShipHistoryFragment;
import com.hh.shipmap.fragment.ShipInfoFragment;
import com.hh.shipmap.fragment.ShipOrbitFragment;
import com.hh.shipmap.fragment.net.IShipInfoContract;
import com.hh.shipmap.fragment.net.ShipInfoPresenter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Map;

/**
 * 功能:船展示
 */
public class NewShipInfoPop extends BottomSheetDialogFragment implements RadioGroup.OnCheckedChangeListener,
    IShipInfoContract.IShipInfoView  {

    /**
     * Argument key under which newInstance stores the ShipDetailBean and onCreateView reads it
     * back.
     */
    private static final String SHIPINFOBEAN = "shipDetailBean";
    @BindView(R.id.tv_dialog_name)
    TextView mTvDialogName;
    @BindView(R.id.tv_shipinfo_team)
    TextView mTvShipinfoTeam;
    @BindView(R.id.frame_shipinfo)
    FrameLayout mFrameShipinfo;
    @BindView(R.id.rb_ship_info)
    RadioButton mRbShipInfo;
    @BindView(R.id.rb_ship_history)
    RadioButton mRbShipHistory;
    @BindView(R.id.rb_ship_gj)
    RadioButton mRbShipGj;
    @BindView(R.id.rb_ship_da)
    RadioButton mRbShipDa;
    @BindView(R.id.rg_main_pop)
    public RadioGroup mRgMainPop;
    /**
     * Request parameters reused for fleet add and remove. It is created in onViewCreated and
     * cleared before each request.
     */
    private Map<String, Object> mMap;
    Unbinder unbinder;
    /**
     * Archive from the presenter. It is null until getShipArchivesSuccess runs, and while it is
     * null the history tab ignores taps.
     */
    private ShipInfoBean mShipInfoBean;
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    private ShipDetailBean shipDetailBean;
    private IShipInfoContract.IShipPresenter mPresenter;
    private OnDismissListener onDismissListener;
    /**
     * True between dismiss notifying the listener and the next onDestroyView, which reads it to
     * avoid a second call and then resets it.
     */
    private boolean mDismissNotified;

    /**
     * Stores the bean as a Serializable argument, so the framework hands it back when it recreates
     * the fragment; onCreateView reads it from there.
     */
    public static NewShipInfoPop newInstance(ShipDetailBean shipDetailBean) {

        Bundle args = new Bundle();
        args.putSerializable(SHIPINFOBEAN, shipDetailBean);
        NewShipInfoPop fragment = new NewShipInfoPop();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

    }

    /**
     * The listener is called from dismiss or onDestroyView, so it must be set before the sheet
     * closes to be notified.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog. WRAP_CONTENT lets the
        // sheet container size itself to the content.
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = CoordinatorLayout.LayoutParams.WRAP_CONTENT;
        }
        final View view = getView();
        // Posted so the parent container and its BottomSheetBehavior are in place. The parent
        // stays hidden until the slide-in animation ends and then becomes visible.
        view.post(new Runnable() {
            @Override
            public void run() {
                View view1 = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (view1).getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();

                mBottomSheetBehavior = (BottomSheetBehavior) behavior;
                // Peek height of 700dp, converted to pixels for the screen density.
                mBottomSheetBehavior.setPeekHeight(DensityUtil.dp2px(700));
                view1.setBackgroundColor(Color.TRANSPARENT);
                view1.setVisibility(View.INVISIBLE);

                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_bottom_in);
                animation.setDuration(300);
                view1.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        view1.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

            }
        });
        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // Non-cancelable: neither a back press nor a touch outside closes the sheet.
        getDialog().setCancelable(false);
        // Posted so getMeasuredHeight has a value. The window is pinned to the bottom with height
        // equal to content plus 140 pixels, so a measured height of 900 gives 1040.
        view.post(new Runnable() {
            @Override
            public void run() {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.gravity = Gravity.BOTTOM;
                // The assignment replaces every window flag with FLAG_NOT_FOCUSABLE, so this
                // window takes no key focus and touches outside it reach the window behind.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                params.height =
                        view.getMeasuredHeight() + 140;
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_bottom_in);
                view.setAnimation(animation);

                getDialog().getWindow().setAttributes(params);
            }
        });
    }


    /**
     * onDestroyView skips the listener when this has already notified it.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (onDismissListener != null) {
            // Set before the callback so the onDestroyView that follows this dismissal skips its
            // own notification.
            mDismissNotified = true;
            onDismissListener.onDismiss();
        }
    }

    //弹窗关闭的回调接口
    public interface OnDismissListener {
        /**
         * Called for a close from dismiss or onDestroyView; mDismissNotified keeps the pair from
         * reporting the same close twice.
         */
        void onDismiss();
    }

    /**
     * Reuses a shown sheet for another ship, so the view must already be bound because mRgMainPop
     * is used directly. With the listener already registered by onCreateView, clearCheck followed
     * by check produces a change even when the info tab was checked, so ShipInfoFragment reloads
     * with the new bean. mShipInfoBean keeps the previous archive until the new request returns.
     */
    public void setData(ShipDetailBean shipDetailBean) {
        this.shipDetailBean = shipDetailBean;
        mRgMainPop.clearCheck();
        mRgMainPop.check(R.id.rb_ship_info);
        // A new presenter on each call, bound to this view.
        mPresenter = new ShipInfoPresenter(this);
        if (shipDetailBean != null) {
            if (shipDetailBean.getInFleet().equals("1")) {
                mTvShipinfoTeam.setText("移出船队");
            } else {
                mTvShipinfoTeam.setText("加入船队");
            }
            mTvDialogName.setText(shipDetailBean.getZwcm());
            mRgMainPop.setOnCheckedChangeListener(this);
            mRgMainPop.check(R.id.rb_ship_info);
            mPresenter.getShipArchives(shipDetailBean.getZwcm(), "https://api.shipmap.example/collaboration/ship/findByZwcm");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Transparent window background so only the layout's own background shows.
        View view = inflater.inflate(R.layout.new_main_pop, container, false);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, view);
        // May be null when newInstance got null. In that case the labels stay as inflated until
        // setData supplies a ship.
        shipDetailBean = (ShipDetailBean) getArguments().getSerializable(SHIPINFOBEAN);
        mPresenter = new ShipInfoPresenter(this);
        if (shipDetailBean != null) {
            if (shipDetailBean.getInFleet().equals("1")) {
                mTvShipinfoTeam.setText("移出船队");
            } else {
                mTvShipinfoTeam.setText("加入船队");
            }
            mTvDialogName.setText(shipDetailBean.getZwcm());
            // The listener is set before check, so the check fires onCheckedChanged and loads the
            // info tab.
            mRgMainPop.setOnCheckedChangeListener(this);
            mRgMainPop.check(R.id.rb_ship_info);
            // Asynchronous request; the result arrives in getShipArchivesSuccess or onFailed.
            mPresenter.getShipArchives(shipDetailBean.getZwcm(), "https://api.shipmap.example/collaboration/ship/findByZwcm");
        }
        return view;
    }

    /**
     * Selects rb_ship_gj, which loads ShipOrbitFragment through onCheckedChanged. It does nothing
     * before a ship is set.
     */
    public void setClickPlay() {
        if (shipDetailBean != null) {
            mRgMainPop.check(R.id.rb_ship_gj);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL,R.style.TransBottomSheetDialogStyle);

    }

    //在onResume中修改宽高
    @Override
    public void onResume() {
        // Full width is applied before super.onResume. The height set here can be overwritten by
        // the runnable posted in onStart.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onViewClicked relies on mMap, which is created here once the view exists.
        mMap = new ArrayMap<>();
        if (mShipInfoBean != null) {
            mTvDialogName.setText(mShipInfoBean.getZwcm());
        }


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_ship_info:
                ShipInfoFragment.start(R.id.frame_shipinfo, getChildFragmentManager(), shipDetailBean);

                break;
            case R.id.rb_ship_history:
                // The history tab needs the archive's name, so until the archive arrives a tap
                // leaves the frame unchanged.
                if (mShipInfoBean == null) {
                    break;
                }
                ShipHistoryFragment.start(R.id.frame_shipinfo, getChildFragmentManager(),
                        mShipInfoBean.getZwcm());

                break;
            case R.id.rb_ship_gj:
                ShipOrbitFragment.start(R.id.frame_shipinfo, getChildFragmentManager(), shipDetailBean);

                break;
            case R.id.rb_ship_da:
                // Passes mShipInfoBean as it stands, which can still be null if the archive has
                // not arrived.
                ShipDaFragment.start(R.id.frame_shipinfo, getChildFragmentManager(), mShipInfoBean);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if onCreateView never bound the views.
        if (unbinder != null) {
            unbinder.unbind();

        }
        // Notifies for closes that did not go through dismiss. The flag is then reset for the next
        // showing.
        if (onDismissListener != null && !mDismissNotified) {
            onDismissListener.onDismiss();
        }
        mDismissNotified = false;
    }

    @OnClick({R.id.tv_shipinfo_team})
    public void onViewClicked() {

        /*
         * 加入船队传参：
         * shipName 船名
         * shipSbh  船的识别号
         */

        switch (mTvShipinfoTeam.getText().toString()) {
            // The label text picks the action: 加入船队 adds and 移出船队 removes. Any other text does
            // nothing.
            case "加入船队":
                if (shipDetailBean == null) {
                    return;
                }
                // Both actions send the same two keys: shipName from getZwcm and shipSbh from
                // getCbsbh.
                mMap.clear();
                mMap.put("shipName", shipDetailBean.getZwcm());
                mMap.put("shipSbh", shipDetailBean.getCbsbh());
                mPresenter.addFleet(mMap);
                break;
            case "移出船队":
                //移除
                if (shipDetailBean == null) {
                    return;
                }
                mMap.clear();
                mMap.put("shipName", shipDetailBean.getZwcm());
                mMap.put("shipSbh", shipDetailBean.getCbsbh());
                mPresenter.removeFleet(mMap);

                break;
        }


    }

    @Override
    public void onSuccess(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        // The label flips only on success. For example, 加入船队 leads to addFleet, success, then
        // 移出船队, so the next tap removes the ship.
        switch (mTvShipinfoTeam.getText().toString()) {
            case "加入船队":
                mTvShipinfoTeam.setText("移出船队");
                break;
            case "移出船队":
                mTvShipinfoTeam.setText("加入船队");
                break;
        }
    }


    @Override
    public void getShipArchivesSuccess(ShipInfoBean shipInfoBean) {
        // Only stores the archive; it takes effect on the next history or rb_ship_da tap.
        this.mShipInfoBean = shipInfoBean;
    }

    @Override
    public void onFailed(String msg) {
        // msg must be non-null. The not-logged-in message is replaced by a login prompt, and any
        // other message is shown as received.
        if (msg.equals("未登录")) {
            Toast.makeText(getContext(), "请登录查看详情", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Contract callbacks that this sheet does not use.
     */
    @Override
    public void onSuccess(ShipDetailBean shipDetailBean) {

    }

    @Override
    public void onSuccess(ShipHistoryBean historyBean) {

    }

}
