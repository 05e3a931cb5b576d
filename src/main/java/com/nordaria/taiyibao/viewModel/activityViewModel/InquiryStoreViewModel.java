/*
 * Backs the store search screen: filter state (keyword, district, store type, tag sum,
 * coordinates, page) lives in fields and in requestParams, and each user action becomes a
 * shop-list request whose result is shown in rvStore. requestNet restarts at page 1 and zips
 * district, shop, store-type and tag requests into one Boolean for StoreListSubscriber. When
 * App.getNewApp() is 1 it also zips in a permission request. Popup choices return as ActionBean
 * events on RxBus and are handled in ActionEventHandler. requestNet must run before the tag and
 * type events, since it creates requestParams and requestService; paging then runs through
 * StoreScrollLoadListener and LoadMoreStoresSubscriber.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.adapter.StoreAdapter;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.databinding.ActivityInquiryStoreBinding;
import app.event.OnItemClickListener;
import app.event.RxBus;
import com.nordaria.taiyibao.model.DistrictInfo;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.StoreTagListInfo;
import com.nordaria.taiyibao.model.StoreTypeInfo;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.CoordinateUtil;
import com.nordaria.taiyibao.view.activity.InquiryStoreActivity;
import com.nordaria.taiyibao.view.activity.StoreDetailActivity;
import com.nordaria.taiyibao.view.activity.StoreMapActivity;
import com.nordaria.utils.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.functions.Func4;
import rx.functions.Func5;
import rx.schedulers.Schedulers;

/**
 * Uses InquiryStoreActivity for popups, dialogs, toasts and navigation, and the binding for views.
 * Every subscriber below observes on the main thread, so each can touch both.
 */
public class InquiryStoreViewModel extends BaseViewModel<InquiryStoreActivity, ActivityInquiryStoreBinding> {

    /**
     * 当前定位经纬度
     */
    private LatLng currentLatLng;

    // 当前定位所在的城市
    private String cityName;
    // 地铁信息
    private SubwayListInfo subwayInfo;
    // 请求参数集合
    private HashMap<String, Object> requestParams;

    // 页面请求数据的页码
    private int page;
    // 请求服务
    private RequestService requestService;
    // 查看推荐商家信息Adapter
    private StoreAdapter storeAdapter;
    // 查看推荐商家信息集合
    private List<ShopsListInfo.RowsBean> stores;

    // 商家列表布局管理器
    private LinearLayoutManager layoutManager;
    // 商圈内容集合
    private List<DistrictInfo.DistrictListBean> districts;
    // 商户类型集合
    private List<StoreTypeInfo.OptionTeamList0Bean> storeTypes;
    // 商户标签集合
    private List<StoreTagListInfo.OptionItemsBean> tagOptions;

    // Rx事件对象
    private Subscription subscription;
    // 滑动监听器
    private StoreScrollLoadListener scrollListener;
    // 搜索关键字
    private String searchKeyword = "";
    // 商户类型id
    private String shopTypeId = "";
    // 标签标识
    private String shopSign = "";
    // 商圈ID
    private String districtId = "";
    // 请求商户类型时使用的参数
    private final int defaultStoreTypeId = 4;
    /**
     * Positions into tagOptions chosen in the tag popup; null or empty means no tag filter. It is
     * replaced on each selectTagChange event, and set to null by reSetTag and after a type-filter
     * result.
     */
    private ArrayList<Integer> selectedTags;
    // 标签选择清除
    private boolean tagSelectionCleared;
    // 是否允许进入页面
    private boolean permissionOpen = true;


    public InquiryStoreViewModel(InquiryStoreActivity context, ActivityInquiryStoreBinding binding) {
        super(context, binding);
    }

    /**
     * 拉取地铁信息
     */
    private void loadSubway() {
        // SubwaySubscriber keeps the result in the field and in App, so later screens skip this
        // request; until it arrives the location popup will not open.
        RequestHelper.getRxRequest(context).getSubway(cityName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubwaySubscriber(context));
    }

