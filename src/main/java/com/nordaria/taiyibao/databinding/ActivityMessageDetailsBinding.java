/*
 * Abstract binding for the message detail layout: an included toolbar plus title, content and time
 * TextViews, all held as final public fields. It also holds a bindable MessageDetailsViewModel,
 * which is written through the abstract setVm and read by getVm. The static bind and inflate
 * overloads route to ViewDataBinding with the activity_message_details layout. When no component
 * is given, they use DataBindingUtil's default one.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.home.message.MessageDetailsViewModel;

public abstract class ActivityMessageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding msgDetailToolbar;

  @NonNull
  public final TextView tvContentMessageDetails;

  @NonNull
  public final TextView tvTimeMessageDetails;

  @NonNull
  public final TextView tvTitleMessageDetails;

  /**
   * Protected so the subclass's setVm can assign it; it stays null until a model is set.
   */
  @Bindable
  protected MessageDetailsViewModel mVm;

  protected ActivityMessageDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding msgDetailToolbar, TextView tvContentMessageDetails,
      TextView tvTimeMessageDetails, TextView tvTitleMessageDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.msgDetailToolbar = msgDetailToolbar;
    this.tvContentMessageDetails = tvContentMessageDetails;
    this.tvTimeMessageDetails = tvTimeMessageDetails;
    this.tvTitleMessageDetails = tvTitleMessageDetails;
  }

  public abstract void setVm(@Nullable MessageDetailsViewModel vm);

  @Nullable
  public MessageDetailsViewModel getVm() {
    // Returns whatever setVm last stored, or null if nothing has been set.
    return mVm;
  }

  public static ActivityMessageDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class registered for the layout, so the cast holds
    // only for a view of activity_message_details.
    return (ActivityMessageDetailsBinding)ViewDataBinding.bind(component, view, R.layout.activity_message_details);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMessageDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached and without parent
    // layout params.
    return (ActivityMessageDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_details, null, false, component);
  }
}
