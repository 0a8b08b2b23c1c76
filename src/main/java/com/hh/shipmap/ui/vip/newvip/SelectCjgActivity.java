/*
 * Shows a searchable list of items of one fixed classification and returns the one the user taps
 * to the caller. onCreate binds the views, builds the presenter and an adapter over the shared
 * mList, and starts an unfiltered load. A search action stores the trimmed keyword and reloads.
 * The presenter then calls getShipRunAreaDataSuccess, which replaces mList's contents. A tap puts
 * that item's name and value into a result and closes the screen.
 */
package com.hh.shipmap.ui.vip.newvip;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.AddShipTypeBean;
import com.hh.shipmap.bean.ShipRunAreaBean;
import com.hh.shipmap.ui.vip.CjgAdapter;
import com.hh.shipmap.ui.vip.net.IAddNewShipContract;
import com.hh.shipmap.ui.vip.net.IAddNewShipPresenter;

import java.util.ArrayList;
import java.util.List;

public class SelectCjgActivity extends BaseActivity implements IAddNewShipContract.IAddNewShipView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    private CjgAdapter cjgAdapter;
    private IAddNewShipPresenter mPresenter;
    /**
     * Starts empty, so the first load sends no keyword filter. After a search it keeps its value,
     * because empty input never reaches the assignment.
     */
    private String keyWord="";
    /**
     * Shared by the activity and the adapter. Item clicks read mList by position, so it must
     * mirror the adapter's data.
     */
    private List<ShipRunAreaBean.DataListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cjg);
        ButterKnife.bind(this);
        ivBack.setOnClickListener(view -> finish());
        mPresenter = new IAddNewShipPresenter(this, this);
        cjgAdapter = new CjgAdapter(mList);
        rvSearch.setAdapter(cjgAdapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        cjgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reuses the launching intent, so its existing extras are returned together with
                // "name" and "id".
                Intent intent = getIntent();
                intent.putExtra("name", mList.get(position).getItemName());
                intent.putExtra("id", mList.get(position).getItemValue());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        getData();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) etSearch.getContext().getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                    // Whitespace-only input counts as empty.
                    if (etSearch.getText().toString().trim().length() <= 0) {
                        Toast.makeText(SelectCjgActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        keyWord = etSearch.getText().toString().trim();
                        getData();
                    }
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs.
                return false;
            }
        });
    }

    private void getData() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Asks for page 1 with up to 1000 items, so a single request is expected to bring back the
        // whole list.
        map.put("pageNum", 1);
        map.put("pageSize", 1000);
        map.put("classification", "船籍港");
        if(!TextUtils.isEmpty(keyWord))
        map.put("keyword",keyWord);
        mPresenter.getShipRunAreaData(map);
    }

    @Override
    public void getShipRunAreaDataSuccess(ShipRunAreaBean dataBean) {
        // A null result leaves the previous list on screen; an empty result clears it.
        if (dataBean != null) {
            mList.clear();
            mList.addAll(dataBean.getDataList());
            // Passes the same list instance back to the adapter, keeping mList and the adapter's
            // data as one object.
            cjgAdapter.setNewData(mList);
        }
    }

    /**
     * These contract callbacks are left empty, so failures and unrelated results have no effect on
     * this screen.
     */
    @Override
    public void getShipTypeSuccess(List<AddShipTypeBean.DataListBeanX.DataListBean> mList) {

    }

    @Override
    public void onAddNewShipSuccess() {

    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onSuccessAvatar(String image, int type) {

    }
}
