/*
 * Declares the 27 view fields of the activation form layout, one of them an included
 * ToolbarBinding, and a bindable slot typed as EditActivationInfoFragment rather than as a view
 * model. It also offers static inflate and bind helpers. A subclass passes the views to the
 * protected constructor in field order and implements setVm. Callers reach the inputs through the
 * public final fields.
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
 * Data-binding base for fragment_edit_activation_info, the activation form.
 */
public abstract class FragmentEditActivationInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText activeCropEt;

    @NonNull
    public final android.widget.LinearLayout activeIdcardEndLl;

    @NonNull
    public final android.widget.LinearLayout activeIdcardStarLl;

    /**
     * The only CheckBox in the form; this class holds the view, not its checked state, which
     * callers read from the view itself.
     */
    @NonNull
    public final android.widget.CheckBox activeValidDateCb;

    @NonNull
    public final android.widget.TextView btEditActiveNext;

    @NonNull
    public final android.widget.TextView btSendMsg;

    /**
     * The field type comes from androidx.constraintlayout, so that library must be on the
     * classpath.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editActiveAddressCl;

    @NonNull
    public final android.widget.EditText editActiveAddressCommunityEt;

    @NonNull
    public final android.widget.TextView editActiveAddressCommunityTv;

    @NonNull
    public final android.widget.EditText editActiveAddressTownEt;

    @NonNull
    public final android.widget.TextView editActiveAddressTv;

    @NonNull
    public final android.widget.LinearLayout editActiveCountryLl;

    @NonNull
    public final android.widget.TextView editActiveCountryTv;

    @NonNull
    public final android.widget.EditText editActiveDetailAddressEt;

    @NonNull
    public final android.widget.LinearLayout editActiveHujiLl;

    @NonNull
    public final android.widget.TextView editActiveHujiTv;

    @NonNull
    public final android.widget.LinearLayout editActiveJobLl;

    @NonNull
    public final android.widget.TextView editActiveJobTv;

    /**
     * An included layout's binding rather than a View; the constructor stores it without
     * registering it as a contained binding.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding editActiveToolbar;

    @NonNull
    public final android.widget.EditText etCapture;

    @NonNull
    public final android.widget.EditText etCertId;

    @NonNull
    public final android.widget.EditText etMobile;

    @NonNull
    public final android.widget.EditText etUserName;

    @NonNull
    public final android.widget.LinearLayout llCaptcha;

    @NonNull
    public final android.widget.TextView tvIdcardEnd;

    @NonNull
    public final android.widget.TextView tvIdcardStar;

    @NonNull
    public final android.widget.TextView tvVoiceVerification;

    @Bindable
    protected com.nordaria.taiyibao.login.activate.EditActivationInfoFragment mVm;

    /**
     * Eight EditTexts, ten TextViews and six LinearLayouts share types, so passing two of them in
     * swapped order would compile yet put the wrong views in the fields; the order must match the
     * field list exactly.
     */
    protected FragmentEditActivationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText activeCropEt
        , android.widget.LinearLayout activeIdcardEndLl
        , android.widget.LinearLayout activeIdcardStarLl
        , android.widget.CheckBox activeValidDateCb
        , android.widget.TextView btEditActiveNext
        , android.widget.TextView btSendMsg
        , androidx.constraintlayout.widget.ConstraintLayout editActiveAddressCl
        , android.widget.EditText editActiveAddressCommunityEt
        , android.widget.TextView editActiveAddressCommunityTv
        , android.widget.EditText editActiveAddressTownEt
        , android.widget.TextView editActiveAddressTv
        , android.widget.LinearLayout editActiveCountryLl
        , android.widget.TextView editActiveCountryTv
        , android.widget.EditText editActiveDetailAddressEt
        , android.widget.LinearLayout editActiveHujiLl
        , android.widget.TextView editActiveHujiTv
        , android.widget.LinearLayout editActiveJobLl
        , android.widget.TextView editActiveJobTv
        , com.nordaria.taiyibao.databinding.ToolbarBinding editActiveToolbar
        , android.widget.EditText etCapture
        , android.widget.EditText etCertId
        , android.widget.EditText etMobile
        , android.widget.EditText etUserName
        , android.widget.LinearLayout llCaptcha
        , android.widget.TextView tvIdcardEnd
        , android.widget.TextView tvIdcardStar
        , android.widget.TextView tvVoiceVerification
        ) {
        // _localFieldCount sizes the observable slots the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.activeCropEt = activeCropEt;
        this.activeIdcardEndLl = activeIdcardEndLl;
        this.activeIdcardStarLl = activeIdcardStarLl;
        this.activeValidDateCb = activeValidDateCb;
        this.btEditActiveNext = btEditActiveNext;
        this.btSendMsg = btSendMsg;
        this.editActiveAddressCl = editActiveAddressCl;
        this.editActiveAddressCommunityEt = editActiveAddressCommunityEt;
        this.editActiveAddressCommunityTv = editActiveAddressCommunityTv;
        this.editActiveAddressTownEt = editActiveAddressTownEt;
        this.editActiveAddressTv = editActiveAddressTv;
        this.editActiveCountryLl = editActiveCountryLl;
        this.editActiveCountryTv = editActiveCountryTv;
        this.editActiveDetailAddressEt = editActiveDetailAddressEt;
        this.editActiveHujiLl = editActiveHujiLl;
        this.editActiveHujiTv = editActiveHujiTv;
        this.editActiveJobLl = editActiveJobLl;
        this.editActiveJobTv = editActiveJobTv;
        this.editActiveToolbar = editActiveToolbar;
        this.etCapture = etCapture;
        this.etCertId = etCertId;
        this.etMobile = etMobile;
        this.etUserName = etUserName;
        this.llCaptcha = llCaptcha;
        this.tvIdcardEnd = tvIdcardEnd;
        this.tvIdcardStar = tvIdcardStar;
        this.tvVoiceVerification = tvVoiceVerification;
    }

    /**
     * Implemented by the subclass; getVm only returns what that implementation stores in mVm.
     */
    public abstract void setVm(@Nullable com.nordaria.taiyibao.login.activate.EditActivationInfoFragment vm);

    @Nullable
    public com.nordaria.taiyibao.login.activate.EditActivationInfoFragment getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentEditActivationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditActivationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEditActivationInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_activation_info, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEditActivationInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentEditActivationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach: the form's root gets no container layout parameters.
        return ViewDataBinding.<FragmentEditActivationInfoBinding>inflateInternal(inflater, R.layout.fragment_edit_activation_info, null, false, component);
    }

    public static FragmentEditActivationInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEditActivationInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of fragment_edit_activation_info; the result is cast to this
        // type.
        return (FragmentEditActivationInfoBinding) ViewDataBinding.bind(component, view, R.layout.fragment_edit_activation_info);
    }
}
