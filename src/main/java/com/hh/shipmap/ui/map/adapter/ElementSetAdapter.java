/*
 * Binds each ElementSetBean to a row that shows its name, its drawable and a SwitchButton whose
 * state mirrors the bean's isSelected flag. When the switch is toggled, the new state is written
 * back into the bean first and then reported to the listener given to the constructor, so the data
 * list stays in step with what the rows show.
 */
package com.hh.shipmap.ui.map.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;
import com.hh.shipmap.bean.ElementSetBean;
import com.suke.widget.SwitchButton;

import java.util.List;

public class ElementSetAdapter extends BaseQuickAdapter<ElementSetBean, BaseViewHolder> {

    public OnSBClickListener listener;

    public ElementSetAdapter(List<ElementSetBean> data, OnSBClickListener listener) {
        super(R.layout.item_map, data);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ElementSetBean item) {
        helper.setText(R.id.tv_item_main, item.getName());
        ((ImageView) helper.getView(R.id.iv_element)).setImageDrawable(item.getDrawable());
        SwitchButton button = helper.getView(R.id.sb_element);
        // On a recycled holder the previous item's listener is detached before the state is set
        // here.
        button.setOnCheckedChangeListener(null);
        button.setChecked(item.isSelected);
        button.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // The bean is updated before the callback runs, so a listener that reads the list
                // sees the new state. The listener field is public and may be null, which is why
                // it is checked on every toggle.
                item.setSelected(isChecked);
                if (listener != null) {
                    listener.onClick(isChecked, item);
                }
            }
        });
    }

    public interface OnSBClickListener {
        void onClick(boolean isChecked, ElementSetBean item);
    }
}
