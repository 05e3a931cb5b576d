/*
 * Declares the appointment layout's toolbar include, tab strip, a second include holding a
 * no-permission hint, and the view pager, together with a bindable view model. Both includes are
 * held as their own bindings and registered as contained children, so rebind requests from either
 * are routed through this binding. The library resolves the concrete subclass from the layout id
 * when inflate or bind runs.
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
 * Data-binding base for {@code layout/activity_my_appointment}.
 */
public abstract class ActivityMyAppointmentBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbarLayout;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    /**
     * The included no-permission hint, held as its own binding instead of a plain view.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding hintLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.MyAppointmentViewModel mViewModel;
    protected ActivityMyAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbarLayout
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding hintLayout
        , androidx.viewpager.widget.ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarLayout);
        this.tabLayout = tabLayout;
        this.hintLayout = hintLayout;
        // Registered the same way as the toolbar. Without this call the hint binding would request
        // its rebinds on its own.
        setContainedBinding(this.hintLayout);
        this.viewPager = viewPager;
    }
    /**
     * Implemented in the subclass, which stores the value and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.MyAppointmentViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.MyAppointmentViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * When attachToRoot is true the inflated root is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityMyAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityMyAppointmentBinding>inflateInternal(inflater, R.layout.activity_my_appointment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityMyAppointmentBinding>inflateInternal(inflater, R.layout.activity_my_appointment, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from activity_my_appointment. The cast depends on the library
     * mapping that layout id to this type.
     */
    public static ActivityMyAppointmentBinding bind(@NonNull View view) {
        return (ActivityMyAppointmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_appointment);
    }
}
