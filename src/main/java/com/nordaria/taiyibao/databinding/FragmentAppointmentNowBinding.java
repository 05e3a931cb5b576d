/*
 * Declares the view references and the view-model slot for an appointment-now fragment layout,
 * leaving the binding logic to a subclass. That subclass finds the views in the inflated layout
 * and passes them to the constructor, which stores them and registers the toolbar as a contained
 * binding. setViewModel is abstract, and the subclass implements it by filling mViewModel and
 * scheduling a rebind.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel;

public abstract class FragmentAppointmentNowBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final RelativeLayout layoutFamilySelect;

  @NonNull
  public final RecyclerView rvChooseFamily;

  @NonNull
  public final RecyclerView rvShowSelected;

  @NonNull
  public final TextView tvAddFamily;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvShopName;

  @Bindable
  protected AppointmentNowFragmentViewModel mViewModel;

  protected FragmentAppointmentNowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, RelativeLayout layoutFamilySelect, RecyclerView rvChooseFamily,
      RecyclerView rvShowSelected, TextView tvAddFamily, TextView tvFamilyName,
      TextView tvShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    // Registers the included toolbar as a child binding, so rebind requests from the toolbar are
    // routed through this binding.
    setContainedBinding(this.toolbar);;
    this.layoutFamilySelect = layoutFamilySelect;
    this.rvChooseFamily = rvChooseFamily;
    this.rvShowSelected = rvShowSelected;
    this.tvAddFamily = tvAddFamily;
    this.tvFamilyName = tvFamilyName;
    this.tvShopName = tvShopName;
  }

  public abstract void setViewModel(@Nullable AppointmentNowFragmentViewModel viewModel);
}
