/*
 * Placeholder page for a feature that is not open yet. It reads a title from its arguments in
 * onCreate, and CommNonOpenViewModel uses that title for the toolbar and the message.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentCommNonOpenLayoutBinding;

/**
 * Description：暂未开通页面
 */
public class CommNonOpenFragment extends BaseFragment<FragmentCommNonOpenLayoutBinding, CommNonOpenViewModel> {
    /**
     * Stays null when the fragment is created without arguments.
     */
    private String title;

    /**
     * The title is stored under "titleInfo", which onCreate reads back.
     */
    public static CommNonOpenFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("titleInfo", title);
        CommNonOpenFragment fragment = new CommNonOpenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comm_non_open_layout;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            title = getArguments().getString("titleInfo");
    }

    @Override
    protected void bindData() {

    }

    @Override
    protected CommNonOpenViewModel bindViewModel(Bundle savedInstanceState) {
        // The view model gets this fragment and the binding, and is set as the layout's vm
        // variable for data binding.
        CommNonOpenViewModel viewModel = new CommNonOpenViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }
}
