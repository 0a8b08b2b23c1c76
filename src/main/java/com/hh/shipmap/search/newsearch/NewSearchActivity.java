/*
 * Runs a search screen with a text field above a row of tabs. Each tab is a SearchFragment built
 * from R.array.search_type, and its index becomes the fragment's page id. Fragments read etSearch,
 * mLat and mLng straight from this activity when they build a query, so onCreate must set the
 * coordinates before any fragment searches. The keyboard's search action, clearing the field and
 * switching tabs all ask the current fragment for data; tab 0 shows saved history instead. Cancel
 * finishes with RESULT_CODE and an empty intent, while picking an item in a fragment finishes with
 * that fragment's own code.
 */
package com.hh.shipmap.search.newsearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class NewSearchActivity extends BaseActivity {
    /**
     * Result code sent back on cancel; SearchFragment finishes with a different code when an item
     * is picked, so the caller can tell the two outcomes apart.
     */
    private static final int RESULT_CODE = 234;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> myTitle;
    private List<Fragment> myFragment;
    /**
     * Index of the selected tab, kept by onPageSelected; it starts at 0, the history tab, so
     * actions taken before any swipe go to page 0.
     */
    private int mCurrentPage = 0;
    private ZLoadingDialog mZLoadingDialog;

    /**
     * Public so each SearchFragment can put these coordinates into its query parameters; they are
     * set once in onCreate.
     */
    public double mLng;
    public double mLat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_search);

        //初始化控件
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Casting the Object from get unboxes it, so a missing extras bundle or a missing "lat" or
        // "lng" throws here; callers must always pass both as doubles.
        mLat = (double) intent.getExtras().get("lat");
        mLng = (double) intent.getExtras().get("lng");

        // Optional prefilled text; the cursor is put at its end so typing continues after it.
        String searchContent = intent.getStringExtra("content");
        if (searchContent != null) {
            etSearch.setText(searchContent);
            etSearch.setSelection(searchContent.length());
        }


        // Must run after ButterKnife.bind, because it uses viewPager and tabLayout.
        initView();


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                setResult(RESULT_CODE, intent);
                finish();
            }
        });

        ivClearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only re-queries on tabs above 0, and the history tab keeps its list.
                // Example: on tab 2 with "abc", the field becomes empty and tab 2 asks for page 1
                // with an empty name.
                if (etSearch.getText().length() > 0) {
                    etSearch.setText("");
                    if (mCurrentPage > 0) {
                        ((SearchFragment) myFragment.get(mCurrentPage)).getNewData();
                    }
                }
            }
        });


        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // The keyboard is hidden before the text is checked, so it closes even when the
                // input is rejected.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

                    // The length is trimmed, so text made only of spaces counts as empty.
                    if (etSearch.getText().toString().trim().length() <= 0) {
                        // Otherwise the current tab searches from page 1; on tab 0 the type is
                        // empty, and the results replace the history list there.
                        Toast.makeText(NewSearchActivity.this, "请输入搜索内容",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        ((SearchFragment) myFragment.get(mCurrentPage)).getNewData();
                    }
                    // Both branches return false, so the editor's default handling of the action
                    // still runs.
                    return false;
                }
                return false;
            }
        });
    }


    /**
     * Builds one title and one SearchFragment for each entry of R.array.search_type. Entry i gives
     * page id i, and the two lists stay index-aligned, so myFragment.get(mCurrentPage) is always
     * the fragment shown in the selected tab.
     */
    private void initView() {
        myTitle = new ArrayList<>();
        myFragment = new ArrayList<>();
        String[] types = this.getResources().getStringArray(R.array.search_type);
        for (int i = 0; i < types.length; i++) {
            myTitle.add(types[i]);
            SearchFragment searchFragment = SearchFragment.newInstance(i);
            myFragment.add(searchFragment);
        }
        // getItem hands out the prebuilt instances, so pager position and myFragment index match.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return myFragment.get(position);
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
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Tabs above 0 reload from page 1 with the current text, and tab 0 reloads history
                // from preferences; the else-if covers the only other non-negative index.
                mCurrentPage = position;
                if(mCurrentPage > 0){
                    ((SearchFragment) myFragment.get(mCurrentPage)).getNewData();
                }else if(mCurrentPage == 0){
                    ((SearchFragment) myFragment.get(mCurrentPage)).setHistoryData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Tab labels come from the adapter's getPageTitle, which gives the search_type strings.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Returns the trimmed text, so input made only of spaces gives an empty string.
     */
    public String getSearchContent() {
        return etSearch.getText().toString().trim();
    }
}
