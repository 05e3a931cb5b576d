/*
 * Loads the list of downloadable gene reports for one report id and opens a detail screen for the
 * report the user taps. initData sets up the toolbar, the swipe-to-refresh layout and the list
 * adapter. Pulling to refresh calls requestNet, which fetches tokens on an IO thread and passes
 * them on the main thread to handleTokens. handleTokens fills the adapter and caches the response
 * fields. The item-click handler later copies those fields into a shared GeneTokenInfo before
 * starting ReportDetailsActivity.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.ListReportsAdapter;
import com.nordaria.taiyibao.databinding.ActivityListReportsBinding;
import com.nordaria.taiyibao.model.GeneTokenBean;
import com.nordaria.taiyibao.model.GeneTokenInfo;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.ListReportsActivity;
import com.nordaria.taiyibao.view.activity.ReportDetailsActivity;

import io.reactivex.observers.DisposableObserver;

public class ListReportsViewModel extends BaseViewModel<ListReportsActivity, ActivityListReportsBinding> {

	/**
	 * Holds the last non-empty response. Item positions index into its download_token list, which
	 * is the same list given to the adapter.
	 */
	private GeneTokenBean tokenBean;
	private String        downloadUrl;
	private String        sampleGuid;
	private String        userGuid;
	private String        reportToken;
	private String        reportName;
	private int              reportId;//基因报告id
	/**
	 * Created once in handleTokens and reused for every tap. Each click overwrites all five fields
	 * before the object is sent as the intent extra.
	 */
	private GeneTokenInfo    downloadInfo;
	private RequestService   requestService;
	private ListReportsAdapter adapter;

	public ListReportsViewModel(ListReportsActivity context, ActivityListReportsBinding binding) {
		super(context, binding);
	}

	private void refreshReports() {
		requestNet();
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		binding.toolbarLayout.setTitle("");
		binding.toolbarLayout.toolbar.setTitle("");
		context.setSupportActionBar(binding.toolbarLayout.toolbar);
		binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackPressClickListener());
		// A missing extra gives 0, and that 0 is still sent to getTokens as the report id.
		reportId = context.getIntent().getIntExtra("godGeneordId", 0);
		//配置 SwipeRefreshLayout
		binding.swipeRefreshLayout.setColorSchemeColors(Color.rgb(238, 91, 71));
		if (adapter == null) adapter = new ListReportsAdapter(R.layout.item_list_reports);
		adapter.openLoadAnimation(5);
		adapter.isFirstOnly(false);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
		binding.recyclerView.setAdapter(adapter);
		//RecyclerView Item 点击事件
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Depends on handleTokens having run with a non-empty list, because tokenBean and
				// downloadInfo are only set there. The position matches because the adapter shows
				// that same list.
				reportToken = tokenBean.getDownload_token().get(position).getReportToken();
				reportName = tokenBean.getDownload_token().get(position).getReportName();
				downloadInfo.setDownload_token(reportToken);
				downloadInfo.setSample_guid(sampleGuid);
				downloadInfo.setUser_guid(userGuid);
				downloadInfo.setDownloadUrl(downloadUrl);
				downloadInfo.setReportName(reportName);
				//Intent to ReportDetailsActivity
				Intent intent = new Intent(context, ReportDetailsActivity.class);
				intent.putExtra("downDada", downloadInfo);
				context.startActivity(intent);
			}
		});
		//Refresh Item
		binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refreshReports();
			}
		});
		// Only turns the spinner on, because setting it from code does not fire onRefresh.
		// requestNet's callbacks turn it off again.
		binding.swipeRefreshLayout.setRefreshing(true);
	}

	@Override
	public void requestNet() {
		// The service is built on the first fetch and reused for later refreshes.
		if (requestService == null) requestService = RequestHelper.getRxRequest(context);
		requestService.getTokens(reportId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new DisposableObserver() {
					@Override
					public void onComplete() {
						if (binding.swipeRefreshLayout.isRefreshing())
							binding.swipeRefreshLayout.setRefreshing(false);
					}

					@Override
					public void onError(Throwable e) {
						if (binding.swipeRefreshLayout.isRefreshing())
							binding.swipeRefreshLayout.setRefreshing(false);
					}

					@Override
					public void onNext(Object o) {
						handleTokens((GeneTokenBean)o);
					}
				});
	}

	private void handleTokens(GeneTokenBean tokenBeans) {
		// An empty result only installs the empty view. The cached fields and downloadInfo keep
		// their values from the last non-empty response, and onComplete stops the spinner later.
		if (tokenBeans.getDownload_token().size() == 0) {
			adapter.setEmptyView(R.layout.rv_empty_layout, (ViewGroup) binding.recyclerView.getParent());
		} else {
			adapter.setNewData(tokenBeans.getDownload_token());
			if (binding.swipeRefreshLayout.isRefreshing())
				binding.swipeRefreshLayout.setRefreshing(false);
			this.tokenBean = tokenBeans;
			this.downloadUrl = tokenBeans.getDownloadUrl();
			this.sampleGuid = tokenBeans.getSample_guid();
			this.userGuid = tokenBeans.getUser_guid();
			if (downloadInfo == null) downloadInfo = new GeneTokenInfo();
		}
	}
}
