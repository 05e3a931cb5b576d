/*
 * Binds a PwdKeyboardViewModel to the password dialog: a GridPasswordView, a close ImageView and
 * twelve TextView keys on a LinearLayout root. setVm and changes to the observed objects set bits
 * in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits and pushes
 * only the affected values to the views. The password text goes to the GridPasswordView through
 * PwdKeyboardViewModel.setPassWord, and one shared click listener forwards taps on the close icon
 * and every key to the view model's onClick. The lock on this object guards mDirtyFlags between
 * the setters and the binding pass.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.pay.PwdKeyboardViewModel;

public class DialogInputPwdBindingImpl extends DialogInputPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Reused across passes; executeBindings only re-points it at the current view model instead of
     * creating a new listener each time.
     */
    private PwdKeyboardClickListener mVmOnClickListener;

    public DialogInputPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the number of view slots mapBindings fills; the indices 0 through 13 are read in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogInputPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the number of observable local fields, matching the two registration slots
        // used: 0 for the view model and 1 for its password.
        super(bindingComponent, root, 2
                , (com.jungly.gridpasswordview.GridPasswordView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[12]
        );
        // The views were located through their layout tags during mapBindings; clearing the tags
        // leaves them free for other use.
        this.gpv.setTag(null);
        this.ivCancelDialog.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumEight.setTag(null);
        this.tvNumFive.setTag(null);
        this.tvNumFour.setTag(null);
        this.tvNumNine.setTag(null);
        this.tvNumOne.setTag(null);
        this.tvNumSeven.setTag(null);
        this.tvNumSix.setTag(null);
        this.tvNumSubtract.setTag(null);
        this.tvNumThree.setTag(null);
        this.tvNumTwo.setTag(null);
        this.tvNumZero.setTag(null);
        setRootTag(root);
        // Schedules the first full binding pass so the views reflect the view model from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs so only the third flag is set; it still passes both the 0x7
            // and 0x5 masks, so every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the id of the "vm" variable
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.pay.PwdKeyboardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.pay.PwdKeyboardViewModel Vm) {
        // Registers the view model as observable slot 0, so its change notifications reach
        // onFieldChange case 0; the previous view model's registration is replaced.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same variable id that setVariable accepts, so observers of this binding see the
        // vm change.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot given to updateRegistration; a return of true
        // tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeVm((com.nordaria.taiyibao.pay.PwdKeyboardViewModel) object, fieldId);
            case 1:
                return onChangeVmPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVm(PwdKeyboardViewModel Vm, int fieldId) {
        // Only a change reported with fieldId 0 marks the view model dirty; notifications for any
        // other property id are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPassword(androidx.databinding.ObservableField<java.lang.String> VmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 alone passes the 0x7 mask but not 0x5, so a password change rewrites the
                // GridPasswordView without touching the click listeners.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxVmPasswordGet = null;
        android.view.View.OnClickListener vmOnClickListenerAndroidViewViewOnClickListenerNull = null;
        com.nordaria.taiyibao.pay.PwdKeyboardViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.String> vmPassword = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null vm this block is skipped and the listener stays null, so the later
                // setOnClickListener calls clear every key's listener.
                if ((dirtyFlags & 0x5L) != 0 && vm != null) {
                    // read vm.onClick
                    vmOnClickListenerAndroidViewViewOnClickListenerNull = (((mVmOnClickListener == null) ? (mVmOnClickListener = new PwdKeyboardClickListener()) : mVmOnClickListener).setValue(vm));
                }


                if (vm != null) {
                    // read vm.password
                    vmPassword = vm.password;
                }
                // Re-registering on every pass tracks whichever password field the current vm
                // holds; passing null drops the old registration when vm is null.
                updateRegistration(1, vmPassword);


                if (vmPassword != null) {
                    // read vm.password.get()
                    androidxDatabindingViewDataBindingSafeUnboxVmPasswordGet = vmPassword.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called even when the value is null, so the static setter must accept a null
            // password.
            com.nordaria.taiyibao.pay.PwdKeyboardViewModel.setPassWord(this.gpv, androidxDatabindingViewDataBindingSafeUnboxVmPasswordGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ivCancelDialog.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumEight.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumFive.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumFour.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumNine.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumOne.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumSeven.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumSix.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumSubtract.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumThree.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumTwo.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
            this.tvNumZero.setOnClickListener(vmOnClickListenerAndroidViewViewOnClickListenerNull);
        }
    }
    // Listener Stub Implementations
    public static class PwdKeyboardClickListener implements android.view.View.OnClickListener{
        private PwdKeyboardViewModel value;
        public PwdKeyboardClickListener setValue(PwdKeyboardViewModel value) {
            this.value = value;
            // Returns null for a null view model so no listener is installed that could call
            // onClick with a null target.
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
        flag 1 (0x2L): vm.password
        flag 2 (0x4L): null
    flag mapping end*/
}
