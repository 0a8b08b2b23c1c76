/*
 * Shows the current state of the ship's latest declaration: either waiting for review or rejected
 * with a reason. start() keeps a single tagged instance, adding it or revealing it and hiding
 * other visible fragments. The view is first filled from the HomepageBean passed as an argument,
 * and later from HomeMsgBean events received over EventBus while the view exists. Both paths also
 * save the operation time to preferences under "operationTime".
 */
package com.hh.shipmap.boatpay.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.base.BaseFragment;
import com.hh.shipmap.boatpay.homepage.bean.HomeMsgBean;
import com.hh.shipmap.boatpay.homepage.bean.HomepageBean;
import com.hh.shipmap.boatpay.util.SPUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 申报管理Fragment
 */

public class ApplyWaitingFragment extends BaseFragment {

    @BindView(R.id.iv_apply_feedback)
    ImageView mIvApplyFeedback;
    @BindView(R.id.tv_feedback_msg)
    TextView mTvFeedbackMsg;
    @BindView(R.id.tv_feedback_number)
    TextView mTvFeedbackNumber;
    @BindView(R.id.tv_feedback_time)
    TextView mTvFeedbackTime;
    Unbinder unbinder;

    /**
     * Rejects a zero container id or a missing manager. msg is not checked here, but initView
     * reads it, so callers must pass a non-null bean.
     */
    public static void start(int resId, FragmentManager fragmentManager, HomepageBean msg) {
        if (resId == 0 || fragmentManager == null) {
            throw new IllegalArgumentException("params can not be null");
        }

        // The fixed tag is how an existing instance is found again, so every call reuses that one
        // fragment.
        ApplyWaitingFragment fragment = (ApplyWaitingFragment) fragmentManager.findFragmentByTag("ApplyWaitingFragment");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();

        if (fragment == null) {
            fragment = new ApplyWaitingFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_RESID, resId);
            bundle.putSerializable("bean", msg);
            fragment.setArguments(bundle);
            fragmentTransaction.add(resId, fragment, "ApplyWaitingFragment");
        } else {
            // If the fragment is already visible, an empty transaction is committed and the method
            // returns without adding a back-stack entry or hiding anything.
            if (fragment.isHidden()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.commitAllowingStateLoss();
                return;
            }
        }

        // The add or show is pushed on the back stack, so pressing back reverses it and brings
        // back the fragments hidden below.
        fragmentTransaction.addToBackStack(null);
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment1 : fragments) {
                // Every visible fragment except instances of this class is hidden, leaving this
                // one as the only visible fragment in the manager.
                if (!(fragment1 instanceof ApplyWaitingFragment) && fragment1 != null && !fragment1.isHidden()) {
                    fragmentTransaction.hide(fragment1);
                }
            }
        }
        // Allowing state loss lets the call succeed after the activity has saved its state, at the
        // cost that this transaction may be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_apply_wait, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering after binding ensures event handlers only run while the bound views exist.
        // The matching unregister is in onDestroyView.
        EventBus.getDefault().register(this);

        initView();
        return view;
    }

    private void initView() {
        // The bean comes from the arguments set in start(). A null bean would fail on the very
        // next line.
        HomepageBean msg = (HomepageBean) getArguments().getSerializable("bean");
        SPUtils.put(getContext(),"operationTime",msg.getOperationTime());
            // Status 1 shows the waiting image and text, and status 2 shows the rejection with its
            // reason. Any other status leaves the layout's default content.
            switch (msg.getStatus()) {
                case 1:
                    mIvApplyFeedback.setImageResource(R.mipmap.feedback_waiting);
                    mTvFeedbackMsg.setText("申报已提交\n请耐心等待审核");
                    mTvFeedbackNumber.setText("过闸编号："+msg.getNumber());
                    mTvFeedbackTime.setText("申报时间："+msg.getOperationTime());
                    break;
                case 2:
                    mIvApplyFeedback.setImageResource(R.mipmap.feedback_denial);
                    mTvFeedbackMsg.setText("申报不通过\n原因："+msg.getDesc());
                    mTvFeedbackNumber.setText("过闸编号："+msg.getNumber());
                    mTvFeedbackTime.setText("申报时间："+msg.getOperationTime());
                    break;
                default:
                    break;
            }
    }

    @Subscribe
    public void getHomepageInfo(HomeMsgBean msg) {
        if (msg != null){
            // A pushed event replaces the stored operation time with its own time, and the views
            // are redrawn with the same mapping that initView uses.
            SPUtils.put(getContext(),"operationTime",msg.getTime());
            switch (msg.getStatus()) {
                case 1:
                    mIvApplyFeedback.setImageResource(R.mipmap.feedback_waiting);
                    mTvFeedbackMsg.setText("申报已提交\n请耐心等待审核");
                    mTvFeedbackNumber.setText("过闸编号："+msg.getNumber());
                    mTvFeedbackTime.setText("申报时间："+msg.getTime());
                    break;
                case 2:
                    mIvApplyFeedback.setImageResource(R.mipmap.feedback_denial);
                    mTvFeedbackMsg.setText("申报不通过\n原因："+msg.getDesc());
                    mTvFeedbackNumber.setText("过闸编号："+msg.getNumber());
                    mTvFeedbackTime.setText("申报时间："+msg.getTime());
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are unbound and the subscriber removed together, so no event can reach views that
        // have been cleared.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
