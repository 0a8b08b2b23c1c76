/*
 * Drives the number-picking card on the home page from a HomeMsgBean status. Both the initial
 * arguments and later EventBus events go through initView, which switches the visible views and
 * the tap action. Tapping in the pickable state asks for confirmation and then hands a request to
 * PickPresenter. The presenter reports back through onSuccess or onFailed. A successful pick saves
 * shipLockId and pickNum to SPUtils, and PayWaitingFragment later reads shipLockId. The bus
 * registration and the dialog exist only between onCreateView and onDestroyView.
 */
package com.hh.shipmap.boatpay.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.hh.shipmap.boatpay.homepage.bean.HomeMsgBean;
import com.hh.shipmap.boatpay.homepage.bean.HomepageBean;
import com.hh.shipmap.boatpay.homepage.bean.PickNumberBean;
import com.hh.shipmap.boatpay.homepage.bean.StopBean;
import com.hh.shipmap.boatpay.homepage.presenter.IPickContract;
import com.hh.shipmap.boatpay.homepage.presenter.PickPresenter;
import com.hh.shipmap.boatpay.util.CustomDialog;
import com.hh.shipmap.boatpay.util.SPUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页上面的取号
 */
public class PickFragment extends BaseFragment implements IPickContract.IPickView {

    @BindView(R.id.iv_pick)
    ImageView mIvPick;
    @BindView(R.id.tv_pick)
    TextView mTvPick;
    @BindView(R.id.tv_range)
    TextView mTvRange;
    @BindView(R.id.tv_getnum)
    TextView mTvGetnum;
    @BindView(R.id.ll_pick)
    LinearLayout mLlPick;
    @BindView(R.id.ll_range)
    LinearLayout mLlRange;
    /**
     * Created in onCreateView with this fragment as its view, so the results arrive in onSuccess
     * and onFailed.
     */
    private IPickContract.IPickPresenter mIPickPresenter;
    /**
     * Built once per view creation. showPickDialog finds its inner views each time it opens the
     * dialog.
     */
    private CustomDialog mCustomDialog;
    /**
     * These are lookups into the dialog's layout, refreshed on every showPickDialog call.
     */
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvOk;
    Unbinder unbinder;
     private HomepageBean mBean;


    /**
     * Shares the same show-or-add pattern as PayWaitingFragment.start. The HomeMsgBean is passed
     * as a Serializable argument and read back in onCreateView.
     */
    public static void start(int resId, FragmentManager fm, HomeMsgBean homeMsgBean) {
        // A resId of 0 cannot be a container, so the call is rejected.
        if (resId == 0 || fm == null) throw new IllegalArgumentException("params can not be null");
        // The fixed tag ensures that repeated calls reuse one instance in this manager.
        PickFragment fragment = (PickFragment) fm.findFragmentByTag("PickFragment");
        FragmentTransaction ft = fm.beginTransaction();
        List<Fragment> fragmentList = fm.getFragments();

        if (fragment == null) {
            fragment = new PickFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_RESID, resId);
            bundle.putSerializable("bean",homeMsgBean);
            fragment.setArguments(bundle);
            ft.add(resId, fragment, "PickFragment");
        } else {
            // If the fragment is already visible, the empty transaction is committed and the
            // method returns, so the bean passed on this call is not applied.
            if (!fragment.isHidden()) {
                ft.commitAllowingStateLoss();
                return;
            } else {
                ft.show(fragment);
            }
        }
        // Both the add and the re-show go on the back stack together with the hiding of the other
        // fragments.
        ft.addToBackStack(null);
        if (fragmentList != null && fragmentList.size() > 0) {
            // Hides every other visible fragment, so this fragment is shown alone in the
            // container.
            for (Fragment f : fragmentList) {
                if (!(f instanceof PickFragment) && f != null && !f.isHidden()) {
                    ft.hide(f);
                }
            }
        }
        // Allowing state loss avoids an exception if this runs after the state has been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registering here and unregistering in onDestroyView means events reach getHomepageInfo
        // only while the views are bound.
        EventBus.getDefault().register(this);
        mIPickPresenter = new PickPresenter(this);
        // The arguments come from start(). The first screen state is taken from this bean, and
        // later states come from events.
        HomeMsgBean bean= (HomeMsgBean) getArguments().get("bean");
        // The dialog is created here but shown only from the pick tap in status 2.
        mCustomDialog = new CustomDialog(getContext(), R.style.customDialog, R.layout.dialog_layout);


