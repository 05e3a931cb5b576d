/*
 * Screen for adding or editing one patient record, in the same way as the payee form. A serialized
 * row in the arguments selects edit mode, which gives the edit title and a save button. A null row
 * selects add mode, which gives the add title and a blank action button. Form handling is left to
 * the view model.
 */
package com.nordaria.taiyibao.insure.tpa;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentAddOrEditPatientInformationBinding;
import com.nordaria.taiyibao.model.PatientInformationData;

public class AddOrEditPatientInformationFragment extends BaseFragment<FragmentAddOrEditPatientInformationBinding, AddOrEditPatientInformationViewModel> {
    public static AddOrEditPatientInformationFragment newInstance(PatientInformationData.Row row) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ROW_DATA, row);
        AddOrEditPatientInformationFragment fragment = new AddOrEditPatientInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private static final String ROW_DATA = "ROW_DATA";
    private PatientInformationData.Row mRow;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Stays null for the add flow. bindData and getRow treat null as add mode.
            mRow = (PatientInformationData.Row) getArguments().getSerializable(ROW_DATA);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_or_edit_patient_information;
    }

    @Override
    protected AddOrEditPatientInformationViewModel bindViewModel(Bundle savedInstanceState) {
        // The view model takes the binding, so it is created after the binding is set up. setVm
        // exposes it to the layout's binding expressions.
        AddOrEditPatientInformationViewModel viewModel = new AddOrEditPatientInformationViewModel(this, binding);
        binding.setVm(viewModel);
        return viewModel;
    }

    @Override
    protected void bindData() {
        // The toolbar title and the action button text are both chosen by whether a row was
        // supplied.
        if (getRow() == null) {
            binding.rlAoePiToolbar.customActionbarTitleLayout.setText("新增就诊人信息");
            binding.rlAoePiToolbar.tvNextStep.setText("");
        } else {
            binding.rlAoePiToolbar.customActionbarTitleLayout.setText("编辑就诊人信息");
            binding.rlAoePiToolbar.tvNextStep.setText(getString(R.string.tpa_save));
        }
    }

    public PatientInformationData.Row getRow() {
        return mRow;
    }
}
