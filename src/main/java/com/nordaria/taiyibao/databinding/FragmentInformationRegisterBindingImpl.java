/*
 * Binds the information-register screen to its view model and to two included layouts, a toolbar
 * and the address-entry block. The constructor fills all 60 view slots, adopts both included
 * bindings as children and marks everything dirty. After that, setVm and change callbacks from
 * observed objects set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits and points seven clickable views at one listener that forwards to the view model's
 * onClick. It then runs the pending bindings of both children, and lifecycle owner and full
 * invalidation are passed down to them too.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.BR;
import com.nordaria.taiyibao.R;

public class FragmentInformationRegisterBindingImpl extends FragmentInformationRegisterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Root slot 0 includes the toolbar layout, whose binding lands in slot 9, and slot 2
        // includes the address layout, whose binding lands in slot 10. The id table gives views
        // with ids slots 11 to 59, and slots 0 to 8 are filled without it.
        sIncludes = new ViewDataBinding.IncludedLayouts(60);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {9},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"fragment_information_register_address"},
            new int[] {10},
            new int[] {R.layout.fragment_information_register_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297172, 11);
        sViewsWithIds.put(2131297173, 12);
        sViewsWithIds.put(2131298007, 13);
        sViewsWithIds.put(2131298191, 14);
        sViewsWithIds.put(2131297804, 15);
        sViewsWithIds.put(2131297803, 16);
        sViewsWithIds.put(2131296876, 17);
        sViewsWithIds.put(2131297801, 18);
        sViewsWithIds.put(2131297802, 19);
        sViewsWithIds.put(2131297778, 20);
        sViewsWithIds.put(2131297806, 21);
        sViewsWithIds.put(2131297807, 22);
        sViewsWithIds.put(2131297779, 23);
        sViewsWithIds.put(2131297783, 24);
        sViewsWithIds.put(2131297781, 25);
        sViewsWithIds.put(2131297782, 26);
        sViewsWithIds.put(2131297808, 27);
        sViewsWithIds.put(2131297809, 28);
        sViewsWithIds.put(2131297795, 29);
        sViewsWithIds.put(2131297794, 30);
        sViewsWithIds.put(2131297818, 31);
        sViewsWithIds.put(2131297819, 32);
        sViewsWithIds.put(2131297800, 33);
        sViewsWithIds.put(2131297799, 34);
        sViewsWithIds.put(2131297797, 35);
        sViewsWithIds.put(2131297798, 36);
        sViewsWithIds.put(2131297796, 37);
        sViewsWithIds.put(2131297814, 38);
        sViewsWithIds.put(2131297815, 39);
        sViewsWithIds.put(2131297816, 40);
        sViewsWithIds.put(2131297817, 41);
        sViewsWithIds.put(2131297791, 42);
        sViewsWithIds.put(2131297790, 43);
        sViewsWithIds.put(2131297788, 44);
        sViewsWithIds.put(2131297789, 45);
        sViewsWithIds.put(2131297805, 46);
        sViewsWithIds.put(2131297786, 47);
        sViewsWithIds.put(2131297787, 48);
        sViewsWithIds.put(2131297784, 49);
        sViewsWithIds.put(2131297174, 50);
        sViewsWithIds.put(2131297170, 51);
        sViewsWithIds.put(2131297171, 52);
        sViewsWithIds.put(2131297169, 53);
        sViewsWithIds.put(2131297812, 54);
        sViewsWithIds.put(2131297813, 55);
        sViewsWithIds.put(2131297811, 56);
        sViewsWithIds.put(2131297810, 57);
        sViewsWithIds.put(2131297792, 58);
        sViewsWithIds.put(2131297793, 59);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container in slot 2 that hosts the included address layout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private VmClickListener mVmOnClickListener;

    public FragmentInformationRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 60-slot array from the root, resolving included layouts and id-mapped views,
        // before the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    private FragmentInformationRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 reserves observation ids 0 for the view model, 1 for the address
        // binding and 2 for the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[53]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[50]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[9]
            , (com.nordaria.taiyibao.databinding.FragmentInformationRegisterAddressBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.EditText) bindings[43]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.EditText) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.EditText) bindings[37]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.EditText) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[57]
            , (android.widget.EditText) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Once mapped, the binding tags are cleared on the root, the address host and the seven
        // views that later get the click listener, which frees their tags for other use.
        this.btIrNextStep.setTag(null);
        this.fragmentInfoApplyPolicyLl.setTag(null);
        this.fragmentInfoOutTimeLl.setTag(null);
        this.fragmentInfoRegisterPatientRl.setTag(null);
        // Registers the toolbar binding as a child of this one so its rebind requests route
        // through this binding.
        setContainedBinding(this.infoRegisterToolbar);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.registerAddressView);
        this.registerApplyLl.setTag(null);
        this.registerApplyTreatLl.setTag(null);
        this.registerClaimLl.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass applies every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means everything, and executeBindings tests it together with the
                // view-model bit through the 0x9 mask; plain assignment is enough because this bit
                // already covers the view-model work.
                mDirtyFlags = 0x8L;
        }
        // Children keep their own dirty state, so they must be invalidated explicitly to be
        // rebound as well.
        infoRegisterToolbar.invalidateAll();
        registerAddressView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with its own pending work counts as pending for this binding, since
        // executeBindings runs the children too.
        if (infoRegisterToolbar.hasPendingBindings()) {
            return true;
        }
        if (registerAddressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is known here; any other id returns false so the caller can tell
        // the variable was not applied.
        if (BR.vm == variableId) {
            setVm((com.nordaria.taiyibao.insure.tpa.InformationRegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.InformationRegisterViewModel Vm) {
        // Registers the new view model as observed object 0, replacing any earlier one, so its
        // change callbacks reach onFieldChange. It then flags bit 0x1 and schedules a rebind that
        // reinstalls the click listeners.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData read by the included layouts is observed with the same
        // lifecycle.
        infoRegisterToolbar.setLifecycleOwner(lifecycleOwner);
        registerAddressView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observation id back to its object; returning true means a dirty bit was set and
        // a rebind is wanted.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.nordaria.taiyibao.insure.tpa.InformationRegisterViewModel) object, fieldId);
            case 1 :
                return onAddressBindingChanged((com.nordaria.taiyibao.databinding.FragmentInformationRegisterAddressBinding) object, fieldId);
            case 2 :
                return onToolbarBindingChanged((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(com.nordaria.taiyibao.insure.tpa.InformationRegisterViewModel Vm, int fieldId) {
        // Only a whole-object change (BR._all) marks the view model dirty; a change to a single
        // property returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAddressBindingChanged(com.nordaria.taiyibao.databinding.FragmentInformationRegisterAddressBinding AddressBinding, int fieldId) {
        // Same rule for the address binding, recorded in bit 0x2; executeBindings does not test
        // this bit itself because it hands the child to executeBindingsOn on every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarBindingChanged(com.nordaria.taiyibao.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
        // Toolbar changes land in bit 0x4 and are handled the same way.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.insure.tpa.InformationRegisterViewModel vm = mVm;
        android.view.View.OnClickListener vmOnClickViewAndroidViewViewOnClickListener = null;

        // Mask 0x9 combines the view-model bit 0x1 and the full-invalidation bit 0x8. For example,
        // after setVm the flags are 0x1 and 0x1 & 0x9 is non-zero, while a toolbar-only change
        // (0x4) skips this block.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null view model the listener variable stays null, so the views below have
                // their click listeners removed.
                if (vm != null) {
                    // read vm::onClick()
                    if (mVmOnClickListener == null) {
                        mVmOnClickListener = new VmClickListener();
                    }
                    // The stub is created on the first pass that sees a non-null view model and
                    // reused afterwards; setValue retargets it at vm and returns the same object,
                    // so no listener is allocated per pass.
                    vmOnClickViewAndroidViewViewOnClickListener = mVmOnClickListener.setValue(vm);
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // All seven views share one listener, so the View passed to onClick is the only thing
            // that tells the clicks apart.
            this.btIrNextStep.setOnClickListener(vmOnClickViewAndroidViewViewOnClickListener);
            this.fragmentInfoApplyPolicyLl.setOnClickListener(vmOnClickViewAndroidViewViewOnClickListener);
            this.fragmentInfoOutTimeLl.setOnClickListener(vmOnClickViewAndroidViewViewOnClickListener);
            this.fragmentInfoRegisterPatientRl.setOnClickListener(vmOnClickViewAndroidViewViewOnClickListener);
            this.registerApplyLl.setOnClickListener(vmOnClickViewAndroidViewViewOnClickListener);
            this.registerApplyTreatLl.setOnClickListener(vmOnClickViewAndroidViewViewOnClickListener);
            this.registerClaimLl.setOnClickListener(vmOnClickViewAndroidViewViewOnClickListener);
        }
        // Children run after this binding's own work, the toolbar first and then the address
        // block.
        executeBindingsOn(infoRegisterToolbar);
        executeBindingsOn(registerAddressView);
    }
    // Listener Stub Implementations
    public static class VmClickListener implements android.view.View.OnClickListener{
        /**
         * Holds the target of the static click stub, which forwards each click on a bound view to
         * this view model; being static, the stub holds no reference to the binding.
         */
        private com.nordaria.taiyibao.insure.tpa.InformationRegisterViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Reached through the views above only after setValue received a non-null view model,
            // since executeBindings calls setValue only when vm is non-null.
            value.onClick(arg0); 
        }
        public VmClickListener setValue(com.nordaria.taiyibao.insure.tpa.InformationRegisterViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): registerAddressView
        flag 2 (0x4L): infoRegisterToolbar
        flag 3 (0x8L): null
    flag mapping end*/
}
