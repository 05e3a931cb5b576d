/*
 * Loads an order list for an online-store screen and shows it, unless a permission flag from the
 * server turns the feature off. initData reads the "type" extra to set wsydMode, then sets up the
 * toolbar and the RecyclerView. requestNet picks one of two request paths based on
 * App.getNewApp(). Each path's combining function writes the shared fields permissionOpen and
 * partnerOrders and emits a Boolean. OrderSubscriber reads those fields on the main thread and
 * shows either a no-permission layout, an empty adapter with a toast, or a StoreOnlineAdapter
 * whose item taps open a WebActivity.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.adapter.StoreOnlineAdapter;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityStoreOnlineBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.PartnerOrderInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.StoreOnlineActivity;
import com.nordaria.taiyibao.view.activity.WebActivity;
import com.nordaria.utils.DisplayUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class StoreOnlineViewModel extends BaseViewModel<StoreOnlineActivity, ActivityStoreOnlineBinding> {

    /**
     * Starts true, so the list is shown unless a permission entry matching the current key reports
     * isOpen false; the legacy path in requestNet never changes it.
     */
    private boolean permissionOpen = true;
    /**
     * Assigned only when a non-empty list arrives; the adapter and PartnerClickListener read it,
     * and both are created only after a true result.
     */
    private PartnerOrderInfo partnerOrders;
    private RequestService requestService;
    /**
     * True only when the "type" extra is exactly "WSYD"; it selects the mall list and the "WSYD"
     * permission key.
     */
    private boolean wsydMode;
    /**
     * Raw "type" extra, used as the permission key whenever wsydMode is false.
     */
    private String entryType;

    public StoreOnlineViewModel(StoreOnlineActivity context, ActivityStoreOnlineBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The intent is expected to carry a "type" string, since updateWsydMode calls equals on
        // it.
        entryType = context.getIntent().getStringExtra("type");
        updateWsydMode(entryType);
        binding.toolbar.setTitle(getString(R.string.store_online));
        // The title text goes through the included toolbar binding, while the Toolbar widget's own
        // title is blanked before it becomes the action bar.
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        binding.orderList.setLayoutManager(new LinearLayoutManager(context));
        binding.orderList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // 如果是第一个view，则不设置矩形偏移量(就是不设间隔)
                    return;
                }
                outRect.top = DisplayUtil.dip2px(context, 8f);// item之间的间隔大小
            }
        });
    }

    @Override
    public void requestNet() {
        // Created lazily once and reused on later calls to requestNet.
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        // In new-app mode the permission request runs alongside the list request; otherwise only
        // the mall list is fetched and permissionOpen keeps its current value.
        if (App.getNewApp() == 1) {
            Observable<UserPermissionInfo> permissionInfo = requestService.getUserPermission();
            Observable<PartnerOrderInfo> mallList = requestService.getMallList();
            Observable<PartnerOrderInfo> partnerList = requestService.getPartnerList();
            Observable<PartnerOrderInfo> orderInfo = wsydMode ? mallList : partnerList;
            // zip pairs the first item of each source into one call of apply, and an error from
            // either source goes to OrderSubscriber.onError.
            Observable.zip(permissionInfo, orderInfo, new BiFunction<UserPermissionInfo, PartnerOrderInfo, Boolean>() {
                        @Override
                        public Boolean apply(UserPermissionInfo userPermissionInfo, PartnerOrderInfo partnerOrderInfo) {
                            if (userPermissionInfo != null && userPermissionInfo.getOpenList() != null) {
                                for (UserPermissionInfo.OpenListBean openListBean : userPermissionInfo.getOpenList()) {
                                    // For example, with type "WSYD" the key is "WSYD"; with type
                                    // "X" the key is "X". The break means the first entry with
                                    // that name wins.
                                    String type = wsydMode ? "WSYD" : entryType;
                                    if (type.equals(openListBean.getFunctionName())) {
                                        permissionOpen = openListBean.isOpen();
                                        break;
                                    }
                                }
                            }

                            // The result is true only for a non-null, non-empty list, and
                            // partnerOrders is replaced only in that case; false leads
                            // handleResult to the no-data view.
                            if (partnerOrderInfo != null && partnerOrderInfo.getPartnerOrderList() != null && partnerOrderInfo.getPartnerOrderList().size() != 0) {
                                partnerOrders = partnerOrderInfo;
                                return true;
                            } else {
                                return false;
                            }
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderSubscriber(context));
        } else {
            // The legacy path always uses the mall list, whatever wsydMode is.
            requestService.getMallList()
                    .flatMap(new Function<PartnerOrderInfo, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> apply(PartnerOrderInfo partnerOrderInfo) {
                            boolean isValid = false;
                            if (partnerOrderInfo != null && partnerOrderInfo.getPartnerOrderList() != null && partnerOrderInfo.getPartnerOrderList().size() != 0) {
                                partnerOrders = partnerOrderInfo;
                                isValid = true;
                            }

                            // Wrapping the flag in Observable.just makes this flatMap act as a
                            // one-to-one map.
                            return Observable.just(isValid);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderSubscriber(context));
        }
    }

    private void updateWsydMode(String entryType) {
        // The comparison is exact and case-sensitive, so "wsyd" leaves wsydMode false.
        wsydMode = entryType.equals("WSYD");
    }

    /**
     * Used on request errors; unlike showNoDataToast it also dismisses the progress dialog and
     * shows no toast.
     */
    private void showEmptyState() {
        binding.orderList.setAdapter(new NoDataAdapter(context));
        context.dismissProgressDialog();
    }

    /**
     * 合作伙伴点击
     */
    private class PartnerClickListener implements OnItemClickListener {

        @Override
        public void onClick(View view, int position) {
            // The position indexes the same list that was handed to the adapter, so rows and beans
            // line up.
            PartnerOrderInfo.PartnerOrderListBean bean = partnerOrders.getPartnerOrderList().get(position);
            String name = bean.getPartnerName();
            String url = bean.getIndexUrl();
            // A tap on an entry with a null or empty URL does nothing.
            if (url == null || "".equals(url)) {
                return;
            }
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("Url", url);
            context.startActivity(intent);
        }
    }

    private void showNoDataToast() {
        binding.orderList.setAdapter(new NoDataAdapter(context));
        context.showToast(R.string.http_no_data);
    }

    /**
     * Routes the single Boolean from either request path to the matching view state.
     */
    private class OrderSubscriber extends PKSubscriber<Boolean> {

        OrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Boolean show) {
            handleResult(show);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            Log.e("StoreOnlineViewModel", "onError1");
            // Any request failure replaces the list with the no-data adapter.
            showEmptyState();
            Log.e("StoreOnlineViewModel", "onError2");
        }

        private void handleResult(Boolean show) {
            // Runs PKSubscriber's own onNext before the screen is updated.
            super.onNext(show);
            String info;
            // The permission check comes first: a closed permission shows the no-permission layout
            // even when data arrived, and no list adapter is set.
            if (!permissionOpen) {
                binding.layoutNoPermission.setIsShow(true);
                binding.layoutNoPermission.setDescribe(getString(R.string.store_no_permission));
                info = "showNoPermission";
            } else {
                // False means an empty list.
                if (!show) {
                    showNoDataToast();
                    info = "showNoData？";
                } else {
                    // partnerOrders was set by the combining function during the same emission
                    // that produced true.
                    StoreOnlineAdapter adapter = new StoreOnlineAdapter(context, partnerOrders.getPartnerOrderList());
                    Log.e("StoreOnlineViewModel", "orderAdapter");
                    adapter.setOnItemClick(new PartnerClickListener());
                    binding.orderList.setAdapter(adapter);
                    info = "setAdapter";
                }
            }

            Log.e("StoreOnlineViewModel", info);
        }
    }
}
