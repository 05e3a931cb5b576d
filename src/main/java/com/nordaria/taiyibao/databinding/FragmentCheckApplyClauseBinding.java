/*
 * Declares the view references and the view-model slot for a clause-agreement fragment layout. The
 * layout has an agree button, a check image, a clause container with title, content, footer and
 * action texts, and two included layouts. A subclass finds these views in the inflated layout and
 * passes them to the constructor. The constructor stores them and registers both the toolbar and
 * the no-permission layout as contained bindings. setViewModel is abstract; the subclass fills the
 * @Bindable mViewModel slot through it.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.viewModel.fragmentViewModel.CheckClauseFragmentViewModel;

public abstract class FragmentCheckApplyClauseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAgree;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ImageView ivClauseCheck;

  @NonNull
  public final LayoutNoPermissionBinding layoutNoPermission;

  @NonNull
  public final RelativeLayout rlClause;

  @NonNull
  public final TextView tvClauseTitle;

  @NonNull
  public final TextView tvClauseContent;

  @NonNull
  public final TextView tvClauseFooter;

  @NonNull
  public final TextView tvClauseAction;

  @Bindable
  protected CheckClauseFragmentViewModel mViewModel;

  protected FragmentCheckApplyClauseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAgree, ToolbarBinding toolbar, ImageView ivClauseCheck,
      LayoutNoPermissionBinding layoutNoPermission, RelativeLayout rlClause, TextView tvClauseTitle,
      TextView tvClauseContent, TextView tvClauseFooter, TextView tvClauseAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAgree = btnAgree;
    this.toolbar = toolbar;
    // Registers the toolbar as a child binding, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.toolbar);;
    this.ivClauseCheck = ivClauseCheck;
    this.layoutNoPermission = layoutNoPermission;
    // The no-permission include is registered the same way, so both included layouts rebind
    // through this one.
    setContainedBinding(this.layoutNoPermission);;
    this.rlClause = rlClause;
    this.tvClauseTitle = tvClauseTitle;
    this.tvClauseContent = tvClauseContent;
    this.tvClauseFooter = tvClauseFooter;
    this.tvClauseAction = tvClauseAction;
  }

  public abstract void setViewModel(@Nullable CheckClauseFragmentViewModel viewModel);
}
