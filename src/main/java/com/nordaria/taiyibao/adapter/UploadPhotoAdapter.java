/*
 * Builds an expandable list with one group per title, where each group holds a single child row.
 * That child row hosts a nested RecyclerView in a five-column grid, backed by the
 * UploadChildAdapter at the same index. Group headers show only the title text, and every group
 * may be expanded or collapsed. Because children are looked up by group index, childAdapters must
 * have at least as many entries as titles.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

public class UploadPhotoAdapter extends AbstractExpandableItemAdapter {

    private String[] titles;
    private BaseActivity activity;

    private List<UploadChildAdapter> childAdapters;

    public UploadPhotoAdapter(BaseActivity activity, String[] titles, List<UploadChildAdapter> childAdapters) {
        // Stable ids are required by the expandable-adapter base class. Here they come from
        // getGroupId and getChildId, which use positions.
        setHasStableIds(true);
        this.activity = activity;
        this.titles = titles;
        this.childAdapters = childAdapters;
    }

    @Override
    public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    public GroupViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_group, parent, false);
        return new GroupViewHolder(v);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return createChildHolder(parent, viewType);
    }

    public ChildViewHolder createChildHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_child, parent, false);
        return new ChildViewHolder(v);
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(RecyclerView.ViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        return checkCanExpandOrCollapse((GroupViewHolder) holder, groupPosition, x, y, expand);
    }

    public boolean checkCanExpandOrCollapse(GroupViewHolder holder, int groupPosition, int x, int y, boolean expand) {
        // Never blocks a toggle, whatever the touch point or direction.
        return true;
    }

    @Override
    public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition, int viewType) {

        ChildViewHolder itemHolder = (ChildViewHolder) holder;

        bindChildHolder(itemHolder, groupPosition, childPosition, viewType);

    }

    public void bindChildHolder(ChildViewHolder holder, int groupPosition, int childPosition, int viewType) {
        // A new five-column GridLayoutManager is created on every bind. A recycled holder
        // therefore never reuses another group's layout state before it receives that group's
        // adapter.
        holder.childRecyclerView.setLayoutManager(new GridLayoutManager(activity, 5));
        // The child adapter is picked by group index. Example: group 2 binds childAdapters.get(2),
        // so that group's images appear under the third title.
        holder.childRecyclerView.setAdapter(childAdapters.get(groupPosition));
    }

    @Override
    public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int viewType) {
        GroupViewHolder itemHolder = (GroupViewHolder) holder;
        bindGroupHolder(itemHolder, groupPosition, viewType);
    }

    public void bindGroupHolder(GroupViewHolder holder, int groupPosition, int viewType) {
        // Throws if groupPosition is outside the titles array; getGroupCount keeps positions
        // within it.
        holder.titleView.setText(titles[groupPosition]);
    }

    @Override
    public int getGroupCount() {
        return titles.length;
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Exactly one child per group, because that child is the whole nested grid and not one
        // image.
        return 1;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The only child position is 0, so every child id is 0. Within each group the id is still
        // unique.
        return childPosition;
    }

    class GroupViewHolder extends AbstractExpandableItemViewHolder {
        TextView titleView;

        public GroupViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.text);
        }
    }

    class ChildViewHolder extends AbstractExpandableItemViewHolder {
        private final RecyclerView childRecyclerView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            childRecyclerView = itemView.findViewById(R.id.rv_upload_child);
        }
    }

}
