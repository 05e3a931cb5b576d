/*
 * Binds the green passage layout to a GreenPassageViewModel. bindData delegates to initViewModel,
 * which builds the view model over the binding cast to ActivityGreenPassageBinding, attaches it to
 * the layout and returns it.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityGreenPassageBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.GreenPassageViewModel;

public class GreenPassageActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_green_passage;
    }

    protected GreenPassageViewModel initViewModel() {
        GreenPassageViewModel viewModel = new GreenPassageViewModel(this, (ActivityGreenPassageBinding) binding);
        ((ActivityGreenPassageBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }
}
