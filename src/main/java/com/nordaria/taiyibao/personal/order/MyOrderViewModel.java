/*
 * Loads the order list for the screen and decides whether to show it. initData reads the "type"
 * extra and sets up the toolbar, pull-to-refresh, adapter and a loading skeleton. requestNet must
 * run after initData because it uses isWsydOk to pick between the mall list and the partner list
 * request. That list is combined with the user permission request. combineOrderData records isOpen
 * and orderInfo as shared state, and OrderSubscriber reads both on the main thread to show the
 * list, clear it or show a notice that the feature is closed.
 */
package com.nordaria.taiyibao.personal.order;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.databinding.ActivityOrderBinding;
import com.nordaria.taiyibao.model.PartnerOrderInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.EmptyView;
import com.nordaria.taiyibao.web.base.PkWebActivity;
import com.nordaria.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

public class MyOrderViewModel extends BaseViewModel<MyOrderActivity, ActivityOrderBinding> {
    private SkeletonScreen mSkeleton;
    private MyOrderAdapter mOrderAdapter;
    private boolean isWsydOk;
    private String STORE_TYPE;
    private PartnerOrderInfo orderInfo;
    /**
     * Stays true unless a matching permission entry says otherwise, and is never reset, so a later
     * refresh with no matching entry keeps the previous value.
     */
    private boolean isOpen = true;

    public MyOrderViewModel(MyOrderActivity activity, ActivityOrderBinding binding) {
        super(activity, binding);
    }

    private void hideSkeleton() {
        if (mSkeleton != null) {
            mSkeleton.hide();
            mSkeleton = null;
        }
    }

    private void updateWsydState(String type) {
        isWsydOk = type.equals("WDDD");
    }

    /**
     * Runs for every combined emission and returns true only when orderInfo is non-null and its
     * partner list is non-empty. A null permission payload or list returns false early and leaves
     * isOpen and the stored orderInfo unchanged.
     */
    private Boolean combineOrderData(PartnerOrderInfo orderInfo, UserPermissionInfo permissionInfo) throws Exception {
        if (permissionInfo == null || permissionInfo.getMyInfoList() == null) {
            return false;
        }
        for (UserPermissionInfo.OpenListBean bean : permissionInfo.getMyInfoList()) {
            // The name searched for is "WDDD" when the type extra was "WDDD", otherwise the type
            // extra itself; only the first matching entry counts.
            if ((isWsydOk ? "WDDD" : STORE_TYPE).equals(bean.getFunctionName())) {
                isOpen = bean.isOpen();
                break;
            }
        }
        // Kept so OrderSubscriber.onNext can hand its list to the adapter, since the Boolean
        // result carries no data.
        this.orderInfo = orderInfo;
        return orderInfo != null && !ListUtil.isEmpty(this.orderInfo.getPartnerOrderList());
    }

    private void clearOrderList() {
        mOrderAdapter.setNewData(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        STORE_TYPE = context.getIntent().getStringExtra("type");
        updateWsydState(STORE_TYPE);
        binding.myOrderToolbar.setTitle(getString(R.string.order));
        binding.myOrderToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.myOrderToolbar.toolbar);
        binding.myOrderToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        binding.srl.setOnRefreshListener(new OnRefresh());
        binding.srl.setColorSchemeColors(0xff3b90e1);
        binding.rvOrderList.setLayoutManager(new LinearLayoutManager(context));
        mOrderAdapter = new MyOrderAdapter();
        mOrderAdapter.setEmptyView(EmptyView.emptyDefaultView(context));
        binding.rvOrderList.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PartnerOrderInfo.PartnerOrderListBean bean = (PartnerOrderInfo.PartnerOrderListBean) adapter.getItem(position);
            if (bean != null) {
                PkWebActivity.startWithWatermark(context, "订单详情", bean.getOrderUrl());
            }
        });
        // Guarded so the skeleton is bound at most once; hideSkeleton nulls it after the first
        // result or error.
        if (mSkeleton == null) {
            mSkeleton = Skeleton.bind(binding.rvOrderList).adapter(mOrderAdapter).load(R.layout.item_order_loading).show();
        }
    }

    @Override
    public void requestNet() {
        Observable<PartnerOrderInfo> orders = RequestHelper.getRxRequest().getMallList();
        Observable<PartnerOrderInfo> ypOrders = RequestHelper.getRxRequest().getPartnerList();
        Observable<UserPermissionInfo> permissionInfo = RequestHelper.getRxRequest().getUserPermission();
        // isWsydOk selects getMallList, otherwise getPartnerList; the other observable is created
        // but never subscribed here.
        Observable<PartnerOrderInfo> listObs = isWsydOk ? orders : ypOrders;
        // combineLatest emits only after both sources have emitted, then again whenever either one
        // emits. The work runs on the io scheduler and results are delivered on the main thread.
        Observable
                .combineLatest(listObs, permissionInfo, (orderInfo, permissionInfo1) -> combineOrderData(orderInfo, permissionInfo1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderSubscriber(context));
    }

    private class OrderSubscriber extends PKSubscriber<Boolean> {

        public OrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            hideSkeleton();
            binding.srl.setRefreshing(false);
            clearOrderList();
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            hideSkeleton();
            binding.srl.setRefreshing(false);
            // A closed permission takes priority: the notice layout is shown and the list is left
            // untouched even when orders were returned.
            if (!isOpen) {
                binding.layoutOrder.setIsShow(true);
                binding.layoutOrder.setDescribe("客官，您的保单暂未提供订单查询的功能哦");
            } else if (aBoolean) {
                mOrderAdapter.setNewData(orderInfo.getPartnerOrderList());
            } else {
                clearOrderList();
            }
        }
    }
}
