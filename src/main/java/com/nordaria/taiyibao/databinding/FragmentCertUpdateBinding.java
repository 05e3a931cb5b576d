/*
 * Holds direct references to the views of the certificate update layout: the head and national ID
 * photo areas with their images, an error text, the next button and the included toolbar. The
 * inflate methods create the layout and pass it to bind, which looks up each view by id and builds
 * the binding only when all are found. This binding keeps no observers or dirty flags.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.nordaria.taiyibao.R;

/**
 * View binding for fragment_cert_update: the two ID-card photo slots and the next button.
 */
public final class FragmentCertUpdateBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btUploadIdcardNext;

  @NonNull
  public final TextView certUpdateErrorTv;

  @NonNull
  public final ToolbarBinding fragmentCertUpdateToolbar;

  @NonNull
  public final ImageView uploadIdcardHeadIv;

  @NonNull
  public final LinearLayout uploadIdcardHeadLl;

  @NonNull
  public final ImageView uploadIdcardNationalIv;

  @NonNull
  public final LinearLayout uploadIdcardNationalLl;

  private FragmentCertUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btUploadIdcardNext, @NonNull TextView certUpdateErrorTv, @NonNull ToolbarBinding fragmentCertUpdateToolbar, @NonNull ImageView uploadIdcardHeadIv, @NonNull LinearLayout uploadIdcardHeadLl, @NonNull ImageView uploadIdcardNationalIv, @NonNull LinearLayout uploadIdcardNationalLl) {
    this.rootView = rootView;
    this.btUploadIdcardNext = btUploadIdcardNext;
    this.certUpdateErrorTv = certUpdateErrorTv;
    this.fragmentCertUpdateToolbar = fragmentCertUpdateToolbar;
    this.uploadIdcardHeadIv = uploadIdcardHeadIv;
    this.uploadIdcardHeadLl = uploadIdcardHeadLl;
    this.uploadIdcardNationalIv = uploadIdcardNationalIv;
    this.uploadIdcardNationalLl = uploadIdcardNationalLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added below, so the result is the layout
    // root; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cert_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one error path, with id still holding the
    // id that was searched last.
    missingId: {
      id = R.id.bt_upload_idcard_next;
      Button btUploadIdcardNext = ViewBindings.findChildViewById(rootView, id);
      if (btUploadIdcardNext == null) {
        break missingId;
      }
      id = R.id.cert_update_error_tv;
      TextView certUpdateErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (certUpdateErrorTv == null) {
        break missingId;
      }
      id = R.id.fragment_cert_update_toolbar;
      // Looked up as a plain View and then handed to ToolbarBinding.bind, which builds the nested
      // binding from it.
      View fragmentCertUpdateToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCertUpdateToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_fragmentCertUpdateToolbar = ToolbarBinding.bind(fragmentCertUpdateToolbar);
      id = R.id.upload_idcard_head_iv;
      ImageView uploadIdcardHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdcardHeadIv == null) {
        break missingId;
      }
      id = R.id.upload_idcard_head_ll;
      LinearLayout uploadIdcardHeadLl = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdcardHeadLl == null) {
        break missingId;
      }
      id = R.id.upload_idcard_national_iv;
      ImageView uploadIdcardNationalIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdcardNationalIv == null) {
        break missingId;
      }
      id = R.id.upload_idcard_national_ll;
      LinearLayout uploadIdcardNationalLl = ViewBindings.findChildViewById(rootView, id);
      if (uploadIdcardNationalLl == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeed; the lookup order decides which id is reported
      // when several views are absent.
      return new FragmentCertUpdateBinding((LinearLayout) rootView, btUploadIdcardNext, certUpdateErrorTv, binding_fragmentCertUpdateToolbar, uploadIdcardHeadIv, uploadIdcardHeadLl, uploadIdcardNationalIv, uploadIdcardNationalLl);
    }
    // Turns the id into its resource name, such as the name of R.id.upload_idcard_head_iv, so that
    // the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
