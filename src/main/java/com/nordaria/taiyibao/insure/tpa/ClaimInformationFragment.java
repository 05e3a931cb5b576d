/*
 * Lists the user's payee records so that one can be picked for a claim. It is opened either with
 * the currently selected row, which is then ticked in the list, or in browse mode, where the view
 * model hides adding and editing and sets no pick listeners. Leaving by back press hands the
 * original selection to the view model's onResultFinish, which sends a result and pops.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentClaimInformationBinding;
import com.nordaria.taiyibao.model.ClaimInformationData;

public class ClaimInformationFragment extends BaseFragment<FragmentClaimInformationBinding, ClaimInformationViewModel> {

    public static ClaimInformationFragment newInstance(ClaimInformationData.Row row) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ClaimInformationData", row);
        ClaimInformationFragment fragment = new ClaimInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Browse-mode entry point. It leaves the selected row null, so no row is ticked.
     */
    public static ClaimInformationFragment newInstance(boolean browseMode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("browseMode", browseMode);
        ClaimInformationFragment fragment = new ClaimInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected ClaimInformationData.Row mSelectedBean;
    boolean mBrowseMode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Null when the browse-mode factory was used.
            mSelectedBean = (ClaimInformationData.Row) getArguments().getSerializable("ClaimInformationData");
            // Defaults to false, so the row factory opens in selection mode.
            mBrowseMode = getArguments().getBoolean("browseMode", false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_claim_information;
    }

    @Override
    protected ClaimInformationViewModel bindViewModel(Bundle savedInstanceState) {
        ClaimInformationViewModel viewModel = new ClaimInformationViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }

    @Override
    protected void bindData() {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        ClaimInformationViewModel model = viewModel;
        // Any OK result from a child screen, such as the add/edit form, reloads the list from the
        // server.
        if (model != null && resultCode == Activity.RESULT_OK) {
            model.requestNet();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back press routes the original selection through onResultFinish instead of popping
        // directly. Returning true marks the press as handled here.
        if (viewModel != null) viewModel.onResultFinish(mSelectedBean);
        return true;
    }
}
