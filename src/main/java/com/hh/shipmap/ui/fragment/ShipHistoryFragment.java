/*
 * Shows one ship's history list. start places at most one tagged instance in a container, and
 * onCreateView builds the list and asks ShipInfoPresenter for the first page of that ship's
 * history. The presenter answers through the IShipInfoView callbacks, of which only
 * onSuccess(ShipHistoryBean) and onFailed act here. The ship name travels from start to the
 * request through the fragment arguments.
 */
package com.hh.shipmap.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
 * 航行报告：一条船的报港记录（港口-结果，申请时间至登记时间）
 */
public class ShipHistoryFragment extends BaseFragment implements IShipInfoContract.IShipInfoView {

    @BindView(R.id.rv_history_ship)
    RecyclerView mRvHistoryShip;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound RecyclerView field is usable
     * only between those two calls.
     */
    Unbinder unbinder;

    private ShipHistoryAdapter mAdapter;

    /**
     * 开启ShipHistoryFragment，同 ShipDaFragment.start，标签为 "ShipHistoryFragment"
     */
    public static void start(int containerViewId, FragmentManager fragmentManager, String shipName) {
        // A zero container id or a null manager is rejected before any transaction is opened. A
        // null shipName is allowed, and TextUtils.equals below compares it like any other value.
        if (containerViewId == 0 || fragmentManager == null) {
            throw new IllegalArgumentException("params can not be null");
        }
        ShipHistoryFragment fragmentByTag = (ShipHistoryFragment) fragmentManager.findFragmentByTag("ShipHistoryFragment");
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        // An instance showing another ship is removed in the same transaction that adds the new
        // one. For example, an "A" fragment followed by start(..., "B") ends with only a "B"
        // fragment under the tag.
        if (fragmentByTag != null
                && !TextUtils.equals(fragmentByTag.getArguments().getString("shipName"), shipName)) {
            transaction.remove(fragmentByTag);
            fragmentByTag = null;
        }
        if (fragmentByTag == null) {
            ShipHistoryFragment fragment = new ShipHistoryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_RESID, containerViewId);
            bundle.putString("shipName", shipName);
            fragment.setArguments(bundle);
            transaction.add(containerViewId, fragment, "ShipHistoryFragment");
        } else {
            // Reached only when the tagged fragment already shows this ship. A hidden one is shown
            // again; a visible one needs no change, so the empty transaction is committed and
            // nothing goes on the back stack.
            if (fragmentByTag.isHidden()) {
                transaction.show(fragmentByTag);
            } else {
                transaction.commit();
                return;
            }
        }
        // Adding or re-showing is one back stack entry, so popping it undoes that step together
        // with the hides below.
        transaction.addToBackStack(null);
        if (fragments != null && fragments.size() > 0) {
            for (Fragment childFragment : fragments) {
                // Every other visible fragment in the list taken before this transaction is
                // hidden. ShipHistoryFragment instances are skipped, including one just removed
                // above.
                if (!(childFragment instanceof ShipHistoryFragment)
                        && childFragment != null
                        && !childFragment.isHidden()) {
                    transaction.hide(childFragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ship_history, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mAdapter = new ShipHistoryAdapter(R.layout.item_ship_history);
        mRvHistoryShip.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvHistoryShip.setAdapter(mAdapter);
        Map<String, Object> map = new ArrayMap<>();
        map.put("shipName", getArguments().getString("shipName"));
        // Only the first page is requested; its rows replace the list in onSuccess.
        map.put("pageNum", 1);
        new ShipInfoPresenter(this).getShipHistory(map);
        return rootView;
    }

    @Override
    public void onSuccess(ShipHistoryBean shipHistoryBean) {
        // A null bean leaves the current rows as they are; otherwise setNewData swaps in the
        // page's list.
        if (shipHistoryBean != null) {
            mAdapter.setNewData(shipHistoryBean.getDataList());
        }
    }

    @Override
    public void onFailed(String failed) {
        Toast.makeText(getContext(), failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * This callback and the two below belong to the shared view contract; this screen only calls
     * getShipHistory, so they stay empty.
     */
    @Override
    public void onSuccess(ShipDetailBean shipDetailBean) {
    }

    @Override
    public void onSuccess(String success) {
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
