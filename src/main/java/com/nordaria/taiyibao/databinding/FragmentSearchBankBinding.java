/*
 * Gives typed access to the bank search layout. It holds an included search box and toolbar, each
 * wrapped in its own binding, a RecyclerView, and a LinearLayout with a TextView for the not-found
 * state. inflate builds the tree detached from any parent, attaches it by hand if asked, and hands
 * it to bind. bind resolves each id in turn and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class FragmentSearchBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewSearchBoxBinding bankSearchView;

  @NonNull
  public final LinearLayout searchBankNofoundLl;

  @NonNull
  public final TextView searchBankNofoundTv;

  @NonNull
  public final RecyclerView searchBankRv;

  @NonNull
  public final ToolbarBinding searchBankToolbar;

  /**
   * The constructor is private, so every instance comes from bind once all five lookups have
   * succeeded.
   */
  private FragmentSearchBankBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSearchBoxBinding bankSearchView, @NonNull LinearLayout searchBankNofoundLl,
      @NonNull TextView searchBankNofoundTv, @NonNull RecyclerView searchBankRv,
      @NonNull ToolbarBinding searchBankToolbar) {
    this.rootView = rootView;
    this.bankSearchView = bankSearchView;
    this.searchBankNofoundLl = searchBankNofoundLl;
    this.searchBankNofoundTv = searchBankNofoundTv;
    this.searchBankRv = searchBankRv;
    this.searchBankToolbar = searchBankToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned unattached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with parent.addView
    // instead of by the inflater.
    View root = inflater.inflate(R.layout.fragment_search_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBankBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the id that was not found, which the
    // message below then reports.
    missingId: {
      id = R.id.bank_search_view;
      View bankSearchView = ViewBindings.findChildViewById(rootView, id);
      if (bankSearchView == null) {
        break missingId;
      }
      // The search box's root is wrapped in its binding as soon as it is found, before the later
      // lookups run.
      ViewSearchBoxBinding binding_bankSearchView = ViewSearchBoxBinding.bind(bankSearchView);

      id = R.id.search_bank_nofound_ll;
      LinearLayout searchBankNofoundLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBankNofoundLl == null) {
        break missingId;
      }

      id = R.id.search_bank_nofound_tv;
      TextView searchBankNofoundTv = ViewBindings.findChildViewById(rootView, id);
      if (searchBankNofoundTv == null) {
        break missingId;
      }

      id = R.id.search_bank_rv;
      RecyclerView searchBankRv = ViewBindings.findChildViewById(rootView, id);
      if (searchBankRv == null) {
        break missingId;
      }

      id = R.id.search_bank_toolbar;
      View searchBankToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchBankToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_searchBankToolbar = ToolbarBinding.bind(searchBankToolbar);

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSearchBankBinding((LinearLayout) rootView, binding_bankSearchView,
          searchBankNofoundLl, searchBankNofoundTv, searchBankRv, binding_searchBankToolbar);
    }
    // The numeric id is converted to its resource name so the exception shows which view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
