/*
 * Hosts the main screen, which has a three-tab bottom bar, and coordinates startup work around a
 * shared HomeStore. initData refreshes user data, starts location if permission is already held
 * and prompts once for notifications. requestNet fetches the home advertising window and checks
 * for a newer app version, queueing any dialog through DialogManager. Location results, real or
 * fallback, are posted to the store's cityName LiveData. New intents can redirect to login or to
 * the basic-version home, and two back presses within two seconds exit the process.
 */
package com.nordaria.taiyibao.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.nordaria.hhm.R;
import com.nordaria.permission.PermissionUtils;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.comm.manager.DialogManager;
import com.nordaria.taiyibao.comm.manager.LocationInfo;
import com.nordaria.taiyibao.comm.manager.LocationManager;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.comm.update.GetAppVersionRequest;
import com.nordaria.taiyibao.comm.update.VersionBean;
import com.nordaria.taiyibao.comm.update.VersionHelper;
import com.nordaria.taiyibao.databinding.ActivityHomeBinding;
import com.nordaria.taiyibao.home.basic.HomeBasicActivity;
import com.nordaria.taiyibao.login.LoginActivity;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.util.DialogUtil;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.widget.CustomDialog;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import com.nordaria.taiyibao.home.ad.GetAdvertiseList;

public class HomeActivity extends BaseActivity<ActivityHomeBinding, HomeViewModel> {
    private static final String TAG = "HomeActivity";
    /**
     * Created lazily by getHomeStore. onRefresh calls HomeStore.get directly instead of using this
     * cache.
     */
    private HomeStore homeStore;
    /**
     * Time of the last back press that showed the quit toast. It is zero until the first press, so
     * the first press always shows the toast.
     */
    private long preTime;

