/*
 * List adapter for the express parcels bound to an order. Each row shows a status icon, phone
 * number, tracking number, shelf number and courier logo. Status 1 counts as awaiting pickup and
 * any other value as picked up, which also decides whether the shelf views appear.
 */
package com.hh.shipmap.personal.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.OrderInfoBean;

/**
 * @PROJECT: shipmap 绑定的快递
 */
public class OrderExpressAdapter extends BaseQuickAdapter<OrderInfoBean.ExpressListBean,BaseViewHolder> {

    public OrderExpressAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.ExpressListBean item) {
        // In this BaseViewHolder, setGone's flag means visible. Status 1 therefore shows the shelf
        // label and number, and status 2 (or any other value) hides them.
        if(item.getStatus() == 1){
            //待取件
            helper.setImageResource(R.id.iv_item_status,R.mipmap.app_expsit_off);
            helper.setGone(R.id.tv_shelf,true);
            helper.setGone(R.id.tv_shelf_no,true);
        }else {
            //已取件
            helper.setImageResource(R.id.iv_item_status,R.mipmap.app_expsit_on);
            helper.setGone(R.id.tv_shelf,false);
            helper.setGone(R.id.tv_shelf_no,false);
        }
        // The tracking number gets a fixed label prefix; the shelf number is set even when its
        // view is hidden.
        helper.setText(R.id.tv_item_number,item.getTelephone()).setText(R.id.tv_item_express_code,"快递单号：" + item.getCourierNumber()).setText(R.id.tv_shelf_no,item.getShelfNumber());
        // A null or unlisted courier code leaves the logo empty.
        helper.setImageDrawable(R.id.iv_item_express, null);
        // A switch on a null String would throw, hence the check before it.
        if(item.getExpressCode() != null){
            // Matches the courier code exactly and case-sensitively, and each known code picks its
            // own logo resource.
            switch (item.getExpressCode()){
                case "SF":
                    helper.setImageResource(R.id.iv_item_express,R.mipmap.home_expico_sf);
                    break;
                case "TTKDEX":
                    helper.setImageResource(R.id.iv_item_express,R.mipmap.home_expico_tt);
                    break;
                case "HTKY":
                    helper.setImageResource(R.id.iv_item_express,R.mipmap.home_expico_best);
                    break;
                case "POSTB":
                    helper.setImageResource(R.id.iv_item_express,R.mipmap.home_expico_youzheng);
                    break;
                case "EMS":
                    helper.setImageResource(R.id.iv_item_express,R.mipmap.home_expico_ems);
                    break;
                case "JD":
                    helper.setImageResource(R.id.iv_item_express,R.mipmap.home_expico_jd);
                    break;
                case "STO":
                    helper.setImageResource(R.id.iv_item_express,R.mipmap.home_expico_sto);
                    break;
                case "YTO":
                    helper.setImageResource(R.id.iv_item_express,R.mipmap.home_expico_yto);
                    break;
                case "ZTO":
                    helper.setImageResource(R.id.iv_item_express,R.mipmap.home_expico_zto);
                    break;
                case "YUNDA":
                    helper.setImageResource(R.id.iv_item_express,R.mipmap.home_expico_yunda);
                    break;
            }
        }
    }
}
