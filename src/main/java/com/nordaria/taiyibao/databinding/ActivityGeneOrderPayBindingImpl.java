/*
 * Binds the gene order pay screen. The submit button and the send-code text each get a listener
 * that forwards the click to a different view model method, submitOrder and requestSmsCode.
 * Observed slot 0 is the view model (bit 0x1) and slot 1 the included toolbar (bit 0x2), while
 * invalidateAll sets 0x4. executeBindings rebinds both listeners when mask 0x5 matches, then runs
 * the toolbar's own bindings.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

public class ActivityGeneOrderPayBindingImpl extends ActivityGeneOrderPayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots; the root (slot 0) includes the toolbar layout, whose binding is placed in
        // slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        // Slots 4 to 10 hold views reached only by id: the price, code and time texts, both
        // inputs, the check-code text and the checkbox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_gene_order_price, 4);
        sViewsWithIds.put(R.id.tv_gene_order_code, 5);
        sViewsWithIds.put(R.id.tv_gene_time, 6);
        sViewsWithIds.put(R.id.tiet_phone, 7);
        sViewsWithIds.put(R.id.tiet_verification_code, 8);
        sViewsWithIds.put(R.id.gene_tv_check_code, 9);
        sViewsWithIds.put(R.id.cb_gop, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    private GeneOrderPaySubmitClickListener submitClickListener;
    private GeneOrderPaySendCodeClickListener sendCodeClickListener;

    public ActivityGeneOrderPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityGeneOrderPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order does not follow the slot numbers: the submit button is slot 2 and the
        // send-code text slot 1, so every cast must stay paired with its parameter.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[10]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the mapping tags only on the views that receive bindings, and on the root.
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendCodeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit 0x4 lies inside mask 0x5, so both listeners are rebound on
                // the next pass.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel ViewModel) {
        // Slot 0 matches case 0 in onFieldChange; observing the view model means a whole-object
        // change (field id 0) sets 0x1 again and refreshes the listeners.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Requests a rebind so the new listeners are applied in the next executeBindings pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes with the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel) object, fieldId);
            case 1 :
                return onChangeToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding Toolbar, int fieldId) {
        // A toolbar change sets 0x2, which is outside mask 0x5, so it reaches the toolbar only
        // through executeBindingsOn.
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
        com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel viewModel = mViewModel;
        GeneOrderPaySubmitClickListener viewModelSubmitOrder = null;
        GeneOrderPaySendCodeClickListener viewModelRequestSmsCode = null;

        // Example: setViewModel sets 0x1, and 0x1 & 0x5 is 0x1, so both listeners are rebound. A
        // toolbar change alone gives 0x2 & 0x5 = 0 and skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read (com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel::submitOrder)::(android.view.View)
                    viewModelSubmitOrder = (((submitClickListener == null) ? (submitClickListener = new GeneOrderPaySubmitClickListener()) : submitClickListener).bindViewModel(viewModel));
                    // read (com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel::requestSmsCode)::(android.view.View)
                    viewModelRequestSmsCode = (((sendCodeClickListener == null) ? (sendCodeClickListener = new GeneOrderPaySendCodeClickListener()) : sendCodeClickListener).bindViewModel(viewModel));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null view model leaves both locals null, which clears both click handlers.
            this.submitButton.setOnClickListener(viewModelSubmitOrder);
            this.sendCodeText.setOnClickListener(viewModelRequestSmsCode);
        }
        // The toolbar's pending bindings run on every pass, after this binding's own.
        executeBindingsOn(toolbar);
    }
    /**
     * Forwards a click on the submit button, with the clicked view, to the view model's
     * submitOrder.
     */
    public static class GeneOrderPaySubmitClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is made; this listener is attached only after bindViewModel has
            // returned it for a non-null view model.
            this.value.submitOrder(arg0); 
        }
        public GeneOrderPaySubmitClickListener bindViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards a click on the send-code text, with the clicked view, to the view model's
     * requestSmsCode.
     */
    public static class GeneOrderPaySendCodeClickListener implements android.view.View.OnClickListener{
        private com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.requestSmsCode(arg0); 
        }
        public GeneOrderPaySendCodeClickListener bindViewModel(com.nordaria.taiyibao.viewModel.activityViewModel.GeneOrderPayViewModel value) {
            this.value = value;
            // Returns null for a null view model so the result can be passed straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
