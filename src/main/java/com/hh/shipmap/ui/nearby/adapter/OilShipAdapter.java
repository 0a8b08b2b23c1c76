/*
 * Binds each oil ship entry to an item_oil_ship row: name, address, discount price, and the
 * original price with a strike-through line. Two icons are picked by the skin flag, and taps on
 * the phone icon are passed to the adapter's child click listener.
 */
package com.hh.shipmap.ui.nearby.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.OilShipBean;

import java.util.List;

public class OilShipAdapter extends BaseQuickAdapter<OilShipBean, BaseViewHolder> {
    /**
     * This flag is public and is read on each bind, so a change only affects rows bound after it.
     */
    public  boolean mIsSkin;
    public OilShipAdapter(List<OilShipBean> data, boolean isSkin) {
        super(R.layout.item_oil_ship, data);
        mIsSkin = isSkin;
    }

    @Override
    protected void convert(BaseViewHolder helper, OilShipBean item) {
        // Example: discount 6.5 and price 7 show "¥6.5" and "原价¥7".
        helper.setText(R.id.tv_oil_ship_name, item.getName())
                .setText(R.id.tv_location, item.getAddress())
                .setText(R.id.tv_oil_price, "¥" + item.getDiscount())
                .setText(R.id.tv_oil_original_price, "原价¥" + item.getPrice());
        ((TextView) helper.getView(R.id.tv_oil_original_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // This registers the phone icon, so its taps reach the adapter's item child click listener
        // along with the row position.
        helper.addOnClickListener(R.id.iv_phone);
        ((ImageView) helper.getView(R.id.iv_left)).setImageResource(mIsSkin?R.mipmap.skin_ic_oil_ship:R.mipmap.ic_oil_ship);
        ((ImageView) helper.getView(R.id.iv_phone)).setImageResource(mIsSkin?R.mipmap.skin_ic_oil_ship_phone:R.mipmap.ic_oil_ship_phone);
    }
}
