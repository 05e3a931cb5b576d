/*
 * Concrete binding for the message detail layout. Its LinearLayout root holds an included toolbar
 * and three TextViews found by id, and it watches the toolbar and a MessageDetailsViewModel. The
 * constructor fills a five-slot view array, hands the views to the parent in its parameter order,
 * links the toolbar, and schedules a first pass with invalidateAll. Field changes set bits in
 * mDirtyFlags. executeBindings clears those bits and forwards only to the toolbar.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMessageDetailsBindingImpl extends ActivityMessageDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root LinearLayout, 1 is the toolbar include, and 2 to 4
        // hold the TextViews found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These entries fix the slots as title 2, content 3 and time 4. The parent constructor
        // takes content, time, title, so the casts read slots 3, 4 and 2.
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.tv_title_message_details, 2);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.tv_content_message_details, 3);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.tv_time_message_details, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMessageDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMessageDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: id 0 is the toolbar and id 1 is the view model, matching bits 0x1
        // and 0x2.
        super(bindingComponent, root, 2
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.msgDetailToolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, the flag tied to no field. For example, a later view model
                // change ORs in 0x2 to give 0x6.
                mDirtyFlags = 0x4L;
        }
        msgDetailToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work keeps this binding pending even when its own flags are zero.
        if (msgDetailToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is routed to setVm, and any other id returns false. A value of
        // another type fails the cast with ClassCastException.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.home.message.MessageDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.home.message.MessageDetailsViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here 0 is the toolbar and 1 the view model, the reverse of
        // ActivityInsuranceMallBindingImpl, so in this class bit 0x1 means the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeVm((com.nordaria.taiyibao.home.message.MessageDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.nordaria.taiyibao.home.message.MessageDetailsViewModel Vm, int fieldId) {
        // Only fieldId 0 marks the model dirty; any other id reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After the reset, the pass only forwards to the toolbar; the three TextViews receive
            // no values from the model here.
            mDirtyFlags = 0;
        }
        executeBindingsOn(msgDetailToolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar is given the same lifecycle owner as this binding.
        msgDetailToolbar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
