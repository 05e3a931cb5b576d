/*
 * View binding for activity_preview_claim that holds its RelativeLayout root plus a TextView, a
 * PhotoView and a LinearLayout. inflate creates the layout detached, optionally adds it to the
 * parent, and passes the root to bind. bind searches for the three children in a fixed order and
 * builds the binding only if all of them are found. Otherwise it throws a NullPointerException
 * naming the first id it could not find.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

import uk.co.senab.photoview.PhotoView;

public final class ActivityPreviewClaimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView previewClaimCheckRecordView;

  @NonNull
  public final PhotoView previewClaimIv;

  @NonNull
  public final LinearLayout previewClaimLoading;

  private ActivityPreviewClaimBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView previewClaimCheckRecordView, @NonNull PhotoView previewClaimIv,
      @NonNull LinearLayout previewClaimLoading) {
    this.rootView = rootView;
    this.previewClaimCheckRecordView = previewClaimCheckRecordView;
    this.previewClaimIv = previewClaimIv;
    this.previewClaimLoading = previewClaimLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewClaimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewClaimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the layout root; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_preview_claim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewClaimBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view. For
    // example, if preview_claim_iv is absent, the message names it and preview_claim_loading is
    // never searched.
    missingId: {
      id = R.id.preview_claim_check_record_view;
      TextView previewClaimCheckRecordView = ViewBindings.findChildViewById(rootView, id);
      if (previewClaimCheckRecordView == null) {
        break missingId;
      }

      id = R.id.preview_claim_iv;
      PhotoView previewClaimIv = ViewBindings.findChildViewById(rootView, id);
      if (previewClaimIv == null) {
        break missingId;
      }

      id = R.id.preview_claim_loading;
      LinearLayout previewClaimLoading = ViewBindings.findChildViewById(rootView, id);
      if (previewClaimLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityPreviewClaimBinding((RelativeLayout) rootView,
          previewClaimCheckRecordView, previewClaimIv, previewClaimLoading);
    }
    // Runs only after a break; getResourceName throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
