/*
 * Binds one app entry into item_fun_edit the same way AllEditAppAdapter does. It sets the name and
 * loads the icon from its URL, falling back to the resource icon. It shows an add or remove badge
 * only in editing mode. It also fetches the iv_fun_bg view and holds setNormalBg, which picks a
 * green or yellow background by app name.
 */
package com.hh.shipmap.ui.map.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.AllAppBean;

import java.util.List;

public class EditAppAdapter extends BaseQuickAdapter<AllAppBean.DataListBean, BaseViewHolder> {

    public EditAppAdapter(List<AllAppBean.DataListBean> data) {
        super(R.layout.item_fun_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllAppBean.DataListBean item) {
        helper.setText(R.id.tv_fun_name, item.getName());
        ImageView ivBg = (ImageView) helper.getView(R.id.iv_fun_bg);


        // A null or empty icon string falls back to getResIcon.
        if (!TextUtils.isEmpty(item.getIcon())) {
            Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.iv_fun));
        } else {
            Glide.with(mContext).load(item.getResIcon()).into((ImageView) helper.getView(R.id.iv_fun));
        }

        ImageView iv_change_status = helper.getView(R.id.iv_change_status);
        iv_change_status.setVisibility(item.isEditing() ? View.VISIBLE : View.GONE);
        // isSelect 1 shows the remove badge; any other value shows the add badge, even while the
        // badge is hidden.
        if (item.getIsSelect() == 1) {
            iv_change_status.setImageResource(R.mipmap.ic_remove_fun);
        } else {
            iv_change_status.setImageResource(R.mipmap.ic_add_fun);

        }
    }

    /**
     * Matches the name exactly against two fixed groups: the first seven names get the green
     * background and the next eight get the yellow one. Any other name leaves the image as it was.
     */
    private void setNormalBg(ImageView ivBg, String name) {
        switch (name) {
            case "商超":
            case "便民服务":
            case "快递服务":
            case "扫码加水":
            case "船员餐厅":
            case "船舶交易":
            case "船舶托管":
                ivBg.setImageResource(R.mipmap.ic_home_item_green_bg);
                break;
            case "保险":
            case "加油":
            case "企业报送":
            case "绍兴报港":
            case "金华报港":
            case "找船找货":
            case "佳宝通":
            case "港易通":
                ivBg.setImageResource(R.mipmap.ic_home_item_yellow_bg);
                break;
        }
    }
}
