/*
 * Fills one row of the tab result list from a SearchBean: the distance in kilometres, the name,
 * and an icon chosen by the type code. Unlike the history rows, it shows no address and no extra
 * captions.
 */
package com.hh.shipmap.search;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.SearchBean;

import java.math.BigDecimal;

public class SearchTabAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    public SearchTabAdapter(int layoutResId) {
        super(layoutResId);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        BigDecimal distance = item.getDistance();
        // Distance is used as given, not divided, and rounded half-up to two places, so 3.456
        // shows as 3.46. With no distance, the text is cleared.
        if (distance != null)
            helper.setText(R.id.tv_search_item_tab_distance, item.getDistance().setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "公里");
        else
            helper.setText(R.id.tv_search_item_tab_distance, "");
        helper.setText(R.id.tv_search_item_tab, item.getName());
        // Switching on a null type throws. An unlisted type matches no case, so the icon view
        // keeps whatever image it last held.
        switch (item.getType()) {
            case "a"://场镇
                helper.setImageResource(R.id.iv_search_item_tab, R.mipmap.search_ico_station);
                break;
            case "b"://码头
                helper.setImageResource(R.id.iv_search_item_tab, R.mipmap.search_ico_matou);
                break;
            case "c"://桥梁
                helper.setImageResource(R.id.iv_search_item_tab, R.mipmap.search_ico_bridge);
                break;
            case "d"://航标
                helper.setImageResource(R.id.iv_search_item_tab, R.mipmap.search_ico_navi);
                break;
            case "e"://过船建筑物船闸
                helper.setImageResource(R.id.iv_search_item_tab, R.mipmap.search_ico_lock);
                break;
            case "f"://锚泊区
                helper.setImageResource(R.id.iv_search_item_tab, R.mipmap.search_ico_maoboqu);
                break;
            case "g"://船舶
                helper.setImageResource(R.id.iv_search_item_tab, R.mipmap.search_ico_ship);
                break;
        }
    }
}
