/*
 * Binds each NearShipBean to an item_near_ship row showing its name, MMSI, a ship-type label and
 * its distance from a reference point fixed at construction. The distance comes from
 * MyMapUtils.GetDistance and is shown in km above 1000, otherwise in whole units.
 */
package com.hh.shipmap.ui.map.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.NearShipBean;
import com.hh.shipmap.ui.map.MyMapUtils;

import java.text.DecimalFormat;
import java.util.List;

public class NearShipAdapter extends BaseQuickAdapter<NearShipBean, BaseViewHolder> {

    /**
     * The reference position is kept as strings and parsed with Double.valueOf on every bind, so
     * non-empty values must be numeric or binding throws.
     */
    private String lat,lng;


    public NearShipAdapter(List<NearShipBean> data, String latitude, String longitude) {
        super(R.layout.item_near_ship, data);
        lat = latitude;
        lng = longitude;

    }


    @Override
    protected void convert(BaseViewHolder helper, NearShipBean item) {
        helper.setText(R.id.tv_ship_name, item.getShipName()).setText(R.id.tv_ship_dec, "MMSI:"+item.getNo());
        // Types 1, 2 and 3 map to the passenger, cargo and dangerous-goods labels, and any other
        // code gets the other-type label.
        if (item.getShipType() == 1) {
            helper.setText(R.id.tv_ship_type,  "客船");
        }else if (item.getShipType() == 2){
            helper.setText(R.id.tv_ship_type,  "货船");
        }else if (item.getShipType() == 3){
            helper.setText(R.id.tv_ship_type,  "危险品船");
        }else {
            helper.setText(R.id.tv_ship_type,  "其他类型");
        }
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            double distance = MyMapUtils.GetDistance(Double.valueOf(lat), Double.valueOf(lng), item.getLatitude(), item.getLongitude());
            // The result is treated as metres: 1534.6 is cast to float, divided and formatted as
            // "1.53km", while 1000 exactly or 999.6 stay in metres and both print "1000m".
            if (distance > 1000) {
                helper.setText(R.id.tv_distance, new DecimalFormat("0.00").format((float) distance / 1000) + "km");
            }else {
                helper.setText(R.id.tv_distance, Math.round(distance) + "m");
            }
        }

    }
}
