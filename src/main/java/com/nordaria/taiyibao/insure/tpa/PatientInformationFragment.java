package com.nordaria.taiyibao.insure.tpa;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentPatientInformationBinding;
import com.nordaria.taiyibao.model.PatientInformationData;

/**
 * 就诊人信息列表
 */

public class PatientInformationFragment extends BaseFragment<FragmentPatientInformationBinding, PatientInformationViewModel> {

    /**
     * Selection mode. The argument may be null, in which case no row is checked. browseMode reads
     * as false.
     */
    public static PatientInformationFragment newInstance(@Nullable PatientInformationData.Row selectedBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PatientInformationData", selectedBean);
        PatientInformationFragment fragment = new PatientInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 只显示
     */
    public static PatientInformationFragment newInstance(boolean browseMode) {
        Bundle bundle = new Bundle();
        // Browse mode stores no selected bean, so no row is checked.
        bundle.putBoolean("browseMode", browseMode);
        PatientInformationFragment fragment = new PatientInformationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Must be filled from the arguments before the view model is built, because its constructor
     * passes mSelectedBean to the adapter.
     */
    protected PatientInformationData.Row mSelectedBean;
    boolean mBrowseMode;

    @Override
    protected PatientInformationViewModel bindViewModel(Bundle savedInstanceState) {
        PatientInformationViewModel vm = new PatientInformationViewModel(this, binding);
        binding.setVm(vm);
        return vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_patient_information;
    }

    @Override
    protected void bindData() {

    }

    /**
     * Back returns the original selection re-matched against the latest list. Returning true
     * consumes the event even when viewModel is null.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (viewModel != null) {
            viewModel.onFinishBack(mSelectedBean);
        }
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getSerializable gives null when the key is absent.
            mSelectedBean = (PatientInformationData.Row) getArguments().getSerializable("PatientInformationData");
            mBrowseMode = getArguments().getBoolean("browseMode", false);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the list with the blocking progress dialog.
        if (viewModel != null) {
            //重新获取列表
            if (resultCode == Activity.RESULT_OK) {
                viewModel.getPatientList(true);
            }
        }
    }
}
