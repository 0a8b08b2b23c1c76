/*
 * Lists the apps of one category. onCreate binds the views, installs an empty adapter with a click
 * handler, then asks ClassifyAppsPresenter for the list of the id passed in the intent. The
 * presenter answers through getClassifyAppsSuccess, which sets the title and replaces the rows, or
 * through onFailed, which shows the message as a toast. Clicks read the adapter's current data, so
 * they always match the last list set.
 */
package com.hh.shipmap.ui.map;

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
import com.hh.shipmap.bean.HomeClassifyAppBean;
import com.hh.shipmap.ui.login.change.NewLoginActivity;
import com.hh.shipmap.ui.map.adapter.ClassifyAppListAdapter;
import com.hh.shipmap.ui.map.net.ClassifyAppsPresenter;
import com.hh.shipmap.ui.map.net.IClassifyAppsContract;
import com.hh.shipmap.util.APPJumpUtils;

import java.util.ArrayList;

/**
 * 分类应用列表: all apps of one home category. HomeFragment opens it from a category's "查看全部"
 * with the category (face) id in the "id" extra; an app opens through APPJumpUtils as on the home
 * grid.
 */
public class ClassifyAppsListActivity extends BaseActivity implements IClassifyAppsContract.ClassifyAppsView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.rv_classify_apps)
    RecyclerView rvClassifyApps;
    private ClassifyAppListAdapter adapter;
    private IClassifyAppsContract.ClassifyAppsPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify_apps_list);
        ButterKnife.bind(this);
        backTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter starts empty so the screen can show before the request returns; rows arrive
        // only through setNewData.
        adapter = new ClassifyAppListAdapter(new ArrayList<>());
        rvClassifyApps.setLayoutManager(new LinearLayoutManager(this));
        rvClassifyApps.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the adapter's own data, which getClassifyAppsSuccess replaces
                // as a whole.
                HomeClassifyAppBean.SnsListBean item = adapter.getData().get(position);
                // Same login gate as the home category cards.
                if (item.getLoginFlag() == 1 && TextUtils.isEmpty(getToken())) {
                    showToast("请登录");
                    startActivity(new Intent(ClassifyAppsListActivity.this, NewLoginActivity.class));
                    return;
                }
                // Apps that need no login, or any app once a token exists, open through
                // APPJumpUtils with the item's choose type and parameter, name, url and id.
                APPJumpUtils.toThirdAppDetailPage(ClassifyAppsListActivity.this, item.getAppChooseType(), item.getAppChoosePar(),
                        item.getName(), item.getUrl(), item.getId());
            }
        });

        presenter = new ClassifyAppsPresenter(this);
        // getStringExtra yields null when the extra is missing, and that null goes to the
        // presenter as it is.
        presenter.getClassifyAppsList(getIntent().getStringExtra("id"));
    }

    @Override
    public void getClassifyAppsSuccess(HomeClassifyAppBean data) {
        // A null result changes nothing, not even the title.
        if (data == null) {
            return;
        }
        if (data.getFace() != null) {
            tvTitle.setText(data.getFace().getName());
        }
        // A null app list becomes an empty one, which clears rows from an earlier result instead
        // of leaving them on screen.
        if (data.getSnsList() != null) {
            adapter.setNewData(data.getSnsList());
        } else {
            adapter.setNewData(new ArrayList<HomeClassifyAppBean.SnsListBean>());
        }
    }

    @Override
    public void onFailed(String msg) {
        showToast(msg);
    }
}
