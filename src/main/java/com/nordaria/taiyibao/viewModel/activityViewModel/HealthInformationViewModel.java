/*
 * Loads a paged list of health articles, ten per page, into a RecyclerView with pull-to-refresh.
 * requestNet resets to page 1, and ArticleFirstPageSubscriber replaces the list, falling back to a
 * no-data adapter when the result is empty. When a page comes back full, a scroll listener waits
 * for the user to reach the bottom. It then removes itself, advances page and fetches the next
 * page through ArticleLoadMoreSubscriber, which appends to the shared articles list and re-adds a
 * listener. Tapping an article opens its URL in WebActivity.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.nordaria.taiyibao.adapter.HealthInformationsAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.databinding.ActivityHealthInfomationBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.HomeArticlesInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.HealthInformationActivity;
import com.nordaria.taiyibao.view.activity.WebActivity;
import com.nordaria.utils.ToastUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HealthInformationViewModel extends BaseViewModel<HealthInformationActivity, ActivityHealthInfomationBinding> {
    /**
     * One-based page index sent to getHomeArticles; it is incremented before each load-more
     * request and stepped back when that request fails.
     */
    private int page = 1;
    private HealthInformationsAdapter adapter;
    private RequestService requestService;
    private LinearLayoutManager layoutManager;
    private boolean loadingMore = false;
    private NoDataAdapter noDataAdapter;
    /**
     * True when the last page held exactly 10 articles, the page size requested, which is taken to
     * mean another page may exist.
     */
    private boolean hasMore;
    /**
     * Shared list: the first page replaces it with the response's list, load-more appends to it,
     * and the click listener indexes into it by position.
     */
    private List<HomeArticlesInfo.PkecArticlesBean> articles;

    public HealthInformationViewModel(HealthInformationActivity context, ActivityHealthInfomationBinding activityHealthInfomationBinding) {
        super(context, activityHealthInfomationBinding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbarLayout.setTitle("健康资讯");
        binding.toolbarLayout.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbarLayout.toolbar);
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        binding.swipeRefreshLayout.setColorSchemeColors(Color.rgb(24, 144, 225));
        // The posted call runs later on the UI thread, after the synchronous setRefreshing(false)
        // below, so the spinner ends up shown.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
            }
        });
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.swipeRefreshLayout.setOnRefreshListener(new OnRefresh());
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void requestNet() {
        page =1;
        // The service is created lazily and reused by later refreshes and load-more requests.
        if(requestService == null){
            requestService = RequestHelper.getRxRequest(context);
        }
        binding.swipeRefreshLayout.setRefreshing(true);
        requestService.getHomeArticles(page,10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ArticleFirstPageSubscriber(context));
    }

    public class ArticleFirstPageSubscriber extends PKSubscriber{

        ArticleFirstPageSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            if(binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(binding.swipeRefreshLayout.isRefreshing()) {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
            ToastUtil.show(context, "没有更多数据了", Toast.LENGTH_SHORT);
        }

        @Override
        public void onNext(Object result) {
            super.onNext(result);
            // A null result, a null list and an empty list all take this no-data path.
            if(result == null || ((HomeArticlesInfo)result).getPkecArticles() == null || ((HomeArticlesInfo)result).getPkecArticles().size() == 0){
                // noDataAdapter is created at most once, so a later empty first page returns here
                // without changing whichever adapter is attached.
                if(noDataAdapter != null) {
                    return;
                }
                noDataAdapter = new NoDataAdapter(context);
                binding.recyclerView.setAdapter(noDataAdapter);
                return;
            }
            HomeArticlesInfo homeArticlesInfo = (HomeArticlesInfo)result;
            // Ten articles set hasMore and add a scroll listener; seven articles clear it and show
            // a snackbar instead.
            hasMore = homeArticlesInfo.getPkecArticles().size() == 10 ? true : false;
            // Clearing first keeps at most one scroll listener attached, so repeated refreshes
            // cannot stack listeners that each trigger a load.
            binding.recyclerView.clearOnScrollListeners();
            if(hasMore){
                binding.recyclerView.addOnScrollListener(new OnHealthInformationScroll());
            } else{
                Snackbar.make(binding.recyclerView, "没有更多数据了", Snackbar.LENGTH_SHORT).show();
            }
            articles = homeArticlesInfo.getPkecArticles();
            if(adapter == null){
                adapter = new HealthInformationsAdapter(context,articles,hasMore);
                adapter.setOnItemClick(new ArticleItemClickListener());
                binding.recyclerView.setAdapter(adapter);
            } else {
                adapter.setShowFooter(hasMore);
                adapter.setArticles(articles);
                // The exact class check tells whether the no-data adapter is currently attached;
                // if so, the article adapter is put back with a fresh click listener rather than
                // just notified.
                if(binding.recyclerView.getAdapter().getClass() == HealthInformationsAdapter.class) {
                    adapter.notifyDataSetChanged();
                }else {
                    adapter.setOnItemClick(new ArticleItemClickListener());
                    binding.recyclerView.setAdapter(adapter);
                }
            }
        }
    }


    /**
     * 滚动事件
     */
    public class OnHealthInformationScroll extends RecyclerView.OnScrollListener {
        /**
         * Updated by onScrolled and read when scrolling stops; it starts at 0.
         */
        public int lastVisiblePosition;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                // 当不滚动时
                case RecyclerView.SCROLL_STATE_IDLE:
                    // 判断是否滚动到底部
                    if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                        // Removing the listener before requesting stops further idle events from
                        // sending duplicate requests while this one is in flight.
                        binding.recyclerView.clearOnScrollListeners();
                        page++;
                        if(requestService == null){
                            requestService = RequestHelper.getRxRequest(context);
                        }
                        requestService.getHomeArticles(page,10).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new ArticleLoadMoreSubscriber(context));
                    }
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // 最后一个可见的ITEM
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }
    }

    private class ArticleLoadMoreSubscriber extends PKSubscriber {
        ArticleLoadMoreSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Adding the listener again lets another scroll to the bottom issue a new request.
            // page is stepped back, so that request asks for the failed page again.
            page--;
            binding.recyclerView.addOnScrollListener(new OnHealthInformationScroll());
            ToastUtil.show(context, "没有更多数据了", Toast.LENGTH_SHORT);
        }

        @Override
        public void onNext(Object result) {
            super.onNext(result);
            HomeArticlesInfo homeArticlesInfo = (HomeArticlesInfo)result;
            if(homeArticlesInfo != null && homeArticlesInfo.getPkecArticles() != null) {
                hasMore = homeArticlesInfo.getPkecArticles().size() == 10 ? true : false;
                // Appends to the same list the adapter was given on the first page; setArticles
                // and notifyDataSetChanged below then refresh the view.
                articles.addAll(homeArticlesInfo.getPkecArticles());
            } else {
                hasMore = false;
            }
            // A listener is added back in either branch; when fewer than 10 articles came back,
            // hasMoreData on the activity is also set to true.
            if(hasMore){
                binding.recyclerView.addOnScrollListener(new OnHealthInformationScroll());
            }else {
                binding.recyclerView.addOnScrollListener(new OnHealthInformationScroll());
                context.hasMoreData = true;
            }
            if(adapter == null){
                adapter = new HealthInformationsAdapter(context,articles,hasMore);
                binding.recyclerView.setAdapter(adapter);
            }else {
                adapter.setArticles(articles);
                adapter.setShowFooter(hasMore);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private class ArticleItemClickListener implements OnItemClickListener {
        @Override
        public void onClick(View view, int position) {
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("name", "健康资讯");
            // Position indexes the shared articles list, which holds the first page plus every
            // page appended by load-more.
            intent.putExtra("Url", articles.get(position).getArticleUrl());
            intent.putExtra("optionMenuOn", true);
            context.startActivity(intent);
        }
    }
}
