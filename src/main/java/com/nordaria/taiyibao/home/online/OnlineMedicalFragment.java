/*
 * Shows the online pharmacy page as a fragment whose list and banner logic lives in
 * OnlineMedicamentariusViewModel; the fragment supplies the layout, builds the view model and
 * binds it. A "fromTab" flag in its arguments decides whether the fragment's own title bar is
 * shown.
 */
package com.nordaria.taiyibao.home.online;

import android.os.Bundle;
import android.view.View;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentOnlineMedicamentariusBinding;

public class OnlineMedicalFragment extends BaseFragment<FragmentOnlineMedicamentariusBinding, OnlineMedicamentariusViewModel> {

    /**
     * Uses the caller's Bundle as is; the extras from OnlineMedicamentariusActivity.getIntent hold
     * no "fromTab", so the title bar stays hidden there.
     */
    public static OnlineMedicalFragment newInstance(Bundle extras) {
        OnlineMedicalFragment fragment = new OnlineMedicalFragment();
        fragment.setArguments(extras);
        return fragment;
    }


    @Override
    protected void bindData() {
        binding.setVm(viewModel);
        // Stays false when there are no arguments or no "fromTab" key.
        boolean fromTab = false;
        if (getArguments() != null) {
            fromTab = getArguments().getBoolean("fromTab", false);
        }
        binding.onlineTitleBar.setVisibility(fromTab ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_online_medicamentarius;
    }

    @Override
    protected OnlineMedicamentariusViewModel bindViewModel(Bundle bundle) {
        return new OnlineMedicamentariusViewModel(this, binding);
    }

    /**
     * Passing fromTab true makes the fragment show its own title bar.
     */
    public static OnlineMedicalFragment newInstance(String type, boolean fromTab){
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean("fromTab", fromTab);
        OnlineMedicalFragment fragment = new OnlineMedicalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
