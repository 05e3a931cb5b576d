/*
 * Binds an ApplicationInfo to a row with an icon and a name: setInfo stores it and marks it dirty,
 * and executeBindings pushes info.getIcon and info.getLabel to the views. Dirty bits track what
 * needs work: 0x1 means info changed, and 0x2 means a full rebind. Construction maps three views,
 * clears their layout tags and calls invalidateAll. The views are therefore filled once, even with
 * no info set.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemChooseMapBindingImpl extends ItemChooseMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is used: all three slots are filled from the tags the layout puts on its bound
        // views, which the constructor then clears.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemChooseMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are 0 for the root LinearLayout, 1 for the icon and 2 for the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemChooseMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivMapIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMapName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, dropping any stored info bit; executeBindings
                // treats both bits the same way.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the property id that setInfo also passes to notifyPropertyChanged; for any other
        // id false is returned and nothing changes.
        if (5 == variableId) {
            setInfo((com.nordaria.taiyibao.model.ApplicationInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.nordaria.taiyibao.model.ApplicationInfo Info) {
        // The field is written before the lock is taken, so a rebind already running may pick up
        // the new value early.
        this.mInfo = Info;
        synchronized(this) {
            // OR keeps a pending full-rebind bit. For example, right after construction the flags
            // are 0x2, and this makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Flags are copied and cleared together under the lock, so a setInfo that arrives
            // during the update sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.model.ApplicationInfo info = mInfo;
        android.graphics.drawable.Drawable infoIconGetValue = null;
        java.lang.CharSequence infoLabelGetValue = null;

        // Mask 0x3 covers both the info bit and the full-rebind bit, so either one makes the
        // values be read.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null info both values stay null, so the icon is cleared and the name is set
                // to empty.
                if (info != null) {
                    // read info.icon
                    infoIconGetValue = info.getIcon();
                    // read info.label
                    infoLabelGetValue = info.getLabel();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written together whenever either bit is set; there is no separate bit
            // for the icon or the label.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMapIcon, infoIconGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMapName, infoLabelGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
