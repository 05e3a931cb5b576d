/*
 * Shows family relation options in a popup list. Each row inflates item_pop with the parent
 * adapter's context and listener. Binding sets only the option's display value as the row text.
 * The option list passed in is read directly by both count and bind.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemPopBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.FamilyRelationInfo;
import com.nordaria.taiyibao.base.BaseActivity;

import java.util.List;

/**
 * @explain 功能描述 ： 用户关系弹窗 adapter
 */
public class RelationAdapter extends PKRecyclerViewAdapter {

  private List<FamilyRelationInfo.OptionTeamList0Bean> optionList;

  public RelationAdapter(BaseActivity activity,
      List<FamilyRelationInfo.OptionTeamList0Bean> optionList) {
    super(activity);
    this.optionList = optionList;
  }

  @Override public int getItemCount() {
    return optionList.size();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder only ever returns RelationViewHolder.
    RelationViewHolder relationViewHolder = (RelationViewHolder) holder;
    relationViewHolder.getBinding().setRelation(optionList.get(position).getOptionDisplayValue());
    // Applies the text at once so a recycled row never shows the previous option.
    relationViewHolder.getBinding().executePendingBindings();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new RelationViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.item_pop, parent, false), listener);
  }

  private class RelationViewHolder extends PKRecyclerViewHolder<ItemPopBinding> {

    RelationViewHolder(ItemPopBinding binding, OnItemClickListener listener) {
      super(binding, listener);
    }
  }
}
