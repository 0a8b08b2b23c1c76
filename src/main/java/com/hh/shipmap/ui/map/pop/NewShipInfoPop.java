/*
 * A bottom-sheet dialog that shows one ship: four radio tabs each swap a child fragment into
 * frame_shipinfo, and a label adds the ship to the fleet or removes it. The ship arrives through
 * the arguments read in onCreateView, or later through setData. Both paths fill the header, select
 * the info tab and ask ShipInfoPresenter for the ship's archive, which getShipArchivesSuccess
 * stores for the history and archive tabs. Fleet requests also go through the presenter, and a
 * success flips the label. dismiss and onDestroyView share mDismissNotified so that closing
 * through dismiss() notifies the dismiss listener only once.
 */
package com.hh.shipmap.ui.map.pop;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipHistoryBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.ui.fragment.ShipDaFragment;
import com.hh.shipmap.ui.fragment.ShipHistoryFragment;
import com.hh.shipmap.ui.fragment.ShipInfoFragment;
import com.hh.shipmap.ui.fragment.ShipOrbitFragment;
import com.hh.shipmap.ui.fragment.net.IShipInfoContract;
import com.hh.shipmap.ui.fragment.net.ShipInfoPresenter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Map;

public class NewShipInfoPop extends BottomSheetDialogFragment implements RadioGroup.OnCheckedChangeListener,
        IShipInfoContract.IShipInfoView {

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

    Unbinder unbinder;
    /**
     * Request body for addFleet and removeFleet, cleared and refilled on each click; it is created
     * in onViewCreated, so it is null before the view exists.
     */
    private Map<String, Object> mMap;
    /**
     * Null until the archive request succeeds; the history and archive tabs read it.
     */
    private ShipInfoBean mShipInfoBean;
    private ShipDetailBean shipDetailBean;
    private IShipInfoContract.IShipPresenter mPresenter;
    private BottomSheetBehavior<View> mBottomSheetBehavior;
    /**
     * Set by dismiss() and reset at the end of onDestroyView.
     */
    private boolean mDismissNotified;

    /**
     * The bean is stored under the "shipDetailBean" key that onCreateView reads back, so arguments
     * are always present for instances made here.
     */
    public static NewShipInfoPop newInstance(ShipDetailBean shipDetailBean) {
        Bundle args = new Bundle();
        NewShipInfoPop fragment = new NewShipInfoPop();
        args.putSerializable("shipDetailBean", shipDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    private OnDismissListener onDismissListener;

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet container is found by the Material bottom-sheet id and its height is changed
        // in place, which takes effect at the next layout pass.
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        final View view = getView();
        // Posted so the view is attached and its parent's CoordinatorLayout params, which carry
        // the BottomSheetBehavior, exist before they are read and cast.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent).getLayoutParams();

                CoordinatorLayout.Behavior behavior = params.getBehavior();
                mBottomSheetBehavior = (BottomSheetBehavior) behavior;
                // 700 dp is converted to pixels, so the sheet opens showing up to that height
                // instead of the default peek height.
                mBottomSheetBehavior.setPeekHeight(DensityUtil.dp2px(700));
                parent.setBackgroundColor(Color.TRANSPARENT);

                // Hidden until the slide-in animation has finished
                parent.setVisibility(View.INVISIBLE);
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.view_bottom_in);
                // Replaces the duration defined in the view_bottom_in resource, so the slide-in
                // always takes 300 ms.
                animation.setDuration(300);
                parent.setAnimation(animation);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        parent.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });


        getDialog().getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // With cancelling off, back presses and outside touches do not close the dialog; it closes
        // through dismiss().
        getDialog().setCancelable(false);
        view.post(new Runnable() {
            @Override
            public void run() {
                WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
                params.gravity = Gravity.BOTTOM;
                // Assignment replaces every flag already set with the single not-focusable flag,
                // so the window takes no focus and touches outside it reach the windows behind.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                // The measured content height plus 140 px: for example, content measured at 900 px
                // gives a 1040 px window.
                params.height = view.getMeasuredHeight() + 140;
                view.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.view_bottom_in));
                getDialog().getWindow().setAttributes(params);
            }
        });

    }

    @Override
    public void dismiss() {
        // onDestroyView skips its own notification when this call has already given it.
        mDismissNotified = true;
        super.dismiss();
        // The listener runs after the dialog has been told to close.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * Rebinds an already shown popup to another ship without recreating it. The view must still be
     * bound, because mRgMainPop and the header fields are null after onDestroyView. A null bean
     * still selects the info tab but leaves the header and the archive unchanged.
     */
    public void setData(ShipDetailBean shipDetailBean) {
        this.shipDetailBean = shipDetailBean;
        // RadioGroup.check ignores an id that is already checked, so the selection is cleared
        // before the second call to make it re-run onCheckedChanged.
        mRgMainPop.check(R.id.rb_ship_info);
        mPresenter = new ShipInfoPresenter(this);
        if (shipDetailBean != null) {
            // "1" shows the remove action and any other value shows the add action; onViewClicked
            // later chooses the request by this label text.
            if (shipDetailBean.getInFleet().equals("1")) {
                mTvShipinfoTeam.setText("移出船队");
            } else {
                mTvShipinfoTeam.setText("加入船队");
            }
            mTvDialogName.setText(shipDetailBean.getZwcm());
            mRgMainPop.setOnCheckedChangeListener(this);
            mRgMainPop.clearCheck();
            mRgMainPop.check(R.id.rb_ship_info);
            // The archive is requested by the ship's name; its result reaches
            // getShipArchivesSuccess.
            mPresenter.getShipArchives(shipDetailBean.getZwcm(), "https://api.shipmap.example/collaboration/ship/findByZwcm");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_main_pop, container, false);
        // Colour 0 is fully transparent, so the layout's own background shows instead of the
        // dialog default.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

        unbinder = ButterKnife.bind(this, view);
        // Relies on the arguments set by newInstance; an instance created another way has none.
        shipDetailBean = (ShipDetailBean) getArguments().getSerializable("shipDetailBean");
        mPresenter = new ShipInfoPresenter(this);
        if (shipDetailBean != null) {
            if (shipDetailBean.getInFleet().equals("1")) {
                mTvShipinfoTeam.setText("移出船队");
            } else {
                mTvShipinfoTeam.setText("加入船队");
            }
            mTvDialogName.setText(shipDetailBean.getZwcm());
            mRgMainPop.setOnCheckedChangeListener(this);
            // The listener is attached before the tab is checked, so the check fires
            // onCheckedChanged and loads the info fragment.
            mRgMainPop.check(R.id.rb_ship_info);
            mPresenter.getShipArchives(shipDetailBean.getZwcm(), "https://api.shipmap.example/collaboration/ship/findByZwcm");
        }
        return view;
    }

    /**
     * Switching to the track tab loads ShipOrbitFragment through onCheckedChanged; nothing happens
     * if no ship is set or that tab is already checked.
     */
    public void setClickPlay() {
        if (shipDetailBean != null) {
            mRgMainPop.check(R.id.rb_ship_gj);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);
    }

    @Override
    public void onResume() {
        // Runs on every resume; onStart's posted runnable sets an explicit height later, so
        // whichever of the two writes runs last decides the height.
        WindowManager.LayoutParams p = getDialog().getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(p);
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created after onCreateView, which is why the fleet click handler can rely on it once the
        // view exists.
        mMap = new ArrayMap<>();
        if (mShipInfoBean != null) {
            mTvDialogName.setText(mShipInfoBean.getZwcm());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab replaces what frame_shipinfo shows through the child fragment manager.
        // clearCheck reports id -1, which matches no case, so it loads nothing.
        switch (checkedId) {
            case R.id.rb_ship_info:
                ShipInfoFragment.start(R.id.frame_shipinfo, getChildFragmentManager(), shipDetailBean);
                break;
            case R.id.rb_ship_history:
                // The history and archive tabs use mShipInfoBean from the archive request. The
                // other two tabs use shipDetailBean. Until it arrives, history uses shipDetailBean's name.
                ShipHistoryFragment.start(R.id.frame_shipinfo, getChildFragmentManager(),
                        mShipInfoBean != null ? mShipInfoBean.getZwcm() : shipDetailBean.getZwcm());
                break;
            case R.id.rb_ship_gj:
                ShipOrbitFragment.start(R.id.frame_shipinfo, getChildFragmentManager(), shipDetailBean);
                break;
            case R.id.rb_ship_da:
                // The archive fragment gets null if the archive request has not finished yet.
                ShipDaFragment.start(R.id.frame_shipinfo, getChildFragmentManager(), mShipInfoBean);
                break;
        }
    }

    @Override
    public void onSuccess(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        // The fleet request result arrives here, so the label flips to the opposite action; any
        // other label text is left unchanged.
        switch (mTvShipinfoTeam.getText().toString()) {
            case "移出船队":
                mTvShipinfoTeam.setText("加入船队");
                break;
            case "加入船队":
                mTvShipinfoTeam.setText("移出船队");
                break;
        }
    }

    @Override
    public void onFailed(String msg) {
        // One server message is replaced with a login prompt; every other message is shown as it
        // came.
        if (msg.equals("未登录")) {
            Toast.makeText(getContext(), "请登录查看详情", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Required by IShipInfoContract.IShipInfoView; this popup does not use the ship detail or
     * history results.
     */
    @Override
    public void onSuccess(ShipDetailBean bean) {

    }

    @Override
    public void getShipArchivesSuccess(ShipInfoBean bean) {
        // Only stored: a tab already on screen is not refreshed, but tabs opened later use it.
        mShipInfoBean = bean;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            // Clears every bound view field, so setData and setClickPlay must not run after this.
            unbinder.unbind();
        }
        if (onDismissListener != null && !mDismissNotified) {
            onDismissListener.onDismiss();
        }
        // Reset so this instance notifies again if it is shown and closed another time.
        mDismissNotified = false;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    @Override
    public void onSuccess(ShipHistoryBean bean) {

    }

    @OnClick(R.id.tv_shipinfo_team)
    public void onViewClicked() {
        // The label text picks the request; both requests send the same two keys, shipName and
        // shipSbh. The label changes only when onSuccess(String) reports the result, so it shows
        // the next action after a success.
        switch (mTvShipinfoTeam.getText().toString()) {
            case "加入船队":
                if (shipDetailBean==null){return;}
                mMap.clear();
                mMap.put("shipName", shipDetailBean.getZwcm());
                mMap.put("shipSbh", shipDetailBean.getCbsbh());
                mPresenter.addFleet(mMap);
                break;
            case "移出船队":
                if (shipDetailBean==null){return;}
                mMap.clear();
                mMap.put("shipName", shipDetailBean.getZwcm());
                mMap.put("shipSbh", shipDetailBean.getCbsbh());
                mPresenter.removeFleet(mMap);
                break;
        }
    }
}
