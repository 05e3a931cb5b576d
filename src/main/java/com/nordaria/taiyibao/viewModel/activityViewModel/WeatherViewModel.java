/*
 * Shows a weather web page in a WebView and picks its address from a device location fix. initData
 * sets up the toolbar, starts the AMap location client and turns on JavaScript, geolocation and
 * DOM storage in the WebView. Each non-null location result closes the progress dialog and loads
 * either the default address or one with the coordinates appended. When App.getNewApp() returns 1,
 * requestNet pairs a user-permission request with a mall-list request and stores the "TQYB" open
 * flag in shared state. On the main thread it then shows either the no-permission layout or the
 * WebView. onDestroy stops and releases the location client.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityWeatherBinding;
import com.nordaria.taiyibao.model.PartnerOrderInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.WeatherActivity;

import java.lang.reflect.Field;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

/**
 * 天气预报
 */
public class WeatherViewModel extends BaseViewModel<WeatherActivity, ActivityWeatherBinding> {
    /**
     * Assigned in requestNet, just before the two zipped requests are built from it.
     */
    private RequestService requestService;
    /**
     * Set only inside the zip function, when the partner order info is null or its list is null or
     * empty.
     */
    private PartnerOrderInfo partnerOrder;
    /**
     * Starts true, so a null permission list or one with no "TQYB" entry leaves the WebView shown.
     * The zip function writes it on an io thread and onNext reads it on the main thread.
     */
    private boolean tqybOpen = true;
    /**
     * Last coordinates from the location listener. A pair of exactly 0.0 counts as no usable fix.
     */
    private double longitude, latitude;
    private WebSettings webSettings;
    /**
     * Created in requestLocation, then stopped, destroyed and nulled in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    private String defaultWeatherUrl = "http://www.weather-app.example/weather/?";
    /**
     * Gets "longitude,latitude" appended in that order by the location listener.
     */
    private String locationWeatherUrl = "http://www.weather-app.example/weather/?location=";

    public WeatherViewModel(WeatherActivity context, ActivityWeatherBinding binding) {
        super(context, binding);
    }

