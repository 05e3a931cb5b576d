/*
 * Shows the upload state of one image from ItemUploadImgViewModel: a percentage while uploading, a
 * success or failure text afterwards, and no text when none applies. On each pass the model's four
 * observable fields (uploading, progress, succeeded and failed) are registered in local slots 0 to
 * 3, and their change events set dirty bits 0 to 3. setModel sets bit 4, setHasImage bit 5 and
 * invalidateAll bit 6. executeBindings takes and clears the flags under the lock and rebuilds
 * every view whenever any of the seven bits is set.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/item_upload_child_img}: slot 0 is the root, the views with ids follow in field order.
 */
public class ItemUploadChildImgBindingImpl extends ItemUploadChildImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_child_img, 1);
        sViewsWithIds.put(R.id.iv_upload_delete, 2);
        // Slot 3 is the state text, and slots 1 and 2 are the two image views, in the
        // constructor's cast order.
        sViewsWithIds.put(R.id.tv_upload_state, 3);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemUploadChildImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemUploadChildImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, one per observed model field registered in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 6 lies outside the bits 0 to 5 that the setters and field changes use, yet
            // inside mask 0x7f, so it forces a full pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model has a variable id here; hasImage is set through setHasImage directly.
        if (11 == variableId) {
            setModel((com.nordaria.taiyibao.viewModel.itemViewModel.ItemUploadImgViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.ItemUploadImgViewModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setHasImage(@Nullable Boolean hasImage) {
        this.mHasImage = hasImage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // No property notification is sent for hasImage. The rebind request alone updates the
        // delete icon.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 uploading, 1 progress, 2 succeeded, 3 failed: a change of the whole field rebinds the state text.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 3) {
            synchronized(this) {
                // For example, a change on the progress slot 1 sets 1L << 1, which is bit 0x2.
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
        final com.nordaria.taiyibao.viewModel.itemViewModel.ItemUploadImgViewModel modelValue = mModel;
        if ((dirtyFlags & 0x7fL) != 0) {
            ObservableField<Boolean> uploading = modelValue == null ? null : modelValue.uploading;
            ObservableField<Integer> progress = modelValue == null ? null : modelValue.progress;
            ObservableField<Boolean> succeeded = modelValue == null ? null : modelValue.succeeded;
            ObservableField<Boolean> failed = modelValue == null ? null : modelValue.failed;
            updateRegistration(0, uploading);
            updateRegistration(1, progress);
            updateRegistration(2, succeeded);
            updateRegistration(3, failed);
            String state = null;
            // The order sets priority: uploading wins over succeeded, which wins over failed. For
            // example, uploading true with progress 42 gives 42%, and a null progress gives 0%.
            if (uploading != null && Boolean.TRUE.equals(uploading.get())) {
                state = (progress == null || progress.get() == null ? 0 : progress.get()) + "%";
            } else if (succeeded != null && Boolean.TRUE.equals(succeeded.get())) {
                state = "上传成功";
            } else if (failed != null && Boolean.TRUE.equals(failed.get())) {
                state = "上传失败";
            }
            this.tvUploadState.setText(state);
            // A null state means none of the three flags is true, for example before any upload,
            // and the text view is then gone.
            this.tvUploadState.setVisibility(state == null ? View.GONE : View.VISIBLE);
            // Only Boolean.TRUE shows the delete icon; null or false hides it.
            this.ivUploadDelete.setVisibility(Boolean.TRUE.equals(mHasImage) ? View.VISIBLE : View.GONE);
            // Both views forward taps to the same onClick, which receives the tapped view as its
            // only clue to which one was pressed.
            this.ivChildImg.setOnClickListener(modelValue == null ? null : v -> modelValue.onClick(v));
            this.ivUploadDelete.setOnClickListener(modelValue == null ? null : v -> modelValue.onClick(v));
        }
    }
}
