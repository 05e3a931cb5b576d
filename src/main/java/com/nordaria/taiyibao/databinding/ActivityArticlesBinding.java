/*
 * View binding for the articles screen. inflate creates the layout view and calls bind. bind
 * resolves the refresh layout, the recycler view and the toolbar include by id, then returns them
 * with the root ConstraintLayout. A missing view ends in a NullPointerException that names its
 * resource.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ActivityArticlesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout activityArticlesRefresh;

  @NonNull
  public final RecyclerView activityArticlesRv;

  @NonNull
  public final ToolbarBinding articleToolbar;

  private ActivityArticlesBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout activityArticlesRefresh,
      @NonNull RecyclerView activityArticlesRv, @NonNull ToolbarBinding articleToolbar) {
    this.rootView = rootView;
    this.activityArticlesRefresh = activityArticlesRefresh;
    this.activityArticlesRv = activityArticlesRv;
    this.articleToolbar = articleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticlesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticlesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view itself when asked, so the root passed to
    // bind is always the layout's root; attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_articles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticlesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order; the first one that returns null breaks out, and id then holds
    // that view's id for the error message below.
    missingId: {
      id = R.id.activity_articles_refresh;
      SwipeRefreshLayout activityArticlesRefresh = ViewBindings.findChildViewById(rootView, id);
      if (activityArticlesRefresh == null) {
        break missingId;
      }

      id = R.id.activity_articles_rv;
      RecyclerView activityArticlesRv = ViewBindings.findChildViewById(rootView, id);
      if (activityArticlesRv == null) {
        break missingId;
      }

      id = R.id.article_toolbar;
      View articleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (articleToolbar == null) {
        break missingId;
      }
      // The toolbar's view is wrapped by ToolbarBinding.bind, which gives its own child views
      // typed fields.
      ToolbarBinding binding_articleToolbar = ToolbarBinding.bind(articleToolbar);

      // The cast to ConstraintLayout depends on the layout's root element being one.
      return new ActivityArticlesBinding((ConstraintLayout) rootView, activityArticlesRefresh,
          activityArticlesRv, binding_articleToolbar);
    }
    // The resource name of the first missing id is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
