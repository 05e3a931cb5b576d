/*
 * Fills the toolbar and message text from the fragment's title. The navigation icon uses
 * FinishActivityClickListener, and the page makes no network request.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.databinding.FragmentCommNonOpenLayoutBinding;

public class CommNonOpenViewModel extends BaseFragmentViewModel<CommNonOpenFragment, FragmentCommNonOpenLayoutBinding> {

    public CommNonOpenViewModel(CommNonOpenFragment fragment, FragmentCommNonOpenLayoutBinding binding) {
        super(fragment, binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is read through the fragment's getter, so it is null if no arguments were
        // supplied.
        binding.commonNoOpenToolbar.setTitle(fragment.getTitle());
        binding.commonNoOpenToolbar.toolbar.setTitle("");
        binding.commonNoOpenToolbar.toolbar.setNavigationOnClickListener(new FinishActivityClickListener());

        // The title is formatted into the R.string.non_open resource.
        binding.tvNonOpen.setText(context.getString(R.string.non_open, fragment.getTitle()));
    }

    @Override
    public void requestNet() {

    }
}
