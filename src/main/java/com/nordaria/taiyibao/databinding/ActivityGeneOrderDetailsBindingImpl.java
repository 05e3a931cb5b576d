/*
 * Binds the gene order details screen. Only the action button is wired, with a click listener that
 * calls btOnClick on the view model; the other views are passed to the base class by slot so code
 * can use them. Two observed slots give change bits: slot 0 is the included toolbar (0x1) and slot
 * 1 the view model (0x2), while invalidateAll sets 0x4. executeBindings rebinds the button's
 * listener when mask 0x6 matches and always runs the toolbar's bindings. The slot order is the
 * reverse of the claim-detail binding, so read the bits for each file on its own terms.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public class ActivityGeneOrderDetailsBindingImpl extends ActivityGeneOrderDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty-three slots; the root (slot 0) includes the toolbar layout, whose binding is
        // placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // Slots 3 to 22 hold views that are reached by id only; they carry no expressions, so
        // executeBindings never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_gene_details, 3);
        sViewsWithIds.put(R.id.tv_order_details_recipients, 4);
        sViewsWithIds.put(R.id.tv_order_details_phone, 5);
        sViewsWithIds.put(R.id.tv_order_details_address, 6);
        sViewsWithIds.put(R.id.iv_gene_order_details, 7);
        sViewsWithIds.put(R.id.tv_gene_order_details_title, 8);
        sViewsWithIds.put(R.id.tv_gene_order_details_price, 9);
        sViewsWithIds.put(R.id.tv_gene_order_details_code, 10);
        sViewsWithIds.put(R.id.tv_order_status, 11);
        sViewsWithIds.put(R.id.rl_off_status, 12);
        sViewsWithIds.put(R.id.tv_gene_order_details_off_status, 13);
        sViewsWithIds.put(R.id.v_line_off, 14);
        sViewsWithIds.put(R.id.rl_back_status, 15);
        sViewsWithIds.put(R.id.tv_gene_order_details_back_status, 16);
        sViewsWithIds.put(R.id.v_line_back, 17);
        sViewsWithIds.put(R.id.tv_service_hotline, 18);
        sViewsWithIds.put(R.id.gene_ll_count_down, 19);
        sViewsWithIds.put(R.id.count_down, 20);
        sViewsWithIds.put(R.id.count_downs, 21);
        sViewsWithIds.put(R.id.tv_cancel_order, 22);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private GeneOrderDetailsClickListener clickListener;

    public ActivityGeneOrderDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityGeneOrderDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 covers local field slots 0 (toolbar) and 1 (view model). The button comes from
        // slot 1 of the bindings array, which is a separate numbering from the local fields.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (cn.iwgang.countdownview.CountdownView) bindings[20]
            , (cn.iwgang.countdownview.CountdownView) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[14]
            );
        // Only the bound button and the root have their mapping tags cleared.
        this.btAction.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 lies inside mask 0x6, so the next pass rebinds the
                // button's listener.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here as well.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel ViewModel) {
        // Slot 1 matches case 1 in onFieldChange; registering in slot 0 instead would send view
        // model changes into the ToolbarBinding cast of case 0.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 11, the one setVariable accepts, has
        // changed.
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
        // Case numbers must match the slots given to updateRegistration: 1 is the view model, and
        // 0 is the included toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        // A toolbar change sets 0x1, which is in no mask here, so the toolbar is refreshed only
        // through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel viewModel = mViewModel;
        GeneOrderDetailsClickListener viewModelBtOnClick = null;

        // Example: setViewModel sets 0x2, and 0x2 & 0x6 is 0x2, so the listener is pointed at the
        // new view model. A toolbar change alone (0x1 & 0x6 = 0) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read (com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel::btOnClick)::(android.view.View)
                    viewModelBtOnClick = (((clickListener == null) ? (clickListener = new GeneOrderDetailsClickListener()) : clickListener).bindViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null view model the local stays null, so the button's click handler is
            // cleared.
            this.btAction.setOnClickListener(viewModelBtOnClick);
        }
        // The toolbar's pending bindings run on every pass, whatever the mask matched.
        executeBindingsOn(includeToolbar);
    }
    public static class GeneOrderDetailsClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // There is no null check; in the code shown, the listener is attached only after being
            // bound to a non-null view model.
            this.value.btOnClick(arg0); 
        }
        public GeneOrderDetailsClickListener bindViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderDetailsViewModel value) {
            this.value = value;
            // Returns null for a null view model so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
