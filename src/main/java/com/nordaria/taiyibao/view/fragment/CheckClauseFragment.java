/*
 * Shows the fragment_check_apply_clause layout. Unlike its siblings, it attaches its
 * CheckClauseFragmentViewModel to the binding while creating it, so bindData has nothing left to
 * do.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentCheckApplyClauseBinding;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.CheckClauseFragmentViewModel;

public class CheckClauseFragment extends BaseFragment {

    @Override
    protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
      return createViewModel(savedInstanceState);
    }

    protected CheckClauseFragmentViewModel createViewModel(Bundle savedInstanceState) {
      // BaseFragment.onCreateView has already bound the view by this point, so the binding can be
      // cast and passed in.
      CheckClauseFragmentViewModel viewModel = new CheckClauseFragmentViewModel(this, (FragmentCheckApplyClauseBinding) binding);
      ((FragmentCheckApplyClauseBinding) binding).setViewModel(viewModel);
      return viewModel;
    }

    @Override
    protected int getLayoutId() {
      return R.layout.fragment_check_apply_clause;
    }

    @Override
    protected void bindData() {

    }
}