    /**
     * 点击事件
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            // 类型选择
            case R.id.rl_type:
                // No store types loaded yet means no type popup. Labels go in storeTypes order,
                // and selectPopupItem maps popup position n to storeTypes[n-1], with position 0
                // meaning no type.
                if (storeTypes == null || storeTypes.size() == 0) {
                    return;
                }
                ArrayList<String> strings = new ArrayList<>();
                for (StoreTypeInfo.OptionTeamList0Bean optionTeamList0Bean : storeTypes) {
                    String optionDisplayValue = optionTeamList0Bean.getOptionDisplayValue();
                    strings.add(optionDisplayValue);
                }
                context.showFilterPopup(strings);
                break;
            // 地区选择
            case R.id.rl_location:
                // 位置选择
                if (ListUtil.isEmpty(districts) || null == subwayInfo) {
                    // Either the district list from requestNet or the subway data is still
                    // missing, so the click does nothing.
                    return;
                }
                context.showLocationPopup(cityName, districts, subwayInfo);
                break;
            // 标签选择
            case R.id.rl_filter:
                if (ListUtil.isEmpty(tagOptions)) return;
                // tagSelectionCleared tells the popup to show nothing checked; it becomes true
                // after a type-filter result and false once a tag filter is applied.
                context.showTagPopup(tagOptions, tagSelectionCleared);

                break;
            case R.id.tv_search_store:
                // 搜索框
                searchKeyword = binding.etSearch.getText().toString().trim();
                // Keeps the current type, tag and district filters, unlike the keyboard Done
                // action, which clears type and tag first.
                requestNet();

                InputMethodManager inputManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Toggles the soft keyboard; after typing it is open, so this closes it.
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                binding.etSearch.clearFocus();
                break;
        }

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        // 请求应用窗口数据
        SystemRequest.requestAppWindow(context, 3, null);

        // 初始化rx订阅
        subscription = RxBus.getDefault().toObservable(ActionBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionEventHandler());

        binding.includeHeader.setIsShow(false);

        // 获取焦点
        binding.rvStore.requestFocus();

        // 设置返回按钮（左上角）
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        // 设置查看推荐商家信息RecyclerView列表为线性布局
        layoutManager = new LinearLayoutManager(context);
        binding.rvStore.setLayoutManager(layoutManager);

        // 高德经纬度
        AMapLocation aMapLocation = App.getmLocation();
        // The location from App is in Gaode coordinates; requestNet converts it to Baidu
        // coordinates before sending.
        currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

        // 获当前城市名
        cityName = App.getCityName();
        // 获取地铁信息
        subwayInfo = App.getSubwayListInfo();
        // 判断是否已经获取过地铁信息
        if (null == subwayInfo) loadSubway();

        binding.tvLocation.setEnabled(false);
        binding.tvType.setEnabled(false);
        binding.tvFilter.setEnabled(false);

        // 刷新页面数据
        binding.swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefresh.setRefreshing(true);
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new OnRefresh());
        // Runs before the posted runnable above, so the indicator ends up showing once that
        // runnable executes after layout.
        binding.swipeRefresh.setRefreshing(false);

        // 设置键盘搜索监听器
        binding.etSearch.setOnEditorActionListener(new SearchEditorActionListener());

        // 设置搜索框输入内容监听器
        binding.etSearch.addTextChangedListener(new SearchTextWatcher());

        // 加载数据
        context.showProgressDialog("加载中...");

    }

    /**
     * 搜索 文本内容监听
     */
    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Tracks every change untrimmed, including the setText("") calls in the result
            // subscribers, which reset searchKeyword to empty.
            searchKeyword = String.valueOf(charSequence);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * 搜索 软件盘搜索事件处理
     */
    private class SearchEditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // 软键盘点击完成
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Done starts a fresh keyword search: type and tag filters are dropped, while
                // district and coordinates stay as they were.
                searchKeyword = v.getText().toString().trim();
                shopTypeId = "";
                shopSign = "";
                requestNet();

