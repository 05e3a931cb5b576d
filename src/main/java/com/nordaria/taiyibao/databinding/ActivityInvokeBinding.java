/*
 * Holds typed references to activity_invoke's form: five EditTexts, three TextViews, a CheckBox
 * and a Button, plus an InvokeViewModel variable. The subclass fills the fields and points click
 * handling at the view model. Callers get an instance through inflate or bind, which pass this
 * layout's id and DataBindingUtil's default component to ViewDataBinding.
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
 * Data-binding base for {@code layout/activity_invoke}.
 */
public abstract class ActivityInvokeBinding extends ViewDataBinding {
    /**
     * The binding only exposes the input fields; nothing in it reads or writes their text, so
     * values must be read through these references.
     */
    @NonNull
    public final android.widget.EditText etIdCard;
    @NonNull
    public final android.widget.EditText etTel;
    @NonNull
    public final android.widget.EditText etCaptcha;
    @NonNull
    public final android.widget.TextView tvSendMsg;
    @NonNull
    public final android.widget.EditText etPassword;
    @NonNull
    public final android.widget.EditText etPasswordAgain;
    /**
     * Exposed as a plain view; its checked state is not bound to the view model.
     */
    @NonNull
    public final android.widget.CheckBox cbClause;
    @NonNull
    public final android.widget.TextView tvClause;
    @NonNull
    public final android.widget.Button btInvoke;
    @NonNull
    public final android.widget.TextView tvSwitchAccount;
    /**
     * Null until setViewModel is called; getViewModel returns it as it stands.
     */
    @Bindable
    protected com.nordaria.taiyibao.viewModel.activityViewModel.InvokeViewModel mViewModel;
    /**
     * Only stores the views; the parameter order must match the slot numbers the subclass casts
     * from.
     */
    protected ActivityInvokeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etIdCard
        , android.widget.EditText etTel
        , android.widget.EditText etCaptcha
        , android.widget.TextView tvSendMsg
        , android.widget.EditText etPassword
        , android.widget.EditText etPasswordAgain
        , android.widget.CheckBox cbClause
        , android.widget.TextView tvClause
        , android.widget.Button btInvoke
        , android.widget.TextView tvSwitchAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etIdCard = etIdCard;
        this.etTel = etTel;
        this.etCaptcha = etCaptcha;
        this.tvSendMsg = tvSendMsg;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.cbClause = cbClause;
        this.tvClause = tvClause;
        this.btInvoke = btInvoke;
        this.tvSwitchAccount = tvSwitchAccount;
    }
    /**
     * Abstract so the subclass can store the value and schedule a rebind; null clears the four
     * click listeners on the next pass.
     */
    public abstract void setViewModel(@Nullable com.nordaria.taiyibao.viewModel.activityViewModel.InvokeViewModel viewModel);
    @Nullable
    public com.nordaria.taiyibao.viewModel.activityViewModel.InvokeViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityInvokeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityInvokeBinding>inflateInternal(inflater, R.layout.activity_invoke, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInvokeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: a null parent and attachToRoot false, so the caller must add the root
        // to a hierarchy itself.
        return ViewDataBinding.<ActivityInvokeBinding>inflateInternal(inflater, R.layout.activity_invoke, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInvokeBinding bind(@NonNull View view) {
        // The result is cast, so the view must be the root of an inflated activity_invoke layout.
        return (ActivityInvokeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_invoke);
    }
}
