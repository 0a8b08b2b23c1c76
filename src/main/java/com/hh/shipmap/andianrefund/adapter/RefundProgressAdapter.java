/*
 * Renders the refund progress timeline, one row per reached step, each with a status text, time, a
 * fixed description chosen by position, a connector line and a step icon. The item count is
 * captured once in the constructor, so the icons and the last row's hidden line follow that count,
 * not later changes to the list.
 */
package com.hh.shipmap.andianrefund.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.RefundProgressBean;

import java.util.List;

public class RefundProgressAdapter extends BaseQuickAdapter<RefundProgressBean.DetailsBean, BaseViewHolder> {
    /**
     * Taken from data.size() at construction, so the list passed in must not be null.
     */
    int size;

    public RefundProgressAdapter(@Nullable List<RefundProgressBean.DetailsBean> data) {
        super(R.layout.item_refund_progress, data);
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundProgressBean.DetailsBean item) {
        helper.setText(R.id.tv_state, item.getOrderInfo());
        helper.setText(R.id.tv_time, item.getAddTimeString());
        // No connector line below the last step
        if (size == 1 || helper.getLayoutPosition() == size - 1) {
            helper.getView(R.id.line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        // Only positions 0, 1 and 2 get a description; rows beyond them leave tv_dec as it was.
        if (helper.getLayoutPosition() == 0) {
            helper.setText(R.id.tv_dec, "申请提交后请耐心等待审核");
        } else if (helper.getLayoutPosition() == 1) {
            helper.setText(R.id.tv_dec, "您的退款正在处理中");
        } else if (helper.getLayoutPosition() == 2) {
            helper.setText(R.id.tv_dec, "您的退款已完成，即可查询账户余额");
        }

        // Step icon depends on how many steps have been reached
        ImageView iv = helper.getView(R.id.iv_state);
        // Icons by count: 1 step shows applying; 2 steps show apply_over then dealing; 3 steps
        // show apply_over, deal_over, success. For any other count no icon is set.
        if (size == 1) {
            iv.setImageResource(R.mipmap.ic_applying);
        } else if (size == 2) {
            if (helper.getLayoutPosition() == 0) {
                iv.setImageResource(R.mipmap.ic_apply_over);
            } else {
                iv.setImageResource(R.mipmap.ic_dealing);
            }
        } else if (size == 3){
            if (helper.getLayoutPosition() == 0) {
                iv.setImageResource(R.mipmap.ic_apply_over);
            } else if (helper.getLayoutPosition() == 1){
                iv.setImageResource(R.mipmap.ic_deal_over);
            } else {
                iv.setImageResource(R.mipmap.ic_success);
            }
        }
    }
}
