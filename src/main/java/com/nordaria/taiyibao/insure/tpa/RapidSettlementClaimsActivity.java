/*
 * Hosts the quick-claim screen. start launches it from any Context, and bindData creates the view
 * model and attaches it to the layout binding.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.content.Context;
import android.content.Intent;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityRapidSettlementClaimsBinding;

public class RapidSettlementClaimsActivity extends BaseActivity<ActivityRapidSettlementClaimsBinding, RapidSettlementClaimsViewModel> {

    public static void start(Context context){
        context.startActivity(new Intent(context, RapidSettlementClaimsActivity.class));
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_rapid_settlement_claims;
    }

    @Override
    protected RapidSettlementClaimsViewModel bindData() {
        RapidSettlementClaimsViewModel vm = new RapidSettlementClaimsViewModel(this,binding);
        binding.setVm(vm);
        return vm;
    }

}
