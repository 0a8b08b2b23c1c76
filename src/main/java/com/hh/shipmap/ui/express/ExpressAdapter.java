/*
 * Binds each service point row: its name, address, a whole-kilometre distance, the first of its
 * comma-separated images, and a divider line that is hidden on the last row.
 */
package com.hh.shipmap.ui.express;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ServiceBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Arrays;
import java.util.List;

public class ExpressAdapter extends BaseQuickAdapter<ServiceBean, BaseViewHolder> {

    /**
     * Item count taken once in the constructor. The divider check compares row positions against
     * this value, not against the adapter's current size.
     */
    private int msize;

    public ExpressAdapter(List<ServiceBean> data) {
        super(R.layout.item_express_service, data);
        msize = data.size();
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceBean item) {
        // The distance is divided by 1000 and truncated toward zero, so 2750 shows as "2km" and
        // 999 as "0km".
        int num = (int) (item.getDistance() / 1000.0);
        String numStr = num + "km";
        holder.setText(R.id.tv_service_name, item.getCollectingName())
                .setText(R.id.tv_service_address, item.getAddress())
                .setText(R.id.tv_distance, numStr);

        if (!TextUtils.isEmpty(item.getImages())) {
            // Only the first comma-separated entry is loaded, so "a.jpg,b.jpg" loads "a.jpg".
            List<String> items = Arrays.asList(item.getImages().split(","));
            Glide.with(mContext).load(items.get(0)).into((RoundedImageView) holder.getView(R.id.iv_service));
        }
        // With 5 items, the row at position 4 hides its divider. INVISIBLE keeps the divider's
        // space, so the row height does not change.
        holder.getView(R.id.line).setVisibility(holder.getAdapterPosition() == msize - 1 ? View.INVISIBLE : View.VISIBLE);
    }


}
