/*
 * Concrete binding for the user-clause layout. It maps six view slots, treats the included toolbar
 * as a child binding, and on rebind attaches one shared listener to both the access text view and
 * the checkbox that forwards clicks to the vm fragment's onClick. Bits in mDirtyFlags record what
 * changed: 0x1 for the toolbar, 0x2 for vm, and 0x4 for invalidateAll. executeBindings swaps the
 * bits out, rewires both views when 0x2 or 0x4 is present, and then runs the toolbar's own
 * bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCheckUserClauseBindingImpl extends FragmentCheckUserClauseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, and the toolbar include occupies slot 3 under the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // The WebView and the checkbox frame are found by id at slots 4 and 5. Slots 1 and 2, the
        // checkbox and the access text view, are located through view tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.wv_content, 4);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.cb_check_clause_fl, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private CheckUserClauseClickListener mVmOnClickListener;

    public FragmentCheckUserClauseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCheckUserClauseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single local field, index 0, tracks the toolbar. Note the swapped order: btAccess is
        // slot 2 and cbCheckClause is slot 1.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[3]
            , (android.webkit.WebView) bindings[4]
            );
        // Both tags were only needed to find these views during mapping, so they are cleared.
        this.btAccess.setTag(null);
        this.cbCheckClause.setTag(null);
        // Makes the toolbar a child so its changes reach onFieldChange.
        setContainedBinding(this.checkUserClauseToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags. 0x4 is in the 0x6 mask, so the next pass
                // rebinds the click listener.
                mDirtyFlags = 0x4L;
        }
        checkUserClauseToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar with pending work also makes this binding report pending work.
        if (checkUserClauseToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 10, the vm variable, is accepted. Other ids return false, and a mistyped value
        // fails the cast with ClassCastException.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.login.activate.CheckUserClauseFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.login.activate.CheckUserClauseFragment Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property 10's observers, then schedules executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        checkUserClauseToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChange(com.nordaria.taiyibao.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the only one that sets 0x1; other ids report no change.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen together under the lock, so bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.login.activate.CheckUserClauseFragment vm = mVm;
        CheckUserClauseClickListener vmOnClickListener = null;

        // A new vm gives 0x2 & 0x6 = 0x2, which is non-zero, so the listener is refreshed. A
        // toolbar-only change gives 0x1 & 0x6 = 0, which skips it.
        if ((dirtyFlags & 0x6L) != 0) {

                // The cached listener is reused with a new target. When vm is null the local stays
                // null, so both views lose their listener below.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickListener = (((mVmOnClickListener == null) ? (mVmOnClickListener = new CheckUserClauseClickListener()) : mVmOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views get the same listener, which passes the clicked view through so the two
            // sources can be told apart.
            this.btAccess.setOnClickListener(vmOnClickListener);
            this.cbCheckClause.setOnClickListener(vmOnClickListener);
        }
        // The toolbar's bindings run after this binding's own.
        executeBindingsOn(checkUserClauseToolbar);
    }
    // Listener Stub Implementations
    public static class CheckUserClauseClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.login.activate.CheckUserClauseFragment value;
        public CheckUserClauseClickListener setValue(com.nordaria.taiyibao.login.activate.CheckUserClauseFragment value) {
            this.value = value;
            // Returns this only for a non-null target, so a null vm yields no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value cannot be null here, since the listener is attached only after setValue has
            // returned this.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): checkUserClauseToolbar
        flag 1 (0x2L): vm
    flag mapping end*/
}
