/*
 * Store inquiry screen: it sets up the toolbar and pull-to-refresh spinner, binds an
 * InquiryStoreViewModel, and opens three dropdown panels (location, type filter, tags) below the
 * filter bar when that view model calls it. Each panel is kept in a field and reused on later
 * calls. Each panel's tab is enabled just before the panel is shown and disabled by its dismiss
 * listener, so the tab's enabled state tracks whether that panel is open. The view model can also
 * close panels, show an empty-list placeholder, or start the loading overlay.
 */
package com.nordaria.taiyibao.view.activity;

import com.nordaria.taiyibao.base.BaseActivity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.adapter.StoreLocationAdapter;
import com.nordaria.taiyibao.databinding.ActivityInquiryStoreBinding;
import com.nordaria.taiyibao.databinding.LayoutInquireStoreDistrictBinding;
import com.nordaria.taiyibao.databinding.LayoutInquireStoreSubwayBinding;
import com.nordaria.taiyibao.databinding.PopupInquireStoreLocationBinding;
import com.nordaria.taiyibao.databinding.PopupInquireStoreTagBinding;
import com.nordaria.taiyibao.databinding.PopupItemFilterBinding;
import com.nordaria.taiyibao.model.DistrictInfo;
import com.nordaria.taiyibao.model.StoreTagListInfo;
import com.nordaria.taiyibao.model.SubwayListInfo;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.viewModel.activityViewModel.InquiryStoreViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupItemFilterViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupStoreDistrictViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupStoreSubwayViewModel;
import com.nordaria.taiyibao.viewModel.itemViewModel.PopupStoreTagViewModel;
import com.nordaria.taiyibao.widget.PKPopup;

import java.util.ArrayList;
import java.util.List;

public class InquiryStoreActivity extends BaseActivity {
  /**
   * The three dropdown panels. Each stays null until its show method first runs. After that it is
   * reused, so later calls show the same content unless showTagPopup is asked to rebuild.
   */
  private PKPopup locationPopup, filterPopup, tagPopup;

  @Override protected int getLayoutId() {
    return R.layout.activity_inquiry_store;
  }

  @Override protected BaseViewModel bindData() {
    return initViewModel();
  }

