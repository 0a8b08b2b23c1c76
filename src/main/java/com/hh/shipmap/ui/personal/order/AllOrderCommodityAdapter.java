/*
 * Binds each child item of an order to a row layout, showing its image, name, '#'-separated spec
 * lines, quantity, and a price shown either as whole points or as a yuan amount, depending on the
 * type passed in.
 */
package com.hh.shipmap.ui.personal.order;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AllOrderBean;
import com.hh.shipmap.util.GlideRoundTransform;
import com.hh.shipmap.util.StringUtils;

import java.util.List;

public class AllOrderCommodityAdapter extends BaseQuickAdapter<AllOrderBean.DataListBean.ChildDetailBean, BaseViewHolder> {
    /**
     * Selects the price format in convert; only the value 6 gets the points format, and every
     * other value gets the yuan format.
     */
    int type;

    public AllOrderCommodityAdapter(List<AllOrderBean.DataListBean.ChildDetailBean> data, int type) {
        super(R.layout.item_order_commdity, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllOrderBean.DataListBean.ChildDetailBean item) {
        // Loads the image center-cropped with a rounded transform built from the value 8, falling
        // back to the logo when the load fails.
        Glide.with(mContext).load(item.getPic()).apply(new RequestOptions().centerCrop().error(R.mipmap.logo)
                .transform(new GlideRoundTransform(mContext, 8))).into((ImageView) helper.getView(R.id.iv_commodity));
        if (!TextUtils.isEmpty(item.getSpec())) {
            // spec parts are separated by '#', shown one per line
            if (item.getSpec().contains("#")){
                // Every '#' is replaced, so "Red#XL" becomes "Red" and "XL" on two lines.
                helper.setText(R.id.tv_commodity_dec, item.getSpec().replace('#', '\n'));
            }else{
                helper.setText(R.id.tv_commodity_dec, item.getSpec());
            }
        }

        helper.setText(R.id.tv_commodity_name, item.getName());
        // An empty, zero or negative price leaves the price view untouched, and text that is not a
        // number makes parseDouble throw.
        if (!TextUtils.isEmpty(item.getPrice()) && Double.parseDouble(item.getPrice()) > 0) {
            if (type == 6) {
                if (item.getPrice() != null) {
                    // points are shown without the decimal part
                    String pr = item.getPrice();
                    int dot = pr.indexOf(".");
                    if (dot >= 0) {
                        // This truncates rather than rounds: "99.9" becomes "99" and "120" stays
                        // "120".
                        pr = pr.substring(0, dot);
                    }
                    helper.setText(R.id.tv_commodity_price, StringUtils.changTvSize(pr + " 积分", "积"));
                }
            } else {
                helper.setText(R.id.tv_commodity_price, StringUtils.changTvSize("¥ " + item.getPrice(), "."));
            }
        }
        if (!TextUtils.isEmpty(item.getQuantity()) && Double.parseDouble(item.getQuantity()) > 0) {
            // The quantity text is shown as given, so "2" becomes "x 2".
            helper.setText(R.id.tv_commodity_quantity, "x " + item.getQuantity());
        }

    }
}
