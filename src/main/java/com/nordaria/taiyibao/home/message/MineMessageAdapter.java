/*
 * Binds each MessageBean to a message-list row, setting title, content and time.
 */
package com.nordaria.taiyibao.home.message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.MessageBean;

public class MineMessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MineMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // The isVisible marker shows only when isRead is "0"; MineMessageViewModel sets it to "1"
        // once a message is opened or all are marked read.
        helper.setText(R.id.rv_item_mine_title, item.getNoticeTitle())
                .setVisible(R.id.isVisible, item.getIsRead().equals("0"))
                .setText(R.id.rv_item_mine_content, item.getNoticeContent())
                .setText(R.id.rv_item_mine_time, item.getNoeTime());
    }
}
