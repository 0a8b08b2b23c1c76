/*
 * Shows a track playback panel for one ship: its name, a selectable time range and a start button.
 * The static start method adds or re-shows the single fragment tagged ShipOrbitFragment and hides
 * the other visible fragments. onCreateView binds the views, fills the name from the argument bean
 * and builds the time picker. Picking an item stores its index in mIndex, and pressing start posts
 * a ShipInfoEvent with that index on the default EventBus for its subscribers.
 */
package com.hh.shipmap.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.qqtheme.framework.picker.SinglePicker;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipInfoEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShipOrbitFragment extends BaseFragment {


    @BindView(R.id.tv_play_back_name)
    TextView tvPlayBackName;
    @BindView(R.id.tv_play_back_time_start)
    TextView tvPlayBackTimeStart;
    @BindView(R.id.ll_play_back_time_start)
    LinearLayout llPlayBackTimeStart;
    @BindView(R.id.tv_play_back_time_end)
    TextView tvPlayBackTimeEnd;
    @BindView(R.id.ll_play_back_end)
    LinearLayout llPlayBackEnd;
    @BindView(R.id.tv_play_back_mode)
    TextView tvPlayBackMode;
    @BindView(R.id.ll_play_back_ais)
    LinearLayout llPlayBackAis;
    @BindView(R.id.ll_play_back_start)
    LinearLayout llPlayBackStart;
    Unbinder unbinder;
    /**
     * Built once per view creation in setSinglePicker and shown from onClickView.
     */
    private SinglePicker mPicker;
    /**
     * Starts at 0 to match the picker's initial selection, so pressing start without picking sends
     * index 0.
     */
    private int mIndex = 0;


    /**
     * Unlike ShipInfoFragment.start, this hides the other fragments even when this one is already
     * showing, and it accepts a null bean.
     */
    public static void start(int containerViewId, FragmentManager mFragmentManager, ShipDetailBean clickMarkerData) {
        if (containerViewId == 0 || mFragmentManager == null) {
            throw new IllegalArgumentException("params can not be null");
        }
        ShipOrbitFragment fragment = (ShipOrbitFragment) mFragmentManager.findFragmentByTag("ShipOrbitFragment");
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        // An instance made for another ship is replaced, so the new ship's name is shown.
        if (fragment != null && fragment.getArguments().getSerializable("shipDetailBean") != clickMarkerData) {
            // A different bean object, even one with equal content, leads here, because !=
            // compares references.
            ft.remove(fragment);
            fragment = null;
        }
        if (fragment == null) {
            fragment = new ShipOrbitFragment();
            Bundle args = new Bundle();
            args.putSerializable("shipDetailBean", clickMarkerData);
            fragment.setArguments(args);
            ft.add(containerViewId, fragment, "ShipOrbitFragment");
        } else {
            // 已经显示时，隐藏其他 Fragment 后直接提交并退出
            if (!fragment.isHidden()) {
                if (fragments != null && fragments.size() > 0) {
                    for (Fragment f : fragments) {
                        if (!(f instanceof ShipOrbitFragment)) {
                            if (f != null && !f.isHidden()) {
                                ft.hide(f);
                            }
                        }
                    }
                }
                // No back stack entry is added in this branch.
                ft.commit();
                return;
            } else {
                ft.show(fragment);
            }
        }
        // Back undoes the add or show and the hides as one step.
        ft.addToBackStack(null);
        if (fragments != null && fragments.size() > 0) {
            for (Fragment f : fragments) {
                if (!(f instanceof ShipOrbitFragment)) {
                    if (f != null && !f.isHidden()) {
                        ft.hide(f);
                    }
                }
            }
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ship_orbit, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Arguments are read only here; start replaces the instance when another ship comes.
        ShipDetailBean shipDetailBean = (ShipDetailBean) getArguments().getSerializable("shipDetailBean");
        // Without a bean, the name view keeps its layout text.
        if(shipDetailBean != null){
            tvPlayBackName.setText(shipDetailBean.getZwcm());
        }
        setSinglePicker();
        return view;
    }

    private void setSinglePicker() {
        // Items come from the time_content string array; the event carries the picked position, so
        // the array order decides what each index means to subscribers.
        mPicker = new SinglePicker<String>(getActivity(), getResources().getStringArray(R.array.time_content));
        mPicker.setTitleText("选择轨迹回放时间");
        mPicker.setSelectedItem(0);
        mPicker.setSelectedIndex(0);
        // Touches outside do not dismiss the dialog, and cycling is off, so the wheel stops at the
        // first and last items.
        mPicker.setCanceledOnTouchOutside(false);
        mPicker.setCycleDisable(true);
        mPicker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The label shows the picked item followed by 以内.
                tvPlayBackTimeEnd.setText(item + "以内");
                mIndex = index;
            }
        });
    }

    @OnClick({R.id.ll_play_back_end, R.id.ll_play_back_start})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_play_back_end:
                mPicker.show();
                break;
            case R.id.ll_play_back_start:
                // The event carries the action string start and the current mIndex; it reaches
                // subscribers through EventBus, so this fragment holds no reference to them.
                EventBus.getDefault().post(new ShipInfoEvent("start", mIndex));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners; onCreateView binds them again if the
        // view is recreated.
        unbinder.unbind();
    }
}
