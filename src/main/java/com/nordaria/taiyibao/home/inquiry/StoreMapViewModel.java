/*
 * Drives a Baidu map screen that shows nearby shops as markers and opens a bottom sheet with
 * details of a tapped shop. initData wires the map listeners, then either centers on a cached
 * location and loads shops, or starts locating and does both when a fix arrives. loadShops
 * combines three requests into handleShopData, which stores the type list, tag list and a pending
 * shop list in fields. ShopListSubscriber then copies the pending list into shopsInfo on the main
 * thread and redraws the markers. Each marker's title holds its row index, which ties a tapped
 * marker back to shopsInfo. Type and tag choices arrive from the activity, change the search
 * fields and reload.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.manager.LocationInfo;
import com.nordaria.taiyibao.comm.manager.LocationManager;
import com.nordaria.taiyibao.databinding.ActivityStoreMapBinding;
import com.nordaria.taiyibao.model.OptionGroup;
import com.nordaria.taiyibao.model.OptionTeamBean;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.UserSystemInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.ParseUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class StoreMapViewModel extends BaseViewModel<StoreMapActivity, ActivityStoreMapBinding> {
    /**
     * Set true while the map moves, and after it stops unless the new center equals
     * originalLocation exactly.
     */
    public ObservableField<Boolean> showSearchIcon = new ObservableField<>(false);
    private String shopSign = "";//标签搜索条件
    private String nowShopType = "";//商店类型搜索
    /**
     * Parsed from nowShopType in onShopTypeSelected and sent with the tag request, so the tag
     * options follow the chosen type.
     */
    private int typeId = 0;
    /**
     * Passed to showTagPopup. It is set true when the shop type changes and false after a tag
     * search.
     */
    private boolean needUpdateTag = false;//切换商店类型是否需要更新标签信息

    /**
     * Starts as the device fix. After each non-empty search it is moved to targetLatLng, so it
     * records the center of the last successful search.
     */
    private BDLocation originalLocation;//初始位置
    private LatLng targetLatLng;//每次拖动的地图目标经纬度
    private ArrayList<OverlayOptions> optionses;
    /**
     * Stays true until updateMyLocation first runs. While it is true, loadShops does nothing, so
     * no search is sent before a location has been applied.
     */
    private boolean isFirstLoc;//是否第一次定位
    /**
     * Reused across searches: orderBy is written once, and every other key is overwritten on each
     * load.
     */
    private HashMap<String, Object> params;
    private RequestService request;

    private BottomSheetBehavior<NestedScrollView> behavior;
    /**
     * Markers currently on the map, kept so the next redraw can remove them first.
     */
    private List<Overlay> overlays;
    /**
     * The list currently drawn; marker clicks index into it by the title number.
     */
    private ShopsListInfo shopsInfo;
    /**
     * Written by handleShopData and copied into shopsInfo only in onNext, so the drawn list and
     * the marker indices change together.
     */
    private ShopsListInfo pendingShops;
    private ShopsListInfo.RowsBean rowsBean;
    private List<OptionTeamBean> tagList;
    private List<UserSystemInfo.OptionTeamList0Bean> shopTypes;
    private BaiduMap mBaiduMap;
    private StoreMapBottomViewModel bottomViewModel;
    private LocationManager.IUnregister mLocationManager;
    /**
     * Positions into tagList, replaced on each "selectTagChange" action and cleared by "reSetTag".
     */
    private ArrayList<Integer> selectTags;
    /**
     * Taken from the intent extra, or from the LocationManager city name when the extra is empty.
     */
    private String cityId;//城市id

    public StoreMapViewModel(StoreMapActivity context, ActivityStoreMapBinding binding) {
        super(context, binding);
    }

    /**
     * Needs a non-null originalLocation. Every call moves the location dot; only the first call
     * also animates the camera there at zoom 15.
     */
    private void updateMyLocation() {
        MyLocationData locData = new MyLocationData
                .Builder()
                .accuracy(originalLocation.getRadius())
                .latitude(originalLocation.getLatitude())
                .longitude(originalLocation.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        if (isFirstLoc) {
            // Clearing the flag here is what lets loadShops run.
            isFirstLoc = false;
            MapStatus status = new MapStatus.Builder()
                    .target(new LatLng(originalLocation.getLatitude(), originalLocation.getLongitude()))
                    .zoom(15f) //设置缩放级别
                    .build();
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(status));
        }
    }

    /**
     * Removes every previous marker, then draws one marker per row. When shopsInfo is null, the
     * old markers are removed and nothing new is drawn.
     */
    private void updateShopMarkers() {
        if (overlays != null) {
            for (Overlay overlay : overlays) {
                overlay.remove();
            }
        }
        if (shopsInfo == null) return;
        optionses = new ArrayList<>();
        ShopsListInfo.RowsBean bean;
        for (int i = 0; i < shopsInfo.getRows().size(); i++) {
            bean = shopsInfo.getRows().get(i);
            // The same icon resource is used for every marker.
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(2131689550);
            MarkerOptions option = new MarkerOptions()
                    .position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                    .title(String.valueOf(i))
                    .icon(bitmap);
            optionses.add(option);
        }
        // The returned overlays are kept so the next call can remove them.
        overlays = mBaiduMap.addOverlays(optionses);
    }

    /**
     * Tag and type lists are refreshed whenever their responses arrive. A missing or empty shop
     * list clears the pending list and returns false, which clears the markers and triggers a toast.
     */
    private Boolean handleShopData(UserSystemInfo _systemInfo, OptionGroup _otgroup, ShopsListInfo _shopslist) throws Exception {
        if (_otgroup != null) {
            tagList = _otgroup.getOptionItems();
        }
        if (_systemInfo != null) {
            shopTypes = _systemInfo.getOptionTeamList0();
        }
        if (_shopslist == null || _shopslist.getRows() == null || _shopslist.getRows().size() == 0) {
            pendingShops = null;
            return false;
        }
        // Not assigned to shopsInfo here; onNext does that.
        pendingShops = _shopslist;
        return true;
    }

    /**
     * Receives the single Boolean from the combined requests. Each path dismisses or redraws, so
     * the progress dialog and the markers always match the outcome.
     */
    private class ShopListSubscriber extends PKSubscriber<Boolean> {
        ShopListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            // Markers are redrawn again here, after onNext has already drawn them.
            context.dismissProgressDialog();
            updateShopMarkers();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            context.dismissProgressDialog();
            // Clearing the list makes updateShopMarkers remove every marker, so no stale marker is
            // left to be clicked.
            shopsInfo = null;
            updateShopMarkers();

        }

        @Override
        public void onNext(Boolean aBoolean) {
            // pendingShops is null when handleShopData returned false, so an empty result also
            // clears the markers.
            shopsInfo = pendingShops;
            updateShopMarkers();
            // On success the searched center becomes the new reference, so onMapStatusChangeFinish
            // hides the search button while the map stays there.
            if (aBoolean) {
                if (targetLatLng != null) {
                    originalLocation.setLatitude(targetLatLng.latitude);
                    originalLocation.setLongitude(targetLatLng.longitude);
                }
            } else {
                context.showToast(2131886599);
            }
        }
    }

    /**
     * Searches around the dragged map center if there is one, otherwise around originalLocation.
     * It requests the first page of 30 rows for the current city, type and tag sum.
     */
    private void loadShops() {
        // Skipped until the first location has been applied; see isFirstLoc.
        if (isFirstLoc) return;
        context.showProgressDialog(getString(2131886833));
        if (request == null)
            request = RequestHelper.getRxRequest();
        if (params == null) {
            params = new HashMap<>();
            params.put("orderBy", "distance");
        }
        params.put("cityId", cityId);
        params.put("page", "1");
        params.put("rows", "30");
        params.put("districtId", "");
        params.put("shopTypeId", nowShopType);
        params.put("shopSign", shopSign);
        // After any drag the search follows the map center rather than the device position.
        if (targetLatLng != null) {
            params.put("longitude", targetLatLng.longitude + "");
            params.put("latitude", targetLatLng.latitude + "");
        } else if (originalLocation != null) {
            params.put("longitude", originalLocation.getLongitude() + "");
            params.put("latitude", originalLocation.getLatitude() + "");
        }
        // The same aroundArea value is sent with every search.
        params.put("aroundArea", 5000);
        // combineLatest calls handleShopData only after all three requests have emitted. An error
        // from any one of them goes to ShopListSubscriber.onError.
        Observable
                .combineLatest(
                        request.getSystemInfo("4"),
                        request.getHealthNetTags("shopSign", typeId),
                        request.getShopList(params),
                        (Function3<UserSystemInfo, OptionGroup, ShopsListInfo, Boolean>) this::handleShopData
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ShopListSubscriber(context));
    }

    private void startLocating() {
        // The returned handle is kept so onDestroy can unregister the listener.
        mLocationManager = LocationManager.get().startLocation(new LocationManager.ILocation() {
            @Override
            public void location(LocationInfo info) {
                // A fix at exactly 0,0 is treated the same as a failure: a toast is shown and no
                // search runs.
                if (info == null || (info.getLatitude() == 0 && info.getLongitude() == 0)) {
                    ToastUtil.show(2131886617);
                    return;
                }
                // The location is read back from LocationManager rather than from info.
                originalLocation = LocationManager.get().getBdLocation();
                updateMyLocation();
                loadShops();
            }

            @Override
            public void locationFail() {
                ToastUtil.show(2131886617);
            }
        });
    }

    /**
     * Keeps the sheet from being hidden: a hidden state is turned back into collapsed. With the
     * peek height of 0, collapsed still shows nothing.
     */
    private class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {//不能隐藏
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {//显示地图
        behavior = BottomSheetBehavior.from(binding.mapBottom);
        // A peek height of 0 means the collapsed sheet takes no space; only a marker click expands
        // it.
        behavior.setPeekHeight(0);//隐藏
        behavior.setBottomSheetCallback(new SheetStateCallback());
        // The callback given to the bottom view model collapses the sheet.
        bottomViewModel = new StoreMapBottomViewModel(context, null, () -> {
            if (behavior != null) behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });
        binding.bottom.setVm(bottomViewModel);

        // Must be true before updateMyLocation runs, so the first location also centers the
        // camera.
        isFirstLoc = true;
        binding.tvType.setEnabled(false);
        binding.tvFilter.setEnabled(false);
        cityId = context.getIntent().getStringExtra("cityId");
        if (StringUtil.isNull(cityId)) cityId = LocationManager.get().getCityName();
        originalLocation = LocationManager.get().getBdLocation();
        mBaiduMap = binding.mvMapView.getMap();
        // 对Marker的点击
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                // Reads the row index written as the title in updateShopMarkers.
                int position = Integer.parseInt(marker.getTitle());

                rowsBean = shopsInfo.getRows().get(position);
                bottomViewModel.setRowsBean(rowsBean);
                binding.bottom.setVm(bottomViewModel);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
        });

        // 对地图的点击
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            // 当点击地图时回调此方法
            // latLng为当前点击位置的经纬度
            public void onMapClick(LatLng latLng) {
                // Only an expanded sheet is collapsed; a tap on the map does nothing else.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED)
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }

            // 当地图中的poi被点击时回调此方法
            // mapPoi为被点击的poi
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // NORMAL mode shows the location dot without making the camera follow it.
        mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        // 当地图状态发生变化时回调此方法
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {
            }

            public void onMapStatusChangeStart(MapStatus status) {
            }

            public void onMapStatusChange(MapStatus status) {
                //显示搜索此区域按钮
                showSearchIcon.set(true);
            }

            public void onMapStatusChangeFinish(MapStatus status) {
                // Saved for the next search, which centers on this point.
                targetLatLng = status.target;//记录拖动停止目标位置
                if (originalLocation == null) {
                    showSearchIcon.set(true);
                } else {
                    double latitude = targetLatLng.latitude;
                    double longitude = targetLatLng.longitude;
                    double latitude1 = originalLocation.getLatitude();
                    double longitude1 = originalLocation.getLongitude();
                    // Compares exact doubles, so the button hides only when the map rests exactly
                    // on originalLocation, as after the first centering animation.
                    if (latitude != latitude1 || longitude1 != longitude) {
                        showSearchIcon.set(true);
                    } else
                        showSearchIcon.set(false);
                }
            }
        });
        UiSettings settings = mBaiduMap.getUiSettings();//禁用俯视和旋转手势
        settings.setOverlookingGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);
        // With no cached fix, locating runs first, and its callback performs the same two steps.
        if (originalLocation == null) {
            startLocating();
        } else {
            updateMyLocation();
            loadShops();
        }
    }

    @Override
    public void requestNet() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_filter://标签
                // The popups open only after a search response has filled tagList or shopTypes.
                if (tagList == null || tagList.size() == 0) return;
                context.showTagPopup(tagList, needUpdateTag);
                break;
            case R.id.rl_type://类型
                if (shopTypes == null || shopTypes.size() == 0) return;
                // The popup shows display names in shopTypes order. onShopTypeSelected reads
                // position n as shopTypes[n-1] and position 0 as no type.
                ArrayList<String> types = new ArrayList<>();
                for (UserSystemInfo.OptionTeamList0Bean store : shopTypes) {
                    types.add(store.getOptionDisplayValue());
                }
                context.showTypePopup(types);
                break;
            case R.id.bt_search_here:
                loadShops();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates registered by startLocating.
        if (mLocationManager != null) mLocationManager.unregister();
    }

    /**
     * For example, position 2 selects shopTypes[1], and its item code becomes nowShopType.
     * Position 0 clears the type and resets the label.
     */
    void onShopTypeSelected(int position) {
        if (position == 0) {
            binding.tvType.setText("类型");
            nowShopType = "";
        } else {
            nowShopType = "" + shopTypes.get(position - 1).getOptionItemCode();
            binding.tvType.setText(shopTypes.get(position - 1).getOptionDisplayValue());
        }
        typeId = ParseUtil.parseStringToInt(nowShopType);
        // The tag filter is cleared because the tag request is sent again with the new typeId.
        shopSign = "";
        needUpdateTag = true;
        loadShops();
    }

    /**
     * Reacts to action strings; unknown actions and null actions are ignored.
     */
    void handleAction(ActionBean action_) {
        if (action_ == null || StringUtil.isNull(action_.getAction())) return;
        switch (action_.getAction()) {
            case "dismissTag":
                context.dismissTagPopup();
                break;
            case "selectTag":
                context.dismissTagPopup();
                binding.tvFilter.setEnabled(false);
                // With no selection or no tag data, the search runs without a tag filter.
                if (selectTags == null ||
                        selectTags.size() == 0 ||
                        ListUtil.isEmpty(tagList)) {
                    shopSign = "";
                    loadShops();
                    return;
                }

                // Adds the value of each selected tag. For example, selected positions {0, 2} with
                // values "1" and "4" give shopSign "5". A position outside tagList adds nothing.
                int sum = 0;
                List<OptionTeamBean> shopTags = this.tagList;
                for (Integer position : selectTags) {
                    for (int i = 0; i < shopTags.size(); i++) {
                        if (i != position) continue;
                        sum += ParseUtil.parseStringToInt(shopTags.get(i).getOptionItemValue());
                    }
                }

                shopSign = sum + "";
                needUpdateTag = false;
                loadShops();
                break;
            case "selectTagChange":
                // The bean for this action is expected to be a Set of tag positions; the cast is
                // unchecked.
                Set<Integer> integers = (Set<Integer>) action_.getBean();
                if (selectTags == null) selectTags = new ArrayList<>();
                selectTags.clear();
                selectTags.addAll(integers);
                break;
            case "reSetTag":
                // The next "selectTag" then searches with no tag filter.
                selectTags = null;
                break;
        }
    }
}
