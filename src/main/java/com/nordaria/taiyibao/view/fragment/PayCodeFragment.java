/*
 * Fragment showing a payment code through PayCodeFragmentViewModel, with an options menu whose
 * selection asks the view model to refresh. Back closes the whole host activity instead of popping
 * the fragment.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentPayCodeBinding;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.PayCodeFragmentViewModel;

public class PayCodeFragment extends BaseFragment {

    @Override
    protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
      return createViewModel(savedInstanceState);
    }

    protected PayCodeFragmentViewModel createViewModel(Bundle savedInstanceState) {
      // Runs during onCreateView, so the menu is requested before the fragment is shown.
      setHasOptionsMenu(true);
      return new PayCodeFragmentViewModel(this, (FragmentPayCodeBinding) binding);
    }

    @Override
    protected int getLayoutId() {
      return R.layout.fragment_pay_code;
    }

    @Override
    protected void bindData() {
        ((FragmentPayCodeBinding) binding).setViewModel((PayCodeFragmentViewModel) viewModel);
    }

    @Override
    public boolean onBackPressedSupport() {
        getActivity().finish();
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates menu_paycode with a new inflater built on context, not the one passed in.
        new MenuInflater(context).inflate(R.menu.menu_paycode, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        ((PayCodeFragmentViewModel) viewModel).refresh();
        return true;
    }
}
