/*
 * Lists hospital registrations with an optional footer row at the end. showFooter, set in the
 * constructor, fixes the row count and the footer position. onCreateViewHolder picks the
 * registration or footer layout by view type, and onBindViewHolder wraps each registration in an
 * ItemMyAppointmentViewModel. Neither the list nor the flag has a setter here.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemMyAppointmentHospitalBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.MyHospitalAppointmentInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.viewModel.itemViewModel.ItemMyAppointmentViewModel;

import java.util.List;

public class MyHospitalAppointmentAdapter extends PKRecyclerViewAdapter {
    private BaseActivity activity;
    private List<MyHospitalAppointmentInfo.RegistInfosBean> appointments;
    private boolean showFooter;
    private int itemViewType = 0;
    private int footerViewType = 1;

    public MyHospitalAppointmentAdapter(BaseActivity activity, List<MyHospitalAppointmentInfo.RegistInfosBean> appointments, boolean showFooter) {
        super(activity);
        this.activity = activity;
        this.appointments = appointments;
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        return showFooter ? appointments.size() + 1 : appointments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With the footer on, the position equal to the list size is the footer, e.g. position 4
        // of 5 rows for 4 registrations.
        if (showFooter && position == getItemCount() - 1) {
            return footerViewType;
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer holder is a plain ViewHolder, so only registration holders are bound and the
        // list is never read at the footer index.
        if (holder.getClass() == MyAppointmentViewHolder.class) {
            MyHospitalAppointmentInfo.RegistInfosBean appointment = appointments.get(position);
            MyAppointmentViewHolder myAppointmentViewHolder = (MyAppointmentViewHolder) holder;
            // A new view model is made on each bind from the activity and that row's registration.
            myAppointmentViewHolder.getBinding().setViewModel(new ItemMyAppointmentViewModel(activity, appointment));
            myAppointmentViewHolder.getBinding().executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == itemViewType) {
            return new MyAppointmentViewHolder((ItemMyAppointmentHospitalBinding) DataBindingUtil.inflate(LayoutInflater.from(activity),
                    R.layout.item_my_appointment_hospital, parent, false), listener);
        }
        // The footer is inflated without data binding and gets no click listener.
        return new FooterViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_footer_view, parent, false));
    }

    /**
     * A bare holder that only keeps the footer view.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class MyAppointmentViewHolder extends PKRecyclerViewHolder<ItemMyAppointmentHospitalBinding> {

        MyAppointmentViewHolder(ItemMyAppointmentHospitalBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}
