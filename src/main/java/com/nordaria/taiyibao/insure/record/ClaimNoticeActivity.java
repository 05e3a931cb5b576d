/*
 * Opens the claim notice screen and wires a ClaimNoticeViewModel into the layout binding as its vm
 * variable.
 */
package com.nordaria.taiyibao.insure.record;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityClaimNoticeBinding;

/**
 * 功能描写叙述: ClaimNoticeActivity
 */
public class ClaimNoticeActivity extends BaseActivity<ActivityClaimNoticeBinding, ClaimNoticeViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_claim_notice;
    }

    @Override
    protected ClaimNoticeViewModel bindData() {
        ClaimNoticeViewModel vm = new ClaimNoticeViewModel(this, binding);
        binding.setVm(vm);
        return vm;
    }
}
