/*
 * Shows a payment code through PayCodeViewModel and adds a menu from menu_paycode. Selecting an
 * item in that menu asks the view model to refresh the QR code.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityPayCodeBinding;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.PayCodeViewModel;

public class PayCodeActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_code;
    }

    @Override
    protected BaseViewModel bindData() {
        return createViewModel();
    }

    protected PayCodeViewModel createViewModel() {
        PayCodeViewModel viewModel = new PayCodeViewModel(this, (ActivityPayCodeBinding) binding);
        ((ActivityPayCodeBinding) binding).setViewModel(viewModel);
        return viewModel;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_paycode, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any selected item, whatever its id, triggers refreshQrCode and is reported as handled by
     * returning true. The superclass therefore never receives menu selections from this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ((PayCodeViewModel) viewModel).refreshQrCode();
        return true;
    }
}
