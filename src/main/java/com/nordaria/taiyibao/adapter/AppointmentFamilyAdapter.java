/*
 * Lists family members for booking a child package, one item_appointment_family row each. Every
 * bind makes a new AppointmentFamilyViewModel from the activity, the member, its position, the
 * row's binding and the package, so the row's behaviour lives in that view model. context and
 * listener are fields inherited from PKRecyclerViewAdapter, and context must be a BaseActivity.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemAppointmentFamilyBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.ChildPackageInfo;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.viewModel.itemViewModel.AppointmentFamilyViewModel;

import java.util.List;

public class AppointmentFamilyAdapter extends PKRecyclerViewAdapter {
    private List<FamilyInfo.PkecUserFamilyBean> families;
    private ChildPackageInfo.ProductChildrenBean childPackage;

    public AppointmentFamilyAdapter(Context context, List<FamilyInfo.PkecUserFamilyBean> families, ChildPackageInfo.ProductChildrenBean childPackage) {
        super(context);
        this.families = families;
        this.childPackage = childPackage;
    }

    @Override
    public int getItemCount() {
        // Length of the families list passed to the constructor; nothing here replaces that list.
        return families.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FamilyViewHolder viewHolder = (FamilyViewHolder) holder;
        viewHolder.getBinding().setViewModel(new AppointmentFamilyViewModel((BaseActivity) context, families.get(position), position, viewHolder.getBinding(), childPackage));
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter's listener is passed to each holder when the holder is created.
        return new FamilyViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_appointment_family, parent, false), listener);
    }

    private class FamilyViewHolder extends PKRecyclerViewHolder<ItemAppointmentFamilyBinding> {
        FamilyViewHolder(ItemAppointmentFamilyBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}
