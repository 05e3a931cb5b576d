/*
 * Loads a filterable, paged list of stores and shows it in a RecyclerView, or shows a no-data view
 * or a no-permission panel instead. initData sets up the toolbar, the refresh spinner and an
 * event-bus subscription, and reads the "type" extra to choose the title and register type.
 * requestNet resets to page 1, rebuilds the shared queryParams from the current district and
 * merchant filters, and zips the store, district, brand and type requests (plus a permission
 * request when App.getNewApp() is 1) into one Boolean that PageDataSubscriber renders. Reaching
 * the end of the list makes LoadMoreListener fetch the next page into the same shops list. Filter
 * picks arrive as ActionBean events, which change districtId or merchantCode and call requestNet
 * again.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.baidu.mapapi.model.LatLng;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.home.inquiry.StoreAdapter;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityDentistAppointmentBinding;
import app.event.OnItemClickListener;
import app.event.RxBus;
import com.nordaria.taiyibao.model.DistrictInfo;
import com.nordaria.taiyibao.model.MerchantBrandInfo;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.StoreTypeInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.CoordinateUtil;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.DentistAppointmentActivity;
import com.nordaria.taiyibao.view.activity.DentistDetailActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

public class DentistAppointmentViewModel extends BaseViewModel<DentistAppointmentActivity, ActivityDentistAppointmentBinding> {
    /**
     * requestNet sets this to 1, each load-more request increments it, and a failed load-more
     * steps it back.
     */
    private int pageIndex;
    private LinearLayoutManager layoutManager;
    private RequestService requestService;
    private StoreAdapter storeAdapter;
    private LoadMoreListener loadMoreListener;
    /**
     * Rows from the first page; load more appends to this same list, and ShopItemClickListener
     * indexes it by adapter position, so it must stay in step with the adapter's data.
     */
    private List<ShopsListInfo.RowsBean> shops;
    /**
     * Kept so onDestroy can dispose the event-bus subscription made in initData.
     */
    private io.reactivex.disposables.Disposable subscription;
    private AMapLocation location;
    /**
     * Built lazily on the first requestNet and then reused; the load-more path changes only its
     * page key, so later pages keep the current filters and coordinates.
     */
    private HashMap<String, Object> queryParams;
    /**
     * An empty string means no district filter; handleAction resets it to empty when index 0 is
     * picked. merchantCode below follows the same rule for brands.
     */
    private String districtId = "";
    private String merchantCode = "";
    private String cityName;
    private String shopTypeId;
    /**
     * Either "CMA" or "SPC"; it is sent to getBrand and decides which permission key requestNet
     * looks up.
     */
    private String registerType;
    /**
     * Filled by the zip function. The filter popups list their names in this order, and
     * handleAction maps popup index i (i > 0) to element i - 1.
     */
    private List<DistrictInfo.DistrictListBean> districts;
    private List<MerchantBrandInfo.MerchantNameListBean> brands;
    private List<StoreTypeInfo.OptionTeamList0Bean> storeTypes;
    // 权限key
    private String permissionKey;
    // 可执行标识
    private boolean permitted = true;
    /**
     * Set on the first successful page result; onFilterClick ignores taps until then, so districts
     * and brands are filled before a popup is built from them.
     */
    private boolean dataLoaded = false;
    private NoDataAdapter noDataAdapter;
    /**
     * Labels for the bound filter views; they go back to the default strings when the "all" entry
     * (index 0) is picked.
     */
    public ObservableField<String> districtName = new ObservableField<>();
    public ObservableField<String> brandName = new ObservableField<>();

    public DentistAppointmentViewModel(DentistAppointmentActivity context,
                                       ActivityDentistAppointmentBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Events are observed on the main thread because handleAction touches views and starts
        // requestNet.
        subscription = RxBus.getDefault().toObservable(ActionBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        handleAction((ActionBean) o);
                    }
                });
        // 初始化标题
        binding.layoutNoPermission.setIsShow(false);
        districtName.set(getString(R.string.district));
        brandName.set(getString(R.string.brand));

        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        location = App.getmLocation();
        cityName = App.getCityName();
        // Precondition: the launching intent must carry a "type" extra, because equals is called
        // on it directly. The value "6" picks the CMA title and register type; any other value
        // picks SPC.
        shopTypeId = context.getIntent().getStringExtra("type");
        if (shopTypeId.equals("6")) {
            binding.toolbar.setTitle(getString(R.string.home_chinese_register));
            registerType = "CMA";
        } else {
            binding.toolbar.setTitle(getString(R.string.home_dentist_register));
            registerType = "SPC";
        }
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);

        binding.toolbar.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());
        // The enabled state of these two texts marks which filter popup is open: onFilterClick
        // enables one, and disableCityFilter or disableBrandFilter turns it back off.
        binding.titleText.setEnabled(false);
        binding.subtitleText.setEnabled(false);
        binding.swipeRefreshLayout.setColorSchemeColors(-12873503);
        // Posted so that it runs after the layout has been attached and measured; the spinner then
        // shows at once while the first load runs.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
            }
        });
        binding.swipeRefreshLayout.setOnRefreshListener(new BaseViewModel.OnRefresh());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that happens before initData has run.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void requestNet() {
        // Every full reload, including one caused by a filter change, turns the spinner on;
        // PageDataSubscriber and the empty-state helpers turn it off.
        if (!binding.swipeRefreshLayout.isRefreshing()) {
            binding.swipeRefreshLayout.setRefreshing(true);
        }

        // cityId and orderBy are written only when the map is first built; every later call keeps
        // those values.
        if (queryParams == null) {
            queryParams = new HashMap<>();
            queryParams.put("cityId", cityName);
            queryParams.put("orderBy", "distance");
        }

        // Going back to page 1 makes a filter change restart the list from the top. The puts below
        // overwrite the previous call's values, including the page key written by load more.
        pageIndex = 1;
        queryParams.put("page", pageIndex);
        // The page size of 10 matches the "< 10" checks in PageDataSubscriber and
        // LoadMoreSubscriber, which treat a short page as the last one.
        queryParams.put("rows", "10");
        queryParams.put("districtId", districtId);
        queryParams.put("shopTypeId", shopTypeId);
        queryParams.put("merchantCode", merchantCode);

        // 获取精度坐标
        if (location != null) {
            LatLng bd09 = CoordinateUtil.gaoDeToBaidu(location.getLatitude(), location.getLongitude());
            queryParams.put("longitude", bd09.longitude);
            queryParams.put("latitude", bd09.latitude);
        }

        // Created once and reused by LoadMoreListener, so a load-more request depends on
        // requestNet having run first.
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }

        Observable<Boolean> observable;

        // When App.getNewApp() is 1, the permission request joins as a fifth source; otherwise
        // permitted keeps its initial true and the no-permission panel never shows.
        if (App.getNewApp() == 1) {
            Observable<DistrictInfo> district = requestService.getDistrictList(cityName);
            Observable<ShopsListInfo> shopsList = requestService.getShopList(queryParams);
            Observable<MerchantBrandInfo> brandList = requestService.getBrand(registerType, cityName);
            Observable<StoreTypeInfo> store = requestService.getStoreType(4);
            Observable<UserPermissionInfo> permission = requestService.getUserPermission();

            // zip waits for one item from every source, and the argument order here must match
            // apply's parameters. If any request fails, the combined stream fails and
            // PageDataSubscriber.onError runs.
            observable = Observable.zip(brandList, district, shopsList, permission, store,
                    new io.reactivex.functions.Function5<MerchantBrandInfo, DistrictInfo, ShopsListInfo,
                            UserPermissionInfo, StoreTypeInfo, Boolean>() {
                        @Override
                        public Boolean apply(MerchantBrandInfo brandInfo, DistrictInfo districtInfo,
                                       ShopsListInfo shopsListInfo,
                                       UserPermissionInfo permissionInfo, StoreTypeInfo type) {
                            // The checks run in turn and return false at the first missing part,
                            // so fields assigned earlier are updated while later ones keep the
                            // previous load's lists. Example: if the shop rows are null,
                            // storeTypes and districts are updated but shops and brands are not.
                            if (type == null || type.getOptionTeamList0() == null) {
                                return false;
                            } else {
                                storeTypes = type.getOptionTeamList0();
                            }

                            if (permissionInfo == null ||
                                    permissionInfo.getOpenList() == null) {
                                return false;
                            } else {
                                // If no entry in the open list matches permissionKey, the loop
                                // leaves permitted unchanged, so a value from an earlier load
                                // carries over.
                                if ("CMA".equals(registerType)) {
                                    permissionKey = "ZYYY";
                                } else {
                                    permissionKey = "CKYY";
                                }

                                for (UserPermissionInfo.OpenListBean bean :
                                        permissionInfo.getOpenList()) {
                                    // The first entry whose function name matches decides the
                                    // flag; break skips any later duplicates.
                                    if (permissionKey.equals(bean.getFunctionName())) {
                                        permitted = bean.isOpen();
                                        break;
                                    }
                                }
                            }

                            if (districtInfo == null || districtInfo.getDistrictList() == null) {
                                return false;
                            } else {
                                districts = districtInfo.getDistrictList();
                            }

                            if (shopsListInfo == null || shopsListInfo.getRows() == null) {
                                return false;
                            } else {
                                shops = shopsListInfo.getRows();
                            }

                            if (brandInfo == null || brandInfo.getMerchantNameList() == null) {
                                return false;
                            } else {
                                brands = brandInfo.getMerchantNameList();
                            }
                            return true;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            observable.subscribe(new PageDataSubscriber(context));
        } else {
            // 获取门店列表
            Observable<DistrictInfo> district = requestService.getDistrictList(cityName);
            Observable<ShopsListInfo> shopsList = requestService.getShopList(queryParams);
            Observable<MerchantBrandInfo> brandList = requestService.getBrand(registerType, cityName);
            Observable<StoreTypeInfo> store = requestService.getStoreType(4);

            // Same combining as the branch above, without the permission source; permitted and
            // permissionKey are left untouched.
            observable = Observable.zip(brandList, district, shopsList, store,
                    new io.reactivex.functions.Function4<MerchantBrandInfo, DistrictInfo, ShopsListInfo,
                            StoreTypeInfo, Boolean>() {
                        @Override
                        public Boolean apply(MerchantBrandInfo brandInfo, DistrictInfo districtInfo,
                                       ShopsListInfo shopsListInfo, StoreTypeInfo type) {
                            if (type == null || type.getOptionTeamList0() == null) {
                                return false;
                            } else {
                                storeTypes = type.getOptionTeamList0();
                            }

                            if (districtInfo == null || districtInfo.getDistrictList() == null) {
                                return false;
                            } else {
                                districts = districtInfo.getDistrictList();
                            }

                            if (shopsListInfo == null || shopsListInfo.getRows() == null) {
                                return false;
                            } else {
                                shops = shopsListInfo.getRows();
                            }

                            if (brandInfo == null || brandInfo.getMerchantNameList() == null) {
                                return false;
                            } else {
                                brands = brandInfo.getMerchantNameList();
                            }
                            return true;
                        }
                    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

            observable.subscribe(new PageDataSubscriber(context));
        }
    }

    /**
     * Renders the combined Boolean from requestNet on the main thread.
     */
    private class PageDataSubscriber extends PKSubscriber<Boolean> {
        PageDataSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Boolean accessable) {
            // Permission is checked before the data: when the feature is not permitted, the panel
            // shows and the list is left as it was, even if all data arrived. permissionKey is set
            // here because permitted only turns false in the branch that assigns it.
            if (!permitted) {
                binding.linearLayout.setVisibility(View.VISIBLE);
                // 无权限界面赋值
                binding.layoutNoPermission.setIsShow(true);
                if (permissionKey.equals("ZYYY")) {
                    binding.layoutNoPermission.setDescribe(getString(R.string.no_chinese_register_permission));
                } else {
                    binding.layoutNoPermission.setDescribe(getString(R.string.no_dentist_register_permission));
                }
                binding.swipeRefreshLayout.setRefreshing(false);
                return;
            }

            binding.linearLayout.setVisibility(View.VISIBLE);
            if (!accessable) {
                showEmptyState();
            } else {
                // dataLoaded turns true even when the page is empty, so the filter popups still
                // open and the user can pick another filter.
                dataLoaded = true;
                if (shops.size() == 0 || shops == null) {
                    showEmptyState();
                    return;
                }

                // Fewer than 10 rows means there is only one page. Load more is off and the scroll
                // listener is removed, so reaching the end sends no request. Example: 7 rows show
                // 7 items and never call getShopList again.
                if (shops.size() < 10) {
                    if (storeAdapter == null) {
                        storeAdapter = new StoreAdapter(shops);
                        storeAdapter.setOnItemClickListener(new ShopItemClickListener());
                    } else {
                        storeAdapter.setNewData(shops);
                        storeAdapter.setEnableLoadMore(false);
                    }
                    binding.recyclerView.setAdapter(storeAdapter);
                    if (loadMoreListener != null) {
                        binding.recyclerView.removeOnScrollListener(loadMoreListener);
                    }
                } else {
                    if (storeAdapter == null) {
                        storeAdapter = new StoreAdapter(shops);
                        storeAdapter.setOnItemClickListener(new ShopItemClickListener());
                    }

                    if (loadMoreListener == null) {
                        loadMoreListener = new LoadMoreListener();
                    }
                    storeAdapter.setNewData(shops);
                    storeAdapter.setEnableLoadMore(true);
                    binding.recyclerView.setAdapter(storeAdapter);
                    // Removing before adding keeps exactly one registration. RecyclerView would
                    // call a listener added twice on every scroll event, and each idle-at-end
                    // event would then fire two page requests.
                    binding.recyclerView.removeOnScrollListener(loadMoreListener);
                    binding.recyclerView.addOnScrollListener(loadMoreListener);
                }

                binding.bottomLayout.setClickable(true);
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // After the base error handling, the list is swapped for the no-data view without a
            // toast and the spinner stops.
            super.onError(e);
            resetEmptyState();
        }
    }

    /**
     * Swaps in the shared NoDataAdapter unless an adapter of exactly that class is already
     * attached, then stops the spinner and shows the no-data toast.
     */
    private void showEmptyState() {
        if (binding.recyclerView.getAdapter() == null) {
            if (noDataAdapter == null) {
                noDataAdapter = new NoDataAdapter(context);
            }
            binding.recyclerView.setAdapter(noDataAdapter);
        } else if (binding.recyclerView.getAdapter().getClass() != NoDataAdapter.class) {
            if (noDataAdapter == null) {
                noDataAdapter = new NoDataAdapter(context);
            }
            binding.recyclerView.setAdapter(noDataAdapter);
        }
        binding.swipeRefreshLayout.setRefreshing(false);
        context.showToast(R.string.http_no_data);
    }

    /**
     * Same adapter swap and spinner stop as showEmptyState, but with no toast; used when a full
     * reload fails.
     */
    private void resetEmptyState() {
        if (binding.recyclerView.getAdapter() == null) {
            if (noDataAdapter == null) {
                noDataAdapter = new NoDataAdapter(context);
            }
            binding.recyclerView.setAdapter(noDataAdapter);
        } else if (binding.recyclerView.getAdapter().getClass() != NoDataAdapter.class) {
            if (noDataAdapter == null) {
                noDataAdapter = new NoDataAdapter(context);
            }
            binding.recyclerView.setAdapter(noDataAdapter);
        }
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Builds name lists in the order of districts or brands. handleAction treats index 0 as
     * clearing the filter and index i as element i - 1, so the popup entries must follow this
     * order.
     */
    public void onFilterClick(View view) {
        if (!dataLoaded) {
            return;
        }

        switch (view.getId()) {
            case R.id.rl_city:
                // Marks the district filter as active; disableCityFilter reverts it.
                binding.subtitleText.setEnabled(true);
                List<String> districtNamesList = new ArrayList<>();
                for (DistrictInfo.DistrictListBean bean : districts) {
                    districtNamesList.add(bean.getDistrictName());
                }
                context.showRightFilterPopup(districtNamesList);
                break;

            case R.id.rl_brand:
                binding.titleText.setEnabled(true);
                List<String> brandNamesList = new ArrayList<>();
                for (MerchantBrandInfo.MerchantNameListBean bean : brands) {
                    brandNamesList.add(bean.getMerchantName());
                }
                context.showLeftFilterPopup(brandNamesList);
                break;
        }
    }

    /**
     * Undoes the enabled state that onFilterClick sets on the subtitle.
     */
    public void disableCityFilter() {
        binding.subtitleText.setEnabled(false);
    }

    public void disableBrandFilter() {
        binding.titleText.setEnabled(false);
    }

    /**
     * Dispatches on the action string; any action not listed is ignored. For "call" the bean must
     * be a String phone number; for the select actions it must be an Integer popup index.
     */
    private void handleAction(ActionBean actionBean) {
        if ("call".equals(actionBean.getAction())) {
            IntentUtil.intentToTel(context,
                    (String) actionBean.getBean(), getString(R.string.is_call_store_phone));
        } else if ("selectLeft".equals(actionBean.getAction())) {
            // Example: a brand pick at index 3 uses brands.get(2) for both the code and the label,
            // and index 0 clears merchantCode.
            int index = (int) actionBean.getBean();
            if (index == 0) {
                merchantCode = "";
                brandName.set(getString(R.string.brand));
            } else {
                merchantCode = brands.get(index - 1).getMerchantCode();
                brandName.set(brands.get(index - 1).getMerchantName());
            }

            // The reload keeps the current districtId, so the brand and district filters combine,
            // and it restarts at page 1.
            requestNet();
            context.dismissLeftFilterPopup();
        } else if ("dismissLeft".equals(actionBean.getAction())) {
            context.dismissLeftFilterPopup();
        } else if ("selectRight".equals(actionBean.getAction())) {
            int index = (int) actionBean.getBean();
            if (index == 0) {
                districtId = "";
                districtName.set(getString(R.string.district));
            } else {
                // Unlike the brand branch, the district id is turned into a String before it is
                // stored.
                districtId = String.valueOf(districts.get(index - 1).getDistrictId());
                districtName.set(districts.get(index - 1).getDistrictName());
            }

            requestNet();
            context.dismissRightFilterPopup();
        } else if ("dismissRight".equals(actionBean.getAction())) {
            context.dismissRightFilterPopup();
        }
    }

    /**
     * The click position indexes shops directly. The row is passed as the "rowBean" extra, and the
     * cast requires RowsBean to implement Serializable.
     */
    private class ShopItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
        @Override
        public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(context, DentistDetailActivity.class);
            intent.putExtra("rowBean", (Serializable) shops.get(position));
            context.startActivity(intent);
        }
    }

    // 滑动监听器
    private class LoadMoreListener extends RecyclerView.OnScrollListener {
        private int lastVisiblePosition;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // layoutManager is the LinearLayoutManager that initData attached to this
            // RecyclerView.
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // 如果正处于滚动停止状态，并且最后一个显示item的位置索引等于item的总数-1（索引从0开始计数）
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && (lastVisiblePosition + 1 == storeAdapter.getItemCount())) {
                if (loadMoreListener != null) {
                    // The listener is removed before the request so that more idle events at the
                    // end cannot start duplicate requests while a page is loading.
                    // LoadMoreSubscriber adds it back after a full page or an error.
                    binding.recyclerView.removeOnScrollListener(loadMoreListener);
                }

                pageIndex++;
                // Only the page key changes, so the next page uses the same filters and
                // coordinates as the last requestNet.
                queryParams.put("page", "" + pageIndex);
                requestService.getShopList(queryParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoadMoreSubscriber(context));
            }
        }
    }

    /**
     * Appends a fetched page to the list, or ends paging when a page is empty or short.
     */
    private class LoadMoreSubscriber extends PKSubscriber<ShopsListInfo> {
        LoadMoreSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ShopsListInfo shopsListInfo) {
            // An empty or missing page ends paging. The listener stays removed, so no further page
            // is requested until requestNet runs again.
            if (shopsListInfo == null || shopsListInfo.getRows() == null || shopsListInfo.getRows().size() == 0) {
                storeAdapter.setEnableLoadMore(false);
                storeAdapter.notifyDataSetChanged();
                context.showToast(R.string.http_no_more_data);
                return;
            }

            // Appends to the same list that the adapter and ShopItemClickListener use, so
            // positions stay aligned.
            shops.addAll(shopsListInfo.getRows());
            storeAdapter.setNewData(shops);
            // A short page ends paging and the listener is not added back. Example: 20 rows plus 4
            // new ones gives 24 rows and stops; a full page of 10 adds the listener again.
            if (shopsListInfo.getRows().size() < 10) {
                storeAdapter.setEnableLoadMore(false);
            } else {
                if (loadMoreListener == null) {
                    loadMoreListener = new LoadMoreListener();
                }
                binding.recyclerView.addOnScrollListener(loadMoreListener);
                storeAdapter.setEnableLoadMore(true);
            }
            storeAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // After a failed page, pageIndex is stepped back and the listener is added back so
            // that a later scroll to the end tries the same page again.
            pageIndex--;
            if (loadMoreListener != null) {
                binding.recyclerView.addOnScrollListener(loadMoreListener);
            }
        }
    }
}
