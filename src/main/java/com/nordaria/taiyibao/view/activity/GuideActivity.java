/*
 * Guide screen that runs fullscreen and binds GuideViewModel. It exposes setTipVisible so the tip
 * text can be shown or hidden from outside.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.view.View;
import android.view.WindowManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityGuideBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.GuideViewModel;

public class GuideActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    protected GuideViewModel initViewModel() {
        // The fullscreen flag is applied to the window during bindData, before the view model is
        // constructed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        GuideViewModel viewModel = new GuideViewModel(this, (ActivityGuideBinding) binding);
        ((ActivityGuideBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }

    /**
     * false uses GONE, so the tip takes no layout space instead of leaving a blank gap.
     */
    public void setTipVisible(boolean visible) {
        ((ActivityGuideBinding) binding).tipText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
