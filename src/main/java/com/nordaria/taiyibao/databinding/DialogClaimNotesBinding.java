/*
 * Binds the dialog_claim_notes layout: a ProgressBar, a TextView, a CustomScrollView and a
 * BaseWebView under a LinearLayout root. Inflation builds the tree and bind resolves the four
 * children in a fixed order. The result holds plain references with no behavior of its own. A
 * missing child ends in an exception rather than a partly filled binding.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordaria.pkweb.core.BaseWebView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.widget.CustomScrollView;

/**
 * Every field is final and set once in the private constructor, which only bind calls after all
 * four lookups succeed.
 */
public final class DialogClaimNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar dialogNotesIndicator;

  @NonNull
  public final TextView dialogNotesNext;

  @NonNull
  public final CustomScrollView dialogNotesSc;

  @NonNull
  public final BaseWebView dialogNotesWeb;

  private DialogClaimNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar dialogNotesIndicator, @NonNull TextView dialogNotesNext,
      @NonNull CustomScrollView dialogNotesSc, @NonNull BaseWebView dialogNotesWeb) {
    this.rootView = rootView;
    this.dialogNotesIndicator = dialogNotesIndicator;
    this.dialogNotesNext = dialogNotesNext;
    this.dialogNotesSc = dialogNotesSc;
    this.dialogNotesWeb = dialogNotesWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClaimNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout params;
    // addView then attaches it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_claim_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClaimNotesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception;
    // id then holds the id of the first child that was not found.
    missingId: {
      id = R.id.dialog_notes_indicator;
      ProgressBar dialogNotesIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotesIndicator == null) {
        break missingId;
      }

      id = R.id.dialog_notes_next;
      TextView dialogNotesNext = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotesNext == null) {
        break missingId;
      }

      id = R.id.dialog_notes_sc;
      // The lookup result is typed by this assignment, so a view with this id that is not a
      // CustomScrollView fails with ClassCastException instead of returning null.
      CustomScrollView dialogNotesSc = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotesSc == null) {
        break missingId;
      }

      id = R.id.dialog_notes_web;
      BaseWebView dialogNotesWeb = ViewBindings.findChildViewById(rootView, id);
      if (dialogNotesWeb == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned non-null; the root must be a LinearLayout
      // for the cast to succeed.
      return new DialogClaimNotesBinding((LinearLayout) rootView, dialogNotesIndicator,
          dialogNotesNext, dialogNotesSc, dialogNotesWeb);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
