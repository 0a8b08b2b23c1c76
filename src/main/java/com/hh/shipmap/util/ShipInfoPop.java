/*
 * A bottom-sheet dialog fragment that shows one ship's details, built from the ShipInfoBean passed
 * through newInstance. onCreateView binds the views, creates the presenter and asks it for the
 * ship detail by the bean's zwcm value. onSuccess(ShipDetailBean) stores that detail, sets the
 * fleet button label and only then turns on the tab group, checking the info tab. Each tab swaps a
 * child fragment into frame_shipinfo. The fleet label's text decides whether a click adds or
 * removes the ship, and a success message flips the label. When the view is destroyed, the
 * optional OnDismissListener is notified.
 */
package com.hh.shipmap.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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

public class ShipInfoPop extends BottomSheetDialogFragment implements RadioGroup.OnCheckedChangeListener, IShipInfoContract.IShipInfoView {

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

    private BottomSheetBehavior<View> mBottomSheetBehavior;//上拉菜单
    /**
     * Ship detail stored by onSuccess(ShipDetailBean) and null until then; the fleet click and the
     * info and Gj tabs read it.
     */
    private ShipDetailBean mBean;
    /**
     * Read from the fragment arguments in onCreateView; when it is null, no detail is requested
     * and no name is shown.
     */
    private ShipInfoBean mShipInfoBean;
    private IShipInfoContract.IShipPresenter mPresenter;
    /**
     * Request parameters for the fleet calls, created in onViewCreated and cleared before each
     * reuse.
     */
    private Map<String, Object> mMap;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * The "shipInfoBean" key must match the one read in onCreateView; keeping the bean in the
     * arguments lets the framework restore it when the fragment is re-created.
     */
    public static ShipInfoPop newInstance(ShipInfoBean shipInfoBean) {
        Bundle args = new Bundle();
        args.putSerializable("shipInfoBean", shipInfoBean);
        ShipInfoPop fragment = new ShipInfoPop();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Optional; while it is null, closing the sheet notifies nobody.
     */
    private OnDismissListener onDismissListener;

    public interface OnDismissListener {
         void onDismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }
    @Override
    public void onStart() {
        super.onStart();
        // getDialog() may return null; in that case only the posted behavior setup below runs.
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById( //根据id 获取view ，然后自定义相关信息
                    com.google.android.material.R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            // Sets the sheet container's layout height to fill its parent.
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }

        View view = getView();
        // Posted so it runs after layout, when the sheet view is attached to its CoordinatorLayout
        // parent and that parent's layout params carry the BottomSheetBehavior.
        view.post(new Runnable() {
            @Override
            public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) (parent.getLayoutParams());
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                mBottomSheetBehavior = (BottomSheetBehavior) behavior;
                // Sets a peek height of 600 dp for the collapsed sheet; DensityUtil converts the
                // dp value to pixels for the current screen density.
                mBottomSheetBehavior.setPeekHeight(DensityUtil.dp2px(600));
                // With the parent transparent, only the inflated layout draws a background.
                parent.setBackgroundColor(Color.TRANSPARENT);
            }
        });
    }

    @Override
    public void dismiss() {
        // onDestroyView calls the listener, for this and every other way the sheet closes.
        super.dismiss();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_main_pop, container, false);

        // Makes the dialog window transparent, matching the transparent sheet parent set in
        // onStart.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        unbinder = ButterKnife.bind(this, view);
        // Requires the arguments set by newInstance; it uses the same key.
        mShipInfoBean = (ShipInfoBean) getArguments().getSerializable("shipInfoBean");
        mPresenter = new ShipInfoPresenter(this);
        if (mShipInfoBean != null) {
            // The detail is fetched by the ship's zwcm value, and onSuccess(ShipDetailBean) below
            // fills in the rest of the sheet.
            mPresenter.getShipDetail(mShipInfoBean.getZwcm());
        }
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because the dialog is built after this point and picks the
        // style up then.
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);

    }

    @Override
    public void onResume() {

        // Gives the window full width and content height on every resume, before the superclass
        // call.
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) getDialog().getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) layoutParams);
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, after the views are bound, so it exists before any fleet click can reach
        // it.
        mMap = new ArrayMap<>();

        if (mShipInfoBean != null) {
            mTvDialogName.setText(mShipInfoBean.getZwcm());
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each case replaces the content of frame_shipinfo through the child fragment manager. The
        // Da and history tabs use the argument bean (history uses only its zwcm), while the info
        // and Gj tabs use the fetched detail.
        switch (i) {
            case R.id.rb_ship_da:
                ShipDaFragment.start(R.id.frame_shipinfo, getChildFragmentManager(), mShipInfoBean);
                break;
            case R.id.rb_ship_gj:
                ShipOrbitFragment.start(R.id.frame_shipinfo, getChildFragmentManager(), mBean);
                break;
            case R.id.rb_ship_history:
                ShipHistoryFragment.start(R.id.frame_shipinfo, getChildFragmentManager(), mShipInfoBean.getZwcm());
                break;
            case R.id.rb_ship_info:
                ShipInfoFragment.start(R.id.frame_shipinfo, getChildFragmentManager(), mBean);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and onSuccess(ShipDetailBean) relies on that null check
        // when a result arrives after the view is gone.
        if (unbinder != null) unbinder.unbind();
        if (onDismissListener != null)
            onDismissListener.onDismiss();
    }

    @OnClick(R.id.tv_shipinfo_team)
    public void onViewClicked() {
        // The current label picks the action: the join-fleet label adds the ship, the leave-fleet
        // label removes it, and any other text does nothing.
        String trim = mTvShipinfoTeam.getText().toString();
        switch (trim) {
            case "加入船队":
                // Without a fetched detail there are no ship identifiers to send, so the click is
                // ignored.
                if (mBean == null) return;
                // The shared map is cleared so that only shipName and shipSbh, both taken from the
                // fetched detail, are sent.
                mMap.clear();
                mMap.put("shipName", mBean.getZwcm());
                mMap.put("shipSbh", mBean.getCbsbh());
                mPresenter.addFleet(mMap);
                break;
            case "移出船队":
                if (mBean == null) return;
                mMap.clear();
                mMap.put("shipName", mBean.getZwcm());
                mMap.put("shipSbh", mBean.getCbsbh());
                mPresenter.removeFleet(mMap);
                break;
        }
    }

    @Override
    public void onSuccess(ShipDetailBean bean) {
        // Views are null after unbind, so a result that arrives once the view is destroyed is
        // dropped.
        if (mTvShipinfoTeam == null || mRgMainPop == null) return;
        mBean = bean;
        Log.d("ShipInfoPop",mBean.getInFleet());
        // An inFleet value of "1" shows the leave-fleet label; any other value shows the
        // join-fleet label.
        if (mBean.getInFleet().equals("1")) {
            mTvShipinfoTeam.setText("移出船队");
        } else {
            mTvShipinfoTeam.setText("加入船队");
        }
        // The listener is attached only here, so the tabs react only once the detail exists;
        // checking the info tab then fires onCheckedChanged, which loads ShipInfoFragment with the
        // detail.
        mRgMainPop.setOnCheckedChangeListener(this);
        mRgMainPop.check(R.id.rb_ship_info);
    }

    @Override
    public void onSuccess(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        String trim = mTvShipinfoTeam.getText().toString();
        // After a successful add or remove, the label switches to the opposite action, so the next
        // click undoes it.
        switch (trim) {
            case "加入船队":
                mTvShipinfoTeam.setText("移出船队");
                break;
            case "移出船队":
                mTvShipinfoTeam.setText("加入船队");
                break;
        }
    }

    @Override
    public void onFailed(String msg) {
        // The not-logged-in message is replaced by a prompt to log in; every other message is
        // shown as given.
        if (msg.equals("未登录")) {
            Toast.makeText(getContext(), "请登录查看详情", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getShipArchivesSuccess(ShipInfoBean bean) {

    }


    @Override
    public void onSuccess(ShipHistoryBean bean) {

    }

}
