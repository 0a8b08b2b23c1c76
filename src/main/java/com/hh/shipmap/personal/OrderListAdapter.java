/*
 * Binds order summaries to list rows, using one of four row layouts chosen by each item's numeric
 * type (1, 3, 5 or 7). The constructor links getType() to those layouts through the library's
 * multi-type delegate, so the view type that convert switches on is the item's own type code.
 * convert reads the item's top-level fields (payment and order status, id, amounts, creation time)
 * and the first entry of its order list, a Gson JsonObject with the type-specific details. Each
 * branch turns status codes into labels and writes these details into views that exist only in its
 * own layout.
 */
package com.hh.shipmap.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.NewOrderBean;

public class OrderListAdapter extends BaseQuickAdapter<NewOrderBean.DataListBean, BaseViewHolder> {


    public OrderListAdapter() {
        // Passing null means BaseQuickAdapter starts with its own empty list, so rows appear only
        // once data is handed to the adapter later.
        super(null);

        // The delegate must be set before registerItemType below, because getMultiTypeDelegate()
        // returns this instance.
        setMultiTypeDelegate(new MultiTypeDelegate<NewOrderBean.DataListBean>() {
            @Override
            protected int getItemType(NewOrderBean.DataListBean unpaidBean) {
                return unpaidBean.getType();
            }
        });

        // Each type code gets its own layout, and convert uses view ids from the matching layout,
        // so a code and its branch in convert must stay paired.
        getMultiTypeDelegate()
                .registerItemType(5, R.layout.item_order_tg)
                .registerItemType(1, R.layout.item_order)
                .registerItemType(7, R.layout.item_order_js)
                .registerItemType(3, R.layout.item_order_jy);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOrderBean.DataListBean item) {
        // Each item must carry at least one order entry, and that entry must be a JsonObject: an
        // empty list throws here, as does an entry of another JSON kind. Only the first entry is
        // ever shown.
        JsonObject order = (JsonObject) item.getOrderList().get(0);
        switch (helper.getItemViewType()) {
            case 1://寄存
                // Payment codes 1–8, 99 and 100 each get their own label. Any other code leaves
                // whatever text the view already has.
                switch (item.getPaymentStatus()) {
                    case 1:
                        helper.setText(R.id.tv_item_order_state, "待付款");
                        break;
                    case 2:
                        helper.setText(R.id.tv_item_order_state, "付款中");
                        break;
                    case 3:
                        helper.setText(R.id.tv_item_order_state, "支付成功");
                        break;
                    case 4:
                        helper.setText(R.id.tv_item_order_state, "支付失败");
                        break;
                    case 5:
                        helper.setText(R.id.tv_item_order_state, "待退款");
                        break;
                    case 6:
                        helper.setText(R.id.tv_item_order_state, "退款中");
                        break;
                    case 7:
                        helper.setText(R.id.tv_item_order_state, "拒绝退款");
                        break;
                    case 8:
                        helper.setText(R.id.tv_item_order_state, "已退款");
                        break;
                    case 99:
                        helper.setText(R.id.tv_item_order_state, "无需支付");
                        break;
                    case 100:
                        helper.setText(R.id.tv_item_order_state, "未开始");
                        break;
                }
                // A missing "status" key counts the same as a status other than 2. Only the exact
                // value 2 takes the first branch, so the pickup-time row's visibility depends on
                // that one value.
                if (order.has("status") && order.get("status").getAsInt() == 2) {
                    helper.setGone(R.id.tv_item_order_taketime, true);
                } else {
                    helper.setGone(R.id.tv_item_order_taketime, false);
                }
                helper.setText(R.id.tv_item_order_date, item.getAddTimeString())
                        .setText(R.id.tv_item_order_no, "订单号：" + item.getId())
                        .setText(R.id.tv_item_order_money, "寄存费：￥" + item.getActualAmount())
                        .setText(R.id.tv_item_order_creat_time, "创建时间：" + item.getAddTimeString())
                        .setText(R.id.tv_item_order_total, "合计：￥" + item.getActualAmount());
                // A null amount shows as "--" instead of being joined into the string as "null".
                if(item.getAmount() != null){
                    helper.setText(R.id.tv_item_order_num, "合计" + item.getAmount() + "件");
                } else {
                    helper.setText(R.id.tv_item_order_num, "合计--件");
                }

                // size() counts the object's members, so an empty object falls back to the "--"
                // placeholders. A non-empty object must then contain both "collectingName" and
                // "takepieceTime", because get() on a missing key returns null.
                if(order.size() > 0){
                    helper.setText(R.id.tv_item_order_place, "存放地点：" + order.get("collectingName").getAsString());
                    // isJsonNull only catches an explicit JSON null. A present string value is
                    // printed as it is.
                    if (!order.get("takepieceTime").isJsonNull()) {
                        helper.setText(R.id.tv_item_order_taketime, "取件时间：" + order.get("takepieceTime").getAsString());
                    } else {
                        helper.setText(R.id.tv_item_order_taketime, "取件时间：--");
                    }
                } else {
                    helper.setText(R.id.tv_item_order_place, "存放地点：--");
                    helper.setText(R.id.tv_item_order_taketime, "取件时间：--");
                }
                break;
            case 3://加油
                // Same code-to-label table as type 1, but written into this layout's own state
                // view.
                switch (item.getPaymentStatus()) {
                    case 1:
                        helper.setText(R.id.tv_item_order_jy_state, "待付款");
                        break;
                    case 2:
                        helper.setText(R.id.tv_item_order_jy_state, "付款中");
                        break;
                    case 3:
                        helper.setText(R.id.tv_item_order_jy_state, "支付成功");
                        break;
                    case 4:
                        helper.setText(R.id.tv_item_order_jy_state, "支付失败");
                        break;
                    case 5:
                        helper.setText(R.id.tv_item_order_jy_state, "待退款");
                        break;
                    case 6:
                        helper.setText(R.id.tv_item_order_jy_state, "退款中");
                        break;
                    case 7:
                        helper.setText(R.id.tv_item_order_jy_state, "拒绝退款");
                        break;
                    case 8:
                        helper.setText(R.id.tv_item_order_jy_state, "已退款");
                        break;
                    case 99:
                        helper.setText(R.id.tv_item_order_jy_state, "无需支付");
                        break;
                    case 100:
                        helper.setText(R.id.tv_item_order_jy_state, "未开始");
                        break;
                }
                // setVisible(false) hides the count view but keeps its space, so the other views
                // in the row stay where they are.
                helper.setVisible(R.id.tv_item_order_jy_num, false);
                // Every field read here except "price" must be present and not JSON null, because
                // getAsBigDecimal and getAsString fail on a missing or null value.
                helper.setText(R.id.tv_item_order_jy_money, "加油量：" + order.get("capacity").getAsBigDecimal() + "L");
                // The total comes from the order entry's price, not from the item's actual amount
                // as in type 1.
                if (!order.get("price").isJsonNull()) {
                    helper.setText(R.id.tv_item_order_jy_total, "合计：￥" + order.get("price").getAsBigDecimal());
                } else {
                    helper.setText(R.id.tv_item_order_jy_total, "合计：￥ --");
                }
                helper.setText(R.id.tv_item_order_jy_shipname, order.get("shipName").getAsString())
                        .setText(R.id.tv_item_order_creat_jy_time, "创建时间：" + item.getAddTimeString())
                        .setText(R.id.tv_item_order_jy_time, "加油时间：" + order.get("refuelingTime").getAsString())
                        .setText(R.id.tv_item_order_jy_place, "加油地点：" + order.get("refuelingPoint").getAsString());
                break;
            case 5:
                // This table has no entry for 100, so that code leaves the state text unchanged in
                // this layout.
                switch (item.getPaymentStatus()) {
                    case 1:
                        helper.setText(R.id.tv_item_order_state_tg, "待付款");
                        break;
                    case 2:
                        helper.setText(R.id.tv_item_order_state_tg, "付款中");
                        break;
                    case 3:
                        helper.setText(R.id.tv_item_order_state_tg, "支付成功");
                        break;
                    case 4:
                        helper.setText(R.id.tv_item_order_state_tg, "支付失败");
                        break;
                    case 5:
                        helper.setText(R.id.tv_item_order_state_tg, "待退款");
                        break;
                    case 6:
                        helper.setText(R.id.tv_item_order_state_tg, "退款中");
                        break;
                    case 7:
                        helper.setText(R.id.tv_item_order_state_tg, "拒绝退款");
                        break;
                    case 8:
                        helper.setText(R.id.tv_item_order_state_tg, "已退款");
                        break;
                    case 99:
                        helper.setText(R.id.tv_item_order_state_tg, "无需支付");
                        break;
                }
                // "shipName", "userName" and "mobile" must all be non-null strings. Only "price"
                // below has a placeholder for a missing value.
                helper.setText(R.id.tv_item_order_ship_name, order.get("shipName").getAsString())
                        .setText(R.id.tv_item_order_name, "联系人: " + order.get("userName").getAsString())
                        .setText(R.id.tv_item_order_creat_time, "创建时间：" + item.getAddTimeString())
                        .setText(R.id.tv_item_order_mobile, "联系电话: " + order.get("mobile").getAsString());
                if (!order.get("price").isJsonNull()) {
                    helper.setText(R.id.tv_item_order_total, "合计：￥" + order.get("price").getAsBigDecimal());
                } else {
                    helper.setText(R.id.tv_item_order_total, "合计：￥ --");
                }
                // Only a loads value of 1 gives the first label. Every other integer, 0 or 2 for
                // example, gives the second.
                if (order.get("loads").getAsInt() == 1) {
                    helper.setText(R.id.tv_item_order_is_empty, "空重载: 空载");
                } else {
                    helper.setText(R.id.tv_item_order_is_empty, "空重载: 重载");
                }
                break;
            /**
             * 加水
             */
            case 7:
                // The order status is checked before the payment status. For example, orderStatus
                // 1, paymentStatus 3 and deliveryStatus 2 set the main label to "已支付" and show the
                // secondary label with "加水中". orderStatus 2 shows "已完成" whatever the payment code
                // is.
                switch (item.getOrderStatus()) {
                    case 1:
                        switch (item.getPaymentStatus()) {
                            case 1:
                                helper.setText(R.id.tv_item_order_js_state, "待付款");
                                // The secondary label is shown only for payment code 3 here and
                                // for order status 3 below. Every other listed case hides it with
                                // setVisible(false), which keeps its space in the row.
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;
                            case 2:
                                helper.setText(R.id.tv_item_order_js_state, "付款中");
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;
                            case 3:
                                helper.setText(R.id.tv_item_order_js_state, "已支付");
                                helper.setVisible(R.id.tv_item_js_state, true);
                                // Delivery codes other than 1, 2 and 5 leave the secondary label
                                // visible but do not change its text.
                                switch (item.getDeliveryStatus()) {
                                    case 1:
                                        helper.setText(R.id.tv_item_js_state, "待加水");
                                        break;
                                    case 2:
                                        helper.setText(R.id.tv_item_js_state, "加水中");
                                        break;
                                    case 5:
                                        helper.setText(R.id.tv_item_js_state, "退款中");
                                        break;
                                }
                                break;
                            case 4:
                                helper.setText(R.id.tv_item_order_js_state, "已退款");
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;
                            case 5:
                                helper.setText(R.id.tv_item_order_js_state, "待退款");
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;
                            case 7:
                                helper.setText(R.id.tv_item_order_js_state, "拒绝退款");
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;
                            case 8:
                                helper.setText(R.id.tv_item_order_js_state, "支付失败");
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;
                            case 99:
                                helper.setText(R.id.tv_item_order_js_state, "无需支付");
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;

                        }
                        break;
                    case 2:
                        helper.setText(R.id.tv_item_order_js_state, "已完成");
                        helper.setVisible(R.id.tv_item_js_state, false);
                        break;
                    case 3:
                        helper.setText(R.id.tv_item_order_js_state, "已关闭");
                        helper.setVisible(R.id.tv_item_js_state, true);
                        // When there is no description, the label is made visible but its text is
                        // not updated.
                        if (item.getOrderStatusDescription() != null) {
                            helper.setText(R.id.tv_item_js_state, item.getOrderStatusDescription());
                        }
                        break;
                }
                // The water amount is the order entry's estimate, while the total is the item's
                // actual amount. The two are read separately and not checked against each other.
                helper.setText(R.id.tv_item_order_js_gd, order.get("pipeName").getAsString())
                        .setText(R.id.tv_item_order_js_id, "订单号：" + item.getId())
                        .setText(R.id.tv_item_order_creat_js_time, "创建时间：" + item.getAddTimeString())
                        .setText(R.id.tv_item_order_js_num, "加水量：" + order.get("estimateAmount").getAsBigDecimal())
                        .setText(R.id.tv_item_order_js_total, "合计：￥" + item.getActualAmount())
                        .setText(R.id.tv_item_order_js_place, "服务站点：" + order.get("siteName").getAsString());
                break;
        }
    }
}
