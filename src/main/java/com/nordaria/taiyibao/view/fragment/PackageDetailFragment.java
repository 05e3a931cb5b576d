/*
 * Fragment showing the details of one package. It takes the package id from its arguments and
 * gives it to PackageDetailFragmentViewModel. The back key first closes an open full-size photo
 * view before normal back handling applies.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentPackageDetailBinding;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.PackageDetailFragmentViewModel;

public class PackageDetailFragment extends BaseFragment {
    private int productId;

  @Override
  protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
      return createViewModel(savedInstanceState);
  }

  protected PackageDetailFragmentViewModel createViewModel(Bundle savedInstanceState) {
      // productId stays 0 when there are no arguments or no "productId" entry.
      if (getArguments() != null) productId = getArguments().getInt("productId");
      return new PackageDetailFragmentViewModel(this, (FragmentPackageDetailBinding) binding, productId);
  }

  @Override
  protected int getLayoutId() {
      return R.layout.fragment_package_detail;
  }

  @Override
  protected void bindData() {
      ((FragmentPackageDetailBinding) binding).setViewModel((PackageDetailFragmentViewModel) viewModel);
  }

  public static PackageDetailFragment newInstance(Bundle bundle) {
    PackageDetailFragment fragment = new PackageDetailFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

    @Override
    public boolean onBackPressedSupport() {
        // Example: with photoView visible, one back press hides it and returns true, so the
        // fragment stays; the next press goes to the default handling.
        if (((FragmentPackageDetailBinding) binding).photoView.getVisibility() == View.VISIBLE) {
            ((FragmentPackageDetailBinding) binding).photoView.setVisibility(View.GONE);
            return true;
        }

        return super.onBackPressedSupport();
    }
}
