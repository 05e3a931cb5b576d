/*
 * Screen for adding or editing one payee record. The row to edit arrives serialized in the
 * arguments. A null row means add mode: the title switches to the add text and the action button
 * is blanked. A row means edit mode, with the edit title and a save label. The view model does the
 * form work, and this fragment passes picker results on to it. A bank picked in an activity goes
 * to updateOpenBank. A sub-branch from a child fragment goes to updateSubBranch. A branch is
 * written straight into the branch text view.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentAddOrEditClaimInformationBinding;
import com.nordaria.taiyibao.insure.tpa.search.BankBean;
import com.nordaria.taiyibao.model.ClaimInformationData;

public class AddOrEditClaimInformationFragment extends BaseFragment<FragmentAddOrEditClaimInformationBinding, AddOrEditClaimInformationViewModel> {
    /**
     * onActivityResult and onFragmentResult match these request codes to tell the bank, branch and
     * sub-branch pickers apart.
     */
    public static final int REQUEST_CODE_SELECT_BANK = 100;
    public static final int REQUEST_CODE_SELECT_BRANCH = 101;
    public static final int REQUEST_CODE_SELECT_SUB_BRANCH = 102;
    private static final String ROW_DATA = "ROW_DATA";

    public static AddOrEditClaimInformationFragment newInstance(ClaimInformationData.Row row) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ROW_DATA, row);
        AddOrEditClaimInformationFragment fragment = new AddOrEditClaimInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private ClaimInformationData.Row mRow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null when the caller passed a null row, and bindData reads that as add mode.
            mRow = (ClaimInformationData.Row) getArguments().getSerializable(ROW_DATA);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_edit_claim_information;
    }

    @Override
    protected AddOrEditClaimInformationViewModel bindViewModel(Bundle savedInstanceState) {
        // The view model is built from the binding, so it can only be created after the binding
        // exists. setVm lets the layout's binding expressions reach it.
        AddOrEditClaimInformationViewModel viewModel = new AddOrEditClaimInformationViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }

    @Override
    protected void bindData() {
        binding.claimInfoAoeActionbar.customActionbarTitleLayout.setText(getRow() == null ? "新增领款信息" : "编辑领款信息");
        if (getRow() == null) {
            binding.claimInfoAoeActionbar.tvNextStep.setText("");
        } else {
            binding.claimInfoAoeActionbar.tvNextStep.setText(getString(R.string.tpa_save));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_BANK && resultCode == Activity.RESULT_OK) {
            // The bank picker returns its choice under the bank_bean extra.
            BankBean selectBankBean = (BankBean) data.getSerializableExtra("bank_bean");
            // The null check skips the update while no view model is set.
            AddOrEditClaimInformationViewModel bean = viewModel;
            if (bean != null) {
                bean.updateOpenBank(selectBankBean);
            }
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_SELECT_BRANCH && resultCode == Activity.RESULT_OK) {
            // Both the branch picker and the sub-branch picker return under select_branch_bean, so
            // only the request code tells them apart.
            BankBean selectBranchBean = (BankBean) data.getSerializable("select_branch_bean");
            // If the result bundle holds no bean, the branch text is left unchanged.
            if (selectBranchBean != null) {
                binding.claimInfoBranchTv.setText(selectBranchBean.bankDetailName);
            }
        } else if (requestCode == REQUEST_CODE_SELECT_SUB_BRANCH && resultCode == Activity.RESULT_OK) {
            BankBean selectSubBranchBean = (BankBean) data.getSerializable("select_branch_bean");
            AddOrEditClaimInformationViewModel bean = viewModel;
            if (bean != null) {
                bean.updateSubBranch(selectSubBranchBean);
            }
        }
    }

    public ClaimInformationData.Row getRow() {
        return mRow;
    }
}
