/*
 * Base for the app's data-bound fragments. onCreateView inflates the layout from getLayoutId and
 * binds it, then asks the subclass for its view model; bindData lets the subclass wire the two
 * together, and only then does the view model's initData run. View destruction, destroy, activity
 * results and hide/show changes are passed on to the view model. Loading goes through onRequest:
 * once on lazy init, and again when a hidden fragment is shown while it has no data. Subclasses
 * also share a lazily built, non-cancelable progress dialog and toast helpers.
 */
package com.nordaria.taiyibao.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.utils.ToastUtil;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<P extends ViewDataBinding, T extends BaseFragmentViewModel> extends SupportFragment {
    /**
     * Set through setHasData; while it is false, showing the fragment again triggers another
     * request.
     */
    protected boolean hasData = false;
    /**
     * Cleared the first time the fragment becomes visible, so that first show leaves loading to
     * onLazyInitView.
     */
    protected boolean isFirstShow = true;
    protected Context context;
  protected P binding;
  public T viewModel;
  private ProgressDialog mProgressDialog;

    /**
     * Falls back to the host activity when onCreateView has not yet filled context.
     */
    protected void startActivity(Class clazz) {
        if (context == null) context = getActivity();
        Intent intent = new Intent(context, clazz);
        context.startActivity(intent);
    }

  protected abstract T bindViewModel(Bundle bundle);

  protected abstract int getLayoutId();

  protected abstract void bindData();

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      if (context == null) context = getActivity();
    View view = inflater.inflate(getLayoutId(), null);
    // Binding must be set before bindViewModel, because subclasses read binding while building
    // their view model; bindData comes after because it hands that view model to the binding.
    P p = DataBindingUtil.bind(view);
    this.binding = p;
    viewModel = bindViewModel(savedInstanceState);
    bindData();
    viewModel.initData(savedInstanceState);
    return view;
  }

  @Override
  public void onDestroyView() {
    // Closes any open progress dialog before the view model hears that the view is going away.
    dismissProgressDialog();
    if (viewModel != null) {
      viewModel.onDestroyView();
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    if (viewModel != null) {
      viewModel.onDestroy();
    }
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (viewModel != null) {
      viewModel.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public boolean onBackPressedSupport() {
    return super.onBackPressedSupport();
  }

  public void setProgressDialogKeyListener(DialogInterface.OnKeyListener keyListener){
      // Takes effect only if the dialog does not exist yet; once a show method has created it,
      // this listener is not attached.
      if (mProgressDialog == null) {
          mProgressDialog = new ProgressDialog(getContext());
          mProgressDialog.setCancelable(false);
          mProgressDialog.setOnKeyListener(keyListener);
      }
  }

  public void showProgressDialog(String msg) {
    // The dialog is built once and reused, so later calls only change the message.
    if (mProgressDialog == null) {
      mProgressDialog = new ProgressDialog(getContext());
      mProgressDialog.setCancelable(false);
    }
      mProgressDialog.setMessage(msg);
      mProgressDialog.show();
  }

  public void showProgressDialog(@StringRes int msgResId) {
    if (mProgressDialog == null) {
      mProgressDialog = new ProgressDialog(getContext());
      mProgressDialog.setCancelable(false);
    }
    mProgressDialog.setMessage(getString(msgResId));
    mProgressDialog.show();
  }

  public void dismissProgressDialog() {
    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      mProgressDialog.dismiss();
    }
  }

  public boolean isShowProgressDialog() {
    return mProgressDialog != null && mProgressDialog.isShowing();
  }

  public void showToast(String msg) {
      ToastUtil.show(getContext(), msg, Toast.LENGTH_SHORT);
  }

  public void showToast(@StringRes int resId) {
      ToastUtil.show(getContext(), getString(resId), Toast.LENGTH_SHORT);
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Example: on the first show (hidden false, isFirstShow true) no request is made and
    // isFirstShow is cleared; after a later hide, showing again with hasData false or
    // loadMoreTimes true calls onRequest.
    if ((loadMoreTimes() || !hasData) && !isFirstShow && !hidden) {
      onRequest();
    }
    if (!hidden) isFirstShow = false;
    if (viewModel != null) viewModel.onHiddenChanged(hidden);
  }

  @Override
  public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    super.onLazyInitView(savedInstanceState);
    onRequest();
  }

  /**
   * 加载多次
   */
  public boolean loadMoreTimes() {
    // Return true in a subclass to refetch on every reshow, even after data has arrived.
    return false;
  }

  /**
   * Called from onLazyInitView and onHiddenChanged; override to change how data is fetched.
   */
  public void onRequest() {
    viewModel.requestNet();
  }

  public void setHasData(boolean hasData) {
    this.hasData = hasData;
  }
}
