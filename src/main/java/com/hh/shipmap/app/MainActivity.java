/*
 * Hosts three tab fragments in one container and drives a MagicIndicator tab bar that switches
 * between them. onCreate builds state in a fixed order: skin flag, stored device id, fragment
 * list, indicator, then tab 0 is selected and shown. A tab click moves the indicator through
 * mFragmentContainerHelper and then calls switchPages, which swaps fragments in a single
 * transaction. The bar's visibility follows MainMsgBean events from EventBus, but a hide request
 * is ignored while tab 1 or 2 is current. Back on tab 0 goes to HomeFragment; on other tabs two
 * presses within 1.5 seconds exit.
 */
package com.hh.shipmap.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.StatusBarUtil;
import com.hh.shipmap.bean.MainMsgBean;
import com.hh.shipmap.ui.map.HomeFragment;
import com.hh.shipmap.ui.nearby.NearFragment;
import com.hh.shipmap.ui.personal.PersonalFragment;
import com.hh.shipmap.util.APKUtils;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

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

public class MainActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through MainActivity_ViewBinding, and set back to
     * null by its unbind.
     */
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @BindView(R.id.magic_main)
    MagicIndicator mMagicMain;
    private LocationManager locationManager;
    private String provider;

    private static int REQUEST_PERMISSIONS_CODE = 1001;
    /**
     * Tab fragments indexed by tab position; filled once by initFragments and read by switchPages
     * and onBackPressed.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
    Animation mAnimEnter;
    private String[] titles;
    /**
     * Last position passed to switchPages; onBackPressed uses it to choose between HomeFragment's
     * back handling and the double-press exit.
     */
    public int mCurrentIndex = 0;
    /**
     * True while tab 1 or 2 is showing; hideNavigation checks it so those tabs keep the bar
     * visible.
     */
    private boolean isChangeToMy = false;
    /**
     * Set by setSkin when skin_type is above 1; switches title and indicator colours to
     * skin_main_color.
     */
    private boolean isChangeSkin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so getMsg receives MainMsgBean posts only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);
        // Must load before initMagicIndicator, whose adapter reads titles for both the tab count
        // and each label.
        titles = getResources().getStringArray(R.array.pick_tab);
        // Runs before initMagicIndicator because isChangeSkin, set here, chooses the tab and
        // indicator colours.
        setSkin();
        createUUId();
        initFragments();
        initMagicIndicator();
        // Selects tab 0 on the indicator without animation so it matches the fragment shown by the
        // next call.
        mFragmentContainerHelper.handlePageSelected(0, false);
        switchPages(0);

        // Stores the current version name under versionName on every launch.
        PreferencesUtil.getInstance().saveParam("versionName", APKUtils.getVersionName(this));
    }

    /**
     * Generates a random UUID only when no non-empty value is stored under Uuid, so later launches
     * keep the same id.
     */
    private void createUUId() {
        String uuid = (String) PreferencesUtil.getInstance().getParam("Uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            PreferencesUtil.getInstance().saveParam("Uuid", uuid);
        }

    }

    /**
     * Reads skin_type as a numeric string, defaulting to "0". Value 1 turns the window greyscale;
     * values above 1 only set isChangeSkin; 0 changes nothing. Example: "2" gives t_index 2, no
     * greyscale and isChangeSkin true. A non-numeric string makes parseInt throw.
     */
    private void setSkin() {
        String theme = (String) PreferencesUtil.getInstance().getParam("skin_type", "0");
        int t_index = 0;
        if (!TextUtils.isEmpty(theme)) {
            t_index = Integer.parseInt(theme);
        }
        Log.e("Skin", "mainSetSkin: " + t_index);
        if (t_index == 1) {
            Paint paint = new Paint();
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0);
            paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
            // A zero-saturation matrix on the decor view's hardware layer filters everything drawn
            // in the window, including all fragments.
            getWindow().getDecorView().setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        } else {
            // Only reached when t_index is not 1, so greyscale and the skin colours never apply
            // together.
            isChangeSkin = t_index > 1;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus handler: "show" and "hide" toggle the bottom bar and any other message is ignored.
     * A null msg makes the String switch throw.
     */
    @Subscribe
    public void getMsg(MainMsgBean bean) {
        String msg = bean.getMsg();
        switch (msg) {
            case "show":
                showNavigation();
                break;
            case "hide":
                hideNavigation();
                break;
        }
    }

    //显示底部导航栏
    public void showNavigation() {
        mMagicMain.setVisibility(View.VISIBLE);
    }

    //隐藏底部导航栏
    public void hideNavigation() {
        // Because isChangeToMy is true on tabs 1 and 2, the bar can be hidden only while tab 0 is
        // current.
        if (!isChangeToMy)
            mMagicMain.setVisibility(View.GONE);
    }

    /**
     * Moves only the indicator; the shown fragment changes only if switchPages is also called.
     */
    public void switchContainer(int position) {
        mFragmentContainerHelper.handlePageSelected(position);
    }

    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    /**
     * Non-zero positions show the bar first. One transaction hides every other fragment already
     * added, then shows the target if it is added or adds it to the container on its first visit,
     * so hidden fragments stay added and keep their state. commitAllowingStateLoss lets the switch
     * go through even after state is saved, at the risk of that change being lost on restore.
     * position must lie inside mFragments or get throws.
     */
    public void switchPages(int position) {
        if (position != 0)
            showNavigation();
        mCurrentIndex = position;
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        int count = mFragments.size();
        for (int i = 0; i < count; i++) {
            if (i != position) {
                Fragment fragment = mFragments.get(i);
                if (fragment.isAdded()) {
                    //如果已经创建，则隐藏
                    fragmentTransaction.hide(fragment);
                }
            }
        }

        Fragment fragment = mFragments.get(position);
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fragment_container, fragment);
        }

        fragmentTransaction.commitAllowingStateLoss();
        // Tabs 1 and 2 pin the bar; the check below makes it visible if it is GONE.
        isChangeToMy = position == 1 || position == 2;
        if (isChangeToMy) {
            if (mMagicMain.getVisibility() == View.GONE)
                showNavigation();

        }
    }

    /**
     * Builds an adjust-mode navigator so the tabs share the bar's width. Count and labels come
     * from titles and colours from isChangeSkin, so both must be set before this runs.
     * attachMagicIndicator lets mFragmentContainerHelper move the indicator on selection.
     */
    private void initMagicIndicator() {
        mMagicMain.setClickable(true);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Zero tabs if titles was never loaded.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // titles and mFragments must share order, since a click at index i shows
                // mFragments.get(i).
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(isChangeSkin ? R.color.skin_main_color : R.color.color_333333));
                simplePagerTitleView.setSelectedColor(getResources().getColor(isChangeSkin ? R.color.skin_main_color : R.color.line_blue));
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so this is 42 raw pixels, not scaled for
                // density.
                simplePagerTitleView.setTextSize(0, 42);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Indicator first, then the fragment swap, so bar and content change
                        // together.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the fixed 20dp line width set below rather than the title's
                // width.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setRoundRadius(5);
                linePagerIndicator.setLineWidth(DensityUtil.dp2px(context, 20));
                linePagerIndicator.setColors(getResources().getColor(isChangeSkin ? R.color.skin_main_color : R.color.line_blue));
                return linePagerIndicator;
            }
        });
        mMagicMain.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(mMagicMain);
    }

    /**
     * 创建tabFragment
     */
    private void initFragments() {
        // Insertion order sets the tab positions. onBackPressed casts index 0 to HomeFragment.
        // After a recreation the restored fragments are taken instead of new ones.
        Fragment home = null;
        Fragment near = null;
        Fragment personal = null;
        // Reuses fragments the manager already holds by instanceof; if it holds two of one type,
        // the last one found is kept.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                home = f;
            } else if (f instanceof NearFragment) {
                near = f;
            } else if (f instanceof PersonalFragment) {
                personal = f;
            }
        }
        mFragments.add(home != null ? home : HomeFragment.newInstance());
        mFragments.add(near != null ? near : NearFragment.newInstance());
        mFragments.add(personal != null ? personal : PersonalFragment.newInstance());
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    long lastBack = 0;

    /**
     * Elsewhere than tab 0, a press within 1500 ms of the previous toast finishes; otherwise the
     * toast shows and the window restarts. Example: toast at 10000 ms, press at 11200 gives 1200 ≤
     * 1500 and finishes; a press at 11600 shows the toast again. lastBack is never reset, so
     * switching tabs keeps the old time.
     */
    @Override
    public void onBackPressed() {
        if (mCurrentIndex == 0) {
            // The cast depends on initFragments putting a HomeFragment at index 0.
            HomeFragment fragment = (HomeFragment) mFragments.get(0);
            fragment.backPress();
        } else {
            if (lastBack != 0 && System.currentTimeMillis() - lastBack <= 1500) {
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

    boolean isShowBottom = true;
}
