/*
 * Ties the weather screen to its layout. bindData creates a WeatherViewModel over the inherited
 * binding and sets it as the layout's viewModel variable before returning it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityWeatherBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.WeatherViewModel;

public class WeatherActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_weather;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected WeatherViewModel createViewModel() {
        // The cast holds only if binding was inflated from activity_weather, the layout that
        // getLayoutId returns.
        WeatherViewModel vm  = new WeatherViewModel(this, (ActivityWeatherBinding) binding);
        ((ActivityWeatherBinding) binding).setViewModel(vm);
        return vm;
    }

}
