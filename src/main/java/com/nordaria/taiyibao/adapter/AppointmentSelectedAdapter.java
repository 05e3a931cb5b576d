/*
 * Lists the family members already chosen for an appointment, binding each bean directly into an
 * item_appointment_now_family_selected row. Each holder receives the listener inherited from
 * PKRecyclerViewAdapter when it is created.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemAppointmentNowFamilySelectedBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.FamilyInfo;

import java.util.List;

public class AppointmentSelectedAdapter extends PKRecyclerViewAdapter {
    private List<FamilyInfo.PkecUserFamilyBean> families;

    public AppointmentSelectedAdapter(Context context, List<FamilyInfo.PkecUserFamilyBean> families) {
        super(context);
        this.families = families;
    }

    public void setFamilies(List<FamilyInfo.PkecUserFamilyBean> families) {
        // Replaces the list without notifying the adapter, so the rows redraw only when a notify
        // call is made.
        this.families = families;
    }

    @Override
    public int getItemCount() {
        return families.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectedViewHolder viewHolder = (SelectedViewHolder) holder;
        // Binding the bean and running executePendingBindings at once keeps a recycled row from
        // briefly showing the previous member.
        viewHolder.getBinding().setItem(families.get(position));
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type, so every holder is a SelectedViewHolder, which the cast in
        // onBindViewHolder relies on.
        return new SelectedViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout
                .item_appointment_now_family_selected, parent, false), listener);
    }

    private class SelectedViewHolder extends PKRecyclerViewHolder<ItemAppointmentNowFamilySelectedBinding> {
        SelectedViewHolder(ItemAppointmentNowFamilySelectedBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}
