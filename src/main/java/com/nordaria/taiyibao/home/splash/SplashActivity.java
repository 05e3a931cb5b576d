/*
 * Hosts the splash layout. bindData makes the status bar translucent with the skip text as the
 * offset view, then creates SplashViewModel with this activity and its binding and sets it as the
 * layout's vm.
 */
package com.nordaria.taiyibao.home.splash;

import com.nordaria.hhm.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivitySplashBinding;
import com.nordaria.utils.StatusBarUtils;

/**
 * 启动闪屏页面
 */

public class SplashActivity extends BaseActivity<ActivitySplashBinding, SplashViewModel> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }


    @Override
    protected SplashViewModel bindData() {
        // 设置状态栏透明
        StatusBarUtils.setTranslucentForImageView(this, true, binding.tvPassClient);
        SplashViewModel viewModel = new SplashViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}
