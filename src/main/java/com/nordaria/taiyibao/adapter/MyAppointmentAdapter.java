/*
 * Lists appointment orders for a fragment. An adapter-wide status code decides each row's divider
 * and cancel button. Every row is bound to a new ItemAppointmentViewModel holding the activity,
 * the fragment and the row's position.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemMyAppointmentBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.MyAppointmentInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.view.fragment.MyAppointmentFragment;
import com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentViewModel;

import java.util.List;

public class MyAppointmentAdapter extends PKRecyclerViewAdapter {
    private List<MyAppointmentInfo.MecOrdersBean> orders;

    /**
     * The status code is fixed at construction and applies to all rows, not to each order
     * separately.
     */
    private int status;
    private MyAppointmentFragment fragment;

    public MyAppointmentAdapter(Context context, MyAppointmentFragment myAppointmentFragment, List<MyAppointmentInfo.MecOrdersBean> orders, int status) {
        super(context);
        this.orders = orders;
        this.status = status;
        this.fragment = myAppointmentFragment;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppointmentViewHolder viewHolder = (AppointmentViewHolder) holder;
        MyAppointmentInfo.MecOrdersBean order = orders.get(position);
        Boolean showCancel;
        Boolean showDivider;
        // Status 30 hides both the divider and the cancel button.
        if (status == 30) {
            showDivider = showCancel = false;
        } else if (status != 0) {
            showDivider = true;
            showCancel = "AKGB".equals(order.getMerchantGroup()) && order.getOrderRef3Code() != null && !"".equals(order.getOrderRef3Code()) ? true : false;
        } else {
            showDivider = true;
            showCancel = false;
        }
        // The context must be a BaseActivity or this cast throws. The view model is rebuilt on
        // every bind with the holder's current adapter position.
        viewHolder.getBinding().setViewModel(new ItemAppointmentViewModel((BaseActivity) context, fragment, viewHolder.getAdapterPosition()));
        viewHolder.getBinding().setOrder(order);
        viewHolder.getBinding().setShowCancel(showCancel);
        viewHolder.getBinding().setShowDivider(showDivider);
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppointmentViewHolder((ItemMyAppointmentBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_my_appointment, parent, false), listener);
    }

    private class AppointmentViewHolder extends PKRecyclerViewHolder<ItemMyAppointmentBinding> {

        AppointmentViewHolder(ItemMyAppointmentBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}
