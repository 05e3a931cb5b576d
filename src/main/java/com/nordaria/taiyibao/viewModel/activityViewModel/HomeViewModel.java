/*
 * Drives the main screen: it registers the push service, picks the city to show, switches among
 * three tab fragments, and loads notices, the version check, the insurer logo and the subway list
 * from the server. Network calls run on an io thread, and their subscribers update the bound
 * fields or the shared values held by App on the main thread. initData must run first because it
 * sets the notice database name that saving notices depends on. The city picked in
 * SelectCityActivity comes back through onActivityResult with request code 5, which also refreshes
 * the subway list for that city.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.amap.api.location.AMapLocation;
import com.igexin.sdk.PushManager;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityHomeBinding;
import com.nordaria.taiyibao.home.VersionUpdateDialog;
import com.nordaria.taiyibao.home.online.OnlineMedicalFragment;
import com.nordaria.taiyibao.model.InsuranceLogoInfo;
import com.nordaria.taiyibao.model.MineMessageInfo;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.taiyibao.model.VersionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.service.PushService;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.util.messageData.MessageDataBaseUtils;
import com.nordaria.taiyibao.view.activity.HomeActivity;
import com.nordaria.taiyibao.view.activity.SelectCityActivity;
import com.nordaria.taiyibao.view.activity.UserInfoActivity;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.view.fragment.HomeFragment;
import com.nordaria.taiyibao.view.fragment.MineFragment;
import com.nordaria.utils.StringUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：首页ViewModel
 */
public class HomeViewModel extends BaseViewModel<HomeActivity, ActivityHomeBinding> {
    //记录当前定位城市名称
    public ObservableField<String> cityName = new ObservableField<>();
    //设置首页Tab是否被选中
    public ObservableField<Boolean> homeTabChecked = new ObservableField<>(true);
    //设置首页设置View是否显示
    public ObservableField<Boolean> settingsVisible = new ObservableField<>(false);
    //设置我的Tab是否被选中
    public ObservableField<Boolean> mineTabChecked = new ObservableField<>(false);
    //设置在线诊疗Tab是否被选中
    public ObservableField<Boolean> onlineTabChecked = new ObservableField<>(false);
    //保险公司logo地址
    public ObservableField<String> insuranceLogo = new ObservableField<>();
    //消息通知数据库名称
    private String messageDbName;
    //消息通知DataBase
    private MessageDataBaseUtils messageDataBase;
    private int pageIndex = 1;
    /**
     * Created lazily by whichever of requestNet or loadNotices runs first, then shared by both.
     */
    private RequestService requestService;
    /**
     * Each tab fragment reference stays null until its tab is first shown; showFragment uses that
     * null to choose between creating the fragment and looking it up.
     */
    private HomeFragment homeFragment;
    private MineFragment mineFragment;
    private OnlineMedicalFragment onlineMedicalFragment;
    private String defaultValue = "0";

