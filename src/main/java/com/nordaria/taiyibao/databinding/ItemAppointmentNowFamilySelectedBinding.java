/*
 * Declares the typed handle for the item_appointment_now_family_selected layout, which exposes a
 * family-name text view and an id-card text view. It also holds the bindable PkecUserFamilyBean
 * item that a subclass renders into them. Static factories inflate the layout, or bind an existing
 * view of it, with the default binding component. setItem is left abstract, and getItem returns
 * the stored field.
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
 * Data-binding base for {@code layout/item_appointment_now_family_selected}.
 */
public abstract class ItemAppointmentNowFamilySelectedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvFamilyName;
    @NonNull
    public final android.widget.TextView tvFamilyIdCard;
    /**
     * Holds the family entry last given to setItem. It stays null until one is set, and a null
     * entry means both texts are blank.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean mItem;
    /**
     * Stores the two views that the subclass resolved. Their order must match the parameter order.
     */
    protected ItemAppointmentNowFamilySelectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvFamilyName
        , android.widget.TextView tvFamilyIdCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFamilyName = tvFamilyName;
        this.tvFamilyIdCard = tvFamilyIdCard;
    }
    /**
     * The subclass stores the item here and schedules a refresh of both text views.
     */
    public abstract void setItem(@Nullable com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean item);
    @Nullable
    public com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean getItem() {
        return mItem;
    }
    @NonNull
    public static ItemAppointmentNowFamilySelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemAppointmentNowFamilySelectedBinding>inflateInternal(inflater, R.layout.item_appointment_now_family_selected, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAppointmentNowFamilySelectedBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemAppointmentNowFamilySelectedBinding>inflateInternal(inflater, R.layout.item_appointment_now_family_selected, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Attaches a binding to a view that was already inflated from this layout. The cast relies on
     * that layout.
     */
    public static ItemAppointmentNowFamilySelectedBinding bind(@NonNull View view) {
        return (ItemAppointmentNowFamilySelectedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_appointment_now_family_selected);
    }
}
