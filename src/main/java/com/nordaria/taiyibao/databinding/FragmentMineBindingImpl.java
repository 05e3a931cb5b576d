/*
 * Wires the fragment_mine layout to a MineFragmentViewModel, so that tapping any of nine row views
 * calls the view model's onClick with the tapped view. The constructor maps 23 view slots, hands
 * slots 1 to 16 to the base class, keeps slots 17 to 22 in a local array, and then marks
 * everything dirty. setVm and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the object lock and reinstalls one shared
 * click listener. The included card binding is invalidated, rebound and given the lifecycle owner
 * together with this binding.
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
 * Binds fragment_mine.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * One include: under slot 0, the root, the view_card_info layout fills slot 1 of the 23-slot
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0,
            new String[] {"view_card_info"},
            new int[] {1},
            new int[] {R.layout.view_card_info});
        // Maps view ids to slots 2 to 22; the slot number, not the order of the puts, decides
        // where mapBindings stores each view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_mine_add_sub_record, 2);
        sViewsWithIds.put(R.id.fragment_mine_add_sub_record_line, 3);
        sViewsWithIds.put(R.id.fragment_mine_down_ll, 4);
        sViewsWithIds.put(R.id.fragment_mine_family, 5);
        sViewsWithIds.put(R.id.fragment_mine_insurance, 6);
        sViewsWithIds.put(R.id.fragment_mine_message, 7);
        sViewsWithIds.put(R.id.fragment_mine_online_medical, 8);
        sViewsWithIds.put(R.id.fragment_mine_order, 9);
        sViewsWithIds.put(R.id.fragment_mine_record, 10);
        sViewsWithIds.put(R.id.fragment_mine_service_order, 11);
        sViewsWithIds.put(R.id.fragment_mine_up_ll, 12);
        sViewsWithIds.put(R.id.home_settings_view, 13);
        sViewsWithIds.put(R.id.ll_mine_toolbar, 14);
        sViewsWithIds.put(R.id.mine_watermark, 15);
        sViewsWithIds.put(R.id.my_bell, 16);
        sViewsWithIds.put(R.id.fragment_mine_avatar, 17);
        sViewsWithIds.put(R.id.fragment_mine_policy, 18);
        sViewsWithIds.put(R.id.fragment_mine_insure_price_record, 19);
        sViewsWithIds.put(R.id.fragment_mine_my_medical, 20);
        sViewsWithIds.put(R.id.fragment_mine_my_order, 21);
        sViewsWithIds.put(R.id.fragment_mine_message_center, 22);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /** The rows that open a screen through vm::onClick. */
    @NonNull
    private final View[] mboundRows = new View[6];
    /**
     * Created lazily in executeBindings and reused on every later rebind, so one listener object
     * serves all nine views.
     */
    private OnClickListenerImpl mVmOnClickListener;
    /**
     * Bit 0x1 marks a new view model, 0x2 a change on observed field 0 and 0x4 a full invalidate.
     * The starting -1 has every bit set until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 23 must be the highest slot used (22) plus one, or the casts and the array
        // copy below index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, which is why onFieldChange handles only
        // field 0.
        super(bindingComponent, root, 1
            , (com.nordaria.taiyibao.databinding.ViewCardInfoBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[16]
            );
        setContainedBinding(this.defaultCardView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Copies slots 17 to 22 into mboundRows; the length 6 must stay equal to the array size
        // and to the number of ids mapped from 17 upward.
        System.arraycopy(bindings, 17, mboundRows, 0, 6);
        // These three views, like the six in mboundRows, receive the view-model listener in
        // executeBindings; mapBindings found them by their tags, which are cleared here.
        this.fragmentMineOnlineMedical.setTag(null);
        this.fragmentMineRecord.setTag(null);
        this.fragmentMineServiceOrder.setTag(null);
        setRootTag(root);
        // Ends construction with all bindings pending, so the first executeBindings sets the
        // listeners even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, folding any pending 0x1 or 0x2 into 0x4, which alone still
            // passes the 0x5 test in executeBindings.
            mDirtyFlags = 0x4L;
        }
        defaultCardView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (defaultCardView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.personal.MineFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.personal.MineFragmentViewModel vm) {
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
        defaultCardView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change with field id 0 sets bit 0x2 and returns true to request a rebind; 0x2 is
        // outside the 0x5 mask, so by itself it changes no listener.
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
        // Reads and clears in one locked step, so a setVm arriving during the pass sets fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.personal.MineFragmentViewModel vm = mVm;
        OnClickListenerImpl vmOnClick = null;
        // Example: after setVm(vm) the flags are 0x1, 0x1 & 0x5 is nonzero, and the shared
        // listener is pointed at vm; with vm null the listener stays null.
        if ((dirtyFlags & 0x5L) != 0 && vm != null) {
            vmOnClick = (mVmOnClickListener == null) ? (mVmOnClickListener = new OnClickListenerImpl()) : mVmOnClickListener;
            vmOnClick = vmOnClick.setValue(vm);
        }
        // Runs on a view-model change or a full invalidate, so a null view model removes the
        // listener from all nine views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.fragmentMineOnlineMedical.setOnClickListener(vmOnClick);
            this.fragmentMineRecord.setOnClickListener(vmOnClick);
            this.fragmentMineServiceOrder.setOnClickListener(vmOnClick);
            for (View row : mboundRows) row.setOnClickListener(vmOnClick);
        }
        executeBindingsOn(defaultCardView);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.nordaria.taiyibao.personal.MineFragmentViewModel value;

        public OnClickListenerImpl setValue(com.nordaria.taiyibao.personal.MineFragmentViewModel value) {
            this.value = value;
            // Returning null for a null view model means this binding never installs a listener
            // whose value is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
