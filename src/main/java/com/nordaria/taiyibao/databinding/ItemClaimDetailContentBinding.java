/*
 * Binds the item_claim_detail_content layout, in which the root LinearLayout also serves as the
 * content container field and a child TextView holds the title. inflate inflates without
 * attaching, adds the root to the parent when asked, and calls bind. bind casts the root, looks up
 * the title by ID, and throws a NullPointerException naming that ID if the title is absent.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class ItemClaimDetailContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemClaimDetailContentLl;

  @NonNull
  public final TextView itemClaimDetailTitleTv;

  private ItemClaimDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemClaimDetailContentLl, @NonNull TextView itemClaimDetailTitleTv) {
    this.rootView = rootView;
    this.itemClaimDetailContentLl = itemClaimDetailContentLl;
    this.itemClaimDetailTitleTv = itemClaimDetailTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClaimDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClaimDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_claim_detail_content, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClaimDetailContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The content container is the root itself, so views added to itemClaimDetailContentLl go
      // directly under the layout root.
      LinearLayout itemClaimDetailContentLl = (LinearLayout) rootView;

      // The title is the only child looked up, so id is always assigned before the block can
      // break.
      id = R.id.item_claim_detail_title_tv;
      TextView itemClaimDetailTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemClaimDetailTitleTv == null) {
        break missingId;
      }

      return new ItemClaimDetailContentBinding((LinearLayout) rootView, itemClaimDetailContentLl,
          itemClaimDetailTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