    /**
     * 开启定位，获取用户经纬度
     */
    private void requestLocation() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(context);
        // 设置定位回调监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            // The progress dialog opened in requestNet is closed here, not in the network
            // subscriber, so it stays up until a location result arrives.
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A null result returns early, so no page is loaded and the progress dialog stays
                // open.
                if (aMapLocation == null) return;
                //获取经度
                longitude = aMapLocation.getLongitude();
                // 获取纬度
                latitude = aMapLocation.getLatitude();
                context.dismissProgressDialog();
                // Both coordinates at 0.0 load the page without location, instead of asking for a
                // spot at 0,0.
                if (longitude == 0.0 && latitude == 0.0) {
                    binding.weatherWebView.loadUrl(defaultWeatherUrl);
                } else {
                    // For example, longitude 121.47 and latitude 31.23 append "121.47,31.23", with
                    // longitude first.
                    binding.weatherWebView.loadUrl(locationWeatherUrl + longitude + "," + latitude);

                }
            }
        });
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位场景为签到
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        mLocationClient.setLocationOption(mLocationOption);
        // Stopping first means a session that is already running restarts with the option set just
        // above.
        mLocationClient.stopLocation();
        mLocationClient.startLocation();
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置时间间隔为1000ms
        mLocationOption.setInterval(1000);
    }

    /**
     * Sets up the toolbar, starts location, then configures the WebView. The page itself is loaded
     * from the location callback, not here.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData(Bundle savedInstanceState) {
        // The title goes through the included toolbar layout's binding. The Toolbar's own title is
        // cleared so the text does not appear twice.
        binding.toolbar.setTitle(getString(R.string.weather));
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        // Location starts before the WebView settings and clients below are applied, so the first
        // page load depends on when the callback fires.
        requestLocation();
        webSettings = binding.weatherWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        //设置定位的数据库路径
        String dir = context.getApplication().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // Geolocation permission data is kept under the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(dir);
        //开启DomStorage缓存
        webSettings.setDomStorageEnabled(true);

        // With a plain WebViewClient set, links open inside this WebView instead of being handed
        // to another app.
        binding.weatherWebView.setWebViewClient(new WebViewClient());
        binding.weatherWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, final GeolocationPermissions.Callback callback) {
                // Grants the page's location request for this origin straight away. Passing false
                // for retain means the grant is not remembered for later requests.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            // Shows the alert text in a native dialog. Both buttons have empty handlers and only
            // close the dialog.
            @Override
            public boolean onJsAlert(WebView view, final String url, final String message, final JsResult result) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //这里的message是一个文本或者一个警告信息
                        final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context)
                                .setTitle("提示").setMessage(message)
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                });
                        AlertDialog alertDialog = alertBuilder.create();
                        alertDialog.show();
                        // Uses reflection on AlertDialog's private fields to set the title and
                        // message text to opaque black (0xff000000). If any lookup or cast fails,
                        // the stack trace is printed and the dialog keeps its default colours.
                        try {
                            Field field = AlertDialog.class.getDeclaredField("mAlert");
                            field.setAccessible(true);
                            Object obj = field.get(alertDialog);

                            field = obj.getClass().getDeclaredField("mTitleView");
                            field.setAccessible(true);
                            TextView textView = (TextView) field.get(obj);
                            textView.setTextColor(0xff000000);

                            field = obj.getClass().getDeclaredField("mMessageView");
                            field.setAccessible(true);
                            textView = (TextView) field.get(obj);
                            textView.setTextColor(0xff000000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The JavaScript result is confirmed at once, so the page's script carries on
                // without waiting for the dialog. Returning true stops the WebView from showing
                // its own alert.
                result.confirm();
                return true;

            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });
    }

    /**
     * The null check makes a second call harmless, because the client is released and cleared the
     * first time.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        binding.weatherWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    /**
     * Opens a progress dialog that the location callback closes. When App.getNewApp() is not 1, no
     * request is sent and the WebView's visibility is left as it was.
     */
    @Override
    public void requestNet() {
        context.showProgressDialog(getString(R.string.progressing));
        requestService = RequestHelper.getRxRequest(context);
        if (App.getNewApp() == 1) {
            Observable<UserPermissionInfo> permissionObservable = requestService.getUserPermission();
            // zip waits for one item from each request and pairs them. If either request fails,
            // the pair goes to onError and nothing is changed.
            Observable.zip(permissionObservable, requestService.getMallList(), new BiFunction<UserPermissionInfo, PartnerOrderInfo, Boolean>() {
                @Override
                public Boolean apply(UserPermissionInfo userPermission, PartnerOrderInfo partnerOrderInfo) {
                    // Returns true only when the permission list is present and the partner order
                    // list has at least one entry. Every other case returns false.
                    if (permissionObservable != null && userPermission.getOpenList() != null) {
                        for (UserPermissionInfo.OpenListBean openListBean : userPermission.getOpenList()) {
                            // The first entry named "TQYB" wins, and the loop stops there.
                            if ("TQYB".equals(openListBean.getFunctionName())) {
                                tqybOpen = openListBean.isOpen();
                                break;
                            }
                        }
                        // With a null info, a null list or a list of size 0, the info is stored in
                        // partnerOrder and false is returned. With one or more entries it returns
                        // true without storing.
                        if (partnerOrderInfo == null || partnerOrderInfo.getPartnerOrderList() == null || partnerOrderInfo.getPartnerOrderList().size() == 0) {
                            partnerOrder = partnerOrderInfo;
                        } else {
                            return true;
                        }
                    }

                    return false;
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PKSubscriber<Boolean>(context) {
                        @Override
                        public void onNext(Boolean isVisible) {
                            super.onNext(isVisible);
                            // The emitted Boolean is passed up to super, but the choice between
                            // the two views is made from tqybOpen alone.
                            if (!tqybOpen) {
                                WeatherViewModel.this.binding.layoutNoPermission.setIsShow(true);
                                WeatherViewModel.this.binding.layoutNoPermission.setDescribe(WeatherViewModel.this.getString(R.string.s));
                            } else {
                                WeatherViewModel.this.binding.weatherWebView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }

                        // Errors go to PKSubscriber's handling, and tqybOpen keeps its last value.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

}
