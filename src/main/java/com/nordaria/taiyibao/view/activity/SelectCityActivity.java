/*
 * Ties the city-selection screen to its layout. bindData creates a SelectCityViewModel over the
 * inherited binding and sets it as the layout's viewModel variable before returning it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivitySelectCityBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.SelectCityViewModel;

public class SelectCityActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected SelectCityViewModel createViewModel() {
        // The cast to ActivitySelectCityBinding relies on binding having been inflated from
        // activity_select_city, the layout that getLayoutId returns.
        SelectCityViewModel vm = new SelectCityViewModel(this, (ActivitySelectCityBinding) binding);
        ((ActivitySelectCityBinding) binding).setViewModel(vm);
        return vm;
    }
}
