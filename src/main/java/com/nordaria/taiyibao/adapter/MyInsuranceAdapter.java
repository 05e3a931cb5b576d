/*
 * Lists insurance slips in one of two layouts, chosen for all rows by the change flag, with the
 * optional doctor hint applied when ordinary holders are created. Both holder types share the
 * PKRecyclerViewHolder base, so onBindViewHolder binds the slip through setVariable without
 * knowing which layout was used.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemMyInsuranceBinding;
import com.nordaria.taiyibao.databinding.ItemMyInsuranceChangeBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.InsuranceInfo;

import java.util.List;

public class MyInsuranceAdapter extends PKRecyclerViewAdapter {
    private boolean change;
    private List<InsuranceInfo.SlipListBean> slips;
    /**
     * Read only by InsuranceViewHolder's constructor, so it has no effect in change mode.
     */
    private boolean showDoctorHint;

    public MyInsuranceAdapter(Context context, List<InsuranceInfo.SlipListBean> slipList, boolean change, boolean showDoctorHint) {
        super(context);
        this.change = change;
        slips = slipList;
        this.showDoctorHint = showDoctorHint;
    }

    @Override
    public int getItemCount() {
        return slips.size();
    }

    /**
     * The raw cast lets one bind path serve both holder types. No executePendingBindings call
     * follows, so the slip is applied on the binding's next scheduled pass.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 14 is the generated binding id of the slip variable
        ((PKRecyclerViewHolder) holder).getBinding().setVariable(14, slips.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag is fixed at construction, so every row uses the same layout and getItemViewType
        // needs no override.
        if (change) {
            return new ChangeViewHolder((ItemMyInsuranceChangeBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.item_my_insurance_change,
                    parent,
                    false),
                    listener
            );
        }
        return new InsuranceViewHolder((ItemMyInsuranceBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_my_insurance,
                parent,
                false),
                listener
        );
    }

    class ChangeViewHolder extends PKRecyclerViewHolder<ItemMyInsuranceChangeBinding> {
        ChangeViewHolder(ItemMyInsuranceChangeBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }

    class InsuranceViewHolder extends PKRecyclerViewHolder<ItemMyInsuranceBinding> {
        InsuranceViewHolder(ItemMyInsuranceBinding binding, OnItemClickListener listener) {
            super(binding, listener);
            // Replaces the label with a fixed text once per holder; since the flag never changes,
            // recycled holders keep the right label.
            if (showDoctorHint) {
                binding.text.setText("门诊可用额度（元）");
            }
        }
    }
}
