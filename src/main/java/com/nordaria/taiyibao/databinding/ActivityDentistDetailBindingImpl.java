/*
 * Connects the inflated dentist-detail layout to a DentistDetailViewModel. The constructor maps
 * the view tree into nine slots, hands them to the base class and marks everything dirty. Each
 * later rebind copies the shop's name and address, the intro's description and products, a
 * load-failed visibility and a call click handler onto the views. One dirty bit covers all of it,
 * so any change to the view model or to one of its three observed fields redoes the whole binding,
 * and the included toolbar is bound after that.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/activity_dentist_detail}: slot 0 is the root, included layouts follow, then the views with ids in field order.
 */
public class ActivityDentistDetailBindingImpl extends ActivityDentistDetailBinding {

    /**
     * Declares that the root in slot 0 holds one include, the toolbar layout, whose binding goes
     * into slot 1. The size 9 must match the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
        // Maps each view id to its slot. For example, bt_call lands in slot 8, which the private
        // constructor casts to Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_store, 2);
        sViewsWithIds.put(R.id.tv_shop_name, 3);
        sViewsWithIds.put(R.id.tv_shop_address, 4);
        sViewsWithIds.put(R.id.tv_intro, 5);
        sViewsWithIds.put(R.id.tv_products, 6);
        sViewsWithIds.put(R.id.tv_load_failed, 7);
        sViewsWithIds.put(R.id.bt_call, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits start set, so a pass scheduled before invalidateAll still sees work to do. After
     * that only bit 0x1 is ever set, by invalidateAll, setViewModel and onFieldChange.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDentistDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a nine-element array, and the private
        // constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityDentistDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the three updateRegistration calls in
        // executeBindings for slots 0, 1 and 2.
        super(bindingComponent, root, 3
            , (ToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[8]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag and then lets setRootTag store this binding on the root view, so
        // the binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns the single bit rather than OR-ing it, then cascades to the toolbar so both
            // rebind on the next pass.
            mDirtyFlags = 0x1L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding's own bit is set or the toolbar still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted, and any other id returns false so the caller can tell the
        // variable does not belong to this layout. A value of the wrong type for id 11 fails the
        // cast with ClassCastException.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.DentistDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.DentistDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 11 and schedules a rebind; the new view model is read only
        // later, in executeBindings.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any registered observable that reports field id 0 sets the dirty bit, whichever of the
        // three slots it came from. Other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change that arrives during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.viewModel.activityViewModel.DentistDetailViewModel viewModelValue = mViewModel;
        // With a single dirty bit there is no per-view mask, so any change reapplies every view
        // below.
        if (dirtyFlags != 0) {
            final androidx.databinding.ObservableField<com.nordaria.taiyibao.model.ShopsListInfo.RowsBean> observed0 = viewModelValue == null ? null : viewModelValue.shop;
            // Re-registers slot 0 on every pass, so a replaced shop field is followed from now on;
            // when the view model is null the slot is registered with null. Slots 1 and 2 work the
            // same way.
            updateRegistration(0, observed0);
            final com.nordaria.taiyibao.model.ShopsListInfo.RowsBean observed0Value = observed0 == null ? null : observed0.get();
            final androidx.databinding.ObservableField<com.nordaria.taiyibao.model.StoreDetailInfo.IntroBean> observed1 = viewModelValue == null ? null : viewModelValue.intro;
            updateRegistration(1, observed1);
            final com.nordaria.taiyibao.model.StoreDetailInfo.IntroBean observed1Value = observed1 == null ? null : observed1.get();
            final androidx.databinding.ObservableField<java.lang.Boolean> observed2 = viewModelValue == null ? null : viewModelValue.loadFailed;
            updateRegistration(2, observed2);
            final java.lang.Boolean observed2Value = observed2 == null ? null : observed2.get();
            tvShopName.setText(observed0Value == null ? null : observed0Value.getShopName());
            tvShopAddress.setText(observed0Value == null ? null : observed0Value.getShopAddress());
            tvIntro.setText(observed1Value == null ? null : observed1Value.getMcDescription());
            tvProducts.setText(observed1Value == null ? null : observed1Value.getMcProducts());
            // Only an explicit TRUE shows the failure text; both null and false hide it with GONE.
            tvLoadFailed.setVisibility(Boolean.TRUE.equals(observed2Value) ? View.VISIBLE : View.GONE);
            // A null view model removes the click listener. Otherwise a new lambda is created on
            // each pass and forwards the clicked view to callStore.
            btCall.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.callStore(v));
        }
        // Runs the toolbar's pending bindings after this layout's own.
        executeBindingsOn(includeToolbar);
    }
}
