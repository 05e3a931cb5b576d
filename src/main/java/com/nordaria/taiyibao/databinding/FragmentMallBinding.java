/*
 * Declares the typed handle for the mall screen's layout. It holds final references to two
 * included layout bindings, a progress bar and a web view, plus a bindable view-model field that
 * getVm reads and subclasses write through setVm. The static factories either inflate that layout
 * or wrap an already inflated view. All of them pass the same layout resource to ViewDataBinding's
 * bind or inflateInternal, with DataBindingUtil's default component when none is given.
 */
package com.nordaria.taiyibao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nordaria.pkweb.core.BaseWebView;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.mall.MallFragmentViewModel;

public abstract class FragmentMallBinding extends ViewDataBinding {
    @NonNull
    public final LayoutNoPermissionBinding layoutNoPermission;
    @NonNull
    public final LayoutNoDataBinding noData;
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final BaseWebView webMall;

    @Bindable
    protected MallFragmentViewModel mVm;

    protected FragmentMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutNoPermissionBinding layoutNoPermission, LayoutNoDataBinding noData,
            ProgressBar pbProgress, BaseWebView webMall) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNoPermission = layoutNoPermission;
        this.noData = noData;
        this.pbProgress = pbProgress;
        this.webMall = webMall;
    }

    /**
     * Left to the subclass, which decides whether storing a new view model also observes it or
     * schedules a rebind.
     */
    public abstract void setVm(@Nullable MallFragmentViewModel vm);

    @Nullable
    public MallFragmentViewModel getVm() {
        return mVm;
    }

    public static FragmentMallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMallBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentMallBinding)bind(component, view, R.layout.fragment_mall);
    }

    @Deprecated
    @NonNull
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentMallBinding)inflateInternal(inflater, R.layout.fragment_mall, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentMallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and attachToRoot false: the root is returned detached, for the caller to place
        // in a hierarchy.
        return (FragmentMallBinding)inflateInternal(inflater, R.layout.fragment_mall, null, false, component);
    }
}