  /**
   * The spinner colour and offset are set before the view model exists, and the view model is
   * built with the same binding it is attached to.
   */
  protected InquiryStoreViewModel initViewModel() {
    ((ActivityInquiryStoreBinding) binding).refreshLayout.setColorSchemeColors(0xFF3B90E1);
    ((ActivityInquiryStoreBinding) binding).toolbar.setTitle(getString(R.string.home_inquire_store));
    ((ActivityInquiryStoreBinding) binding).toolbar.toolbar.setTitle("");
    setSupportActionBar(((ActivityInquiryStoreBinding) binding).toolbar.toolbar);
    // Converts 24dp to pixels for the spinner's resting position, with the cast dropping any
    // fraction. For example, at density 3.0 this is 72 px, and at 1.5 it is 36 px. The spinner
    // then slides from 0 to this offset.
    int defaultDefaultOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
        getResources().getDisplayMetrics());
    ((ActivityInquiryStoreBinding) binding).refreshLayout.setProgressViewOffset(false, 0, defaultDefaultOffset);
    InquiryStoreViewModel vm = new InquiryStoreViewModel(this, (ActivityInquiryStoreBinding) binding);
    ((ActivityInquiryStoreBinding) binding).setViewModel(vm);
    return vm;
  }

  /**
   * 显示位置选择PopupWindow
   */
  public void showLocationPopup(String city, List<DistrictInfo.DistrictListBean> districtInfos,
      SubwayListInfo subwayListInfo) {
    // Built only on the first call. The city, district list and subway data passed on later calls
    // are ignored, because the cached popup keeps the view models made here.
    if (locationPopup == null) {
      PopupInquireStoreLocationBinding locationBinding =
          DataBindingUtil.inflate(LayoutInflater.from(this),
              R.layout.popup_inquire_store_location, null, false);
      ArrayList<View> views = new ArrayList<>();
      LayoutInquireStoreSubwayBinding subwayBinding = DataBindingUtil.inflate(
          LayoutInflater.from(context), R.layout.layout_inquire_store_subway, null, false);
      LayoutInquireStoreDistrictBinding districtBinding = DataBindingUtil.inflate(
          LayoutInflater.from(context), R.layout.layout_inquire_store_district, null, false);
      subwayBinding.setViewModel(new PopupStoreSubwayViewModel(this, subwayListInfo, subwayBinding));
      districtBinding.setViewModel(
          new PopupStoreDistrictViewModel(this, districtInfos, districtBinding, city));
      // The order of this list sets the page order: the district page is first and the subway page
      // is second.
      views.add(districtBinding.getRoot());
      views.add(subwayBinding.getRoot());

      // The tab layout is linked before the adapter is set. The tabs then come from the adapter
      // once it is attached to the pager.
      locationBinding.tabLayout.setupWithViewPager(locationBinding.viewPager);
      locationBinding.viewPager.setAdapter(new StoreLocationAdapter(views, city));

      locationPopup =
          new PKPopup(locationBinding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT, true);
      locationPopup.setFocusable(true);
      // A background drawable with zero alpha, so the panel itself supplies all the visible
      // colour.
      locationPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
      // Replaces the WRAP_CONTENT height given to the constructor, so the panel reaches from the
      // anchor to the bottom of the window.
      locationPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
      // Clearing the tab here covers every way the panel closes, including a tap outside it and a
      // call to dismissLocationPopup.
      locationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override public void onDismiss() {
          ((ActivityInquiryStoreBinding) binding).locationTab.setEnabled(false);
        }
      });
    }
    ((ActivityInquiryStoreBinding) binding).locationTab.setEnabled(true);
    // Drops the panel directly below filterBar. The tab was enabled on the previous line, before
    // the panel appeared.
    locationPopup.showAsDropDown(((ActivityInquiryStoreBinding) binding).filterBar);
  }

  public void showFilterPopup(List<String> typeList) {
    // Same lazy pattern as the location panel. The typeList from the first call stays in use for
    // the life of the activity.
    if (filterPopup == null) {
      PopupItemFilterBinding filterBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
          R.layout.popup_item_filter, null, false);
      filterBinding.setViewModel(new PopupItemFilterViewModel(this, typeList, filterBinding));
      filterPopup = new PKPopup(filterBinding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, true);
      filterPopup.setFocusable(true);
      filterPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
      filterPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
      filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override public void onDismiss() {
          ((ActivityInquiryStoreBinding) binding).filterTab.setEnabled(false);
        }
      });
    }
    ((ActivityInquiryStoreBinding) binding).filterTab.setEnabled(true);
    filterPopup.showAsDropDown(((ActivityInquiryStoreBinding) binding).filterBar);
  }

  /**
   * 显示标签Popupwindow
   */
  public void showTagPopup(List<StoreTagListInfo.OptionItemsBean> tags, boolean isNeedUpdate) {
    // When isNeedUpdate is true, a new panel holding the given tags replaces the cached one on
    // every call, and the null check below is then skipped. When it is false, the first call
    // builds the panel and later calls reuse it with the tags it was built with.
    if (isNeedUpdate) {
      PopupInquireStoreTagBinding tagBinding =
          DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_inquire_store_tag, null,
              false);
      tagBinding.setViewModel(new PopupStoreTagViewModel(this, tagBinding, tags));
      tagPopup =
          new PKPopup(tagBinding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      tagPopup.setFocusable(true);
      tagPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
      tagPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
      tagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override public void onDismiss() {
          ((ActivityInquiryStoreBinding) binding).tagTab.setEnabled(false);
        }
      });
    }
    // Reached with tagPopup still null only on a first call with isNeedUpdate false. It builds
    // exactly what the branch above builds.
    if (tagPopup == null) {
      PopupInquireStoreTagBinding tagBinding =
          DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.popup_inquire_store_tag, null,
              false);
      tagBinding.setViewModel(new PopupStoreTagViewModel(this, tagBinding, tags));
      tagPopup =
          new PKPopup(tagBinding.getRoot(), WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
      tagPopup.setFocusable(true);
      tagPopup.setBackgroundDrawable(new ColorDrawable(0x00000000));
      tagPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
      tagPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

        @Override public void onDismiss() {
          ((ActivityInquiryStoreBinding) binding).tagTab.setEnabled(false);
        }
      });
    }
    ((ActivityInquiryStoreBinding) binding).tagTab.setEnabled(true);
    tagPopup.showAsDropDown(((ActivityInquiryStoreBinding) binding).filterBar);
  }

  public void dismissLocationPopup() {
    // The null check makes this a no-op if the location panel was never opened. The panel's
    // dismiss listener disables its tab.
    if (locationPopup != null) locationPopup.dismiss();
  }

  public void dismissFilterPopup() {
    if (filterPopup != null) filterPopup.dismiss();
  }

  public void dismissTagPopup() {
    if (tagPopup != null) tagPopup.dismiss();
  }

  /**
   * Stops the refresh spinner and swaps the store list's adapter for a placeholder with an image
   * and fixed text. It then shows res as a toast.
   */
  public void showNoDataMessage(@StringRes int res) {
    ((ActivityInquiryStoreBinding) binding).refreshLayout.setRefreshing(false);
    ((ActivityInquiryStoreBinding) binding).storeList.setAdapter(
        new NoDataAdapter(this, R.mipmap.picture_nonactivated, "暂无相关数据"));
    showToast(res);
  }

  /**
   * Turns on the loading overlay and sets its text to the R.string.m resource.
   */
  public void showLoadingIndicator() {
    ((ActivityInquiryStoreBinding) binding).loadingLayout.setLoading(true);
    ((ActivityInquiryStoreBinding) binding).loadingLayout.setMessage(getString(R.string.m));
  }
}
