package com.nordaria.taiyibao.insure.tpa;

import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragment;
import com.nordaria.taiyibao.databinding.FragmentPhotoClaimsNotesBinding;

/**
 * 准备资料
 */
public class PhotoClaimsNotesFragment extends BaseFragment<FragmentPhotoClaimsNotesBinding, PhotoClaimsNotesViewModel> {

    /**
     * The view model is exposed to the layout as vm.
     */
    @Override
    protected PhotoClaimsNotesViewModel bindViewModel(Bundle savedInstanceState) {
        PhotoClaimsNotesViewModel vm = new PhotoClaimsNotesViewModel(this, binding);
        binding.setVm(vm);
        return vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo_claims_notes;
    }

    @Override
    protected void bindData() {

    }

    /**
     * Takes no parameters; the arguments bundle is empty.
     */
    public static PhotoClaimsNotesFragment newInstance() {
        Bundle bundle = new Bundle();
        PhotoClaimsNotesFragment fragment = new PhotoClaimsNotesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
