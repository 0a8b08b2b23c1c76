/*
 * Binds each ship buy or sell listing to an item_ship_buy row: title, name, info lines, a publish
 * label with the visit count, a round avatar, and a phone icon picked by the skin flag. Phone taps
 * go to the child click listener. For sale listings the first info line is built from price and
 * ship type instead of the ready-made text.
 */
package com.hh.shipmap.ui.nearby.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ShipBuyListBean;

import java.util.List;

/**
 * 船舶买卖
 */
public class ShipBuyAdapter extends BaseQuickAdapter<ShipBuyListBean, BaseViewHolder> {
  /**
   * This flag is public and is read on each bind to choose the phone icon.
   */
  public   boolean mIsSkin;
    public ShipBuyAdapter(List<ShipBuyListBean> data,boolean isSkin) {
        super(R.layout.item_ship_buy, data);
        mIsSkin = isSkin;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShipBuyListBean item) {
        // Example time line: label L with 12 visits shows "L      12次浏览", with six spaces between
        // the label and the count.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_ship_info2, item.getShipInfo2())
                .setText(R.id.tv_ship_info3, item.getShipInfo3())
                .setText(R.id.tv_time, item.getTimeLabel()+"      "+item.getVisits()+"次浏览");
        Glide.with(mContext).load(item.getPhoto())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.logo))
                .into((ImageView) helper.getView(R.id.iv_user_photo));
        // Sale listings build the first line from the price in 万元 and getCbzlmc. Example: price 80
        // gives "售价(万元)：80    船舶种类:" followed by that value. Other listings use getShipInfo1 as it
        // is.
        if(item.isSell()){
            helper.setText(R.id.tv_ship_info1, "售价(万元)："+item.getPrice()+"    船舶种类:"+item.getCbzlmc());
        }else {
            helper.setText(R.id.tv_ship_info1, item.getShipInfo1());
        }
        // This registers the phone icon, so its taps reach the adapter's item child click listener
        // with the row position.
        helper.addOnClickListener(R.id.iv_phone);
        ((ImageView)helper.getView(R.id.iv_phone)).setImageResource(mIsSkin? R.mipmap.skin_ic_ship_buy_phone:R.mipmap.ic_ship_buy_phone);
    }
}
