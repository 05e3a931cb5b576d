/*
 * Lists stores with an optional footer row at the end. showFooter adds one slot after storeList,
 * and getItemViewType reports that slot as footerViewType. onCreateViewHolder inflates
 * item_footer_view or item_store to match, and onBindViewHolder returns early for the footer. A
 * store row gets an ItemStoreViewModel built from the bean, the shared type list and the row
 * binding; the activity image and the distance text are then set here. The setters replace state
 * without notifying the adapter.
 */
package com.nordaria.taiyibao.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemFooterViewBinding;
import com.nordaria.taiyibao.databinding.ItemStoreBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.StoreTypeInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.viewModel.itemViewModel.ItemStoreViewModel;
import com.nordaria.utils.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * @explain 功能描述 ： 门店 adapter
 */
public class StoreAdapter extends PKRecyclerViewAdapter {

  /**
   * Static, so shared by every instance; storeItemViewType keeps its default 0, which stays
   * distinct from the footer's 1.
   */
  private static int footerViewType = 1;
  private static int storeItemViewType;
  private List<ShopsListInfo.RowsBean> storeList;
  private List<StoreTypeInfo.OptionTeamList0Bean> typeList;
  private BaseActivity activity;
  private boolean showFooter;

  /**
   * Leaves showFooter false, so this form shows no footer until setShowFooter is called.
   */
  public StoreAdapter(BaseActivity activity, List<ShopsListInfo.RowsBean> list,
      List<StoreTypeInfo.OptionTeamList0Bean> typeList) {
    super(activity);
    this.storeList = list;
    this.activity = activity;
    this.typeList = typeList;
  }

  public StoreAdapter(BaseActivity activity, List<ShopsListInfo.RowsBean> list,
      List<StoreTypeInfo.OptionTeamList0Bean> typeList, boolean showFooter) {
    super(activity);
    this.storeList = list;
    this.showFooter = showFooter;
    this.typeList = typeList;
    this.activity = activity;
  }

  public void setStoreList(List<ShopsListInfo.RowsBean> list) {
    this.storeList = list;
  }

  public void setShowFooter(boolean showFooter) {
    this.showFooter = showFooter;
  }

  @Override public int getItemCount() {
    if (showFooter) {
      return storeList.size() + 1;
    } else {
      return storeList.size();
    }
  }

  /**
   * The footer is the position equal to storeList.size(), the one extra slot that getItemCount
   * adds.
   */
  @Override public int getItemViewType(int position) {
    if (showFooter) {
      if (position == storeList.size()) {
        return footerViewType;
      } else {
        return storeItemViewType;
      }
    } else {
      return storeItemViewType;
    }
  }

  /**
   * @param holder 当前holder
   * @param position 当前位置
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The footer has nothing to bind, and returning here keeps the cast below from meeting a
    // FooterViewHolder.
    if (getItemViewType(position) == footerViewType) {
      return;
    }
    StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
    ShopsListInfo.RowsBean bean = storeList.get(position);
    ItemStoreViewModel itemStoreViewModel =
        new ItemStoreViewModel(activity, bean, typeList, storeViewHolder.getBinding());
    storeViewHolder.getBinding().setViewModel(itemStoreViewModel);
    // 活动图片
    if (StringUtil.isNull(bean.getActivityImgUrl())){
      storeViewHolder.getBinding().ivActivity.setVisibility(View.GONE);
    } else {
      storeViewHolder.getBinding().ivActivity.setVisibility(View.VISIBLE);
      Glide.with(activity).load(bean.getActivityImgUrl()).into(storeViewHolder.getBinding().ivActivity);
    }
    // Three cases: a distance whose thousandth part reaches 10000 shows the no_address string. A
    // distance above 1000 is divided by 1000, rounded half up to two places and given a km suffix.
    // Anything else is printed unchanged with m.
    if (bean.getDistance() / 1000 < 10000) {
      if (bean.getDistance() > 1000) {
        // setScale keeps two places, and doubleValue then prints without trailing zeros, so a
        // rounded 2.50 shows as 2.5km.
        BigDecimal b1 = new BigDecimal(bean.getDistance() / 1000);
        double distance = b1.setScale(2, RoundingMode.HALF_UP).doubleValue();
        storeViewHolder.getBinding().tvDistance.setText(distance + "km");
      } else {
        storeViewHolder.getBinding().tvDistance.setText(bean.getDistance() + "m");
      }
    } else {
      storeViewHolder.getBinding().tvDistance.setText(activity.getString(R.string.no_address));
    }
    storeViewHolder.getBinding().executePendingBindings();
  }

  /**
   * @param parent parent view
   * @param viewType viewType
   * @return PKRecyclerViewHolder
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    if (viewType == footerViewType) {
      return new FooterViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity),
          R.layout.item_footer_view, parent, false), listener);
    } else {

      return new StoreViewHolder(DataBindingUtil.inflate(LayoutInflater.from(activity),
          R.layout.item_store, parent, false), listener);
    }
  }

  private class FooterViewHolder extends PKRecyclerViewHolder<ItemFooterViewBinding> {
    FooterViewHolder(ItemFooterViewBinding binding, OnItemClickListener listener) {
      super(binding, listener);
    }
  }

  private class StoreViewHolder extends PKRecyclerViewHolder<ItemStoreBinding> {

    StoreViewHolder(ItemStoreBinding binding, OnItemClickListener listener) {
      super(binding, listener);
    }
  }
}
