/*
 * Shows one stored message from the per-user message table, chosen by a list position saved in
 * shared preferences. MineMessageViewModel saves that position when an item is tapped. Both
 * screens read the table through desc(), so the index picks the row the user tapped as long as the
 * table has not changed in between.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;
import android.view.Menu;

import com.nordaria.taiyibao.databinding.ActivityMessageDetailsBinding;
import com.nordaria.taiyibao.model.MessageBean;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.util.messageData.MessageDataBaseUtils;
import com.nordaria.taiyibao.view.activity.MessageDetailsActivity;

import java.util.List;

public class MessageDetailsViewModel extends BaseViewModel<MessageDetailsActivity, ActivityMessageDetailsBinding> {

	private int                 messageIndex;
	private String              tableName;//数据库表名
	private MessageDataBaseUtils dbUtils;

	public MessageDetailsViewModel(MessageDetailsActivity context, ActivityMessageDetailsBinding binding) {
		super(context, binding);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Same table name as MineMessageViewModel builds, so both screens read the same stored
		// messages.
		tableName = "msg" + SpUtil.getParam(context, "userCardCode", "");
		binding.toolbarLayout.setTitle("");
		binding.toolbarLayout.toolbar.setTitle("");
		context.setSupportActionBar(binding.toolbarLayout.toolbar);
		binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackPressClickListener());
		//获取position,并且在获取数据库的数据显示在页面上
		messageIndex = (int) SpUtil.getParam(context, "mineMessagePosition", 1);
		dbUtils = new MessageDataBaseUtils(context, tableName);
		List<MessageBean> messages = dbUtils.desc();
		binding.titleText.setText(messages.get(messageIndex).getNoticeTitle());
		binding.contentText.setText(messages.get(messageIndex).getNoticeContent());
		binding.timeText.setText(messages.get(messageIndex).getNoeTime());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Only fetches the inflater and inflates no menu resource, so this screen adds no menu
		// items.
		context.getMenuInflater();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void requestNet() { }
}
