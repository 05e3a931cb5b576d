/*
 * Lists subway lines from a SubwayListInfo and marks one as selected. Each row shows the line's
 * metro name. Its name view is enabled only for the position equal to selectedPosition, so the
 * layout can style the chosen line apart from the others. setSelectedPosition only stores the
 * index; the caller must refresh the rows for the change to show.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemInquireStoreLineBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.SubwayListInfo;

/**
 * @explain 功能描述 ：  线路 adapter
 */
public class SubwayLineAdapter extends PKRecyclerViewAdapter {

  private SubwayListInfo lineInfo;
  /**
   * Starts at 0, so the first line is selected until set; a value outside the list leaves every
   * row disabled.
   */
  private int selectedPosition = 0;

  public SubwayLineAdapter(Context context, SubwayListInfo lineInfo) {
    super(context);
    this.lineInfo = lineInfo;
  }

  public void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  /**
   * Reads the line list from lineInfo on each call, so the count follows that object's current
   * list.
   */
  @Override public int getItemCount() {
    return lineInfo.getLineWithStationList().size();
  }

  /**
   * @param holder 当前holder
   * @param position 当前位置
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    SubwayLineViewHolder subwayLineViewHolder = (SubwayLineViewHolder) holder;
    // Both branches are needed because recycled rows keep the enabled state of their previous
    // position.
    if (position == selectedPosition) {
      subwayLineViewHolder.getBinding().tvLineName.setEnabled(true);
    } else {
      subwayLineViewHolder.getBinding().tvLineName.setEnabled(false);
    }
    SubwayListInfo.LineWithStationListBean bean = lineInfo.getLineWithStationList().get(position);
    subwayLineViewHolder.getBinding().setLineName(bean.getMetroLineName());
  }

  /**
   * @param parent parent view
   * @param viewType viewType 视图类型
   * @return PKRecyclerViewHolder
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new SubwayLineViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.item_inquire_store_line, parent, false), listener);
  }

  private class SubwayLineViewHolder extends PKRecyclerViewHolder<ItemInquireStoreLineBinding> {

    SubwayLineViewHolder(ItemInquireStoreLineBinding binding, OnItemClickListener listener) {
      super(binding, listener);
    }
  }
}
