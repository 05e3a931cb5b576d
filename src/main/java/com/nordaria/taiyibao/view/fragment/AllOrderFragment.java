/*
 * Shows the list of orders for one order status, which travels in the arguments bundle under
 * "orderStatus" so it survives recreation through the no-argument constructor. createViewModel
 * builds an AllOrderViewModel against this fragment and its binding, and keeps a typed reference
 * to it. bindData hands the inherited viewModel to the layout. Every onResume asks that model to
 * load again from the network.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.annotation.SuppressLint;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentAllOrderBinding;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.AllOrderViewModel;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;

/**
 * Lint's fragment-constructor check is suppressed because the order status is passed through this
 * constructor; it keeps it in the arguments, so the framework can recreate the fragment through the
 * no-argument one.
 */
@SuppressLint("ValidFragment")
public class AllOrderFragment extends BaseFragment {

    /**
     * Typed reference kept for onResume; it stays null until createViewModel has run.
     */
    private AllOrderViewModel orderViewModel;

    public AllOrderFragment() {
    }

    /**
     * A null status is stored as null, and getOrderStatus then returns null.
     */
    public AllOrderFragment(Integer orderStatus) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("orderStatus", orderStatus);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void bindData() {
        ((FragmentAllOrderBinding) binding).setViewModel((AllOrderViewModel) viewModel);
    }

    @Override
    protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
        return createViewModel(savedInstanceState);
    }

    /**
     * The fragment needs an arguments bundle, from the Integer constructor or setArguments; with
     * none, getArguments returns null and this call fails.
     */
    public Integer getOrderStatus() {
        return (Integer) getArguments().getSerializable("orderStatus");
    }

    protected AllOrderViewModel createViewModel(Bundle savedInstanceState) {
        // The binding is passed in here, so it must already be inflated when the base class asks
        // for the view model.
        orderViewModel = new AllOrderViewModel(this, (FragmentAllOrderBinding) binding);
        return orderViewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, on every resume, so the list reloads each time the fragment
        // comes back into view.
        orderViewModel.requestNet();
    }
}
