/*
 * Shows one appointment as a single flat list: first its products, then one title row, then its
 * shops. getItemViewType and getShopIndex both work out the section from the product count, and
 * onBindViewHolder chooses what to bind by the holder's exact class. With 3 products and 2 shops
 * there are 6 rows: positions 0 to 2 are products, 3 is the title, and 4 and 5 are shops 0 and 1.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemAppointmentPackageBinding;
import com.nordaria.taiyibao.databinding.ItemChoosePackageShopsTitleBinding;
import com.nordaria.taiyibao.databinding.ItemPackageDetailBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.AppointmentListInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentShopsViewModel;

public class AppointmentPackageAdapter extends PKRecyclerViewAdapter {
    /**
     * View types; onCreateViewHolder maps each one to its layout and holder class.
     */
    private final int typeProduct = 0;
    private final int typeTitle = 1;
    private final int typeShop = 2;

    private BaseActivity activity;
    private AppointmentListInfo.ResultLsBean appointment;

    public AppointmentPackageAdapter(BaseActivity activity, AppointmentListInfo.ResultLsBean appointment) {
        super(activity);
        this.appointment = appointment;
        this.activity = activity;
    }

    /**
     * Skips the products and the title row, so position 4 with 3 products gives 4 - 1 - 3 = 0.
     */
    private int getShopIndex(int position) {
        return position - 1 - appointment.getPkecProductForShows().size();
    }

    @Override
    public int getItemCount() {
        // The extra one is the shops title row, which is counted even when there are no shops.
        return appointment.getPkecProductForShows().size() + appointment.getPkecShops().size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < appointment.getPkecProductForShows().size()) {
            return typeProduct;
        } else if (position == appointment.getPkecProductForShows().size()) {
            return typeTitle;
        } else {
            return typeShop;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Exact class checks are used, so the title row, a plain PKRecyclerViewHolder, falls
        // through and gets no data.
        if (holder.getClass() == PackageViewHolder.class) {
            PackageViewHolder viewHolder = (PackageViewHolder) holder;
            // Products come first, so the adapter position is also the index into the product
            // list.
            viewHolder.getBinding().setItem(appointment.getPkecProductForShows().get(position));
            viewHolder.getBinding().executePendingBindings();
        } else if (holder.getClass() == DetailViewHolder.class) {
            DetailViewHolder viewHolder = (DetailViewHolder) holder;
            AppointmentListInfo.ResultLsBean.PkecShopsBean shop = appointment.getPkecShops().get(getShopIndex(position));
            // Each shop row gets a new view model built from the activity and that shop.
            viewHolder.getBinding().setViewModel(new ItemAppointmentShopsViewModel(activity, shop));
            viewHolder.getBinding().executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeProduct) {
            ItemAppointmentPackageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout
                    .item_appointment_package, parent, false);
            return new PackageViewHolder(binding, listener);
        } else if (viewType == typeTitle) {
            ItemChoosePackageShopsTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout
                    .item_choose_package_shops_title, parent, false);
            // The title layout takes no data, so it uses the generic holder rather than a
            // subclass.
            return new PKRecyclerViewHolder<>(binding, listener);
        } else {
            ItemPackageDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout
                    .item_package_detail, parent, false);
            return new DetailViewHolder(binding, listener);
        }
    }

    private class PackageViewHolder extends PKRecyclerViewHolder<ItemAppointmentPackageBinding> {
        PackageViewHolder(ItemAppointmentPackageBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }

    private class DetailViewHolder extends PKRecyclerViewHolder<ItemPackageDetailBinding> {
        DetailViewHolder(ItemPackageDetailBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}
