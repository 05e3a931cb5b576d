/*
 * Inflates activity_my_insurance and hands its binding to a MyInsuranceViewModel, which is also
 * set as the layout's viewModel variable so layout expressions can reach it; bindData returns that
 * view model.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityMyInsuranceBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.MyInsuranceViewModel;

public class MyInsuranceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_insurance;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    /**
     * ActivityMyInsuranceBinding is the class data binding generates for activity_my_insurance, so
     * this cast and getLayoutId must change together.
     */
    protected MyInsuranceViewModel createViewModel() {
        MyInsuranceViewModel viewModel = new MyInsuranceViewModel(this, (ActivityMyInsuranceBinding) binding);
        ((ActivityMyInsuranceBinding) binding).setViewModel(viewModel);
        return viewModel;
    }
}
