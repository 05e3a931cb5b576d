/*
 * Shows the user's notices as a paged, pull-to-refresh list backed by a local per-user database
 * table that also records read state. requestNet restarts paging, and loadNoticePage fetches pages
 * of 10 on an IO thread. handleNoticeList merges each page into the table, then reloads the whole
 * list from it in desc() order. Tapping an item marks it read and stores its position for
 * MessageDetailsViewModel, which reads the same ordering. An RxBus subscription, released in
 * onDestroy, receives ActionBean events that either mark every shown message read or dismiss the
 * mark-read popup.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.MineMessageAdapter;
import com.nordaria.taiyibao.databinding.ActivityMineMessageBinding;
import com.nordaria.taiyibao.model.MessageBean;
import com.nordaria.taiyibao.model.MineMessageInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import app.event.RxBus;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.util.messageData.MessageDataBaseUtils;
import com.nordaria.taiyibao.view.activity.MessageDetailsActivity;
import com.nordaria.taiyibao.view.activity.MineMessageActivity;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineMessageViewModel extends BaseViewModel<MineMessageActivity, ActivityMineMessageBinding> {

	/**
	 * Last page requested. requestNet resets it to 0 and loadNoticePage increments it before each
	 * call, so the first request asks for page 1.
	 */
	private int                 pageIndex = 0;
	private String              newTime;//收到最新消息的时间
	private RequestService      requestService;
	private int                 noticeCount;
	private MessageDataBaseUtils messageDb;//数据库帮助类
	private String              tableName;//数据库表名
	private int                 createFlag = 1;//数据库是否创建：0 表示没有  1表示已经创建
	private LinearLayoutManager layoutManager;
	private MineMessageAdapter  adapter;
	private Subscription        actionSubscription;//全部标记为已读
	/**
	 * Rows shown by the adapter, in desc() order. Item clicks and the mark-all action both index
	 * into this list, so it must be loaded before either runs.
	 */
	private List<MessageBean>   displayedMessages;
	private List<MessageBean>   messages;

	public MineMessageViewModel(MineMessageActivity context, ActivityMineMessageBinding binding) {
		super(context, binding);
	}

	/**
	 * Load-more footer with only loading and failure views. A load-end id of 0 together with
	 * isLoadEndGone returning true means nothing is shown once loading ends.
	 */
	public static final class MessageLoadMoreView extends com.chad.library.adapter.base.loadmore.LoadMoreView {

		@Override
		public int getLayoutId() {
			return R.layout.view_load_more;
		}

		@Override
		protected int getLoadingViewId() {
			return R.id.load_more_loading_view;
		}

		@Override
		protected int getLoadFailViewId() {
			return R.id.load_more_load_fail_view;
		}

		@Override
		protected int getLoadEndViewId() {
			return 0;
		}

		@Override
		public boolean isLoadEndGone() {
			return true;
		}
	}
    //消息列表
	@Override
	public void initData(Bundle savedInstanceState) {
		tableName = "msg" + SpUtil.getParam(context, "userCardCode", "");
		// Read from preferences with a default of 0, so when the key is absent the table is
		// created below.
		createFlag = (int) SpUtil.getParam(context, "isCreate", 0);
		//configToolbar
		binding.toolbarLayout.setTitle("");
		binding.toolbarLayout.toolbar.setTitle("");
		context.setSupportActionBar(binding.toolbarLayout.toolbar);
		binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackPressClickListener());

		actionSubscription = RxBus.getInstance().toObservable(ActionBean.class)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onCompleted() {
						binding.swipeRefreshLayout.setRefreshing(false);
					}
					@Override
					public void onError(Throwable e) {
						binding.swipeRefreshLayout.setRefreshing(false);
					}
					@Override
					public void onNext(Object o) {
						handleAction((ActionBean) o);
					}
				});
		binding.swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
		// Posted to the view's queue so the spinner turns on after initData returns rather than
		// during it.
		binding.swipeRefreshLayout.post(new Runnable() {
			@Override
			public void run() {
				binding.swipeRefreshLayout.setRefreshing(true);
			}
		});
		binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// requestNet turns the spinner on and starts an asynchronous load, so the check
				// that follows finds it refreshing and hides it at once.
				requestNet();
				if (binding.swipeRefreshLayout.isRefreshing())
					binding.swipeRefreshLayout.setRefreshing(false);
			}
		});

		layoutManager = new LinearLayoutManager(context);
		binding.recyclerView.setLayoutManager(layoutManager);
		// Both branches open the same table helper; createTable runs only when the saved flag is
		// not 1.
		if (createFlag == 1) {
			messageDb = new MessageDataBaseUtils(context, tableName);
		} else {
			messageDb = new MessageDataBaseUtils(context, tableName);
			messageDb.createTable();
		}
		//RV 设置
		adapter = new MineMessageAdapter(R.layout.item_mine_message);
		binding.recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				MessageBean messageBean = displayedMessages.get(position);
				String noticeId = messageBean.getNoticeId();
				//是否已读，未读 将其标记为已读，并刷新UI
				if (!messageDb.searchMessageIsRead(noticeId)) {
					messageDb.setMessageIsRead(noticeId);
					messageBean.setIsRead("1");
					MineMessageViewModel.this.adapter.notifyDataSetChanged();
				}
				// MessageDetailsViewModel reads this position to pick the same row from desc().
				SpUtil.setParam(context, "mineMessagePosition", position);
				Intent intent = new Intent(context, MessageDetailsActivity.class);
				context.startActivity(intent);
			}
		});
		adapter.setLoadMoreView(new MessageLoadMoreView());
		adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadNoticePage();
			}
		}, binding.recyclerView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		context.getMenuInflater().inflate(R.menu.menu_message, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.more_option)
			context.showMarkReadPopup();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void requestNet() {
		pageIndex = 0;
		binding.swipeRefreshLayout.setRefreshing(true);
		if (requestService == null)
			requestService = RequestHelper.getRxRequest(context);
		loadNoticePage();
	}

	private void loadNoticePage() {
		// Worked example: after a refresh the first call sends (10, 1), and a load-more then sends
		// (10, 2). If that load fails, onError sets pageIndex back to 1, so the next load-more
		// asks for page 2 again.
		pageIndex++;
		requestService.getMyNoticeList(10, pageIndex)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber() {
					@Override
					public void onCompleted() {
						adapter.loadMoreComplete();
						binding.swipeRefreshLayout.setRefreshing(false);
					}
					@Override
					public void onError(Throwable e) {
						pageIndex--;
						adapter.loadMoreFail();
						binding.swipeRefreshLayout.setRefreshing(false);
					}
					@Override
					public void onNext(Object o) {
						handleNoticeList((MineMessageInfo) o);
					}
				});
	}

	private void handleNoticeList(MineMessageInfo mineMessageInfo) {
		newTime = mineMessageInfo.getNewTime();
		SpUtil.setParam(context, "newTime", newTime);
		noticeCount = mineMessageInfo.getNoticeList().size();
		for (int i = 0; i < noticeCount; i++) {
			//判断表中是否已经存在此id的消息
			boolean haveTheIntId = messageDb.searchMessage("" + mineMessageInfo.getNoticeList().get(i).getNoticeId());
			// Any status other than 1 counts as deleted and goes to searchMessageStatus instead of
			// being inserted. Status 1 notices are added only when their id is not yet in the
			// table, so reloading a page does not duplicate rows.
			boolean isDelete = mineMessageInfo.getNoticeList().get(i).getNoticeStatus() != 1;
			if (isDelete) {
				messageDb.searchMessageStatus("" + mineMessageInfo.getNoticeList().get(i).getNoticeId());
			} else {//不存在此id，将消息插入
				if (!haveTheIntId) {
					//messageIsRead 默认为0 ，未读状态
					String messageIsRead = "0";
					messageDb.addMessage("" + mineMessageInfo.getNoticeList().get(i).getNoticeId(),
							mineMessageInfo.getNoticeList().get(i).getNoticeTitle(),
							mineMessageInfo.getNoticeList().get(i).getNoticeContent(),
							mineMessageInfo.getNoticeList().get(i).getNoticeTime(),
							messageIsRead,
							mineMessageInfo.getNoticeList().get(i).getNoticeStatus() + "");
				}
			}
		}
		// The list is rebuilt from the whole table rather than appended, so each page load
		// replaces the adapter data with all stored messages.
		displayedMessages = messageDb.desc();
		messages = messageDb.getMessage();//当前数据库中的消息
		adapter.setNewData(displayedMessages);
		messageDb.getMessage().size();
		// Load-more is marked as ended after every handled page, not only when a page comes back
		// short.
		adapter.loadMoreEnd();
		binding.swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onDestroy() {
		// Unsubscribes so bus events no longer reach this view model after the screen is
		// destroyed.
		if (actionSubscription != null) {
			actionSubscription.unsubscribe();
		}
		super.onDestroy();
	}

	private void handleAction(ActionBean actionBean) {
		//RxBus监听“全部标记为已读”，通知页面显示为已读
		if (actionBean.getAction().equals("")) {
			binding.swipeRefreshLayout.setRefreshing(true);
			for (int i = 0; i < displayedMessages.size(); i++) {
				MessageBean msgBean = displayedMessages.get(i);
				String noticeId = msgBean.getNoticeId();
				msgBean.setIsRead("1");
				//标记为已读，存入数据库
				messageDb.setMessageIsRead(noticeId);
			}
			adapter.notifyDataSetChanged();
			context.dismissMarkReadPopup();
			binding.swipeRefreshLayout.setRefreshing(false);
			//隐藏PopupWindow
		} else if (actionBean.getAction().equals("dismiss")) {
			context.dismissMarkReadPopup();
		}
	}
}
