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
        ((ActivityGeneticTestOrderBinding) binding).includeToolbar.setTitle("");
        ((ActivityGeneticTestOrderBinding) binding).includeToolbar.toolbar.setTitle("");
        context.setSupportActionBar(((ActivityGeneticTestOrderBinding) binding).includeToolbar.toolbar);
        ((ActivityGeneticTestOrderBinding) binding).includeToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        String[] requiredPermissions = new String[]{ "", "", "", "","" };
        ((ActivityGeneticTestOrderBinding) binding).swipeRefresh.setColorSchemeColors(Color.rgb(238, 91, 71));
        ((ActivityGeneticTestOrderBinding) binding).swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestNet();
            }
        });

        ((ActivityGeneticTestOrderBinding) binding).swipeRefresh.setRefreshing(true);



        tabLayout = (LinearLayout) ((ActivityGeneticTestOrderBinding) binding).orderTabs.getChildAt(0);
        tabLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabLayout.setDividerDrawable(context.getDrawable(R.drawable.gene_divider_vertical));
        ((ActivityGeneticTestOrderBinding) binding).orderPager.setAdapter(new GeneticTestOrderViewPagerAdapter(context.getSupportFragmentManager()));
        ((ActivityGeneticTestOrderBinding) binding).orderTabs.setupWithViewPager(((ActivityGeneticTestOrderBinding) binding).orderPager);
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
                        if (((ActivityGeneticTestOrderBinding) binding).swipeRefresh.isRefreshing())
                            ((ActivityGeneticTestOrderBinding) binding).swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (((ActivityGeneticTestOrderBinding) binding).swipeRefresh.isRefreshing())
                            ((ActivityGeneticTestOrderBinding) binding).swipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onNext(UserPermissionInfo userPermissionInfo) {
                        if (userPermissionInfo != null){
                            List<UserPermissionInfo.OpenListBean> myInfoListBeans = userPermissionInfo.getMyInfoList();
                            if (myInfoListBeans != null){
                                for (UserPermissionInfo.OpenListBean myInfoListBean : myInfoListBeans) {
                                    String functionName = myInfoListBean.getFunctionName();
                                    if ("".equals(functionName)){
                                        boolean open = myInfoListBean.isOpen();
                                        if (!open){
                                            ((ActivityGeneticTestOrderBinding) binding).tipLayout.setIsShow(true);
                                            ((ActivityGeneticTestOrderBinding) binding).tipLayout.setDescribe("客观，您的保单暂未提供基因检测订单的功能哦");
                                        }else {
                                            ((ActivityGeneticTestOrderBinding) binding).orderContent.setVisibility(View.VISIBLE);
                                            ((ActivityGeneticTestOrderBinding) binding).swipeRefresh.setEnabled(false);
                                        }
                                    }
                                }

                                if (((ActivityGeneticTestOrderBinding) binding).swipeRefresh.isRefreshing())
                                    ((ActivityGeneticTestOrderBinding) binding).swipeRefresh.setRefreshing(false);
                            }
                        }
                    }
                });
    }
}
