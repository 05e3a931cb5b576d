/*
 * Wraps the basic person header layout, a LinearLayout root with four required TextViews for name,
 * purpose, scene and situation. bind looks them up one at a time by id and stops at the first one
 * that is absent, throwing a NullPointerException that names it. The binding is built only when
 * all four are found. The inflate methods inflate without attaching, add the root to the parent on
 * request, and then call bind.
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

public final class ItemBasicPersonHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemCollectNameTv;

  @NonNull
  public final TextView itemCollectPurposeTv;

  @NonNull
  public final TextView itemCollectSceneTv;

  @NonNull
  public final TextView itemCollectSituationTv;

  private ItemBasicPersonHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCollectNameTv, @NonNull TextView itemCollectPurposeTv,
      @NonNull TextView itemCollectSceneTv, @NonNull TextView itemCollectSituationTv) {
    this.rootView = rootView;
    this.itemCollectNameTv = itemCollectNameTv;
    this.itemCollectPurposeTv = itemCollectPurposeTv;
    this.itemCollectSceneTv = itemCollectSceneTv;
    this.itemCollectSituationTv = itemCollectSituationTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicPersonHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so if both the purpose and situation views were missing, only
    // the purpose id would appear in the message.
    missingId: {
      TextView itemCollectNameTv = ViewBindings.findChildViewById(rootView, R.id.item_collect_name_tv);
      if (itemCollectNameTv == null) {
        id = R.id.item_collect_name_tv;
        break missingId;
      }

      TextView itemCollectPurposeTv = ViewBindings.findChildViewById(rootView, R.id.item_collect_purpose_tv);
      if (itemCollectPurposeTv == null) {
        id = R.id.item_collect_purpose_tv;
        break missingId;
      }

      TextView itemCollectSceneTv = ViewBindings.findChildViewById(rootView, R.id.item_collect_scene_tv);
      if (itemCollectSceneTv == null) {
        id = R.id.item_collect_scene_tv;
        break missingId;
      }

      TextView itemCollectSituationTv = ViewBindings.findChildViewById(rootView, R.id.item_collect_situation_tv);
      if (itemCollectSituationTv == null) {
        id = R.id.item_collect_situation_tv;
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ItemBasicPersonHeadBinding((LinearLayout) rootView, itemCollectNameTv,
          itemCollectPurposeTv, itemCollectSceneTv, itemCollectSituationTv);
    }
    // getResourceName turns the numeric id into its package-qualified name, which ends in
    // id/item_collect_scene_tv when the scene view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBasicPersonHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicPersonHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.item_basic_person_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
