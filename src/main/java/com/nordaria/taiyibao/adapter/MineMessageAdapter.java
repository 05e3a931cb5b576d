/*
 * Binds each message in a quick-adapter list: title, content and time text, plus an unread marker.
 */
package com.nordaria.taiyibao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.model.MessageBean;

public class MineMessageAdapter extends BaseQuickAdapter {

    public MineMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void convertMessage(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.tv_noeTitle, item.getNoticeTitle())
                .setVisible(R.id.iv_isRead, item.getIsRead().equals("0"))
                .setText(R.id.tv_content, item.getNoticeContent())
                .setText(R.id.tv_noeTime, item.getNoeTime());

    }
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertMessage(helper,(MessageBean) item);
    }
}
