/*
 * Implements the version-info binding. It maps the inflated layout into view fields, watches the
 * view model and its versionName field, and pushes their values into the views. Setters and change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, updates just the views whose bits are set, then runs
 * the two included bindings. Clicks on the check, privacy and agreement texts reach the view model
 * through one reused VersionClickListener.
 */
package com.nordaria.taiyibao.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nordaria.taiyibao.BR;
import com.nordaria.taiyibao.R;

public class ActivityVersionInfoBindingImpl extends ActivityVersionInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots cover every index the constructor reads (0 through 10). Slot 0, the root,
        // holds the included toolbar at index 7, and slot 1 holds the no-permission layout at
        // index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_no_permission"},
            new int[] {8},
            new int[] {R.layout.layout_no_permission});
        // Views that have ids but no expressions still get slots 9 and 10, so the constructor can
        // hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.version_logo, 9);
        sViewsWithIds.put(R.id.activity_version_info_tv, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private VersionClickListener mVmOnClickAndroidViewViewOnClickListener;

    public ActivityVersionInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the eleven-element array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityVersionInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching the four cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[7]
            );
        // The layout tags used to locate views during mapping are cleared once the views are held
        // in fields.
        this.activityVersionCheckTv.setTag(null);
        this.flVersionInfo.setTag(null);
        // Registers the included binding as part of this one. invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings also forward to it directly.
        setContainedBinding(this.layoutVersion);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyInfoTv.setTag(null);
        this.userAgreementTv.setTag(null);
        this.versionNameTv.setTag(null);
        this.versionTel.setTag(null);
        setContainedBinding(this.versionToolbar);
        setRootTag(root);
        // Queues the first pass, which is driven by the single bit set in invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every mask tested in executeBindings (0x15, 0x14,
                // 0x10) contains it, so a full pass still refreshes every view. With flags 0x10
                // the version text and listeners are recomputed, and versionTel, which no other
                // bit refreshes, is set.
                mDirtyFlags = 0x10L;
        }
        versionToolbar.invalidateAll();
        layoutVersion.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either included binding counts too, so this stays true while any of
            // the three has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (versionToolbar.hasPendingBindings()) {
            return true;
        }
        if (layoutVersion.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is recognised. Any other id changes nothing and returns false, so
        // the caller can tell the value was not applied.
        if (BR.vm == variableId) {
            setVm((com.nordaria.taiyibao.personal.setting.VersionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.setting.VersionViewModel Vm) {
        // Slot 2 starts observing the new model and stops observing the previous one, so later
        // changes to it arrive in onFieldChange as case 2.
        updateRegistration(2, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Observers of this binding's own vm property are told first, then a rebind is queued to
        // apply bit 0x4.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed down so the included toolbar and no-permission bindings observe
        // under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        versionToolbar.setLifecycleOwner(lifecycleOwner);
        layoutVersion.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 versionName, 1 toolbar, 2 Vm, 3
        // layoutVersion), and each maps to its own dirty bit. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVersionToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeVm((com.nordaria.taiyibao.personal.setting.VersionViewModel) object, fieldId);
            case 3 :
                return onChangeLayoutVersion((com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVersionName(androidx.databinding.ObservableField<java.lang.String> VmVersionName, int fieldId) {
        // Only a whole-object change (BR._all) marks the text dirty. Any other property id returns
        // false and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVersionToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding VersionToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(com.nordaria.taiyibao.personal.setting.VersionViewModel Vm, int fieldId) {
        // Specific property ids of the model are ignored here as well. Only BR._all sets 0x4,
        // which rebinds both the listeners and the version text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutVersion(com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding LayoutVersion, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.personal.setting.VersionViewModel Vm = mVm;
        VersionClickListener VmOnClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> VmVersionName = null;
        java.lang.String VmVersionNameGet = null;
        java.lang.String versionNameText = null;

        // 0x15 combines bits 0 (versionName), 2 (Vm) and 4 (full refresh), which are the inputs of
        // the version text.
        if ((dirtyFlags & 0x15L) != 0) {
            // The listener is only re-pointed when Vm itself changed or on a full refresh. With Vm
            // null the local stays null, and the click handlers are cleared below.
            if ((dirtyFlags & 0x14L) != 0 && Vm != null) {
                // reuse the cached click listener, creating it on first use
                if (mVmOnClickAndroidViewViewOnClickListener == null) {
                    mVmOnClickAndroidViewViewOnClickListener = new VersionClickListener();
                }
                // setValue re-points the cached listener at the current model and returns it, so
                // no new listener object is created per pass.
                VmOnClickAndroidViewViewOnClickListener = mVmOnClickAndroidViewViewOnClickListener.setValue(Vm);
            }
            if (Vm != null) {
                VmVersionName = Vm.versionName;
            }
            // Re-registering slot 0 moves observation to the current versionName field, or drops
            // it when Vm or the field is null. After that, updates to the field raise bit 0x1.
            updateRegistration(0, VmVersionName);
            if (VmVersionName != null) {
                VmVersionNameGet = VmVersionName.get();
            }
            // Java concatenation turns a null value into the text null. For example, with no model
            // set the view shows the prefix followed by null.
            versionNameText = ("版本号 : ") + (VmVersionNameGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // All three text views share one listener, and the view model's onClick receives the
            // clicked view as its argument.
            this.activityVersionCheckTv.setOnClickListener(VmOnClickAndroidViewViewOnClickListener);
            this.privacyInfoTv.setOnClickListener(VmOnClickAndroidViewViewOnClickListener);
            this.userAgreementTv.setOnClickListener(VmOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.versionNameTv, versionNameText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // This text is a string resource parsed as HTML and depends on no variable, so only a
            // full refresh (0x10) sets it.
            TextViewBindingAdapter.setText(this.versionTel, Html.fromHtml(this.versionTel.getResources().getString(2131886172)));
        }
        // Included bindings run after this binding's own views, each applying its own pending
        // changes.
        executeBindingsOn(versionToolbar);
        executeBindingsOn(layoutVersion);
    }
    // Listener Stub Implementations
    public static class VersionClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. Each setValue call replaces it.
         */
        private com.nordaria.taiyibao.personal.setting.VersionViewModel value;
        public VersionClickListener setValue(com.nordaria.taiyibao.personal.setting.VersionViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the views' listeners with the
            // same assignment it uses to install them.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue hands back
            // this only for a non-null model.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.versionName
        flag 1 (0x2L): versionToolbar
        flag 2 (0x4L): Vm
        flag 3 (0x8L): layoutVersion
        flag 4 (0x10L): versionTel text
    flag mapping end*/
}
