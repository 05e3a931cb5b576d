/*
 * Abstract binding for the activity_call_doctor layout. It holds the nested toolbar and
 * no-permission bindings, a frame, a LinearLayout, a text view and the call button, plus a
 * CallDoctorViewModel slot. The constructor registers both nested bindings as contained in this
 * one. The generated subclass implements setViewModel and wires the button to the view model. The
 * static factories inflate or bind the layout through the default DataBindingComponent;
 * getViewModel returns whatever the subclass stored.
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
 * Data-binding base for {@code layout/activity_call_doctor}.
 */
public abstract class ActivityCallDoctorBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    /**
     * Parent of the included no-permission layout.
     */
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding noPermissionLayout;
    @NonNull
    public final android.widget.LinearLayout rlCallDoctor;
    @NonNull
    public final android.widget.TextView callDoctorText;
    /**
     * The subclass sets its click listener from the view model on each binding pass.
     */
    @NonNull
    public final android.widget.Button btnCallDoctor;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.CallDoctorViewModel mViewModel;
    /**
     * The parameter order must match the bindings slots 1 to 6 that the subclass casts.
     */
    protected ActivityCallDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , android.widget.FrameLayout frameLayout
        , com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding noPermissionLayout
        , android.widget.LinearLayout rlCallDoctor
        , android.widget.TextView callDoctorText
        , android.widget.Button btnCallDoctor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Called after each nested field is assigned, because the field value is what gets
        // registered.
        setContainedBinding(this.toolbar);
        this.frameLayout = frameLayout;
        this.noPermissionLayout = noPermissionLayout;
        setContainedBinding(this.noPermissionLayout);
        this.rlCallDoctor = rlCallDoctor;
        this.callDoctorText = callDoctorText;
        this.btnCallDoctor = btnCallDoctor;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.CallDoctorViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.CallDoctorViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityCallDoctorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the caller attaches the returned root.
        return ViewDataBinding.<ActivityCallDoctorBinding>inflateInternal(inflater, R.layout.activity_call_doctor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCallDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityCallDoctorBinding>inflateInternal(inflater, R.layout.activity_call_doctor, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCallDoctorBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_call_doctor layout for the cast to
        // hold.
        return (ActivityCallDoctorBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_call_doctor);
    }
}
