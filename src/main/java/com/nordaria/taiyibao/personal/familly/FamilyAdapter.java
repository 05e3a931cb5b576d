package com.nordaria.taiyibao.personal.familly;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.PKRecyclerViewAdapter;
import com.nordaria.taiyibao.adapter.PKRecyclerViewHolder;
import com.nordaria.taiyibao.databinding.ItemFamilyBinding;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.FamilyRelationInfo;

import app.event.OnItemClickListener;

import java.util.List;

/**
 * Lists family members and shows each member's relation code as the matching label from
 * mRelations.
 */
public class FamilyAdapter extends PKRecyclerViewAdapter {
    private List<FamilyInfo.PkecUserFamilyBean> familyBeanList;
    private List<FamilyRelationInfo.OptionTeamList0Bean> mRelations;

    public FamilyAdapter(Context context, List<FamilyInfo.PkecUserFamilyBean> familyBeanList,
        List<FamilyRelationInfo.OptionTeamList0Bean> mRelations) {
        super(context);
        this.familyBeanList = familyBeanList;
        this.mRelations = mRelations;
    }

    /**
     * RecyclerView使用时作为列表 的条目个数
     */
    @Override public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data is set.
        return familyBeanList == null ? 0 : familyBeanList.size();
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FamilyViewHolder viewHolder = (FamilyViewHolder) holder;
        FamilyInfo.PkecUserFamilyBean familyBean = familyBeanList.get(position);
        viewHolder.getBinding().setBean(familyBean);
        viewHolder.getBinding().tvFamilyModification.setClickable(true);
        // Code "0" marks the user's own record and gets a fixed label without looking at
        // mRelations.
        if ("0".equals(familyBean.getFamilyRelationship())) {
            viewHolder.getBinding().tvFamilyRelation.setText("自己");
        } else {
            // mRelations must be non-null whenever a code other than "0" is bound. The first
            // option with a matching code supplies the label, and if no code matches, the label is
            // left empty.
            viewHolder.getBinding().tvFamilyRelation.setText("");
            for (FamilyRelationInfo.OptionTeamList0Bean bean : mRelations) {
                if (bean.getOptionItemCode().equals(familyBean.getFamilyRelationship())) {
                    viewHolder.getBinding().tvFamilyRelation.setText(bean.getOptionDisplayValue());
                    break;
                }
            }
            viewHolder.getBinding().executePendingBindings();
        }
    }

    /**
     * 在RecyclerView使用时使用，创建ViewHolder
     */
    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFamilyBinding itemFamilyBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_family, parent, false);
        return new FamilyViewHolder(itemFamilyBinding, listener);
    }

    /**
     * Only the list reference is replaced. The caller must notify the adapter before the rows
     * redraw.
     */
    public void setFamilyBeanList(List<FamilyInfo.PkecUserFamilyBean> familyBeanList) {
        this.familyBeanList = familyBeanList;
    }

    private class FamilyViewHolder extends PKRecyclerViewHolder<ItemFamilyBinding> {

        FamilyViewHolder(@NonNull ItemFamilyBinding binding, OnItemClickListener listener) {
            super(binding, listener);
            // The view is made unclickable before the click is forwarded, so further taps are
            // ignored until the row is bound again. The position is read when the
            // click happens, not when the holder was created.
            binding.tvFamilyModification.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    v.setClickable(false);
                    listener.onClick(v, getAdapterPosition());
                }
            });
        }
    }
}
