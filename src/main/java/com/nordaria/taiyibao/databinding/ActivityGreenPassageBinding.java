/*
 * Abstract binding for the green passage screen. It holds the toolbar binding, a content root that
 * contains the included closed-tip layout, the passage text and the call-doctor button, plus a
 * bindable view model. It is created through inflate or bind with the default component, and the
 * constructor stores the views and registers both included bindings. The subclass implements
 * setViewModel and uses the model to set the button's click handling.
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
 * Data-binding base for {@code layout/activity_green_passage}.
 */
public abstract class ActivityGreenPassageBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbarLayout;
    @NonNull
    public final android.widget.LinearLayout contentRoot;
    /**
     * Included no-permission layout, nested inside contentRoot rather than directly under the
     * root.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding closedTip;
    @NonNull
    public final android.widget.LinearLayout passageContent;
    @NonNull
    public final android.widget.TextView passageText;
    @NonNull
    public final android.widget.Button btnCallDoctor;
    /**
     * Read by the subclass when binding; a null model leaves the call-doctor button with no click
     * listener.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.GreenPassageViewModel mViewModel;
    protected ActivityGreenPassageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbarLayout
        , android.widget.LinearLayout contentRoot
        , com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding closedTip
        , android.widget.LinearLayout passageContent
        , android.widget.TextView passageText
        , android.widget.Button btnCallDoctor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        setContainedBinding(this.toolbarLayout);
        this.contentRoot = contentRoot;
        this.closedTip = closedTip;
        // Registered like toolbarLayout, so the nested tip binding is linked to this one.
        setContainedBinding(this.closedTip);
        this.passageContent = passageContent;
        this.passageText = passageText;
        this.btnCallDoctor = btnCallDoctor;
    }
    /**
     * The subclass implements this by setting dirty bit 0x1, so the next bind refreshes the click
     * listener.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.GreenPassageViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.GreenPassageViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityGreenPassageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityGreenPassageBinding>inflateInternal(inflater, R.layout.activity_green_passage, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGreenPassageBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return ViewDataBinding.<ActivityGreenPassageBinding>inflateInternal(inflater, R.layout.activity_green_passage, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGreenPassageBinding bind(@NonNull View view) {
        // The result is cast to this type from the binding created for this layout id.
        return (ActivityGreenPassageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_green_passage);
    }
}
