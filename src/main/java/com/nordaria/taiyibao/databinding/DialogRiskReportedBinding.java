/*
 * Holds typed references to the root ConstraintLayout of the dialog_risk_reported layout and four
 * children: a close image, a title, and two LinearLayouts named for yes and no. inflate creates
 * the tree and passes it to bind. bind checks each child in turn and throws at the first one
 * missing, naming its id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.taiyibao.R;

public final class DialogRiskReportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView riskReportedCloseIv;

  @NonNull
  public final LinearLayout riskReportedNoLl;

  @NonNull
  public final TextView riskReportedTitleTv;

  @NonNull
  public final LinearLayout riskReportedYesLl;

  private DialogRiskReportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView riskReportedCloseIv, @NonNull LinearLayout riskReportedNoLl,
      @NonNull TextView riskReportedTitleTv, @NonNull LinearLayout riskReportedYesLl) {
    this.rootView = rootView;
    this.riskReportedCloseIv = riskReportedCloseIv;
    this.riskReportedNoLl = riskReportedNoLl;
    this.riskReportedTitleTv = riskReportedTitleTv;
    this.riskReportedYesLl = riskReportedYesLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskReportedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskReportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout params derived from parent without
    // adding the view. Attachment happens on the next line only when asked.
    View root = inflater.inflate(R.layout.dialog_risk_reported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskReportedBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, no, title, yes. A break jumps past the return with id still set to the
    // view that failed.
    missingId: {
      id = R.id.riskReportedCloseIv;
      ImageView riskReportedCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (riskReportedCloseIv == null) {
        break missingId;
      }

      id = R.id.riskReportedNoLl;
      LinearLayout riskReportedNoLl = ViewBindings.findChildViewById(rootView, id);
      if (riskReportedNoLl == null) {
        break missingId;
      }

      id = R.id.riskReportedTitleTv;
      TextView riskReportedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (riskReportedTitleTv == null) {
        break missingId;
      }

      id = R.id.riskReportedYesLl;
      LinearLayout riskReportedYesLl = ViewBindings.findChildViewById(rootView, id);
      if (riskReportedYesLl == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new DialogRiskReportedBinding((ConstraintLayout) rootView, riskReportedCloseIv,
          riskReportedNoLl, riskReportedTitleTv, riskReportedYesLl);
    }
    // For example, if only riskReportedYesLl is missing, three lookups pass and the thrown message
    // ends with the resource name of R.id.riskReportedYesLl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
