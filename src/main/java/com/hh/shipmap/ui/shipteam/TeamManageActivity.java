/*
 * Lets the user create, rename and delete ship groups. The group list comes from ShipTeamPresenter
 * into teamList, which backs TeamManageAdapter. Each successful create, rename or delete fetches
 * the list again instead of editing it locally. A row tap records the row index in clickPosition,
 * which the popups and their callbacks read later to find the group's name and id.
 */
package com.hh.shipmap.ui.shipteam;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.ShipTeamListBean;
import com.hh.shipmap.ui.shipteam.net.IShipTeamContract;
import com.hh.shipmap.ui.shipteam.net.ShipTeamPresenter;

import java.util.ArrayList;
import java.util.List;

public class TeamManageActivity extends BaseActivity implements IShipTeamContract.IShipTeamView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.btn_create_team)
    Button btnCreateTeam;
    /**
     * Index of the last tapped row. It is set before a popup opens and read again when that
     * popup's callback fires.
     */
    private int clickPosition;
    private List<ShipTeamListBean> teamList = new ArrayList<>();
    private IShipTeamContract.IShipTeamPresenter presenter;
    private TeamManageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_manage);
        ButterKnife.bind(this);
        tvTitle.setText("分组管理");
        presenter = new ShipTeamPresenter(this);
        presenter.getShipTeamList();
        adapter = new TeamManageAdapter(teamList);
        rvTeam.setLayoutManager(new LinearLayoutManager(this));
        rvTeam.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Stored before the switch because showEditDialog and showDelDialog take no index
                // and read it from this field.
                clickPosition = i;
                switch (view.getId()) {
                    case R.id.iv_edit_team:
                        // The default group is recognised by its name alone, and both rename and
                        // delete refuse it.
                        if (TextUtils.equals(teamList.get(i).getName(),"默认分组")){
                            Toast.makeText(TeamManageActivity.this, "默认分组不能修改", Toast.LENGTH_SHORT).show();
                        }else {
                            showEditDialog(false);
                        }
                        break;
                    case R.id.iv_del:
                        if (TextUtils.equals(teamList.get(i).getName(),"默认分组")){
                            Toast.makeText(TeamManageActivity.this, "默认分组不能删除", Toast.LENGTH_SHORT).show();
                        }else {
                            showDelDialog();
                        }
                        break;
                }
            }
        });
    }

    private void showDelDialog() {
        // The popup receives the group's name and ship count for display. On confirm, delTeam gets
        // 1 when the callback reports true and 2 otherwise.
        DelTeamPop delTeamPop = new DelTeamPop(this, teamList.get(clickPosition).getName(), teamList.get(clickPosition).getChildList().size(), new DelTeamPop.OnClickListener() {
            @Override
            public void onClick(boolean delShip) {
                presenter.delTeam(teamList.get(clickPosition).getId(), delShip ? 1 : 2);
            }
        });
        delTeamPop.setPopupGravity(Gravity.CENTER);
        delTeamPop.showPopupWindow();
    }

    @OnClick({R.id.back_title, R.id.btn_create_team})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.btn_create_team:
                // Creation is capped: with 12 or more groups already listed, a toast shows and no
                // popup opens.
                if (teamList.size() >= 12) {
                    Toast.makeText(this, "分组数量最多为12个", Toast.LENGTH_SHORT).show();
                    return;
                }
                showEditDialog(true);
                break;
        }
    }


    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getShipTeamListSuccess(List<ShipTeamListBean> list) {
        // An empty response clears the list on screen.
        teamList.clear();
        if (list != null) {
            teamList.addAll(list);
        }
        // The adapter is given the same list instance just refilled, and then told to redraw
        // everything.
        adapter.setNewData(teamList);
        adapter.notifyDataSetChanged();
    }

    private void showEditDialog(boolean create) {
        final boolean isCreate = create;
        // Creating fills the name field with an empty name; renaming fills it with the current
        // name of the row at clickPosition.
        EditTeamPop editTeamPop = new EditTeamPop(this, isCreate ? "" : teamList.get(clickPosition).getName(), new EditTeamPop.OnClickListener() {
            @Override
            public void onClick(String teamName) {
                // Names that are blank after trimming are rejected, but the untrimmed text is what
                // gets sent, so "  A " goes out exactly as typed.
                if (TextUtils.isEmpty(teamName.trim())) {
                    Toast.makeText(TeamManageActivity.this, "分组名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // One presenter call serves both cases: the id is the empty string for a new group
                // and the row's id for a rename.
                presenter.changeTeamName(teamName, isCreate ? "" : teamList.get(clickPosition).getId());
            }
        });
        // Touches outside the popup do not dismiss it, so it closes only through its own controls.
        editTeamPop.setOutSideTouchable(false);
        editTeamPop.showPopupWindow();
        editTeamPop.setPopupGravity(Gravity.CENTER);
    }


    @Override
    public void changeTeamNameSuccess() {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        // The list is fetched again so the new or renamed group appears as the server returns it.
        presenter.getShipTeamList();
    }

    @Override
    public void delTeamSuccess() {
        Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
        // Fetched again so the deleted group disappears.
        presenter.getShipTeamList();
    }
}
