/*
 * Shows the locally saved accounts in a two-column grid. A footer at the end calls loginOut when
 * tapped, and the back button closes the screen.
 */
package com.hh.shipmap.ui.personal;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.AccountLocalBean;
import com.hh.shipmap.util.PreferencesUtil;

import java.util.List;

public class AccountActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.rv_account)
    RecyclerView rvAccount;

    /**
     * The list read from preferences, which is also handed to the adapter as its data.
     */
    private List<AccountLocalBean> mList;
    private com.hh.shipmap.ui.personal.adapter.AccountAdapter mAccountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        // The stored object must be a List or this cast throws ClassCastException; element types
        // are not checked here, and a null result goes straight to the adapter.
        mList = (List<AccountLocalBean>)PreferencesUtil.getInstance().getObject("list");

        Log.w("AccountActivity",new Gson().toJson(mList));

        backTitle.setOnClickListener(this);
        // This is the adapter from the adapter subpackage, not the AccountAdapter class in this
        // package.
        mAccountAdapter = new com.hh.shipmap.ui.personal.adapter.AccountAdapter(R.layout.item_account, mList, this);
        mAccountAdapter.setNewData(mList);

        rvAccount.setLayoutManager(new GridLayoutManager(this, 2));
        rvAccount.setAdapter(mAccountAdapter);

        // Asks the adapter to place the footer within the grid flow rather than apart from it.
        mAccountAdapter.setFooterViewAsFlow(true);
        // Inflated with no parent, so the footer root's layout params are not resolved against a
        // container.
        View footer = LayoutInflater.from(this).inflate(R.layout.account_footer, null);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOut();
            }
        });
        mAccountAdapter.addFooterView(footer);
    }

    /**
     * 点击事件
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; the footer has its own click
        // handler.
        switch (v.getId()) {
            case R.id.back_title:
                finish();
                break;
            default:
                break;
        }
    }
}
