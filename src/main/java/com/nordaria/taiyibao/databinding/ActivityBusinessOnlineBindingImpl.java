/*
 * Concrete binding for activity_business_online. Its ten slots hold the root at 0, the toolbar
 * binding at 1, the content frame at 2, the no-permission binding at 3 and six id views at 4 to 9.
 * Dirty bits are 0x1 and 0x2 for the two observed fields, 0x4 for the view model and 0x8 for a
 * full invalidation. executeBindings rebinds both visibilities when any of the four bits is set,
 * and then always runs the nested bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each pass through to both nested bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/activity_business_online}: slot 0 is the root, the views with ids follow in field order, included
 * layouts sit under the root and the content frame. The banner and the empty text follow the view model's
 * bannerVisible / emptyVisible (local fields 0 and 1).
 */
public class ActivityBusinessOnlineBindingImpl extends ActivityBusinessOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten entries, one per slot. Each include is listed against its parent slot: the
        // toolbar sits under the root (slot 0) and lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // The no-permission layout is included inside slot 2, the content frame, and is stored in
        // slot 3.
        sIncludes.setIncludes(2, new String[] {"layout_no_permission"}, new int[] {3}, new int[] {R.layout.layout_no_permission});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 must line up with the casts in the private constructor.
        sViewsWithIds.put(R.id.business_online_layout, 4);
        sViewsWithIds.put(R.id.banner_view, 5);
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.business_image, 7);
        sViewsWithIds.put(R.id.business_title, 8);
        sViewsWithIds.put(R.id.intro, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the flags with 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBusinessOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityBusinessOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields give slots 0 and 1 for the bannerVisible and emptyVisible observables
        // registered in executeBindings.
        super(bindingComponent, root, 2
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.evvovo.banner.BannerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The frame has no entry in the id map; it is found through its binding tag, so that tag
        // is cleared as it is for the root.
        this.frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Neither setViewModel (0x4) nor onFieldChange (0x1, 0x2) sets 0x8, yet it lies inside
            // the 0xf mask, so it forces a full pass.
            mDirtyFlags = 0x8L;
        }
        // The nested bindings are invalidated too, so the next pass refreshes them as well.
        toolbar.invalidateAll();
        noPermissionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags: pending work in either nested binding also
        // counts as pending.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (noPermissionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.BusinessOnlineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.BusinessOnlineViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xf mask, so a new view model re-reads both visibility fields on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so observed data in the nested layouts uses the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
        noPermissionLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 bannerVisible, 1 emptyVisible: a change of the whole field rebinds its view.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                // Example: a change to emptyVisible arrives with localFieldId 1, so 1L << 1 sets
                // bit 0x2.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.viewModel.activityViewModel.BusinessOnlineViewModel viewModelValue = mViewModel;
        // 0xf covers bits 0x1, 0x2, 0x4 and 0x8, so any one of them updates both views together.
        if ((dirtyFlags & 0xfL) != 0) {
            // With no view model, both fields are null: this clears their registrations and leaves
            // both views GONE.
            androidx.databinding.ObservableField<Boolean> bannerVisible = viewModelValue == null ? null : viewModelValue.bannerVisible;
            androidx.databinding.ObservableField<Boolean> emptyVisible = viewModelValue == null ? null : viewModelValue.emptyVisible;
            // Moves the listener in each local slot to the current field object, so after a
            // view-model swap the old fields no longer trigger rebinds.
            updateRegistration(0, bannerVisible);
            updateRegistration(1, emptyVisible);
            // Boolean.TRUE.equals treats null contents the same as false, so the banner is hidden
            // unless the field holds true.
            this.bannerView.setVisibility(bannerVisible != null && Boolean.TRUE.equals(bannerVisible.get()) ? View.VISIBLE : View.GONE);
            this.emptyView.setVisibility(emptyVisible != null && Boolean.TRUE.equals(emptyVisible.get()) ? View.VISIBLE : View.GONE);
        }
        // Runs on every pass, even when this binding's own flags were clear, so work pending in
        // the nested bindings is flushed.
        executeBindingsOn(toolbar);
        executeBindingsOn(noPermissionLayout);
    }
}
