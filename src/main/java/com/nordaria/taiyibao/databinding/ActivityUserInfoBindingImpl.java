/*
 * Binds an activity layout to a UserInfoViewModel. The constructor maps 17 views into an array,
 * passes them to the parent class, links the included toolbar binding and schedules a first pass.
 * setVm and the handlers for observed objects OR bits into mDirtyFlags under a lock;
 * executeBindings takes and clears them and updates only what those bits affect. The view model's
 * mUserInfo field supplies an avatar URL, loaded through BindingAdapters.setAvatar, and a mobile
 * number, shown after PhoneUtil.formatTelephone. One shared click listener sends clicks from
 * thirteen views to the view model.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.BR;
import com.nordaria.taiyibao.R;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding {

    /**
     * The toolbar layout is included inside the root view (slot 0), and its binding occupies slot
     * 16, the last of the 17.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {16},
            new int[] {R.layout.toolbar});
        // No extra lookup keys are given to mapBindings, so every slot the constructor reads comes
        // from the layout itself and the include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private @Nullable UserInfoClickListener mVmClickListener;

    public ActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 17-slot array that the private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: 0 vm, 1 toolbar and 2 mUserInfo, the same ids
        // onFieldChange switches on.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the layout tags on the bound views now that mapBindings has placed them in the
        // array.
        this.btLogout.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlReviseAvatar.setTag(null);
        this.settingsAboutTv.setTag(null);
        this.settingsMessageNotifyTv.setTag(null);
        this.settingsPhoneTv.setTag(null);
        this.settingsPrivacyManagerTv.setTag(null);
        this.settingsSafeTv.setTag(null);
        this.settingsTestTv.setTag(null);
        // Makes the toolbar binding a child of this one, so it is rebound through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.settingsToolbar);
        this.settingsUpdatePasswordTv.setTag(null);
        this.settingsUpdatePhoneLl.setTag(null);
        this.settingsUserAgreeTv.setTag(null);
        this.settingsUserCertTv.setTag(null);
        this.userInfoCollectList.setTag(null);
        this.userThirdCollectList.setTag(null);
        // Tags root with this binding so the view can be mapped back to it.
        setRootTag(root);
        // Queues the first full pass; before it, mDirtyFlags holds every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks in executeBindings (0xd and 0x9), so the pass sets
                // the text, the avatar and every listener; assignment also drops the all-bits
                // start value.
                mDirtyFlags = 0x8L;
        }
        // The toolbar binding tracks its own flags and needs its own full invalidation.
        settingsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means either unapplied bits here or unapplied changes in the toolbar
        // binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settingsToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the toolbar include observes on the same lifecycle owner.
        settingsToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each handler below accepts only BR._all, sets its bit and returns true to request a rebind;
     * any other field id returns false.
     */
    private boolean onVmChanged(com.nordaria.taiyibao.personal.setting.UserInfoViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is in neither mask; toolbar changes are applied by executeBindingsOn
                    // at the end of each pass.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onUserInfoChanged(androidx.databinding.ObservableField<com.nordaria.taiyibao.model.UserInfo> UserInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vm is the only variable; any other id returns false with no side effect.
        if (BR.vm == variableId) {
            setVm((com.nordaria.taiyibao.personal.setting.UserInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.setting.UserInfoViewModel Vm) {
        // Observer slot 0 follows the new view model, so only the current one's change
        // notifications reach onVmChanged.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 is in both masks, so a new view model re-reads mUserInfo and re-aims all
            // thirteen listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot: 0 vm, 1 toolbar, 2 mUserInfo; unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.nordaria.taiyibao.personal.setting.UserInfoViewModel) object, fieldId);
            case 1 :
                return onToolbarChanged((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onUserInfoChanged((androidx.databinding.ObservableField<com.nordaria.taiyibao.model.UserInfo>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step lets a change that arrives during
            // the pass schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.model.UserInfo userInfoGet = null;
        java.lang.String userInfoMobile = null;
        com.nordaria.taiyibao.personal.setting.UserInfoViewModel vm = mVm;
        androidx.databinding.ObservableField<com.nordaria.taiyibao.model.UserInfo> userInfo = null;
        UserInfoClickListener vmClickListener = null;
        java.lang.String userInfoUserAvatarUrl = null;

        // 0xd is vm, mUserInfo or invalidateAll. Example: a set() on mUserInfo marks only 0x4,
        // which passes this mask but not 0x9, so text and avatar refresh while the listeners stay.
        if ((dirtyFlags & 0xdL) != 0) {



                if (vm != null) {
                    // read vm.mUserInfo
                    userInfo = vm.mUserInfo;
                }
                // Points observer slot 2 at the current mUserInfo field, or at nothing when vm is
                // null, so its later set() calls reach onUserInfoChanged.
                updateRegistration(2, userInfo);


                if (userInfo != null) {
                    // read vm.mUserInfo.get()
                    userInfoGet = userInfo.get();
                }


                // With no vm, no field or no stored UserInfo, mobile and avatar URL both stay
                // null, and those nulls are what the formatter and setAvatar receive.
                if (userInfoGet != null) {
                    // read vm.mUserInfo.get().mobile
                    userInfoMobile = userInfoGet.getMobile();
                    // read vm.mUserInfo.get().userAvatarUrl
                    userInfoUserAvatarUrl = userInfoGet.getUserAvatarUrl();
                }


                // read com.nordaria.utils.PhoneUtil.formatTelephone(vm.mUserInfo.get().mobile)
                userInfoMobile = com.nordaria.utils.PhoneUtil.formatTelephone(userInfoMobile);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                // One listener object is reused and re-aimed at each new vm; with a null vm,
                // vmClickListener stays null.
                if (vm != null) {
                    // reuse a single click listener stub, pointed at the current vm
                    vmClickListener = (((mVmClickListener == null) ? (mVmClickListener = new UserInfoClickListener()) : mVmClickListener).setValue(vm));
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

            // A null vmClickListener clears click handling on all thirteen views at once.
            this.btLogout.setOnClickListener(vmClickListener);
            this.rlReviseAvatar.setOnClickListener(vmClickListener);
            this.settingsAboutTv.setOnClickListener(vmClickListener);
            this.settingsMessageNotifyTv.setOnClickListener(vmClickListener);
            this.settingsPrivacyManagerTv.setOnClickListener(vmClickListener);
            this.settingsSafeTv.setOnClickListener(vmClickListener);
            this.settingsTestTv.setOnClickListener(vmClickListener);
            this.settingsUpdatePasswordTv.setOnClickListener(vmClickListener);
            this.settingsUpdatePhoneLl.setOnClickListener(vmClickListener);
            this.settingsUserAgreeTv.setOnClickListener(vmClickListener);
            this.settingsUserCertTv.setOnClickListener(vmClickListener);
            this.userInfoCollectList.setOnClickListener(vmClickListener);
            this.userThirdCollectList.setOnClickListener(vmClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Avatar and phone text are written together on every pass that passes 0xd, including
            // when the values are null.
            com.nordaria.taiyibao.adapter.BindingAdapters.setAvatar(this.ivAvatar, userInfoUserAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.settingsPhoneTv, userInfoMobile);
        }
        // The toolbar include runs after this binding's own views and applies only its own pending
        // changes.
        executeBindingsOn(settingsToolbar);
    }
    // Listener Stub Implementations
    public static class UserInfoClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.personal.setting.UserInfoViewModel value;
        /**
         * Returns null for a null view model so no listener is installed; otherwise returns this
         * for chaining.
         */
        public UserInfoClickListener setValue(com.nordaria.taiyibao.personal.setting.UserInfoViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the view model that setValue last stored.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm
        0x2L: toolbar
        0x4L: vm.mUserInfo
        0x8L: invalidateAll
    flag mapping end*/
}
