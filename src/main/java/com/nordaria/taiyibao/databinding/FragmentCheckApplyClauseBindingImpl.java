/*
 * Connects the clause-check screen's layout to a CheckClauseFragmentViewModel. Changes arrive in
 * two ways: through setViewModel, or through onFieldChange when one of the two observed fields
 * fires. Both set bits in mDirtyFlags and ask for a rebind. The next executeBindings consumes
 * those bits and does three things: it copies the showContent flag and the clauseInfo texts into
 * the views, and wires the agree button to onUploadClick. The included toolbar and no-permission
 * bindings are invalidated, checked for pending work and executed alongside this one.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/fragment_check_apply_clause}: slot 0 is the root, the two includes follow, then the views with ids.
 */
public class FragmentCheckApplyClauseBindingImpl extends FragmentCheckApplyClauseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the same count is passed to mapBindings below, and the highest index used in
        // these tables is 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Both includes sit under the root in slot 0 and land in slots 1 and 2, in the order of
        // the name and layout arrays.
        sIncludes.setIncludes(0, new String[] {"toolbar", "layout_no_permission"}, new int[] {1, 2}, new int[] {R.layout.toolbar, R.layout.layout_no_permission});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_clause, 3);
        sViewsWithIds.put(R.id.tv_clause_title, 4);
        sViewsWithIds.put(R.id.tv_clause_content, 5);
        sViewsWithIds.put(R.id.tv_clause_footer, 6);
        sViewsWithIds.put(R.id.tv_clause_action, 7);
        sViewsWithIds.put(R.id.iv_clause_check, 8);
        sViewsWithIds.put(R.id.btn_agree, 9);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCheckApplyClauseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCheckApplyClauseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches, matching the two
        // updateRegistration calls in executeBindings; the cast indices follow the tables above.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[9]
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (com.nordaria.taiyibao.databinding.LayoutNoPermissionBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 marks a full rebind; it lies inside the 0xf mask that executeBindings tests,
            // so the next pass refreshes every view.
            mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        layoutNoPermission.invalidateAll();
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
        if (layoutNoPermission.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted, the same id setViewModel reports; any other id returns false, so
        // the caller learns this layout has no such variable.
        if (11 == variableId) {
            setViewModel((com.nordaria.taiyibao.viewModel.fragmentViewModel.CheckClauseFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.fragmentViewModel.CheckClauseFragmentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 records that the view model reference changed; its observables are read
            // again from the new instance on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        layoutNoPermission.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 showContent, 1 clauseInfo: a change of the whole field rebinds its views.
        if (fieldId == 0 && (localFieldId == 0 || localFieldId == 1)) {
            synchronized(this) {
                // Example: a change on clauseInfo arrives as localFieldId 1 and sets 1L << 1 =
                // 0x2; returning true schedules a rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that lands during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.viewModel.fragmentViewModel.CheckClauseFragmentViewModel viewModelValue = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {
            androidx.databinding.ObservableField<Boolean> showContent = viewModelValue == null ? null : viewModelValue.showContent;
            androidx.databinding.ObservableField<com.nordaria.taiyibao.model.FastRecordClauseInfo> clauseInfo = viewModelValue == null ? null : viewModelValue.clauseInfo;
            // Re-registering slots 0 and 1 against the current observables moves the listeners
            // when the view model is swapped; a null view model clears both slots.
            updateRegistration(0, showContent);
            updateRegistration(1, clauseInfo);
            com.nordaria.taiyibao.model.FastRecordClauseInfo clause = clauseInfo == null ? null : clauseInfo.get();
            // Only a stored Boolean.TRUE shows the clause block; null, false or a missing view
            // model give GONE.
            this.rlClause.setVisibility(showContent != null && Boolean.TRUE.equals(showContent.get()) ? View.VISIBLE : View.GONE);
            this.tvClauseTitle.setText(clause == null ? null : clause.getFileText1());
            this.tvClauseContent.setText(clause == null ? null : clause.getFileText2());
            this.tvClauseFooter.setText(clause == null ? null : clause.getFileText3());
            // The lambda captures this pass's view model, so a later setViewModel takes effect
            // only after the next rebind; with no view model the listener is removed.
            this.btnAgree.setOnClickListener(viewModelValue == null ? null : v -> viewModelValue.onUploadClick(v));
        }
        // The includes run after this binding's own views on every pass, even when no bit was set.
        executeBindingsOn(toolbar);
        executeBindingsOn(layoutNoPermission);
    }
}
