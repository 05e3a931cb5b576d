/*
 * Fragment hosting a WebView for the online store, driven by MallFragmentViewModel. Its dialogs
 * answer JavaScript alert, confirm and prompt calls through the JsResult passed in. It can also
 * step back through the WebView history and show a no-authority message on an included layout. All
 * three dialogs share one AlertDialog.Builder that bindData creates, so none can be shown before
 * onCreateView has run.
 */
package com.nordaria.taiyibao.view.fragment;

import com.nordaria.taiyibao.base.BaseFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.FragmentMallBinding;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.viewModel.fragmentViewModel.MallFragmentViewModel;

public class MallFragment extends BaseFragment {
  /**
   * Reused across dialogs; any setting a show method does not overwrite carries over from the
   * previous dialog built with it.
   */
  private AlertDialog.Builder dialogBuilder;

  public static MallFragment newInstance(String url) {

    MallFragment fragment = new MallFragment();
    Bundle bundle = new Bundle();
    // The URL is stored under the key "title", so whatever reads it back must use that key.
    bundle.putString("title", url);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected BaseFragmentViewModel bindViewModel(Bundle savedInstanceState) {
      return createViewModel(savedInstanceState);
  }

  protected MallFragmentViewModel createViewModel(Bundle savedInstanceState) {
    return new MallFragmentViewModel(this, ((FragmentMallBinding) binding));
  }

  @Override
  protected int getLayoutId() {
      return R.layout.fragment_mall;
  }

  /**
   * The page waits until the result is confirmed or cancelled, so OK, Cancel and the cancel
   * listener each settle it.
   */
  public void showPrompt(String message, final JsPromptResult result) {
    final EditText editText = new EditText(context);
    dialogBuilder.setTitle(message);
    dialogBuilder.setView(editText);
        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
                String value = editText.getText().toString();
            result.confirm(value);
          }
        });
        dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            result.cancel();
          }
        });
    dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        result.cancel();
      }
    });
    dialogBuilder.create().show();

  }

  public void showAlert(String message, final JsResult result) {
    dialogBuilder.setTitle(message);
    // Clears the text field that an earlier prompt may have left on the shared builder.
    dialogBuilder.setView(null);
    // Removes a Cancel button left by an earlier prompt or confirm; together with
    // setCancelable(false) below, OK is the only way to close this dialog and answer the alert.
    dialogBuilder.setNegativeButton(null, null);
    dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        result.confirm();
      }
    });
    dialogBuilder.setCancelable(false);
    dialogBuilder.create().show();
  }

  public boolean goBackIfPossible() {
    // Returns true when a page was popped from the WebView history, so the caller can consume the
    // back press; false means there is nowhere to go back to.
    if (((FragmentMallBinding) binding).webView.canGoBack()) {
      ((FragmentMallBinding) binding).webView.goBack();
      return true;
    }
    return false;
  }

  public void showNoAuthorityMessage() {
    ((FragmentMallBinding) binding).noAuthorityLayout.setIsNoAuthority(Boolean.valueOf(true));
    ((FragmentMallBinding) binding).noAuthorityLayout.setNoAuthorityMessage(getString(R.string.have_no_authority_store_online));
  }

  /**
   * Works like showPrompt without an input field; both Cancel and cancelling the dialog report
   * cancel to the page.
   */
  public void showConfirm(String message, final JsResult result) {
        dialogBuilder.setTitle(message);
        dialogBuilder.setView(null);
        dialogBuilder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface arg0, int arg1) {
        result.confirm();
      }
    });
        dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        result.cancel();
      }
    });
    dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        result.cancel();
      }
    });
    dialogBuilder.create().show();
  }

  @Override
  protected void bindData() {
        ((FragmentMallBinding) binding).setViewModel((MallFragmentViewModel) viewModel);
    // Built with context, which onCreateView filled from the host activity before it called
    // bindData.
    dialogBuilder = new AlertDialog.Builder(context);
  }
}