                InputMethodManager m = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                binding.etSearch.clearFocus();
            }
            // Returns true for every action, so the editor's default handling of other IME actions
            // is skipped.
            return true;
        }
    }

    /**
     * Rx事件处理
     */
    private class ActionEventHandler implements Action1<ActionBean> {

        @Override
        public void call(ActionBean actionBean) {
            Set<Integer> integers;
            // Actions are string keys sent by the popups; any other key is ignored.
            switch (actionBean.getAction()) {
                case "finish":
                    context.finish();
                    break;
                // 按选中的标签筛选
                case "selectTag":
                    context.dismissTagPopup();
                    tagSelectionCleared = false;
                    if (selectedTags == null || selectedTags.size() == 0) {
                        shopSign = "";
                    } else {
                        // shopSign is the sum of the chosen options' item values: positions {0, 2}
                        // with values "1" and "4" give "5". A position beyond tagOptions adds
                        // nothing, and a non-numeric value throws NumberFormatException.
                        int hg = 0;
                        for (Integer integer : selectedTags) {
                            for (int i = 0; i < tagOptions.size(); i++) {
                                if (i == integer) {
                                    hg += Integer.parseInt(tagOptions.get(i).getOptionItemValue());
                                }
                            }
                        }
                        shopSign = String.valueOf(hg);
                    }

                    binding.swipeRefresh.setRefreshing(true);
                    page = 1;
                    // The keyword is dropped for tag filtering and paging restarts at 1;
                    // districtId, shopTypeId and coordinates keep their last values in
                    // requestParams, which must already exist from requestNet.
                    searchKeyword = "";
                    requestParams.put("page", page + "");
                    requestParams.put("shopSign", shopSign);
                    requestParams.put("merchantOrShopName", searchKeyword);
                    requestService.getShopList(requestParams)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SearchResultSubscriber(context));
                    break;
                // 清除标签选择
                case "reSetTag":
                    // Only clears the selection; no request is made until selectTag arrives.
                    selectedTags = null;
                    break;
                // 标签选择
                case "selectTagChange":
                    // The popup sends a Set of positions, copied into selectedTags; their order
                    // does not affect the summed shopSign.
                    integers = (Set<Integer>) actionBean.getBean();
                    if (selectedTags == null) {
                        selectedTags = new ArrayList<>();
                    }
                    selectedTags.clear();
                    selectedTags.addAll(integers);
                    break;
                // 隐藏标签选择
                case "dismissTag":
                    context.dismissTagPopup();
                    break;
                // 商圈选择
                case "selectDistrict":
                    int position = (int) actionBean.getBean();
                    // Position 0 clears the district filter; other positions are one past their
                    // index, so position 3 picks districts.get(2).
                    if (position == 0) {
                        districtId = "";
                    } else {
                        districtId = String.valueOf(districts.get(position - 1).getDistrictId());

                    }

                    // 关闭弹窗popup
                    context.dismissLocationPopup();

                    // requestNet keeps the type, tag and keyword filters, and also reloads the
                    // district, type and tag lists.
                    requestNet();
                    break;
                // 地铁站选择
                case "selectStation":
                    districtId = "";
                    SubwayListInfo.LineWithStationListBean.StationsBean item = (SubwayListInfo.LineWithStationListBean.StationsBean) actionBean.getBean();
                    // The station coordinates are converted with bdToGaoDe so currentLatLng stays
                    // in Gaode form; requestNet converts it back to Baidu when building the
                    // request.
                    currentLatLng = CoordinateUtil.bdToGaoDe(Double.parseDouble(item.getMetroStationLatitude()),
                            Double.parseDouble(item.getMetroStationLongitude()));
                    page = 1;
                    requestNet();
                // Reached directly and by fall-through from selectStation, which has no break.
                case "dismissLocationPopup":
                    context.dismissLocationPopup();
                    break;
                case "selectPopupItem":
                    int checkedPosition = (int) actionBean.getBean();
                    shopSign = "";
                    searchKeyword = "";
                    page = 1;
                    Observable<StoreTagListInfo> observable;
                    if (checkedPosition == 0) {
                        shopTypeId = "";
                        binding.tvType.setText("类型");
                        // With no type chosen, tags are fetched with 0, the same value requestNet
                        // uses.
                        observable = requestService.getHealthNetTags("shopSign", 0);
                    } else {
                        binding.tvType.setText(storeTypes.get(checkedPosition - 1).getOptionDisplayValue());
                        shopTypeId = storeTypes.get(checkedPosition - 1).getOptionItemCode();
                        // The option item code is parsed as an int for the tag query, so a
                        // non-numeric code throws NumberFormatException here.
                        observable = requestService.getHealthNetTags("shopSign", Integer.parseInt(shopTypeId));
                    }
                    binding.swipeRefresh.setRefreshing(true);

                    requestParams.put("page", page + "");
                    requestParams.put("shopTypeId", shopTypeId);
                    requestParams.put("merchantOrShopName", searchKeyword);
                    requestParams.put("shopSign", shopSign);

                    // Fetches the shop list and the chosen type's tags together; StoresAndTagsFunc
                    // updates stores, the adapter and tagOptions, then FilterResultSubscriber
                    // shows the result.
                    Observable.zip(
                            requestService.getShopList(requestParams).observeOn(AndroidSchedulers.mainThread()),
                            observable.observeOn(AndroidSchedulers.mainThread()),
                            new StoresAndTagsFunc())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FilterResultSubscriber(context));
                    // 选择后继续关闭类型弹窗
                case "dismissPopupItem":
                    // Reached directly and by fall-through from selectPopupItem, so the type popup
                    // closes after a choice.
                    context.dismissFilterPopup();
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * 显示筛选结果
     * <p>
     * 筛选结果展示订阅者
     */
    private class FilterResultSubscriber extends PKSubscriber {

        FilterResultSubscriber(Context context) {
            super(context);
        }

        /**
         * Resets tag state so the tag popup shows nothing checked, since tagOptions may now belong
         * to another type; clearing the text also empties searchKeyword through SearchTextWatcher.
         */
        public void onFilterResult(Boolean hasResult) {
            binding.etSearch.setText("");
            tagSelectionCleared = true;
            selectedTags = null;
            // No rows shows the placeholder; otherwise an attached StoreAdapter is notified, or
            // storeAdapter replaces the placeholder.
            if (!hasResult) {
                binding.rvStore.setAdapter(new NoDataAdapter(context, R.mipmap.picture_nonactivated, "暂无相关数据"));
                context.showNoDataMessage(R.string.http_no_data);
            } else if (binding.rvStore.getAdapter().getClass() == StoreAdapter.class) {

                // 刷新数据
                storeAdapter.notifyDataSetChanged();
            } else {

                binding.rvStore.setAdapter(storeAdapter);
            }
        }

        @Override
        public void onNext(Object data) {
            onFilterResult((Boolean) data);
        }

        @Override
        public void onCompleted() {

            // Stops the indicator only here and in onError, since onFilterResult leaves it
            // running.
            if (binding.swipeRefresh.isRefreshing())
                binding.swipeRefresh.setRefreshing(false);

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 搜索后展示结果
     * <p>
     * 搜索请求结果展示订阅者
     */
    private class SearchResultSubscriber extends PKSubscriber {

        SearchResultSubscriber(Context context) {
            super(context);
        }

        /**
         * Ten is the rows value requested, so fewer than 10 rows means the last page. With 7 rows
         * the footer is hidden and paging stops; with 10 the footer shows and scrollListener is
         * registered.
         */
        public void showSearchResult(ShopsListInfo shopsListInfo) {
            binding.etSearch.setText("");

            if (shopsListInfo == null || shopsListInfo.getRows().size() == 0) {
                binding.rvStore.setAdapter(new NoDataAdapter(context, R.mipmap.picture_nonactivated, "暂无相关数据"));
                context.showNoDataMessage(R.string.http_no_data);
            } else if (shopsListInfo.getRows().size() < 10) {
                stores = shopsListInfo.getRows();
                // storeAdapter is reused when it exists and created with the current storeTypes
                // otherwise.
                if (!(binding.rvStore.getAdapter() instanceof StoreAdapter)) {
                    if (null == storeAdapter) {
                        storeAdapter = new StoreAdapter(context, stores, storeTypes);
                    } else {
                        storeAdapter.setStoreList(stores);
                    }
                    storeAdapter.setShowFooter(false);
                    // clearOnScrollListeners drops every scroll listener on rvStore, not only
                    // scrollListener.
                    binding.rvStore.clearOnScrollListeners();
                    binding.rvStore.setAdapter(storeAdapter);
                } else {
                    storeAdapter.setStoreList(stores);
                    storeAdapter.setShowFooter(false);
                    storeAdapter.notifyDataSetChanged();
                }
            } else {
                stores = shopsListInfo.getRows();
                if (!(binding.rvStore.getAdapter() instanceof StoreAdapter)) {
                    if (null == storeAdapter) {
                        storeAdapter = new StoreAdapter(context, stores, storeTypes);
                    } else {
                        storeAdapter.setStoreList(stores);
                    }
                    // scrollListener is normally created by requestNet's zip function; this covers
                    // the case where it has not run.
                    if (scrollListener == null)
                        scrollListener = new StoreScrollLoadListener();
                    storeAdapter.setShowFooter(true);
                    binding.rvStore.addOnScrollListener(scrollListener);
                    binding.rvStore.setAdapter(storeAdapter);
                } else {
                    storeAdapter.setStoreList(stores);
                    storeAdapter.setShowFooter(true);
                    // Removing before adding keeps a single registration. RecyclerView would call
                    // a listener added twice twice, and it would request the same page twice.
                    binding.rvStore.removeOnScrollListener(scrollListener);
                    binding.rvStore.addOnScrollListener(scrollListener);
                    storeAdapter.notifyDataSetChanged();
                }
            }
            // 停止刷新
            binding.swipeRefresh.setRefreshing(false);
        }

        @Override
        public void onNext(Object data) {
            showSearchResult((ShopsListInfo) data);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * 请求数据
     */
    @Override
    public void requestNet() {
        // Shows the indicator unless a refresh or initData already did.
        if (!binding.swipeRefresh.isRefreshing())
            binding.swipeRefresh.setRefreshing(true);

        // Created once: cityId is fixed to cityName and ordering to distance at first use, and
        // later calls only update the keys below.
        if (requestParams == null) {
            requestParams = new HashMap<>();
            requestParams.put("cityId", cityName);
            // 距离最近
            requestParams.put("orderBy", "distance");
        }
        // Every call restarts paging at page 1 and overwrites each filter key from the current
        // fields.
        page = 1;
        requestParams.put("page", page);
        requestParams.put("rows", "10");
        requestParams.put("districtId", districtId);
        requestParams.put("shopTypeId", shopTypeId);
        requestParams.put("merchantOrShopName", searchKeyword);
        requestParams.put("shopSign", shopSign);
        // A zero latitude or longitude is taken as no fix, so coordinates are not written and any
        // values from an earlier call stay in requestParams.
        if (currentLatLng.latitude != 0 && currentLatLng.longitude != 0) {
            com.baidu.mapapi.model.LatLng latLng = CoordinateUtil
                    .gaoDeToBaidu(currentLatLng.latitude, currentLatLng.longitude);
            requestParams.put("longitude", latLng.longitude);
            requestParams.put("latitude", latLng.latitude);
        }
        // Created lazily here, so the event handlers that call requestService directly need
        // requestNet to have run first.
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }

        Observable obs;
        // getNewApp 为 1 时同时查询用户权限
        if (App.getNewApp() == 1) {
            // Zip emits once every request has answered. Each source observes on the main thread,
            // so the combining function runs there and can touch binding views.
            Observable<UserPermissionInfo> permissionInfoObservable = requestService.getUserPermission();
            obs = Observable.zip(
                    // 获取商圈信息
                    requestService.getDistrictList(cityName).observeOn(AndroidSchedulers.mainThread()),
                    // 标题栏查询商户
                    requestService.getShopList(requestParams).observeOn(AndroidSchedulers.mainThread()),
                    // 类型选择
                    requestService.getStoreType(defaultStoreTypeId).observeOn(AndroidSchedulers.mainThread()),
                    // 标签选择
                    requestService.getHealthNetTags("shopSign", 0).observeOn(AndroidSchedulers.mainThread()),
                    permissionInfoObservable.observeOn(AndroidSchedulers.mainThread()),
                    new Func5<DistrictInfo, ShopsListInfo, StoreTypeInfo, StoreTagListInfo, UserPermissionInfo, Boolean>() {
                        @Override
                        public Boolean call(DistrictInfo districtInfo, ShopsListInfo shopsListInfo, StoreTypeInfo storeTypeInfo, StoreTagListInfo storeTagListInfo, UserPermissionInfo userPermissionInfo) {
                            // A missing permission answer yields false before anything is stored,
                            // so this round's districts, types and tags are dropped.
                            if (null == userPermissionInfo || null == userPermissionInfo.getOpenList()) {
                                return false;
                            }
                            // Only an entry named WDCX sets permissionOpen; with several the last
                            // wins, and with none the previous value stays (initially true).
                            for (UserPermissionInfo.OpenListBean permission : userPermissionInfo.getOpenList()) {
                                if ("WDCX".equals(permission.getFunctionName())) {
                                    permissionOpen = permission.isOpen();
                                }
                            }
                            if (scrollListener == null) {
                                scrollListener = new StoreScrollLoadListener();
                            }
                            // Stored before the checks below, so the tags update even when a later
                            // check returns false.
                            tagOptions = storeTagListInfo.getOptionItems();

                            // Each false return leaves the later fields with their earlier values.
                            // An empty store-type list, for example, keeps the old stores and
                            // adapter, and StoreListSubscriber then shows the placeholder.
                            if (null == districtInfo || districtInfo.getDistrictList().size() == 0) {
                                return false;
                            }
                            districts = districtInfo.getDistrictList();
                            binding.tvLocation.setClickable(true);

                            if (null == storeTypeInfo || storeTypeInfo.getOptionTeamList0().size() == 0) {
                                return false;
                            }
                            storeTypes = storeTypeInfo.getOptionTeamList0();
                            if (null == shopsListInfo || shopsListInfo.getRows() == null) {
                                return false;
                            }
                            stores = shopsListInfo.getRows();
                            // A new adapter replaces the old one on every successful load;
                            // StoreListSubscriber attaches it and sets its click listener.
                            storeAdapter = new StoreAdapter(context, stores, storeTypes);

                            // 10 matches the rows value sent: 7 rows hide the footer and stop
                            // paging, while 10 rows show it and register scrollListener exactly
                            // once.
                            if (stores.size() < 10) {
                                storeAdapter.setShowFooter(false);
                                binding.rvStore.removeOnScrollListener(scrollListener);
                            } else {
                                storeAdapter.setShowFooter(true);
                                binding.rvStore.removeOnScrollListener(scrollListener);
                                binding.rvStore.addOnScrollListener(scrollListener);
                            }
                            return true;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            obs.subscribe(new StoreListSubscriber(context));

        } else {
            obs = Observable.zip(
                    // 获取商圈信息
                    requestService.getDistrictList(cityName).observeOn(AndroidSchedulers.mainThread()),
                    // 标题栏查询商户
                    requestService.getShopList(requestParams).observeOn(AndroidSchedulers.mainThread()),
                    // 类型选择
                    requestService.getStoreType(defaultStoreTypeId).observeOn(AndroidSchedulers.mainThread()),
                    // 标签选择
                    requestService.getHealthNetTags("shopSign", 0).observeOn(AndroidSchedulers.mainThread()),
                    new Func4<DistrictInfo, ShopsListInfo, StoreTypeInfo, StoreTagListInfo, Boolean>() {
                        @Override
                        public Boolean call(DistrictInfo districtInfo, ShopsListInfo shopsListInfo, StoreTypeInfo storeTypeInfo, StoreTagListInfo storeTagListInfo) {
                            // Same steps as the branch above without the permission check, so
                            // permissionOpen keeps its current value.
                            if (scrollListener == null) {
                                scrollListener = new StoreScrollLoadListener();
                            }
                            tagOptions = storeTagListInfo.getOptionItems();

                            if (null == districtInfo || districtInfo.getDistrictList().size() == 0) {
                                return false;
                            }
                            districts = districtInfo.getDistrictList();
                            binding.tvLocation.setClickable(true);

                            if (null == storeTypeInfo || storeTypeInfo.getOptionTeamList0().size() == 0) {
                                return false;
                            }
                            storeTypes = storeTypeInfo.getOptionTeamList0();
                            if (null == shopsListInfo || shopsListInfo.getRows() == null) {
                                return false;
                            }
                            stores = shopsListInfo.getRows();
                            storeAdapter = new StoreAdapter(context, stores, storeTypes);

                            if (stores.size() < 10) {
                                storeAdapter.setShowFooter(false);
                                binding.rvStore.removeOnScrollListener(scrollListener);
                            } else {
                                storeAdapter.setShowFooter(true);
                                binding.rvStore.removeOnScrollListener(scrollListener);
                                binding.rvStore.addOnScrollListener(scrollListener);
                            }
                            return true;
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            obs.subscribe(new StoreListSubscriber(context));
        }


    }

    /**
     * 显示商家
     * <p>
     * 商家展示订阅者
     */
    private class StoreListSubscriber extends PKSubscriber {

        StoreListSubscriber(Context context) {
            super(context);
        }


        public void showStores(Boolean dataSet) {
            // With the WDCX permission closed, the content stays hidden and the activity's loading
            // indicator is shown; onCompleted still dismisses the progress dialog.
            if (!permissionOpen) {
                context.showLoadingIndicator();
                return;
            }
            binding.layoutContent.setVisibility(View.VISIBLE);
            // False from any failed check in requestNet, or an empty row list, gives the
            // placeholder and a toast.
            if (dataSet && stores != null && stores.size() != 0) {
                storeAdapter.setOnItemClick(new StoreItemClickListener());
                binding.rvStore.setAdapter(storeAdapter);
            } else {
                binding.rvStore.setAdapter(new NoDataAdapter(context, R.mipmap.picture_nonactivated, "暂无相关数据"));
                context.showToast(R.string.http_no_data);
            }
        }

        @Override
        public void onNext(Object data) {
            showStores((Boolean) data);
        }

        @Override
        public void onCompleted() {
            context.dismissProgressDialog();
            binding.swipeRefresh.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            context.dismissProgressDialog();
            binding.swipeRefresh.setRefreshing(false);
            // A failed zip always ends with the placeholder, whatever the list showed before.
            binding.rvStore.setAdapter(new NoDataAdapter(context, R.mipmap.picture_nonactivated, "暂无相关数据"));
        }
    }

    // 商家点击事件
    private class StoreItemClickListener implements OnItemClickListener {

        @Override
        public void onClick(View view, int position) {
            Intent intent = new Intent(context, StoreDetailActivity.class);
            // Indexes the stores field, so stores must be the list the adapter shows; appended
            // pages go into that same list. The row is cast to Serializable for the rowBean extra.
            intent.putExtra("rowBean", (Serializable) stores.get(position));
            context.startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 加载菜单
        context.getMenuInflater().inflate(R.menu.menu_map, menu);
        super.onCreateOptionsMenu(menu);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With the permission closed, menu taps go straight to the default handling.
        if (!permissionOpen) return super.onOptionsItemSelected(item);
        Intent intent;
        // Every menu item takes this path. From Android 6 location must be granted at runtime:
        // without it only the request with code 22 is made and the map does not open on this tap.
        // Below 6 the map opens directly with cityId.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                // 申请定位权限
                context.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 22);
            } else {
                intent = new Intent(context, StoreMapActivity.class);
                intent.putExtra("cityId", cityName);
                context.startActivity(intent);
            }
        } else {
            intent = new Intent(context, StoreMapActivity.class);
            intent.putExtra("cityId", cityName);
            context.startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // 注销订阅者
        if (subscription != null) {
            // Stops RxBus delivery so popup events no longer reach a destroyed screen.
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 商家列表数据滑动加载监听器
     */
    private class StoreScrollLoadListener extends RecyclerView.OnScrollListener {

        // 最后一个可见项的位置
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads only when scrolling stops with the final adapter item visible, for example
            // lastVisibleItem 19 with 20 items.
            if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem + 1 == storeAdapter.getItemCount()) {
                // The listener removes itself before requesting the next page, so further idle
                // events cannot start a second request for the same page. LoadMoreStoresSubscriber
                // adds it back when a full page of 10 rows arrives or the request fails.
                if (scrollListener != null)
                    binding.rvStore.removeOnScrollListener(scrollListener);

                page++;
				 /*加一个字符串不是加一个int*/
                requestParams.put("page", page + "");
                requestService.getShopList(requestParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new LoadMoreStoresSubscriber(context));
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Recorded on every scroll, so the idle check uses the position where scrolling ended.
            lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        }
    }

    /**
     * 加载更多
     */
    private class LoadMoreStoresSubscriber extends PKSubscriber {

        public LoadMoreStoresSubscriber(InquiryStoreActivity context) {
            super(context);
        }

        public void appendStores(ShopsListInfo shopsListInfo) {
            // An empty page hides the footer and shows a toast. scrollListener stays removed, so
            // no more pages load until a new result registers it again.
            if (shopsListInfo == null || shopsListInfo.getRows() == null || shopsListInfo.getRows().size() == 0) {
                storeAdapter.setShowFooter(false);
                context.showToast(R.string.http_no_more_data);
            } else {
                // Rows are appended to the shared stores list; a full page of 10 re-adds the
                // listener so the next bottom reach asks for page+1.
                stores.addAll(shopsListInfo.getRows());
                storeAdapter.setStoreList(stores);
                if (shopsListInfo.getRows().size() < 10) {
                    storeAdapter.setShowFooter(false);
                    binding.rvStore.removeOnScrollListener(scrollListener);
                } else {
                    storeAdapter.setShowFooter(true);
                    binding.rvStore.addOnScrollListener(scrollListener);
                }
            }
            storeAdapter.notifyDataSetChanged();
        }

        @Override
        public void onNext(Object data) {
            appendStores((ShopsListInfo) data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The next idle at the bottom then asks for the same page again: a failed page 3
            // leaves page at 2, and the retry requests 3.
            page--;
            // Removed first so the listener is registered only once.
            binding.rvStore.removeOnScrollListener(scrollListener);
            binding.rvStore.addOnScrollListener(scrollListener);
        }
    }

    private class SubwaySubscriber extends PKSubscriber {

        SubwaySubscriber(Context context) {
            super(context);
        }

        public void saveSubway(SubwayListInfo subwayInfo) {
            // A null response is ignored and any cached value kept; otherwise the data is cached
            // in App so initData skips loadSubway next time.
            if (subwayInfo == null) return;
            InquiryStoreViewModel.this.subwayInfo = subwayInfo;
            App.setSubwayListInfo(subwayInfo);

        }

        @Override
        public void onNext(Object data) {
            saveSubway((SubwayListInfo) data);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    /**
     * Zip function for a type choice. Like requestNet's, it runs on the main thread. It stores the
     * rows, sets paging for a full page of 10, and takes the chosen type's tag options so the tag
     * popup shows them.
     */
    private class StoresAndTagsFunc implements Func2<ShopsListInfo, StoreTagListInfo, Boolean> {
        @Override
        public Boolean call(ShopsListInfo shopsListInfo, StoreTagListInfo storeTagListInfo) {
            // No rows returns false before tagOptions is updated, so the previous type's tags
            // stay.
            if (shopsListInfo == null || shopsListInfo.getRows() == null || shopsListInfo.getRows().size() == 0) {
                return false;
            }
            stores = shopsListInfo.getRows();

            if (shopsListInfo.getRows().size() >= 10) {
                binding.rvStore.removeOnScrollListener(scrollListener);
                binding.rvStore.addOnScrollListener(scrollListener);
            } else {
                binding.rvStore.removeOnScrollListener(scrollListener);
            }

            // An adapter is created only if no earlier load made one, using the current
            // storeTypes.
            if (null == storeAdapter) {
                storeAdapter = new StoreAdapter(context, stores, storeTypes);
                storeAdapter.setShowFooter(shopsListInfo.getRows().size() >= 10);
            } else {
                storeAdapter.setStoreList(stores);
                storeAdapter.setShowFooter(shopsListInfo.getRows().size() >= 10);
                storeAdapter.notifyDataSetChanged();
            }
            // A new click listener is set each time because the adapter may have just been
            // created.
            storeAdapter.setOnItemClick(new StoreItemClickListener());
            tagOptions = storeTagListInfo.getOptionItems();

            return true;

        }
    }
}
