/*
 * Shows a paged list of articles of one class. onCreate reads the class from the "type" extra,
 * sets the title, and wires the adapter and the load-more listener. It then asks NewsPresenter for
 * page 1, and the presenter answers through getNewsSuccess or onFailed. pageNum is the shared
 * paging state: load-more raises it before requesting, success replaces the list on page 1 and
 * appends to it otherwise, and failure lowers it again. Load-more is switched on only while the
 * last page came back full.
 */
package com.hh.shipmap.ui.nearby;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ArticleBean;
import com.hh.shipmap.ui.map.adapter.ArticleAdapter;
import com.hh.shipmap.ui.nearby.net.INewsContract;
import com.hh.shipmap.ui.nearby.net.NewsPresenter;
import com.hh.shipmap.ui.other.CompositeWebActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资讯列表: every article of one class. HomeFragment's "查看全部" links pass "type" = "hotNews"
 * (热点资讯) or "publicHot" (热门文章); the list pages through info/article and an item opens the same
 * detail page as on the home sheet.
 */
public class HotNewsActivity extends BaseActivity implements INewsContract.INewsView {

    /**
     * Used both as the requested page size and as the threshold for offering another page.
     */
    private static final int PAGE_SIZE = 10;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private INewsContract.INewsPresenter presenter;
    private ArticleAdapter adapter;
    /**
     * Sent as both articleClassId and articleClassCode, and passed to the detail page as code.
     */
    private String type;
    /**
     * The 1-based number of the page last asked for.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_news);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        // A missing or empty extra falls back to hotNews, and any value other than publicHot,
        // unknown ones included, gets the 热点资讯 title.
        if (TextUtils.isEmpty(type)) {
            type = "hotNews";
        }
        tvTitle.setText(TextUtils.equals(type, "publicHot") ? "热门文章" : "热点资讯");
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new ArticleAdapter(new ArrayList<>());
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        rvNews.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent(HotNewsActivity.this, CompositeWebActivity.class);
                // position indexes the adapter's current data, which holds every page loaded so
                // far, so items from later pages open the right article.
                intent.putExtra("url", "https://h5.app.example/commonNewsDetail?id=" + adapter.getData().get(position).getId() + "&code=" + type);
                startActivity(intent);
            }
        });

        // Only load-more paging is used; it stays off until a full page arrives.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getNews();
            }
        });

        // The presenter must exist before the first getNews call on the next line.
        presenter = new NewsPresenter(this);
        getNews();
    }

    private void getNews() {
        // Same query as the home sheet's lists, with a longer page.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", PAGE_SIZE);
        map.put("articleClassId", type);
        map.put("articleClassCode", type);
        map.put("status", 0);
        map.put("containContent", 2);
        presenter.getNews(map);
    }

    @Override
    public void getNewsSuccess(ArticleBean bt) {
        // Ends the load-more spinner first, whichever way the list is updated below.
        refreshLayout.finishLoadMore();
        List<ArticleBean.DataListBean> list = bt.getDataList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // The item type is the number of comma-separated cover images (0 to 3), as on the home sheet.
        for (ArticleBean.DataListBean item : list) {
            if (TextUtils.isEmpty(item.getImage())) {
                item.setType(0);
            } else {
                // split drops trailing empty strings, so "a.jpg,b.jpg," counts as 2; four images
                // give 4, which is capped to 3.
                item.setType(Math.min(item.getImage().split(",").length, 3));
            }
        }
        if (pageNum == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }
        // A short page ends paging. With 10 per page, 7 items switch load-more off, while exactly
        // 10 keep it on even if the next page turns out empty.
        refreshLayout.setEnableLoadMore(list.size() >= PAGE_SIZE);
    }

    @Override
    public void onFailed(String e) {
        refreshLayout.finishLoadMore();
        // A failed page is asked for again by the next load-more.
        if (pageNum > 1) {
            // Page 1 is left as it is, so pageNum never goes below 1; load-more keeps whatever
            // state the last successful page gave it.
            pageNum--;
        }
        showToast(e);
    }
}
