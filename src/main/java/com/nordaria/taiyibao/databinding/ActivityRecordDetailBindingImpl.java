/*
 * Concrete binding for the claim record detail screen that copies six text values from the claim
 * bean into six TextViews and drives the included toolbar. Changes are tracked as bits in
 * mDirtyFlags: setters and field-change callbacks set bits, requestRebind schedules a pass, and
 * executeBindings takes and clears the bits under the object lock, then updates only the views
 * whose inputs are dirty. The included toolbar is invalidated, bound and given the lifecycle owner
 * together with this binding, so its pending work counts as pending here.
 */
package com.nordaria.taiyibao.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRecordDetailBindingImpl extends ActivityRecordDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains one include of the toolbar layout, placed into binding slot 7
        // of 8 in total; slots 1 to 6 are the bound TextViews.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {7},
            new int[] {com.nordaria.taiyibao.R.layout.toolbar});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ActivityRecordDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the 8-slot array by tag and include position before
        // the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRecordDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.nordaria.taiyibao.databinding.ToolbarBinding) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.onlineRecordDetailToolbar);
        setRootTag(root);
        // The field initializer set every dirty bit; invalidateAll narrows that to 0x8 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: 0x8 alone is enough to force every bean-driven text through
                // the 0xc mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        onlineRecordDetailToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (onlineRecordDetailToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 10 selects the view model and id 1 the bean; any other id returns false, so the
        // caller knows this layout has no such variable.
        if (10 == variableId) {
            setVm((com.nordaria.taiyibao.insure.record.OnlineRecordDetailViewModel) variable);
        }
        else if (1 == variableId) {
            setBean((com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.nordaria.taiyibao.insure.record.OnlineRecordDetailViewModel Vm) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mVm = Vm;
    }

    @Override
    public void setBean(@Nullable com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask, so the next pass rereads all six bean values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        onlineRecordDetailToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 maps to the view model and 1 to the toolbar; returning true tells the
        // library the change needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.nordaria.taiyibao.insure.record.OnlineRecordDetailViewModel) object, fieldId);
            case 1 :
                return onChangeOnlineRecordDetailToolbar((com.nordaria.taiyibao.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.nordaria.taiyibao.insure.record.OnlineRecordDetailViewModel Vm, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the bit; any other field id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnlineRecordDetailToolbar(com.nordaria.taiyibao.databinding.ToolbarBinding OnlineRecordDetailToolbar, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean bean = mBean;
        java.lang.String beanNeededShopName = null;
        java.lang.String beanNeededTime = null;
        java.lang.String beanNeededStatus = null;
        java.lang.String beanNeededMerchantName = null;
        java.lang.String beanNeededId = null;
        java.lang.String beanNeededAmt = null;

        // 0xc is bean (0x4) plus the invalidate bit (0x8). After invalidateAll the flags are 0x8,
        // and 0x8 & 0xc is nonzero, so the texts are read and set; a toolbar change alone (0x2)
        // skips them.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null bean all six strings stay null and every TextView is set with null.
                if (bean != null) {
                    // read bean.neededShopName
                    beanNeededShopName = bean.neededShopName;
                    // read bean.getNeededTime()
                    beanNeededTime = bean.getNeededTime();
                    // read bean.getNeededStatus()
                    beanNeededStatus = bean.getNeededStatus();
                    // read bean.getNeededMerchantName()
                    beanNeededMerchantName = bean.getNeededMerchantName();
                    // read bean.getNeededId()
                    beanNeededId = bean.getNeededId();
                    // read bean.getNeededAmt()
                    beanNeededAmt = bean.getNeededAmt();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The order is fixed: amount, status, merchant name, shop name, time and id go to
            // views 1 through 6.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanNeededAmt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanNeededStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, beanNeededMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, beanNeededShopName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, beanNeededTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, beanNeededId);
        }
        // The included toolbar is bound on every pass, whatever the flags.
        executeBindingsOn(onlineRecordDetailToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): onlineRecordDetailToolbar
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
