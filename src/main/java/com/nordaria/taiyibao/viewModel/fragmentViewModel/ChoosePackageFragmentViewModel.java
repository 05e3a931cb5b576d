/*
 * Shows the products of a package, taken from the fragment's bean, as a vertical list, and opens a
 * detail screen for a tapped product. No network request is made. All data comes from the bean
 * read in the constructor.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.AppointmentPackageAdapter;
import com.nordaria.taiyibao.databinding.FragmentChoosePackageBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.AppointmentListInfo;
import com.nordaria.taiyibao.view.fragment.ChoosePackageFragment;
import com.nordaria.taiyibao.view.fragment.PackageDetailFragment;

public class ChoosePackageFragmentViewModel extends BaseFragmentViewModel<ChoosePackageFragment, FragmentChoosePackageBinding> {

    private AppointmentListInfo.ResultLsBean packageBean;

    public ChoosePackageFragmentViewModel(ChoosePackageFragment fragment, FragmentChoosePackageBinding binding) {
        super(fragment, binding);
        // The bean is read here, once, so the fragment must have set it before it creates this
        // view model. initData later relies on it being non-null.
        this.packageBean = fragment.bean;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle(getString(R.string.package_detail));
        // The toolbar's navigation button pops back instead of finishing the activity.
        binding.toolbar.toolbar.setNavigationOnClickListener(new PopBackClickListener());

        AppointmentPackageAdapter adapter = new AppointmentPackageAdapter(context, packageBean);
        adapter.setOnItemClick(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Taps at positions at or beyond the product list size are ignored. Any other
                // position opens the detail screen, passing that product's id under the key
                // "productId".
                if (position < packageBean.getPkecProductForShows().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("productId",
                            packageBean.getPkecProductForShows().get(position).getProductId());
                    fragment.start(PackageDetailFragment.newInstance(bundle));
                }
            }
        });
        binding.packages.setLayoutManager(new LinearLayoutManager(context));
        binding.packages.setAdapter(adapter);
    }

    @Override
    public void requestNet() {

    }
}
