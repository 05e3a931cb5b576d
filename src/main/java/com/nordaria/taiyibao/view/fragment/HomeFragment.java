/*
 * Fragment for the fragment_home_new layout. It creates a HomeFragmentViewModel from the already
 * bound FragmentHomeNewBinding, and bindData sets that view model on the binding so the layout
 * expressions can reach it.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentHomeNewBinding;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.HomeFragmentViewModel;

public class HomeFragment extends BaseFragment {

  @Override
  protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
      return createViewModel(savedInstanceState);
  }

  protected HomeFragmentViewModel createViewModel(Bundle savedInstanceState) {
    return new HomeFragmentViewModel(this, (FragmentHomeNewBinding) binding);
  }

  @Override
  protected int getLayoutId() {
      return R.layout.fragment_home_new;
  }

  @Override
  protected void bindData() {
      ((FragmentHomeNewBinding) binding).setViewModel((HomeFragmentViewModel) viewModel);
  }
}
