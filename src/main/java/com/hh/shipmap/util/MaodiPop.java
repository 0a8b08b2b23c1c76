/*
 * Popup that inflates the bridge_pop layout and looks up its text views once in the constructor.
 * Of those views, setSearchBean fills only the name, from a SearchBean; the others are held as
 * fields but nothing here writes to them.
 */
package com.hh.shipmap.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.SearchBean;

import razerdp.basepopup.BasePopupWindow;

public class MaodiPop extends BasePopupWindow {

    private final TextView mTvName;
    private final TextView mTvOwn;
    private final TextView mTvType;
    private final TextView mTvHeight;
    private final TextView mTvMaxH;
    private final TextView mTvSizeZ;
    private final TextView mTvSizeF;
    private SearchBean mSearchBean;

    /**
     * Keeps the bean and shows its name, so it has to be called after construction, once the views
     * are bound.
     */
    public void setSearchBean(SearchBean bean) {
        mSearchBean = bean;
        mTvName.setText(bean.getName());
    }

    public MaodiPop(Context context) {
        super(context);
        // Lookups run after super(context), so they rely on the content view from
        // onCreateContentView already being present.
        mTvName = (TextView) findViewById(R.id.tv_dialog_name_maodi);
        mTvOwn = (TextView) findViewById(R.id.tv_dialog_port);
        mTvType = (TextView) findViewById(R.id.tv_dialog_type);
        mTvHeight = (TextView) findViewById(R.id.tv_dialog_load);
        mTvMaxH = (TextView) findViewById(R.id.tv_dialog_ton);
        mTvSizeZ = (TextView) findViewById(R.id.tv_dialog_water);
        mTvSizeF = (TextView) findViewById(R.id.tv_dialog_full);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.bridge_pop);
    }

}
