/*
 * Shows one ship's details in a dialog built from the dialog_search layout: the ship name comes
 * from the query bean and the other six text fields from the ship info bean. Both beans are handed
 * in through the setters and read later when convertView fills the views, so the setters must run
 * first.
 */
package com.hh.shipmap.search;

import android.view.View;

import com.hh.shipmap.R;
import com.hh.shipmap.bean.QueryShipBean;
import com.hh.shipmap.bean.ShipInfoBean;
import com.hh.shipmap.util.BaseDialog;
import com.hh.shipmap.util.ViewHolder;

public class SearchDialogFragment extends BaseDialog implements View.OnClickListener{

    private ShipInfoBean mShipInfoBean;
    private QueryShipBean mQueryShipBean;

    /**
     * Only stores the reference; nothing is rendered until convertView runs.
     */
    public void setShipInfoBean(ShipInfoBean shipInfoBean) {
        mShipInfoBean = shipInfoBean;
    }

    public void setQueryShipBean(QueryShipBean queryShipBean) {
        mQueryShipBean = queryShipBean;
    }

    /**
     * These overrides add nothing and just pass the call and its result through to BaseDialog.
     */
    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    @Override
    public BaseDialog setAnimStyle(int style) {
        return super.setAnimStyle(style);
    }

    @Override
    public BaseDialog setDimAmout(float dimAmout) {
        return super.setDimAmout(dimAmout);
    }

    @Override
    public BaseDialog setShowBottom(boolean showBottom) {
        return super.setShowBottom(showBottom);
    }

    @Override
    public BaseDialog setOutCancel(boolean outCancel) {
        return super.setOutCancel(outCancel);
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        holder.setText(R.id.tv_dialog_name, mQueryShipBean.getShipName());
        holder.setText(R.id.tv_dialog_port, mShipInfoBean.getCjgmc());
        holder.setText(R.id.tv_dialog_type, mShipInfoBean.getCbzlmc());
        holder.setText(R.id.tv_dialog_ton, mShipInfoBean.getJdw());
        holder.setText(R.id.tv_dialog_load, mShipInfoBean.getZdw());
        holder.setText(R.id.tv_dialog_water, mShipInfoBean.getKzcs());
        holder.setText(R.id.tv_dialog_full, mShipInfoBean.getMzcs());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            default:
                break;
        }
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_search;
    }
}
