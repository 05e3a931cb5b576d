/*
 * Abstract base for the upload-screen binding. It keeps the included toolbar binding, a list, a
 * photo view and an upload button as final public fields, plus the bound view model. The
 * constructor registers the toolbar as a contained binding once that field is set. The inflate and
 * bind helpers pass DataBindingUtil's default component straight to ViewDataBinding with the
 * fragment_upload layout, and setViewModel is left to a subclass.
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
 * Data-binding base for {@code layout/fragment_upload}.
 */
public abstract class FragmentUploadBinding extends ViewDataBinding {
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final uk.co.senab.photoview.PhotoView photoView;
    @NonNull
    public final android.widget.Button btnUpload;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.fragmentViewModel.UploadFragmentViewModel mViewModel;
    /**
     * The argument order is the order in which a subclass must pass the views from its slot array.
     */
    protected FragmentUploadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding toolbar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , uk.co.senab.photoview.PhotoView photoView
        , android.widget.Button btnUpload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Depends on the toolbar field assigned just before; it makes the toolbar a child binding
        // of this one.
        setContainedBinding(this.toolbar);
        this.recyclerView = recyclerView;
        this.photoView = photoView;
        this.btnUpload = btnUpload;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.UploadFragmentViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.fragmentViewModel.UploadFragmentViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false means root only supplies layout parameters.
        return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentUploadBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root carries no parent layout parameters.
        return ViewDataBinding.<FragmentUploadBinding>inflateInternal(inflater, R.layout.fragment_upload, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentUploadBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from fragment_upload, the layout id
        // ViewDataBinding uses to choose the binding.
        return (FragmentUploadBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_upload);
    }
}
