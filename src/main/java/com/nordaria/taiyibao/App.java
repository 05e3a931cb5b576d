package com.nordaria.taiyibao;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocation;
import com.galmenix.android.sdk.HHDoctor;
import com.galmenix.android.sdk.config.HHSDKOptions;
import com.igexin.sdk.PushManager;
import com.nordaria.taiyibao.comm.AppConfig;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.model.InsuranceLogoInfo;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.NetClient;
import com.nordaria.taiyibao.service.PushService;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.PKLogUtil;

/**
 * The application. Start-up work that needs no consent runs in onCreate; the doctor-video SDK
 * waits for the privacy agreement (lazyInit), and push until notifications are allowed (initGetui).
 * It also keeps the app-wide values the pages share.
 */
public class App extends Application {
    private static final String TAG = "App";

    private static App app;
    private static UserPermissionInfo userPermissionInfo = new UserPermissionInfo();
    private static InsuranceLogoInfo insuLogo;
    private static int loginType;
    private static int activationType;
    private static String cityName;
    private static AMapLocation mLocation;
    private static SubwayListInfo subwayListInfo;

    /**
     * True until the first version check of this process has counted the launch.
     */
    public boolean coldBoot = true;

    public static App get() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        initAppConfig();
        NetClient.registerActivityLifecycleCallbacks(this);
        UserDataManager.initBasicVersion();
        // The agreement was accepted on an earlier launch (basic mode declines it).
        if ((boolean) SpUtil.getParam(this, "showPrivacyPolicy", false) && !UserDataManager.isBasicVersion) {
            lazyInit();
        }
    }

    private void initAppConfig() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            AppConfig.VERSION_NAME = info.versionName;
            AppConfig.VERSION_CODE = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            PKLogUtil.e(TAG, e.getMessage(), e);
        }
        AppConfig.DEBUG = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // The basic mode's tourist account, which its home tab logs in with.
        AppConfig.TOURIST_CARD = "880199999999";
        AppConfig.TOURIST_PWD = "369258";
        // The key the captcha requests encrypt the mobile number with, shared with the backend (stand-in).
        AppConfig.CAPTCHA_SECRET_KEY = "tyb-captcha-key";
        // The doctor-video SDK's product id at its service.
        AppConfig.HHM_PID = "10186";
    }

    /**
     * What may start only after the user accepted the privacy agreement. (The map SDK starts on
     * first use, in LocationManager.)
     */
    public void lazyInit() {
        initHhmSdk();
    }

    public static void initHhmSdk() {
        HHSDKOptions options = new HHSDKOptions(AppConfig.HHM_PID);
        options.applicationContext = app;
        options.isDebug = AppConfig.DEBUG;
        HHDoctor.init(app, options);
    }

    public static void initGetui() {
        PushManager.getInstance().initialize(app, PushService.class);
        PushManager.getInstance().registerPushIntentService(app, PushService.class);
    }

    public static UserPermissionInfo getUserPermissionInfo() {
        return userPermissionInfo;
    }

    public static void setUserPermissionInfo(UserPermissionInfo info) {
        userPermissionInfo = info;
    }

    public static InsuranceLogoInfo getInsuLogo() {
        return insuLogo;
    }

    public static void setInsuLogo(InsuranceLogoInfo logo) {
        insuLogo = logo;
    }

    /**
     * The insurer's new-app flag, which comes with its logo info; 0 until that has loaded.
     */
    public static int getNewApp() {
        return insuLogo == null ? 0 : insuLogo.getNewAPP();
    }

    public static int getLoginType() {
        return loginType;
    }

    public static void setLoginType(int type) {
        loginType = type;
    }

    public static void setActivationType(int type) {
        activationType = type;
    }

    public static UserInfo getmUserInfo() {
        return UserDataManager.get().getUserInfo();
    }

    public static void setmUserInfo(UserInfo userInfo) {
        UserDataManager.get().setUserInfo(userInfo);
    }

    public static String getCityName() {
        return com.nordaria.taiyibao.comm.manager.LocationManager.get().getCityName();
    }

    public static void setCityName(String name) {
        com.nordaria.taiyibao.comm.manager.LocationManager.get().setCityName(name);
    }

    public static AMapLocation getmLocation() {
        return mLocation;
    }

    public static void setmLocation(AMapLocation location) {
        mLocation = location;
    }

    public static SubwayListInfo getSubwayListInfo() {
        return subwayListInfo;
    }

    public static void setSubwayListInfo(SubwayListInfo info) {
        subwayListInfo = info;
    }
}
