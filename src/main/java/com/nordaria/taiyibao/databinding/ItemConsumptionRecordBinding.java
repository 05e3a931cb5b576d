/*
 * Declares the typed handle for item_consumption_record, which holds name, time and amount text
 * views and a bindable ClaimListBean. A subclass writes the claim's fields into these views.
 * Static inflate and bind factories create the handle with the default binding component. setClaim
 * is abstract, and getClaim only returns the stored claim.
 */
package com.nordaria.taiyibao.databinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nordaria.taiyibao.R;
/**
 * Data-binding base for {@code layout/item_consumption_record}.
 */
public abstract class ItemConsumptionRecordBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvRecordName;
    @NonNull
    public final android.widget.TextView tvRecordTime;
    @NonNull
    public final android.widget.TextView tvRecordAmount;
    /**
     * Holds the claim last passed to setClaim. It stays null until set, and a null claim blanks
     * all three texts.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean mClaim;
    /**
     * Takes the three views that a subclass resolved, in the order name, time, amount.
     */
    protected ItemConsumptionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvRecordName
        , android.widget.TextView tvRecordTime
        , android.widget.TextView tvRecordAmount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvRecordName = tvRecordName;
        this.tvRecordTime = tvRecordTime;
        this.tvRecordAmount = tvRecordAmount;
    }
    /**
     * Implementations store the claim and schedule a rebind of the three text views.
     */
    public abstract void setClaim(@Nullable com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean claim);
    @Nullable
    public com.nordaria.taiyibao.model.RecordListInfo.ClaimListBean getClaim() {
        return mClaim;
    }
    @NonNull
    public static ItemConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemConsumptionRecordBinding>inflateInternal(inflater, R.layout.item_consumption_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemConsumptionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemConsumptionRecordBinding>inflateInternal(inflater, R.layout.item_consumption_record, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view that was already inflated from item_consumption_record. The cast relies on that
     * layout.
     */
    public static ItemConsumptionRecordBinding bind(@NonNull View view) {
        return (ItemConsumptionRecordBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_consumption_record);
    }
}
