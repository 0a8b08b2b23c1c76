/*
 * Builds a four-page ViewPager of OrderListFragment, one page for each status value 0 to 3, and
 * opens it on the page given by the "status" extra. A search action from the keyboard stores the
 * text in searchKey and refreshes only the page on screen with it. The other pages are not
 * refreshed here.
 */
package com.hh.shipmap.personal;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.ui.login.ManagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Old order list: one OrderListFragment page per order status (all, to pay, under way, done).
 * The "status" extra picks the page shown first. The fragments read the order type and the
 * search keyword from this activity's fields.
 */
public class OrderListActivity extends BaseActivity {
    public String mOrderType = "";
    public String searchKey = "";
    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager mVpOrderList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        // The status value equals the page index, which setCurrentItem below relies on: a "status"
        // extra of 2 opens the third page.
        for (int status = 0; status <= 3; status++) {
            fragments.add(OrderListFragment.newInstance(status, 0));
        }
        mVpOrderList = findViewById(R.id.vp_order_list);
        mVpOrderList.setAdapter(new ManagerAdapter(getSupportFragmentManager(), fragments));
        // A missing extra opens page 0, and ViewPager clamps out-of-range values to the first or
        // last page.
        mVpOrderList.setCurrentItem(getIntent().getIntExtra("status", 0));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final EditText etSearch = findViewById(R.id.et_search);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, android.view.KeyEvent event) {
                // Other editor actions return false, so the keyboard's default handling still
                // applies to them.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                // Stored in the field before the refresh, so a page that is created or refreshed
                // later can read the same keyword.
                searchKey = etSearch.getText().toString();
                ((OrderListFragment) fragments.get(mVpOrderList.getCurrentItem())).refreshData(0, searchKey);
                return true;
            }
        });
    }
}
