/*
 * Fills one row of the payment list from a PayListBean.DataListBean and adjusts the row to the
 * record's status. Fixed fields are set first: date prefix plus lock name, ship number, amount,
 * ports and goods. A switch on getStatus then sets the state label, its colours, and whether the
 * pay button and invoice block are shown. The pay, download and open views are registered as child
 * clicks, which are handled by PayListFragment.
 */
package com.hh.shipmap.boatpay.pay;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.boatpay.pay.bean.PayListBean;

public class PayListAdapter extends BaseQuickAdapter<PayListBean.DataListBean, BaseViewHolder> {


    public PayListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PayListBean.DataListBean item) {

        // substring(0,10) keeps the first ten characters of the add-time string, so that string
        // must be at least ten characters long or it throws.
        helper.addOnClickListener(R.id.tv_pay_item)
                .setText(R.id.tv_pay_item_name, item.getAddTimeString().substring(0,10)+item.getShipLockBean().getLockName())
                .setText(R.id.tv_pay_item_num_r,item.getShipLockBean().getShipNo())
                .setText(R.id.tv_pay_item_money_r,""+item.getReceivableAmt())
                .setText(R.id.tv_pay_item_start_port,item.getShipDeclarationBean().getSrc())
                .setText(R.id.tv_pay_item_end_port,item.getShipDeclarationBean().getDestination());
        helper.addOnClickListener(R.id.tv_download_item);
        helper.addOnClickListener(R.id.tv_open_item);

        // The goods bean is optional. When it is absent, the goods text is cleared.
        if ( item.getDataGoodsBean()!=null){
            helper.setText(R.id.tv_pay_item_good_r,item.getDataGoodsBean().getName());
        }else{
            // Rows are recycled, so the goods text must be cleared here or the previous row's name
            // would show.
            helper.setText(R.id.tv_pay_item_good_r,"");
        }

        // setGone(id, true) makes a view VISIBLE and false makes it GONE. A status outside 1–4
        // changes nothing here, so the row keeps whatever state the recycled holder last had.
        switch (item.getStatus()) {

            // Status 1 replaces the amount set above with the waiting label and hides both the pay
            // button and the invoice block.
            case 1:
                //等待计费
                helper.setText(R.id.tv_pay_item_state, "等待计费")
                        .setTextColor(R.id.tv_pay_item_state, Color.parseColor("#108EE9"))
                        .setTextColor(R.id.tv_pay_item_money_r, Color.parseColor("#333333"))
                        .setText(R.id.tv_pay_item_money_r, "等待计费");
                helper.setGone(R.id.tv_pay_item, false);
                helper.setGone(R.id.ll_invoice_item, false);

                break;

            // Status 2 is the only case that shows the pay button, so only these rows can reach
            // PayActivity.
            case 2:
                //未缴费
                helper.setText(R.id.tv_pay_item_state, "未缴费")
                        .setTextColor(R.id.tv_pay_item_state, Color.parseColor("#D48806"))
                        .setTextColor(R.id.tv_pay_item_money_r, Color.parseColor("#D48806"));
                helper.setGone(R.id.tv_pay_item, true);
                helper.setGone(R.id.ll_invoice_item, false);
                break;
            case 3:

                //缴费成功
                helper.setText(R.id.tv_pay_item_state, "缴费成功")
                        .setTextColor(R.id.tv_pay_item_state, Color.parseColor("#389E0D"))
                        .setTextColor(R.id.tv_pay_item_money_r, Color.parseColor("#108EE9"));
                helper.setGone(R.id.tv_pay_item, false);
                // The invoice block appears only for paid rows whose fplxdm is "1"; getFplxdm must
                // be non-null here.
                if(item.getFplxdm().equals("1")){
                    helper.setGone(R.id.ll_invoice_item, true);
                }else{
                    helper.setGone(R.id.ll_invoice_item, false);
                }


                break;
            case 4:
                //已退款
                helper.setText(R.id.tv_pay_item_state, "已退款")
                        .setTextColor(R.id.tv_pay_item_state, Color.parseColor("#DC3545"))
                        .setTextColor(R.id.tv_pay_item_money_r, Color.parseColor("#DC3545"));
                helper.setGone(R.id.tv_pay_item, false);
                helper.setGone(R.id.ll_invoice_item, false);
                break;
        }

    }
}
