/*
 * Fills the family-member detail form from a family bean and routes the form's clicks to a
 * FamilyDetailViewModel. It uses a 19-slot map of the layout, in which slot 11 is the included
 * toolbar and slots 17 and 18 are two extra clickable views kept only in this class. Dirty bits
 * are split: 0x1 for the bean, 0x2 for the view model, 0x8 for a full invalidate, and 0x4 from
 * onFieldChange. executeBindings tests masks, so a bean change refills only the text fields and a
 * view-model change only rewires listeners, while the 0x8 from invalidateAll satisfies both masks.
 * Each pass ends with the toolbar's bindings.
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
 * Binds the family-member detail form.
 */
public class ActivityFamilyDetailBindingImpl extends ActivityFamilyDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 slots: the root is 0, views take 1 to 10, the toolbar include takes 11, and views
        // take 12 to 18.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {11},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_bachelordom, 1);
        sViewsWithIds.put(R.id.cb_man, 2);
        sViewsWithIds.put(R.id.cb_married, 3);
        sViewsWithIds.put(R.id.cb_woman, 4);
        sViewsWithIds.put(R.id.et_family_idcard, 5);
        sViewsWithIds.put(R.id.et_family_name, 6);
        sViewsWithIds.put(R.id.et_family_nation, 7);
        sViewsWithIds.put(R.id.et_family_stature, 8);
        sViewsWithIds.put(R.id.et_family_tel, 9);
        sViewsWithIds.put(R.id.et_family_weight, 10);
        // Slot 11 is skipped here because it belongs to the toolbar include.
        sViewsWithIds.put(R.id.tv_birth_date, 12);
        sViewsWithIds.put(R.id.tv_delete, 13);
        sViewsWithIds.put(R.id.tv_family_name, 14);
        sViewsWithIds.put(R.id.tv_family_relation, 15);
        sViewsWithIds.put(R.id.tv_relation, 16);
        // tv_save and iv_date get slots 17 and 18 but are not base-class fields; the private
        // constructor keeps them as plain Views.
        sViewsWithIds.put(R.id.tv_save, 17);
        sViewsWithIds.put(R.id.iv_date, 18);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Reused across rebinds. It is created on the first pass that has a non-null view model and a
     * dirty 0x2 or 0x8 bit.
     */
    private OnClickListenerImpl mVmOnClickListener;
    /** Save and the birth-date picker: unbound views that call vm::onClick. */
    private final View mboundSave;
    private final View mboundDate;
    /**
     * -1L sets every bit, so the first pass finds both masks dirty.
     */
    private long mDirtyFlags = -1L;

    public ActivityFamilyDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityFamilyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // Registers the toolbar binding as contained, because the base constructor does not do
        // this for this layout.
        setContainedBinding(this.famillyDetailToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundSave = (View) bindings[17];
        this.mboundDate = (View) bindings[18];
        // Clears the tags on the root and on each view this class attaches listeners to, then
        // stores this binding on the root.
        this.mboundView0.setTag(null);
        this.cbBachelordom.setTag(null);
        this.cbMan.setTag(null);
        this.cbMarried.setTag(null);
        this.cbWoman.setTag(null);
        this.tvDelete.setTag(null);
        this.tvRelation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 alone is enough because it is part of both the 0xa and 0x9 masks, so the
            // next pass refills the form and rewires every listener.
            mDirtyFlags = 0x8L;
        }
        famillyDetailToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (famillyDetailToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 goes to setFamily and id 10 to setVm; any other id returns false.
        if (4 == variableId) {
            setFamily((com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean) variable);
        }
        else if (10 == variableId) {
            setVm((com.nordaria.taiyibao.personal.familly.FamilyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFamily(@Nullable com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean family) {
        this.mFamily = family;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x9 only, so a new bean refills the text fields without
            // touching the listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.familly.FamilyDetailViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x2 is part of mask 0xa only, so a new view model rewires the listeners without
            // refilling the text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        famillyDetailToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 with field id 0 is handled, setting bit 0x4; everything else returns false.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean family = mFamily;
        com.nordaria.taiyibao.personal.familly.FamilyDetailViewModel vm = mVm;
        OnClickListenerImpl vmOnClick = null;
        // Example: after setVm alone the flags are 0x2. 0x2 & 0xa is nonzero, so the cached
        // listener receives the new view model, while 0x2 & 0x9 is zero, so the text is left
        // alone.
        if ((dirtyFlags & 0xaL) != 0 && vm != null) {
            // setValue would return null for a null view model, but the vm != null guard above
            // rules that out. vmOnClick therefore stays null only when vm is null.
            vmOnClick = (mVmOnClickListener == null) ? (mVmOnClickListener = new OnClickListenerImpl()) : mVmOnClickListener;
            vmOnClick = vmOnClick.setValue(vm);
        }
        // This block also runs when vm is null, and then it clears all eight listeners by setting
        // them to null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.cbBachelordom.setOnClickListener(vmOnClick);
            this.cbMan.setOnClickListener(vmOnClick);
            this.cbMarried.setOnClickListener(vmOnClick);
            this.cbWoman.setOnClickListener(vmOnClick);
            this.tvDelete.setOnClickListener(vmOnClick);
            this.tvRelation.setOnClickListener(vmOnClick);
            this.mboundSave.setOnClickListener(vmOnClick);
            this.mboundDate.setOnClickListener(vmOnClick);
        }
        // A null bean leaves the existing text in place rather than clearing it.
        if ((dirtyFlags & 0x9L) != 0 && family != null) {
            // the member being edited: its fields fill the form
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFamilyName, family.getFamilyName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFamilyName, family.getFamilyName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFamilyTel, family.getFamilyPhone());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFamilyIdcard, family.getFamilyIdCard());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFamilyStature, family.getFamilyHeight());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFamilyWeight, family.getFamilyWeight());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFamilyNation, family.getFamilyNation());
        }
        // The toolbar's bindings run last on every pass.
        executeBindingsOn(famillyDetailToolbar);
    }

    /**
     * Holds one view model and forwards every click to its onClick. setValue returns null for a
     * null value, so the caller attaches no listener in that case.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.nordaria.taiyibao.personal.familly.FamilyDetailViewModel value;

        public OnClickListenerImpl setValue(com.nordaria.taiyibao.personal.familly.FamilyDetailViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Relies on setValue having stored a non-null view model, since instances are attached
            // only after a non-null setValue.
            this.value.onClick(arg0);
        }
    }
}
