/*
 * Binds the claim information form layout to an AddOrEditClaimInformationViewModel and to an
 * included action-bar binding. The constructor maps 32 slots (the root, 30 views with ids, and the
 * included binding at slot 9), registers the include as contained and schedules a first bind.
 * setVm sets bit 0x1, and invalidateAll sets 0x4 and also invalidates the action bar.
 * executeBindings then, under the 0x5 mask, sends three views' clicks to the view model through
 * one reused OnClickListenerImpl and finally runs the action bar's own bindings.
 * hasPendingBindings and setLifecycleOwner also forward to the included binding.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.R;

/**
 * Binds fragment_add_or_edit_claim_information.
 */
public class FragmentAddOrEditClaimInformationBindingImpl extends FragmentAddOrEditClaimInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 32 slots as mapBindings. The include under root index 0 fills slot 9,
        // which is why the id map jumps from 8 to 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0,
            new String[] {"cm_actionbar_custom_view"},
            new int[] {9},
            new int[] {R.layout.cm_actionbar_custom_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aoe_ci_back_cd, 1);
        sViewsWithIds.put(R.id.aoe_ci_back_pic, 2);
        sViewsWithIds.put(R.id.aoe_claim_photo_sub_title, 3);
        sViewsWithIds.put(R.id.aoe_claim_photo_title, 4);
        sViewsWithIds.put(R.id.bt_aoe_ci, 5);
        sViewsWithIds.put(R.id.cd_aoe_ci_positive, 6);
        sViewsWithIds.put(R.id.claim_account_type_ll, 7);
        sViewsWithIds.put(R.id.claim_account_type_tv, 8);
        sViewsWithIds.put(R.id.claim_info_bank_province_name_tv, 10);
        sViewsWithIds.put(R.id.claim_info_bank_province_tv, 11);
        sViewsWithIds.put(R.id.claim_info_branch_ll, 12);
        sViewsWithIds.put(R.id.claim_info_branch_tv, 13);
        sViewsWithIds.put(R.id.claim_info_sub_branch_ll, 14);
        sViewsWithIds.put(R.id.claim_info_sub_branch_tv, 15);
        sViewsWithIds.put(R.id.claim_relation_ll, 16);
        sViewsWithIds.put(R.id.claim_relation_patient_ll, 17);
        sViewsWithIds.put(R.id.claim_relation_patient_tv, 18);
        sViewsWithIds.put(R.id.claim_relation_tv, 19);
        sViewsWithIds.put(R.id.et_aoe_bank_account, 20);
        sViewsWithIds.put(R.id.et_aoe_entry_name, 21);
        sViewsWithIds.put(R.id.et_aoe_opening_bank_id_code_text, 22);
        sViewsWithIds.put(R.id.fragment_aoe_bank_address_ll, 23);
        sViewsWithIds.put(R.id.iv_aoe_ci_positive_pic, 24);
        sViewsWithIds.put(R.id.rl_aoe_ci_account_opening_bank, 25);
        sViewsWithIds.put(R.id.srl_aoe_ci, 26);
        sViewsWithIds.put(R.id.tv_aoe_account_opening_bank, 27);
        sViewsWithIds.put(R.id.tv_aoe_account_opening_bank_text, 28);
        sViewsWithIds.put(R.id.tv_aoe_bank_account_text, 29);
        sViewsWithIds.put(R.id.tv_aoe_entry_name_text, 30);
        sViewsWithIds.put(R.id.tv_aoe_opening_bank_id_code_text, 31);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept across binds so one listener object is reused. It is created only when a non-null view
     * model is first bound.
     */
    private OnClickListenerImpl mVmOnClickListener;
    /**
     * Bit 0x1 is set by setVm, 0x2 by onFieldChange and 0x4 by invalidateAll. The all-ones start
     * counts as pending until the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentAddOrEditClaimInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private FragmentAddOrEditClaimInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.nordaria.taiyibao.databinding.CmActionbarCustomViewBinding) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Registering the included binding as contained ties the action bar to this binding, so
        // its rebind requests go through here.
        setContainedBinding(this.claimInfoAoeActionbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.aoeCiBackPic.setTag(null);
        this.ivAoeCiPositivePic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Both this binding and the action bar are marked for a full rebind, so the next pass
            // redraws the action bar's views too.
            mDirtyFlags = 0x4L;
        }
        claimInfoAoeActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either this binding or the included action bar has work pending.
        if (claimInfoAoeActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the id for the view model here; any other id returns false.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.insure.tpa.AddOrEditClaimInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.AddOrEditClaimInformationViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any lifecycle-bound data inside it follows this
        // screen's lifecycle.
        claimInfoAoeActionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 is handled: it sets bit 0x2 and reports the change.
        // Every other combination returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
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
        com.nordaria.taiyibao.insure.tpa.AddOrEditClaimInformationViewModel vm = mVm;
        OnClickListenerImpl vmOnClick = null;
        // Example: after setVm(vm), dirtyFlags is 0x1 and 0x1 & 0x5 is non-zero, so the cached
        // listener is created if needed and pointed at vm. With a null vm, vmOnClick stays null.
        if ((dirtyFlags & 0x5L) != 0 && vm != null) {
            vmOnClick = (mVmOnClickListener == null) ? (mVmOnClickListener = new OnClickListenerImpl()) : mVmOnClickListener;
            vmOnClick = vmOnClick.setValue(vm);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.aoeCiBackPic.setOnClickListener(vmOnClick);
            this.ivAoeCiPositivePic.setOnClickListener(vmOnClick);
            // This view has no slot of its own, so it is looked up under the root on each such
            // pass and skipped when the layout lacks it.
            View fastSelectBankTitle = this.mboundView0.findViewById(R.id.fast_select_bank_title);
            if (fastSelectBankTitle != null) fastSelectBankTitle.setOnClickListener(vmOnClick);
        }
        // Runs last, whatever bits were set here, so the included action bar binds in the same
        // pass.
        executeBindingsOn(claimInfoAoeActionbar);
    }

    /**
     * Holds one view model and forwards each click to its onClick. Because the binding keeps the
     * instance, rebinding with a new view model changes the target without a new listener object.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.nordaria.taiyibao.insure.tpa.AddOrEditClaimInformationViewModel value;

        public OnClickListenerImpl setValue(com.nordaria.taiyibao.insure.tpa.AddOrEditClaimInformationViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and so remove listeners.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
