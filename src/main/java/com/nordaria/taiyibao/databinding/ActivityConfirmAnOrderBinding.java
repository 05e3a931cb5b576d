/*
 * Declares the typed view handles for the order-confirmation layout and the view-model slot it
 * binds to, and leaves the binding work to a concrete subclass. Callers get an instance from one
 * of the static inflate methods or from bind, each of which resolves the layout through the
 * default data-binding component. The subclass constructor fills every final field from the mapped
 * view tree. The nested toolbar binding is registered as a child, so invalidation, rebinding and
 * the lifecycle owner reach it through this binding.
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
 * Data-binding base for {@code layout/activity_confirm_an_order}.
 */
public abstract class ActivityConfirmAnOrderBinding extends ViewDataBinding {
    /**
     * A nested binding for the included toolbar layout rather than a plain view; it keeps its own
     * views and its own pending-binding state.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding includeToolbar;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvPrice;
    /**
     * The two address containers are separate handles; nothing in this class sets their visibility
     * or content.
     */
    @NonNull
    public final android.widget.LinearLayout layoutChooseAddress;
    @NonNull
    public final android.widget.LinearLayout layoutAddress;
    @NonNull
    public final android.widget.TextView tvConsigneeName;
    @NonNull
    public final android.widget.TextView tvConsigneePhone;
    @NonNull
    public final android.widget.TextView tvAddressRegion;
    @NonNull
    public final android.widget.TextView tvAddressDetail;
    @NonNull
    public final android.widget.TextView tvChooseAddress;
    /**
     * The relative containers and the text views are likewise separate handles, and none of them
     * is written by any binding code in this class.
     */
    @NonNull
    public final android.widget.LinearLayout layoutChooseFamily;
    @NonNull
    public final android.widget.TextView tvChooseFamily;
    @NonNull
    public final android.widget.LinearLayout layoutFamily;
    @NonNull
    public final android.widget.TextView tvFamilyName;
    @NonNull
    public final android.widget.TextView tvFamilyPhone;
    @NonNull
    public final android.widget.TextView tvFamilySex;
    @NonNull
    public final android.widget.TextView tvFamilyNation;
    @NonNull
    public final android.widget.TextView tvFamilyHeight;
    @NonNull
    public final android.widget.TextView tvFamilyWeight;
    @NonNull
    public final android.widget.TextView tvServiceHint;
    @NonNull
    public final android.widget.TextView tvTotalPrice;
    @NonNull
    public final android.widget.Button btnSubmit;
    /**
     * Marks the view model as an observable property; the subclass setter assigns it and reports
     * the change by its variable id.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.ConfirmAnOrderViewModel mViewModel;
    /**
     * _localFieldCount sizes the table of observable registrations kept by the base class. The
     * subclass passes views in exactly this parameter order, so adding a view means changing both
     * this list and the subclass's array casts.
     */
    protected ActivityConfirmAnOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.nordaria.taiyibao.databinding.ToolbarBinding includeToolbar
        , android.widget.TextView tvProductName
        , android.widget.TextView tvPrice
        , android.widget.LinearLayout layoutChooseAddress
        , android.widget.LinearLayout layoutAddress
        , android.widget.TextView tvConsigneeName
        , android.widget.TextView tvConsigneePhone
        , android.widget.TextView tvAddressRegion
        , android.widget.TextView tvAddressDetail
        , android.widget.TextView tvChooseAddress
        , android.widget.LinearLayout layoutChooseFamily
        , android.widget.TextView tvChooseFamily
        , android.widget.LinearLayout layoutFamily
        , android.widget.TextView tvFamilyName
        , android.widget.TextView tvFamilyPhone
        , android.widget.TextView tvFamilySex
        , android.widget.TextView tvFamilyNation
        , android.widget.TextView tvFamilyHeight
        , android.widget.TextView tvFamilyWeight
        , android.widget.TextView tvServiceHint
        , android.widget.TextView tvTotalPrice
        , android.widget.Button btnSubmit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Registers the included binding as a child so the parent's invalidation and lifecycle
        // reach it; it must come after the assignment, because the field is what gets registered.
        setContainedBinding(this.includeToolbar);
        this.tvProductName = tvProductName;
        this.tvPrice = tvPrice;
        this.layoutChooseAddress = layoutChooseAddress;
        this.layoutAddress = layoutAddress;
        this.tvConsigneeName = tvConsigneeName;
        this.tvConsigneePhone = tvConsigneePhone;
        this.tvAddressRegion = tvAddressRegion;
        this.tvAddressDetail = tvAddressDetail;
        this.tvChooseAddress = tvChooseAddress;
        this.layoutChooseFamily = layoutChooseFamily;
        this.tvChooseFamily = tvChooseFamily;
        this.layoutFamily = layoutFamily;
        this.tvFamilyName = tvFamilyName;
        this.tvFamilyPhone = tvFamilyPhone;
        this.tvFamilySex = tvFamilySex;
        this.tvFamilyNation = tvFamilyNation;
        this.tvFamilyHeight = tvFamilyHeight;
        this.tvFamilyWeight = tvFamilyWeight;
        this.tvServiceHint = tvServiceHint;
        this.tvTotalPrice = tvTotalPrice;
        this.btnSubmit = btnSubmit;
    }
    /**
     * Implemented by the subclass, which also marks the binding dirty and queues a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.ConfirmAnOrderViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.ConfirmAnOrderViewModel getViewModel() {
        // Returns null until setViewModel has been called.
        return mViewModel;
    }
    @NonNull
    public static ActivityConfirmAnOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
        // layout parameters and the caller adds the returned root view itself.
        return ViewDataBinding.<ActivityConfirmAnOrderBinding>inflateInternal(inflater, R.layout.activity_confirm_an_order, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityConfirmAnOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view has no parent layout parameters until it is
        // attached.
        return ViewDataBinding.<ActivityConfirmAnOrderBinding>inflateInternal(inflater, R.layout.activity_confirm_an_order, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityConfirmAnOrderBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; the cast assumes the view came from
        // activity_confirm_an_order.
        return (ActivityConfirmAnOrderBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_confirm_an_order);
    }
}
