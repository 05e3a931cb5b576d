/*
 * Shows the home page content and a banner, which the user can dismiss, inviting them to grant
 * location permission. The banner appears only while permission is missing and the user has not
 * closed it. Granting permission starts a location request whose city goes into the shared
 * HomeStore. User data is refreshed when a hot-to-home event arrives while the fragment is visible
 * and whenever it is unhidden, and onResume re-posts the stored city name.
 */
package com.nordaria.taiyibao.home;

import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.permission.PKPermission;
import com.nordaria.permission.PermissionConstants;
import com.nordaria.permission.listener.PermissionCallback;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.comm.manager.LocationInfo;
import com.nordaria.taiyibao.comm.manager.LocationManager;
import com.nordaria.taiyibao.comm.msg.EventConstants;
import com.nordaria.taiyibao.databinding.FragmentHomeBinding;
import com.nordaria.taiyibao.util.SpUtil;
import com.nordaria.utils.PKLogUtil;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeFragmentViewModel> implements PermissionCallback {

    public static String SignAuthor_Tips = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomeFragmentViewModel bindViewModel(Bundle savedInstanceState) {
        // 绑定ViewModel
        return new HomeFragmentViewModel(this, binding);
    }

    @Override
    protected void bindData() {
        binding.setVm(viewModel);
        showLocationTip();
        // The event only triggers a refresh when the fragment is visible and attached, since
        // HomeStore is obtained from the activity.
        EventConstants.addHotToHome(this, it -> {
            if (isVisible() && getActivity() != null) {
                HomeStore.get(getActivity()).requestUserUpdate(getActivity(), false);
            }
        });
    }

    private void showLocationTip() {
        if (!LocationManager.checkLocationPermission()
                && !SpUtil.openSp(context).getBoolean("locationSuspendClosed", false)) {
            binding.homeLocationTipLl.setVisibility(View.VISIBLE);
            // The fragment is the permission callback, so the result arrives in onGranted or
            // onDenied.
            binding.homeLocationStart.setOnClickListener(view ->
                    PKPermission.with(this)
                            .permission(PermissionConstants.GROUP_LOCATION)
                            .callback(this)
                            .request());
            binding.homeLocationClose.setOnClickListener(view -> {
                binding.homeLocationTipLl.setVisibility(View.GONE);
                // The dismissal is persisted, so showLocationTip and onResume keep the banner
                // hidden on later visits.
                SpUtil.setParam(context, "locationSuspendClosed", true);
            });
        } else {
            binding.homeLocationTipLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDenied(List<String> shouldRequest, List<String> doNotAskAgain) {

    }

    @Override
    public void onGranted(List<String> granted) {
        LocationManager.get().startLocation(new LocationManager.ILocation() {
            @Override
            public void location(LocationInfo location) {
                // The banner is hidden on every success callback, including one with a null
                // location, before the city is checked.
                binding.homeLocationTipLl.setVisibility(View.GONE);
                if (location == null) {
                    return;
                }
                String city = location.getCity();
                LocationManager.get().setCityName(city);
                if (viewModel != null) {
                    viewModel.getHomeStore().cityName.postValue(city);
                }
            }

            @Override
            public void locationFail() {
                // A failure only logs, so the banner stays visible and the user can try again.
                PKLogUtil.d("HomeFragment", "悬浮定位失败");
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refresh happens only when the fragment becomes visible and is still attached to an
        // activity.
        if (!hidden && getActivity() != null) {
            HomeStore.get(getActivity()).requestUserUpdate(getActivity(), false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            // Re-posts the cached city from LocationManager, so the UI picks up a city found
            // elsewhere, such as by HomeActivity.
            viewModel.getHomeStore().cityName.postValue(LocationManager.get().getCityName());
        }
        // This only hides the banner and never shows it again, so a revoked permission does not
        // bring it back until showLocationTip runs.
        if (LocationManager.checkLocationPermission()
                || SpUtil.openSp(context).getBoolean("locationSuspendClosed", false)) {
            binding.homeLocationTipLl.setVisibility(View.GONE);
        }
    }
}
