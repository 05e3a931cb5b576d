/*
 * Binds the activation-info edit screen. mapBindings fills a 28-slot view array, which goes to the
 * superclass, and an included toolbar binding is nested inside it. The screen's fragment is stored
 * as the vm variable. Setting vm, a toolbar change, or a full invalidation each set a bit in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * instance lock and does only the work they select: five views get one reusable click listener
 * that forwards to the fragment, and the voice-verification text is filled from an HTML string
 * resource.
 */
package com.nordaria.taiyibao.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.nordaria.taiyibao.BR;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.login.activate.EditActivationInfoFragment;

public class FragmentEditActivationInfoBindingImpl extends FragmentEditActivationInfoBinding {

    /**
     * Tells mapBindings that the view in slot 0 contains the toolbar layout, whose binding goes
     * into slot 6 of the 28-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-only view to a fixed slot from 7 to 27. Slots 0 to 6 are filled from the root,
     * the tagged views and the toolbar include instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One listener instance is reused across rebinds. executeBindings creates it lazily and points
     * it at the current vm.
     */
    private EditActivationClickListener clickListener;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x4. Bits:
     * 0x1 toolbar changed, 0x2 vm set, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[] { "toolbar" }, new int[] { 6 }, new int[] { R.layout.toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_activity_name, 7);
        sViewsWithIds.put(R.id.et_enrollment_number, 8);
        sViewsWithIds.put(R.id.et_phone_number, 9);
        sViewsWithIds.put(R.id.ll_check_verification, 10);
        sViewsWithIds.put(R.id.et_check_verification, 11);
        sViewsWithIds.put(R.id.cb_service_agreement, 12);
        sViewsWithIds.put(R.id.tv_pk_signature_input, 13);
        sViewsWithIds.put(R.id.tv_activation_name, 14);
        sViewsWithIds.put(R.id.et_certificate_number, 15);
        sViewsWithIds.put(R.id.ll_cardtime, 16);
        sViewsWithIds.put(R.id.tv_card_time, 17);
        sViewsWithIds.put(R.id.ll_card_time_select, 18);
        sViewsWithIds.put(R.id.tv_card_time_select, 19);
        sViewsWithIds.put(R.id.ll_identity, 20);
        sViewsWithIds.put(R.id.tv_identity, 21);
        sViewsWithIds.put(R.id.et_identity, 22);
        sViewsWithIds.put(R.id.et_activity_sex, 23);
        sViewsWithIds.put(R.id.tv_activity_age, 24);
        sViewsWithIds.put(R.id.et_activity_age, 25);
        sViewsWithIds.put(R.id.et_activity_address, 26);
        sViewsWithIds.put(R.id.ll_group_code, 27);
    }

    public FragmentEditActivationInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 28-entry array whose indexes match
        // sIncludes and sViewsWithIds. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentEditActivationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the toolbar binding, at
        // local id 0 (see onFieldChange). Slots are passed in the superclass constructor's
        // argument order, so they do not run in sequence.
        super(bindingComponent, root, 1
            , (EditText) bindings[7]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[10]
            , (CheckBox) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[19]
            , (EditText) bindings[23]
            , (TextView) bindings[20]
            , (EditText) bindings[22]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[14]
            , (EditText) bindings[24]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[18]
            , (ToolbarBinding) bindings[6]
            , (EditText) bindings[27]
            , (EditText) bindings[9]
            , (EditText) bindings[25]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]);
        // Clears the binding tags that mapBindings used to find the views that carry expressions.
        this.btEditActiveNext.setTag(null);
        this.btSendMsg.setTag(null);
        // Registers the toolbar as a child binding so its change notifications reach
        // onFieldChange.
        setContainedBinding(this.editActiveToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvIdcardEnd.setTag(null);
        this.tvIdcardStar.setTag(null);
        this.tvVoiceVerification.setTag(null);
        setRootTag(root);
        // Forces a first binding pass, so the listeners and the HTML text are applied by the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 0x4. That bit
            // matches both the 0x6 and the 0x4 masks in executeBindings, so everything is rebound.
            mDirtyFlags = 0x4L;
        }
        // The nested toolbar is invalidated too, so its own bindings are also redone.
        editActiveToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding has any dirty bit set, or the toolbar reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (editActiveToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, and it is taken as the vm. Any other id returns false
        // to signal that it was not handled. A non-EditActivationInfoFragment value throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setVm((EditActivationInfoFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same lifecycle owner is handed to the nested toolbar binding.
        editActiveToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar. Other ids return false.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty, and a single-property
        // notification returns false. Bit 0x1 selects no work in executeBindings; only
        // executeBindingsOn(toolbar) runs.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable EditActivationInfoFragment Vm) {
        // The vm is not registered with updateRegistration here, so only calling setVm again
        // triggers a rebind for it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 10 is the same id that setVariable accepts for vm.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means bits set by another thread during the
        // pass stay set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditActivationInfoFragment vm = mVm;
        EditActivationClickListener vmOnClickAndroidViewViewOnClickListenerNewEditActivationClickListener = null;

        // 0x6 matches vm set (0x2) or a full invalidation (0x4). Example: after setVm alone,
        // dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2 rebinds the listeners, while 0x2 & 0x4 = 0 skips
        // the text.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null vm the listener variable stays null, so the block below clears the
                // click listeners on all five views.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListenerNewEditActivationClickListener = ((clickListener == null) ? (clickListener = new EditActivationClickListener()) : clickListener).setValue(vm);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btEditActiveNext.setOnClickListener(vmOnClickAndroidViewViewOnClickListenerNewEditActivationClickListener);
            this.btSendMsg.setOnClickListener(vmOnClickAndroidViewViewOnClickListenerNewEditActivationClickListener);
            this.tvIdcardEnd.setOnClickListener(vmOnClickAndroidViewViewOnClickListenerNewEditActivationClickListener);
            this.tvIdcardStar.setOnClickListener(vmOnClickAndroidViewViewOnClickListenerNewEditActivationClickListener);
            this.tvVoiceVerification.setOnClickListener(vmOnClickAndroidViewViewOnClickListenerNewEditActivationClickListener);
        }
        // This runs only on a full invalidation (0x4), because the text comes from a string
        // resource and not from vm. Html.fromHtml turns its markup into styled text.
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setText(this.tvVoiceVerification, Html.fromHtml(tvVoiceVerification.getResources().getString(
                    R.string.activation_code_tip)));
        }
        // The nested toolbar's own pending bindings run after this binding's.
        executeBindingsOn(editActiveToolbar);
    }
    // Listener Stub Implementations
    public static class EditActivationClickListener implements View.OnClickListener{
        /**
         * The fragment that receives the clicks. Each setValue replaces it.
         */
        private EditActivationInfoFragment value;
        /**
         * Returns this for a non-null value and null otherwise. A null vm therefore yields no
         * listener at all, rather than one whose onClick would dereference null.
         */
        public EditActivationClickListener setValue(EditActivationInfoFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view unchanged, since one handler serves all five views.
            this.value.onClick(arg0);
        }
    }

}
