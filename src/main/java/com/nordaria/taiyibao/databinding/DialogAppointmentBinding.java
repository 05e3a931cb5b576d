/*
 * Declares the views and bindable variables of the appointment dialog layout: two text views, a
 * confirm button, result and content strings, and an AppointmentNowFragmentViewModel. Subclasses
 * implement the three setters, and the getters here only read back the protected fields those
 * setters fill. The static inflate and bind methods build an instance against the default binding
 * component and this layout's id.
 */
package com.nordaria.taiyibao.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nordaria.taiyibao.R;
/**
 * Data-binding base for {@code layout/dialog_appointment}.
 */
public abstract class DialogAppointmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvAppointmentDialogTitle;
    @NonNull
    public final android.widget.TextView tvAppointmentDialogContent;
    @NonNull
    public final android.widget.Button btAppointmentDialogConfirm;
    /**
     * Read back by getResult. It stays null until a subclass's setResult stores a value.
     */
    @Bindable
    protected java.lang.String mResult;
    @Bindable
    protected java.lang.String mContent;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel mViewModel;
    /**
     * The three views arrive already cast from the subclass's slot array. _localFieldCount is
     * passed on to ViewDataBinding unchanged.
     */
    protected DialogAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvAppointmentDialogTitle
        , android.widget.TextView tvAppointmentDialogContent
        , android.widget.Button btAppointmentDialogConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAppointmentDialogTitle = tvAppointmentDialogTitle;
        this.tvAppointmentDialogContent = tvAppointmentDialogContent;
        this.btAppointmentDialogConfirm = btAppointmentDialogConfirm;
    }
    public abstract void setResult(@Nullable java.lang.String result);
    @Nullable
    public java.lang.String getResult() {
        return mResult;
    }
    public abstract void setContent(@Nullable java.lang.String content);
    @Nullable
    public java.lang.String getContent() {
        return mContent;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentNowFragmentViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates this layout under the given parent. As with LayoutInflater, attachToRoot true adds
     * the new view to root.
     */
    @NonNull
    public static DialogAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogAppointmentBinding>inflateInternal(inflater, R.layout.dialog_appointment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form with no parent and no attach, so no parent layout params are
     * applied to the new root.
     */
    @NonNull
    public static DialogAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<DialogAppointmentBinding>inflateInternal(inflater, R.layout.dialog_appointment, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds a view that already holds this layout instead of inflating a new one; the result is
     * cast to this binding type.
     */
    public static DialogAppointmentBinding bind(@NonNull View view) {
        return (DialogAppointmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_appointment);
    }
}
