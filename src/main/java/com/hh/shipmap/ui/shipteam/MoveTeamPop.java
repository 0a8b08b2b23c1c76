/*
 * Popup for moving a ship, identified by id, into another group. It reuses the join-group layout
 * with the create row hidden and a new title. The constructor asks the presenter for the group
 * list at once, and getShipTeamListSuccess fills the rows and preselects the first group. Tapping
 * a row moves the single selection and teamId. Confirm sends mShipId and teamId to moveTeam, and
 * moveTeamSuccess notifies the listener and closes.
 */
package com.hh.shipmap.ui.shipteam;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipTeamListBean;
import com.hh.shipmap.bean.ShipTeamSelectBean;
import com.hh.shipmap.ui.shipteam.net.IShipTeamContract;
import com.hh.shipmap.ui.shipteam.net.ShipTeamPresenter;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 移动到船队
 */
public class MoveTeamPop extends BasePopupWindow implements IShipTeamContract.IShipTeamView {
    private IShipTeamContract.IShipTeamPresenter presenter;
    private OnClickListener listener;
    private String mShipId;
    private RecyclerView rvTeams;
    private List<ShipTeamSelectBean> teamList = new ArrayList<>();
    private ShipTeamSelectAdapter adapter;
    private TextView tvTitle;
    private String teamId;


    public MoveTeamPop(Context context, String shipId, OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.mShipId = shipId;
        presenter = new ShipTeamPresenter(this);
        // The list is requested only here, not on each showing, so reopening the same instance
        // keeps the earlier rows and selection.
        presenter.getShipTeamList();
        rvTeams = (RecyclerView) findViewById(R.id.rv_team);
        adapter = new ShipTeamSelectAdapter(teamList);
        rvTeams.setAdapter(adapter);
        rvTeams.setLayoutManager(new LinearLayoutManager(context));
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("移动船队");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: tapping position 2 of 3 rows leaves only row 2 selected and sets teamId
                // to that row's id.
                for (int i = 0; i < teamList.size(); i++) {
                    teamList.get(i).setSelect(i == position);
                }
                teamId = teamList.get(position).getId();
                adapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does not dismiss; the popup closes only in moveTeamSuccess.
                presenter.moveTeam(mShipId, teamId);
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Hides the new-group row of the shared layout, since a move must target an existing
        // group.
        findViewById(R.id.ll_create).setVisibility(View.GONE);
    }

    @Override
    public void onFailed(String message) {

    }

    @Override
    public void getShipTeamListSuccess(List<ShipTeamListBean> dataList) {
        // An empty list leaves teamId null, and confirm would then send a null group id.
        if (dataList.size() > 0) {
            teamList.clear();
            for (int i = 0; i < dataList.size(); i++) {
                teamList.add(new ShipTeamSelectBean(i == 0, dataList.get(i).getId(), dataList.get(i).getName()));
            }
            adapter.setNewData(teamList);
            teamId = dataList.get(0).getId();
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_join_ship_team);
    }

    /**
     * 移动船队成功回调
     */
    @Override
    public void moveTeamSuccess() {
        if (listener != null) {
            listener.moveSuccess();
        }

        dismiss();
    }

    public interface OnClickListener {
        void moveSuccess();
    }
}
