/*
 * Shows nearby stores on a Baidu map, with type and tag filters and a bottom sheet for the tapped
 * store. initData wires the map, then either centres on the fix cached in App or starts a one-shot
 * AMap location; both paths end in updateLocation followed by loadShops. loadShops zips the type,
 * tag and shop-list requests into one Boolean and keeps the shop list; its subscriber then redraws
 * markers whose titles are row indexes into shopsInfo. Filter choices arrive as RxBus ActionBean
 * events, which change shopTypeId, tagId or shopSign and reload. A finished pan sets centerLatLng,
 * which then takes precedence as the search centre.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableField;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityStoreMapBinding;
import app.event.RxBus;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.StoreTagListInfo;
import com.nordaria.taiyibao.model.StoreTypeInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.CoordinateUtil;
import com.nordaria.taiyibao.view.activity.StoreMapActivity;
import com.nordaria.taiyibao.viewModel.itemViewModel.StoreMapBottomViewModel;
import com.nordaria.utils.ParseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class StoreMapViewModel extends BaseViewModel<StoreMapActivity, ActivityStoreMapBinding>{

    /**
     * Set true on any camera movement, and back to false only when a finished move ends exactly at
     * targetLatLng.
     */
    public ObservableField<Boolean> mapMoved = new ObservableField<>(false);

    private BaiduMap baiduMap;
    private BottomSheetBehavior<NestedScrollView> bottomSheet;
    /**
     * Device position converted to Baidu coordinates; it centres the map on the first fix and is
     * the reference point for mapMoved.
     */
    private LatLng targetLatLng;
    private AMapLocation location;
    private MapLocationListener locationListener;
    private AMapLocationClient locationClient;
    private MyLocationData locationData;
    private ArrayList<OverlayOptions> markerOptions;
    private List<Overlay> overlays;
    private RequestService requestService;
    /**
     * Reused across loadShops calls: orderBy is put only when the map is created, and every other
     * key is overwritten on each call.
     */
    private HashMap<String, Object> requestParams;
    private ShopsListInfo shopsInfo;
    /**
     * shopSign is the sum of the selected tags' option values, or empty for no tag filter;
     * shopTypeId is the chosen type's item code, or empty for all types.
     */
    private String shopSign = "";
    private String shopTypeId = "";
    private String cityId;
    /**
     * Parsed from shopTypeId and passed to the tag request, so the tag list that loads follows the
     * chosen type.
     */
    private int tagId = 0;
    /**
     * Passed to the tag popup; it is set true when a type is chosen and false once a non-empty tag
     * selection is applied.
     */
    private boolean tagSelectionPending = false;

    private GeoCoder geoCoder;
    /**
     * Map centre after the latest finished move; once set, loadShops searches around it instead of
     * the device fix, and the search-here geocode uses it.
     */
    private LatLng centerLatLng;
    /**
     * Positions in tagOptions chosen in the tag popup; null after a reset.
     */
    private ArrayList<Integer> selectedTagIndexes;
    private List<StoreTagListInfo.OptionItemsBean> tagOptions;
    private List<StoreTypeInfo.OptionTeamList0Bean> typeOptions;
    private ShopsListInfo.RowsBean selectedShop;
    private StoreMapBottomViewModel bottomViewModel;
    private Subscription subscription;

    //地图相关变量
    private double latitude;
    private double longitude;
    private float accuracy;
    /**
     * Stays true until updateLocation runs once; loadShops does nothing while it is true and no
     * map center is known, so no request goes out before a position is known.
     */
    private boolean firstLocate;

    public StoreMapViewModel(StoreMapActivity activity, ActivityStoreMapBinding binding) {
        super(activity, binding);
    }

    @Override
    public void initData(Bundle savedInstance) {

        // Events are observed on the main thread because the handlers touch views and popups; the
        // subscription is released in onDestroy.
        subscription = RxBus.getDefault().toObservable(ActionBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new ActionEventHandler());

        binding.includeToolbar.setTitle("地图");
        binding.includeToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.includeToolbar.toolbar);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());

        // With a peek height of 0 the collapsed sheet shows nothing, so the sheet only appears
        // when a marker tap expands it.
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheetLayout);
        bottomSheet.setPeekHeight(0);
        bottomSheet.setBottomSheetCallback(new BottomSheetStateCallback());
        // One bottom view model is reused; each marker tap swaps in the tapped shop.
        bottomViewModel = new StoreMapBottomViewModel(context, null);
        binding.includeBottom.setViewModel(bottomViewModel);

        firstLocate = true;
        binding.tvType.setEnabled(false);
        binding.tvFilter.setEnabled(false);
        cityId = context.getIntent().getStringExtra("cityId");
        location = App.getmLocation();
        // Only a cached fix with a non-empty city is reused as the centre; otherwise targetLatLng
        // stays null and a live location is started below.
        if (location != null && !"".equals(location.getCity())){
            //中心位置为百度位置
            targetLatLng = CoordinateUtil.gaoDeToBaidu(location.getLatitude(), location.getLongitude());
        }
        baiduMap = binding.mapView.getMap();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Marker titles are row indexes written in drawMarkers, so the title "2" selects
                // the third row of shopsInfo. This relies on shopsInfo still holding the list the
                // markers were drawn from.
                int index = Integer.parseInt(marker.getTitle());
                selectedShop = shopsInfo.getRows().get(index);
                bottomViewModel.setShop(selectedShop);
                binding.includeBottom.setViewModel(bottomViewModel);
                bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            }
        });
        //如果用户点击地图时，BottomSheet是展开状态，则应将它折叠起来
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED){
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });

        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
        //监听地图状态的变化
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
                mapMoved.set(true);
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Every finished move records the new centre for the next loadShops and the
                // search-here geocode.
                centerLatLng = mapStatus.target;
                final double mapStatusLatitude = centerLatLng.latitude;
                final double mapStatusLongitude = centerLatLng.longitude;
                // With no known device position there is nothing to compare against, so any move
                // counts as moved.
                if (targetLatLng == null){
                    mapMoved.set(true);
                    return;
                }
                final double targetLatitude = targetLatLng.latitude;
                final double targetLongitude = targetLatLng.longitude;
                // Exact double comparison: mapMoved goes false only when the camera lands
                // precisely on targetLatLng, as after the first animate to it.
                if (mapStatusLatitude == targetLatitude && targetLongitude == mapStatusLongitude){
                    mapMoved.set(false);
                }else {
                    mapMoved.set(true);
                }
            }
        });

        //设置地图不能倾斜和旋转
        UiSettings uiSettings = baiduMap.getUiSettings();
        uiSettings.setOverlookingGesturesEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);

        // A zero latitude or longitude in the cached target is treated like having no fix, and a
        // live location is requested.
        if (targetLatLng == null || targetLatLng.latitude == 0 || targetLatLng.longitude == 0){
            startLocation();
        }else {
            // updateLocation must run first because it clears firstLocate; without that, loadShops
            // would return at once, since no map centre exists yet.
            updateLocation();
            loadShops();
        }
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                try {
                    String city = reverseGeoCodeResult.getAddressDetail().city;
                    cityId = city;
                    loadShops();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void requestNet() {
    }

    /**
     * 处理标签筛选、类型筛选和“在此处搜索”按钮的点击
     */
    public void onClick12(View view){
        switch (view.getId()){
            case R.id.rl_filter:
                // The popups open only after a load has supplied their options.
                if (tagOptions == null || tagOptions.size() == 0){
                    return;
                }
                context.showStoreTagPopup(tagOptions, tagSelectionPending);
                break;
            case R.id.rl_type:
                if (typeOptions == null || typeOptions.size() == 0){
                    return;
                }
                // Names are listed in typeOptions order. handleAction treats popup position 0 as
                // clearing the type and maps position n to typeOptions.get(n - 1).
                ArrayList<String> typeNames = new ArrayList<>();
                for (StoreTypeInfo.OptionTeamList0Bean bean : typeOptions){
                    typeNames.add(bean.getOptionDisplayValue());
                }
                context.showFilterPopup(typeNames);
                break;
            case R.id.bt_search_here:
                context.showProgressDialog(getString(R.string.progressing));
                //逆地理编码获取城市名称
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(centerLatLng));
                //获取当前位置的门店列表
                loadShops();
                break;
        }
    }

    /**
     * 监听类别变化事件
     */
    private class ActionEventHandler implements Action1 {

        @Override
        public void call(Object bean) {
            handleAction((ActionBean) bean);
        }

        void handleAction(ActionBean actionBean){
            switch (actionBean.getAction()){
                case "selectPopupItem":
                    //更新筛选项,并清空筛选项数据
                    int pos = (int) actionBean.getBean();
                    // Position 0 clears the type filter. For example, pos 3 takes
                    // typeOptions.get(2), uses its item code as shopTypeId and shows its display
                    // value.
                    if (pos == 0){
                        binding.tvType.setText("类型");
                        shopTypeId = "";
                    }else {
                        shopTypeId = "" + typeOptions.get(pos - 1).getOptionItemCode();
                        binding.tvType.setText(typeOptions.get(pos - 1).getOptionDisplayValue());
                    }
                    // tagId follows the new type code for the next tag request, and shopSign is
                    // cleared so no earlier tag filter carries over to the new type.
                    tagId = ParseUtil.parseStringToInt(shopTypeId);
                    shopSign = "";
                    context.dismissFilterPopup();
                    binding.tvType.setEnabled(false);
                    context.showProgressDialog(getString(R.string.progressing));
                    tagSelectionPending = true;
                    loadShops();
                    break;
                case "dismissPopupItem":
                    context.dismissFilterPopup();
                    break;
                case "selectTagChange":
                    //取得选择的标签索引值
                    Set<Integer> set = (Set<Integer>) actionBean.getBean();
                    if (selectedTagIndexes == null){
                        selectedTagIndexes = new ArrayList<>();
                    }
                    selectedTagIndexes.clear();
                    selectedTagIndexes.addAll(set);
                    break;
                case "reSetTag":
                    selectedTagIndexes = null;
                    break;
                case "selectTag":
                    //更新标签筛选项
                    context.dismissStoreTagPopup();
                    binding.tvFilter.setEnabled(false);
                    if (selectedTagIndexes != null && selectedTagIndexes.size() != 0){
                        // The tag filter is the sum of the chosen tags' option values: tags at
                        // positions 0 and 2 with values "1" and "4" give shopSign "5". Positions
                        // outside tagOptions add nothing, and a non-numeric value makes parseInt
                        // throw.
                        int sum = 0;
                        List<StoreTagListInfo.OptionItemsBean> beans = tagOptions;
                        for (Integer index : selectedTagIndexes){
                            for (int i = 0; i < beans.size(); i++){
                                if (i == index){
                                    sum = sum + Integer.parseInt(beans.get(i).getOptionItemValue());
                                }
                            }
                        }
                        shopSign = String.valueOf(sum);
                        tagSelectionPending = false;
                    }else {
                        // With no tags chosen the tag filter is cleared and shops reload, while
                        // tagSelectionPending keeps its value.
                        shopSign = "";
                        loadShops();
                        return;
                    }
                    loadShops();
                    break;
                case "dismissTag":
                    context.dismissStoreTagPopup();
                    break;
                case "dismissBottom":
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    break;
            }
        }
    }
    private class BottomSheetStateCallback extends BottomSheetBehavior.BottomSheetCallback{

        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {
            // A hidden sheet is put back to collapsed, so the sheet is never left in the hidden
            // state.
            if (newState == BottomSheetBehavior.STATE_HIDDEN){
                StoreMapViewModel.this.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        }
    }
    private class MapLocationListener implements AMapLocationListener{

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A fix counts as valid if either coordinate is non-zero. On failure only a toast is
            // shown, and loadShops stays blocked while firstLocate is true and no map center is known.
            if(aMapLocation != null && (aMapLocation.getLatitude() != 0 || aMapLocation.getLongitude() != 0)) {
                //记录定位坐标
                location = aMapLocation;
                //中心位置为百度位置
                targetLatLng = CoordinateUtil.gaoDeToBaidu(location.getLatitude(), location.getLongitude());
                // The fix is stored through App, the same holder initData reads with getmLocation
                // when the screen opens.
                App.setmLocation(location);
                updateLocation();
                loadShops();
            } else {
                context.showToast(R.string.locate_fail);
            }
        }
    }
    /**
     * 加载门店类型、标签和附近的门店列表，首次定位完成前不加载（已有地图中心时除外）
     */
    private void loadShops(){
        // Skips requests until the first fix has centred the map or a map center is known.
        if (firstLocate && centerLatLng == null){
            // Besides the first fix, a finished map move setting centerLatLng also unblocks
            // loading.
            return;
        }
        // This one-element array carries the shop list from the zip function to doOnNext on the
        // main thread, where shopsInfo is written.
        final ShopsListInfo[] loadedShops = new ShopsListInfo[1];

        // One progress dialog per load; the subscriber's onCompleted or onError dismisses it.
        context.showProgressDialog(getString(R.string.progressing));
        if (requestService == null){
            requestService = RequestHelper.getRxRequest(context);
        }

        if (requestParams == null){
            requestParams = new HashMap<>();
            requestParams.put("orderBy", "distance");
        }
        requestParams.put("cityId", cityId);
        requestParams.put("page", "1");
        // Each load asks for the first page of 30 rows, sorted by distance, within an aroundArea
        // of 5000.
        requestParams.put("rows", "30");
        requestParams.put("districtId", "");
        requestParams.put("shopTypeId", shopTypeId);
        requestParams.put("shopSign", shopSign);
        // The map centre wins over the device fix. If neither exists, the coordinates from an
        // earlier call stay in the reused map.
        if (centerLatLng != null){
            requestParams.put("longitude", "" + centerLatLng.longitude);
            requestParams.put("latitude", centerLatLng.latitude + "");
        } else if (location != null){
            //将经纬度告诉服务器
            requestParams.put("longitude", "" + location.getLongitude());
            requestParams.put("latitude", location.getLatitude() + "");
        }
        requestParams.put("aroundArea", 5000);
        // zip pairs one item from each request into a single Boolean; an error in any of the three
        // requests ends the whole load in onError.
        Observable.zip(
                requestService.getStoreType(4),
                requestService.getHealthNetTags("shopSign", tagId),
                requestService.getShopList(requestParams),
                new Func3<StoreTypeInfo, StoreTagListInfo, ShopsListInfo, Boolean>() {
                    @Override
                    public Boolean call(StoreTypeInfo storeTypeInfo, StoreTagListInfo storeTagListInfo, ShopsListInfo shopsListInfo) {
                        // A null type or tag response keeps the previous options.
                        if (storeTagListInfo != null){
                            tagOptions = storeTagListInfo.getOptionItems();
                        }
                        if (storeTypeInfo != null){
                            typeOptions = storeTypeInfo.getOptionTeamList0();
                        }
                        // A null or empty row list yields false and clears loadedShops, so
                        // drawMarkers removes the old markers and draws none.
                        if (shopsListInfo != null && shopsListInfo.getRows() != null && shopsListInfo.getRows().size() != 0){
                            loadedShops[0] = shopsListInfo;
                            return true;
                        }
                        loadedShops[0] = null;
                        return false;
                    }
                }
        )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasShops) {
                        shopsInfo = loadedShops[0];
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new StoreMapSubscriber(context));
    }

    /**
     * Shows targetLatLng as the my-location dot with the fix's accuracy. Both targetLatLng and
     * location must be non-null when this is called.
     */
    private void updateLocation(){
        //中心位置为百度位置
        latitude = targetLatLng.latitude;
        longitude = targetLatLng.longitude;
        accuracy = location.getAccuracy();
        locationData = new MyLocationData.Builder()
                .accuracy(location.getAccuracy())
                .latitude(latitude)
                .longitude(longitude)
                .build();
        baiduMap.setMyLocationData(locationData);
        // Only the first call moves the camera, to zoom 15; clearing firstLocate here is what lets
        // loadShops send requests.
        if (firstLocate){
            firstLocate = false;
            LatLng ll = new LatLng(targetLatLng.latitude, targetLatLng.longitude);
            MapStatus.Builder builder = new MapStatus.Builder();
            //设置地图缩放级别
            builder.target(ll).zoom(15.0f);
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

    private void startLocation(){
        locationListener = new MapLocationListener();
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationListener(new MapLocationListener());
        //定位参数设置
        AMapLocationClientOption locationClientOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置单次定位
        locationClientOption.setOnceLocation(true);
        locationClient.setLocationOption(locationClientOption);
        //启动定位
        locationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscription, the geocoder and the location client; locationClient
        // exists only when startLocation ran.
        if (subscription != null){
            subscription.unsubscribe();
        }
        if (geoCoder != null){
            geoCoder.destroy();
        }
        if (locationClient != null){
            locationClient.onDestroy();
        }
    }

    private void drawMarkers(){
        //移除现存的所有marker
        if (overlays != null){
            for (Overlay overlay : overlays){
                overlay.remove();
            }
        }
        if (shopsInfo == null){
            return;
        }
        markerOptions = new ArrayList<>();
        int index = 0;
        for (ShopsListInfo.RowsBean bean : shopsInfo.getRows()){
            // Each marker's title is its row index as text, which onMarkerClick parses back to
            // find the row.
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_overlay);
            MarkerOptions markerOption = new MarkerOptions()
                    .position(new LatLng(bean.getLatitude(), bean.getLongitude()))
                    .title(String.valueOf(index))
                    .icon(bitmapDescriptor);
            markerOptions.add(markerOption);
            index++;
        }
        overlays = baiduMap.addOverlays(markerOptions);
    }

    private class StoreMapSubscriber extends PKSubscriber {

        StoreMapSubscriber(Context context) {
            super(context);
        }

        public void handleResult(Boolean bodyObject) {
            if (bodyObject){
                // On a non-empty result, the fix held in location is moved to the searched map
                // centre.
                if (centerLatLng != null && location != null){
                    location.setLatitude(centerLatLng.latitude);
                    location.setLongitude(centerLatLng.longitude);
                }
            }else {
                StoreMapViewModel.this.context.showToast(R.string.http_no_data);
            }
        }

        @Override
        public void onCompleted() {
            // Runs after doOnNext has set shopsInfo, so the redrawn markers match the stored list
            // that marker taps index into.
            StoreMapViewModel.this.context.dismissProgressDialog();
            drawMarkers();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            StoreMapViewModel.this.context.dismissProgressDialog();
            // Clearing shopsInfo makes drawMarkers remove the old markers without drawing new
            // ones.
            shopsInfo = null;
            drawMarkers();
        }

        @Override
        public void onNext(Object bodyObject) {
            handleResult((Boolean) bodyObject);
        }
    }
}
