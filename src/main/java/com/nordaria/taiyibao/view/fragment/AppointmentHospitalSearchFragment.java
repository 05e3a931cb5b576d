/*
 * Hospital search screen for one city: the city name comes from the "cityName" argument. bindData
 * moves focus to the search box and attaches the view model.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentSearchHospitalBinding;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalSearchViewModel;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;

public class AppointmentHospitalSearchFragment extends BaseFragment {


    private String cityName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_hospital;
    }

    @Override
    protected void bindData() {
        ((FragmentSearchHospitalBinding) binding).searchInput.setFocusable(true);
        ((FragmentSearchHospitalBinding) binding).searchInput.requestFocus();
        ((FragmentSearchHospitalBinding) binding).setViewModel((AppointmentHospitalSearchViewModel) viewModel);
    }

    @Override
    protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
        return createViewModel(savedInstanceState);
    }

    /**
     * cityName stays null when there are no arguments, and is passed to the view model that way.
     */
    protected AppointmentHospitalSearchViewModel createViewModel(Bundle savedInstanceState) {
        if (getArguments() != null) {
            cityName = getArguments().getString("cityName");
        }
        return new AppointmentHospitalSearchViewModel(this, (FragmentSearchHospitalBinding) binding, cityName);
    }

    public static AppointmentHospitalSearchFragment newInstance(Bundle args) {
        AppointmentHospitalSearchFragment fragment = new AppointmentHospitalSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
