/*
 * Abstract data-binding class for a layout with an address input, a root linear layout and a
 * province text view. It exposes the three views as non-null final fields, which a concrete
 * subclass fills through the protected constructor.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentInformationRegisterSignBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEdit;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView provinceText;
  protected FragmentInformationRegisterSignBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, EditText addressEdit, LinearLayout rootLayout,
      TextView provinceText) {
    // The base ViewDataBinding must be built first; _localFieldCount tells it how many observable
    // fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEdit = addressEdit;
    this.rootLayout = rootLayout;
    this.provinceText = provinceText;
  }
}
