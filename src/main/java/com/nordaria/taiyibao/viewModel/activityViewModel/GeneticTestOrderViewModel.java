/*
 * Shows the genetic test order screen behind a permission check. initData sets up the toolbar, a
 * pull-to-refresh that reruns requestNet, and tabs bound to a view pager of order pages.
 * requestNet asks the server for the user's feature permissions, and the matching entry decides
 * between a tip that the feature is unavailable and showing the order content. The refresh spinner
 * is turned off on completion, on error, or once the returned list has been checked.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.GeneticTestOrderViewPagerAdapter;
import com.nordaria.taiyibao.databinding.ActivityGeneticTestOrderBinding;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.GeneticTestOrderActivity;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

public class GeneticTestOrderViewModel extends BaseViewModel<GeneticTestOrderActivity, ActivityGeneticTestOrderBinding> {

    private RequestService requestService;
    private LinearLayout tabLayout;

    public GeneticTestOrderViewModel(GeneticTestOrderActivity context, ActivityGeneticTestOrderBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includeToolbar.setTitle("");
        binding.includeToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.includeToolbar.toolbar);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        String[] requiredPermissions = new String[]{ "", "", "", "","" };
        // The spinner uses the app's red (238, 91, 71), and each pull calls requestNet again.
        binding.swipeRefresh.setColorSchemeColors(Color.rgb(238, 91, 71));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNet();
            }
        });

        // The spinner is shown from the start so the first permission check appears as loading;
        // the callbacks in requestNet turn it off.
        binding.swipeRefresh.setRefreshing(true);



        // The tab layout's first child holds the tab views. Middle dividers put the vertical
        // divider drawable between neighbouring tabs but not at the ends.
        tabLayout = (LinearLayout) binding.orderTabs.getChildAt(0);
        tabLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabLayout.setDividerDrawable(context.getDrawable(R.drawable.gene_divider_vertical));
        binding.orderPager.setAdapter(new GeneticTestOrderViewPagerAdapter(context.getSupportFragmentManager()));
        // setupWithViewPager builds the tabs from the adapter's pages and keeps tab selection and
        // page swipes in step.
        binding.orderTabs.setupWithViewPager(binding.orderPager);
    }

    @Override
    public void requestNet() {
        if (requestService == null)
            requestService = RequestHelper.getRxRequest(context);

        requestService.getUserPermission()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UserPermissionInfo>() {
                    @Override
                    public void onComplete() {
                        // Each stop is guarded by isRefreshing, so reaching more than one of them
                        // does no harm.
                        if (binding.swipeRefresh.isRefreshing())
                            binding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (binding.swipeRefresh.isRefreshing())
                            binding.swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(UserPermissionInfo userPermissionInfo) {
                        // Only the entry whose function name matches is acted on. A closed entry
                        // shows the tip text; an open one shows the order content and disables
                        // pull-to-refresh, so the check is not repeated. With no matching entry,
                        // only the spinner changes.
                        if (userPermissionInfo != null){
                            List<UserPermissionInfo.OpenListBean> myInfoListBeans = userPermissionInfo.getMyInfoList();
                            if (myInfoListBeans != null){
                                for (UserPermissionInfo.OpenListBean myInfoListBean : myInfoListBeans) {
                                    String functionName = myInfoListBean.getFunctionName();
                                    if ("".equals(functionName)){
                                        boolean open = myInfoListBean.isOpen();
                                        if (!open){
                                            binding.tipLayout.setIsShow(true);
                                            binding.tipLayout.setDescribe("客观，您的保单暂未提供基因检测订单的功能哦");
                                        }else {
                                            binding.orderContent.setVisibility(View.VISIBLE);
                                            binding.swipeRefresh.setEnabled(false);
                                        }
                                    }
                                }

                                // The spinner stops here only when a list came back; otherwise
                                // onComplete stops it.
                                if (binding.swipeRefresh.isRefreshing())
                                    binding.swipeRefresh.setRefreshing(false);
                            }
                        }
                    }
                });
    }
}
