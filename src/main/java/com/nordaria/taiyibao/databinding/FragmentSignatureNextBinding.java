/*
 * Typed view references for the signature-next layout: an included toolbar wrapped in
 * ToolbarBinding, a TextView and an ImageView. inflate builds the tree without attaching it, adds
 * it to the parent if asked, and passes it to bind. bind looks up the three ids in order and
 * throws a NullPointerException that carries the resource name of the first id it cannot find.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class FragmentSignatureNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding activeNextToolbar;

  @NonNull
  public final TextView fragmentActivationBtn;

  @NonNull
  public final ImageView fragmentSignatureNextCaptureIv;

  private FragmentSignatureNextBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding activeNextToolbar, @NonNull TextView fragmentActivationBtn,
      @NonNull ImageView fragmentSignatureNextCaptureIv) {
    this.rootView = rootView;
    this.activeNextToolbar = activeNextToolbar;
    this.fragmentActivationBtn = fragmentActivationBtn;
    this.fragmentSignatureNextCaptureIv = fragmentSignatureNextCaptureIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureNextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays unattached and its layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added with
    // parent.addView after inflation.
    View root = inflater.inflate(R.layout.fragment_signature_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureNextBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id holding the id that failed, which the
    // error code below reports.
    missingId: {
      id = R.id.active_next_toolbar;
      View activeNextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activeNextToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its binding as soon as it is found, before the remaining
      // lookups.
      ToolbarBinding binding_activeNextToolbar = ToolbarBinding.bind(activeNextToolbar);

      id = R.id.fragment_activation_btn;
      TextView fragmentActivationBtn = ViewBindings.findChildViewById(rootView, id);
      if (fragmentActivationBtn == null) {
        break missingId;
      }

      id = R.id.fragment_signature_next_capture_iv;
      ImageView fragmentSignatureNextCaptureIv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSignatureNextCaptureIv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentSignatureNextBinding((LinearLayout) rootView, binding_activeNextToolbar,
          fragmentActivationBtn, fragmentSignatureNextCaptureIv);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
