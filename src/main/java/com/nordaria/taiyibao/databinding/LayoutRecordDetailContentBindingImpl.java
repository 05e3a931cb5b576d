/*
 * Gives typed access to the 24 views of layout_record_detail_content, each found by its id,
 * without binding any variable. The static table maps the ids to slots 1 to 24, mapBindings fills
 * a 25-slot array with them and the root at slot 0, and the constructor casts each slot to its
 * view type and hands it to the base class. setVariable accepts no variable and executeBindings
 * only clears the dirty flags. After the first pass hasPendingBindings returns false until
 * invalidateAll is called again.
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
 * Binds layout_record_detail_content.
 */
public class LayoutRecordDetailContentBindingImpl extends LayoutRecordDetailContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the position of its cast in the constructor. If an id is
        // moved, or a slot's type is changed, on one side only, the constructor either throws
        // ClassCastException or gives a field the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hook1, 1);
        sViewsWithIds.put(R.id.iv_hook2, 2);
        sViewsWithIds.put(R.id.iv_hook3, 3);
        sViewsWithIds.put(R.id.iv_hook4, 4);
        sViewsWithIds.put(R.id.iv_hook5, 5);
        sViewsWithIds.put(R.id.rapid_detail_info_ll, 6);
        sViewsWithIds.put(R.id.record_detail_apply_progress, 7);
        sViewsWithIds.put(R.id.record_detail_apply_wrong, 8);
        sViewsWithIds.put(R.id.record_detail_bottom, 9);
        sViewsWithIds.put(R.id.record_detail_call_phone, 10);
        sViewsWithIds.put(R.id.record_detail_check_picture, 11);
        sViewsWithIds.put(R.id.record_detail_notice, 12);
        sViewsWithIds.put(R.id.record_detail_recall, 13);
        sViewsWithIds.put(R.id.record_detail_recall_ll, 14);
        sViewsWithIds.put(R.id.record_detail_recall_time_tv, 15);
        sViewsWithIds.put(R.id.record_detail_resubmit, 16);
        sViewsWithIds.put(R.id.record_detail_result_ll, 17);
        sViewsWithIds.put(R.id.record_detail_result_title_tv, 18);
        sViewsWithIds.put(R.id.record_detail_srl, 19);
        sViewsWithIds.put(R.id.record_detail_watermark, 20);
        sViewsWithIds.put(R.id.record_detail_whole_pay_ll, 21);
        sViewsWithIds.put(R.id.record_detail_wrong_content_tv, 22);
        sViewsWithIds.put(R.id.record_detail_wrong_title_tv, 23);
        sViewsWithIds.put(R.id.tv_reminder_words, 24);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit stays set until invalidateAll in the constructor replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutRecordDetailContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the root plus the 24 ids above, so it is one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private LayoutRecordDetailContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots. Each cast fails at construction if the view inflated at
        // that id is of a different class, for example if record_detail_srl were not a
        // SwipeRefreshLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass runs and clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only bit used here, and executeBindings only resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // This layout has no variable, so every id is rejected and the caller gets false.
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so nothing ever reaches this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag here is what turns hasPendingBindings false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
