/*
 * Screen host for version information, which supplies the layout and a VersionViewModel bound as
 * "vm".
 */
package com.nordaria.taiyibao.personal.setting;

import com.nordaria.hhm.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityVersionInfoBinding;

public class VersionActivity extends BaseActivity<ActivityVersionInfoBinding, VersionViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_info;
    }

    @Override
    protected VersionViewModel bindData() {
        // The view model gets this activity and the inflated binding, and the layout then receives
        // it.
        VersionViewModel viewModel = new VersionViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}
