/*
 * Hosts the tabbed search screen: a search box drives one SearchFragment per tab, with the tabs
 * created from the search_type string array. Tab changes, the keyboard search action and the clear
 * button all act on the current fragment, using mCurrentPage as the index into myFragment. Launch
 * extras supply the coordinates, route type, another-location text and an initial query, and
 * getSearchContent exposes the trimmed query to other classes. When the screen is destroyed, a
 * usage record with its duration and a per-visit UUID is sent through PageRecordPresenter if visit
 * reporting is enabled in preferences.
 */
package com.hh.shipmap.ui.search.newsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.poisearch.PoiSearch;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.util.PreferencesUtil;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NewSearchActivity extends BaseActivity implements IPageRecordContract.IPageRecordView{

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Index of the selected tab, kept in step by onPageSelected and used to pick which fragment to
     * refresh.
     */
    private int mCurrentPage = 0;
    private List<String> myTitle;
    /**
     * Parallel to myTitle with one entry per tab; the adapter's instantiateItem swaps entries for
     * the instances actually attached.
     */
    private List<Fragment> myFragment;
    //经纬度
    public double mLat, mLng;
    public int selectRouteType = 0;
    public String anotherLocation = "";

    private ZLoadingDialog mZLoadingDialog;
    /**
     * Result code the cancel button sends back to the caller.
     */
    private static final int RESULT_CODE = 234;

    //埋点 行为统计
    private String mFunId = "";
    /**
     * Millisecond timestamp taken in onCreate and subtracted in useRecordReport to get the time
     * spent on screen.
     */
    private long openPageTime;
    private IPageRecordContract.IPageRecordPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);
        ButterKnife.bind(this);
        presenter=new PageRecordPresenter(this);
        // A new UUID is made on each creation, so every visit is reported under its own id.
        mFunId = UUID.randomUUID().toString();
        openPageTime=System.currentTimeMillis();
        Intent intent = getIntent();
        // Defaults to 0 when the caller supplies no route type.
        selectRouteType = intent.getIntExtra("selectRouteType", 0);

        // Both extras are read as Object and unboxed, so a caller that sets lat must also set lng
        // as a double, or the unboxing throws.
        if (intent.getExtras() != null && intent.getExtras().get("lat") != null) {

            mLat = (double) intent.getExtras().get("lat");
            mLng = (double) intent.getExtras().get("lng");
        }

        if (intent.getExtras() != null) {
            // If extras exist but lack this key, getStringExtra returns null and replaces the
            // empty default.
            anotherLocation = intent.getStringExtra("anotherLocation");
            //默认搜索内容
            String searchContent = intent.getStringExtra("content");
            if (searchContent != null) {
                etSearch.setText(searchContent);
                // Puts the cursor after the prefilled text.
                etSearch.setSelection(searchContent.length());
            }
        }

        // Fills myFragment, which every listener below indexes into.
        initView();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // An empty Intent is returned, so the caller learns only the result code.
                setResult(RESULT_CODE, data);
                finish();
            }
        });

        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 0 is not refreshed here; onPageSelected loads that tab with setHistoryData
                // instead of getNewData.
                if (etSearch.getText().length() > 0) {
                    etSearch.setText("");
                    if (mCurrentPage > 0) {
                        SearchFragment searchFragment = (SearchFragment) myFragment.get(mCurrentPage);
                        searchFragment.getNewData();
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    {
                        // The check uses the trimmed text, as getSearchContent() does, so input of
                        // only spaces is treated as empty.
                        if (etSearch.getText().toString().trim().length() <= 0) {
                            Toast.makeText(NewSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        } else {
                            // Unlike the clear button, this refreshes the current tab even when it
                            // is tab 0.
                            SearchFragment searchFragment = (SearchFragment) myFragment.get(mCurrentPage);
                            searchFragment.getNewData();
                        }

                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

    }

    private void doSearch() {
        String searchKey = etSearch.getText().toString().trim();
        PoiSearch.Query query = new PoiSearch.Query(searchKey, "", "北京市");
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查第一页
    }

    private void initView() {
        myTitle = new ArrayList<>();
        myFragment = new ArrayList<>();

        String[] mStrings = getResources().getStringArray(R.array.search_type);

        for (int i = 0; i < mStrings.length; i++) {

            myTitle.add(mStrings[i]);
            // Each fragment gets its tab index; for example, the third title pairs with
            // SearchFragment.newInstance(2).
            myFragment.add(SearchFragment.newInstance(i));
        }

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return myFragment.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After the activity is recreated, the fragment manager returns its restored
                // fragment rather than the one built in initView; storing it back keeps myFragment
                // pointing at the fragments actually shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                myFragment.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return myFragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return myTitle.get(position);
            }
        });
        //监听viewpager，切换页面时刷新对应页的数据
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                // Selecting tab 2, for example, sets mCurrentPage to 2 and calls getNewData on
                // fragment 2, while tab 0 calls setHistoryData instead.
                if (mCurrentPage > 0) {
                    SearchFragment searchFragment = (SearchFragment) myFragment.get(mCurrentPage);
                    searchFragment.getNewData();
                } else if (mCurrentPage == 0) {
                    SearchFragment searchFragment = (SearchFragment) myFragment.get(mCurrentPage);
                    searchFragment.setHistoryData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab labels come from getPageTitle, so they follow the order of the search_type array.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The text is trimmed, so leading or trailing spaces never reach a search, and input made only
     * of spaces comes back empty.
     */
    public String getSearchContent() {
        return etSearch.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        // This runs for each destroyed instance, so a recreation such as rotation produces a
        // separate record under a new UUID.
        useRecordReport();
        super.onDestroy();
    }

    /**
     * 记录上报
     */
    private void useRecordReport() {
        // Reporting happens only when the stored flag equals 1; with no stored value, the default
        // 0 skips it.
        int visitStatus = (int) PreferencesUtil.getInstance().getParam("key_visit_status", 0);
        if(visitStatus==1){
            // Duration in milliseconds; for example, a page opened at 10,000 and destroyed at
            // 16,500 gives 6,500.
            Long useTime=System.currentTimeMillis()-openPageTime;
            PageRecordPostBean recordPostBean=new PageRecordPostBean();
            recordPostBean.setUuid(mFunId);
            recordPostBean.setAppVersion(AppUtils.getVersionName(this));
            recordPostBean.setClassName(getClass().getName());
            recordPostBean.setDuration(useTime);
            recordPostBean.setUrl("");
            presenter.pageRecordReport(recordPostBean);
        }
    }

}
