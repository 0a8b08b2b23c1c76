/*
 * Binds a list of order summaries to rows of a multi-type list, picking a layout from each order's
 * type code and then filling that layout's views in a matching switch branch. The constructor
 * links type codes to layouts through the list library's multi-type delegate, and the same code
 * comes back in convert as the holder's view type. Each branch reads the order's own fields and
 * the first entry of its order list as a JSON object. Payment, order and delivery status codes
 * become label text and decide whether the pay button shows. The private status helper holds the
 * payment-status mapping that the fuel branch uses.
 */
package com.hh.shipmap.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.google.gson.JsonObject;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.NewOrderBean;

/**
 * Rows are NewOrderBean.DataListBean items, and BaseViewHolder supplies chained setters and a
 * cache of child views. Because the views are recycled, each branch has to set every view it
 * depends on, or a row can show values left by the order bound there before.
 */
public class OrderListAdapter extends BaseQuickAdapter<NewOrderBean.DataListBean, BaseViewHolder> {

    public OrderListAdapter() {
        // No initial data list is passed here, so the rows are supplied to the adapter later.
        super(null);

        // The delegate must be installed before registerItemType below, because
        // getMultiTypeDelegate returns the delegate set here.
        setMultiTypeDelegate(new MultiTypeDelegate<NewOrderBean.DataListBean>() {
            @Override
            protected int getItemType(NewOrderBean.DataListBean item) {
                // The order's type code is used directly as the view type, so it must match one of
                // the codes registered below and one of the cases in convert.
                return item.getType();
            }
        });

        // Types 1, 2 and 4 all inflate the same layout, and each other code gets its own layout.
        // The convert switch only has a case for 1 of these three codes, so rows of type 2 or 4
        // get the layout but no binding from convert.
        getMultiTypeDelegate()
                .registerItemType(5, R.layout.item_order_tg)
                .registerItemType(1, R.layout.item_order)
                .registerItemType(7, R.layout.item_order_js)
                .registerItemType(8, R.layout.item_order_tc)
                .registerItemType(2, R.layout.item_order)
                .registerItemType(4, R.layout.item_order)
                .registerItemType(6, R.layout.item_order_integral)
                .registerItemType(3, R.layout.item_order_jy)
                //美食外卖
                .registerItemType(10, R.layout.item_restaurant);

    }

