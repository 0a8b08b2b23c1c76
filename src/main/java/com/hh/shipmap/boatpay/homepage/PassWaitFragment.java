/*
 * Shows this ship's state while it waits to pass a lock, and lets the crew confirm or give up a
 * pass or open the queue screen. start adds or re-shows one tagged instance with a status, a
 * number and a lock record id in its arguments, and initView lays the view out for that status.
 * Later status changes arrive as HomepageBean events on EventBus, which relayout the view and
 * replace the lock record id. Button taps go to PassPresenter.choosePass, whose result comes back
 * through onSuccess, onFailed or onSuccessDelay.
 */
package com.hh.shipmap.boatpay.homepage;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.hh.shipmap.boatpay.homepage.bean.HomepageBean;
import com.hh.shipmap.boatpay.homepage.bean.LockMsgBean;
import com.hh.shipmap.boatpay.homepage.presenter.IPassContract;
import com.hh.shipmap.boatpay.homepage.presenter.PassPresenter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PassWaitFragment extends BaseFragment implements IPassContract.IPassView, View.OnClickListener {

    @BindView(R.id.tv_pass_wait_num)
    TextView mTvPassWaitNum;
    @BindView(R.id.tv_pass_wait_check)
    TextView mTvPassWaitCheck;
    @BindView(R.id.tv_pass_wait_no)
    TextView mTvPassWaitNo;
    @BindView(R.id.tv_pass_wait_again)
    TextView mTvPassWaitAgain;
    @BindView(R.id.tv_pass_wait)
    TextView mTvPassWait;
    @BindView(R.id.tv_pass_wait_pass)
    TextView mTvPassWaitPass;
    Unbinder unbinder;
    @BindView(R.id.tv_pass_wait_msg)
    TextView mTvPassWaitMsg;
    @BindView(R.id.ll_pass_wait)
    LinearLayout mLlPassWait;
    /**
     * Created in initView with this fragment as its view, so presenter results come back through
     * the callbacks below.
     */
    private IPassContract.IPassPresenter mPassPresenter;
    /**
     * Lock record id sent with each choice; first taken from the arguments, then replaced by every
     * HomepageBean event.
     */
    private String mShipLockId;
    /**
     * Status as given to start; only initView reads it, and events don't update it.
     */
    private int mStatus;

    /**
     * Works like PassWaitDelayFragment.start, with status, num and shipLockId added to the
     * arguments. Arguments are written only when the instance is first created; calling again for
     * an existing instance shows it but leaves its status, number and id as they were.
     */
    public static void start(int containerViewId, FragmentManager fragmentManager, int status, String shipLockId, String num) {
        if (containerViewId == 0 || fragmentManager == null) {
            throw new IllegalArgumentException("params can not be null");
        }
        String TAG = "PassWaitFragment";
        PassWaitFragment fragment = (PassWaitFragment) fragmentManager.findFragmentByTag(TAG);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        List<Fragment> fragmentList = fragmentManager.getFragments();
        if (fragment == null) {
            fragment = new PassWaitFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_RESID, containerViewId);
            bundle.putInt("status", status);
            bundle.putString("num", num);
            bundle.putString("shipLockId", shipLockId);
            fragment.setArguments(bundle);
            fragmentTransaction.add(containerViewId, fragment, TAG);
        } else {
            if (!fragment.isHidden()) {
                // already visible: nothing else to do
                fragmentTransaction.commitAllowingStateLoss();
                return;
            } else {
                fragmentTransaction.show(fragment);
            }
        }
        fragmentTransaction.addToBackStack(null);

        // Every other visible fragment in this manager is hidden, so after commit this one is the
        // only visible one there.
        if (fragmentList != null && fragmentList.size() > 0) {
            for (Fragment fragment1 : fragmentList) {
                if (!(fragment1 instanceof PassWaitFragment) && fragment1 != null && (!fragment1.isHidden())) {
                    fragmentTransaction.hide(fragment1);
                }
            }
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pass_wait, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Registering after initView means no event reaches the handler before the views are bound
        // and the first layout is set.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initView() {
        mPassPresenter = new PassPresenter(this);
        // Expects arguments written by start; status, num and shipLockId are all read from them.
        Bundle bundle = getArguments();
        mShipLockId = bundle.getString("shipLockId");
        mStatus = bundle.getInt("status");
        String num = bundle.getString("num");

        mTvPassWaitNum.setText(num);
        // Status picks one of two layouts: 2 shows the confirm/give-up row with 24-size number
        // text; 1, 5 and 7 hide that row and show the underlined queue link with 30-size text,
        // differing only in the message. Any other status matches no case and leaves the layout as
        // inflated.
        switch (mStatus) {
            case 1:
                mLlPassWait.setVisibility(View.GONE);
                mTvPassWaitAgain.setVisibility(View.GONE);
                mTvPassWaitCheck.setVisibility(View.VISIBLE);
                mTvPassWaitNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_30));
                mTvPassWaitCheck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvPassWaitCheck.setOnClickListener(this);
                mTvPassWaitMsg.setText("请听从现场人员指挥，等待过闸");
                break;
            case 2:
                mTvPassWaitNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_24));
                mLlPassWait.setVisibility(View.VISIBLE);
                mTvPassWaitAgain.setVisibility(View.GONE);
                mTvPassWaitCheck.setVisibility(View.GONE);
                mTvPassWaitPass.setOnClickListener(this);
                mTvPassWaitNo.setOnClickListener(this);
                // The message says an unanswered prompt counts as giving up after 10 minutes; no
                // timer for this is kept in this fragment.
                mTvPassWaitMsg.setText("请确认是否过闸，10分钟内未确认默认放弃过闸");
                break;
            case 5:
                mTvPassWaitNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_30));
                mLlPassWait.setVisibility(View.GONE);
                mTvPassWaitAgain.setVisibility(View.GONE);
                mTvPassWaitCheck.setVisibility(View.VISIBLE);
                mTvPassWaitCheck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvPassWaitCheck.setOnClickListener(this);
                mTvPassWaitMsg.setText("您已确认过闸，请听从现场人员指挥");
                break;
            case 7:
                mTvPassWaitNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_30));
                mLlPassWait.setVisibility(View.GONE);
                mTvPassWaitAgain.setVisibility(View.GONE);
                mTvPassWaitCheck.setVisibility(View.VISIBLE);
                mTvPassWaitCheck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvPassWaitCheck.setOnClickListener(this);
                mTvPassWaitMsg.setText("您已确认过闸，请听从现场人员指挥");
                break;
        }
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread, and it changes views,
     * so events must be posted on the main thread. Only the lock record id is stored; the number
     * text and mStatus stay as initView set them.
     */
    @Subscribe
    public void getPassInfo(HomepageBean homepageBean) {
        mShipLockId = homepageBean.getShipLockId();
        int status = homepageBean.getStatus();
        // Cases 1, 2, 5 and 7 match initView's layouts and also make the message visible again; 6
        // changes nothing here and instead posts a LockMsgBean "red" for any subscriber; other
        // statuses are ignored.
        switch (status) {
            case 1:
                mTvPassWaitNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_30));
                mLlPassWait.setVisibility(View.GONE);
                mTvPassWaitAgain.setVisibility(View.GONE);
                mTvPassWaitCheck.setVisibility(View.VISIBLE);
                mTvPassWaitCheck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvPassWaitCheck.setOnClickListener(this);
                mTvPassWaitMsg.setVisibility(View.VISIBLE);
                mTvPassWaitMsg.setText("请听从现场人员指挥，等待过闸");
                break;
            case 2:
                mTvPassWaitNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_24));
                mLlPassWait.setVisibility(View.VISIBLE);
                mTvPassWaitAgain.setVisibility(View.GONE);
                mTvPassWaitCheck.setVisibility(View.GONE);
                mTvPassWaitPass.setOnClickListener(this);
                mTvPassWaitNo.setOnClickListener(this);
                mTvPassWaitMsg.setVisibility(View.VISIBLE);
                mTvPassWaitMsg.setText("请确认是否过闸，10分钟内未确认默认放弃过闸");
                break;
            case 5:
                mTvPassWaitNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_30));
                mLlPassWait.setVisibility(View.GONE);
                mTvPassWaitAgain.setVisibility(View.GONE);
                mTvPassWaitCheck.setVisibility(View.VISIBLE);
                mTvPassWaitCheck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvPassWaitCheck.setOnClickListener(this);
                mTvPassWaitMsg.setVisibility(View.VISIBLE);
                mTvPassWaitMsg.setText("您已确认过闸，请听从现场人员指挥");
                break;
            case 6:
                LockMsgBean lockMsgBean = new LockMsgBean();
                lockMsgBean.setMsg("red");
                EventBus.getDefault().post(lockMsgBean);
                break;
            case 7:
                mTvPassWaitNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_30));
                mLlPassWait.setVisibility(View.GONE);
                mTvPassWaitAgain.setVisibility(View.GONE);
                mTvPassWaitCheck.setVisibility(View.VISIBLE);
                mTvPassWaitCheck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mTvPassWaitCheck.setOnClickListener(this);
                mTvPassWaitMsg.setVisibility(View.VISIBLE);
                mTvPassWaitMsg.setText("您已确认过闸，请听从现场人员指挥");
                break;
        }
    }

    /**
     * Called after a successful choice: shows the toast and switches to the same layout as
     * statuses 5 and 7.
     */
    @Override
    public void onSuccess(String msg) {
        showToast(msg);
        mTvPassWaitNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_30));
        mLlPassWait.setVisibility(View.GONE);
        mTvPassWaitAgain.setVisibility(View.GONE);
        mTvPassWaitCheck.setVisibility(View.VISIBLE);
        mTvPassWaitCheck.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPassWaitCheck.setOnClickListener(this);
        mTvPassWaitMsg.setVisibility(View.VISIBLE);
        mTvPassWaitMsg.setText("您已确认过闸，请听从现场人员指挥");
    }

    @Override
    public void onFailed(String msg) {
        // Only the toast is shown and the layout stays as it was, so the same buttons can be
        // tapped again.
        showToast(msg);
    }

    @Override
    public void onSuccessDelay(String msg) {
        // Posts LockMsgBean "blue" for any subscriber, the counterpart of the "red" post for
        // status 6 in getPassInfo.
        showToast(msg);
        LockMsgBean lockMsgBean = new LockMsgBean();
        lockMsgBean.setMsg("blue");
        EventBus.getDefault().post(lockMsgBean);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a later onCreateView binds the new views again.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Confirm and "again" both send 1 and give up sends 0, always with the current
        // mShipLockId; the queue link opens PassListActivity.
        switch (v.getId()) {
            case R.id.tv_pass_wait_pass://确定
                mPassPresenter.choosePass(mShipLockId, 1);
                break;
            case R.id.tv_pass_wait_no://放弃
                mPassPresenter.choosePass(mShipLockId, 0);
                break;
            case R.id.tv_pass_wait_again://再次
                mPassPresenter.choosePass(mShipLockId, 1);
                break;
            case R.id.tv_pass_wait_check://查看队列
                startActivity(new Intent(getContext(), PassListActivity.class));
                break;
        }
    }
}
