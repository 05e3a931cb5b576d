/*
 * Hosts the Mine screen: it inflates fragment_mine, builds a MineFragmentViewModel from this
 * fragment and its binding, and exposes that model to the layout as its vm variable.
 */
package com.nordaria.taiyibao.personal;

import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentMineBinding;

public class MineFragment extends BaseFragment<FragmentMineBinding, MineFragmentViewModel> {

  @Override protected int getLayoutId() { return R.layout.fragment_mine; }

  @Override protected MineFragmentViewModel bindViewModel(Bundle savedInstanceState) {
    return new MineFragmentViewModel(this, binding);
  }

  @Override protected void bindData() {
    binding.setVm(viewModel);
  }
}
