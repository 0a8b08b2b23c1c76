/*
 * Fills one order line item row with the product image, name, price, spec text and quantity from a
 * ChildDetailBean. The images load through Glide using the adapter's inherited mContext.
 */
package com.hh.shipmap.ui.personal.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.NewOrderBean;
import com.hh.shipmap.util.GlideRoundTransform;

import java.util.List;

public class OrderCommodityAdapter extends BaseQuickAdapter<NewOrderBean.DataListBean.ChildDetailBean, BaseViewHolder> {
    public OrderCommodityAdapter(List<NewOrderBean.DataListBean.ChildDetailBean> data) {
        super(R.layout.item_order_commdity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewOrderBean.DataListBean.ChildDetailBean item) {

        // An empty picture URL falls back to the bundled logo. Both branches load into the same
        // view, so a reused row always gets a new image.
        if (!TextUtils.isEmpty(item.getPic())){
            Glide.with(mContext).load(item.getPic()).apply(new RequestOptions().centerCrop().transform(new GlideRoundTransform(mContext, 8))).into((ImageView) helper.getView(R.id.iv_commodity));
        }else {
            Glide.with(mContext).load(R.mipmap.logo).into((ImageView) helper.getView(R.id.iv_commodity));
        }
        helper.setText(R.id.tv_commodity_name,item.getName());
        // The price is shown only when it is present and parses to a positive number. For example,
        // "12.5" shows "¥ 12.5", while "0" or an empty string leaves a single space.
        if (!TextUtils.isEmpty(item.getPrice())&&Double.parseDouble(item.getPrice())>0){
            helper.setText(R.id.tv_commodity_price,"¥ "+item.getPrice());
        }else {
            helper.setText(R.id.tv_commodity_price," ");
        }

        // Spec segments separated by "#" go on separate lines, so "Red#XL" shows as two lines.
        helper.setText(R.id.tv_commodity_dec,item.getSpec().replace("#","\n"));
        helper.setText(R.id.tv_commodity_quantity,"x "+item.getQuantity());
    }
}
