/*
 * Routes button taps in one row of a fragment's appointment list back to that fragment, passing
 * the row position the item was built with.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.view.fragment.MyAppointmentFragment;

public class ItemAppointmentViewModel extends BaseItemViewModel {

    private MyAppointmentFragment fragment;
    private int position;

    public ItemAppointmentViewModel(BaseActivity activity, MyAppointmentFragment fragment, int position) {
        super(activity);
        this.fragment = fragment;
        this.position = position;
    }

    public void onClick(View v) {
        // Dispatches on view id: cancel opens the fragment's cancel dialog for this row, and
        // modify-date calls filterByStatus with this row's position; any other id does nothing.
        switch (v.getId()) {
            case R.id.bt_cancel:
                fragment.showCancelDialog(position);
                break;
            case R.id.bt_modification_date:
                fragment.filterByStatus(position);
                break;
        }
    }
}
