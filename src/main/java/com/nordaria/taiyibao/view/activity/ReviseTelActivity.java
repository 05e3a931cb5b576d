/*
 * Ties the phone-change screen to its layout and a ReviseTelViewModel. It also lets callers drive
 * the label of the send-code button through showCountdown, passing the seconds that are left.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityReviseTelBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.ReviseTelViewModel;

public class ReviseTelActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_revise_tel;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected ReviseTelViewModel createViewModel() {
        ReviseTelViewModel vm = new ReviseTelViewModel(this, (ActivityReviseTelBinding) binding);
        ((ActivityReviseTelBinding) binding).setViewModel(vm);
        return vm;
    }

    public void showCountdown(int count) {
        // A count of 0 restores the "发送验证码" label, and any other value is shown as seconds left.
        // For example, 5 gives "倒计时(5s)". Negative values are not checked and would show as they
        // are.
        if (count == 0) ((ActivityReviseTelBinding) binding).sendCode.setText("发送验证码");
        else ((ActivityReviseTelBinding) binding).sendCode.setText("倒计时(" + count + "s)");
    }
}
