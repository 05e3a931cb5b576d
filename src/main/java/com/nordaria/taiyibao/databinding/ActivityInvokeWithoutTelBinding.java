/*
 * Declares the typed view fields and the bindable view model for the activity_invoke_without_tel
 * layout, and leaves the rebinding logic to ActivityInvokeWithoutTelBindingImpl. The static
 * inflate and bind methods go through the data-binding library with the default component, which
 * maps the layout id to the concrete binding. A caller then passes a view model to setViewModel,
 * and the click listeners are attached on the next rebind.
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
 * Data-binding base for {@code layout/activity_invoke_without_tel}.
 */
public abstract class ActivityInvokeWithoutTelBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText etIdCard;
    @NonNull
    public final android.widget.CheckBox cbClause;
    @NonNull
    public final android.widget.TextView tvClause;
    @NonNull
    public final android.widget.Button btInvoke;
    @NonNull
    public final android.widget.TextView tvSwitchAccount;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.InvokeWithoutTelViewModel mViewModel;
    /**
     * The view arguments arrive already cast from the subclass's slot array. _localFieldCount goes
     * straight to ViewDataBinding, which uses it to size its observed-field tracking.
     */
    protected ActivityInvokeWithoutTelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etIdCard
        , android.widget.CheckBox cbClause
        , android.widget.TextView tvClause
        , android.widget.Button btInvoke
        , android.widget.TextView tvSwitchAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etIdCard = etIdCard;
        this.cbClause = cbClause;
        this.tvClause = tvClause;
        this.btInvoke = btInvoke;
        this.tvSwitchAccount = tvSwitchAccount;
    }
    /**
     * Abstract so that the subclass can store the value, set its own dirty bit and request a
     * rebind in one call.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.InvokeWithoutTelViewModel viewModel);
    /**
     * Returns null until setViewModel has run, or after it has been called with null.
     */
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.InvokeWithoutTelViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * When attachToRoot is true the inflated root is added to root. Otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityInvokeWithoutTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInvokeWithoutTelBinding>inflateInternal(inflater, R.layout.activity_invoke_without_tel, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form with no parent and no attach, so the root gets no parent
     * layout parameters.
     */
    @NonNull
    public static ActivityInvokeWithoutTelBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ActivityInvokeWithoutTelBinding>inflateInternal(inflater, R.layout.activity_invoke_without_tel, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * For a view already inflated from this layout. The cast relies on the library mapping that
     * layout id to a binding of this type.
     */
    public static ActivityInvokeWithoutTelBinding bind(@NonNull View view) {
        return (ActivityInvokeWithoutTelBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invoke_without_tel);
    }
}
