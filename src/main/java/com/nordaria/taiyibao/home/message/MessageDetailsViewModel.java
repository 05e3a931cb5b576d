/*
 * Fills the message-details screen from the local message database rather than the network, so
 * requestNet does nothing. It reads the list index stored under "mineMessagePosition" by the
 * message list screen. It then looks that index up in MessageDataBaseUtils.desc() and shows that
 * entry's title, content and time.
 */
package com.nordaria.taiyibao.home.message;

import android.os.Bundle;
import android.view.Menu;

import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.databinding.ActivityMessageDetailsBinding;
import com.nordaria.taiyibao.model.MessageBean;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.util.messageData.MessageDataBaseUtils;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;

import java.util.List;

public class MessageDetailsViewModel extends BaseViewModel<MessageDetailsActivity, ActivityMessageDetailsBinding> {

    public MessageDetailsViewModel(MessageDetailsActivity context, ActivityMessageDetailsBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 标题名
        binding.msgDetailToolbar.setTitle("消息详情");
        binding.msgDetailToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.msgDetailToolbar.toolbar);
        binding.msgDetailToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        // The index points at the tapped row only if desc() returns rows in the same order the
        // list screen showed; 1 is used when nothing was stored.
        int position = (int) SpUtil.getParam(context, "mineMessagePosition", 1);
        MessageDataBaseUtils utils;
        List<MessageBean> desc;
        try {
            utils = new MessageDataBaseUtils(context);
            desc = utils.desc();
            // A missing list or an out-of-range index leaves the text views unset, and any
            // exception from the database step is only logged.
            if (ListUtil.isNotEmpty(desc) && position >= 0 && position < desc.size()) {
                binding.tvTitleMessageDetails.setText(desc.get(position).getNoticeTitle());
                binding.tvContentMessageDetails.setText(desc.get(position).getNoticeContent());
                binding.tvTimeMessageDetails.setText(desc.get(position).getNoeTime());
            }
        } catch (Exception e) {
            PKLogUtil.e("MessageDetailsViewModel", e.getMessage(), e);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void requestNet() {

    }
}
