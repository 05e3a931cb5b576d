/*
 * Item view model that carries no data and gives the base class a null activity.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;

public class NoDataItemViewModel extends BaseItemViewModel {

    protected NoDataItemViewModel() {
        super(null);
    }
}
