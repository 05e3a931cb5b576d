/*
 * Holds typed references to the views of R.layout.fragment_verify_manual: a FrameLayout root
 * holding a PhotoView, a RecyclerView, a submit TextView and an included toolbar wrapped in its
 * own ToolbarBinding. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent, and pass it to bind. bind looks up each required child by id in a fixed order and
 * throws a NullPointerException naming the first missing resource. So a layout edit that drops or
 * renames one of these views fails when binding, not when the field is first used.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

import uk.co.senab.photoview.PhotoView;

/**
 * A view binding class for the layout 'fragment_verify_manual.xml'.
 */
public final class FragmentVerifyManualBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as the layout's FrameLayout root.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view with the ID {@code verify_manual_photo_view}.
   */
  @NonNull
  public final PhotoView verifyManualPhotoView;

  /**
   * A view with the ID {@code verify_manual_rv}.
   */
  @NonNull
  public final RecyclerView verifyManualRv;

  /**
   * A view with the ID {@code verify_manual_submit}.
   */
  @NonNull
  public final TextView verifyManualSubmit;

  /**
   * A view encapsulated by the view binding class.
   */
  @NonNull
  public final ToolbarBinding verifyManualToolbar;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has succeeded.
   */
  private FragmentVerifyManualBinding(@NonNull FrameLayout rootView,
      @NonNull PhotoView verifyManualPhotoView, @NonNull RecyclerView verifyManualRv,
      @NonNull TextView verifyManualSubmit, @NonNull ToolbarBinding verifyManualToolbar) {
    this.rootView = rootView;
    this.verifyManualPhotoView = verifyManualPhotoView;
    this.verifyManualRv = verifyManualRv;
    this.verifyManualSubmit = verifyManualSubmit;
    this.verifyManualToolbar = verifyManualToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyManualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout parameters apply; the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so inflate returns the layout root that bind
    // needs; addView does the attaching. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_verify_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyManualBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the resource that was
    // missing, for the message below.
    missingId: {
      id = R.id.verify_manual_photo_view;
      // Searches the descendants of rootView for the id.
      PhotoView verifyManualPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualPhotoView == null) {
        break missingId;
      }

      id = R.id.verify_manual_rv;
      RecyclerView verifyManualRv = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualRv == null) {
        break missingId;
      }

      id = R.id.verify_manual_submit;
      TextView verifyManualSubmit = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualSubmit == null) {
        break missingId;
      }

      id = R.id.verify_manual_toolbar;
      // The toolbar is found as a plain View; ToolbarBinding.bind then resolves its own children.
      View verifyManualToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_verifyManualToolbar = ToolbarBinding.bind(verifyManualToolbar);

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentVerifyManualBinding((FrameLayout) rootView, verifyManualPhotoView,
          verifyManualRv, verifyManualSubmit, binding_verifyManualToolbar);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
