/*
 * Shows an online record's detail: OnlineRecordDetailViewModel gets the activity_record_detail
 * binding and is set as its viewModel variable, and nothing else is done here.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityRecordDetailBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.OnlineRecordDetailViewModel;

public class OnlineRecordDetailActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_record_detail;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    /**
     * The layout is activity_record_detail, so its generated class is ActivityRecordDetailBinding;
     * keep this cast in step with getLayoutId.
     */
    protected OnlineRecordDetailViewModel createViewModel() {
        OnlineRecordDetailViewModel viewModel = new OnlineRecordDetailViewModel(this,
                (ActivityRecordDetailBinding) binding);
        ((ActivityRecordDetailBinding) binding).setViewModel(viewModel);
        return viewModel;
    }
}
