/*
 * Drives the boat-pay home screen. It fetches the ship's lock progress through a presenter, then
 * swaps one child fragment into homepage_container according to the returned step and moves a
 * timeline marker to match. A Handler re-runs the fetch 5 seconds after some responses, so a
 * pending step keeps being re-queried; hiding the fragment, server failures and later steps stop
 * it. EventBus links it to the rest of the app: it posts step details and listens for stop, lock
 * and push events that pause polling or force a refetch. onCreateView must run first, since it
 * creates the presenter, handler and runnable the other methods use.
 */
package com.hh.shipmap.boatpay.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.base.BaseFragment;
import com.hh.shipmap.boatpay.homepage.bean.EventMsgBean;
import com.hh.shipmap.boatpay.homepage.bean.EventNoticeNumBean;
import com.hh.shipmap.boatpay.homepage.bean.HomeMsgBean;
import com.hh.shipmap.boatpay.homepage.bean.HomepageBean;
import com.hh.shipmap.boatpay.homepage.bean.JPushHomeBean;
import com.hh.shipmap.boatpay.homepage.bean.LockMsgBean;
import com.hh.shipmap.boatpay.homepage.bean.StopBean;
import com.hh.shipmap.boatpay.homepage.bean.SwBean;
import com.hh.shipmap.boatpay.homepage.presenter.HomepagePresenter;
import com.hh.shipmap.boatpay.homepage.presenter.IHomepageContract;
import com.hh.shipmap.boatpay.util.SPUtils;
import com.hh.shipmap.boatpay.util.TimeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomepageFragment extends BaseFragment implements IHomepageContract.IHomepageView, View.OnClickListener {

    /**
     * Delay in milliseconds before a queued fetch runs; with startTimer, a pending step is
     * re-queried every 5 s.
     */
    public static final long COUNT_TIME = 5000;
    @BindView(R.id.tv_ship_name)
    TextView mTvShipName;
    @BindView(R.id.tv_ship_lock)
    TextView mTvShipLock;
    @BindView(R.id.homepage_water)
    ImageView mHomepageWater;
    @BindView(R.id.tv_deep)
    TextView mTvDeep;
    @BindView(R.id.homepage_temp)
    ImageView mHomepageTemp;
    @BindView(R.id.tv_temp)
    TextView mTvTemp;
    @BindView(R.id.homepage_wind)
    ImageView mHomepageWind;
    @BindView(R.id.tv_wind)
    TextView mTvWind;
    @BindView(R.id.ll_homepage)
    LinearLayout mLlHomepage;
    @BindView(R.id.rv_homepage)
    RecyclerView mRvHomepage;
    @BindView(R.id.homepage_weather)
    ImageView mHomepageWeather;
    @BindView(R.id.tv_weather)
    TextView mTvWeather;
    @BindView(R.id.homepage_container)
    FrameLayout mHomepageContainer;
    @BindView(R.id.refresh_homepage)
    SmartRefreshLayout mRefreshHomepage;
    @BindView(R.id.ll_water_info)
    LinearLayout llWaterInfo;
    @BindView(R.id.iv_home_back)
    ImageView mIvHomeBack;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private IHomepageContract.IHomepagePresenter mPresenter;
    private TimeLineAdapter mTimeLineAdapter;
    private Handler mHandler;
    private Runnable mRunnable;
    private boolean isPick;

    /**
     * Shows this fragment in containerId, reusing the instance tagged "HomePageFragment" if the
     * manager has one. A new instance is added with the container id stored in its arguments under
     * KEY_RESID, and a hidden instance is shown. In both of those paths the transaction joins the
     * back stack and every other visible fragment is hidden, so the home page ends up the only one
     * shown. A zero id or a null manager throws.
     */
    public static void start(int containerId, FragmentManager manager) {
        if (containerId == 0 || manager == null) {
            throw new IllegalArgumentException("params can not be null");
        }
        HomepageFragment fragment = (HomepageFragment) manager.findFragmentByTag("HomePageFragment");
        FragmentTransaction transaction = manager.beginTransaction();
        List<Fragment> fragments = manager.getFragments();
        if (fragment == null) {

            fragment = new HomepageFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_RESID, containerId);
            fragment.setArguments(bundle);
            transaction.add(containerId, fragment, "HomePageFragment");

        } else {
            // Already visible: the begun transaction is committed empty, and the method returns
            // before the back-stack entry and the hiding loop.
            if (!fragment.isHidden()) {
                transaction.commit();
                return;
            }
            transaction.show(fragment);
        }
        transaction.addToBackStack(null);
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment1 : fragments) {
                if (!(fragment1 instanceof HomepageFragment) && fragment1 != null && !fragment1.isHidden()) {
                    transaction.hide(fragment1);
                }
            }
        }
        // commitAllowingStateLoss lets this run even after the host's state was saved, where
        // commit would throw; the change may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_homepage, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        isPick = false;
        // The presenter receives this fragment as its IHomepageView; the overridden callbacks
        // below are the view side of that contract.
        mPresenter = new HomepagePresenter(this);
        mHandler = new Handler();
        // This runnable is what startTimer queues. Each run triggers one fetch with the current
        // service time, and another run is queued only when handling a response calls startTimer
        // again.
        mRunnable = new Runnable() {
            @Override
            public void run() {
                mPresenter.getHomepageInfo(TimeUtil.getTimeBIZService());
            }
        };
        // First fetch as soon as the view exists. Later fetches come from the timer,
        // pull-to-refresh, unhiding and bus events.
        mPresenter.getHomepageInfo(TimeUtil.getTimeBIZService());
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers only run
        // while the view exists.
        EventBus.getDefault().register(this);
        initView();
        return contentView;
    }

    @Override
    public void onClick(View v) {
        // Only ll_water_info is routed here, because initView sets this listener on it;
        // iv_home_back goes through the @OnClick method instead.
        switch (v.getId()) {
            case R.id.ll_water_info:
                Intent intent = new Intent();
                intent.setClass(getContext(), WaterLineActivity.class);
                startActivity(intent);
                break;
        }
    }


    private void initView() {
        llWaterInfo.setOnClickListener(this);
        // Shows the ship name cached under "shipName", or an empty string when none is stored; the
        // "" + turns whatever SPUtils returns into text.
        mTvShipName.setText("" + SPUtils.get(getContext(), "shipName", ""));
        mTimeLineAdapter = new TimeLineAdapter(getContext(), 4, getResources().getStringArray(R.array.homepage_pick));
        mRvHomepage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvHomepage.setAdapter(mTimeLineAdapter);
        mRefreshHomepage.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh only; load-more is off. A refresh requests both home info and the notice
        // count, and onSuccessHomeInfo or onNetError end the spinner.
        mRefreshHomepage.setEnableLoadMore(false);
        mRefreshHomepage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getHomepageInfo(TimeUtil.getTimeBIZService());
                //根据type值 获取消息数量
                mPresenter.getNoticeNum(2);
            }
        });

    }

    /**
     * Showing again fetches at once rather than waiting for the timer. Hiding stops polling and
     * cancels the in-flight request.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mPresenter.getHomepageInfo(TimeUtil.getTimeBIZService());
        } else {
            stopTimer();
            mPresenter.cancelRequest();
        }
    }

    /**
     * Fires once per call. A pending fetch is replaced, so at most one is waiting.
     */
    private void startTimer() {
        mHandler.removeCallbacks(mRunnable);
        mHandler.postDelayed(mRunnable, COUNT_TIME);
    }

    /**
     * Does nothing when mHandler has not been created yet.
     */
    private void stopTimer() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("HomepageFragment", "pause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("HomepageFragment", "stop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.cancelRequest();
        unbinder.unbind();
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Posted sticky, so a subscriber that registers after the count arrives still receives the
     * latest value.
     */
    @Override
    public void onGetNumSuccess(int num) {
        EventNoticeNumBean eventNoticeNumBean = new EventNoticeNumBean();
        eventNoticeNumBean.setNum(num);
        EventBus.getDefault().postSticky(eventNoticeNumBean);
    }

    /**
     * The step picks the child fragment for homepage_container and the timeline node (0 to 3); the
     * status within a step decides whether polling continues. For example, step 2 gives node 1 and
     * ApplyWaitingFragment and restarts the timer, so the screen re-queries every 5 s until
     * another step comes back. Step 3 gives node 2 and PayWaitingFragment, and polling stops. A
     * step outside 1 to 5 only updates the lock text.
     */
    @Override
    public void onSuccessHomeInfo(HomepageBean model) {
        mRefreshHomepage.finishRefresh();
        // A missing lock name shows the fixed out-of-range text and leaves the cached "lockName"
        // unchanged.
        if (model.getLockName() != null) {
            SPUtils.put(getContext(), "lockName", model.getLockName());
            mTvShipLock.setText("" + model.getLockName());
        } else {
            mTvShipLock.setText("未进入船闸范围");
        }
        // shipLockId is cached only when present, so a null keeps the previous value.
        if (model.getShipLockId() != null) {
            SPUtils.put(getContext(), "shipLockId", model.getShipLockId());
        }
        switch (model.getStep()) {
            case 1://未预约：可以取号
                mTimeLineAdapter.setCurrentNode(0);
                // Statuses 0, 1 and 2 keep polling; any other status stops it. For example, status
                // 3 sets isPick true and stops the timer, and only a refresh, unhiding or an event
                // fetches again.
                if (model.getStatus() == 1 || model.getStatus() == 2 || model.getStatus() == 0) {
                    isPick = false;
                    startTimer();
                } else {
                    isPick = true;
                    stopTimer();
                }
                // The same details are posted on the bus and also passed directly to
                // PickFragment.start.
                HomeMsgBean bean = new HomeMsgBean();
                bean.setNumber(model.getNumber());
                bean.setStatus(model.getStatus());
                bean.setDesc(model.getDesc());
                EventBus.getDefault().post(bean);
                PickFragment.start(R.id.homepage_container, getChildFragmentManager(), bean);
                break;
            case 2://已预约，等待审核中：可以取消预约，预约进度
                mTimeLineAdapter.setCurrentNode(1);
                isPick = true;
                startTimer();
                HomeMsgBean waitingBean = new HomeMsgBean();
                waitingBean.setNumber(model.getNumber());
                waitingBean.setStatus(model.getStatus());
                waitingBean.setDesc(model.getDesc());
                waitingBean.setTime(model.getOperationTime());
                EventBus.getDefault().post(waitingBean);
                // ApplyWaitingFragment receives the whole model, while PickFragment gets only the
                // HomeMsgBean.
                ApplyWaitingFragment.start(R.id.homepage_container, getChildFragmentManager(), model);
                break;
            case 3://已通过，待缴费：可以缴费，缴费进度
                mTimeLineAdapter.setCurrentNode(2);
                isPick = true;
                stopTimer();
                PayWaitingFragment.start(R.id.homepage_container, getChildFragmentManager(), String.valueOf(model.getOperationTime()), model.getNumber(), model.getShipLockId());
                break;
            case 4://已缴费：可以取消预约，开始进闸，拒绝进闸。显示排队信息
                mTimeLineAdapter.setCurrentNode(3);
                isPick = true;
                stopTimer();
                // Status 6 within step 4 shows PassWaitDelayFragment and posts nothing. Any other
                // status shows PassWaitFragment and posts the whole model on the bus.
                if (model.getStatus() == 6) {
                    PassWaitDelayFragment.start(R.id.homepage_container, getChildFragmentManager());
                } else {
                    // Lock id and number are joined with "" to become strings, so a null arrives
                    // as "null".
                    PassWaitFragment.start(R.id.homepage_container, getChildFragmentManager(), model.getStatus(), model.getShipLockId() + "", "" + model.getNumber());
                    EventBus.getDefault().post(model);
                }
                break;
            case 5://已过闸：回到首页
                mTimeLineAdapter.setCurrentNode(0);
                // Unlike step 1, status 0 here stops polling; only statuses 1 and 2 keep it
                // running.
                if (model.getStatus() == 1 || model.getStatus() == 2) {
                    isPick = false;
                    startTimer();
                } else {
                    isPick = true;
                    stopTimer();
                }
                HomeMsgBean passedBean = new HomeMsgBean();
                passedBean.setNumber(model.getNumber());
                passedBean.setStatus(model.getStatus());
                passedBean.setDesc(model.getDesc());
                EventBus.getDefault().post(passedBean);
                PickFragment.start(R.id.homepage_container, getChildFragmentManager(), passedBean);
                break;
        }
        //设置天气信息
        if (model.getLatitude() != null) {
            getWeather(model.getLatitude() + "", model.getLongitude() + "");
        }

    }

    @Override
    public void onSuccessWater(List<SwBean> list) {

    }

    /**
     * A server-side failure shows the message and stops polling. Polling restarts only after a
     * refresh, unhiding or an event.
     */
    @Override
    public void onFailed(String msg) {
        showToast("系统异常：" + msg);
        stopTimer();
    }

    /**
     * A network error ends the refresh spinner and re-arms the timer, so the fetch retries every 5
     * s for as long as errors continue.
     */
    @Override
    public void onNetError(Throwable throwable) {
        showToast("网络异常");
        mRefreshHomepage.finishRefresh();
        startTimer();
    }

    /**
     * Any value other than "stop" triggers an immediate fetch instead.
     */
    @Subscribe
    public void stopCheck(StopBean bean) {
        if (bean.getStop().equals("stop")) {
            stopTimer();
        } else {
            mPresenter.getHomepageInfo(TimeUtil.getTimeBIZService());
        }
    }

    /**
     * "red" jumps straight to PassWaitDelayFragment without fetching. Any other message refetches,
     * so the server's step decides the screen.
     */
    @Subscribe
    public void getLockInfo(LockMsgBean bean) {
        if (bean.getMsg().equals("red")) {
            PassWaitDelayFragment.start(R.id.homepage_container, getChildFragmentManager());
        } else {
            mPresenter.getHomepageInfo(TimeUtil.getTimeBIZService());
        }
    }

    /**
     * Push events carrying any string other than "msg" are ignored.
     */
    @Subscribe
    public void getJPush(JPushHomeBean jPushHomeBean) {
        if (jPushHomeBean.getString().equals("msg")) {
            mPresenter.getHomepageInfo(TimeUtil.getTimeBIZService());
        }
    }

    private void getWeather(String latitude, String longitude) {

    }


    /**
     * The back arrow changes no fragments itself; it only posts a "finish" EventMsgBean on the
     * default bus.
     */
    @OnClick(R.id.iv_home_back)
    public void onViewClicked() {
        EventMsgBean eventMsgBean = new EventMsgBean();
        eventMsgBean.setMsg("finish");
        EventBus.getDefault().post(eventMsgBean);
    }
}
