/*
 * Lists the display values of family relation options in a RecyclerView. Each row inflates
 * item_pop and binds only getOptionDisplayValue of the relation at its position. Clicks go through
 * the listener inherited from PKRecyclerViewAdapter, which is handed to each holder when it is
 * created.
 */
package com.nordaria.taiyibao.personal.familly;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.event.OnItemClickListener;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.PKRecyclerViewAdapter;
import com.nordaria.taiyibao.adapter.PKRecyclerViewHolder;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.databinding.ItemPopBinding;
import com.nordaria.taiyibao.model.FamilyRelationInfo;

import java.util.List;

public class RelationAdapter extends PKRecyclerViewAdapter {

    /**
     * Assigned directly from the constructor argument and never copied, so it must be non-null for
     * getItemCount.
     */
    private List<FamilyRelationInfo.OptionTeamList0Bean> mRelations;

    public RelationAdapter(BaseActivity activity, List<FamilyRelationInfo.OptionTeamList0Bean> relations) {
        super(activity);
        this.mRelations = relations;
    }

    @Override
    public int getItemCount() {
        return mRelations.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RelationViewHolder relationViewHolder = (RelationViewHolder) holder;
        relationViewHolder.getBinding().setItem(mRelations.get(position).getOptionDisplayValue());
        // Applying the binding immediately keeps a recycled row from briefly showing the previous
        // item's value.
        relationViewHolder.getBinding().executePendingBindings();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPopBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_pop, parent, false);
        // The listener value current at creation time is what the holder receives.
        return new RelationViewHolder(binding, listener);
    }

    private class RelationViewHolder extends PKRecyclerViewHolder<ItemPopBinding> {

        RelationViewHolder(ItemPopBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }
}
