/*
 * Lists claim records with an optional trailing footer row. getItemCount adds one slot when
 * showFooter is true, and getItemViewType marks index claimList.size() as the footer.
 * onCreateViewHolder inflates item_footer_view for that slot or item_record otherwise.
 * onBindViewHolder fills only RecordViewHolder rows: it copies showStatus into the bean, attaches
 * a RecorderItemViewModel and picks the amount text. The setters replace state without notifying,
 * so the caller must refresh the adapter afterwards.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemRecordBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.viewModel.itemViewModel.RecorderItemViewModel;
import com.nordaria.utils.StringUtil;

import java.util.List;

/**
 * @explain 功能描述 ： 我的理赔适配器
 */
public class MyRecordAdapter extends PKRecyclerViewAdapter {

  /**
   * When true the list is one row longer than claimList; e.g. three claims give four rows, with
   * the footer at position 3.
   */
  private boolean showFooter;
  private boolean showStatus;
  private List<RecordListInfo.ClaimListBean> claimList;
  private BaseActivity activity;
  /**
   * Boxed Integers; comparing them with the int viewType unboxes them, so 3 and 4 only need to
   * differ.
   */
  private Integer footerViewType = 3;
  private Integer recordViewType = 4;

  public MyRecordAdapter(BaseActivity activity, List<RecordListInfo.ClaimListBean> list,
      boolean showFooter) {
    super(activity);
    this.claimList = list;
    this.showFooter = showFooter;
    this.activity = activity;
  }

  public void setClaimList(List<RecordListInfo.ClaimListBean> list) {
    this.claimList = list;
  }

  public void setShowStatus(boolean showStatus) {
    this.showStatus = showStatus;
  }

  public void setShowFooter(boolean showFooter) {
    this.showFooter = showFooter;
  }

  @Override public int getItemCount() {
    if (showFooter) {
      return claimList.size() + 1;
    } else {
      return claimList.size();
    }
  }

  @Override public int getItemViewType(int position) {
    if (showFooter && position == claimList.size()) {
      return footerViewType;
    } else {
      return recordViewType;
    }
  }

  /**
   * @param holder 当前holder
   * @param position 当前位置
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The footer is a plain PKRecyclerViewHolder, so this exact-class test skips it and keeps
    // position from indexing past the end of claimList.
    if (holder.getClass() == RecordViewHolder.class) {
      RecordListInfo.ClaimListBean bean = claimList.get(position);
      // Writes the adapter-wide flag into the bean itself, so the row's bindings read it from the
      // item.
      bean.setShowStatusValue(showStatus);
      RecordViewHolder recordHolder = (RecordViewHolder) holder;
      recordHolder.getBinding().setItem(bean);
      recordHolder.getBinding().setViewModel(new RecorderItemViewModel(activity, bean));
      // Type code 1 shows the needed amount; any other code shows the compensation paid.
      if (bean.neededTypeCode == 1) {
        recordHolder.getBinding().tvAmount.setText(bean.getNeededAmt());
      } else {
        recordHolder.getBinding().tvAmount.setText(bean.getCompensatePay());
      }
      // Hides the amount view when the chosen text is empty and shows it otherwise, since a
      // recycled row may have been hidden earlier.
      if (StringUtil.isNull(recordHolder.getBinding().tvAmount.getText().toString())) {
        recordHolder.getBinding().tvAmount.setVisibility(View.GONE);
      } else {
        recordHolder.getBinding().tvAmount.setVisibility(View.VISIBLE);
      }
      recordHolder.getBinding().executePendingBindings();
    }
  }

  /**
   * @param parent parent view
   * @param viewType viewType
   * @return PKRecyclerViewHolder
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == footerViewType) {
      return new PKRecyclerViewHolder<>(DataBindingUtil.inflate(LayoutInflater.from(activity),
          R.layout.item_footer_view, parent, false), listener);
    } else {
      return new RecordViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity),
          R.layout.item_record, parent, false), listener);
    }
  }

  /**
   * @explain 功能描述 ： recordHolder
   */
  private class RecordViewHolder extends PKRecyclerViewHolder<ItemRecordBinding> {
    RecordViewHolder(ItemRecordBinding binding, OnItemClickListener listener) {
      super(binding, listener);
    }
  }
}
