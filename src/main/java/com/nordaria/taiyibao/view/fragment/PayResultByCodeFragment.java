/*
 * Fragment showing the result of a payment made by code, through PayResultByCodeFragmentViewModel
 * on the fragment_pay_result layout. Before the view model is built, it reads a serialized
 * DealResponseInfo stored under "dealInfo" in its arguments into a public field. bindData then
 * sets that view model on the binding.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentPayResultBinding;
import com.nordaria.taiyibao.model.DealResponseInfo;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.PayResultByCodeFragmentViewModel;

public class PayResultByCodeFragment extends BaseFragment {
    public DealResponseInfo dealInfo;

  public static PayResultByCodeFragment newInstance(Bundle bundle) {
    PayResultByCodeFragment fragment = new PayResultByCodeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
      return createViewModel(savedInstanceState);
  }

  protected PayResultByCodeFragmentViewModel createViewModel(Bundle savedInstanceState) {
      // dealInfo stays null when there are no arguments or no "dealInfo" entry; it is read before
      // the view model is constructed.
      if (getArguments() != null) dealInfo = (DealResponseInfo) getArguments().getSerializable("dealInfo");
    return new PayResultByCodeFragmentViewModel(this, (FragmentPayResultBinding) binding);
  }

  @Override
  protected int getLayoutId() {
      return R.layout.fragment_pay_result;
  }

  @Override
  protected void bindData() {
      ((FragmentPayResultBinding) binding).setViewModel((PayResultByCodeFragmentViewModel) viewModel);
  }
}