        initView(bean);
        return view;
    }

    /**
     * Maps the status to the screen: 0 = out of range, 1 = cannot pick now, 2 = a tap takes a
     * number, 3 = queue number held
     * (a tap opens ApplyActivity), 4 = failed. Any other status changes nothing. Each case sets
     * only some properties, so the rest keep the values left by the previous state.
     */
    private void initView(HomeMsgBean mBean) {
        Log.d("PickFragment","bean.getStatus():"+mBean.getStatus());
        switch (mBean.getStatus()) {
            // Status 3 means a number is already held. Concatenating with "" renders the number as
            // text, so 7 shows as "7".
            case 3:
                mTvRange.setTextColor(Color.parseColor("#666666"));
                mTvGetnum.setText(""+mBean.getNumber());
                mTvGetnum.setTextColor(Color.parseColor("#108EE9"));
                mTvGetnum.setVisibility(View.VISIBLE);
                mIvPick.setVisibility(View.GONE);
                mTvPick.setText("排队号");
                mTvRange.setText("您已获得排队号，请点击号码进行申报");

                mTvRange.setVisibility(View.VISIBLE);
                mLlRange.setVisibility(View.VISIBLE);
                // The card is made clickable again, undoing the setClickable(false) left by status
                // 1 or 4.
                mLlPick.setClickable(true);
                mLlPick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getContext(), ApplyActivity.class));
                    }
                });
                break;
            // Status 4 disables clicks. The listener from an earlier state is kept but receives no
            // taps while the card is not clickable.
            case 4:
                mLlPick.setClickable(false);
                mTvRange.setTextColor(Color.parseColor("#666666"));
                mTvGetnum.setText("取号失败");
                mTvGetnum.setTextColor(Color.parseColor("#DC3545"));
                mTvGetnum.setVisibility(View.VISIBLE);
                mTvPick.setVisibility(View.VISIBLE);
                // A null description falls back to a fixed failure text, so the label is never
                // left with stale text.
                if (mBean.getDesc()!=null){
                    mTvPick.setText(""+mBean.getDesc());
                }else{
                    mTvPick.setText("取号失败");
                }
                mIvPick.setVisibility(View.GONE);
                mLlRange.setVisibility(View.GONE);
                mTvRange.setVisibility(View.GONE);
                break;
            // Status 2 is the only state whose tap opens the confirmation dialog.
            case 2:
                mIvPick.setVisibility(View.VISIBLE);
                mIvPick.setImageResource(R.mipmap.getnum);
                mTvPick.setVisibility(View.VISIBLE);
                mTvPick.setText("点击取号");
                mTvGetnum.setVisibility(View.GONE);
                mLlRange.setVisibility(View.VISIBLE);
                mTvRange.setVisibility(View.VISIBLE);
                mTvRange.setText("您已进入取号范围，请点击取号");
                mTvRange.setTextColor(Color.parseColor("#666666"));
                // Setting a click listener also makes the view clickable, which re-enables a card
                // disabled by status 1 or 4.
                mLlPick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPickDialog();
                    }
                });
                break;
            // Status 0 keeps the card tappable, but a tap only shows a toast saying that no number
            // can be taken yet.
            case 0:
                mTvRange.setVisibility(View.VISIBLE);
                mTvRange.setText("您当前未进入取号范围区域内");
                mTvGetnum.setVisibility(View.GONE);
                mTvPick.setText("未进入范围");
                mTvPick.setVisibility(View.VISIBLE);
                mLlRange.setVisibility(View.VISIBLE);
                mIvPick.setVisibility(View.VISIBLE);
                mIvPick.setImageResource(R.mipmap.waiting);
                mTvRange.setTextColor(Color.parseColor("#666666"));
                mLlPick.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showToast("暂时不能取号");
                    }
                });
                break;
            // Status 1 disables clicks and shows a fixed hint. The reason text comes from the
            // bean's description.
            case 1:
                mIvPick.setVisibility(View.VISIBLE);
                mLlRange.setVisibility(View.VISIBLE);
                mTvRange.setVisibility(View.VISIBLE);
                mTvPick.setVisibility(View.VISIBLE);
                mTvPick.setText("暂时无法取号\n注意下方提示信息");
                mTvGetnum.setVisibility(View.GONE);
                // If the description is null, mTvRange keeps the text and color from the previous
                // state. For example, after status 0 it still shows the grey out-of-range message.
                if (mBean.getDesc()!=null) {
                    mTvRange.setText("" + mBean.getDesc());
                    mTvRange.setTextColor(Color.parseColor("#DC3545"));
                }
                mTvRange.setVisibility(View.VISIBLE);
                mLlPick.setClickable(false);
                mIvPick.setImageResource(R.mipmap.getnum);
                break;
            default:
                break;
        }

    }

    /**
     * Asks before taking a number at the lock the ship is in range of.
     */
    private void showPickDialog() {
        mCustomDialog.show();
        // The dialog's child views are looked up only after show(), on every call, so the fields
        // always refer to the current dialog content.
        mTvCancel = (TextView) mCustomDialog.findViewById(R.id.cancel);
        mTvOk = (TextView) mCustomDialog.findViewById(R.id.ok);
        mTvContent = (TextView) mCustomDialog.findViewById(R.id.tv_content);
        // The prompt names the lock stored under "lockName" in SPUtils, and the same key is read
        // again for the request.
        mTvContent.setText("确定在" + SPUtils.get(getContext(), "lockName", "") + "取号吗？");
        mTvCancel.setText("取消");
        mTvOk.setText("确定");
        // The listeners are replaced on every show, so only the latest pair responds.
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomDialog.dismiss();
            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request is sent. The result arrives asynchronously
                // in onSuccess or onFailed.
                mCustomDialog.dismiss();
                // The request carries one entry, "lockName", turned into a string. If nothing is
                // stored, the default "" is sent.
                Map<String, Object> map = new ArrayMap<>();
                map.put("lockName", "" + SPUtils.get(getContext(), "lockName", ""));
                mIPickPresenter.pickNumber(map);
            }
        });
    }

    /**
     * Receives HomeMsgBean events posted on the default bus while this fragment is registered. A
     * null bean is ignored, and any other bean redraws the card through the same mapping used at
     * creation.
     */
    @Subscribe
    public void getHomepageInfo(HomeMsgBean bean) {
        if (bean != null) {
            initView(bean);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancels an open dialog so it does not stay on screen after the fragment's view is gone.
        if (mCustomDialog.isShowing()) {
            mCustomDialog.cancel();
        }
        // Unregistering here ends event delivery to views that have just been unbound.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(PickNumberBean bean) {
        // A status of 1 counts as a successful pick. Any other value takes the failure branch.
        if (bean.getStatus() == 1) {
            // A null lock ID leaves any previously stored shipLockId in place. The pay button in
            // PayWaitingFragment reads that stored value.
            if (bean.getShipLockId()!= null){
            SPUtils.put(getContext(),"shipLockId",bean.getShipLockId());
            }
            mTvGetnum.setText(bean.getNo());
            mTvGetnum.setTextColor(Color.parseColor("#108EE9"));
            // Saves the received number under "pickNum" alongside the lock ID.
            SPUtils.put(getContext(),"pickNum",bean.getNo());
            mTvGetnum.setVisibility(View.VISIBLE);
            mIvPick.setVisibility(View.GONE);
            mTvPick.setText("排队号");
            mLlRange.setVisibility(View.VISIBLE);
            mTvRange.setVisibility(View.VISIBLE);
            mTvRange.setText("您已获得排队号，请点击号码进行申报");
            // After a successful pick, a tap opens ApplyActivity, the same action as status 3 in
            // initView. Setting the listener also makes the card clickable.
            mLlPick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), ApplyActivity.class));
                }
            });


        } else {
            // The failure view replaces the number with a red failure text and hides the range
            // line.
            mTvGetnum.setText("取号失败");
            mTvGetnum.setTextColor(Color.parseColor("#DC3545"));
            mTvGetnum.setVisibility(View.VISIBLE);
            mIvPick.setVisibility(View.GONE);
            // If there is no description, mTvPick is hidden instead of showing a fallback text.
            if (bean.getDesc()!=null){
                mTvPick.setText(bean.getDesc());
            }else{
                mTvPick.setVisibility(View.GONE);
            }
            mLlRange.setVisibility(View.GONE);
            mTvRange.setVisibility(View.GONE);
            // Posts a StopBean carrying "stop" on the default bus for any subscribers.
            EventBus.getDefault().post(new StopBean("stop"));
        }

    }

    /**
     * Reports a failed request only as a toast and leaves the card in its current state.
     */
    @Override
    public void onFailed(String msg) {
        showToast(msg);

    }
}
