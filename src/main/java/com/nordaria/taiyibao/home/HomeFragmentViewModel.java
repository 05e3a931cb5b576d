/*
 * Drives the home tab screen. requestNet turns on the refresh spinner and fires the slip, user,
 * permission, banner, logo and watermark requests. Banner and logo results come back through
 * callbacks here; the other results come back through LiveData on the HomeStore, which initData
 * observes. HomeStore is taken from the context's ViewModelStoreOwner. A pull to refresh posts
 * homeRefresh on that store and then reloads. The rapid settlement action runs through
 * checkSignAuthor, which may open a sign-up dialog and then an authorization page whose result
 * returns through onActivityResult before settlement starts.
 */
package com.nordaria.taiyibao.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.comm.request.GetBannerRequest;
import com.nordaria.taiyibao.databinding.FragmentHomeBinding;
import com.nordaria.taiyibao.home.city.SelectCityActivity;
import com.nordaria.taiyibao.insure.tpa.RapidSettlementClaimsActivity;
import com.nordaria.taiyibao.model.BannerBean;
import com.nordaria.taiyibao.model.InsuranceLogoInfo;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKDataSubscriber;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.personal.setting.ReviseBindDialog;
import com.nordaria.taiyibao.web.base.PKResultBackCode;
import com.nordaria.taiyibao.web.base.PkWebActivity;
import com.nordaria.taiyibao.widget.CustomDialog;
import com.nordaria.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;

public class HomeFragmentViewModel extends BaseFragmentViewModel<HomeFragment, FragmentHomeBinding> implements View.OnClickListener {
    /**
     * Request code for the authorization web page. onActivityResult continues only when this code
     * comes back together with PKResultBackCode.RESULT_CODE_SIGN.
     */
    private static final int REQUEST_CODE_YIBAO = 10;
    /**
     * Bound to the layout and set from the logo response's home top logo; a null response leaves
     * it unchanged.
     */
    public ObservableField<String> logoUrl = new ObservableField<>();
    private HomeStore homeStore;
    /**
     * True from requestNet until the first banner response of that round arrives; while it is
     * true, further pull-to-refresh gestures are ignored.
     */
    private boolean isRefresh = false;
    private HomeViewController mHomeHolder;
    /**
     * Created only when the slipNH flag first turns true and then kept; banners reach it only
     * after that point.
     */
    private HomeBannerSection mHomeSlipB;

    public HomeFragmentViewModel(HomeFragment context, FragmentHomeBinding binding) {
        super(context, binding);
    }

    /**
     * 跳转到签约授权
     */
    private void openAccreditPage(SignUpBean bean, DialogInterface dialog, int which) {
        // Opened for a result, so that returning from the page with the sign result code goes
        // straight on to rapid settlement.
        PkWebActivity.startForResult(context, "", bean.lybAccreditUrl, REQUEST_CODE_YIBAO);
    }