    /**
     * Only the first entry of the order list feeds each row. Types 7, 8 and 3 read its fields
     * without checking it first, so those rows expect a non-empty list whose first element is a
     * JsonObject. Types 1, 5 and 10 check for it, and type 6 never reads it.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewOrderBean.DataListBean item) {
        // The variable stays null when the order list is null or empty. Later branches test it for
        // null before use.
        JsonObject object = null;
        if (item.getOrderList() != null && item.getOrderList().size() > 0) {
            // The cast expects the list's first element to be a Gson JsonObject, and an element of
            // any other type throws ClassCastException here, before any view is set.
            object = (JsonObject) item.getOrderList().get(0);
        }
        // The holder's view type is the value getItemType returned for this item, so it equals
        // item.getType().
        switch (helper.getItemViewType()) {
            case 1:
                // Payment status 100 and 1 produce the same label. Any code not listed writes
                // nothing, so the state view keeps whatever text it held before.
                switch (item.getPaymentStatus()) {
                    case 100:
                        helper.setText(R.id.tv_item_order_state, "待付款");
                        break;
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
                }
                // Visibility of the take-time view depends on whether the first entry's status
                // field equals 2. The else branch also runs when there is no entry or no status
                // field, so a recycled row never keeps the previous row's setting.
                if (object != null && object.has("status") && object.get("status").getAsInt() == 2) {
                    helper.setGone(R.id.tv_item_order_taketime, true);
                } else {
                    helper.setGone(R.id.tv_item_order_taketime, false);
                }


                // The actual amount fills both the money line and the total line, and the add-time
                // string fills both the date and the creation-time line.
                helper.setText(R.id.tv_item_order_date, item.getAddTimeString())
                        .setText(R.id.tv_item_order_no, "订单号：" + item.getId())
                        .setText(R.id.tv_item_order_money, "寄存费：￥" + item.getActualAmount())
                        .setText(R.id.tv_item_order_creat_time, "创建时间：" + item.getAddTimeString())
                        .setText(R.id.tv_item_order_total, "合计：￥" + item.getActualAmount());
                // When the item count is null, a dash placeholder replaces the number, so the text
                // never shows "null".
                if (item.getAmount() != null) {
                    helper.setText(R.id.tv_item_order_num, "合计" + item.getAmount() + "件");
                } else {
                    helper.setText(R.id.tv_item_order_num, "合计--件");
                }
                // JsonObject.size counts members, so an entry that parsed as an empty object {}
                // also takes the placeholder branch.
                if (object != null && object.size() > 0) {
                    helper.setText(R.id.tv_item_order_place, "存放地点：" + object.get("collectingName").getAsString());
                    // isJsonNull is true only for an explicit JSON null value, and in that case
                    // the take-time line gets the dash placeholder.
                    if (!object.get("takepieceTime").isJsonNull()) {
                        helper.setText(R.id.tv_item_order_taketime, "取件时间：" + object.get("takepieceTime").getAsString());

                    } else {
                        helper.setText(R.id.tv_item_order_taketime, "取件时间：--");
                    }
                } else {
                    helper.setText(R.id.tv_item_order_place, "存放地点：--");
                    helper.setText(R.id.tv_item_order_taketime, "取件时间：--");
                }
                // The pay button shows only for payment status exactly 1. Status 100 gets the same
                // label in the switch above, but it keeps the button hidden.
                helper.getView(R.id.tv_to_pay).setVisibility(item.getPaymentStatus() == 1 ? View.VISIBLE : View.GONE);
                // The click listener is registered whether or not the button is visible. Taps are
                // handed to the adapter's item-child click listener, which sits outside this
                // adapter.
                helper.addOnClickListener(R.id.tv_to_pay);
                break;
            case 7://加水
                // Order status picks the top-level label. Only order status 1 goes on to look at
                // payment status, and only payment status 3 then looks at delivery status. For
                // example, order 1, payment 3 and delivery 2 shows the paid label plus the
                // water-adding sub-label.
                switch (item.getOrderStatus()) {
                    case 1:
                        switch (item.getPaymentStatus()) {
                            case 1:
                                helper.setText(R.id.tv_item_order_js_state, "待付款");
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;
                            case 2:
                                helper.setText(R.id.tv_item_order_js_state, "付款中");
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;
                            case 3:

                                helper.setText(R.id.tv_item_order_js_state, "已支付");
                                helper.setVisible(R.id.tv_item_js_state, true);
                                // The secondary label is made visible before this switch, so a
                                // delivery status other than 5, 2 or 1 leaves it visible with
                                // whatever text it held before.
                                switch (item.getDeliveryStatus()) {
                                    case 5:
                                        helper.setText(R.id.tv_item_js_state, "退款中");
                                        break;
                                    case 2:
                                        helper.setText(R.id.tv_item_js_state, "加水中");
                                        break;
                                    case 1:
                                        helper.setText(R.id.tv_item_js_state, "待加水");
                                        break;

                                }
                                break;
                            case 4:
                                helper.setText(R.id.tv_item_order_js_state, "支付失败");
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
                                helper.setText(R.id.tv_item_order_js_state, "已退款");
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;
                            case 99:
                                helper.setText(R.id.tv_item_order_js_state, "无需支付");
                                helper.setVisible(R.id.tv_item_js_state, false);
                                break;
                        }


                        // The pay button is handled only in the order-status-1 branch. Statuses 2
                        // and 3 hide it explicitly, and any other order status leaves the button
                        // as it was.
                        helper.getView(R.id.tv_to_pay).setVisibility(item.getPaymentStatus() == 1 ? View.VISIBLE : View.GONE);
                        helper.addOnClickListener(R.id.tv_to_pay);
                        break;
                    case 2:
                        helper.setText(R.id.tv_item_order_js_state, "已完成");
                        helper.setVisible(R.id.tv_item_js_state, false);
                        helper.getView(R.id.tv_to_pay).setVisibility(View.GONE);
                        break;
                    case 3:
                        helper.setText(R.id.tv_item_order_js_state, "已关闭");
                        helper.getView(R.id.tv_to_pay).setVisibility(View.GONE);
                        helper.setVisible(R.id.tv_item_js_state, true);
                        // The closed branch shows the secondary label but only replaces its text
                        // when a description is present.
                        if (item.getOrderStatusDescription() != null) {
                            helper.setText(R.id.tv_item_js_state, item.getOrderStatusDescription());
                        }
                        break;
                }
                // These lines run for every order status. They read the pipe, estimate and site
                // fields from the first entry.
                helper.setText(R.id.tv_item_order_js_gd, object.get("pipeName").getAsString());
                helper.setText(R.id.tv_item_order_js_id, "订单号：" + item.getId())
                        .setText(R.id.tv_item_order_creat_js_time, "创建时间：" + item.getAddTimeString())
                        .setText(R.id.tv_item_order_js_num, "加水量：" + object.get("estimateAmount").getAsBigDecimal())
                        .setText(R.id.tv_item_order_js_total, "合计：￥" + item.getActualAmount())
                        .setText(R.id.tv_item_order_js_place, "服务站点：" + object.get("siteName").getAsString());
                break;
            case 6://积分商城
                // Points-mall rows use only the order's own fields. Order status 1, 2 or 3 sets
                // the label, and any other value leaves it as it was.
                switch (item.getOrderStatus()) {
                    case 1:
                        helper.setText(R.id.tv_item_order_state, "待提取");
                        break;
                    case 2:
                        helper.setText(R.id.tv_item_order_state, "已完成");
                        break;
                    case 3:
                        helper.setText(R.id.tv_item_order_state, "已关闭");
                        break;

                }
                helper.getView(R.id.tv_to_pay).setVisibility(item.getPaymentStatus() == 1 ? View.VISIBLE : View.GONE);
                helper.addOnClickListener(R.id.tv_to_pay);
                helper.setText(R.id.tv_item_order_date, item.getAddTimeString())
                        .setText(R.id.tv_item_order_no, "订单号：" + item.getId())
                        .setText(R.id.tv_item_order_creat_time, "下单时间：" + item.getAddTimeString())
                        .setText(R.id.tv_item_order_total, "合计：￥" + item.getActualAmount());
                // The item quantity and the pickup-address name each fall back to a dash
                // placeholder when null.
                if (item.getItemQuantity() != null) {
                    helper.setText(R.id.tv_item_order_num, "商品件数: " + item.getItemQuantity() + "件");
                } else {
                    helper.setText(R.id.tv_item_order_num, "商品件数: --件");
                }
                if (item.getBusinessUserName() != null) {
                    helper.setText(R.id.tv_item_order_place, "取货地址: " + item.getBusinessUserName());
                } else {
                    helper.setText(R.id.tv_item_order_place, "取货地址: --");
                }
                break;
            case 8:

                // The structure matches the water branch, except that the third-level sub-label
                // comes from the first entry's status field rather than from the order's delivery
                // status. For example, order 1, payment 3 and entry status 2 shows the paid label
                // with the docked sub-label.
                switch (item.getOrderStatus()) {
                    case 1:
                        switch (item.getPaymentStatus()) {
                            case 1:
                                helper.setText(R.id.tv_item_order_tc_orderstate, "待付款");
                                helper.setVisible(R.id.tv_item_order_tc_state, false);
                                break;
                            case 2:
                                helper.setText(R.id.tv_item_order_tc_orderstate, "付款中");
                                helper.setVisible(R.id.tv_item_order_tc_state, false);
                                break;
                            case 3:
                                helper.setText(R.id.tv_item_order_tc_orderstate, "已支付");
                                helper.setVisible(R.id.tv_item_order_tc_state, true);
                                // A status code other than 5, 2 or 1 leaves the already visible
                                // sub-label with its earlier text.
                                switch (object.get("status").getAsInt()) {
                                    case 5:
                                        helper.setText(R.id.tv_item_order_tc_state, "已驶离");
                                        break;
                                    case 2:
                                        helper.setText(R.id.tv_item_order_tc_state, "停船中");
                                        break;
                                    case 1:
                                        helper.setText(R.id.tv_item_order_tc_state, "待停船");
                                        break;

                                }

                                break;
                            case 4:
                                helper.setText(R.id.tv_item_order_tc_orderstate, "支付失败");
                                helper.setVisible(R.id.tv_item_order_tc_state, false);
                                break;
                            case 5:
                                helper.setText(R.id.tv_item_order_tc_orderstate, "待退款");
                                helper.setVisible(R.id.tv_item_order_tc_state, false);
                                break;
                            case 6:
                                helper.setText(R.id.tv_item_order_tc_orderstate, "退款中");
                                helper.setVisible(R.id.tv_item_order_tc_state, false);
                                break;
                            case 7:
                                helper.setText(R.id.tv_item_order_tc_orderstate, "拒绝退款");
                                helper.setVisible(R.id.tv_item_order_tc_state, false);
                                break;
                            case 8:
                                helper.setText(R.id.tv_item_order_tc_orderstate, "已退款");
                                helper.setVisible(R.id.tv_item_order_tc_state, false);

                                break;
                            case 99:
                                helper.setText(R.id.tv_item_order_tc_orderstate, "无需支付");
                                helper.setVisible(R.id.tv_item_order_tc_state, false);
                                break;

                        }


                        // As in the water branch, only order status 1 ties the pay button to
                        // payment status 1.
                        helper.getView(R.id.tv_to_pay).setVisibility(item.getPaymentStatus() == 1 ? View.VISIBLE : View.GONE);
                        helper.addOnClickListener(R.id.tv_to_pay);
                        break;
                    case 2:
                        helper.setText(R.id.tv_item_order_tc_orderstate, "已完成");
                        helper.setVisible(R.id.tv_item_order_tc_state, false);
                        helper.getView(R.id.tv_to_pay).setVisibility(View.GONE);
                        break;
                    case 3:
                        helper.setText(R.id.tv_item_order_tc_orderstate, "已关闭");
                        helper.setVisible(R.id.tv_item_order_tc_state, true);
                        helper.getView(R.id.tv_to_pay).setVisibility(View.GONE);
                        if (item.getOrderStatusDescription() != null) {
                            helper.setText(R.id.tv_item_order_tc_state, item.getOrderStatusDescription());
                        }
                        break;
                }
                // The booking time joins the entry's start and end strings with the range
                // connector, for example "08:00" and "10:00" give "08:00至10:00".
                helper.setText(R.id.tv_item_order_aera_name, item.getTitle()).
                        setText(R.id.tv_item_order_num_tc, "订单号：" + item.getId())
                        .setText(R.id.tv_item_order_creat_time, "下单时间: " + item.getAddTimeString())
                        .setText(R.id.tv_item_order_subscribe_time, "预约时间: " + object.get("startTime").getAsString() + "至" + object.get("endTime").getAsString())
                        .setText(R.id.tv_item_order_tc_duration, "停船时长: " + object.get("duration"))
                        .setText(R.id.tv_item_order_total, "合计: " + item.getActualAmount());

                break;
            case 3: //加油
                // The payment-status labels are the same mapping as in the type 1 branch, taken
                // from the shared helper.
                setOrderStatus(item.getPaymentStatus(), helper);
                helper.getView(R.id.tv_to_pay).setVisibility(item.getPaymentStatus() == 1 ? View.VISIBLE : View.GONE);
                helper.addOnClickListener(R.id.tv_to_pay);
                // The quantity view is hidden in this layout, and the fuel capacity is shown on
                // the money line instead.
                helper.setVisible(R.id.tv_item_order_jy_num, false);
                // Capacity prints through BigDecimal with a litre suffix, so a value of 20.5 shows
                // as "加油量：20.5L".
                helper.setText(R.id.tv_item_order_jy_money, "加油量：" + object.get("capacity").getAsBigDecimal() + "L");
                // An explicit JSON null price shows a dash placeholder instead of an amount.
                if (!object.get("price").isJsonNull()) {
                    helper.setText(R.id.tv_item_order_jy_total, "合计：￥" + object.get("price").getAsBigDecimal());

                } else {
                    helper.setText(R.id.tv_item_order_jy_total, "合计：￥ --");
                }

                helper.setText(R.id.tv_item_order_jy_shipname, object.get("shipName").getAsString())
                        .setText(R.id.tv_item_order_creat_jy_time, "创建时间：" + item.getAddTimeString())
                        .setText(R.id.tv_item_order_jy_time, "加油时间：" + object.get("refuelingTime").getAsString())
                        .setText(R.id.tv_item_order_jy_place, "加油地点：" + object.get("refuelingPoint").getAsString());


                break;
            case 5:
                helper.getView(R.id.tv_to_pay).setVisibility(item.getPaymentStatus() == 1 ? View.VISIBLE : View.GONE);
                helper.addOnClickListener(R.id.tv_to_pay);
                helper.setText(R.id.tv_item_order_creat_time, "创建时间：" + item.getAddTimeString());
                // With no first entry, the ship, contact name and phone lines get dash
                // placeholders rather than keeping old text.
                if (object != null) {
                    helper.setText(R.id.tv_item_order_ship_name, object.get("shipName").getAsString())
                            .setText(R.id.tv_item_order_name, "联系人: " + object.get("userName").getAsString())
                            .setText(R.id.tv_item_order_mobile, "联系电话: " + object.get("mobile").getAsString());
                } else {
                    helper.setText(R.id.tv_item_order_ship_name, "--")
                            .setText(R.id.tv_item_order_name, "联系人: --")
                            .setText(R.id.tv_item_order_mobile, "联系电话: --");
                }
                // The null test comes first, so get("price") is reached only when an entry exists.
                if (object != null && !object.get("price").isJsonNull()) {
                    helper.setText(R.id.tv_item_order_total, "合计：￥" + object.get("price").getAsBigDecimal());

                } else {
                    helper.setText(R.id.tv_item_order_total, "合计：￥ --");
                }

                // A loads value of 1 selects the empty-load label. A missing entry also falls to
                // the else branch and shows the loaded label.
                if (object != null && object.get("loads").getAsInt() == 1) {
                    helper.setText(R.id.tv_item_order_is_empty, "空重载: " + "空载");
                } else {
                    helper.setText(R.id.tv_item_order_is_empty, "空重载: " + "重载");
                }
                break;
            case 10: //美食外卖
                helper.setText(R.id.tv_restaurant_name, item.getTitle());
                TextView tvOrderState = (TextView) helper.getView(R.id.tv_order_state);

                // Delivery status 3 takes priority: it shows the completed label in dark text and
                // hides the pay button, whatever the payment status is.
                if (item.getDeliveryStatus() == 3) {
                    tvOrderState.setText("已完成");
                    tvOrderState.setTextColor(mContext.getResources().getColor(R.color.color_333333));

                    helper.getView(R.id.tv_to_pay).setVisibility(View.GONE);
                } else {
                    // Payment status 1 shows the pending label and the pay button, and status 3
                    // shows the awaiting-meal label. Any other status only hides the button, so
                    // the state text keeps its earlier value.
                    if (item.getPaymentStatus() == 1) {
                        tvOrderState.setText("待付款");
                        tvOrderState.setTextColor(mContext.getResources().getColor(R.color.blue));

                        helper.getView(R.id.tv_to_pay).setVisibility(View.VISIBLE);
                        helper.addOnClickListener(R.id.tv_to_pay);
                    } else if (item.getPaymentStatus() == 3) {
                        tvOrderState.setText("待就餐");
                        tvOrderState.setTextColor(mContext.getResources().getColor(R.color.blue));

                        helper.getView(R.id.tv_to_pay).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_to_pay).setVisibility(View.GONE);
                    }
                }

                helper.setText(R.id.tv_price, "¥ " + item.getActualAmount());
                // The item-count line is hidden rather than filled with a placeholder when the
                // count is null.
                if (item.getAmount() != null) {
                    helper.setText(R.id.tv_num, "共 " + item.getAmount() + " 件");
                    helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_num).setVisibility(View.GONE);
                }


                // Without a first entry, the dish name and image are left untouched, so a recycled
                // row can keep the previous row's picture.
                if (object != null) {
                    helper.setText(R.id.tv_food_name, object.get("cuisineName").getAsString());

                    ImageView ivFood = helper.getView(R.id.iv_food);
                    // Glide loads the picture URL string from the entry asynchronously into the
                    // image view, using the adapter's context.
                    Glide.with(mContext).load(object.get("pic").getAsString()).into(ivFood);
                }

                break;
        }
    }

    /**
     * 根据支付状态设置订单状态文字
     *
     * @param paymentStatus
     * @param helper
     */
    private void setOrderStatus(int paymentStatus, BaseViewHolder helper) {
        // Payment statuses 100 and 1 map to the same pending label. A code outside the listed ones
        // sets no text, so the view keeps its previous content.
        switch (paymentStatus) {
            case 100:
                helper.setText(R.id.tv_item_order_state, "待付款");
                break;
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

        }
    }
}
