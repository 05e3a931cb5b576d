/*
 * Connects the upload fragment's layout to an UploadFragmentViewModel and to the nested toolbar
 * binding. Views are resolved once by mapBindings in the constructor. After that, setViewModel,
 * invalidateAll and changes to viewModel.previewVisible set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, shows or hides the
 * photo view, wires the upload button and then runs the toolbar's own pending bindings. The
 * toolbar binding is kept in step: invalidation, pending-binding checks and the lifecycle owner
 * are all forwarded to it.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/fragment_upload}: slot 0 is the root, the toolbar include follows, then the views with ids.
 */
public class FragmentUploadBindingImpl extends FragmentUploadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total: the toolbar included under slot 0 lands in slot 1, and the three
        // views with ids take slots 2 to 4, matching the casts in the private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.photo_view, 3);
        sViewsWithIds.put(R.id.btn_upload, 4);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bit 0x1 is previewVisible, 0x2 the view model and 0x4 a full invalidation; the all-ones
     * start value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (uk.co.senab.photoview.PhotoView) bindings[3]
            , (android.widget.Button) bindings[4]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate the root, now that the view is
        // held in a field.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The included toolbar keeps its own dirty state, so it must be invalidated separately or
        // it would keep stale values.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar counts as well, even when this binding's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.fragmentViewModel.UploadFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.UploadFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Marks only the view-model bit; the 0x7 mask in executeBindings still picks it up.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData bindings in the toolbar observe the same lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 previewVisible: a change of the whole field rebinds the photo view.
        if (fieldId == 0 && localFieldId == 0) {
            synchronized(this) {
                // With localFieldId 0 this sets 0x1, the previewVisible bit; returning true makes
                // the framework schedule a rebind.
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
            // Copying and zeroing under the same lock as the setters means a change arriving
            // during binding sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.viewModel.fragmentViewModel.UploadFragmentViewModel viewModelValue = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField<Boolean> previewVisible = viewModelValue == null ? null : viewModelValue.previewVisible;
            // Re-points observable slot 0 at the current view model's field, so replacing the view
            // model moves the listener and a null view model drops it.
            updateRegistration(0, previewVisible);
            // Only a stored Boolean.TRUE shows the photo view; a null view model, a null field, or
            // a false or null value all give GONE.
            this.photoView.setVisibility(previewVisible != null && Boolean.TRUE.equals(previewVisible.get()) ? View.VISIBLE : View.GONE);
            // A fresh lambda capturing this pass's view model is set each time; with no view model
            // the button's listener is cleared.
            this.btnUpload.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onUploadClick(v));
        }
        // Runs after this binding's own work, so the toolbar is brought up to date in the same
        // pass.
        executeBindingsOn(toolbar);
    }
}
