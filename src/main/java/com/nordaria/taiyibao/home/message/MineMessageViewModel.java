/*
 * Drives the "my messages" list: it pages notices from the server, merges them into a local
 * database through MessageDataBaseUtils, and always displays the database contents rather than the
 * raw response. requestNet and pull-to-refresh restart from page 1, and load-more asks for the
 * next page. Read state lives both in the database and on each MessageBean, and tapping a row or
 * marking all read updates both. The tapped index is passed to MessageDetailsActivity through
 * SpUtil.
 */
package com.nordaria.taiyibao.home.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.databinding.ActivityMineMessageBinding;
import com.nordaria.taiyibao.model.MessageBean;
import com.nordaria.taiyibao.model.MineMessageInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.util.messageData.MessageDataBaseUtils;
import com.nordaria.utils.ListUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MineMessageViewModel extends BaseViewModel<MineMessageActivity, ActivityMineMessageBinding> {

    /**
     * Last page requested; loadNoticePage increments it before each request, so 0 means nothing
     * requested yet.
     */
    private int page = 0;

    /**
     * 初始版本 ： 1
     */
    private int version = 1;

    private MineMessageAdapter mineMessageAdapter;

    private String newTime;

    private int size;

    private MessageDataBaseUtils utils;
    /**
     * Rows last read from the database and handed to the adapter, so row positions index into this
     * list.
     */
    private List<MessageBean> desc;


    public MineMessageViewModel(MineMessageActivity context, ActivityMineMessageBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        version = (int) SpUtil.getParam(context, "isCreate", 0);

        // 标题名
        binding.mineMsgToolbar.setTitle("我的消息");
        binding.mineMsgToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.mineMsgToolbar.toolbar);
        binding.mineMsgToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        binding.srlMineMessage.setColorSchemeColors(0xFF3B90E1);
        // requestNet turns refreshing on, so this check stops the spinner right after the request
        // is sent; the subscriber callbacks also turn it off when the request ends.
        binding.srlMineMessage.setOnRefreshListener(() -> {
            requestNet();
            if (binding.srlMineMessage.isRefreshing()) {
                binding.srlMineMessage.setRefreshing(false);
            }
        });
        binding.rvMineMessage.setLayoutManager(new LinearLayoutManager(context));
        if (version == 1) {
            utils = new MessageDataBaseUtils(context);
        } else {
            utils = new MessageDataBaseUtils(context);
            utils.createTable();
        }
        mineMessageAdapter = new MineMessageAdapter(R.layout.rv_item_my_message);
        binding.rvMineMessage.setAdapter(mineMessageAdapter);

        mineMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks before the first successful load, while desc is null or empty, do
                // nothing.
                if (ListUtil.isEmpty(desc)) {
                    return;
                }
                MessageBean messageBean = desc.get(position);
                String dbId = messageBean.getNoticeId();
                if (utils != null) {
                    // The database is checked first, so an already-read message is not written
                    // again and the list is redrawn only when the state changes.
                    boolean messageIsRead = utils.searchMessageIsRead(dbId);
                    if (!messageIsRead) {
                        utils.setMessageIsRead(dbId);
                        messageBean.setIsRead("1");
                        mineMessageAdapter.notifyDataSetChanged();
                    }
                }
                // MessageDetailsActivity reads this index back and looks it up in its own desc()
                // result.
                SpUtil.setParam(context, "mineMessagePosition", position);
                Intent intent = new Intent(context, MessageDetailsActivity.class);
                context.startActivity(intent);
            }
        });
        mineMessageAdapter.setLoadMoreView(new MessageLoadMoreView());
        mineMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNoticePage();
            }
        }, binding.rvMineMessage);
    }

    @Override
    public void requestNet() {
        // page is reset here, so each refresh requests page 1 again.
        page = 0;
        binding.srlMineMessage.setRefreshing(true);
        // 每页展示条数固定为10条
        loadNoticePage();
    }

    /**
     * 设置全部已读
     */
    void markAllRead() {
        // Marks each loaded message read in memory and in the database, then redraws, closes the
        // popup and stops the spinner; with nothing loaded, only the last three steps run.
        binding.srlMineMessage.setRefreshing(true);
        MessageBean messageBean;
        String dbId;
        if (ListUtil.isNotEmpty(desc)) {
            for (int i = 0; i < desc.size(); i++) {
                messageBean = desc.get(i);
                dbId = messageBean.getNoticeId();
                messageBean.setIsRead("1");
                utils.setMessageIsRead(dbId);
            }
        }
        if (mineMessageAdapter != null) mineMessageAdapter.notifyDataSetChanged();
        context.dismissPopupWindow();
        binding.srlMineMessage.setRefreshing(false);
    }

    /**
     * 加载网络数据
     */
    private void loadNoticePage() {
        // Incremented before the request, so the first call after requestNet asks for page 1.
        page++;
        RequestHelper.getRxRequest().getMyNoticeList(10, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<MineMessageInfo>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Completion and failure both stop the load-more footer and the spinner.
                        mineMessageAdapter.loadMoreComplete();
                        binding.srlMineMessage.setRefreshing(false);
                    }
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // page is stepped back after a failure, so a retry asks for the
                        // same page.
                        page--;
                        mineMessageAdapter.loadMoreFail();
                        binding.srlMineMessage.setRefreshing(false);
                    }
                    @Override
                    public void onSuccess(MineMessageInfo data) {
                        super.onSuccess(data);
                        newTime = data.getNewTime();
                        SpUtil.setParam(context, "newTime", newTime);
                        size = data.getNoticeList().size();
                        // A notice whose status is not 1 goes to searchMessageStatus. A status-1
                        // notice is added as unread ("0") only when searchMessage finds no row for
                        // its id, so loading the same page again adds no duplicates.
                        for (int i = 0; i < size; i++) {
                            boolean result = utils.searchMessage(data.getNoticeList().get(i).getNoticeId() + "");
                            boolean isDoUpdate = data.getNoticeList().get(i).getNoticeStatus() != 1;

                            if (isDoUpdate) {//更新状态
                                utils.searchMessageStatus(data.getNoticeList().get(i).getNoticeId() + "");
                            } else {//添加数据库
                                if (!result) {//数据库不存在添加到数据库
                                    utils.addMessage(data.getNoticeList().get(i).getNoticeId() + "",
                                            data.getNoticeList().get(i).getNoticeTitle(),
                                            data.getNoticeList().get(i).getNoticeContent(),
                                            data.getNoticeList().get(i).getNoticeTime(),
                                            "0", data.getNoticeList().get(i).getNoticeStatus() + "");
                                }
                            }
                        }
                        // The adapter gets the whole database list, not just this page, and
                        // loadMoreEnd then marks loading as finished.
                        desc = utils.desc();
                        mineMessageAdapter.setNewData(desc);
                        mineMessageAdapter.loadMoreEnd();
                        binding.srlMineMessage.setRefreshing(false);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        context.getMenuInflater().inflate(R.menu.menu_mine_message, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other items are left to the base class handling.
        if (item.getItemId() == R.id.menu_base_icon) {
            context.showPopupMardReadWindow();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Footer from view_load_more; isLoadEndGone returning true and 0 as the end view id mean no
     * end view is shown after loadMoreEnd.
     */
    public static final class MessageLoadMoreView extends LoadMoreView {
        @Override
        public boolean isLoadEndGone() {
            return true;
        }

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
    }
}
