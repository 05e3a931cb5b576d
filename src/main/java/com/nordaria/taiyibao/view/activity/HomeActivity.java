/*
 * Main tab screen that binds HomeViewModel and drives a three-tab bottom bar through the enabled
 * state of each icon and label. initData asks for coarse location permission where needed and
 * starts a single AMap fix, either directly or from onRequestPermissionsResult. A successful fix
 * is stored in App and pushed into the view model's cityName. It is also used to request the
 * city's subway list, which App stores too. onDestroy releases the location client.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.databinding.ActivityHomeBinding;
import com.nordaria.taiyibao.home.HomeStore;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.HomeViewModel;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeActivity extends BaseActivity {

    /**
     * Kept as fields so onDestroy can unregister the listener and release the client.
     */
    private AMapLocationListener locationListener;
    private AMapLocationClient locationClient;

    /**
     * Observer for HomeStore's flag: true shows the badge view, false removes it from layout.
     */
    private void setBadgeVisible(Boolean visible) {
        ((ActivityHomeBinding) binding).badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts a single high-accuracy AMap fix. The listener below does all follow-up work when the
     * result arrives.
     */
    private void initLocation() { /*高德定位*/
        locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 marks a successful fix. A null result or any other code is ignored,
                // leaving App's location and city untouched.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    App.setmLocation(aMapLocation);

                    String city = aMapLocation.getCity();
                    App.setCityName(city);
                    // Skipped while viewModel is still null. App has already received the city
                    // either way.
                    if (viewModel != null) {
                        ((HomeViewModel) viewModel).cityName.set(city);
                    }
                    // Requests the city's subway list on the IO scheduler and delivers the result
                    // on the main thread.
                    RequestHelper.getShortRequest(context).getSubway(city)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PKSubscriber(context) {
                                // Passes the result to PKSubscriber's own onNext first, then
                                // stores it in App.
                                public void handleSubwayInfo(SubwayListInfo subwayListInfo) {
                                    super.onNext(subwayListInfo);
                                    App.setSubwayListInfo(subwayListInfo);
                                }

                                // Left empty, so a failed subway request is dropped without retry
                                // and App keeps whatever subway data it had.
                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Object object) {
                                    handleSubwayInfo((SubwayListInfo) object);
                                }

                                @Override
                                public void onCompleted() {
                                    super.onCompleted();
                                }
                            });
                }
            }
        };
        // Built on the application context, so the client does not hold this activity.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationListener(locationListener);
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix only, so the listener handles a single result for each initLocation call.
        clientOption.setOnceLocation(true);
        locationClient.setLocationOption(clientOption);
        locationClient.startLocation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    protected HomeViewModel initViewModel() {
        // Requests the slipLimitMenuTyb flag and observes the result with this activity as
        // lifecycle owner. Each value toggles the badge.
        HomeStore.getInstance(this).requestFlag(this, "slipLimitMenuTyb");
        HomeStore.getInstance(this).getFlag().observe(this, this::setBadgeVisible);
        ((ActivityHomeBinding) binding).homeTab.setEnabled(true);
        ((ActivityHomeBinding) binding).homeTabLabel.setEnabled(true);

        ((ActivityHomeBinding) binding).mineTab.setEnabled(false);
        ((ActivityHomeBinding) binding).mineTabLabel.setEnabled(false);
        ((ActivityHomeBinding) binding).onlineTabLabel.setEnabled(false);
        ((ActivityHomeBinding) binding).onlineTab.setEnabled(false);
        // The enabled states just above mark home as the selected tab at start. This matches the
        // convention selectBottomItem uses.
        HomeViewModel viewModel = new HomeViewModel(this, (ActivityHomeBinding) binding);
        ((ActivityHomeBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);

        // Below API 23, location starts directly. From API 23 it waits for coarse location to be
        // granted, using request code 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 21);
            } else {
                initLocation();
            }
        } else {
            initLocation();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back sends the user to the launcher home screen and never calls super, so this method
        // does not finish the activity.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if initLocation ran, for example not when permission was denied,
        // hence the null check.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the code 21 used in initData. An empty result or a denial leaves location off.
        if (requestCode == 21 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initLocation();
        }
    }

    @Override
    protected void requestNet() {
        // Runs before super.requestNet, so this request is issued first.
        SystemRequest.requestAppWindow(this, 1, null);

        super.requestNet();
    }

    /**
     * Click handler for the bottom bar, where enabled marks the selected tab's icon and label. Ids
     * other than the three tabs return early and leave every tab unchanged.
     */
    public void selectBottomItem(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                ((ActivityHomeBinding) binding).homeTab.setEnabled(true);
                ((ActivityHomeBinding) binding).homeTabLabel.setEnabled(true);

                ((ActivityHomeBinding) binding).onlineTab.setEnabled(false);
                ((ActivityHomeBinding) binding).onlineTabLabel.setEnabled(false);

                break;
            case R.id.tab_online_medical_ll:
                ((ActivityHomeBinding) binding).homeTab.setEnabled(false);
                ((ActivityHomeBinding) binding).homeTabLabel.setEnabled(false);

                ((ActivityHomeBinding) binding).onlineTab.setEnabled(true);
                ((ActivityHomeBinding) binding).onlineTabLabel.setEnabled(true);

                break;
            case R.id.ll_mine:
                ((ActivityHomeBinding) binding).homeTab.setEnabled(false);
                ((ActivityHomeBinding) binding).homeTabLabel.setEnabled(false);

                ((ActivityHomeBinding) binding).onlineTab.setEnabled(false);
                ((ActivityHomeBinding) binding).onlineTabLabel.setEnabled(false);
                break;
            default:
                return;
        }
        // The mine tab is settled after the switch: it is enabled only when it was the one
        // clicked.
        if (view.getId() != R.id.ll_mine) {
            ((ActivityHomeBinding) binding).mineTab.setEnabled(false);
            ((ActivityHomeBinding) binding).mineTabLabel.setEnabled(false);

        } else {
            ((ActivityHomeBinding) binding).mineTab.setEnabled(true);
            ((ActivityHomeBinding) binding).mineTabLabel.setEnabled(true);
        }
    }
}
