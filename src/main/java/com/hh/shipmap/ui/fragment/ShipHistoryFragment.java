package com.hh.shipmap.ui.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseFragment;
import com.hh.shipmap.bean.ShipDetailBean;
import com.hh.shipmap.bean.ShipHistoryBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.ui.fragment.net.IShipInfoContract;
import com.hh.shipmap.ui.fragment.net.ShipInfoPresenter;

import java.util.List;
import java.util.Map;

/**
 * 航行报告: the sailing reports of one ship, asked for by its Chinese name (the ship-info pop's
 * "history" tab).
 */
public class ShipHistoryFragment extends BaseFragment implements IShipInfoContract.IShipInfoView {

    @BindView(R.id.rv_history_ship)
    RecyclerView mRvHistoryShip;
    Unbinder unbinder;

    private ShipHistoryAdapter mShipHistoryAdapter;

    /**
     * Shows the fragment in the container, hiding the other fragments there (same steps as
     * ShipDaFragment.start).
     */
    public static void start(int containerViewId, FragmentManager fragmentManager, String zwcm) {
        if (containerViewId == 0 || fragmentManager == null) {
            throw new IllegalArgumentException("params can not be null");
        }
        ShipHistoryFragment fragmentByTag = (ShipHistoryFragment) fragmentManager.findFragmentByTag("ShipHistoryFragment");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragmentByTag == null) {
            ShipHistoryFragment historyFragment = new ShipHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_RESID, containerViewId);
            bundle.putString("zwcm", zwcm);
            historyFragment.setArguments(bundle);
            transaction.add(containerViewId, historyFragment, "ShipHistoryFragment");
        } else if (fragmentByTag.isHidden()) {
            transaction.show(fragmentByTag);
        } else {
            transaction.commit();
            return;
        }
        transaction.addToBackStack(null);
        for (Fragment childFragment : fragments) {
            if (!(childFragment instanceof ShipHistoryFragment) && childFragment != null && !childFragment.isHidden()) {
                transaction.hide(childFragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ship_history, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mShipHistoryAdapter = new ShipHistoryAdapter(R.layout.item_ship_history);
        mRvHistoryShip.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvHistoryShip.setAdapter(mShipHistoryAdapter);
        Map<String, Object> map = new ArrayMap<>();
        map.put("zwcm", getArguments().getString("zwcm"));
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        new ShipInfoPresenter(this).getShipHistory(map);
        return rootView;
    }

    @Override
    public void onSuccess(ShipHistoryBean shipHistoryBean) {
        mShipHistoryAdapter.setNewData(shipHistoryBean.getDataList());
    }

    @Override
    public void onSuccess(ShipDetailBean shipDetailBean) {
    }

    @Override
    public void onSuccess(String success) {
    }

    @Override
    public void onFailed(String failed) {
        showToast(failed);
    }

    @Override
    public void getShipArchivesSuccess(ShipInfoBean shipInfoBean) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
