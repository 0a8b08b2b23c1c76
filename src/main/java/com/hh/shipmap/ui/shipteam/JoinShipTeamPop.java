/*
 * Popup that adds a ship to a group, either an existing one picked from the list or a new one
 * typed into the text field. show stores the ship name, opens the popup and asks the presenter for
 * the group list. getShipTeamListSuccess fills the rows, preselects the first one and leaves
 * create mode. Tapping a row or the create checkbox switches between the two modes, which share
 * teamId, teamName and isCreate. Confirm sends the chosen fields through joinShipTeam.
 * joinShipTeamSuccess then notifies the listener, clears the field and closes the popup.
 */
package com.hh.shipmap.ui.shipteam;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipTeamListBean;
import com.hh.shipmap.bean.ShipTeamSelectBean;
import com.hh.shipmap.ui.shipteam.net.IShipTeamContract;
import com.hh.shipmap.ui.shipteam.net.ShipTeamPresenter;
import com.hh.shipmap.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * 加入到指定的船队
 */
public class JoinShipTeamPop extends BasePopupWindow implements IShipTeamContract.IShipTeamView {
    /**
     * Backs the adapter. getShipTeamListSuccess refills it in place, and the click handlers set
     * the selection flags on its entries.
     */
    private List<ShipTeamSelectBean> teamList = new ArrayList<>();
    private boolean isCreate = false;
    private OnClickListener listener;
    private RecyclerView rvTeams;
    private String shipName;
    private String teamId;
    private ShipTeamSelectAdapter adapter;
    private ImageView ivCreate;
    private String teamName;
    private Context context;
    private EditText etTeamName;
    private IShipTeamContract.IShipTeamPresenter presenter;

    public JoinShipTeamPop(Context context, OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        rvTeams = (RecyclerView) findViewById(R.id.rv_team);
        presenter = new ShipTeamPresenter(this);
        etTeamName = (EditText) findViewById(R.id.et_new_team);
        adapter = new ShipTeamSelectAdapter(teamList);
        rvTeams.setAdapter(adapter);
        rvTeams.setLayoutManager(new LinearLayoutManager(context));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: only the tapped row keeps its flag, and choosing a row also
                // leaves create mode.
                for (int i = 0; i < teamList.size(); i++) {
                    teamList.get(i).setSelect(i == position);
                }

                teamId = teamList.get(position).getId();
                teamName = teamList.get(position).name;
                adapter.notifyDataSetChanged();
                isCreate = false;
                ivCreate.setImageResource(R.mipmap.ic_cb_unselect);
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The context is cast to Activity, so the popup must be built with an Activity
                // context.
                KeyboardUtils.closeKeyBord((Activity) context);
            }
        });

        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list never loaded and create mode is off, teamId and teamName are still
                // null when they are sent.
                if (isCreate) {
                    if (etTeamName.getText().toString().trim().length() == 0) {
                        Toast.makeText(context, "请输入分组名称", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The untrimmed text is sent as the group name; trimming is used only to catch
                    // blank input.
                    teamName = etTeamName.getText().toString();
                }

                Map<String, Object> params = new ArrayMap<>();
                // In create mode groupId is left out, so the request carries only shipName and
                // groupName.
                if (!isCreate) {
                    params.put("groupId", teamId);
                }
                params.put("shipName", shipName);
                params.put("groupName", teamName);
                presenter.joinShipTeam(params);
            }
        });

        ivCreate = (ImageView) findViewById(R.id.ic_create);
        ivCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < teamList.size(); i++) {
                    teamList.get(i).setSelect(false);
                }
                // Clears the row selection and teamId so that confirm no longer points at an
                // existing group. teamName keeps the last row's name until confirm overwrites it
                // with the typed text.
                teamId = "";
                adapter.notifyDataSetChanged();
                ivCreate.setImageResource(R.mipmap.ic_cb_selected);
                isCreate = true;
            }
        });
    }

    /**
     * The list is fetched on every show, so each opening reloads the groups and resets the
     * selection to the first one.
     */
    public void show(String shipName) {
        this.shipName = shipName;
        showPopupWindow();
        presenter.getShipTeamList();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_join_ship_team);
    }

    @Override
    public void getShipTeamListSuccess(List<ShipTeamListBean> dataList) {
        // An empty list leaves the previous rows, selection and mode untouched.
        if (dataList.size() > 0) {
            teamList.clear();
            for (int i = 0; i < dataList.size(); i++) {
                teamList.add(new ShipTeamSelectBean(i == 0, dataList.get(i).getId(), dataList.get(i).getName()));
            }
            adapter.setNewData(teamList);
            teamId = dataList.get(0).getId();
            teamName = dataList.get(0).getName();
            ivCreate.setImageResource(R.mipmap.ic_cb_normal);
            isCreate = false;
        }
    }

    @Override
    public void joinShipTeamSuccess() {
        Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show();
        listener.onJoinSuccess(shipName);
        etTeamName.setText("");
        dismiss();
        KeyboardUtils.closeKeyBord((Activity) context);
    }

    @Override
    public void onFailed(String message) {

    }

    public interface OnClickListener {
        void onJoinSuccess(String shipName);
    }

}
