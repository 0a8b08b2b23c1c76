/*
 * Binds each SearchBean in a search-result list to one row: a distance-and-address line, the name
 * with the current search key coloured, a phone icon shown only when a number exists, and a type
 * icon plus, for two types, a caption and a value in metres. The key is set through setKey and
 * read fresh on every bind, so rows already on screen keep their old highlighting until they are
 * bound again. Taps on the phone icon are routed to the adapter's child-click listener.
 */
package com.hh.shipmap.ui.search;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.SearchBean;

import java.math.BigDecimal;

public class SearchAllAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    public SearchAllAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Search text to highlight in names; null or empty turns highlighting off.
     */
    String key;

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean item) {
        if (item.getDistance() != null) {
            // Divides by 1000 and rounds half-up to two places; 12345 gives 12.35, and 1500 gives
            // 1.5 because the double drops the trailing zero, so the row reads "1.5km " followed
            // by the address.
            double dis = item.getDistance().divide(new BigDecimal("1000")).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            if (item.getAddress() != null) {
                helper.setText(R.id.tv_search_all_distance, dis + "km " + item.getAddress());
            } else {
                helper.setText(R.id.tv_search_all_distance, dis + "km ");
            }
        } else {
            helper.setText(R.id.tv_search_all_distance, item.getAddress() != null ? item.getAddress() : "");
        }
        // Registers the phone icon so taps on it reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_search_all_tel);
        // Rows are recycled, so both extra labels are hidden first; only the "c" and "e" cases
        // below show them again.
        helper.setGone(R.id.tv_search_item_h, false);
        helper.setGone(R.id.tv_search_item_m, false);
        // Highlighting needs a non-empty key, a type other than "s", and a name containing the
        // key; otherwise the whole name is shown plain.
        if (!TextUtils.isEmpty(key) && !TextUtils.equals(item.getType(), "s") && item.getName().contains(key)) {
            if (item.getName().contains(key)) {
                SpannableString spannableString = new SpannableString(item.getName());
                // Only the first match is coloured: name "长江大桥" with key "大桥" gives start 2, so
                // the span covers characters 2 up to 4.
                int startIndex = item.getName().indexOf(key);
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#1890FF"));
                if ((startIndex + key.length()) <= spannableString.length()) {
                    spannableString.setSpan(span, startIndex, startIndex + key.length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.tv_search_all_item, spannableString);
                }
            }
        } else {
            helper.setText(R.id.tv_search_all_item, item.getName());
        }
        // A lone "-" counts as no phone number, so the icon is hidden for it just as for null or
        // empty.
        if (!TextUtils.isEmpty(item.getPhone()) && !TextUtils.equals("-", item.getPhone())) {
            helper.getView(R.id.iv_search_all_tel).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_search_all_tel).setVisibility(View.GONE);
        }
        // Without a type no icon is set and the extra labels stay hidden.
        if (TextUtils.isEmpty(item.getType())) {
            return;
        }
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

                // Bridges show the sail height with a metre suffix, or "0米" when it is missing.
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
                // Locks show the lock size the same way, defaulting to "0米".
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
            case "h":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_cc);
                break;
            case "i":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_service);
                break;
            case "j":
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_kakou);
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
            // Unlisted codes, "s" included, fall back to the generic icon.
            default:
                helper.setImageResource(R.id.iv_search_all_item, R.mipmap.search_ico_others);
                break;
        }

    }
}
