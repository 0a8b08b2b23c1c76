/*
 * Binds each cargo listing to an item_near_cargo row: the owner name, a combined
 * tonnage/type/start/days line, the publish label, a round avatar, a button background picked by
 * the skin flag, origin and destination harbor and area taken from space-separated port strings,
 * and a visit count. The skin flag is fixed in the constructor and applied again on every bind.
 */
package com.hh.shipmap.ui.nearby.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.CargoListBean;

import java.util.List;

/**
 * 货源列表
 */
public class CargoAdapter extends BaseQuickAdapter<CargoListBean.DataListBean, BaseViewHolder> {
    /**
     * Set once in the constructor; it only chooses the drawable for the tv_to_apply_price button.
     */
    private boolean isSkinChange;
    public CargoAdapter(List<CargoListBean.DataListBean> data,boolean isSkinChange) {
        super(R.layout.item_near_cargo, data);
        this.isSkinChange = isSkinChange;
    }

    @Override
    protected void convert(BaseViewHolder helper, CargoListBean.DataListBean item) {

        // Example info line: tonnage 500, type name T, start time S and day 3 give "500吨/T/S+3天".
        // A null or zero day count shows "+0天".
        helper.setText(R.id.tv_cargo_owner_name, item.getUserName())
                .setText(R.id.tv_cargo_info,item.getTonnage()+"吨/"+item.getCargoTypeName()+"/"
                        +item.getStartTime()+"+"+(item.getDay()!=null&&item.getDay()!=0 ? String.valueOf(item.getDay()):"0")+"天")
                .setText(R.id.tv_publish_time, item.getTimeLabel());

        // The placeholder logo is shown until the avatar loads, and CircleCrop makes the image
        // round.
        Glide.with(mContext).load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).placeholder(R.mipmap.logo))
                .into((ImageView) helper.getView(R.id.iv_cargo_owner_photo));
        // Both branches set a background, so a recycled row never keeps the drawable from the
        // other skin.
        if (isSkinChange){
            helper.getView(R.id.tv_to_apply_price).setBackgroundResource(R.drawable.skin_shape_main_radius_12);

        }else {
            helper.getView(R.id.tv_to_apply_price).setBackgroundResource(R.drawable.blue_shape);
        }

        // Ports are split on single spaces. Only the second and third parts are shown, as harbor
        // and area. With fewer than three parts, these views are cleared.
        String[] start = item.getOriginPort().trim().split(" ");
        if (start.length>2){
            helper.setText(R.id.tv_start_harbor,start[1]).setText(R.id.tv_start_area,start[2]);
        }else {
            helper.setText(R.id.tv_start_harbor,"").setText(R.id.tv_start_area,"");
        }

        String[] end = item.getDestinationPort().trim().split(" ");
        if (end.length>2){
            helper.setText(R.id.tv_end_harbor,end[1]).setText(R.id.tv_end_area,end[2]);
        }else {
            helper.setText(R.id.tv_end_harbor,"").setText(R.id.tv_end_area,"");
        }

        // When visits is null, tv_visits is cleared.
        if (item.getVisits()!=null)//浏览数量
        {
            helper.setText(R.id.tv_visits,item.getVisits()+"次浏览");

        }else {
            helper.setText(R.id.tv_visits,"");
        }

    }
}
