/*
 * Supplies the city selection layout and creates a SelectCityViewModel from this activity and its
 * binding. It stores the view model in the binding's vm variable and returns it to BaseActivity.
 */
package com.nordaria.taiyibao.home.city;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivitySelectCityBinding;

public class SelectCityActivity extends BaseActivity<ActivitySelectCityBinding, SelectCityViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    protected SelectCityViewModel bindData() {
        SelectCityViewModel viewModel = new SelectCityViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}
