package com.hh.shipmap.express.shipper;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.hh.shipmap.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup with a minimum and a maximum tonnage field; the owner reads them and wires the confirm
 * button (tv_sub_ton).
 */
public class TonPop extends BasePopupWindow {
    private EditText mMinT;
    private EditText mMaxT;

    public TonPop(Context context) {
        super(context);
        mMinT = findViewById(R.id.et_min_ton);
        mMaxT = findViewById(R.id.et_max_ton);
    }

    public EditText getMinT() {
        return mMinT;
    }

    public EditText getMaxT() {
        return mMaxT;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_ton);
    }
}
