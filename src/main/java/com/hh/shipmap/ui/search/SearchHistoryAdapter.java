/*
 * Binds each SearchBean in the search-history list to a row with the same views as the search-all
 * list: a distance-and-address line, the plain name, and a type icon with, for bridges and locks,
 * a caption and a metre value. Unlike that list it colours no search key and does not change the
 * phone icon's visibility, though it still routes taps on that icon to the adapter's child-click
 * listener.
 */
package com.hh.shipmap.ui.search;

import android.text.TextUtils;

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
        if (item.getDistance() != null) {
            // Divided by 1000 for the km suffix and rounded half-up to two places: 2004 becomes
            // 2.00, printed as 2.0 by the double, giving "2.0km " before the address.
            double dis = item.getDistance().divide(new BigDecimal("1000")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (item.getAddress() != null) {
                helper.setText(R.id.tv_search_all_distance, dis + "km " + item.getAddress());
            } else {
                helper.setText(R.id.tv_search_all_distance, dis + "km ");
            }
        } else {
            // With no distance the line holds only the address, or is empty when that is null too.
            helper.setText(R.id.tv_search_all_distance, item.getAddress() != null ? item.getAddress() : "");
        }
        helper.addOnClickListener(R.id.iv_search_all_tel);
        // Both extra labels start hidden on each bind because rows are recycled; only "c" and "e"
        // show them.
        helper.setGone(R.id.tv_search_item_h, false);
        helper.setGone(R.id.tv_search_item_m, false);
        // The name is always set in full, with no key highlighting.
        helper.setText(R.id.tv_search_all_item, item.getName());

        // Without a type the switch is skipped, so no icon is set and the labels stay hidden.
        if (TextUtils.isEmpty(item.getType())) {
            return;
        }
        // Types "h" and "j", or any other unlisted code, get no icon; the default clears the image
        // the view already held. "s" and "l" do have icons in this adapter.
        switch (item.getType()) {
            case "a":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_station);
                break;
            case "b":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_matou);
                break;
            case "c"://通航桥梁
                helper.setText(R.id.tv_search_item_h, "通航高度");
                helper.setGone(R.id.tv_search_item_h, true);

                // The sail height gets a metre suffix; a missing value reads "0米".
                helper.setText(R.id.tv_search_item_m, item.getSailHeight() != null ? item.getSailHeight() + "米" : "0米");
                helper.setGone(R.id.tv_search_item_m, true);
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_bridge);
                break;
            case "d":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_navi);
                break;
            case "e"://船闸
                helper.setText(R.id.tv_search_item_h, "船闸尺度");
                helper.setGone(R.id.tv_search_item_h, true);
                // Lock size follows the same pattern as the sail height above.
                helper.setText(R.id.tv_search_item_m, item.getLockSize() != null ? item.getLockSize() + "米" : "0米");
                helper.setGone(R.id.tv_search_item_m, true);
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_lock);
                break;
            case "f":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_maoboqu);
                break;
            case "g":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_ship);
                break;
            case "i":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_service);
                break;
            // "s" uses the generic icon here, which the search-all list also gives it through its
            // default branch.
            case "s":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_others);
                break;
            case "cjb_10":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_canteen);
                break;
            case "cjb_04":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_shop);
                break;
            case "cjb_15":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_maintain);
                break;
            case "cjb_60":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_sewega);
                break;
            case "cjb_07":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_water);
                break;
            case "cjb_08":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_stop_ship);
                break;
            // "l" has its own tide icon in this list only.
            case "l":  //水位
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ic_tide);
                break;
            default:
                helper.setImageDrawable(R.id.iv_search_all_item, null);
                break;
        }

    }
}
