/*
 * Implements the patient information binding, mapping inflated views into the base fields and
 * tracking rebind state in the mDirtyFlags bit mask. The public constructor gets a five-slot array
 * from mapBindings and passes the slots to the base constructor. invalidateAll, onFieldChange and
 * executeBindings set and clear the flags under a lock on this object. Each of these steps is also
 * applied to the included action bar binding.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentPatientInformationBindingImpl extends FragmentPatientInformationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 is the root LinearLayout, 1 is the included action bar, and 2 to
        // 4 are the id views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"cm_actionbar_custom_view"},
            new int[] {1},
            new int[] {com.nordaria.taiyibao.R.layout.cm_actionbar_custom_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.patient_info_tip_tv, 2);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.srl_pi, 3);
        sViewsWithIds.put(com.nordaria.taiyibao.R.id.rv_pi, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPatientInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPatientInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the local field count: field 0 is the view model and field 1 is the
        // included binding, as onFieldChange expects. Slots go in parameter order, not slot order,
        // so rvPi takes slot 4 and srlPi takes slot 3.
        super(bindingComponent, root, 2
            , (com.nordaria.taiyibao.databinding.CmActionbarCustomViewBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding as a child so it is rebound along with this one.
        setContainedBinding(this.patientInfoActionbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidation and replaces any earlier bits.
                mDirtyFlags = 0x4L;
        }
        patientInfoActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (patientInfoActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is handled; it is cast to the view model, so a value of another type
        // throws ClassCastException. Any other id returns false.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.insure.tpa.PatientInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.PatientInformationViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        patientInfoActionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.nordaria.taiyibao.insure.tpa.PatientInformationViewModel) object, fieldId);
            case 1 :
                return onChangePatientInfoActionbar((com.nordaria.taiyibao.databinding.CmActionbarCustomViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.nordaria.taiyibao.insure.tpa.PatientInformationViewModel Vm, int fieldId) {
        // Only a change reported for all properties sets the bit; any other field id returns
        // false.
        if (fieldId == com.nordaria.taiyibao.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePatientInfoActionbar(com.nordaria.taiyibao.databinding.CmActionbarCustomViewBinding PatientInfoActionbar, int fieldId) {
        if (fieldId == com.nordaria.taiyibao.BR._all) {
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
            // The flags are cleared before the included binding runs, so a change that arrives
            // during the pass sets its bit again.
            mDirtyFlags = 0;
        }
        executeBindingsOn(patientInfoActionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): patientInfoActionbar
        flag 2 (0x4L): null
    flag mapping end*/
}
