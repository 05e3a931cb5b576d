/*
 * Drives a city picker screen: it fetches a province-and-city list and a hot-city list in
 * parallel, builds an expandable list adapter once both arrive, and tracks the device location so
 * the adapter can show it. requestNet starts the combined fetch. When App holds no cached location
 * with a city, requestNet either asks for location permission or starts a one-shot location
 * request. The fetch result and the location callback both reach the main thread and meet in the
 * shared fields provinces, hotCities, location and cityAdapter, so whichever arrives first is kept
 * until the other needs it. Choosing a city stores its name in App and finishes the activity,
 * returning the last known location as the result.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.CityAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivitySelectCityBinding;
import com.nordaria.taiyibao.model.CityInfo;
import com.nordaria.taiyibao.model.HotCitiesInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.SelectCityActivity;
import com.nordaria.utils.DisplayUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class SelectCityViewModel extends BaseViewModel<SelectCityActivity, ActivitySelectCityBinding> {

    /**
     * Filled by the zip combiner on the io thread just before it emits true, so handleCityList can
     * read them when it builds the adapter; null until the first successful fetch.
     */
    private List<CityInfo.ProvinceWithCityBean> provinces;
    private List<HotCitiesInfo.OptionTeamList0Bean> hotCities;
    private CityAdapter cityAdapter;
    private AMapLocationClient locationClient;
    private AMapLocationListener locationListener;
    /**
     * Last known location. It is handed to the adapter when the adapter is built and returned to
     * the caller in selectCity, so it stays null if no fix or cached location ever arrived.
     */
    private AMapLocation location;
    /**
     * Replaced on every successful load; GroupExpandListener uses whichever instance is current.
     */
    private RecyclerViewExpandableItemManager expandableItemManager;
    private RequestService requestService;

    public SelectCityViewModel(SelectCityActivity context,
                               ActivitySelectCityBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle bundle) {
        binding.toolbar.setTitle(getString(R.string.select_city));
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        binding.refreshLayout.setColorSchemeColors(0xff3b90e1);
        // Posting defers setRefreshing until the layout has been attached, so the spinner is
        // visible while the first requestNet fetch runs; handleCityList and showLoadError turn it
        // off.
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(true);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client exists only after startLocation, which is skipped when a cached location is
        // reused or permission is missing, so it can be null here.
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
        }

    }

    @Override
    public void requestNet() {
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }

        // Both requests run on the io scheduler and the combiner waits for one result from each.
        // It emits true only when both responses are non-null and, as a side effect, stores their
        // lists in the fields that handleCityList reads on the main thread.
        Observable.zip(
                requestService.getCityList(),
                requestService.getHotCities("6"),
                new Func2<CityInfo, HotCitiesInfo, Boolean>() {
                    @Override
                    public Boolean call(CityInfo cityInfo, HotCitiesInfo hotCitiesInfo) {
                        boolean isSuccess = false;
                        if (cityInfo != null && hotCitiesInfo != null) {
                            provinces = cityInfo.getProvinceWithCity();
                            hotCities = hotCitiesInfo.getOptionTeamList0();
                            isSuccess = true;
                        }
                        return isSuccess;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CityListSubscriber(context));

        // This local shadows the field and is copied into it only when it carries a non-empty city
        // name.
        AMapLocation location = App.getmLocation();

        // A cached location with a city is reused as is, and an adapter built by an earlier load
        // gets it too. Otherwise a location request is started at most once per view model,
        // because locationListener stays non-null after the first startLocation.
        if (location != null && !"".equals(location.getCity())) {
            this.location = location;
            if (cityAdapter != null) {
                cityAdapter.setLocation(location);
            }
        } else if (locationListener == null) {
            // Runtime permission checks exist only from Android M; on older versions the
            // install-time grant applies and location starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    showPermissionDialog();
                    // Returns without locating. The dialog only opens system settings, so a later
                    // requestNet call, with locationListener still null, tries again.
                    return;
                }
            }
            startLocation();
        }

    }

    //当没有权限时显示dialog
    private void showPermissionDialog() {
        // The title asks the user to allow location permission so the current city can be matched.
        // Confirming opens the app settings page, and cancelling only dismisses the dialog.
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle("未能匹配当前城市向您提供服务请允许位置权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings(context);
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(true)
                .create()
                .show();

    }

    //当没有权限时打开设置页面
    public static void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    /**
     * Configures a single high-accuracy fix: setOnceLocation(true) delivers one result per start,
     * and stopLocation before startLocation ends any request that is already running. The client
     * is built on the application context rather than the activity.
     */
    private void startLocation() {
        locationListener = new LocationChangedListener();
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationListener(new LocationChangedListener());
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(true);
        locationClient.setLocationOption(locationOption);
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    /**
     * Used when the fetch completed but one of the two responses was null: it shows a no-data
     * toast and an empty-state adapter.
     */
    private void showNoDataState() {
        context.showToast(R.string.http_no_data);
        binding.recyclerView.setAdapter(new NoDataAdapter(context));
    }

    /**
     * Error path from onError. It stops the spinner through a post and shows the same empty-state
     * adapter as showNoDataState, without a toast.
     */
    private void showLoadError() {
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(false);
            }
        });
        binding.recyclerView.setAdapter(new NoDataAdapter(context));
    }

    // 点击城市
    public void selectCity(String cityName) {
        // Result code 6 carries the last known location, which may be null, under the key
        // "location"; the chosen name is saved in App before the screen closes.
        Intent intent = new Intent();
        intent.putExtra("location", location);
        context.setResult(6, intent);
        App.setCityName(cityName);
        context.finish();
    }

    /**
     * Receives the single Boolean from the zipped fetch on the main thread. onCompleted is empty
     * because all UI work happens in onNext or onError.
     */
    private class CityListSubscriber extends PKSubscriber {

        CityListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showLoadError();
        }

        @Override
        public void onNext(Object o) {
            // The zip combiner only ever emits a Boolean, so this cast holds.
            handleCityList((Boolean) o);
        }

        void handleCityList(Boolean isSuccess) {
            binding.refreshLayout.setRefreshing(false);
            if (isSuccess) {

                // No saved state is passed, so no earlier expansion state is restored.
                expandableItemManager = new RecyclerViewExpandableItemManager(null);
                expandableItemManager.setOnGroupExpandListener(new GroupExpandListener());

                cityAdapter = new CityAdapter(SelectCityViewModel.this.context, SelectCityViewModel.this,
                        provinces, hotCities, location);
                // The RecyclerView must receive the wrapper rather than cityAdapter itself,
                // because the manager maps group and child positions through it.
                RecyclerView.Adapter wrappedAdapter = expandableItemManager.createWrappedAdapter(cityAdapter);

                final GeneralItemAnimator animator = new RefactoredDefaultItemAnimator();

                // With change animations off, in-place updates such as the notifyDataSetChanged
                // from the location callback redraw rows without a change animation.
                animator.setSupportsChangeAnimations(false);

                binding.recyclerView.setAdapter(wrappedAdapter);  // requires *wrapped* adapter
                binding.recyclerView.setHasFixedSize(false);
                binding.recyclerView.setItemAnimator(animator);
                // The manager is attached only after the wrapped adapter and the animator are in
                // place.
                expandableItemManager.attachRecyclerView(binding.recyclerView);
                expandableItemManager.a(0);
                expandableItemManager.a(1);
                expandableItemManager.a(2, DisplayUtil.dip2px(SelectCityViewModel.this.context, 40.0F), 0, 0);
            } else {
                showNoDataState();
            }
        }
    }

    //定位监听
    private class LocationChangedListener implements AMapLocationListener {

        /**
         * Stores the fix in the field and in App right away, then moves the adapter refresh to the
         * main thread with observeOn because that refresh redraws views.
         */
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            location = aMapLocation;
            App.setmLocation(location);
            Observable.just(aMapLocation)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<AMapLocation>() {
                        @Override
                        public void call(AMapLocation aMapLocation) {
                            // If the list has not loaded yet, the stored location reaches the
                            // adapter later, when handleCityList builds it.
                            if (cityAdapter != null) {
                                cityAdapter.setLocation(aMapLocation);
                                cityAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    private class GroupExpandListener implements RecyclerViewExpandableItemManager.OnGroupExpandListener {

        @Override
        public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {
            if (fromUser) {
                // Both values are converted from dp to pixels. At density 3.0, the margin is 16 ×
                // 3.0 = 48 px.
                int childItemHeight = DisplayUtil.dip2px(context, 40.0F);
                int margin = (int) (context.getResources().getDisplayMetrics().density * 16.0F);

                expandableItemManager.a(groupPosition, childItemHeight, 0, margin);
            }
            // The loop starts at index 2, so groups 0 and 1 are never visited; the expanded group
            // itself is excluded by the position check.
            for (int i = 2; i < cityAdapter.getGroupCount(); i++) {
                if (expandableItemManager.d(i)) {
                    if (i != groupPosition) {
                        expandableItemManager.b(i);
                        expandableItemManager.a(groupPosition, DisplayUtil.dip2px(context, 40.0F));
                    }
                }
            }
        }
    }
}
