/*
 * Fragment for choosing a package, created through newInstance with a caller-supplied argument
 * bundle. Before its view model is created, it reads a serialized ResultLsBean stored under the
 * key "bean" into a public field. bindData then hands that view model to the binding.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentChoosePackageBinding;
import com.nordaria.taiyibao.model.AppointmentListInfo;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.ChoosePackageFragmentViewModel;

public class ChoosePackageFragment extends BaseFragment {
    public AppointmentListInfo.ResultLsBean bean;

  public static ChoosePackageFragment newInstance(Bundle bundle) {
    ChoosePackageFragment fragment = new ChoosePackageFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
      return createViewModel(savedInstanceState);
  }

  protected ChoosePackageFragmentViewModel createViewModel(Bundle savedInstanceState) {
      // bean stays null when there are no arguments or no "bean" entry; it is read here so the
      // value already exists when the view model is constructed.
      if (getArguments() != null) bean = (AppointmentListInfo.ResultLsBean) getArguments().getSerializable("bean");
      return new ChoosePackageFragmentViewModel(this, (FragmentChoosePackageBinding) binding);
  }

  @Override
  protected int getLayoutId() {
      return R.layout.fragment_choose_package;
  }

  @Override
  protected void bindData() {
      ((FragmentChoosePackageBinding) binding).setViewModel((ChoosePackageFragmentViewModel) viewModel);
  }
}
