/*
 * Lists hospitals with an optional footer row after the last entry. showFooter drives the row
 * count and which position is the footer, onCreateViewHolder inflates a hospital or footer layout
 * by view type, and onBindViewHolder binds a hospital only into hospital holders. setHospitals and
 * setShowFooter replace state without sending change notifications.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemHospitalBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.HospitalListInfo;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

public class HospitalAdapter extends PKRecyclerViewAdapter {
    private List<HospitalListInfo.RegistedHosptListBean> hospitals;
    private boolean showFooter;
    private int itemViewType = 0;
    private int footerViewType = 1;

    public HospitalAdapter(BaseActivity activity, List<HospitalListInfo.RegistedHosptListBean> hospitals, boolean showFooter) {
        super(activity);
        this.hospitals = hospitals;
        this.showFooter = showFooter;
    }

    public void setHospitals(List<HospitalListInfo.RegistedHosptListBean> hospitals) {
        this.hospitals = hospitals;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    @Override
    public int getItemCount() {
        return showFooter ? hospitals.size() + 1 : hospitals.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With the footer shown, the last row is the footer, e.g. position 5 of 6 rows for 5
        // hospitals; without it every row is a hospital.
        if (showFooter && position == getItemCount() - 1) {
            return footerViewType;
        }
        return itemViewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The exact class check skips the footer holder, whose position has no hospital in the
        // list.
        if (holder.getClass() == HospitalViewHolder.class) {
            HospitalViewHolder hospitalViewHolder = (HospitalViewHolder) holder;
            HospitalListInfo.RegistedHosptListBean hospital = hospitals.get(position);
            hospitalViewHolder.getBinding().setHospital(hospital);
            hospitalViewHolder.getBinding().executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than the item code falls through to the footer layout.
        if (viewType == itemViewType) {
            return new HospitalViewHolder((ItemHospitalBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_hospital, parent, false), listener);
        }
        // The footer holder gets no click listener, unlike hospital rows.
        return new PKRecyclerViewHolder<ViewDataBinding>(
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_footer_view, parent, false)
                , null);
    }

    private class HospitalViewHolder extends PKRecyclerViewHolder<ItemHospitalBinding> {

        HospitalViewHolder(ItemHospitalBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}
