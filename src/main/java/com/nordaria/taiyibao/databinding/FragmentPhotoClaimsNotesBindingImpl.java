/*
 * Binds the photo-claims notes screen to a PhotoClaimsNotesViewModel. The three clause TextViews
 * are filled from the text fields of the model's observable clauseInfo, and the next-step button's
 * clicks go to the model's onClick. Setters and change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object lock and
 * updates only the views whose bits are set. The included toolbar has its own binding, and this
 * binding forwards invalidation, pending-state checks, the lifecycle owner and rebinds to it.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPhotoClaimsNotesBindingImpl extends FragmentPhotoClaimsNotesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots (0 to 7) are used; the included toolbar sits at slot 5 under the
        // root at slot 0, and the constructor casts that slot to ToolbarBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // Each entry links a view id to a bindings slot: slot 6 is later cast to
        // SwipeRefreshLayout and slot 7 to TextView, views that get no expressions in
        // executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131298011, 6);
        sViewsWithIds.put(2131297696, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private FragmentPhotoClaimsNotesBindingImpl.ViewModelClickListener mVmOnClickAndroidViewViewOnClickListener;

    public FragmentPhotoClaimsNotesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 8 entries indexed as set up
        // in the static block, which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoClaimsNotesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the local fields handled in onFieldChange (vm 0, toolbar 1,
        // clauseInfo 2); slots 1 to 4 hold the views that carry expressions.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views that receive expressions (slots 0 to 4) have their tags reset here; slots
        // 6 and 7 are left as they are.
        this.btPcnNextStep.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the toolbar as a child binding of this one.
        setContainedBinding(this.photoClaimNotesToolbar);
        this.tvClauseOne.setTag(null);
        this.tvClauseThree.setTag(null);
        this.tvClauseTwo.setTag(null);
        setRootTag(root);
        // Starts the first full bind: invalidateAll sets flag 0x8, which both masks in
        // executeBindings contain.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, tied to no variable; because 0x9 and 0xd both include it, every
                // view is refreshed. Assigning instead of OR-ing drops other bits, but these are
                // covered by the full refresh anyway.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately.
        photoClaimNotesToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so callers see the state of the child
        // as well.
        if (photoClaimNotesToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 10 is the only variable id this binding accepts; for any other id it returns false,
        // telling the caller that nothing was set.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.insure.tpa.PhotoClaimsNotesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.PhotoClaimsNotesViewModel Vm) {
        // Registers the model as local field 0, so the change notices it sends reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 lies in both the 0x9 and 0xd masks, so a new model refreshes the click
            // listener and the clause texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        photoClaimNotesToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping at the end of the class; returning true reports
        // that this binding now needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.nordaria.taiyibao.insure.tpa.PhotoClaimsNotesViewModel) object, fieldId);
            case 1 :
                return onToolbarChanged((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onClauseInfoChanged((androidx.databinding.ObservableField<com.nordaria.taiyibao.model.FastRecordClauseInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onVmChanged(com.nordaria.taiyibao.insure.tpa.PhotoClaimsNotesViewModel object, int fieldId) {
        // Only a notice for all properties (BR._all) dirties the model; notices about single
        // properties are ignored here and return false.
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(com.nordaria.taiyibao.databinding.ToolbarBinding object, int fieldId) {
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    // Sets the toolbar bit 0x2 when the toolbar reports an all-properties change.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onClauseInfoChanged(androidx.databinding.ObservableField<com.nordaria.taiyibao.model.FastRecordClauseInfo> object, int fieldId) {
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    // 0x4 is in mask 0xd but not in 0x9, so a new clauseInfo value refreshes the
                    // three clause texts without touching the button listener.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so bits set while this pass runs start a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmClauseInfoFileText3 = null;
        com.nordaria.taiyibao.model.FastRecordClauseInfo vmClauseInfoGet = null;
        com.nordaria.taiyibao.insure.tpa.PhotoClaimsNotesViewModel vm = mVm;
        java.lang.String vmClauseInfoFileText2 = null;
        androidx.databinding.ObservableField<com.nordaria.taiyibao.model.FastRecordClauseInfo> vmClauseInfo = null;
        java.lang.String vmClauseInfoFileText1 = null;
        android.view.View.OnClickListener vmOnClickAndroidViewViewOnClickListener1 = null;

        // 0xd is vm (0x1) | clauseInfo (0x4) | full invalidate (0x8). For example, a clauseInfo
        // change alone gives dirtyFlags 0x4: 0x4 & 0xd = 0x4, so the texts update, while 0x4 & 0x9
        // = 0 leaves the listener untouched.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // 0x9 is vm | full invalidate; the listener object is created once, kept in
                    // the field, and only given the current model on later passes.
                    if ((dirtyFlags & 0x9L) != 0) {
                        // read vm.onClick(View)
                        vmOnClickAndroidViewViewOnClickListener1 = (((mVmOnClickAndroidViewViewOnClickListener == null) ? (mVmOnClickAndroidViewViewOnClickListener = new ViewModelClickListener()) : mVmOnClickAndroidViewViewOnClickListener).setValue(vm));
                    }
                    // read vm.clauseInfo
                    vmClauseInfo = vm.clauseInfo;
                }
                // Registration is redone on each pass so local field 2 follows whichever
                // ObservableField the current model holds; with a null vm this registers null.
                updateRegistration(2, vmClauseInfo);
                if (vmClauseInfo != null) {
                    // read vm.clauseInfo.get()
                    vmClauseInfoGet = vmClauseInfo.get();
                }


                // If vm, clauseInfo or its value is null, all three strings stay null and are
                // passed as null to the text setters below.
                if (vmClauseInfoGet != null) {
                    // read vm.clauseInfo.get().fileText3
                    vmClauseInfoFileText3 = vmClauseInfoGet.getFileText3();
                    // read vm.clauseInfo.get().fileText2
                    vmClauseInfoFileText2 = vmClauseInfoGet.getFileText2();
                    // read vm.clauseInfo.get().fileText1
                    vmClauseInfoFileText1 = vmClauseInfoGet.getFileText1();
                }
        }
        // When vm is null the listener local stays null, so the button's click listener is
        // cleared.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btPcnNextStep.setOnClickListener(vmOnClickAndroidViewViewOnClickListener1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // fileText1, fileText3 and fileText2 go to clause one, three and two respectively.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClauseOne, vmClauseInfoFileText1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClauseThree, vmClauseInfoFileText3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClauseTwo, vmClauseInfoFileText2);
        }
        // Runs any pending toolbar bindings after this binding's own views are updated.
        executeBindingsOn(photoClaimNotesToolbar);
    }
    // Listener Stub Implementations
    public static class ViewModelClickListener implements android.view.View.OnClickListener{
        /**
         * This is the model that clicks are forwarded to; a single instance of this class is kept
         * in mVmOnClickAndroidViewViewOnClickListener and gets a new target on each rebind.
         */
        private com.nordaria.taiyibao.insure.tpa.PhotoClaimsNotesViewModel value;
        public ViewModelClickListener setValue(com.nordaria.taiyibao.insure.tpa.PhotoClaimsNotesViewModel value) {
            this.value = value;
            // For a null model it returns null, so executeBindings installs no listener instead of
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): clauseInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
