/*
 * The activity for the online-store screen. It gives its layout and builds a
 * BusinessOnlineViewModel, which it stores in the binding's viewModel variable so layout
 * expressions can reach it. It starts the banner carousel on resume and pauses it on pause, so
 * pages advance only while the screen is in the foreground.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityBusinessOnlineBinding;
import com.nordaria.taiyibao.base.BaseActivity;

public class BusinessOnlineActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_business_online;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    /**
     * binding is cast to ActivityBusinessOnlineBinding, which relies on getLayoutId returning the
     * layout that generates this binding class.
     */
    protected BusinessOnlineViewModel createViewModel() {
        BusinessOnlineViewModel viewModel = new BusinessOnlineViewModel(this, (ActivityBusinessOnlineBinding) binding);
        ((ActivityBusinessOnlineBinding) binding).setViewModel(viewModel);
        return viewModel;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((ActivityBusinessOnlineBinding) binding).bannerView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((ActivityBusinessOnlineBinding) binding).bannerView.pause();
    }
}
