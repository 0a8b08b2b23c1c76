/*
 * Binds each pending parcel row: its courier number, its creation time after a fixed label, and a
 * carrier icon picked from the item's express code. The code is matched exactly and
 * case-sensitively against ten known codes. Any other code, including a null or empty one, gets
 * the home_expico_others icon. The adapter keeps no state beyond the list it is given.
 */
package com.hh.shipmap.ui.express;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ExpressListBean;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter<ExpressListBean.DataListBean, BaseViewHolder> {

    public ExpressListAdapter(List<ExpressListBean.DataListBean> data) {
        super(R.layout.item_express_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressListBean.DataListBean item) {
        // The time is appended to a fixed label ending in a colon; by Java string concatenation, a
        // null time appears as the text "null".
        helper.setText(R.id.tv_express_no, item.getCourierNumber())
                .setText(R.id.tv_create_time, "创建时间:" + item.getAddTimeString());

        // A switch on a null String throws NullPointerException, so the emptiness check must come
        // before it.
        if(!TextUtils.isEmpty(item.getExpressCode())) {
            switch (item.getExpressCode()) {
                case "EMS":
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_ems);
                    break;
                case "SF":
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_sf);
                    break;
                case "YTO":
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_yto);
                    break;

                case "HTKY":
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_best);
                    break;

                case "ZTO":
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_zto);
                    break;

                case "POSTB":
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_youzheng);
                    break;

                case "YUNDA":
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_yunda);
                    break;

                case "JD":
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_jd);
                    break;

                case "STO":
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_sto);
                    break;

                case "TTKDEX":
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_tt);
                    break;

                // Matching is exact, so a code that differs from a known one only in letter case
                // lands here too.
                default:
                    helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_others);
                    break;

            }
        } else {
            // Null or empty codes get the same fallback icon as unknown codes.
            helper.setImageResource(R.id.iv_express, R.mipmap.home_expico_others);
        }

    }
}
