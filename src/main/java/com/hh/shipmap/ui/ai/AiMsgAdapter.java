/*
 * Renders the chat list, choosing the send or receive layout from each message's item type.
 * Received messages also get a play or stop icon.
 */
package com.hh.shipmap.ui.ai;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.shipmap.R;

import java.util.List;

//对话页面消息列表adapter
public class AiMsgAdapter extends BaseMultiItemQuickAdapter<AiMessageBean, BaseViewHolder> {

    public AiMsgAdapter(List<AiMessageBean> data) {
        super(data);
        // Keys 1 and 2 match what AiMessageBean.getItemType returns for sent and received
        // messages.
        addItemType(1, R.layout.item_ai_msg_send);
        addItemType(2, R.layout.item_ai_msg_receive);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiMessageBean item) {
        helper.setText(R.id.tv_msg_content, item.getContent());
        if (item.getItemType() == 2) {
            // Both branches set the icon, so a recycled holder never keeps the previous item's
            // icon.
            if (item.isPlaying()) {
                ((ImageView) helper.getView(R.id.iv_play)).setImageResource(R.mipmap.ic_playing_black);
            } else {
                ((ImageView) helper.getView(R.id.iv_play)).setImageResource(R.mipmap.ic_msg_stop_black);
            }
            // Only received items register the play icon for child clicks, so sent messages never
            // trigger the host's child-click listener.
            helper.addOnClickListener(R.id.iv_play);
        }
    }
}
