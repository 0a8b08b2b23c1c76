/*
 * Binds each refund record to one item_refund_data row: card number and hairpin time are always
 * shown, while the balance is shown only for status 3 and a dash stands in otherwise.
 */
package com.hh.shipmap.ui.andianrefund.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.RefundDataBean;

import java.util.List;

//退款数据列表
public class RefundDataAdapter extends BaseQuickAdapter<RefundDataBean.DataListBean, BaseViewHolder> {

    public RefundDataAdapter(List<RefundDataBean.DataListBean> data) {
        super(R.layout.item_refund_data, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RefundDataBean.DataListBean item) {
        helper.setText(R.id.tv_card_num, item.getCardNo())//船卡号
                .setText(R.id.tv_time, item.getHairpinTimeString());
        // Status 3 is the only status that shows the numeric balance; any other value, including
        // unexpected ones, gets the dash.
        if (item.getStatus() == 3) {
            helper.setText(R.id.tv_overage, String.valueOf(item.getBalance()));//余量
        } else {
            helper.setText(R.id.tv_overage, "--");//余量
        }
    }
}
