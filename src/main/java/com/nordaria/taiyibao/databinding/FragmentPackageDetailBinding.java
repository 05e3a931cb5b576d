/*
 * Declares the binding type for fragment_package_detail. It holds an included toolbar binding,
 * three text views, an image view, a PhotoView and a bindable PackageDetailFragmentViewModel. The
 * constructor registers the toolbar as a contained binding right after storing it. Subclasses
 * implement setViewModel, and getViewModel returns the stored field. All inflate and bind
 * factories use the default component from DataBindingUtil.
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
 * Data-binding base for {@code layout/fragment_package_detail}.
 */
public abstract class FragmentPackageDetailBinding extends ViewDataBinding {
    /**
     * Holds the binding of the included toolbar layout, registered as a child in the constructor.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvNoData;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.TextView tvAppointment;
    @NonNull
    public final uk.co.senab.photoview.PhotoView photoView;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.fragmentViewModel.PackageDetailFragmentViewModel mViewModel;
    protected FragmentPackageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarBinding toolbar
        , android.widget.TextView tvProductName
        , android.widget.TextView tvNoData
        , android.widget.ImageView imageView
        , android.widget.TextView tvAppointment
        , uk.co.senab.photoview.PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Needs this.toolbar already assigned, so it must stay after the assignment above.
        setContainedBinding(this.toolbar);
        this.tvProductName = tvProductName;
        this.tvNoData = tvNoData;
        this.imageView = imageView;
        this.tvAppointment = tvAppointment;
        this.photoView = photoView;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.PackageDetailFragmentViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.fragmentViewModel.PackageDetailFragmentViewModel getViewModel() {
        // Null until setViewModel has stored a view model.
        return mViewModel;
    }
    @NonNull
    public static FragmentPackageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; with attachToRoot false, root only supplies layout
        // parameters.
        return ViewDataBinding.<FragmentPackageDetailBinding>inflateInternal(inflater, R.layout.fragment_package_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentPackageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the result unattached.
        return ViewDataBinding.<FragmentPackageDetailBinding>inflateInternal(inflater, R.layout.fragment_package_detail, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPackageDetailBinding bind(@NonNull View view) {
        // The view must be the root of fragment_package_detail for the cast to hold.
        return (FragmentPackageDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_package_detail);
    }
}
