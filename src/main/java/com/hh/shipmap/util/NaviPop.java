/*
 * Popup for a navigation light, or a search hit, that shows its details and can start navigation
 * to it. Either setter stores the target position in lat and lng, which the navigate button later
 * passes to MapFragment.startNavi, so the last setter called wins. The fragment given to the
 * constructor must be a MapFragment, or the cast in the click handler fails.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.app.MapFragment;
import com.hh.shipmap.bean.NavigationLightBean;
import com.hh.shipmap.bean.SearchBean;

import razerdp.basepopup.BasePopupWindow;

public class NaviPop extends BasePopupWindow {

    /**
     * Stays 0 until a setter runs, so navigating before that targets 0,0.
     */
    double lat = 0;
    double lng = 0;

    private final TextView mTvName;
    private final TextView mTvOwn;
    private final TextView mTvHeight;
    private final TextView mTvMaxH;
    private SearchBean mSearchBean;
    private NavigationLightBean mNavigationLightBean;

    public void setSearchBean(SearchBean bean) {
        mSearchBean = bean;
        mTvName.setText(bean.getName());
        lat = bean.getLatitude();
        lng = bean.getLongitude();
    }
    public void setNavigationLightBean(NavigationLightBean bean) {
        lat = bean.getRplatitude();
        lng = bean.getRplongitude();
        mNavigationLightBean = bean;
        mTvName.setText(bean.getBeaconname());
        // Concatenating with "" turns non-String values into text; a null shows as the word null.
        mTvOwn.setText(bean.getDepartmentName()+"");
        mTvHeight.setText(bean.getBeancontype()+"");
        // Status 2 shows as abnormal (异常); every other value, unknown ones included, shows as
        // normal.
        if (bean.getStatus() == 2) {
            mTvMaxH.setText("异常");
        }else {
            mTvMaxH.setText("正常");
        }
    }

    public NaviPop(Context context, Fragment fragment) {
        super(context);
        mTvName = (TextView) findViewById(R.id.tv_dialog_name_navi);
        mTvOwn = (TextView) findViewById(R.id.tv_dialog_port);
        mTvHeight = (TextView) findViewById(R.id.tv_dialog_load);
        mTvMaxH = (TextView) findViewById(R.id.tv_dialog_ton);

        TextView tvNavi = (TextView) findViewById(R.id.tv_navi_pop);
        tvNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then navigates with the coordinates current at click time.
                dismiss();
                ((MapFragment) fragment).startNavi(lat,lng);
            }
        });
        TextView tvMap = (TextView) findViewById(R.id.tv_map_pop);
        tvMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.navi_light_pop);
    }

}
