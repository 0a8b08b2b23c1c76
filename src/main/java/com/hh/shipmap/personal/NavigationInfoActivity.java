/*
 * Fetches the news categories from the navigation presenter and, once they arrive, builds one
 * NaviInfoFragment per category in a ViewPager with a tab strip above it. The category list drives
 * both sides: fragment i and tab title i come from the same entry. ViewPagerHelper keeps the
 * strip's selection and indicator in step with the pager. Failures only show a toast, leaving the
 * pager empty.
 */
package com.hh.shipmap.personal;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.CategoryBean;
import com.hh.shipmap.bean.MessageListBean;
import com.hh.shipmap.ui.personal.net.INavigationContract;
import com.hh.shipmap.ui.personal.net.NavigationPresenter;
import com.hh.shipmap.util.DensityUtil;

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

public class NavigationInfoActivity extends BaseActivity implements INavigationContract.INavigationView {

    private INavigationContract.INavigationPresenter mPresenter;
    @BindView(R.id.magic_navi_info)
    MagicIndicator mMagicNaviInfo;
    @BindView(R.id.navi_info_vp)
    ViewPager mNaviInfoVp;
    @BindView(R.id.iv_navi_info_back)
    ImageView mIvNaviInfoBack;
    @BindView(R.id.tv_naviinfo_back)
    TextView mTvNaviinfoBack;
    private com.hh.shipmap.ui.login.ManagerAdapter managerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_info);
        ButterKnife.bind(this);
        initData();
        mTvNaviinfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mPresenter = new NavigationPresenter(this);
        // Categories are requested only after the views are bound, because onSuccess writes
        // straight into the pager and indicator.
        mPresenter.getCategory();
    }

    @Override
    public void onSuccess(final List<CategoryBean> categoryBeanList) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < categoryBeanList.size(); i++) {
            // Each fragment gets only the category name, which it later sends with its own page
            // requests.
            fragments.add(NaviInfoFragment.newInstance(categoryBeanList.get(i).getCategoryname()));
        }
        managerAdapter = new com.hh.shipmap.ui.login.ManagerAdapter(getSupportFragmentManager(), fragments);
        mNaviInfoVp.setCurrentItem(0);
        mNaviInfoVp.setAdapter(managerAdapter);


        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the strip's width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSmoothScroll(true);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categoryBeanList == null ? 0 : categoryBeanList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The color-transition title blends between the normal and selected colors as the
                // pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(categoryBeanList.get(index).getCategoryname());
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#108EE9"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured per title, so tapping title i moves the pager to
                        // fragment i.
                        mNaviInfoVp.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline follow the width of the selected title's
                // text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(DensityUtil.dp2px(context, 4));
                indicator.setColors(Color.parseColor("#108EE9"));
                return indicator;
            }
        });
        mMagicNaviInfo.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Only getIntrinsicWidth is overridden, giving each divider between titles a width of 2
        // dp, which LinearLayout reserves between the children.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {

                return DensityUtil.dp2px(NavigationInfoActivity.this, 2);

            }
        });
        // Links the pager's scroll and selection callbacks to the indicator; without it, swiping
        // would not move the tab highlight.
        ViewPagerHelper.bind(mMagicNaviInfo, mNaviInfoVp);
    }

    @Override
    public void onFailed(String msg) {
        // Only a toast; no retry is made, and the pager stays without an adapter.
        showToast(msg);
    }

    private void initData() {

    }

    @Override
    public void onSuccess(MessageListBean messageListBean) {

    }
}
