/*
 * Connects the package-detail layout to its view model. The constructor maps the inflated view
 * tree into an array holding the views and the included toolbar binding, passes them to the base
 * class, then marks everything dirty. Setting the view model, or a change reported by an observed
 * field, sets a dirty bit and asks for a rebind. executeBindings then reads and clears the flags
 * under the lock, subscribes to the view model's three observable fields, and pushes the product
 * name, two visibility states and two click listeners onto the views. The toolbar binding is
 * invalidated, polled, given the lifecycle owner and executed together with this one.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/fragment_package_detail}: slot 0 is the root, included layouts follow, then the views with ids in field order.
 */
public class FragmentPackageDetailBindingImpl extends FragmentPackageDetailBinding {

    /**
     * Include table sized for 7 slots; its one entry places the toolbar layout under the root tag
     * 0 into binding slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their index in the bindings array; mapBindings puts each matching view at
     * that index, and the private constructor casts the slots in the same order.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_product_name, 2);
        sViewsWithIds.put(R.id.tv_no_data, 3);
        sViewsWithIds.put(R.id.iv_product_content, 4);
        sViewsWithIds.put(R.id.tv_appointment, 5);
        sViewsWithIds.put(R.id.photo_view, 6);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set, so the binding starts dirty; the constructor's invalidateAll replaces this
     * with 0x1 right away.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 7-element array, which is the highest slot index, 6, plus
     * one.
     */
    public FragmentPackageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentPackageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of local observable fields, matching the registration ids 0, 1 and 2
        // used in executeBindings; each cast follows the slot number given in sIncludes or
        // sViewsWithIds.
        super(bindingComponent, root, 3
            , (ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (uk.co.senab.photoview.PhotoView) bindings[6]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root view's own tag is cleared, and setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used in this class, so setting it alone marks the whole layout dirty;
        // the toolbar is invalidated separately because it tracks its own flags.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either this binding's own dirty bits or anything the toolbar binding
        // still has to apply.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.fragmentViewModel.PackageDetailFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.PackageDetailFragmentViewModel viewModel) {
        // The field is assigned before the dirty bit and the notify, so the rebind reads the new
        // value. A null view model is allowed: the name is cleared, both visibility-controlled
        // views become GONE, and both click listeners are removed.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field id 0 change from any of the three registered fields sets the single dirty bit,
        // so one changed field leads to a full rebind of every view.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change that arrives during the
        // rebind sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.viewModel.fragmentViewModel.PackageDetailFragmentViewModel viewModelValue = mViewModel;
        // Any set bit leads to the same full update, since only one flag exists.
        if (dirtyFlags != 0) {
            final androidx.databinding.ObservableField<com.nordaria.taiyibao.model.PackageInfo> observed0 = viewModelValue == null ? null : viewModelValue.packageInfo;
            // Subscribes to packageInfo under local id 0, replacing any earlier subscription at
            // that id; with no view model, null is passed in.
            updateRegistration(0, observed0);
            final com.nordaria.taiyibao.model.PackageInfo observed0Value = observed0 == null ? null : observed0.get();
            final androidx.databinding.ObservableField<java.lang.Boolean> observed1 = viewModelValue == null ? null : viewModelValue.hasData;
            updateRegistration(1, observed1);
            final java.lang.Boolean observed1Value = observed1 == null ? null : observed1.get();
            final androidx.databinding.ObservableField<java.lang.Boolean> observed2 = viewModelValue == null ? null : viewModelValue.loadFinished;
            updateRegistration(2, observed2);
            final java.lang.Boolean observed2Value = observed2 == null ? null : observed2.get();
            // The product name comes from packageInfo's product detail; a missing package or a
            // missing detail clears the text.
            tvProductName.setText(observed0Value == null || observed0Value.getProductDetail() == null ? null : observed0Value.getProductDetail().getProductName());
            // The no-data text shows only when hasData is exactly FALSE; both TRUE and null (no
            // view model or unset field) give GONE.
            tvNoData.setVisibility(Boolean.FALSE.equals(observed1Value) ? View.VISIBLE : View.GONE);
            // The appointment view shows only when both loadFinished and hasData are TRUE; for
            // example, loadFinished TRUE with hasData null gives GONE.
            tvAppointment.setVisibility(Boolean.TRUE.equals(observed2Value) && Boolean.TRUE.equals(observed1Value) ? View.VISIBLE : View.GONE);
            // Both click listeners call the same onViewClick, so the view model tells them apart
            // by the view it receives.
            imageView.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onViewClick(v));
            tvAppointment.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onViewClick(v));
        }
        // The toolbar binding is executed after this layout's views, whether or not anything here
        // was dirty.
        executeBindingsOn(toolbar);
    }
}
