/*
 * Activity for changing the phone number. It is backed by ReviseTelViewModel and has a helper that
 * shows a send-code countdown on the send button's text.
 */
package com.nordaria.taiyibao.personal.setting;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ActivityReviseTelBinding;

public class ReviseTelActivity extends BaseActivity<ActivityReviseTelBinding, ReviseTelViewModel>{

    /**
     * time is the remaining seconds. 0 restores the send label, and for example 30 shows the
     * countdown text with "30s". Clickability is not changed here.
     */
    public void countDown(int time){
        if (time == 0) {
            binding.tvSendMsg.setText("发送验证码");
        } else {
            binding.tvSendMsg.setText("倒计时(" + time + "s)");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_revise_tel;
    }

    @Override
    protected ReviseTelViewModel bindData() {
        // The view model gets this activity and its binding, and is exposed to the layout as vm.
        ReviseTelViewModel vm = new ReviseTelViewModel(this, binding);
        binding.setVm(vm);
        return vm;
    }
}
