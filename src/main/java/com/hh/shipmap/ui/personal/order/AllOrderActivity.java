/*
 * Shows the user's orders as five swipeable tabs, with a type filter panel and a search box whose
 * changes make every tab reload. onCreate binds the views, builds the pager and tab strip in
 * setData, then asks OrderTypePresenter for the order types; onSuccess later fills the filter grid
 * from that reply. The search action, reset and confirm buttons each update the public fields
 * mOrderType and searchKey and then call toRefreshData. When the activity is destroyed, the time
 * since it was opened can be sent as a page record.
 */
package com.hh.shipmap.ui.personal.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.base.Eyes;
import com.hh.shipmap.bean.OrderTypeBean;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.ui.personal.adapter.ManagerAdapter;
import com.hh.shipmap.ui.personal.adapter.OrderTypeAdapter;
import com.hh.shipmap.ui.personal.net.IOrderChooseContract;
import com.hh.shipmap.ui.personal.net.OrderTypePresenter;
import com.hh.shipmap.util.DensityUtil;
import com.hh.shipmap.util.PreferencesUtil;
import com.hh.shipmap.util.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class AllOrderActivity extends BaseActivity implements IOrderChooseContract.IOrderChooseView, IPageRecordContract.IPageRecordView{

    @BindView(R.id.magic_order_list)
    MagicIndicator mMagicOrderList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vp_order_list)
    ViewPager mVpOrderList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.rv_choose)
    RecyclerView rvChoose;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_define)
    TextView tvDefine;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    @BindView(R.id.ll_choose_bg)
    LinearLayout llChooseBg;
    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    private ManagerAdapter managerAdapter;
    private List<Fragment> fragmentList;

    //0 全部类型
    public int mOrderType = 0;
    /**
     * Trimmed search text. It is rewritten from etSearch at the start of every toRefreshData, so
     * it always matches the box when the fragments reload.
     */
    public String searchKey = "";

    /**
     * Index of the page on screen. It starts from the "status" extra and onPageSelected keeps it
     * current.
     */
    private int mSelectPosition = 0;
    private OrderTypeAdapter orderTypeAdapter;
    private List<OrderTypeBean> mOrderTypeList;
    private IOrderChooseContract.IOrderPresenter orderPresenter;
    private IPageRecordContract.IPageRecordPresenter mPresenter;
    /**
     * Time in milliseconds when onCreate ran. useRecordReport subtracts it from the time at
     * destroy to get the visit length.
     */
    private long openPageTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_order);
        Eyes.setStatusBarColor(this, Color.parseColor("#1890FF"));
        // Binding must come before setData, because setData uses the bound pager, indicator and
        // panel views.
        ButterKnife.bind(this);
        setData();
        orderPresenter = new OrderTypePresenter(this);
        mPresenter = new PageRecordPresenter(this);
        // This call comes after setData so that mOrderType already holds the intent value when
        // onSuccess marks which filter item starts selected.
        orderPresenter.getOrderType();
        openPageTime = System.currentTimeMillis();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before reloading, so the results are not covered.
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    searchKey = etSearch.getText().toString().trim();
                    toRefreshData();
                }

                // Returning false does not consume the action, so the default handling of the
                // editor action still runs.
                return false;
            }
        });
        rlTop.setBackgroundColor(getResources().getColor(R.color.blue));
    }

    /**
     * Builds the pages and the tab strip, and applies the starting page and type from the intent.
     * Both extras default to 0 when absent.
     */
    private void setData() {
        fragmentList = new ArrayList<>();
        // The position of each fragment in this list is the page index that the "status" extra,
        // the title taps and onPageSelected refer to.
        fragmentList.add(AllOrderFragment.newInstance(0, 0));
        fragmentList.add(AllOrderFragment.newInstance(1, 1));
        fragmentList.add(AllOrderFragment.newInstance(1, 3));
        fragmentList.add(AllOrderFragment.newInstance(2, 0));
        fragmentList.add(AllOrderFragment.newInstance(3, 0));

        Intent intent = getIntent();
        int status = intent.getIntExtra("status", 0);
        mOrderType = intent.getIntExtra("type", 0);

        managerAdapter = new ManagerAdapter(getSupportFragmentManager(), fragmentList);
        mSelectPosition = status;
        mVpOrderList.setAdapter(managerAdapter);
        final String[] titles = getResources().getStringArray(R.array.order_tab);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setFollowTouch(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the order_tab string array and not from fragmentList.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[i]);
                // The size is in raw pixels (42px), so it does not scale with screen density.
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 42f);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                // Normal and selected colors are the same, so a selected title is not marked by a
                // color change.
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.white));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title jumps the pager to the page with the same index.
                        mVpOrderList.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // MODE_WRAP_CONTENT sizes the line to the title, and the line width is set to 4dp
                // converted to pixels.
                indicator.setLineWidth(DensityUtil.dp2px(context, 4));
                indicator.setColors(getResources().getColor(R.color.white));
                indicator.setRoundRadius(6);
                return indicator;
            }
        });
        mMagicOrderList.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // This ColorDrawable has no color set, so it draws nothing. Its only job is the 4dp
        // intrinsic width, which SHOW_DIVIDER_MIDDLE puts as a gap between neighbouring titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return DensityUtil.dp2px(AllOrderActivity.this, 4);
            }
        });
        // Links the indicator to the pager, so swipes move the tab highlight and the line.
        ViewPagerHelper.bind(mMagicOrderList, mVpOrderList);
        // ViewPager clamps the index to the range of its adapter. For example, a status of 9 with
        // five pages lands on the last page.
        mVpOrderList.setCurrentItem(status);
        // With five pages, a limit of 4 keeps every page attached once it has been created,
        // instead of tearing down pages that go off screen.
        mVpOrderList.setOffscreenPageLimit(4);
        mVpOrderList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mSelectPosition=position;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        llChooseBg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch stops taps on the panel background from reaching the views
                // underneath it.
                return true;
            }
        });
    }

    /**
     * One handler for the five clickable views; it branches on the id of the view that was
     * clicked.
     */
    @OnClick({R.id.iv_back, R.id.iv_choose, R.id.tv_reset, R.id.tv_define,R.id.tv_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:
            case R.id.iv_choose:
                // Toggles the filter panel. The icon is chosen after the toggle, so it shows the
                // close icon while the panel is open.
                rlChoose.setVisibility(rlChoose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                ivChoose.setImageResource(rlChoose.getVisibility() == View.VISIBLE ?
                        R.mipmap.ic_close_select : R.mipmap.ic_open_select);
                break;
            case R.id.tv_reset:
                // Reset selects only index 0, the "全部类型" entry added in onSuccess, and sets the
                // type back to 0. The loop is skipped if the type list has not arrived yet.
                for (int i = 0; mOrderTypeList != null && i < mOrderTypeList.size(); i++) {
                    mOrderTypeList.get(i).setSelected(i == 0);
                }
                mOrderType = 0;
                if (orderTypeAdapter != null) orderTypeAdapter.notifyDataSetChanged();
                rlChoose.setVisibility(View.GONE);
                ivChoose.setImageResource(rlChoose.getVisibility() == View.VISIBLE ?
                        R.mipmap.ic_close_select : R.mipmap.ic_open_select);
                toRefreshData();
                tvChoose.setText("筛选");
                break;
            case R.id.tv_define:
                // Takes the type of the selected item. If more than one item is selected, the last
                // one wins; if none is selected, mOrderType keeps its old value. For example, with
                // [all:0, A:2, B:5] and B selected, mOrderType becomes 5.
                for (int i = 0; mOrderTypeList != null && i < mOrderTypeList.size(); i++) {
                    if (mOrderTypeList.get(i).isSelected()) {
                        mOrderType = mOrderTypeList.get(i).getType();
                    }
                }
                rlChoose.setVisibility(View.GONE);
                ivChoose.setImageResource(rlChoose.getVisibility() == View.VISIBLE ?
                        R.mipmap.ic_close_select : R.mipmap.ic_open_select);
                toRefreshData();
                // The label shows "已筛选" only when a non-zero type is in force.
                tvChoose.setText(mOrderType == 0 ? "筛选" : "已筛选");
                break;
        }
    }

    /**
     * Reads the search box again, then makes every page reload. The cast holds because setData
     * adds only AllOrderFragment instances.
     */
    private void toRefreshData() {
        searchKey = etSearch.getText().toString().trim();
        for (int i = 0; i < fragmentList.size(); i++) {
            ((AllOrderFragment) fragmentList.get(i)).refreshData();
        }
    }

    @Override
    public void onSuccess(List<OrderTypeBean> data) {
        mOrderTypeList = new ArrayList<>();
        // Puts a synthetic entry with type 0 at index 0, so that the list holds one more entry
        // than the reply. Reset depends on this position.
        OrderTypeBean orderTypeBean = new OrderTypeBean();
        //0 全部类型
        orderTypeBean.setSelected(mOrderType == 0);
        orderTypeBean.setType(0);
        orderTypeBean.setName("全部类型");
        mOrderTypeList.add(orderTypeBean);
        for (int i = 0; i < data.size(); i++) {
            // Marks each server type that equals the current filter. If the filter matches no
            // type, only the synthetic entry can be selected, and only when the filter is 0.
            data.get(i).setSelected(mOrderType == data.get(i).getType());
        }
        mOrderTypeList.addAll(data);
        orderTypeAdapter = new OrderTypeAdapter(mOrderTypeList);
        rvChoose.setLayoutManager(new GridLayoutManager(getBaseContext(), 3));
        rvChoose.setAdapter(orderTypeAdapter);
        orderTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped position is selected and every other entry is cleared.
                // mOrderType changes only when confirm is pressed.
                for (int i = 0; i < mOrderTypeList.size(); i++) {
                    mOrderTypeList.get(i).setSelected(i == position);
                }
                orderTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The report runs before super.onDestroy, while the presenter and the context are still
        // usable.
        useRecordReport();
        super.onDestroy();
    }

    private void useRecordReport() {
        Integer visit_status = (Integer) PreferencesUtil.getInstance().getParam("key_visit_status", 0);
        // A report is sent only when the stored "key_visit_status" preference equals 1. The
        // default of 0 means no report is sent.
        if (visit_status == 1) {
            // The duration is in milliseconds. For example, an open time of 1000 and a destroy
            // time of 61000 give 60000.
            Long useTime = System.currentTimeMillis() - openPageTime;
            PageRecordPostBean pageRecordPostBean = new PageRecordPostBean();
            pageRecordPostBean.setUuid("");
            pageRecordPostBean.setAppVersion(AppUtils.getVersionName(this));
            pageRecordPostBean.setClassName(getClass().getName());
            pageRecordPostBean.setDuration(useTime);
            pageRecordPostBean.setUrl("");
            mPresenter.pageRecordReport(pageRecordPostBean);
        }
    }
}
