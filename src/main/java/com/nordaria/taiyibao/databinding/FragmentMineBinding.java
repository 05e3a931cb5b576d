/*
 * Gives typed access to the views of the fragment_mine layout and holds a bindable
 * MineFragmentViewModel. Instances come from the static inflate methods, which build a new view
 * tree from R.layout.fragment_mine, or from bind, which wraps a tree that already exists.
 * Overloads without a component pass DataBindingUtil's default component. The model is written
 * through setVm and read through getVm via the shared mVm field.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.personal.MineFragmentViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * This field holds a nested binding rather than a View, so the card's widgets are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ViewCardInfoBinding defaultCardView;

  @NonNull
  public final TextView fragmentMineAddSubRecord;

  /**
   * Typed as a plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View fragmentMineAddSubRecordLine;

  @NonNull
  public final LinearLayout fragmentMineDownLl;

  @NonNull
  public final TextView fragmentMineFamily;

  @NonNull
  public final TextView fragmentMineInsurance;

  @NonNull
  public final TextView fragmentMineMessage;

  @NonNull
  public final ImageView fragmentMineOnlineMedical;

  @NonNull
  public final TextView fragmentMineOrder;

  @NonNull
  public final TextView fragmentMineRecord;

  @NonNull
  public final TextView fragmentMineServiceOrder;

  @NonNull
  public final LinearLayout fragmentMineUpLl;

  @NonNull
  public final TextView homeSettingsView;

  @NonNull
  public final LinearLayout llMineToolbar;

  /**
   * This is also a plain View, like fragmentMineAddSubRecordLine, so anything beyond View methods
   * needs a cast.
   */
  @NonNull
  public final View mineWatermark;

  @NonNull
  public final ImageView myBell;

  @Bindable
  protected MineFragmentViewModel mVm;

  /**
   * Receives the views in field declaration order. Several arguments share TextView or
   * LinearLayout, so a swapped pair compiles yet binds the wrong widget.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewCardInfoBinding defaultCardView, TextView fragmentMineAddSubRecord,
      View fragmentMineAddSubRecordLine, LinearLayout fragmentMineDownLl, TextView fragmentMineFamily,
      TextView fragmentMineInsurance, TextView fragmentMineMessage, ImageView fragmentMineOnlineMedical,
      TextView fragmentMineOrder, TextView fragmentMineRecord, TextView fragmentMineServiceOrder,
      LinearLayout fragmentMineUpLl, TextView homeSettingsView, LinearLayout llMineToolbar,
      View mineWatermark, ImageView myBell) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultCardView = defaultCardView;
    this.fragmentMineAddSubRecord = fragmentMineAddSubRecord;
    this.fragmentMineAddSubRecordLine = fragmentMineAddSubRecordLine;
    this.fragmentMineDownLl = fragmentMineDownLl;
    this.fragmentMineFamily = fragmentMineFamily;
    this.fragmentMineInsurance = fragmentMineInsurance;
    this.fragmentMineMessage = fragmentMineMessage;
    this.fragmentMineOnlineMedical = fragmentMineOnlineMedical;
    this.fragmentMineOrder = fragmentMineOrder;
    this.fragmentMineRecord = fragmentMineRecord;
    this.fragmentMineServiceOrder = fragmentMineServiceOrder;
    this.fragmentMineUpLl = fragmentMineUpLl;
    this.homeSettingsView = homeSettingsView;
    this.llMineToolbar = llMineToolbar;
    this.mineWatermark = mineWatermark;
    this.myBell = myBell;
  }

  /**
   * The method is abstract, so the concrete subclass defines how a new model reaches the views.
   */
  public abstract void setVm(@Nullable MineFragmentViewModel vm);

  @Nullable
  public MineFragmentViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding already typed through the explicit type argument, so no cast is needed
    // here, unlike in bind.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so LayoutInflater ignores the root element's layout_ attributes, and the
    // caller must supply params when attaching the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mine instead of building a new tree.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
