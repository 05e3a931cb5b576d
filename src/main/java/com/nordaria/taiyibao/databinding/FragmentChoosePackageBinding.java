/*
 * Declares the typed view fields and the view-model slot for the package-choosing layout, and
 * offers static inflate and bind entry points; a subclass fills the fields and implements
 * setViewModel.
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
 * Data-binding base for {@code layout/fragment_choose_package}.
 */
public abstract class FragmentChoosePackageBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView packages;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.fragmentViewModel.ChoosePackageFragmentViewModel mViewModel;
    protected FragmentChoosePackageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , androidx.recyclerview.widget.RecyclerView packages) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Registers the included toolbar as a child binding, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.packages = packages;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.ChoosePackageFragmentViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.fragmentViewModel.ChoosePackageFragmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentChoosePackageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; with attachToRoot false the parent only supplies
        // layout parameters.
        return ViewDataBinding.<FragmentChoosePackageBinding>inflateInternal(inflater, R.layout.fragment_choose_package, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChoosePackageBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<FragmentChoosePackageBinding>inflateInternal(inflater, R.layout.fragment_choose_package, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a fragment_choose_package layout; the result is cast to this
     * type.
     */
    public static FragmentChoosePackageBinding bind(@NonNull View view) {
        return (FragmentChoosePackageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_choose_package);
    }
}
