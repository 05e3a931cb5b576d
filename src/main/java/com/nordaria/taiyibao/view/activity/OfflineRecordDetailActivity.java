/*
 * Shows an offline record's detail through OfflineRecordDetailViewModel. Back presses are
 * intercepted so that an overlay view closes before the screen does.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityOfflineRecordDetailBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.OfflineRecordDetailViewModel;

public class OfflineRecordDetailActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_offline_record_detail;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected OfflineRecordDetailViewModel createViewModel() {
        OfflineRecordDetailViewModel viewModel = new OfflineRecordDetailViewModel(this,
                (ActivityOfflineRecordDetailBinding) binding);
        ((ActivityOfflineRecordDetailBinding) binding).setViewModel(viewModel);
        return viewModel;
    }

    /**
     * Only View.VISIBLE counts; an INVISIBLE overlay does not hold back the press. Once the
     * overlay is set to GONE, the next press goes to the superclass handling.
     */
    @Override
    public void onBackPressedSupport() {
        // 覆盖层可见时,返回键先将其隐藏
        if (((ActivityOfflineRecordDetailBinding) binding).overlayView.getVisibility() == View.VISIBLE) {
            ((ActivityOfflineRecordDetailBinding) binding).overlayView.setVisibility(View.GONE);
        } else {
            super.onBackPressedSupport();
        }
    }
}
