package com.nordaria.taiyibao.viewModel.itemViewModel;

import androidx.databinding.BaseObservable;

import com.nordaria.taiyibao.view.activity.BaseActivity;

public class BaseItemViewModel extends BaseObservable {
    /**
     * May be null; NoDataItemViewModel passes null here.
     */
    BaseActivity activity;

    public BaseItemViewModel(BaseActivity activity) {
        this.activity = activity;
    }
}
