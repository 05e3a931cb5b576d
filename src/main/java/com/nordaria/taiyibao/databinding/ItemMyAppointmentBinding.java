/*
 * Abstract binding for the appointment row layout: it exposes the product name and checkup time
 * text views, the modify-date and cancel buttons, and a divider view, plus four bindable inputs (a
 * view model, an order bean and two Boolean flags). ItemMyAppointmentBindingImpl implements the
 * four setters, and its executeBindings turns these inputs into click listeners, texts and
 * visibilities. The static inflate and bind methods all use DataBindingUtil.getDefaultComponent().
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
 * Data-binding base for {@code layout/item_my_appointment}.
 */
public abstract class ItemMyAppointmentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvCheckupTime;
    /**
     * Both buttons get the same handler from the view model, so any difference in behaviour
     * between them has to come from the view passed to onClick.
     */
    @NonNull
    public final android.widget.Button btModificationDate;
    @NonNull
    public final android.widget.Button btCancel;
    /**
     * Declared as a plain View; the binding drives only its visibility.
     */
    @NonNull
    public final android.view.View divider;
    /**
     * Supplies the click handler for both buttons. With null, the subclass removes their
     * listeners.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentViewModel mViewModel;
    /**
     * Source of the product name and checkup time texts. A null order blanks both.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.MyAppointmentInfo.MecOrdersBean mOrder;
    /**
     * Null is accepted, and the subclass treats a null flag like false, so the cancel button is
     * hidden.
     */
    @Bindable
    protected java.lang.Boolean mShowCancel;
    /**
     * The same null handling applies here: null or false hides the divider.
     */
    @Bindable
    protected java.lang.Boolean mShowDivider;
    /**
     * _localFieldCount goes straight to the base class; the subclass passes 0 because it observes
     * no fields.
     */
    protected ItemMyAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvProductName
        , android.widget.TextView tvCheckupTime
        , android.widget.Button btModificationDate
        , android.widget.Button btCancel
        , android.view.View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvProductName = tvProductName;
        this.tvCheckupTime = tvCheckupTime;
        this.btModificationDate = btModificationDate;
        this.btCancel = btCancel;
        this.divider = divider;
    }
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.ItemAppointmentViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setOrder(@Nullable com.nordaria.taiyibao.model.MyAppointmentInfo.MecOrdersBean order);
    @Nullable
    public com.nordaria.taiyibao.model.MyAppointmentInfo.MecOrdersBean getOrder() {
        return mOrder;
    }
    public abstract void setShowCancel(@Nullable java.lang.Boolean showCancel);
    @Nullable
    public java.lang.Boolean getShowCancel() {
        return mShowCancel;
    }
    public abstract void setShowDivider(@Nullable java.lang.Boolean showDivider);
    @Nullable
    public java.lang.Boolean getShowDivider() {
        return mShowDivider;
    }
    /**
     * attachToRoot true adds the row to root. With false, root only provides layout parameters.
     */
    @NonNull
    public static ItemMyAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemMyAppointmentBinding>inflateInternal(inflater, R.layout.item_my_appointment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemMyAppointmentBinding>inflateInternal(inflater, R.layout.item_my_appointment, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated item_my_appointment view and casts the result to this type.
     */
    public static ItemMyAppointmentBinding bind(@NonNull View view) {
        return (ItemMyAppointmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_appointment);
    }
}
