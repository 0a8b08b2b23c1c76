/*
 * Fills each order row in a list: the title, state and time, a nested list of commodities, amounts
 * formatted by order type, a quantity line and a row of action buttons. Buttons are limited to the
 * names listed in the order_btns resource, and a button tap reports its name, an order key and the
 * row position to the OnBtnClickListener given to the constructor.
 */
package com.hh.shipmap.ui.personal.order;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AllOrderBean;
import com.hh.shipmap.util.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllOrderAdapter extends BaseQuickAdapter<AllOrderBean.DataListBean, BaseViewHolder> {
    private static final String TAG = "AllOrderAdapter";

    private OnBtnClickListener listener;

    public interface OnBtnClickListener {
        /**
         * Receives the button name, the key for that action (the description for "payLast",
         * otherwise the order id) and the row's current layout position.
         */
        void onClick(String btnName, String orderId, int position);
    }

    public AllOrderAdapter(List<AllOrderBean.DataListBean> list, OnBtnClickListener listener) {
        super(R.layout.item_order_normal, list);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllOrderBean.DataListBean item) {
        helper.setText(R.id.tv_title, item.getTitle() + "  ")
                .setText(R.id.tv_order_state, item.getRemark())
                .setText(R.id.tv_order_time, item.getAddTimeString());
        // A new commodity adapter is created on every bind, so a recycled row never shows the
        // previous order's items.
        final AllOrderCommodityAdapter orderCommodityAdapter = new AllOrderCommodityAdapter(item.getChildDetail(), item.getType());
        RecyclerView rvCommodity = helper.getView(R.id.rv_commodity);
        rvCommodity.setLayoutManager(new LinearLayoutManager(mContext));
        rvCommodity.setAdapter(orderCommodityAdapter);
        // Freezing the nested list stops it from scrolling or laying itself out again inside the
        // row.
        rvCommodity.setLayoutFrozen(true);
        // Type 6 shows the amount as whole points and hides the total fields; every other type
        // shows both the item total and the amount paid.
        if (item.getType() == 6) {
            //积分兑换
            helper.getView(R.id.tv_total).setVisibility(View.GONE);
            helper.getView(R.id.tv_total_prices).setVisibility(View.GONE);
            helper.setText(R.id.tv_pay, "  总计: ");
            if (item.getActualAmount() != null) {
                String actualAmount = item.getActualAmount();
                // Cuts everything from the first dot onward. For example, "120.50" becomes "120"
                // and is shown as "120 积分"; "80" has no dot and stays as it is.
                int spot = actualAmount.indexOf(".");
                if (spot >= 0) {
                    actualAmount = actualAmount.substring(0, spot);
                }
                helper.setText(R.id.tv_pay_prices, StringUtils.changTvSize(actualAmount + " 积分", "积"));
            } else {
                helper.setText(R.id.tv_pay_prices, "");
            }
        } else {
            //普通订单
            helper.getView(R.id.tv_total).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_total_prices).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay, "  实付款: ¥  ");
            // Double.parseDouble throws on non-numeric text. Empty or negative amounts clear the
            // view's text.
            if (!TextUtils.isEmpty(item.getItemAmount()) && Double.parseDouble(item.getItemAmount()) >= 0) {
                helper.setText(R.id.tv_total_prices, StringUtils.changTvSize(item.getItemAmount(), "."));
            } else {
                helper.setText(R.id.tv_total_prices, "");
            }
            if (!TextUtils.isEmpty(item.getActualAmount()) && Double.parseDouble(item.getActualAmount()) >= 0) {
                helper.setText(R.id.tv_pay_prices, StringUtils.changTvSize(item.getActualAmount(), "."));
            } else {
                helper.setText(R.id.tv_pay_prices, "");
            }
        }
        // The quantity line falls back to "共 0 件" when the quantity is empty or negative, and to
        // the unit "件" when none is given. For example, "3" with no unit gives "共 3 件".
        if (!TextUtils.isEmpty(item.getItemQuantity()) && Double.parseDouble(item.getItemQuantity()) >= 0) {
            helper.setText(R.id.tv_commodity_num, "共 " + item.getItemQuantity() + " " + (item.getQuantityUnit() != null ? item.getQuantityUnit() : "件"));
        } else {
            helper.setText(R.id.tv_commodity_num, "共 0 件");
        }
        // Registers the title as a child-click target, so taps on it go to the adapter's item
        // child click listener.
        helper.addOnClickListener(R.id.tv_title);
        RecyclerView rvBtn = helper.getView(R.id.rv_btn);
        // Keeps only the buttons whose names appear in order_btns, in their original order. The
        // button list is hidden when the order has no buttons or none of them pass this check.
        if (item.getBtns() != null && item.getBtns().size() > 0) {
            List<AllOrderBean.DataListBean.BtnsBean> btns = new ArrayList<>();
            List<String> btnList = Arrays.asList(mContext.getResources().getStringArray(R.array.order_btns));
            for (int i = 0; i < item.getBtns().size(); i++) {
                if (btnList.contains(item.getBtns().get(i).getName())) {
                    btns.add(item.getBtns().get(i));
                }
            }
            if (btns.size() > 0) {
                rvBtn.setVisibility(View.VISIBLE);
                Log.e(TAG, "convert: " + btns.get(0));
                final ButtonAdapter buttonAdapter = new ButtonAdapter(btns);
                // A span of 1 lays the buttons out in a single column.
                rvBtn.setLayoutManager(new GridLayoutManager(mContext, 1));
                rvBtn.setAdapter(buttonAdapter);
                buttonAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            // The position comes from getLayoutPosition at tap time, not at bind
                            // time, so it stays right after rows above it are added or removed.
                            listener.onClick(buttonAdapter.getData().get(position).getName(),
                                    TextUtils.equals(buttonAdapter.getData().get(position).getName(), "payLast") ? item.getDescription() : item.getId(), helper.getLayoutPosition());
                        }
                    }
                });
            } else {
                rvBtn.setVisibility(View.GONE);
            }
        } else {
            rvBtn.setVisibility(View.GONE);
        }
    }
}
