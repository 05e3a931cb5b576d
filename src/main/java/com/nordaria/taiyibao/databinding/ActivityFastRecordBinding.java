/*
 * Declares the fast-record screen's single bound view, a FrameLayout container, and its
 * FastRecordViewModel variable, leaving setViewModel to a subclass. The static inflate and bind
 * methods pass this layout's resource id and the default binding component to the library, which
 * returns the generated subclass typed as this base.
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
 * Data-binding base for {@code layout/activity_fast_record}.
 */
public abstract class ActivityFastRecordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout flFastRecord;
    /**
     * Set by the subclass's setViewModel and read back through getViewModel.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordViewModel mViewModel;
    protected ActivityFastRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flFastRecord) {
        // There is no included layout, so, unlike the toolbar-bearing bases, nothing is registered
        // as contained.
        super(_bindingComponent, _root, _localFieldCount);
        this.flFastRecord = flFastRecord;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.FastRecordViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityFastRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityFastRecordBinding>inflateInternal(inflater, R.layout.activity_fast_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFastRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds the root view itself.
        return ViewDataBinding.<ActivityFastRecordBinding>inflateInternal(inflater, R.layout.activity_fast_record, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFastRecordBinding bind(@NonNull View view) {
        // Casts the binding found for an existing view, which must come from activity_fast_record.
        return (ActivityFastRecordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_fast_record);
    }
}
