package com.nordaria.taiyibao.base;

import androidx.databinding.BaseObservable;


public class BaseItemViewModel extends BaseObservable {
    /**
     * May be null; NoDataItemViewModel passes null here.
     */
    BaseActivity activity;

    public BaseItemViewModel(BaseActivity activity) {
        this.activity = activity;
    }
}
