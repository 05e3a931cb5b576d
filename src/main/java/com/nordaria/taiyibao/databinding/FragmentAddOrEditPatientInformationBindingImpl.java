/*
 * Binds the patient information form layout to an AddOrEditPatientInformationViewModel and to an
 * included action-bar binding. The constructor maps 46 slots (the root, 44 views with ids, and the
 * included binding at slot 35), registers the include as contained, clears the tags of the root
 * and the five clickable views, and schedules a first bind. setVm sets bit 0x1 and invalidateAll
 * sets 0x4, also invalidating the toolbar include. executeBindings, under the 0x5 mask, points
 * five views' clicks at the view model through one reused OnClickListenerImpl and then runs the
 * include's own bindings. Lifecycle owner and pending-state checks are forwarded to the include as
 * well.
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
 * Binds fragment_add_or_edit_patient_information.
 */
public class FragmentAddOrEditPatientInformationBindingImpl extends FragmentAddOrEditPatientInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 46 slots as mapBindings. The include under root index 0 fills slot
        // 35, which is why the id map jumps from 34 to 36.
        sIncludes = new ViewDataBinding.IncludedLayouts(46);
        sIncludes.setIncludes(0,
            new String[] {"cm_actionbar_custom_view"},
            new int[] {35},
            new int[] {R.layout.cm_actionbar_custom_view});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the order of the casts in the private constructor. A view
        // whose slot moves without the cast list being updated would be cast to the wrong type.
        sViewsWithIds.put(R.id.aoe_patient_address_ll, 1);
        sViewsWithIds.put(R.id.aoe_patient_address_tv, 2);
        sViewsWithIds.put(R.id.aoe_patient_birthday_ll, 3);
        sViewsWithIds.put(R.id.aoe_patient_birthday_tv, 4);
        sViewsWithIds.put(R.id.aoe_patient_card_end_ll, 5);
        sViewsWithIds.put(R.id.aoe_patient_card_end_tv, 6);
        sViewsWithIds.put(R.id.aoe_patient_card_long_end_cb, 7);
        sViewsWithIds.put(R.id.aoe_patient_card_start_ll, 8);
        sViewsWithIds.put(R.id.aoe_patient_card_start_tv, 9);
        sViewsWithIds.put(R.id.aoe_patient_cert_expired_tv, 10);
        sViewsWithIds.put(R.id.aoe_patient_cert_tip_tv, 11);
        sViewsWithIds.put(R.id.aoe_patient_country_ll, 12);
        sViewsWithIds.put(R.id.aoe_patient_country_tv, 13);
        sViewsWithIds.put(R.id.aoe_patient_email_ll, 14);
        sViewsWithIds.put(R.id.aoe_patient_email_tv, 15);
        sViewsWithIds.put(R.id.aoe_patient_head_tv, 16);
        sViewsWithIds.put(R.id.aoe_patient_household_ll, 17);
        sViewsWithIds.put(R.id.aoe_patient_household_tv, 18);
        sViewsWithIds.put(R.id.aoe_patient_job_ll, 19);
        sViewsWithIds.put(R.id.aoe_patient_job_tv, 20);
        sViewsWithIds.put(R.id.aoe_patient_national_tv, 21);
        sViewsWithIds.put(R.id.aoe_patient_phone_et, 22);
        sViewsWithIds.put(R.id.aoe_patient_phone_ll, 23);
        sViewsWithIds.put(R.id.aoe_patient_post_code_tv, 24);
        sViewsWithIds.put(R.id.aoe_patient_province_ll, 25);
        sViewsWithIds.put(R.id.aoe_patient_province_tv, 26);
        sViewsWithIds.put(R.id.aoe_patient_zip_ll, 27);
        sViewsWithIds.put(R.id.bt_aoe, 28);
        sViewsWithIds.put(R.id.cd_aoe_back, 29);
        sViewsWithIds.put(R.id.cd_aoe_positive, 30);
        sViewsWithIds.put(R.id.et_visitor_id_code, 31);
        sViewsWithIds.put(R.id.et_visitor_name, 32);
        sViewsWithIds.put(R.id.iv_aoe_back_pic, 33);
        sViewsWithIds.put(R.id.iv_aoe_positive_pic, 34);
        sViewsWithIds.put(R.id.rl_visitor_gender, 36);
        sViewsWithIds.put(R.id.rl_visitor_id_code, 37);
        sViewsWithIds.put(R.id.rl_visitor_id_type, 38);
        sViewsWithIds.put(R.id.rl_visitor_relationship, 39);
        sViewsWithIds.put(R.id.srl_aoe_pi, 40);
        sViewsWithIds.put(R.id.tv_visitor_gender, 41);
        sViewsWithIds.put(R.id.tv_visitor_id_code_text, 42);
        sViewsWithIds.put(R.id.tv_visitor_id_type, 43);
        sViewsWithIds.put(R.id.tv_visitor_name_text, 44);
        sViewsWithIds.put(R.id.tv_visitor_relationship, 45);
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

    public FragmentAddOrEditPatientInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    private FragmentAddOrEditPatientInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.EditText) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.Button) bindings[28]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (com.nordaria.taiyibao.databinding.CmActionbarCustomViewBinding) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[39]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            );
        // Registering the included binding as contained ties the toolbar to this binding, so its
        // rebind requests go through here.
        setContainedBinding(this.rlAoePiToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These five views receive click listeners in executeBindings; their layout tags are
        // cleared as the root's is.
        this.ivAoeBackPic.setTag(null);
        this.ivAoePositivePic.setTag(null);
        this.tvVisitorGender.setTag(null);
        this.tvVisitorIdType.setTag(null);
        this.tvVisitorRelationship.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces any older bits with the full-rebind bit, and the toolbar is
            // invalidated so both redraw in the next pass.
            mDirtyFlags = 0x4L;
        }
        rlAoePiToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true when either this binding or the toolbar include still has work pending.
        if (rlAoePiToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the id for the view model here; any other id returns false and changes nothing.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.insure.tpa.AddOrEditPatientInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.tpa.AddOrEditPatientInformationViewModel vm) {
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
        // The toolbar include receives the same owner as this binding.
        rlAoePiToolbar.setLifecycleOwner(lifecycleOwner);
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
        com.nordaria.taiyibao.insure.tpa.AddOrEditPatientInformationViewModel vm = mVm;
        OnClickListenerImpl vmOnClick = null;
        // Example: after invalidateAll, dirtyFlags is 0x4 and 0x4 & 0x5 is non-zero, so with a
        // non-null vm the cached listener is reused and pointed at it. With a null vm, vmOnClick
        // stays null.
        if ((dirtyFlags & 0x5L) != 0 && vm != null) {
            vmOnClick = (mVmOnClickListener == null) ? (mVmOnClickListener = new OnClickListenerImpl()) : mVmOnClickListener;
            vmOnClick = vmOnClick.setValue(vm);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All five views share one listener and so the same view model onClick, which can tell
            // them apart by the view it receives.
            this.ivAoeBackPic.setOnClickListener(vmOnClick);
            this.ivAoePositivePic.setOnClickListener(vmOnClick);
            this.tvVisitorGender.setOnClickListener(vmOnClick);
            this.tvVisitorIdType.setOnClickListener(vmOnClick);
            this.tvVisitorRelationship.setOnClickListener(vmOnClick);
        }
        // Runs last, whatever bits were set here, so the toolbar include binds in the same pass.
        executeBindingsOn(rlAoePiToolbar);
    }

    /**
     * Holds one view model and forwards each click to its onClick. Because the binding keeps the
     * instance, rebinding with a new view model changes the target without a new listener object.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.nordaria.taiyibao.insure.tpa.AddOrEditPatientInformationViewModel value;

        public OnClickListenerImpl setValue(com.nordaria.taiyibao.insure.tpa.AddOrEditPatientInformationViewModel value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener and so clear the five listeners.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
