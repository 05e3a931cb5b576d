/*
 * Fills an order row from an ItemAKGBOrderViewModel. Four texts come from the row bean held in the
 * view model's observable rowBean, while the status text and the detail click depend only on the
 * view model itself. Setting the view model, a change inside rowBean and invalidateAll each set
 * their own bit in mDirtyFlags, and executeBindings uses those bits to decide which of the two
 * groups of views to rewrite. rowBean is watched through local slot 0 and re-registered on every
 * pass, so the listener follows whichever field the current view model exposes.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nordaria.taiyibao.model.AKGBOrderInfo;
import com.nordaria.taiyibao.viewModel.itemViewModel.ItemAKGBOrderViewModel;

/**
 * Binds an exam-centre order row: the row bean's title, code, time and price, the view model's
 * status text, and 查看详情 to onDetailClick.
 */
public class ItemAkgbOrderBindingImpl extends ItemAkgbOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mViewModelOnDetailClickAndroidViewViewOnClickListener;

    public ItemAkgbOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped, the root and the six text views, in the order the private
        // constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAkgbOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The six row views are cleared of the tags used to locate them.
        this.tvOrderTitle.setTag(null);
        this.tvOrderCode.setTag(null);
        this.tvOrderTime.setTag(null);
        this.tvOrderPrice.setTag(null);
        this.tvOrderStatus.setTag(null);
        this.tvOrderDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks in executeBindings, so a full invalidation refreshes
                // both view groups.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout.
        if (11 == variableId) {
            setViewModel((ItemAKGBOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemAKGBOrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is also covered by both masks, so a new view model refreshes every view in the
            // row.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with viewModel.rowBean, which is why the object
                // is cast to that field type here.
                return onChangeViewModelRowBean((ObservableField<AKGBOrderInfo.RowsBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRowBean(ObservableField<AKGBOrderInfo.RowsBean> ViewModelRowBean, int fieldId) {
        // fieldId 0 is what ObservableField.set reports when the whole value is replaced; other
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Only 0x1 is set, so the next pass rewrites the four bean texts but leaves
                    // the status and the click listener alone.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemAKGBOrderViewModel viewModel = mViewModel;
        ObservableField<AKGBOrderInfo.RowsBean> viewModelRowBean = null;
        AKGBOrderInfo.RowsBean viewModelRowBeanGet = null;
        java.lang.String viewModelStatusText = null;
        java.lang.String title = null;
        java.lang.String code = null;
        java.lang.String time = null;
        java.lang.String price = null;
        OnClickListenerImpl viewModelOnDetailClick = null;

        // Any of the three bits leads here, because rowBean has to be re-read and re-registered
        // whatever changed.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.rowBean
                viewModelRowBean = viewModel.getRowBean();
                // Example: after only rowBean.set(...), dirtyFlags is 0x1 and 0x1 & 0x6 is 0, so
                // the status text and the listener are not recomputed.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.statusText
                    viewModelStatusText = viewModel.getStatusText();
                    // One listener object is kept for the life of the binding and pointed at the
                    // current view model; setValue returns null for a null view model, so the
                    // detail view's listener is cleared.
                    viewModelOnDetailClick = (((mViewModelOnDetailClickAndroidViewViewOnClickListener == null) ? (mViewModelOnDetailClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnDetailClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // Called even when rowBean is null, so that the previous field's listener is removed.
            updateRegistration(0, viewModelRowBean);
            if (viewModelRowBean != null) {
                // read viewModel.rowBean.get()
                viewModelRowBeanGet = viewModelRowBean.get();
            }
            // With no view model, no field or an empty field, all four texts stay null and the
            // views are cleared.
            if (viewModelRowBeanGet != null) {
                // The null check keeps a missing title as null, since String.valueOf on a null
                // object would give the text "null"; the price is treated the same way.
                title = viewModelRowBeanGet.getOrderTitle() == null ? null : java.lang.String.valueOf(viewModelRowBeanGet.getOrderTitle());
                code = viewModelRowBeanGet.getOrderCode();
                time = viewModelRowBeanGet.getOrderTime();
                price = viewModelRowBeanGet.getOrderPrice() == null ? null : java.lang.String.valueOf(viewModelRowBeanGet.getOrderPrice());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the text content is unchanged, so
            // repeated passes do not reset equal text.
            TextViewBindingAdapter.setText(this.tvOrderTitle, title);
            TextViewBindingAdapter.setText(this.tvOrderCode, code);
            TextViewBindingAdapter.setText(this.tvOrderTime, time);
            TextViewBindingAdapter.setText(this.tvOrderPrice, price);
        }
        // Reached only on the view-model and full-rebind bits, where the values above were
        // computed under the same mask.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderStatus, viewModelStatusText);
            this.tvOrderDetail.setOnClickListener(viewModelOnDetailClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ItemAKGBOrderViewModel value;
        /**
         * Returns itself only when a view model is present, so the listener is attached only while
         * its value is non-null.
         */
        public OnClickListenerImpl setValue(ItemAKGBOrderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDetailClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.rowBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
