/*
 * Payment screen for a gene order. It binds GeneOrderPayViewModel and registers itself with
 * AppManager. It also exposes updateSmsCountdown, so the verification-code text can be updated
 * from outside with a remaining-seconds count.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityGeneOrderPayBinding;
import com.nordaria.taiyibao.util.AppManager;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel;

public class GeneOrderPayActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gene_order_pay;
    }

    protected GeneOrderPayViewModel initViewModel() {
        GeneOrderPayViewModel viewModel = new GeneOrderPayViewModel(this, (ActivityGeneOrderPayBinding) binding);
        AppManager.getAppManager().addActivity(this);
        ((ActivityGeneOrderPayBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }

    /**
     * Zero restores the send-code label. Any other value, including a negative one, is shown as
     * seconds: 42 gives 倒计时(42s).
     */
    public void updateSmsCountdown(int time) {
        if (time == 0) {
            ((ActivityGeneOrderPayBinding) binding).sendCodeText.setText("发送验证码");
        } else {
            ((ActivityGeneOrderPayBinding) binding).sendCodeText.setText("倒计时(" + time + "s)");
        }
    }
}
