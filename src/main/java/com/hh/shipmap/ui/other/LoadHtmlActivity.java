/*
 * Shows an article screen whose content depends on the "flag" extra. "aboutOurs" asks the
 * presenter for the about-us article by a fixed class id, and "news" asks for one news item by the
 * "id" extra; each also sets the page title. Results come back through the view callbacks, and for
 * a news item the header block is made visible and filled with its description, source, publish
 * time and hit count. Any other flag sets no title and requests nothing.
 */
package com.hh.shipmap.ui.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.HtmlContentBean;
import com.hh.shipmap.ui.other.net.ILoadHtmlContract;
import com.hh.shipmap.ui.other.net.LoadHtmlPresenter;

import java.util.List;
import java.util.Map;

/**
 * html
 */
public class LoadHtmlActivity extends BaseActivity implements ILoadHtmlContract.ILoadHtmlView {
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_html)
    TextView tvHtml;
    @BindView(R.id.tv_source)
    TextView tvSource;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_visit)
    TextView tvVisit;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    private ILoadHtmlContract.ILoadHtmlPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_html);
        ButterKnife.bind(this);
        presenter = new LoadHtmlPresenter(this);
        Intent intent = getIntent();
        String flag = intent.getStringExtra("flag");
        if (TextUtils.equals(flag, "aboutOurs")) {
            getAboutContent();
            tvTitle.setText("关于我们");
        } else if (TextUtils.equals(flag, "news")) {
            String id = intent.getStringExtra("id");
            presenter.getNewsContent(id);
            tvTitle.setText("文章详情");
        }

        backTitle.setOnClickListener(v -> finish());
    }

    //获取关于我们的数据
    private void getAboutContent() {
        // The query is a map with the class id and class code both set to the same key and status
        // 1, which is the form the presenter's about-us request takes.
        Map<String, Object> map = new ArrayMap<>();
        map.put("articleClassId", "platform_about");
        map.put("articleClassCode", "platform_about");
        map.put("status", 1);
        presenter.getAboutOursContent(map);
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void getAboutOursContentSuccess(List<HtmlContentBean> list) {
        if (list.isEmpty()) return;
    }

    @Override
    public void getNewsContentSuccess(HtmlContentBean html) {
        // A null item leaves the header hidden and the screen unchanged; the hit count is turned
        // into text with String.valueOf before display.
        if (html != null) {
            llTitle.setVisibility(View.VISIBLE);
            tvDec.setText(html.getDescription());
            tvSource.setText(html.getSource());
            tvTime.setText(html.getPushTimeString());
            tvVisit.setText(String.valueOf(html.getHits()));
        }

    }
}
