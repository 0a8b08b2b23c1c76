/*
 * Shows the user's ship teams and lets them delete a ship from its team, move it to another team,
 * or pick one ship to return to the caller together with every team ship's location. The list is
 * fetched through ShipTeamPresenter on each resume and after a move. The presenter reports back
 * through the IShipTeamView callbacks, which refill the shared shipTeamList the adapter displays.
 * Deleting is two-step: the adapter callback stores the inner adapter and positions in fields, and
 * removeFormTeamSuccess later uses them to drop the row. On destroy, a page-usage record may be
 * sent through PageRecordPresenter.
 */
package com.hh.shipmap.ui.shipteam;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cretin.www.cretinautoupdatelibrary.utils.AppUtils;
import com.hh.shipmap.R;
import com.hh.shipmap.app.net.IPageRecordContract;
import com.hh.shipmap.app.net.PageRecordPresenter;
import com.hh.shipmap.base.BaseActivity;
import com.hh.shipmap.bean.PageRecordPostBean;
import com.hh.shipmap.bean.ShipLocationBean;
import com.hh.shipmap.bean.ShipTeamListBean;
import com.hh.shipmap.ui.shipteam.net.IShipTeamContract;
import com.hh.shipmap.ui.shipteam.net.ShipTeamPresenter;
import com.hh.shipmap.util.DialogUtils;
import com.hh.shipmap.util.OnDialogClickListener;
import com.hh.shipmap.util.PreferencesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ShipTeamsActivity extends BaseActivity implements IShipTeamContract.IShipTeamView, IPageRecordContract.IPageRecordView {


    @BindView(R.id.back_title)
    ImageView backTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_set_default)
    TextView tvSetDefault;
    @BindView(R.id.rv_ship_team)
    RecyclerView rvShipTeam;
    /**
     * 船队列表
     **/
    private List<ShipTeamListBean> shipTeamList = new ArrayList<>();
    /**
     * 适配器
     **/
    private ShipTeamAdapter adapter;
    /**
     * Together with the two index fields below, holds the most recent delete request between the
     * confirm dialog and the server's reply.
     */
    private ShipAdapter shipAdapter;
    private int clickPosition;//点击自控件位置
    private int mTeamPosition;//团队位置


    private IShipTeamContract.IShipTeamPresenter presenter;
    private IPageRecordContract.IPageRecordPresenter mPageRecordPresenter;
    /**
     * Start of the measured visit, set in onCreate and subtracted in useRecordReport.
     */
    private long openPageTime;
    private String mFunId = "";//功能唯一标识


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ship_team);
        ButterKnife.bind(this);
        // A fresh random id for each instance of this screen, later sent as the usage record's
        // uuid.
        mFunId = UUID.randomUUID().toString();
        openPageTime = System.currentTimeMillis();
        presenter = new ShipTeamPresenter(this);
        mPageRecordPresenter = new PageRecordPresenter(this);
        tvTitle.setText("我的船队");
        tvSetDefault.setText("分组管理");
        tvSetDefault.setVisibility(View.VISIBLE);
        //初始化适配器
        adapter = new ShipTeamAdapter(shipTeamList, new ShipTeamAdapter.OnClickListener() {
            @Override
            public void moveShip(String shipId, String groupId, ShipAdapter adapter1, int itemPosition) {
                // After a successful move the whole list is fetched again rather than patched,
                // since the ship leaves one team and joins another.
                MoveTeamPop moveTeamPop = new MoveTeamPop(ShipTeamsActivity.this, shipId, new MoveTeamPop.OnClickListener() {
                    @Override
                    public void moveSuccess() {
                        presenter.getShipTeamList();
                    }
                });
                moveTeamPop.setPopupGravity(Gravity.CENTER);
                moveTeamPop.showPopupWindow();
            }

            @Override
            public void delShip(String shipName, ShipAdapter adapter, int itemPosition, int teamPosition) {
                // Stored because the removal happens later in removeFormTeamSuccess, after the
                // dialog and the server call; the presenter itself only receives the ship name.
                shipAdapter = adapter;
                clickPosition = itemPosition;
                mTeamPosition = teamPosition;
                DialogUtils.createCommonDialog(ShipTeamsActivity.this, "确定删除当前船舶？", getResources().getString(R.string.user_info_finish), getResources().getString(R.string.tv_cancel), new OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.removeFormTeam(shipName);
                    }
                });
            }

            @Override
            public void selectShip(int teamPosition, int childPosition, String shipName) {
                // The tapped ship must have a position record; without one, a toast shows and the
                // screen stays open.
                if (shipTeamList.get(teamPosition).getChildList().get(childPosition).getShipPosition() == null) {
                    Toast.makeText(ShipTeamsActivity.this, "未查询到位置信息!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Every ship of every team is flattened in list order. For example, with team 0
                // holding 2 ships and team 1 holding 3, tapping the second ship of team 1 gives
                // position 3 if its name is unique.
                int position = 0;
                List<ShipLocationBean> selectShips = new ArrayList<>();
                for (int i = 0; i < shipTeamList.size(); i++) {
                    for (int j = 0; j < shipTeamList.get(i).getChildList().size(); j++) {
                        ShipLocationBean location = new ShipLocationBean();
                        if (shipTeamList.get(i).getChildList().get(j).getShipPosition() != null) {
                            location.setShipType(shipTeamList.get(i).getChildList().get(j).getShipPosition().getShipType());
                            location.setOnline(shipTeamList.get(i).getChildList().get(j).getShipPosition().getOnline());
                            location.setId(shipTeamList.get(i).getChildList().get(j).getShipPosition().getId());
                            location.setLongitude(shipTeamList.get(i).getChildList().get(j).getShipPosition().getLongitude());
                            location.setLatitude(shipTeamList.get(i).getChildList().get(j).getShipPosition().getLatitude());
                            location.setSpeed(shipTeamList.get(i).getChildList().get(j).getShipPosition().getSpeed());
                            location.setHeadDirection(shipTeamList.get(i).getChildList().get(j).getShipPosition().getHeadDirection());
                            location.setShipName(shipTeamList.get(i).getChildList().get(j).getShipPosition().getShipName());
                            location.setDirection(shipTeamList.get(i).getChildList().get(j).getShipPosition().getDirection());
                        } else {
                            location.setShipName(shipTeamList.get(i).getChildList().get(j).getShipName());
                            location.setLatitude(shipTeamList.get(i).getChildList().get(j).getLatitude());
                            location.setLongitude(shipTeamList.get(i).getChildList().get(j).getLongitude());
                        }
                        selectShips.add(location);
                        // A later ship with the same name overwrites position, so the last match
                        // wins.
                        if (TextUtils.equals(shipName, location.getShipName())) {
                            position = selectShips.size() - 1;
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("data", (Serializable) selectShips);
                intent.putExtra("position", position);
                // Hands the flattened list and the chosen index back to the caller under result
                // code 1001, then closes.
                setResult(1001, intent);
                finish();
            }
        });
        rvShipTeam.setLayoutManager(new LinearLayoutManager(this));
        rvShipTeam.setAdapter(adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again here also picks up group changes made in TeamManageActivity, which is
        // started from this screen without waiting for a result.
        presenter.getShipTeamList();
    }

    @OnClick({R.id.back_title, R.id.tv_set_default})
    public void onClickView(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back_title:
                finish();
                break;
            //分组管理
            case R.id.tv_set_default:
                Intent intent = new Intent(this, TeamManageActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(ShipTeamsActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeFormTeamSuccess() {
        // Depends on delShip having run first. It removes the child at clickPosition from the
        // inner adapter's data, then has the outer adapter rebind that team row so convert runs
        // for it again.
        shipAdapter.getData().remove(clickPosition);
        shipAdapter.notifyDataSetChanged();
        adapter.notifyItemChanged(mTeamPosition);
    }

    @Override
    public void getShipTeamListSuccess(List<ShipTeamListBean> list) {
        // An empty response clears the list on screen.
        shipTeamList.clear();
        if (list != null) {
            shipTeamList.addAll(list);
        }
        // The adapter is given the same list instance that was just refilled.
        adapter.setNewData(shipTeamList);
    }


    @Override
    protected void onDestroy() {
        // Reported before super.onDestroy, so the duration covers the whole time since onCreate.
        useRecordReport();
        super.onDestroy();
    }

    /**
     * 功能使用记录
     */
    private void useRecordReport(){
        // A record is sent only when the stored value equals 1; the default of 0 sends nothing.
        // For example, opening at 10000 ms and destroying at 25000 ms reports a duration of 15000.
        int visit_status = (int) PreferencesUtil.getInstance().getParam("key_visit_status",0);
        if (visit_status == 1){
            long duration = System.currentTimeMillis() - openPageTime;
            PageRecordPostBean requestBean = new PageRecordPostBean();
            requestBean.setUuid(mFunId);
            requestBean.setAppVersion(AppUtils.getVersionName(this));
            requestBean.setClassName(ShipTeamsActivity.this.getClass().getName());
            requestBean.setDuration(duration);
            requestBean.setUrl("");
            mPageRecordPresenter.pageRecordReport(requestBean);
        }
    }
}
