/*
 * Runs the splash screen full-screen with a SplashViewModel bound to its layout. On destruction
 * the activity passes the teardown on to that view model.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.view.WindowManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivitySplashBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.SplashViewModel;

public class SplashActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected SplashViewModel createViewModel() {
        // Setting FLAG_FULLSCREEN as part of view-model creation hides the status bar for the
        // whole splash screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        SplashViewModel vm = new SplashViewModel(this, (ActivitySplashBinding) binding);
        ((ActivitySplashBinding) binding).setViewModel(vm);
        return vm;
    }

    @Override
    protected void onDestroy() {
        // After the base teardown, the view model gets its own onDestroy call. The cast assumes
        // that viewModel holds the SplashViewModel returned by bindData.
        super.onDestroy();
        ((SplashViewModel) viewModel).onDestroy();
    }
}
