/*
 * Shows a text value in a feature cell's name label. setText stores the string and sets dirty bit
 * 0x1, invalidateAll sets the same bit, and both call requestRebind. executeBindings then takes
 * the flags under the lock and, if any bit is set, copies mText into tvFeatureName. The icon view
 * is found and handed to the base class but gets no value here.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/item_feature}: slot 0 is the root, then the views with ids in field order.
 */
public class ItemFeatureBindingImpl extends ItemFeatureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
        // Three slots in all: the root at 0, icon_view at 1 and tv_feature_name at 2.
        sViewsWithIds.put(R.id.tv_feature_name, 2);
    }

    /**
     * Overwritten by the constructor's invalidateAll, so the first pending state is 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemFeatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFeatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as unknown, so text reaches this cell only by calling
        // setText directly.
        return false;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any nonzero flag value triggers the write, since one bit serves both setText and
        // invalidateAll.
        if (dirtyFlags != 0) {
            tvFeatureName.setText(mText);
        }
    }
}
