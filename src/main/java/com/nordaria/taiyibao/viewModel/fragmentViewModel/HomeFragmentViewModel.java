/*
 * Drives the home screen: pull-to-refresh, a banner and a claim label fed by HomeStore live data,
 * and three requests whose results feed a lazily built section adapter. requestNet marks a refresh
 * as running and shows the spinner. It then asks HomeStore for the "slipLimitClaimTyb" config and
 * starts the user-info, category-image and permission requests. The user-info and image
 * subscribers end the refresh when they complete or fail, and only then does refreshIfIdle accept
 * another pull. Results are also written to App statics and shared preferences for use outside
 * this class.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.HomeSectionAdapter;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.databinding.FragmentHomeNewBinding;
import com.nordaria.taiyibao.home.HomeBannerFactory;
import com.nordaria.taiyibao.home.HomeStore;
import com.nordaria.taiyibao.model.CategoryImages;
import com.nordaria.taiyibao.model.UserInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.taiyibao.util.ViewUtil;
import com.nordaria.taiyibao.view.activity.HomeActivity;
import com.nordaria.taiyibao.view.fragment.HomeFragment;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.StringUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragmentViewModel extends BaseFragmentViewModel<HomeFragment, FragmentHomeNewBinding> {

    private HomeSectionAdapter adapter;

    /**
     * True from the moment requestNet starts until stopRefresh runs. While it is true, pull
     * gestures are ignored.
     */
    private boolean refreshing = false;

    public HomeFragmentViewModel(HomeFragment fragment, FragmentHomeNewBinding binding) {
        super(fragment, binding);
    }

    /**
     * The chosen label goes into the static Constants field as well as the view, so other readers
     * of that field see the same text. A false value leaves the outpatient quota text as it was.
     */
    private void updateSlipType(Boolean isSlip){
        Constants.SLIP_SHANDONG_TPA = isSlip ? "快速理赔" : "拍照理赔";
        binding.tvSlipClaim.setText(Constants.SLIP_SHANDONG_TPA);
        if(isSlip){
            binding.tvOutpatientQuota.setText("门诊可用额度（元）");
        }
    }

    /**
     * Both the user-info and image subscribers call this, so whichever finishes first clears the
     * flag and the spinner.
     */
    private void stopRefresh(){
        refreshing = false;
        binding.refreshLayout.setRefreshing(false);
    }

    private void updateBanner(Boolean show){
        binding.bannerContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            // Old children are removed first, so repeated true emissions replace the banner
            // instead of stacking copies of it.
            binding.bannerContainer.removeAllViews();
            binding.bannerContainer.addView(new HomeBannerFactory().createView(context, binding.bannerContainer));
        }
    }

    private void loadCategoryImages() {
        RequestHelper.getRxRequest(context).getImagesFromPos(CategoryImages.getPositions(1, 6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<CategoryImages>(context) {
                    @Override
                    public void onNext(CategoryImages categoryImages) {
                        handleImages(categoryImages);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        stopRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        stopRefresh();
                        // The has-data state is cleared only on an image error. A non-null image
                        // result sets it in handleImages.
                        setHasData(false);
                    }

                    void handleImages(CategoryImages images) {
                        // The base subscriber sees every value, null included, before the null
                        // result is dropped.
                        super.onNext(images);
                        if (images == null)
                            return;

                        getAdapter().setCategoryImages(images);
                        setHasData(true);
                    }
                });
    }

    private void loadUserPermission() {
        RequestHelper.getRxRequest(context).getUserPermission().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PKSubscriber<UserPermissionInfo>(context) {
            @Override
            public void onNext(UserPermissionInfo permissionInfo) {
                handlePermission(permissionInfo);
            }

            void handlePermission(UserPermissionInfo permissionInfo) {
                super.onNext(permissionInfo);
                // The permission is stored globally before the adapter's permission refresh is
                // triggered.
                App.setUserPermissionInfo(permissionInfo);
                getAdapter().refreshPermission();
            }
        });
    }

    /**
     * Built on first use, which can come from any of the result callbacks. The cast requires the
     * hosting context to be a HomeActivity.
     */
    private HomeSectionAdapter getAdapter() {
        if (adapter == null) {
            adapter = new HomeSectionAdapter((HomeActivity) context, binding);
        }
        return adapter;
    }

    private void refreshIfIdle() {
        // avoid repeat request
        if (refreshing)
            return;

        // Pulls are routed through here so that a gesture made during a running refresh does not
        // start a second set of requests.
        requestNet();
    }

    public void loadUserInfo() {
        RequestHelper.getRxRequest(context).getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PKSubscriber<UserInfo>(context) {
            @Override
            public void onNext(UserInfo userInfo) {
                handleUserInfo(userInfo);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                stopRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                stopRefresh();
            }

            void handleUserInfo(UserInfo userInfo) {
                super.onNext(userInfo);
                App.setmUserInfo(userInfo);
                getAdapter().refreshUserInfo();
                // A non-empty corporate guide image turns the "shouldShowClient" flag on and
                // stores the image under "clientImage". Otherwise only the flag is turned off, and
                // any earlier "clientImage" value remains.
                if (userInfo != null && StringUtil.isNotNull(userInfo.getCorpGuideImage())) {
                    SpUtil.setParam(context, "shouldShowClient", true);
                    SpUtil.setParam(context, "clientImage", userInfo.getCorpGuideImage());
                } else {
                    SpUtil.setParam(context, "shouldShowClient", false);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Each of the four menu items gets a quarter of the screen width after 12dp of margin on
        // each side. For example, on a 1080px screen where 12dp is 36px, each item gets (1080 -
        // 72) / 4 = 252px.
        ViewUtil.setViewWidth((DisplayUtil.getLcdWidth(context) - DisplayUtil.dip2px(context, 12) * 2) / 4
                , binding.menuFirst
                , binding.menuSecond, binding.menuThird, binding.menuFourth
        );

        binding.refreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.colorPrimaryDark));
        binding.refreshLayout.setOnRefreshListener(this::refreshIfIdle);
        // The banner stays hidden until HomeStore emits a visibility value.
        binding.bannerContainer.setVisibility(View.GONE);
        // The context is used as the lifecycle owner, so both observers follow the host's
        // lifecycle.
        HomeStore.get(context).getBannerVisible().observe(context, this::updateBanner);
        HomeStore.get(context).getSlipClaim().observe(context, this::updateSlipType);
    }

    @Override
    public void requestNet() {
        // The flag is set before any request starts, so a pull that arrives while these calls run
        // is ignored.
        refreshing = true;
        binding.refreshLayout.setRefreshing(true);
        HomeStore.get(context).requestConfig(context, "slipLimitClaimTyb");
        loadUserInfo();
        loadCategoryImages();
        loadUserPermission();
    }
}
