/*
 * Lists nearby map elements with their name, address, distance from a fixed reference point and a
 * type icon. The reference latitude and longitude are passed to the constructor as strings, and if
 * either one is empty no distance text is written. The distance comes from MyMapUtils.GetDistance
 * and is shown in metres up to 1000 and in kilometres above that.
 */
package com.hh.shipmap.ui.map.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.NearElement;
import com.hh.shipmap.ui.map.MyMapUtils;

import java.text.DecimalFormat;
import java.util.List;

public class NearElementAdapter extends BaseQuickAdapter<NearElement, BaseViewHolder> {

    /**
     * The reference coordinates are stored as decimal strings. Double.valueOf throws
     * NumberFormatException when a non-empty value is not numeric.
     */
    private String lat, lng;

    public NearElementAdapter(List<NearElement> data, String lat, String lng) {
        super(R.layout.item_near_element, data);
        this.lat = lat;
        this.lng = lng;
    }

    @Override
    protected void convert(BaseViewHolder helper, NearElement item) {
        helper.setText(R.id.tv_ship_name, item.getName());
        helper.setText(R.id.tv_ship_dec, item.getAddress());
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            double distance = MyMapUtils.GetDistance(Double.valueOf(lat), Double.valueOf(lng), item.getLatitude(), item.getLongitude());
            // The raw distance is compared with 1000 and labelled "m" or "km", so GetDistance is
            // treated as returning metres.
            if (distance > 1000) {
                // Above 1000 the value is shown in kilometres with two decimals: 1534.7 becomes
                // "1.53km". The float cast narrows the value before the division.
                helper.setText(R.id.tv_distance, new DecimalFormat("0.00").format((float) distance / 1000) + "km");
            } else {
                // Up to and including 1000, the value is rounded to whole metres, so 999.6 becomes
                // "1000m".
                helper.setText(R.id.tv_distance, Math.round(distance) + "m");
            }
        }
        ImageView ivLabel = (ImageView) helper.getView(R.id.iv_label);
        // With no type, the method returns before ivLabel is touched.
        if (TextUtils.isEmpty(item.getType())) {
            return;
        }
        // Types are case-sensitive string codes. Any unknown non-empty code falls through to the
        // generic element icon.
        switch (item.getType()) {
            case "a":
                ivLabel.setImageResource(R.mipmap.map_layer_station_on);
                break;
            case "b":
                ivLabel.setImageResource(R.mipmap.map_layer_terminal_on);
                break;
            case "c":
                ivLabel.setImageResource(R.mipmap.map_layer_bridge_on);
                break;
            case "d":
                ivLabel.setImageResource(R.mipmap.ic_map_hangbiao);
                break;
            case "e":
                ivLabel.setImageResource(R.mipmap.map_layer_lock_on);
                break;
            case "f":
                ivLabel.setImageResource(R.mipmap.map_layer_anchorage_on);
                break;
            case "cjb_04":
                ivLabel.setImageResource(R.mipmap.ic_map_shop);
                break;
            case "cjb_07":
                ivLabel.setImageResource(R.mipmap.ic_map_water);
                break;
            case "cjb_08":
                ivLabel.setImageResource(R.mipmap.ic_map_stop_ship);
                break;
            case "cjb_10":
                ivLabel.setImageResource(R.mipmap.ic_map_canteen);
                break;
            case "cjb_15":
                ivLabel.setImageResource(R.mipmap.ic_map_maintain);
                break;
            case "cjb_60":
                ivLabel.setImageResource(R.mipmap.ic_map_sewage);
                break;
            case "h":
                ivLabel.setImageResource(R.mipmap.shipyard_selec);
                break;
            case "i":
                ivLabel.setImageResource(R.mipmap.service_selec);
                break;
            // The codes "j" and "k" share the same icon.
            case "j":
            case "k":
                ivLabel.setImageResource(R.mipmap.cross_on);
                break;
            case "l":
                ivLabel.setImageResource(R.mipmap.map_layer_tide_selected);
                break;
            default:
                ivLabel.setImageResource(R.mipmap.ic_map_other_element);
                break;
        }

    }
}
