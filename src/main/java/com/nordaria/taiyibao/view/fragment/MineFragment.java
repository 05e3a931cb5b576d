/*
 * Fragment for the fragment_mine layout. BaseFragment's flow calls createViewModel to build a
 * MineFragmentViewModel over the bound FragmentMineBinding, then bindData sets that view model on
 * the binding for the layout expressions.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentMineBinding;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.MineFragmentViewModel;

public class MineFragment extends BaseFragment {
  @Override
  protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
      return createViewModel(savedInstanceState);
  }

  protected MineFragmentViewModel createViewModel(Bundle savedInstanceState) {
    return new MineFragmentViewModel(this, (FragmentMineBinding) binding);
  }

  @Override
  protected int getLayoutId() {
      return R.layout.fragment_mine;
  }

  @Override
  protected void bindData() {
      ((FragmentMineBinding) binding).setViewModel((MineFragmentViewModel) viewModel);
  }
}
