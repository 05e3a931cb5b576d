/*
 * Shows the user's orders, taken from the mall list or the partner list depending on the "type"
 * extra, alongside the AKGB order list and the permission list. requestNet zips the three
 * requests. The combiner, running on the io thread, stores the results and the function's open
 * flag in fields, and emits true only when orders and AKGB rows are both present. OrderSubscriber
 * then, on the main thread, shows the permission notice, an empty view, an error toast or the
 * order adapter.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.MyOrderAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.databinding.ActivityOrderBinding;
import com.nordaria.taiyibao.model.AKGBOrderInfo;
import com.nordaria.taiyibao.model.PartnerOrderInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.MyOrderActivity;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class MyOrderViewModel extends BaseViewModel<MyOrderActivity, ActivityOrderBinding> {
    /**
     * True when the "type" extra equals "WDDD"; selects the mall list request instead of the
     * partner list.
     */
    private boolean isMall;
    /**
     * setMallMode calls equals on this value, so initData needs the "type" extra to be present.
     */
    private String type;
    /**
     * Filled by the zip combiner and read by OrderSubscriber; it keeps the previous refresh's
     * value when the permission list is absent.
     */
    private PartnerOrderInfo partnerOrderInfo;
    AKGBOrderInfo akgbOrderInfo;

    /**
     * Starts true; overwritten only when a permission entry matching the order type is found.
     */
    private boolean orderEnabled = true;

    public MyOrderViewModel(MyOrderActivity activity, ActivityOrderBinding dataBinding) {
        super(activity, dataBinding);
    }

    @Override
    public void initData(Bundle savedBundle) {
        Intent intent = context.getIntent();
        type = intent.getStringExtra("type");
        setMallMode(type);
        binding.toolbar.setTitleText(getString(R.string.mine_my_orders));
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        binding.refreshLayout.setOnRefreshListener(new OnRefresh());
        binding.refreshLayout.setColorSchemeColors(0xFF3B90E1);

        binding.orderList.setLayoutManager(new LinearLayoutManager(context));
    }

    private void setMallMode(String type) {
        isMall = type.equals("WDDD");
    }

    @Override
    public void requestNet() {
        // The spinner is turned on here for every request, pull-to-refresh included.
        binding.refreshLayout.setRefreshing(true);

        // A new request service is obtained on each call rather than being cached.
        RequestService requestService = RequestHelper.getRxRequest(context);

        // All four observables are built, but only one of the first two is passed to zip.
        Observable<PartnerOrderInfo> mallOrders = requestService.getMallList();
        Observable<PartnerOrderInfo> partnerOrders = requestService.getPartnerList();
        Observable<AKGBOrderInfo> akgbOrders = requestService.getAKGBOrderList();
        Observable<UserPermissionInfo> getUserPermission = requestService.getUserPermission();

        Observable.zip(isMall ? mallOrders : partnerOrders,
                akgbOrders, getUserPermission,
                new Func3() {
                    @Override
                    public Object call(Object o, Object o2, Object o3) {
                        if (o3 != null && ((UserPermissionInfo)o3).getMyInfoList() != null) {
                            List<UserPermissionInfo.MyInfoListBean> myInfoListBeans = ((UserPermissionInfo) o3).getMyInfoList();

                            for (UserPermissionInfo.MyInfoListBean myInfoListBean : myInfoListBeans) {
                                // Either branch yields the value of type, because isMall holds
                                // only when type is "WDDD".
                                if ((isMall ? "WDDD" : type).equals(myInfoListBean.getFunctionName())) {
                                    orderEnabled = myInfoListBean.isOpen();
                                    break;
                                }
                            }

                            // The casts follow the zip order: order list first, then the AKGB
                            // list, then permissions.
                            partnerOrderInfo = (PartnerOrderInfo) o;
                            akgbOrderInfo = (AKGBOrderInfo) o2;
                            // Example: 3 orders with non-null AKGB rows returns true, while 3
                            // orders with null rows, or an empty order list, returns false.
                            if (partnerOrderInfo != null && partnerOrderInfo.getPartnerOrderList() != null
                                    && partnerOrderInfo.getPartnerOrderList().size() != 0) {
                                if (akgbOrderInfo != null && akgbOrderInfo.getRows() != null) {
                                    return true;
                                } else {
                                    return false;
                                }
                            } else {
                                return false;
                            }

                        } else {
                            return false;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderSubscriber(context));

    }

    /**
     * Shows the no-data view without a toast.
     */
    private void showEmpty() {
        binding.orderList.setAdapter(new NoDataAdapter(context));
    }

    private void showError() {
        binding.orderList.setAdapter(new NoDataAdapter(context));
        context.showToast(R.string.http_post_error);
    }

    private class OrderSubscriber extends PKSubscriber<Boolean> {

        OrderSubscriber(Context context) {
            super(context);
        }

        public void showOrders(Boolean hasData) {
            super.onNext(hasData);

            // The notice is shown and the list below is left empty.
            binding.noPermissionLayout.setVisible(!orderEnabled);
            if (!orderEnabled) {
                binding.noPermissionLayout.setMessage("客官，您的保单暂未提供订单查询的功能哦");
            }
            binding.refreshLayout.setRefreshing(false);

            // false covers empty data and missing data alike. An empty order list uses showEmpty,
            // other cases show the toast via showError. A failed request uses showEmpty, which shows no toast.
            if (!orderEnabled) {
                showEmpty();
            } else if (!hasData) {
                if (partnerOrderInfo != null && partnerOrderInfo.getPartnerOrderList() != null
                        && partnerOrderInfo.getPartnerOrderList().isEmpty()) {
                    showEmpty();
                } else {
                    showError();
                }
            } else {
                // Reached only with a non-empty order list, so getPartnerOrderList is not null
                // here.
                MyOrderAdapter adapter = new MyOrderAdapter(context, partnerOrderInfo.getPartnerOrderList());
                adapter.setOrderInfo(akgbOrderInfo);
                binding.orderList.setAdapter(adapter);

            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            binding.refreshLayout.setRefreshing(false);
            showEmpty();
        }

        @Override
        public void onNext(Boolean aBoolean) {
            showOrders(aBoolean);
        }
    }
}
