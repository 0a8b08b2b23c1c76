/*
 * Hosts the app's two main pages, a home fragment at index 0 and a personal fragment at index 1,
 * and switches between them with a tab bar built on a MagicIndicator. onCreate binds views,
 * registers with EventBus and requests any permissions not yet granted. It then builds the
 * fragment list and the tabs before selecting page 0. Tab clicks call switchPages, which hides and
 * shows fragments in one transaction. EventBus messages reading "show" or "hide" toggle the tab
 * bar, though hiding is skipped while the personal page is current.
 */
package com.hh.shipmap.app;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.bean.MainMsgBean;
import com.hh.shipmap.ui.map.HomeFragment;
import com.hh.shipmap.personal.PersonalNewFragment;
import com.hh.shipmap.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewMainActivity extends FragmentActivity {


    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.magic_main)
    MagicIndicator mMagicMain;
    /**
     * Page fragments by tab index, filled once by initFragments; switchPages and onBackPressed
     * index into it, and onBackPressed casts entry 0 to HomeFragment.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private String[] titles;
    /**
     * Keeps the indicator's selected tab in step with page changes once attachMagicIndicator has
     * linked it to mMagicMain.
     */
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    /**
     * Request code passed to requestPermissions so the result can be matched to this request.
     */
    private static int REQUEST_PERMISSIONS_CODE = 1001;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        // Binding must come before anything below touches mMagicMain or mFragmentContainer, which
        // stay null until then.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so getMsg only receives events while this
        // activity exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);

        // Must load before initMagicIndicator, since the adapter reads its length and labels. The
        // title order has to match the order of mFragments.
        titles = getResources().getStringArray(R.array.pick_tab);

        // The permission request is asynchronous; the UI setup below runs without waiting for the
        // user's answer.
        initPermission();

        initFragments();
        initMagicIndicator();
        // Selects tab 0 on the indicator without a smooth transition, then switchPages shows the
        // matching fragment, so both start on the same page.
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);

    }

    private void initPermission() {
        // 创建一个数组，把需要申请的权限都放进去，可以有多个
        String[] permissions = {Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.REQUEST_INSTALL_PACKAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };


        // 创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPerrrmissionList中
        ArrayList<String> mPerrrmissionList = new ArrayList<>();


        // Only permissions not already granted are collected, so a launch with everything granted
        // makes no request at all.
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) !=
                    PackageManager.PERMISSION_GRANTED) {
                mPerrrmissionList.add(permissions[i]);
            }
        }
        // 判断是否为空
        String[] mPermissionList = new String[mPerrrmissionList.size()];
        // An empty list skips the call, since there is nothing to ask for.
        if (!mPerrrmissionList.isEmpty()) {
            // 请求权限方法
            ActivityCompat.requestPermissions(this, mPerrrmissionList.toArray(mPermissionList),
                    REQUEST_PERMISSIONS_CODE);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }



    /**
     * Handles EventBus messages; any string other than "show" or "hide" falls through the switch
     * and changes nothing.
     */
    @Subscribe
    public void getMsg(MainMsgBean msg){
        switch (msg.getMsg()){
            case "show":
                showNavigation();
                break;
            case "hide":
                hideNavigation();
                break;
        }
    }
    public void showNavigation() {
        mMagicMain.setVisibility(View.VISIBLE);
    }

    public void hideNavigation() {
        // While the personal page (index 1) is current the tab bar stays visible, so a "hide"
        // event only takes effect on the home page.
        if (!isChangeToMy) {
            mMagicMain.setVisibility(View.GONE);
        }
    }

    /**
     * Moves only the indicator's selection; the shown fragment is unchanged unless switchPages is
     * also called.
     */
    public void switchContainer(int index) {
        mFragmentContainerHelper.handlePageSelected(index);

    }

    /**
     * Index of the page last passed to switchPages; onBackPressed reads it to choose between
     * delegating to the home page and the exit confirmation.
     */
    public int mCurrentIndex = 0;
    /**
     * True only while page 1 is current; set in switchPages and read by hideNavigation.
     */
    private boolean isChangeToMy = false;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    Animation mAnimEnter;
    boolean isShowBottom = true;

    /**
     * 切换页面
     */
    public void switchPages(int index) {

        // Every added fragment except the target is hidden and the target is shown, or added on
        // its first visit, all in one transaction, so pages keep their views and state instead of
        // being recreated. For example, the first switch from 0 to 1 hides the home fragment and
        // adds the personal one into fragment_container.
        mCurrentIndex = index;
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        int count = mFragments.size();
        for (int i = 0; i < count; i++) {
            if (i != index) {
                Fragment pageFragment = mFragments.get(i);
                if (pageFragment.isAdded()) {
                    fragmentTransaction.hide(pageFragment);
                }
            }
        }
        Fragment fragment = mFragments.get(index);
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, fragment);
        }

        // Allowing state loss lets the switch go through even after the activity's state has been
        // saved, where a plain commit would throw; the change may then not survive a restore.
        fragmentTransaction.commitAllowingStateLoss();
        if (index == 1) {
            isChangeToMy = true;
        } else {
            isChangeToMy = false;
        }
        // Entering the personal page re-shows a tab bar that an earlier "hide" event removed on
        // the home page.
        if (isChangeToMy) {
            if (mMagicMain.getVisibility() == View.GONE) {
                showNavigation();
            }
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        Fragment home = null;
        Fragment personal = null;
        // After the activity is recreated the fragment manager may already hold restored
        // fragments; reusing them keeps switchPages from adding a second copy to the container.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f;
            } else if (f instanceof PersonalNewFragment) {
                personal = f;
            }
        }
        // Home goes in at index 0 and personal at index 1, the positions switchPages and
        // onBackPressed rely on.
        mFragments.add(home != null ? home : HomeFragment.newInstance());
        mFragments.add(personal != null ? personal : PersonalNewFragment.newInstance());
    }

    long lastBack = 0;

    @Override
    public void onBackPressed() {

        // On the home page the back press is handed to HomeFragment.backPress and the activity is
        // not finished here.
        if (mCurrentIndex == 0) {
            HomeFragment fragment = (HomeFragment) mFragments.get(0);
            fragment.backPress();
        } else {
            // A second press within 2000 ms of the last one finishes the activity: presses at
            // 10000 and 11500 ms finish, while a second press at 12500 ms shows the toast again
            // and restarts the window from that time.
            if (lastBack != 0 && System.currentTimeMillis() - lastBack <= 2000) {
                finish();
            } else {
                Toast.makeText(this, "再按一次返回退出程序", Toast.LENGTH_SHORT).show();

                lastBack = System.currentTimeMillis();
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);

        // One title is built per entry in titles, so the tab count and labels come from the
        // pick_tab array.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 tabs if titles has not been loaded.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title fades between a dark grey normal color and the blue selected color
                // that the indicator line also uses.
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#108EE9"));
                colorTransitionPagerTitleView.setTextSize(16);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click first moves the indicator and then swaps the fragment, keeping
                        // both on the same index.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // Converts 4 dp to pixels for the screen density.
                indicator.setLineWidth(DensityUtil.dp2px(context, 4));
                indicator.setColors(Color.parseColor("#108EE9"));
                return indicator;
            }
        });
        mMagicMain.setNavigator(commonNavigator);
        // Attaching lets handlePageSelected calls drive this indicator's selection.
        mFragmentContainerHelper.attachMagicIndicator(mMagicMain);
    }

}
