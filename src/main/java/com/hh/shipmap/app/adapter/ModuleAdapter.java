/*
 * Binds each AppBean to a row by loading its icon with Glide, cropped to a circle, into the row's
 * image view and setting its name as the row text. Glide loads with the context given to the
 * constructor.
 */
package com.hh.shipmap.app.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AppBean;

public class ModuleAdapter extends BaseQuickAdapter<AppBean, BaseViewHolder> {
    Context mContext;

    public ModuleAdapter(int item_main_module, Context context) {
        super(item_main_module);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, AppBean item) {



        // An empty name picks R.mipmap.jiashui as the image shown when loading fails, and any
        // other name gets R.mipmap.hz_dianzi; loading and the name text are handled the same way
        // in both branches.
        if (item.getName().equals("")) {
            Glide
                    .with(mContext)
                    .load(item.getIcon())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.jiashui))

                    .into((ImageView) helper.getView(R.id.iv_item_main_module));
            helper.setText(R.id.tv_item_main_name,item.getName());

        } else {
            Glide
                    .with(mContext)
                    .load(item.getIcon())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.hz_dianzi))
                    .into((ImageView) helper.getView(R.id.iv_item_main_module));
            helper.setText(R.id.tv_item_main_name,item.getName());


        }


    }
}
