/*
 * Declares the family-member detail form's views and its two bindable variables, a family member
 * bean and a view model, each with an abstract setter and a getter. The views are four checkboxes,
 * six text inputs, an included toolbar and five text views. The subclass fills these fields
 * through the constructor and implements the setters. The static factories inflate or bind
 * activity_family_detail, and the plain overloads delegate to deprecated ones that take an
 * explicit binding component.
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
 * Data-binding base for the family-member detail form.
 */
public abstract class ActivityFamilyDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.CheckBox cbBachelordom;

    @NonNull
    public final android.widget.CheckBox cbMan;

    @NonNull
    public final android.widget.CheckBox cbMarried;

    @NonNull
    public final android.widget.CheckBox cbWoman;

    @NonNull
    public final android.widget.EditText etFamilyIdcard;

    @NonNull
    public final android.widget.EditText etFamilyName;

    @NonNull
    public final android.widget.EditText etFamilyNation;

    @NonNull
    public final android.widget.EditText etFamilyStature;

    @NonNull
    public final android.widget.EditText etFamilyTel;

    @NonNull
    public final android.widget.EditText etFamilyWeight;

    /**
     * The included toolbar. This base constructor does not register it as contained; the subclass
     * does so after calling super.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding famillyDetailToolbar;

    @NonNull
    public final android.widget.TextView tvBirthDate;

    @NonNull
    public final android.widget.TextView tvDelete;

    @NonNull
    public final android.widget.TextView tvFamilyName;

    @NonNull
    public final android.widget.TextView tvFamilyRelation;

    @NonNull
    public final android.widget.TextView tvRelation;

    /**
     * Set through setFamily. The subclass copies its name, phone, id card, height, weight and
     * nation into the form on rebind.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean mFamily;

    /**
     * Set through setVm; the subclass routes the form's clicks to it.
     */
    @Bindable
    protected com.nordaria.taiyibao.personal.familly.FamilyDetailViewModel mVm;

    /**
     * The parameter order is the order in which the subclass passes mapped slots 1 to 16, and each
     * view is stored unchanged.
     */
    protected ActivityFamilyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbBachelordom
        , android.widget.CheckBox cbMan
        , android.widget.CheckBox cbMarried
        , android.widget.CheckBox cbWoman
        , android.widget.EditText etFamilyIdcard
        , android.widget.EditText etFamilyName
        , android.widget.EditText etFamilyNation
        , android.widget.EditText etFamilyStature
        , android.widget.EditText etFamilyTel
        , android.widget.EditText etFamilyWeight
        , com.nordaria.taiyibao.databinding.ToolbarBinding famillyDetailToolbar
        , android.widget.TextView tvBirthDate
        , android.widget.TextView tvDelete
        , android.widget.TextView tvFamilyName
        , android.widget.TextView tvFamilyRelation
        , android.widget.TextView tvRelation
        ) {
        // _localFieldCount tells the base how many observable slots to allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbBachelordom = cbBachelordom;
        this.cbMan = cbMan;
        this.cbMarried = cbMarried;
        this.cbWoman = cbWoman;
        this.etFamilyIdcard = etFamilyIdcard;
        this.etFamilyName = etFamilyName;
        this.etFamilyNation = etFamilyNation;
        this.etFamilyStature = etFamilyStature;
        this.etFamilyTel = etFamilyTel;
        this.etFamilyWeight = etFamilyWeight;
        this.famillyDetailToolbar = famillyDetailToolbar;
        this.tvBirthDate = tvBirthDate;
        this.tvDelete = tvDelete;
        this.tvFamilyName = tvFamilyName;
        this.tvFamilyRelation = tvFamilyRelation;
        this.tvRelation = tvRelation;
    }

    public abstract void setFamily(@Nullable com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean family);

    @Nullable
    public com.nordaria.taiyibao.model.FamilyInfo.PkecUserFamilyBean getFamily() {
        return mFamily;
    }

    public abstract void setVm(@Nullable com.nordaria.taiyibao.personal.familly.FamilyDetailViewModel vm);

    @Nullable
    public com.nordaria.taiyibao.personal.familly.FamilyDetailViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload and the deprecated one inflate
        // the same way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_family_detail; the library returns the generated subclass typed as
        // this base.
        return ViewDataBinding.<ActivityFamilyDetailBinding>inflateInternal(inflater, R.layout.activity_family_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFamilyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityFamilyDetailBinding>inflateInternal(inflater, R.layout.activity_family_detail, null, false, component);
    }

    public static ActivityFamilyDetailBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFamilyDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from activity_family_detail.
        return (ActivityFamilyDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_family_detail);
    }
}
