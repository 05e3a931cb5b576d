/*
 * Shows a single message's details. BaseActivity gets the layout id here, and bindData creates the
 * view model and hands it to the layout's vm variable.
 */
package com.nordaria.taiyibao.home.message;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityMessageDetailsBinding;

/**
 * 消息通知详情
 */
public class MessageDetailsActivity extends BaseActivity<ActivityMessageDetailsBinding, MessageDetailsViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_details;
    }

    @Override
    protected MessageDetailsViewModel bindData() {
        MessageDetailsViewModel viewModel = new MessageDetailsViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}
