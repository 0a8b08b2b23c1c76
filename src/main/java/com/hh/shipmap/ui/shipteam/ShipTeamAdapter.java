/*
 * Shows each ship team as a collapsible row whose body is a nested list of that team's ships, and
 * builds that nested list again on every bind in convert. Tapping a row's header shows or hides
 * the nested list and swaps the two arrow icons; the first row is opened when it is bound. This
 * adapter does not act on taps inside the nested list. It forwards them through the
 * OnClickListener field to the hosting screen, along with the inner adapter and positions, so the
 * host can change the list itself.
 */
package com.hh.shipmap.ui.shipteam;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipTeamListBean;

import java.util.List;

public class ShipTeamAdapter extends BaseQuickAdapter<ShipTeamListBean, BaseViewHolder> {
    /**
     * May be null. Every forwarding call below checks it first, so without a listener, taps on
     * ships are ignored.
     */
    public OnClickListener listener;

    /**
     * Each callback carries enough context for the host to act later. The inner ShipAdapter and
     * child index let the host remove a ship row once the server confirms, and teamPosition
     * identifies which outer row to redraw.
     */
    public interface OnClickListener {
        void moveShip(String shipId, String groupId, ShipAdapter adapter, int itemPosition);

        void delShip(String shipName, ShipAdapter adapter, int itemPosition, int teamPosition);

        void selectShip(int teamPosition, int childPosition, String shipName);
    }

    public ShipTeamAdapter(List<ShipTeamListBean> data, OnClickListener listener) {
        super(R.layout.item_ship_team, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipTeamListBean item) {
        // The team name gets two leading spaces. The count is the child list size as text, so a
        // team with 3 ships shows "3".
        helper.setText(R.id.tv_team_name, "  ".concat(item.getName()))
                .setText(R.id.tv_ship_num, item.getChildList().size() + "");
        RecyclerView rv_ship = helper.getView(R.id.rv_ships);
        // A new inner adapter and layout manager are created on every bind, so the nested list
        // always shows the child list of the item being bound.
        ShipAdapter adapter = new ShipAdapter(item.getChildList());
        rv_ship.setLayoutManager(new LinearLayoutManager(mContext));
        rv_ship.setAdapter(adapter);
        ImageView iv_end = helper.getView(R.id.iv_end);
        ImageView iv_start = helper.getView(R.id.iv_start);
        // Only the row at layout position 0 is forced open here; other rows keep whatever
        // visibility their rv_ships view already has.
        if (helper.getLayoutPosition() == 0) {
            rv_ship.setVisibility(View.VISIBLE);
            iv_start.setImageResource(R.mipmap.ic_team_down);
            iv_end.setImageResource(R.mipmap.ic_up);
        }
        //折叠显示
        helper.getView(R.id.ll_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (rv_ship.getVisibility() == View.VISIBLE) {
                    rv_ship.setVisibility(View.GONE);
                    iv_start.setImageResource(R.mipmap.ic_team_right);
                    iv_end.setImageResource(R.mipmap.ic_down);
                } else {
                    rv_ship.setVisibility(View.VISIBLE);
                    iv_start.setImageResource(R.mipmap.ic_team_down);
                    iv_end.setImageResource(R.mipmap.ic_up);
                }
            }
        });
        //设置子控件点击
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int i) {
                switch (view.getId()) {
                    case R.id.iv_del_ship:
                        if (listener != null) {
                            // i indexes item.getChildList(), the list the inner adapter was built
                            // from. The team position is read when the click happens, not captured
                            // at bind time.
                            listener.delShip(item.getChildList().get(i).getShipName(), adapter, i, helper.getLayoutPosition());
                        }
                        break;
                    case R.id.iv_change_team:
                        if (listener != null) {
                            listener.moveShip(item.getChildList().get(i).getId(), item.getId(), adapter, i);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (listener != null) {
                    // The team index comes from getAdapterPosition, and the host uses it to index
                    // shipTeamList directly.
                    listener.selectShip(helper.getAdapterPosition(), position, item.getChildList().get(position).getShipName());
                }
            }
        });
    }
}
