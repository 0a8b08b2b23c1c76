/*
 * Renders refund progress as a vertical list with one row per detail: state text, time, a
 * connecting line and a status icon. The line's visibility and the icon depend on two things: the
 * list size captured in the constructor and each row's layout position. Positions 0, 1 and 2 are
 * treated as fixed stages.
 */
package com.hh.shipmap.ui.andianrefund.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.RefundProgressBean;

import java.util.List;

//退款进度
public class RefundProgressAdapter extends BaseQuickAdapter<RefundProgressBean.DetailsBean, BaseViewHolder> {

    /**
     * Set only in the constructor, so icon and line choices keep using the count the adapter was
     * built with.
     */
    int size = 0;

    public RefundProgressAdapter(List<RefundProgressBean.DetailsBean> data) {
        super(R.layout.item_refund_progress, data);
        // A null list fails here with NullPointerException.
        size = data.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundProgressBean.DetailsBean item) {
        helper.setText(R.id.tv_state, item.getOrderInfo());//状态
        helper.setText(R.id.tv_time, item.getAddTimeString());//时间
        // Example with size 3: row 2 equals size - 1, so its line is hidden, while rows 0 and 1
        // keep the line that joins them to the next step.
        if (size == 1 || helper.getLayoutPosition() == (size - 1)) {
            helper.getView(R.id.line).setVisibility(View.INVISIBLE);//进度最后一个显示线隐藏
        } else {
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
        }
        //描述文字的显示
        if (helper.getLayoutPosition() == 0) {//申请
            helper.setText(R.id.tv_dec, item.getOrderDesc());
        } else if (helper.getLayoutPosition() == 1) {//处理中
            helper.setText(R.id.tv_dec, item.getOrderDesc());
        } else if (helper.getLayoutPosition() == 2) {//完成
            helper.setText(R.id.tv_dec, item.getOrderDesc());
        }
        //状态icon的显示
        ImageView iv_state = (ImageView) helper.getView(R.id.iv_state);
        // Icon by size. With 1 row, that row shows applying. With 2 rows, the first shows
        // apply-over and the second dealing. With 3 rows, they show apply-over, deal-over and
        // success in order. Any other size sets no icon here.
        if (size == 1) {
            iv_state.setImageResource(R.mipmap.ic_applying);
        } else if (size == 2) {
            if (helper.getLayoutPosition() == 0) {
                iv_state.setImageResource(R.mipmap.ic_apply_over);
            } else {
                iv_state.setImageResource(R.mipmap.ic_dealing);
            }
        } else if (size == 3) {
            if (helper.getLayoutPosition() == 0) {
                iv_state.setImageResource(R.mipmap.ic_apply_over);
            } else if (helper.getLayoutPosition() == 1) {
                iv_state.setImageResource(R.mipmap.ic_deal_over);
            } else {
                iv_state.setImageResource(R.mipmap.ic_success);
            }
        }
    }
}