    public static void start(Context context) {
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    private void checkNotifyEnable() {
        // 引导用户开启消息通知
        if (SpUtil.openSp(context).getBoolean("showNotifyTip", false)) {
            if (SpUtil.openSp(context).getBoolean("msgMainSwitch", false)
                    || PermissionUtils.isNotificationEnable(context)) {
                App.initGetui();
            }
            return;
        }
        // The flag is saved before the dialog is built, so the prompt appears at most once even if
        // the user dismisses it without choosing.
        SpUtil.setParam(context, "showNotifyTip", true);
        CustomDialog notifyDialog = DialogUtil.getPKCustomDialog(this,
                "请开启消息通知",
                "开始消息通知，及时接收信息",
                getString(R.string.custom_dialog_ok),
                "不允许",
                "允许",
                (dialog, which) -> {
                    // This listener initialises push and stores msgMainSwitch, so later launches
                    // initialise Getui directly. The other listener passed is null.
                    App.initGetui();
                    SpUtil.openSpEditor(context).putBoolean("msgMainSwitch", true).apply();
                },
                null);
        // Queued through DialogManager, the same path as the version-update dialog added in
        // requestNet, rather than shown directly.
        DialogManager.get().addDialog(notifyDialog, 5);
    }

    public HomeStore getHomeStore() {
        if (homeStore == null) {
            homeStore = HomeStore.get(this);
        }
        return homeStore;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getHomeStore().requestUserUpdate(this, true);

        requestPermission();
        checkNotifyEnable();
    }


    @Override
    public void onBackPressedSupport() {
        // Example: a first press at t=10000 ms with preTime 0 shows the toast and sets preTime. A
        // second press at 11500 ms (1500 ≤ 2000) exits, while one at 12500 ms shows the toast
        // again.
        if ((System.currentTimeMillis() - preTime) > 2000) {
            ToastUtil.show(context, getString(R.string.home_quit_tip));
            preTime = System.currentTimeMillis();
        } else {
            this.finish();
            // finishAll and System.exit make the second press end the whole process, not just this
            // screen.
            finishAll();
            super.onBackPressedSupport();
            System.exit(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PKLogUtil.d(TAG, "onNewIntent--------");
        // setIntent makes later getIntent calls see the new extras instead of the launch intent.
        setIntent(intent);
        if (intent != null) {
            // gotoLogin is checked first, so an intent carrying both flags goes to login. Either
            // branch finishes this activity.
            if (intent.getBooleanExtra("gotoLogin", false)) {
                UserLogoutHelper.loginOut();
                SpUtil.setParam(this.context, "isLogin", false);
                LoginActivity.startOneClick(this);
                this.finish();
            } else if (intent.getBooleanExtra("gotoBasicVersion", false)) {
                UserDataManager.setIsBasicVersion(true);
                HomeBasicActivity.start(this);
                this.finish();
            }
        }
    }

    /**
     * Re-checks both slip states through HomeStore. The NH result drives the online-medical tab
     * observer set up in bindData.
     */
    public void onRefresh() {
        HomeStore.get(this).checkNHSlip(this);
        HomeStore.get(this).checkSignAuthorSlip(this);
    }

    @Override
    protected void requestNet() {
        // Both requests run without waiting. A failed version check is ignored, and a null result
        // changes nothing.
        GetAdvertiseList.requestAppWindow(this, GetAdvertiseList.WINDOW_HOME);
        new GetAppVersionRequest().schedule(new SimplifyRequestListener<VersionBean>() {

            @Override
            public void onSuccess(VersionBean result) {
                if (result == null) {
                    return;
                }
                //更新本地储存的版本信息
                VersionHelper.updateLocalVersionInfo(context, result);
                if (result.needShowDialog()) {
                    DialogManager.get().addDialog(new VersionUpdateDialog(context, result), 1);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {

            }
        });
        super.requestNet();
    }

    public void requestPermission() {
        // Nothing is requested here. Location starts only if permission is already granted;
        // otherwise HomeFragment offers the request through its banner.
        if (LocationManager.checkLocationPermission()) {
            startLocation();
        }
    }

    private void startLocation() {
        LocationManager.get().startLocation(new LocationManager.ILocation() {
            @Override
            public void location(LocationInfo location) {
                if (location == null) {
                    return;
                }
                String city = location.getCity();
                LocationManager.get().setCityName(city);
                getHomeStore().cityName.postValue(city);
            }

            @Override
            public void locationFail() {
                locationFailDeal();
            }
        });
    }

    private void locationFailDeal() {
        String locationCity = LocationManager.getDefaultLocIfFailed();
        PKLogUtil.e(TAG, "定位失败，使用默认定位：" + locationCity);
        // The fallback city is applied only when StringUtil.isNotNull accepts it. Otherwise the
        // previous city stays in place.
        if (StringUtil.isNotNull(locationCity)) {
            LocationManager.get().setCityName(locationCity);
            getHomeStore().cityName.postValue(locationCity);
        }
    }

    @Override
    protected HomeViewModel bindData() {
        // A true slip state hides the online-medical tab, and false shows it.
        getHomeStore().getSlipNH().observe(this, show -> binding.tabOnlineMedicalLl.setVisibility(show ? View.GONE : View.VISIBLE));
        onRefresh();
        selectBottomItem(binding.llHome);

        HomeViewModel homeViewModel = new HomeViewModel(this, binding);
        binding.setVm(homeViewModel);
        return homeViewModel;
    }

    public void selectBottomItem(View view) {
        // Selection is shown through the enabled state of each tab's icon and label, with exactly
        // one pair enabled. Unknown ids leave the state unchanged.
        switch (view.getId()) {
            // 首页
            case R.id.ll_home:
                binding.ivHome.setEnabled(true);
                binding.tvHome.setEnabled(true);

                binding.ivOnlineMedical.setEnabled(false);
                binding.tvOnlineMedical.setEnabled(false);

                binding.ivMine.setEnabled(false);
                binding.tvMine.setEnabled(false);
                break;
            case R.id.tab_online_medical_ll:
                binding.ivHome.setEnabled(false);
                binding.tvHome.setEnabled(false);

                binding.ivOnlineMedical.setEnabled(true);
                binding.tvOnlineMedical.setEnabled(true);

                binding.ivMine.setEnabled(false);
                binding.tvMine.setEnabled(false);
                break;
            // 我的
            case R.id.ll_mine:
                binding.ivHome.setEnabled(false);
                binding.tvHome.setEnabled(false);

                binding.ivOnlineMedical.setEnabled(false);
                binding.tvOnlineMedical.setEnabled(false);

                binding.ivMine.setEnabled(true);
                binding.tvMine.setEnabled(true);
                break;
            default:
                break;
        }
    }
}
