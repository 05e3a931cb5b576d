/*
 * Gives typed access to the views of the bank selection screen layout, which are looked up once by
 * id and then kept as final fields. Both inflate overloads end in bind. bind looks up the toolbar,
 * list, search view and side bar in that order, wraps the toolbar and search view in their own
 * bindings, and fails with a NullPointerException naming the first id it cannot find. getRoot
 * returns the LinearLayout at the top of the layout.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.widget.sidebar.SideBarLayout;

/**
 * View binding for activity_fast_select_bank: search box, bank list and the letter side bar.
 */
public final class ActivityFastSelectBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding fastSelectBankToolbar;

  @NonNull
  public final RecyclerView selectBankRv;

  @NonNull
  public final ViewSearchUneditBinding selectBankSearchView;

  @NonNull
  public final SideBarLayout selectBankSidebar;

  private ActivityFastSelectBankBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding fastSelectBankToolbar, @NonNull RecyclerView selectBankRv, @NonNull ViewSearchUneditBinding selectBankSearchView, @NonNull SideBarLayout selectBankSidebar) {
    this.rootView = rootView;
    this.fastSelectBankToolbar = fastSelectBankToolbar;
    this.selectBankRv = selectBankRv;
    this.selectBankSearchView = selectBankSearchView;
    this.selectBankSidebar = selectBankSidebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFastSelectBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFastSelectBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand afterwards. When attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_fast_select_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFastSelectBankBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block while id still holds the id being searched, so
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.fast_select_bank_toolbar;
      View fastSelectBankToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fastSelectBankToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fastSelectBankToolbar = ToolbarBinding.bind(fastSelectBankToolbar);
      id = R.id.select_bank_rv;
      RecyclerView selectBankRv = ViewBindings.findChildViewById(rootView, id);
      if (selectBankRv == null) {
        break missingId;
      }
      id = R.id.select_bank_search_view;
      View selectBankSearchView = ViewBindings.findChildViewById(rootView, id);
      if (selectBankSearchView == null) {
        break missingId;
      }
      ViewSearchUneditBinding binding_selectBankSearchView = ViewSearchUneditBinding.bind(selectBankSearchView);
      id = R.id.select_bank_sidebar;
      SideBarLayout selectBankSidebar = ViewBindings.findChildViewById(rootView, id);
      if (selectBankSidebar == null) {
        break missingId;
      }
      // Reached only when all four views were found. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityFastSelectBankBinding((LinearLayout) rootView, binding_fastSelectBankToolbar, selectBankRv, binding_selectBankSearchView, selectBankSidebar);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
