/*
 * Shows appointments as an expandable list in which each appointment group has exactly one child
 * row. Group rows bind the appointment bean to item_appointment and update the expand indicator
 * from the holder's expand-state flags. The child row builds a new ItemAppointmentChildViewModel
 * for the same appointment on every bind. Group and child ids are taken from positions. The
 * context passed to the constructor is cast to BaseActivity for the child view model, so it must
 * be one.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IntRange;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemAppointmentBinding;
import com.nordaria.taiyibao.databinding.ItemAppointmentExtendBinding;
import com.nordaria.taiyibao.model.AppointmentListInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentChildViewModel;

import java.util.List;

public class AppointmentAdapter extends AbstractExpandableItemAdapter {

    private List<AppointmentListInfo.ResultLsBean> groups;
    private Context context;

    public AppointmentAdapter(Context context, List<AppointmentListInfo.ResultLsBean> groups) {
        // Stable ids are turned on before anything binds; the ids come from getGroupId and
        // getChildId below.
        setHasStableIds(true);
        this.groups = groups;
        this.context = context;
    }

    public void setGroups(List<AppointmentListInfo.ResultLsBean> groups) {
        // Replaces the list without notifying the adapter of any change.
        this.groups = groups;
    }

    @Override
    public int getChildCount(int groupPosition) {
        return 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // With one child per group, childPosition is always 0, so every child id is 0.
        return childPosition;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        ExtendViewHolder viewHolder = (ExtendViewHolder) holder;
        // A fresh view model is made on each bind, for the appointment at groupPosition.
        viewHolder.getBinding().setViewModel(new ItemAppointmentChildViewModel((BaseActivity) context, groups.get(groupPosition)));
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        GroupViewHolder viewHolder = (GroupViewHolder) holder;
        viewHolder.getBinding().setItem(groups.get(groupPosition));

        final int expandState = viewHolder.getExpandStateFlags();
        // 展开状态已更新
        if ((expandState & 0x80000000) != 0) {
            boolean isExpanded;
            // 展开状态发生变化时显示动画
            boolean animateIndicator = ((expandState & 8) != 0);

            // 当前已展开
            isExpanded = (expandState & 4) != 0;
            viewHolder.getBinding().indicator.setExpandedState(isExpanded, animateIndicator);
        }
        // Applies the new item at once, so a recycled row does not keep the previous appointment's
        // values until the next frame.
        viewHolder.getBinding().executePendingBindings();
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean isExpand) {
        // Any group can be toggled from any touch point; x and y are ignored.
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        // Both holder types inflate with the constructor's context and attach their binding
        // through DataBindingUtil.
        View view = LayoutInflater.from(context).inflate(R.layout.item_appointment_extend, parent, false);
        return new ExtendViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, @IntRange(from = -8388608L, to = 8388607L) int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_appointment, parent, false);
        return new GroupViewHolder(view);
    }

    private class ExtendViewHolder extends AbstractExpandableItemViewHolder {
        private ItemAppointmentExtendBinding binding;

        ExtendViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        public ItemAppointmentExtendBinding getBinding() {
            return binding;
        }
    }

    private class GroupViewHolder extends AbstractExpandableItemViewHolder {
        private ItemAppointmentBinding binding;

        GroupViewHolder(View v) {
            super(v);
            binding = DataBindingUtil.bind(v);
        }

        public ItemAppointmentBinding getBinding() {
            return binding;
        }
    }
}
