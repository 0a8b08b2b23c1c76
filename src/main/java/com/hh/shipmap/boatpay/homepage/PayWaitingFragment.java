/*
 * Shows a waiting card with the queue number and the declaration time, plus a button that opens
 * PayActivity. The static start method creates the fragment with its arguments, or re-shows the
 * existing one, under the tag "PayWaitingFragment". It hides every other visible fragment in the
 * same manager. onCreateView reads those arguments to fill the text. The pay button takes the
 * ship-lock ID from SPUtils storage, where PickFragment saves it after a successful pick.
 */
package com.hh.shipmap.boatpay.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.hh.shipmap.boatpay.pay.PayActivity;
import com.hh.shipmap.boatpay.util.SPUtils;

import java.util.List;

public class PayWaitingFragment extends BaseFragment {


    @BindView(R.id.tv_wait_number_pay)
    TextView mTvWaitNumberPay;
    @BindView(R.id.tv_wait_time_pay)
    TextView mTvWaitTimePay;
    @BindView(R.id.tv_wait_msg_pay)
    TextView mTvWaitMsgPay;
    @BindView(R.id.tv_wait_pay)
    TextView mTvWaitPay;
    /**
     * Set in onCreateView and released in onDestroyView, so each view creation is paired with
     * exactly one unbind.
     */
    Unbinder unbinder;


    /**
     * The number is stored as text through String.valueOf. For example, 12 becomes "12", and a
     * null becomes "null".
     */
    public static void start(int resId, FragmentManager fm, String time, Object number, String id) {
        // A resId of 0 is rejected because the fragment is added into that container.
        if (resId == 0 || fm == null) throw new IllegalArgumentException("params can not be null");

        // A lookup by the fixed tag means at most one instance is added through this method per
        // FragmentManager.
        PayWaitingFragment fragment = (PayWaitingFragment) fm.findFragmentByTag("PayWaitingFragment");
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> fragmentList = fm.getFragments();
        if (fragment == null) {
            fragment = new PayWaitingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_RESID, resId);
            bundle.putString("no", String.valueOf(number));
            bundle.putString("time", time);
            bundle.putString("id", id);
            fragment.setArguments(bundle);
            ft.add(resId, fragment, "PayWaitingFragment");
        } else {
            // If the fragment is already visible, the empty transaction is committed and the
            // method returns. Nothing changes, and no back-stack entry is added.
            if (!fragment.isHidden()) {
                ft.commitAllowingStateLoss();
                return;
            } else {
                ft.show(fragment);
            }
        }
        // Whether the fragment was added or shown, the step is recorded on the back stack, so Back
        // reverses the show and the hiding of the others.
        ft.addToBackStack(null);
        if (fragmentList != null && fragmentList.size() > 0) {
            // Every visible fragment other than this type is hidden in the same transaction,
            // leaving this fragment as the only visible one.
            for (Fragment f : fragmentList) {
                if (!(f instanceof PayWaitingFragment) && f != null && !f.isHidden()) {
                    ft.hide(f);
                }
            }
        }
        // Allowing state loss lets the commit go through after the state has been saved instead of
        // throwing, but the change may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_wait, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments are expected to come from start(). The "time" and "no" keys are read back
        // here.
        Bundle bundle = getArguments();
        String time = bundle.getString("time");
        String no = bundle.getString("no");
        mTvWaitPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.w("PayWaitingFragment", "shipLockId" + SPUtils.get(getContext(), "shipLockId", ""));
                Intent intent = new Intent(getContext(), PayActivity.class);
                // The stored value is concatenated with "" to turn it into a string. If nothing
                // was saved, the default "" is passed. The "home" value for isFrom tells
                // PayActivity where it was opened from.
                intent.putExtra("shipLockId", SPUtils.get(getContext(), "shipLockId", "") + "");
                intent.putExtra("isFrom", "home");
                startActivity(intent);
            }
        });
        // The number and time are shown with fixed labels and are not updated after the view is
        // created.
        mTvWaitNumberPay.setText("过闸编号：" + no);
        mTvWaitTimePay.setText("申报时间：" + time);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding so the view fields do not point at the destroyed
        // layout.
        unbinder.unbind();
    }
}
