/*
 * Shows a bridge's details, or just a searched place's name, and offers navigation to it. Callers
 * fill it with setBridgeBean or setSearchBean before showing it, and whichever ran last sets the
 * coordinates the navigate button passes to MapFragment.startNavi. The quit and map buttons only
 * dismiss. setSearchBean writes only the name, so the other fields keep whatever an earlier
 * setBridgeBean put there.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.app.MapFragment;
import com.hh.shipmap.bean.BridgeBean;
import com.hh.shipmap.bean.SearchBean;

import razerdp.basepopup.BasePopupWindow;

public class BridgePop extends BasePopupWindow {
    private final TextView mTvName;
    private final TextView mTvOwn;
    private final TextView mTvType;
    private final TextView mTvHeight;
    private final TextView mTvMaxH;
    private final TextView mTvSizeZ;
    private final TextView mTvSizeF;
    private BridgeBean mBridgeBean;
    private SearchBean mSearchBean;
    /**
     * Stay 0 until a setter runs, so navigating first would target 0,0.
     */
    double lat = 0;
    double lng = 0;

    /**
     * fragment must be a MapFragment: the cast happens at click time and throws ClassCastException
     * otherwise.
     */
    public BridgePop(Context context, final Fragment fragment) {
        super(context);
        // The views are looked up right after super(context), which relies on the content from
        // onCreateContentView already being in place.
        mTvName = (TextView) findViewById(R.id.tv_dialog_name_bridge);
        mTvOwn = (TextView) findViewById(R.id.tv_dialog_port);
        mTvType = (TextView) findViewById(R.id.tv_dialog_type);
        mTvHeight = (TextView) findViewById(R.id.tv_dialog_load);
        mTvMaxH = (TextView) findViewById(R.id.tv_dialog_ton);
        mTvSizeZ = (TextView) findViewById(R.id.tv_dialog_water);
        mTvSizeF = (TextView) findViewById(R.id.tv_dialog_full);
        ((TextView) findViewById(R.id.tv_pop_quit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.tv_navi_pop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ((MapFragment) fragment).startNavi(lat, lng);
            }
        });
        ((TextView) findViewById(R.id.tv_map_pop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setBridgeBean(BridgeBean bean) {
        lat = bean.getLatitude();
        lng = bean.getLongitude();
        mBridgeBean = bean;
        mTvName.setText(mBridgeBean.getName());
        mTvOwn.setText(mBridgeBean.getDepartmentName());
        // Appending "" makes setText always receive a CharSequence, so a numeric value is never
        // taken as a resource id.
        mTvType.setText(mBridgeBean.getType() + "");
        mTvHeight.setText(mBridgeBean.getHeightLimit() + "");
        mTvMaxH.setText(mBridgeBean.getMaxWaterLevel() + "");
        // A missing count shows "--" rather than the text "null" that appending "" would produce.
        if (mBridgeBean.getMainNavigationHoles() == null) {
            mTvSizeZ.setText("--");
        }else {
            mTvSizeZ.setText(mBridgeBean.getMainNavigationHoles() + "");
        }
        if (mBridgeBean.getAuxiliaryNavigableHoles() == null) {
            mTvSizeF.setText("--");
        }else {
            mTvSizeF.setText(mBridgeBean.getAuxiliaryNavigableHoles() + "");
        }
    }

    public void setSearchBean(SearchBean searchBean) {
        mSearchBean = searchBean;
        mTvName.setText(mSearchBean.getName());
        lat = searchBean.getLatitude();
        lng = searchBean.getLongitude();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.bridge_pop);
    }


}
