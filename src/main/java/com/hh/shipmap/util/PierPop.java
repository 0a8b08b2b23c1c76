/*
 * Popup for a pier, built from the matou_pop layout and filled either from a PierBean with full
 * details or from a SearchBean with only the name. Both setters store latitude and longitude for
 * the navigate button, which dismisses the popup and calls startNavi on the fragment cast to
 * MapFragment. The quit and map buttons only dismiss. The constructor's fragment must therefore be
 * a MapFragment.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.app.MapFragment;
import com.hh.shipmap.bean.PierBean;
import com.hh.shipmap.bean.SearchBean;

import razerdp.basepopup.BasePopupWindow;

public class PierPop extends BasePopupWindow {

    /**
     * Zero until a setter supplies a position.
     */
    double lat = 0;
    double lng = 0;

    private final TextView mTvName;
    private final TextView mTvOwn;
    private final TextView mTvType;
    private final TextView mTvHeight;
    private final TextView mTvMaxH;
    private final TextView mTvSizeZ;
    private final TextView mTvSizeF;
    private SearchBean mSearchBean;
    private PierBean mPierBean;

    /**
     * Only the name and coordinates come from a search result; the other views keep whatever they
     * showed before.
     */
    public void setSearchBean(SearchBean bean) {
        mSearchBean = bean;
        mTvName.setText(bean.getName());
        lat = bean.getLatitude();
        lng = bean.getLongitude();
    }
    public void setPierBean(PierBean bean) {
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        mPierBean = bean;
        mTvName.setText(bean.getFullName()+"");
        // A null department shows a dash placeholder; the other fields go through ""
        // concatenation, so a null there shows as the text null.
        if (bean.getDepartmentName()==null) {
            mTvOwn.setText("----");
        }else {
            mTvOwn.setText(bean.getDepartmentName()+"");
        }
        mTvType.setText(bean.getPort()+"");
        mTvHeight.setText(bean.getBerthNum()+"");
        mTvMaxH.setText(bean.getBerthNum()+"");
        mTvSizeZ.setText(bean.getUnitName()+"");
    }

    /**
     * Views are resolved once here, and the setters write into them later, so the setters must run
     * after construction.
     */
    public PierPop(Context context, Fragment fragment) {
        super(context);
        mTvName = (TextView) findViewById(R.id.tv_dialog_name_matou);
        mTvOwn = (TextView) findViewById(R.id.tv_dialog_port);
        mTvType = (TextView) findViewById(R.id.tv_dialog_type);
        mTvHeight = (TextView) findViewById(R.id.tv_dialog_load);
        mTvMaxH = (TextView) findViewById(R.id.tv_dialog_ton);
        mTvSizeZ = (TextView) findViewById(R.id.tv_dialog_water);
        mTvSizeF = (TextView) findViewById(R.id.tv_dialog_full);
        TextView tvQuit = (TextView) findViewById(R.id.tv_pop_quit);
        tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reads lat and lng at click time, so the most recent setter decides the destination.
        TextView tvNavi = (TextView) findViewById(R.id.tv_navi_pop);
        tvNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        return createPopupById(R.layout.matou_pop);
    }

}
