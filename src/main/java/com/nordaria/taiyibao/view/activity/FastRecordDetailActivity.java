/*
 * Fast-record detail screen that binds FastRecordDetailViewModel like the other activities. It
 * changes back handling so that a showing picture overlay closes before the screen itself.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityFastRecordDetailBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordDetailViewModel;

public class FastRecordDetailActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_record_detail;
    }

    protected FastRecordDetailViewModel initViewModel() {
        FastRecordDetailViewModel viewModel = new FastRecordDetailViewModel(this, (ActivityFastRecordDetailBinding) binding);
        ((ActivityFastRecordDetailBinding) binding).setViewModel(viewModel);

        return viewModel;
    }

    @Override
    protected BaseViewModel bindData() {
        return initViewModel();
    }

    @Override
    public void onBackPressedSupport() {
        // Only the VISIBLE state is intercepted: back hides pictureLayout and stops there. When
        // the layout is GONE or INVISIBLE, the base class handles back as usual.
        if (((ActivityFastRecordDetailBinding) binding).pictureLayout.getVisibility() == View.VISIBLE) {
            ((ActivityFastRecordDetailBinding) binding).pictureLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressedSupport();
        }
    }


}
