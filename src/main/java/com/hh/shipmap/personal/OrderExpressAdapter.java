/*
 * Binds one parcel entry of an order to a list row. The entry's status sets the status icon and
 * the visibility of the shelf label and number, and the phone, tracking number and shelf number
 * are written as text. A courier logo is then chosen from the courier code. The list library calls
 * convert for each visible row and reuses row views, so every view touched here is set again on
 * each call.
 */
package com.hh.shipmap.personal;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.OrderInfoBean;

public class OrderExpressAdapter extends BaseQuickAdapter<OrderInfoBean.ExpressListBean, BaseViewHolder> {

    public OrderExpressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.ExpressListBean item) {

        // Status 1 selects the off icon and passes true to setGone for both shelf views. Any other
        // status, including 0, selects the on icon and passes false, so the two branches always
        // set opposite states.
        if (item.getStatus()==1) {
            helper.setImageResource(R.id.iv_item_status, R.mipmap.app_expsit_off);
            helper.setGone(R.id.tv_shelf, true);
            helper.setGone(R.id.tv_shelf_no, true);
        } else {
            helper.setImageResource(R.id.iv_item_status, R.mipmap.app_expsit_on);
            helper.setGone(R.id.tv_shelf, false);
            helper.setGone(R.id.tv_shelf_no, false);
        }
        // The shelf number is written even when its view is toggled away, so it is current if the
        // same row is later shown with the other status.
        helper.setText(R.id.tv_item_number, item.getTelephone())
                .setText(R.id.tv_item_express_code,"快递单号：" + item.getCourierNumber())
                .setText(R.id.tv_shelf_no,item.getShelfNumber());

        // A null or unlisted courier code leaves the logo empty.
        helper.setImageDrawable(R.id.iv_item_express, null);
        // Switching on a null String throws, hence the check. Matching is exact and
        // case-sensitive, so "sf" gets no logo.
        if (item.getExpressCode() != null) {
            switch (item.getExpressCode()) {
                case "SF"://顺丰
                    helper.setImageResource(R.id.iv_item_express, R.mipmap.home_expico_sf);
                    break;
                case "HTKY"://百世 汇通
                    helper.setImageResource(R.id.iv_item_express, R.mipmap.home_expico_best);
                    break;
                case "STO"://申通
                    helper.setImageResource(R.id.iv_item_express, R.mipmap.home_expico_sto);
                    break;
                case "EMS"://EMS
                    helper.setImageResource(R.id.iv_item_express, R.mipmap.home_expico_ems);
                    break;
                case "JD"://京东
                    helper.setImageResource(R.id.iv_item_express, R.mipmap.home_expico_jd);
                    break;
                case "TTKDEX"://天天快递
                    helper.setImageResource(R.id.iv_item_express, R.mipmap.home_expico_tt);
                    break;
                case "POSTB"://邮政小包
                    helper.setImageResource(R.id.iv_item_express, R.mipmap.home_expico_youzheng);
                    break;
                case "YTO"://圆通速递
                    helper.setImageResource(R.id.iv_item_express, R.mipmap.home_expico_yto);
                    break;
                case "ZTO"://中通快递
                    helper.setImageResource(R.id.iv_item_express, R.mipmap.home_expico_zto);
                    break;
                case "YUNDA"://韵达快递
                    helper.setImageResource(R.id.iv_item_express, R.mipmap.home_expico_yunda);
                    break;
            }
        }
    }
}
