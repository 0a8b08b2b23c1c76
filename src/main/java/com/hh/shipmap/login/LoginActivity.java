/*
 * Builds the login screen: a ViewPager holding LoginNormalFragment and LoginPhoneFragment under a
 * MagicIndicator tab strip whose titles come from the manager_tab string array, plus two text
 * links that open ProtocolWebActivity. onCreate binds the views, prepares a loading dialog,
 * registers with EventBus, requests any listed permission not yet granted, then builds the pager
 * and tabs. A WXMsgBean event whose wx value is "login" opens NewMainActivity and closes this
 * screen. The EventBus registration made in onCreate is removed in onDestroy.
 */
package com.hh.shipmap.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.ui.login.ManagerAdapter;
import com.hh.shipmap.app.NewMainActivity;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.other.ProtocolWebActivity;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.wxapi.WXMsgBean;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.login_vp)
    ViewPager loginVp;
    @BindView(R.id.magic_login)
    MagicIndicator magicLogin;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_privacy_protocol)
    TextView tvPrivacyProtocol;

    private ManagerAdapter managerAdapter;

    /**
     * Tab labels read in initData; the navigator adapter reads this field when asked, so its tab
     * count is zero while it is null.
     */
    private String[] titles;
    private ZLoadingDialog mZLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before anything touches the @BindView fields, because the listeners
        // below and initData dereference tvProtocol, tvPrivacyProtocol, loginVp and magicLogin.
        ButterKnife.bind(this);
        initDialog();
        // Registration lasts until onDestroy, so onLogin keeps receiving WXMsgBean posts even
        // while another activity is in front.
        EventBus.getDefault().register(this);
        initPermission();
        initData();
        tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(LoginActivity.this, ProtocolWebActivity.class);
                // The two link listeners differ only in this extra: 1 here and 2 for the privacy
                // link below.
                intent1.putExtra("type", 1);
                startActivity(intent1);
            }
        });
        tvPrivacyProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, ProtocolWebActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    private void initDialog() {
        mZLoadingDialog = new ZLoadingDialog(this);
        // The dialog uses the SEARCH_PATH animation in black, carries a hint text and is not
        // dismissed by a touch outside it.
        mZLoadingDialog.setLoadingBuilder(Z_TYPE.SEARCH_PATH)
                .setLoadingColor(Color.BLACK)
                .setCanceledOnTouchOutside(false)
                .setHintText("正在登录");
    }

    /**
     * Collects only the permissions that checkSelfPermission reports as not granted and requests
     * them in a single call with request code 123; if every one is already granted, no request is
     * made.
     */
    private void initPermission() {
        String[] PERMISSIONS = {
                Manifest.permission.INTERNET,//网络权限
                Manifest.permission.ACCESS_NETWORK_STATE,//网络权限
                Manifest.permission.MODIFY_AUDIO_SETTINGS,//修改声音设置权限
                Manifest.permission.WRITE_EXTERNAL_STORAGE,//写入权限
                Manifest.permission.WRITE_SETTINGS,//设置权限
                Manifest.permission.READ_PHONE_STATE,//读取手机信息权限
                Manifest.permission.ACCESS_WIFI_STATE,//获取wifi状态
                Manifest.permission.CHANGE_WIFI_STATE,//改变wifi状态
                Manifest.permission.ACCESS_COARSE_LOCATION,//粗略定位
                Manifest.permission.ACCESS_FINE_LOCATION,//精确定位
        };
        ArrayList<String> mPermissionList = new ArrayList<>();
        for (String per : PERMISSIONS
        ) {
            int i = ContextCompat.checkSelfPermission(this, per);
            if (i != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(per);
            }
        }
        // The array is sized to the list, so toArray fills it in place instead of allocating
        // another; when the list is empty it has length zero and is never used.
        String[] permissions = new String[mPermissionList.size()];
        if (!mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            ActivityCompat.requestPermissions(this, mPermissionList.toArray(permissions), 123);
        }
    }

    private void initData() {
        List<Fragment> lists = new ArrayList<>();
        lists.add(LoginNormalFragment.newInstance());
        lists.add(LoginPhoneFragment.newInstance());

        managerAdapter = new ManagerAdapter(getSupportFragmentManager(), lists);
        loginVp.setCurrentItem(0);
        loginVp.setAdapter(managerAdapter);

        // Tab index i is matched with pager page i, so this array must list its titles in the same
        // order as lists, with LoginNormalFragment's title first.
        titles = this.getResources().getStringArray(R.array.manager_tab);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the strip's width, and follow-touch makes the
        // indicator track a finger drag between pages.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the page scroll offset changes, rather than switching all at once.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);//显示的标题
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));//未选中的颜色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#108EE9"));//选中的颜色
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so the anonymous listener can capture it; each title
                        // jumps to the page at its own position.
                        loginVp.setCurrentItem(index);//点击跳转到对应的fragment
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                // The 4dp line width is converted to pixels for the current display density.
                indicator.setLineWidth(DensityUtil.dp2px(context, 4.0F));
                indicator.setColors(Color.parseColor("#108EE9"));//indicator的颜色
                return indicator;
            }
        });
        magicLogin.setNavigator(commonNavigator);
        //还可以设置间隔符
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        // Dividers appear only between titles, not at the ends. The drawable is a default,
        // transparent ColorDrawable whose only role is to report a 4dp width, which leaves a gap
        // between tabs.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtil.dp2px(LoginActivity.this, 4.0F);//设置间隔的宽度
            }
        });
        // Feeds pager scroll and selection callbacks to the indicator so that the line and title
        // colours follow swipes; the title click listeners handle the other direction.
        ViewPagerHelper.bind(magicLogin, loginVp);
    }

    /**
     * No threadMode is given, so EventBus delivers on the posting thread. Any wx value other than
     * "login" is only logged. Starting NewMainActivity and then calling finish takes the login
     * screen off the back stack, so Back does not return to it.
     */
    @Subscribe
    public void onLogin(WXMsgBean wxMsgBean) {
        Log.w("wxMsgBean", wxMsgBean.getWx());
        if (wxMsgBean.getWx().equals("login")) {
            showToast("登录成功");
            startActivity(new Intent(this, NewMainActivity.class));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the register call in onCreate; without it EventBus would keep a reference
        // to the destroyed activity and go on delivering to it.
        EventBus.getDefault().unregister(this);
    }
}
