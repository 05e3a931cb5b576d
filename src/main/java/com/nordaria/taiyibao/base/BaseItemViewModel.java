/*
 * Observable data-binding base class that stores the given activity in two protected fields for
 * subclasses.
 */
package com.nordaria.taiyibao.base;

import androidx.databinding.BaseObservable;


public class BaseItemViewModel extends BaseObservable {
    /**
     * May be null; NoDataItemViewModel passes null here.
     */
    protected BaseActivity activity;
    protected BaseActivity context;

    public BaseItemViewModel(BaseActivity activity) {
        this.activity = activity;
        // Both fields start as the same reference, and reassigning one later leaves the other
        // unchanged.
        this.context = activity;
    }
}
