/*
 * Binds the home screen. mapBindings fills 24 view slots, a footer hotline binding is included
 * inside the content layout, and a HomeFragmentViewModel is the vm variable. Two observables are
 * watched, each change setting a dirty bit: the vm itself as local field 0, and its logoUrl field
 * as local field 1. executeBindings reads and clears the bits and reloads the logo when any bit is
 * set. It rewires the location row's click listener only when the vm changed or on a full
 * invalidation. The footer binding is invalidated, rebound and given the lifecycle owner along
 * with this one.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.flowlayout.FlowLayout;
import com.nordaria.taiyibao.BR;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.BindingAdapters;
import com.nordaria.taiyibao.home.HomeFragmentViewModel;
import com.youth.banner.Banner;

/**
 * 首页
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Footer include: the view in slot 3 holds item_foot_service_hotline, whose binding goes into
     * slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id-only views to slots 5 to 23.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * One listener reused across rebinds and pointed at the current vm by executeBindings.
     */
    private HomeClickListener clickListener;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    /**
     * The footer binding from slot 4. It is tied to this binding through setContainedBinding.
     */
    @Nullable
    private final ItemFootServiceHotlineBinding mboundView3;
    /**
     * Starts with every bit set, and the constructor's invalidateAll sets it to 0x4. Bits: 0x1 vm
     * set or changed, 0x2 logoUrl changed, 0x4 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(3, new String[] { "item_foot_service_hotline" }, new int[] { 4 }, new int[] { R.layout.item_foot_service_hotline });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_title_bar, 5);
        sViewsWithIds.put(R.id.home_city_tv, 6);
        sViewsWithIds.put(R.id.home_ab_place_holder, 7);
        sViewsWithIds.put(R.id.home_refresh, 8);
        sViewsWithIds.put(R.id.home_first_fun_container, 9);
        sViewsWithIds.put(R.id.home_rel_tpa, 10);
        sViewsWithIds.put(R.id.home_rel_inshp, 11);
        sViewsWithIds.put(R.id.home_rel_claim, 12);
        sViewsWithIds.put(R.id.home_live_health, 13);
        sViewsWithIds.put(R.id.home_rel_brand_two, 14);
        sViewsWithIds.put(R.id.home_rel_blured_two, 15);
        sViewsWithIds.put(R.id.home_innovate_medical, 16);
        sViewsWithIds.put(R.id.home_rel_brand_three, 17);
        sViewsWithIds.put(R.id.home_rel_buttom, 18);
        sViewsWithIds.put(R.id.home_badin, 19);
        sViewsWithIds.put(R.id.home_main_technology, 20);
        sViewsWithIds.put(R.id.home_brand_container, 21);
        sViewsWithIds.put(R.id.home_brand_tv, 22);
        sViewsWithIds.put(R.id.fragment_home_city_arrow, 23);
    }

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: the vm (id 0) and its logoUrl field (id 1). Slots are passed in
        // the superclass argument order, not in index order.
        super(bindingComponent, root, 2
            , (Banner) bindings[18]
            , (Banner) bindings[17]
            , (FrameLayout) bindings[20]
            , (TextView) bindings[6]
            , (SwipeRefreshLayout) bindings[8]
            , (ImageView) bindings[23]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[21]
            , (View) bindings[19]
            , (FlowLayout) bindings[12]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[13]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[7]
            );
        // Clears the binding tags on the views that carry expressions, now that mapBindings has
        // found them.
        this.ivInsuLog.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.mboundView3 = (ItemFootServiceHotlineBinding) bindings[4];
        // Registers the footer as a child binding so it is rebound with this one.
        setContainedBinding(this.mboundView3);
        this.rlLocation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, which matches both the 0x7 and the 0x5 masks, so
            // everything is rebound.
            mDirtyFlags = 0x4L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer also counts as pending for this binding.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 10 is accepted, as the vm. Any other id returns false.
        if (10 == variableId) {
            setVm((HomeFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids must match the updateRegistration calls: 0 in setVm and 1 in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((HomeFragmentViewModel) object, fieldId);
            case 1 :
                return onLogoUrlChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onModelChanged(HomeFragmentViewModel Model, int fieldId) {
        // Only BR._all counts; a notification for one property of the vm returns false and leaves
        // the bits unchanged.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onLogoUrlChanged(ObservableField<String> logoUrl, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Example: logoUrl.set(url) sets 0x2. In executeBindings, 0x2 & 0x7 is nonzero, so the
            // logo reloads, while 0x2 & 0x5 is 0, so the click listener is left alone.
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable HomeFragmentViewModel Vm) {
        // Moves observation of local field 0 to the new vm, so its whole-object change
        // notifications reach onModelChanged.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Uses the same bit as onModelChanged, so a new vm and a change inside the vm cause
            // the same rework.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeFragmentViewModel vm = mVm;
        String logoUrlGet = null;
        ObservableField<String> logoUrl = null;
        HomeClickListener vmOnClickAndroidViewViewOnClickListenerNewHomeClickListener = null;

        // 0x7 matches any bit, so the logo path runs on every pass that has dirty bits.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm::logoUrl
                    logoUrl = vm.logoUrl;
                }
                // Re-registers local field 1 on whatever field the current vm holds, or null when
                // there is no vm. This way observation follows the vm when it is replaced.
                updateRegistration(1, logoUrl);

                // When there is no field, logoUrlGet stays null.
                if (logoUrl != null) {
                    // read vm::logoUrl.get()
                    logoUrlGet = logoUrl.get();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null vm the listener stays null, which clears the click listener on
                // rlLocation below.
                if (vm != null) {
                    // read vm::onClick
                    vmOnClickAndroidViewViewOnClickListenerNewHomeClickListener = ((clickListener == null) ? (clickListener = new HomeClickListener()) : clickListener).setValue(vm);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the current logo value, which is null when there is no vm or no logoUrl
            // field.
            BindingAdapters.setLogo(this.ivInsuLog, logoUrlGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.rlLocation.setOnClickListener(vmOnClickAndroidViewViewOnClickListenerNewHomeClickListener);
        }
        // Runs the footer binding's own pending bindings after this one's.
        executeBindingsOn(mboundView3);
    }
    // Listener Stub Implementations
    public static class HomeClickListener implements View.OnClickListener{
        /**
         * The view model that receives clicks. Each setValue replaces it.
         */
        private HomeFragmentViewModel value;
        /**
         * Returns this for a non-null value and null otherwise, so a null vm yields no listener
         * rather than one that would dereference null.
         */
        public HomeClickListener setValue(HomeFragmentViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view unchanged to the view model.
            this.value.onClick(arg0);
        }
    }

}