    public HomeViewModel(HomeActivity context, ActivityHomeBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Notices are kept in a per-user database named from the stored card code, so card code
        // 123 gives msg123. This must be set before loadNotices below, because saving the first
        // response opens the database with this name.
        messageDbName = "msg" + (String) SpUtil.getParam(context, "userCardCode", "");
        // Initializes the push SDK and routes its messages to PushService, using the application
        // context.
        PushManager.getInstance().initialize(context.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(context.getApplicationContext(), PushService.class);
        // The home tab is shown at start, which matches homeTabChecked starting as true.
        showFragment(0);
        AMapLocation locationData = App.getmLocation();
        // A live location with a non-empty city wins; otherwise the city last saved under
        // userLocation is used.
        if (locationData != null && !"".equals(locationData.getCity())) {
            cityName.set(locationData.getCity());
        } else {
            String city = (String) SpUtil.getParam(context, "userLocation", "");
            cityName.set(city);
        }
        // Publishes the chosen city through App so other screens read the same value.
        App.setCityName(cityName.get());
        loadNotices();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 5 is the request code used when the location bar opens SelectCityActivity.
        if (requestCode == 5) {
            // The new city is read from App's shared city name, not from the result intent; when
            // that name is empty, the current city stays.
            if (StringUtil.isNotNull(App.getCityName())) {
                cityName.set(App.getCityName());
            }

            // Only a result that carries a location parcelable replaces the location held by App.
            if (data != null && data.getParcelableExtra("location") != null) {
                App.setmLocation((AMapLocation) data.getParcelableExtra("location"));
            }

            // Subway data is fetched for the displayed city, and SubwaySubscriber stores it in
            // App.
            if (cityName != null && StringUtil.isNotNull(cityName.get())) {
                RequestHelper.getRxRequest(context).getSubway(cityName.get())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SubwaySubscriber(context));
            }

        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_location:
                Intent intent = new Intent(context, SelectCityActivity.class);
                context.startActivityForResult(intent, 5);
                break;
            // Each tab case shows its fragment and sets the three tab flags so only the chosen tab
            // is checked, with the settings view hidden in every case.
            case R.id.ll_home:
                showFragment(0);
                homeTabChecked.set(true);
                settingsVisible.set(false);
                mineTabChecked.set(false);
                onlineTabChecked.set(false);
                context.selectBottomItem(view);
                break;
            // Opens the user info screen with the user info held by App.
            case R.id.home_settings_view:
                UserInfoActivity.start(context, App.getmUserInfo());
                break;
            case R.id.ll_mine:
                showFragment(1);
                context.selectBottomItem(view);
                homeTabChecked.set(false);
                settingsVisible.set(false);
                mineTabChecked.set(true);
                onlineTabChecked.set(false);
                break;
            case R.id.tab_online_medical_ll:
                showFragment(2);
                context.selectBottomItem(view);
                homeTabChecked.set(false);
                settingsVisible.set(false);
                mineTabChecked.set(false);
                onlineTabChecked.set(true);
                break;
        }
    }

    @Override
    public void requestNet() {
        // Shares the service instance with loadNotices, whichever creates it first.
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }

        loadNotices();
        // Checks for a newer version; VersionSubscriber shows the update dialog only when the
        // response asks for it.
        requestService.getVersionInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new VersionSubscriber(context));
        // The insurer logo is cached in App, so the request is sent only while no logo info is
        // stored. InsuranceLogoSubscriber fills that cache, and later calls reuse it without a
        // request.
        InsuranceLogoInfo insuranceLogoInfo = App.getInsuLogo();
        if (insuranceLogoInfo == null) {
            requestService.getInsuranceLogo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InsuranceLogoSubscriber(context));
        } else {
            insuranceLogo.set(insuranceLogoInfo.getInsuLog());
        }
    }

    /**
     * Fetches the notice list and merges it into the local notice database. Failures reach the
     * empty onError, so the stored notices stay as they were.
     */
    private void loadNotices() {
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        requestService.getMyNoticeList(10, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    /**
                     * 保存通知数据
                     * @param myNoticeList
                     */
                    private void saveNotices(MineMessageInfo myNoticeList) {
                        // The database is opened on first use, with the name set in initData.
                        if (messageDataBase == null) {
                            messageDataBase = new MessageDataBaseUtils(context, messageDbName);
                        }
                        for (int i = 0; i < myNoticeList.getNoticeList().size(); i++) {
                            // searchMessage reports whether this notice id is already stored.
                            boolean serachres = messageDataBase.searchMessage("" + myNoticeList.getNoticeList().get(i).getNoticeId());
                            // Notices whose status is not 1 only go through searchMessageStatus.
                            // Only status-1 notices that are not yet stored are added, so repeated
                            // loads add no duplicates. For example, a new notice with status 1 is
                            // inserted, while one with status 2 is never inserted here.
                            boolean serachstates = myNoticeList.getNoticeList().get(i).getNoticeStatus() != 1;
                            if (serachstates) {
                                messageDataBase.searchMessageStatus("" + myNoticeList.getNoticeList().get(i).getNoticeId());
                            } else {
                                if (!serachres) {
                                    // The id and status are stored as strings, and the fixed "0"
                                    // is passed as the fifth argument for every new row.
                                    messageDataBase.addMessage(myNoticeList.getNoticeList().get(i).getNoticeId() + "", myNoticeList.getNoticeList().get(i).getNoticeTitle(),
                                            myNoticeList.getNoticeList().get(i).getNoticeContent(), myNoticeList.getNoticeList().get(i).getNoticeTime(), "0", myNoticeList.getNoticeList().get(i).getNoticeStatus() + "");
                                }
                            }
                        }
                    }

                    @Override
                    public void onNext(Object result) {
                        // The raw Subscriber delivers an Object, so the result is cast to
                        // MineMessageInfo.
                        saveNotices((MineMessageInfo) result);
                    }

                });
    }

    /**
     * 根据下标显示不同的Fragment
     *
     * @param position
     */
    private void showFragment(int position) {
        // A fragment is created and loaded into the fl container only on its first selection, with
        // positions 0, 1 and 2 for home, mine and online medical. Later selections look the
        // fragment up from the activity instead. Any other position leaves baseFragment null, so
        // nothing is switched.
        BaseFragment baseFragment = null;
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    loadMultipleFragment(R.id.fl, 0, homeFragment);
                } else {
                    homeFragment = context.findFragment(HomeFragment.class);
                }
                baseFragment = homeFragment;
                break;
            case 1:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    loadMultipleFragment(R.id.fl, 1, mineFragment);
                } else {
                    mineFragment = context.findFragment(MineFragment.class);
                }
                baseFragment = mineFragment;
                break;

            case 2:
                if (onlineMedicalFragment == null) {
                    // The online medical fragment is created with the fixed argument WSYD.
                    onlineMedicalFragment = OnlineMedicalFragment.newInstance("WSYD");
                    loadMultipleFragment(R.id.fl, 2, onlineMedicalFragment);
                } else {
                    onlineMedicalFragment = context.findFragment(OnlineMedicalFragment.class);
                }
                baseFragment = onlineMedicalFragment;
                break;
        }
        if (baseFragment != null) {
            // Switches the visible fragment to the selected one.
            showHideFragment(baseFragment);
        }
    }

    /**
     * 获取版本信息订阅者
     */
    private class VersionSubscriber extends PKSubscriber {

        VersionSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            onVersionResult((VersionInfo) o);

        }

        void onVersionResult(VersionInfo versionInfo) {
            // Each link in the chain is checked for null, so a partial response shows no dialog.
            if (versionInfo != null && versionInfo.getVersions() != null && versionInfo.getVersions().needShowDialog()) {
                VersionUpdateDialog versionUpdateDialog = new VersionUpdateDialog(HomeViewModel.this.context, versionInfo);
                versionUpdateDialog.show();
            }
        }
    }

    /**
     * 获取保险公司logo订阅者
     */
    private class InsuranceLogoSubscriber extends PKSubscriber {

        InsuranceLogoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            onInsuranceLogoResult((InsuranceLogoInfo) o);
        }

        public void onInsuranceLogoResult(InsuranceLogoInfo insuranceLogoInfo) {
            // PKSubscriber's own handling runs before the result is cached.
            super.onNext(insuranceLogoInfo);
            if (insuranceLogoInfo != null) {
                // Caching here is what lets requestNet skip the request next time. The new-app
                // flag from the same response is stored alongside it.
                App.setInsuLogo(insuranceLogoInfo);
                App.setNewApp(insuranceLogoInfo.getNewAPP());
                insuranceLogo.set(insuranceLogoInfo.getInsuLog());
            }
        }
    }

    /**
     * 获取地铁站订阅者
     */
    private class SubwaySubscriber extends PKSubscriber {

        SubwaySubscriber(HomeActivity context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            onSubwayResult((SubwayListInfo) o);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        /**
         * Errors are dropped here, so a failed subway fetch leaves App with the list it already
         * held.
         */
        @Override
        public void onError(Throwable e) {

        }

        public void onSubwayResult(SubwayListInfo result) {
            if (result != null) {
                // A null result leaves the earlier subway list in App.
                App.setSubwayListInfo(result);
            }
        }
    }
}