    /**
     * Sends two banner requests in parallel, type 3 for the top area and type 2 for the bottom.
     * Each callback, on success or failure, clears the spinner and isRefresh, so the first request
     * to return ends the refresh, and setHasData ends up matching whichever request finished last.
     */
    private void loadBanners() {
        new GetBannerRequest(3)
                .schedule(new SimplifyRequestListener<List<BannerBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        stopRefreshing();
                        setHasData(false);
                    }

                    @Override
                    public void onSuccess(List<BannerBean> list) {
                        stopRefreshing();
                        setHasData(true);
                        // The same top list also feeds the slip banner section when that section
                        // exists.
                        getHomeHolder().setBannerTop(list);
                        if (mHomeSlipB != null) {
                            mHomeSlipB.setBanner(list);
                        }
                    }
                });

        new GetBannerRequest(2)
                .schedule(new SimplifyRequestListener<List<BannerBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        stopRefreshing();
                        setHasData(false);
                    }

                    @Override
                    public void onSuccess(List<BannerBean> list) {
                        stopRefreshing();
                        setHasData(true);
                        getHomeHolder().setBannerBottom(list);
                    }
                });
    }

    /**
     * The logo is fetched on the io scheduler and delivered on the main thread; a non-null result
     * is bound to the view and also stored app-wide through App.setInsuLogo.
     */
    private void loadInsuranceLogo() {
        RequestHelper.getRxRequest()
                .getInsuranceLogo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<InsuranceLogoInfo>(context) {
                    @Override
                    public void onSuccess(InsuranceLogoInfo logoInfo) {
                        super.onSuccess(logoInfo);
                        if (logoInfo != null) {
                            logoUrl.set(logoInfo.getHomeTopLogo());
                            App.setInsuLogo(logoInfo);
                        }
                    }
                });
    }

    /**
     * Single-button dialog with a close icon that shows the query's title and announcement; its OK
     * button opens the authorization page for a result.
     */
    private void showSignUpDialog(SignUpBean bean) {
        CustomDialog customDialog = new CustomDialog(context);
        customDialog.single().showClose()
                .setTitle(bean.title)
                .setMessage(bean.announcement)
                .setOkBtnStr("前往授权")
                .setOkClickListener((dialog, which) -> openAccreditPage(bean, dialog, which))
                .show();
    }

    private void startRapidSettlement() {
        RapidSettlementClaimsActivity.start(context);
    }

    /**
     * Gate for the rapid settlement action. A user with no info, an empty mobile or a mobile equal
     * to the fixed number string checked here gets the rebind dialog. Otherwise, if the store's
     * sign-author flag is false (its value until checkSignAuthorSlip sets it), settlement starts
     * at once; if it is true, the sign-up query decides.
     */
    private void checkSignAuthor() {
        UserInfo userInfo = UserDataManager.get().getUserInfo();
        if (userInfo != null && !StringUtil.isNull(userInfo.getMobile())
                && !"11111111111".equals(userInfo.getMobile())) {
            if (!getHomeStore().isSignAuthorSlip()) {
                startRapidSettlement();
                return;
            }
            // Dismissed in both onError and onNexted, so the progress dialog closes on either
            // path.
            context.showProgressDialog("加载中...");

            RequestHelper.getRxRequest()
                    .getQuerySignUpInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PKDataSubscriber<SignUpBean>(context) {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            HomeFragmentViewModel.this.context.dismissProgressDialog();
                        }

                        @Override
                        public void onNexted(@Nullable SignUpBean entity) {
                            super.onNexted(entity);
                            HomeFragmentViewModel.this.context.dismissProgressDialog();
                            // A null entity is treated like an authorized one, so an empty body
                            // still goes straight to settlement.
                            if (entity == null || entity.authorizationStatus) {
                                startRapidSettlement();
                            } else {
                                // The tips are kept in a static field on HomeFragment before the
                                // dialog opens.
                                HomeFragment.SignAuthor_Tips = entity.tips;
                                showSignUpDialog(entity);
                            }
                        }
                    });
            return;
        }
        // Reached only when the user check above fails, because both branches inside it return
        // first.
        new ReviseBindDialog(context).show();
    }

    private void stopRefreshing() {
        isRefresh = false;
        binding.homeFragmentRefresh.setRefreshing(false);
    }

    /**
     * Created on first use and then reused, so banner, user, permission and slip updates all go to
     * one controller.
     */
    private HomeViewController getHomeHolder() {
        if (mHomeHolder == null) {
            mHomeHolder = new HomeViewController((HomeActivity) context, binding);
        }
        return mHomeHolder;
    }

    /**
     * Wraps checkSignAuthor with a kotlin Unit return type so that a method reference can be
     * handed to setRapidAction.
     */
    private Unit runSignAuthorCheck() {
        checkSignAuthor();
        return null;
    }

    /**
     * Shows the slip frame only when the flag is true; the section is created once and bound to
     * the frame again on each true value.
     */
    private void updateSlipBView(Boolean slipNH) {
        binding.fragmentHomeSlipBFl.setVisibility(slipNH ? View.VISIBLE : View.GONE);
        if (slipNH) {
            if (mHomeSlipB == null) {
                mHomeSlipB = new HomeBannerSection();
            }
            mHomeSlipB.setView(context, binding.fragmentHomeSlipBFl);
        }
    }

    /**
     * Asks the controller to redraw the slip info from its own data.
     */
    private void refreshSlipInfo(Boolean slipNH) {
        getHomeHolder().updateSlipInfo();
    }


    /**
     * Only a true value draws the watermark; false leaves the view as it is.
     */
    private void updateWatermark(Boolean corpWatermark) {
        if (corpWatermark) {
            UserDataManager.get().setWatermark(binding.homeWatermark, UserDataManager.get().getWatermarkText());
        }
    }

    private void setLocationText(String cityName) {
        binding.tvLocation.setText(cityName);
    }

    /**
     * The controller reads the user data itself, so the posted object only triggers the update;
     * the watermark is then redrawn with the current watermark text.
     */
    private void onUserInfoChanged(UserInfo userInfo) {
        getHomeHolder().setUserInfo();
        UserDataManager.get().setWatermark(binding.homeWatermark, UserDataManager.get().getWatermarkText());
    }

    private void onPermissionChanged(UserPermissionInfo info) {
        getHomeHolder().setUserPermissionInfo();
    }

    /**
     * Resolved lazily from the context's ViewModelStoreOwner. HomeStore.get returns the same
     * instance for the same owner, so this getter and the lookup in initData reach one store.
     */
    public HomeStore getHomeStore() {
        if (homeStore == null) {
            homeStore = HomeStore.get(context);
        }
        return homeStore;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        HomeStore homeStore = HomeStore.get(context);
        // Observers are tied to the context's lifecycle, so LiveData stops delivering to them once
        // that lifecycle is destroyed.
        homeStore.watermarkConfig.observe(context, this::updateWatermark);
        getHomeHolder().setRapidAction(this::runSignAuthorCheck);
        binding.homeFragmentRefresh.setColorSchemeColors(0xFF3B90E1);
        // A pull that arrives while a round is still loading is dropped. Otherwise homeRefresh is
        // posted on the store for its observers, and then this screen starts its own reload.
        binding.homeFragmentRefresh.setOnRefreshListener(() -> {
            if (isRefresh) return;
            HomeStore.get(context).homeRefresh.postValue(true);
            requestNet();
        });

        getHomeStore().getSlipNH().observe(context, this::updateSlipBView);
        getHomeStore().notifySlip.observe(context, this::refreshSlipInfo);
        getHomeStore().cityName.observe(context, this::setLocationText);
        getHomeStore().userInfo.observe(context, this::onUserInfoChanged);
        getHomeStore().getUserPermissionInfo().observe(context, this::onPermissionChanged);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settlement starts only when both the request code and the sign result code match; any
        // other result does nothing here.
        if (requestCode == REQUEST_CODE_YIBAO && resultCode == PKResultBackCode.RESULT_CODE_SIGN) {
            startRapidSettlement();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the location text is handled; other views that use this listener fall through with
        // no action.
        if (view.getId() == R.id.tvLocation) {
            Intent i = new Intent(context, SelectCityActivity.class);
            context.startActivity(i);
        }
    }

    /**
     * Starts one refresh round. The spinner and isRefresh are set first, then all requests are
     * fired without waiting on each other. Only the banner callbacks turn the spinner off.
     */
    @Override
    public void requestNet() {
        isRefresh = true;
        binding.homeFragmentRefresh.setRefreshing(true);
        getHomeStore().checkSDSlip(context);
        getHomeStore().requestUserInfo(context);
        loadBanners();
        getHomeStore().requestPermissionInfo(context);
        loadInsuranceLogo();
        getHomeStore().checkWatermarkConfig();
    }
}
