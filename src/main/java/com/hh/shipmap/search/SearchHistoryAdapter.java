/*
 * Fills one search-result row from a SearchBean: a distance-and-address line, the name, an icon
 * picked by the type code, and for bridges and locks a caption with a value in metres. Rows are
 * recycled, so the caption and value views are hidden on each bind, and only the "c" and "e" cases
 * show them again. A tap on the phone icon is registered as a child click for whoever owns the
 * adapter to handle.
 */
package com.hh.shipmap.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.SearchBean;

import java.math.BigDecimal;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        BigDecimal distance = item.getDistance();
        if (distance != null) {
            // Distance is divided by 1000 and rounded half-up to two places, so 12345 becomes
            // 12.345 and then 12.35, shown as "12.35km " before the address. Dividing by 1000
            // always gives an exact decimal, so divide needs no rounding mode here.
            double dis = item.getDistance().divide(new BigDecimal("1000")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            helper.setText(R.id.tv_search_all_distance, item.getAddress() != null ? dis + "km " + item.getAddress() : dis + "km ");
        } else {
            // With no distance, only the address is shown, or empty text when the address is null
            // too.
            helper.setText(R.id.tv_search_all_distance, item.getAddress() != null ? item.getAddress() : "");
        }
        helper.addOnClickListener(R.id.iv_search_all_tel);
        helper.setGone(R.id.tv_search_item_h, false);
        helper.setGone(R.id.tv_search_item_m, false);
        // Type must not be null, because switching on a null String throws. An unlisted type
        // clears the icon the view already held.
        switch (item.getType()) {
            case "a"://场镇
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_station);
                break;
            case "b"://码头
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_matou);
                break;
            case "c"://桥梁
                helper.setText(R.id.tv_search_item_h, "通航高度");
                helper.setGone(R.id.tv_search_item_h, true);
                helper.setText(R.id.tv_search_item_m, item.getSailHeight() + "米");
                helper.setGone(R.id.tv_search_item_m, true);
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_bridge);
                break;
            case "d"://航标
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_navi);
                break;
            case "e"://过船建筑物船闸
                helper.setText(R.id.tv_search_item_h, "船闸尺度");
                helper.setGone(R.id.tv_search_item_h, true);
                helper.setText(R.id.tv_search_item_m, item.getLockSize() + "米");
                helper.setGone(R.id.tv_search_item_m, true);
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_lock);
                break;
            case "f"://锚泊区
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_maoboqu);
                break;
            case "g"://船舶
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_ship);
                break;
            default:
                helper.setImageDrawable(R.id.iv_search_all_item, null);
                break;
        }
        helper.setText(R.id.tv_search_all_item, item.getName());
    }
}
