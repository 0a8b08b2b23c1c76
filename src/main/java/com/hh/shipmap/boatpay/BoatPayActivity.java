/*
 * Shows one of three screens in main_container, picked by the radio group at the bottom. A tab
 * change calls that fragment's static start with the container id and the shared fragment manager.
 * onCreate binds the views, sets up the event bus and tabs, then clicks the home tab so a screen
 * shows at launch. While registered between onCreate and onDestroy, bus events select a tab or
 * close the activity.
 */
package com.hh.shipmap.boatpay;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.boatpay.apply.ApplyListFragment;
import com.hh.shipmap.boatpay.homepage.HomepageFragment;
import com.hh.shipmap.boatpay.homepage.bean.EventMsgBean;
import com.hh.shipmap.boatpay.homepage.bean.JPushHomeBean;
import com.hh.shipmap.boatpay.pay.PayListFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BoatPayActivity extends BaseActivity {



    @BindView(R.id.main_container)
    FrameLayout mMainContainer;
    @BindView(R.id.rb_home)
    RadioButton mRbHome;
    @BindView(R.id.rb_apply)
    RadioButton mRbApply;
    @BindView(R.id.rb_pay)
    RadioButton mRbPay;
    @BindView(R.id.rg_main)
    RadioGroup mRgMain;


    long lastBack = 0;

    private FragmentManager mFragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boat_pay);
        ButterKnife.bind(this);

        mFragmentManager = getSupportFragmentManager();

        // Registration is what lets getJPush and getEventMsg receive bus events; it is paired with
        // unregister in onDestroy so a destroyed activity stops getting them.
        EventBus.getDefault().register(this);

        initRb();
    }

    private void initRb() {
        mRgMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_home:
                        HomepageFragment.start(R.id.main_container, mFragmentManager);
                        break;
                    case R.id.rb_apply:
                        ApplyListFragment.start(R.id.main_container, mFragmentManager);
                        break;
                    case R.id.rb_pay:
                        PayListFragment.start(R.id.main_container,mFragmentManager);
                        break;
                }
            }
        });
        // The click comes after the listener is set so that onCheckedChanged runs and the home
        // fragment is started; RadioGroup only fires on a change, so clicking an already checked
        // button does nothing.
        mRbHome.performClick();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override

    public void onBackPressed() {
       // Calls finish directly instead of super, so the default back handling, such as popping
       // fragment back stack entries, never runs.
       finish();
    }


    @Subscribe
    public void getJPush(JPushHomeBean bean) {
        // Only the "msg" value switches to the home tab; any other value is ignored.
        if (bean.getString().equals("msg")) {
            mRbHome.performClick();
        } }
            @Subscribe
    public void getEventMsg(EventMsgBean bean) {
        // "pay" selects the pay tab, "finish" closes the activity, and every other message,
        // including unknown ones, falls back to the home tab.
        if (bean.getMsg().equals("pay")) {
            mRbPay.performClick();
        } else if (bean.getMsg().equals("finish")) {
            finish();
        } else {
            mRbHome.performClick();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


}
