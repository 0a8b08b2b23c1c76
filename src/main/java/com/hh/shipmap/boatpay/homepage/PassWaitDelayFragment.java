/*
 * Shows a notice with an underlined link that opens PassListActivity. The static start method is
 * the entry point: in one transaction it adds or re-shows the single instance tagged
 * "PassWaitDelayFragment" in a given container and hides every other visible fragment in the same
 * manager. Views are bound with ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.hh.shipmap.boatpay.homepage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.base.BaseFragment;

import java.util.List;

public class PassWaitDelayFragment extends BaseFragment {

    @BindView(R.id.tv_pass_delay_red)
    TextView mTvPassDelayRed;
    @BindView(R.id.tv_pass_delay_list)
    TextView mTvPassDelayList;
    Unbinder unbinder;

    /**
     * A container id of 0 or a null manager is rejected before any transaction starts.
     */
    public static void start(int containerViewId, FragmentManager fragmentManager) {
        if (containerViewId == 0 || fragmentManager == null) {
            throw new IllegalArgumentException("params can not be null");
        }
        String TAG = "PassWaitDelayFragment";
        PassWaitDelayFragment fragment = (PassWaitDelayFragment) fragmentManager.findFragmentByTag(TAG);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This list is taken before the transaction adds anything, so a new instance isn't in it;
        // the instanceof check below keeps a reused one from hiding itself.
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragment == null) {
            fragment = new PassWaitDelayFragment();
            Bundle bundle = new Bundle();
            // The container id is stored in the arguments under BaseFragment's KEY_RESID.
            bundle.putInt(KEY_RESID, containerViewId);
            fragment.setArguments(bundle);
            fragmentTransaction.add(containerViewId, fragment, TAG);
        } else {
            // A visible instance needs no change, so the empty transaction is committed and the
            // method returns before the back-stack entry and the hiding below.
            if (!fragment.isHidden()) {
                // already visible: nothing else to do
                fragmentTransaction.commitAllowingStateLoss();
                return;
            } else {
                fragmentTransaction.show(fragment);
            }
        }
        // Each add or show becomes a back-stack entry, so Back undoes it and brings back the
        // fragments hidden here.
        fragmentTransaction.addToBackStack(null);

        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment1 : fragmentList) {
                if (!(fragment1 instanceof PassWaitDelayFragment) && fragment1 != null && (!fragment1.isHidden())) {
                    fragmentTransaction.hide(fragment1);
                }
            }
        }

        // commitAllowingStateLoss doesn't throw once the host has saved its state, at the cost
        // that this change can be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pass_delay, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // setFlags sets the whole flag set, so the paint ends up with the underline flag alone.
        mTvPassDelayList.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        mTvPassDelayList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), PassListActivity.class));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound TextView fields so the fragment keeps no views after they are
        // torn down; a recreated view is bound again in onCreateView.
        unbinder.unbind();
    }
}
