/*
 * Holds typed references to the views of R.layout.fragment_verify_manual_result, whose root is a
 * FrameLayout. They cover failure-reason and tip texts, an "other" text, a PhotoView, a
 * RecyclerView, a submit text, an upload title and an included toolbar wrapped as ToolbarBinding.
 * Both inflate overloads inflate detached, optionally add the root to a parent, then call bind.
 * bind checks the nine ids one by one in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Only after all nine are present does it build the instance, so
 * every public field is non-null.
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
 * A view binding class for the layout 'fragment_verify_manual_result.xml'.
 */
public final class FragmentVerifyManualResultBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot with its concrete FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view with the ID {@code verify_manual_failed_reason_tv}.
   */
  @NonNull
  public final TextView verifyManualFailedReasonTv;

  /**
   * A view with the ID {@code verify_manual_failed_tip}.
   */
  @NonNull
  public final TextView verifyManualFailedTip;

  /**
   * A view with the ID {@code verify_manual_result_other}.
   */
  @NonNull
  public final TextView verifyManualResultOther;

  /**
   * A view with the ID {@code verify_manual_result_photo_view}.
   */
  @NonNull
  public final PhotoView verifyManualResultPhotoView;

  /**
   * A view with the ID {@code verify_manual_result_rv}.
   */
  @NonNull
  public final RecyclerView verifyManualResultRv;

  /**
   * A view with the ID {@code verify_manual_result_submit}.
   */
  @NonNull
  public final TextView verifyManualResultSubmit;

  /**
   * A view encapsulated by the view binding class.
   */
  @NonNull
  public final ToolbarBinding verifyManualResultToolbar;

  /**
   * A view with the ID {@code verify_manual_tip}.
   */
  @NonNull
  public final TextView verifyManualTip;

  /**
   * A view with the ID {@code verify_manual_upload_title}.
   */
  @NonNull
  public final TextView verifyManualUploadTitle;

  /**
   * Private constructor: bind is the single way to create an instance, and it calls this only
   * after every lookup has succeeded.
   */
  private FragmentVerifyManualResultBinding(@NonNull FrameLayout rootView,
      @NonNull TextView verifyManualFailedReasonTv, @NonNull TextView verifyManualFailedTip,
      @NonNull TextView verifyManualResultOther, @NonNull PhotoView verifyManualResultPhotoView,
      @NonNull RecyclerView verifyManualResultRv, @NonNull TextView verifyManualResultSubmit,
      @NonNull ToolbarBinding verifyManualResultToolbar, @NonNull TextView verifyManualTip,
      @NonNull TextView verifyManualUploadTitle) {
    this.rootView = rootView;
    this.verifyManualFailedReasonTv = verifyManualFailedReasonTv;
    this.verifyManualFailedTip = verifyManualFailedTip;
    this.verifyManualResultOther = verifyManualResultOther;
    this.verifyManualResultPhotoView = verifyManualResultPhotoView;
    this.verifyManualResultRv = verifyManualResultRv;
    this.verifyManualResultSubmit = verifyManualResultSubmit;
    this.verifyManualResultToolbar = verifyManualResultToolbar;
    this.verifyManualTip = verifyManualTip;
    this.verifyManualUploadTitle = verifyManualUploadTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyManualResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyManualResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, because inflate would otherwise return the
    // parent instead of this layout's root. The explicit addView below attaches instead, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_verify_manual_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyManualResultBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id set to the failing resource, which the
    // code after the block reports.
    missingId: {
      id = R.id.verify_manual_failed_reason_tv;
      // Looks for the id among rootView's descendants; a null result means the layout lacks this
      // view.
      TextView verifyManualFailedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualFailedReasonTv == null) {
        break missingId;
      }

      id = R.id.verify_manual_failed_tip;
      TextView verifyManualFailedTip = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualFailedTip == null) {
        break missingId;
      }

      id = R.id.verify_manual_result_other;
      TextView verifyManualResultOther = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualResultOther == null) {
        break missingId;
      }

      id = R.id.verify_manual_result_photo_view;
      // PhotoView comes from the uk.co.senab.photoview library; the lookup only needs the id to
      // match and the view to be of that type.
      PhotoView verifyManualResultPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualResultPhotoView == null) {
        break missingId;
      }

      id = R.id.verify_manual_result_rv;
      RecyclerView verifyManualResultRv = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualResultRv == null) {
        break missingId;
      }

      id = R.id.verify_manual_result_submit;
      TextView verifyManualResultSubmit = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualResultSubmit == null) {
        break missingId;
      }

      id = R.id.verify_manual_result_toolbar;
      // The include is first found as a plain View.
      View verifyManualResultToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualResultToolbar == null) {
        break missingId;
      }
      // Binding the toolbar here means a fault inside the toolbar layout raises an error from
      // ToolbarBinding.bind before the last two ids are checked.
      ToolbarBinding binding_verifyManualResultToolbar = ToolbarBinding.bind(verifyManualResultToolbar);

      id = R.id.verify_manual_tip;
      TextView verifyManualTip = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualTip == null) {
        break missingId;
      }

      id = R.id.verify_manual_upload_title;
      TextView verifyManualUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyManualUploadTitle == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's root element is a FrameLayout.
      return new FragmentVerifyManualResultBinding((FrameLayout) rootView,
          verifyManualFailedReasonTv, verifyManualFailedTip, verifyManualResultOther,
          verifyManualResultPhotoView, verifyManualResultRv, verifyManualResultSubmit,
          binding_verifyManualResultToolbar, verifyManualTip, verifyManualUploadTitle);
    }
    // Resolves the numeric id to its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
