/*
 * Abstract base for the hospital-search binding. It keeps the included toolbar binding, a search
 * input, a refresh layout and a list as final public fields, plus the bound view model. Its
 * constructor registers the toolbar as a contained binding right after assigning it. The inflate
 * and bind helpers pass DataBindingUtil's default component directly to ViewDataBinding with the
 * fragment_search_hospital layout.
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
 * Data-binding base for {@code layout/fragment_search_hospital}.
 */
public abstract class FragmentSearchHospitalBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    @NonNull
    public final android.widget.EditText searchInput;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalSearchViewModel mViewModel;
    /**
     * The toolbar arrives first; the remaining views follow in the order the subclass casts them.
     */
    protected FragmentSearchHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , android.widget.EditText searchInput
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Depends on the field assigned on the line before; it makes the toolbar a child binding
        // of this one.
        setContainedBinding(this.toolbar);
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Implemented by the subclass; null is accepted.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalSearchViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.fragmentViewModel.AppointmentHospitalSearchViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentSearchHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return ViewDataBinding.<FragmentSearchHospitalBinding>inflateInternal(inflater, R.layout.fragment_search_hospital, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view carries no parent layout parameters.
        return ViewDataBinding.<FragmentSearchHospitalBinding>inflateInternal(inflater, R.layout.fragment_search_hospital, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSearchHospitalBinding bind(@NonNull View view) {
        // The layout id selects the binding type, and the cast assumes the view came from
        // fragment_search_hospital.
        return (FragmentSearchHospitalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search_hospital);
    }
}
