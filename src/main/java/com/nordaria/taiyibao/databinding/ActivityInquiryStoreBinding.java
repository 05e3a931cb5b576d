/*
 * Holds typed references to the views of a LinearLayout-rooted layout that has a search field,
 * filter rows, a refreshable list and two included sub-layouts, and builds them by inflating or
 * binding that layout. bind looks up each required view by id in a fixed order and throws naming
 * the first one that is missing. The two included sub-layouts are found as plain views and wrapped
 * in their own binding classes, so their inner views are reached through those nested objects
 * rather than through fields here.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivityInquiryStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchStore;

  /**
   * A nested binding rather than a view, so its children are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding inquiryStoreToolbar;

  /**
   * Also a nested binding wrapping the included layout's root.
   */
  @NonNull
  public final LayoutNoPermissionBinding layoutNoPermission;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llInquiry;

  @NonNull
  public final FrameLayout rlFilter;

  @NonNull
  public final FrameLayout rlLocation;

  @NonNull
  public final FrameLayout rlType;

  @NonNull
  public final RecyclerView rvStore;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSearchStore;

  @NonNull
  public final TextView tvType;

  private ActivityInquiryStoreBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchStore, @NonNull ToolbarBinding inquiryStoreToolbar,
      @NonNull LayoutNoPermissionBinding layoutNoPermission, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llInquiry, @NonNull FrameLayout rlFilter,
      @NonNull FrameLayout rlLocation, @NonNull FrameLayout rlType, @NonNull RecyclerView rvStore,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull TextView tvFilter,
      @NonNull TextView tvLocation, @NonNull TextView tvSearchStore, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etSearchStore = etSearchStore;
    this.inquiryStoreToolbar = inquiryStoreToolbar;
    this.layoutNoPermission = layoutNoPermission;
    this.llFilter = llFilter;
    this.llInquiry = llInquiry;
    this.rlFilter = rlFilter;
    this.rlLocation = rlLocation;
    this.rlType = rlType;
    this.rvStore = rvStore;
    this.srlRefresh = srlRefresh;
    this.tvFilter = tvFilter;
    this.tvLocation = tvLocation;
    this.tvSearchStore = tvSearchStore;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInquiryStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInquiryStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching to the parent happens only if requested, after which the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_inquiry_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInquiryStoreBinding bind(@NonNull View rootView) {
    // Kept up to date before each lookup, so the error message names the view that was not found.
    int id;
    missingId: {
      id = R.id.et_search_store;
      EditText etSearchStore = ViewBindings.findChildViewById(rootView, id);
      if (etSearchStore == null) {
        break missingId;
      }

      id = R.id.inquiry_store_toolbar;
      // Looked up as a plain View because it is the root of an included layout, not one of the
      // widgets held here.
      View inquiryStoreToolbar = ViewBindings.findChildViewById(rootView, id);
      if (inquiryStoreToolbar == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so bind is never handed a missing view.
      ToolbarBinding binding_inquiryStoreToolbar = ToolbarBinding.bind(inquiryStoreToolbar);

      id = R.id.layout_no_permission;
      View layoutNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoPermission == null) {
        break missingId;
      }
      // Same pattern as the toolbar: check the included root first, then wrap it in its own
      // binding.
      LayoutNoPermissionBinding binding_layoutNoPermission = LayoutNoPermissionBinding.bind(layoutNoPermission);

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_inquiry;
      LinearLayout llInquiry = ViewBindings.findChildViewById(rootView, id);
      if (llInquiry == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      FrameLayout rlFilter = ViewBindings.findChildViewById(rootView, id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rl_location;
      FrameLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_type;
      FrameLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.rv_store;
      RecyclerView rvStore = ViewBindings.findChildViewById(rootView, id);
      if (rvStore == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      // A SwipeRefreshLayout found by its id; the list below is a separate lookup, not reached
      // through it.
      SwipeRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_search_store;
      TextView tvSearchStore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchStore == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast requires the layout's root to be
      // a LinearLayout.
      return new ActivityInquiryStoreBinding((LinearLayout) rootView, etSearchStore,
          binding_inquiryStoreToolbar, binding_layoutNoPermission, llFilter, llInquiry, rlFilter,
          rlLocation, rlType, rvStore, srlRefresh, tvFilter, tvLocation, tvSearchStore, tvType);
    }
    // Runs only after a break out of the block, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
