package com.hh.shipmap.express.shipper.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.EmptyShipBean;

/**
 * Rows of the empty-ship list: the contact phone and a dial button (a child click).
 */
public class EmptyRvAdapter extends BaseQuickAdapter<EmptyShipBean.DataListBean, BaseViewHolder> {
    private Context mContext;

    public EmptyRvAdapter(int layoutResId, Context context) {
        super(layoutResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmptyShipBean.DataListBean item) {
        helper.setText(R.id.tv_empty_phone, item.getPhone());
        helper.addOnClickListener(R.id.iv_empty_tel);
    }
}
