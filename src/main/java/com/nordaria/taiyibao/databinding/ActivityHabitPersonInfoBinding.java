/*
 * Exposes typed references to activity_habit_person_info's three LinearLayouts, three TextViews
 * and an included toolbar binding. The static factories all end in ViewDataBinding's
 * inflateInternal or bind with this layout's resource id. The overloads without a component
 * argument delegate with DataBindingUtil's default component, while the deprecated ones pass a
 * caller-supplied component through unchanged. No bindable variable is declared, so the binding
 * holds views only and has no getter or setter for data.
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
 * Data-binding base for the list of personal information the app keeps.
 */
public abstract class ActivityHabitPersonInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout habitClaimInfo;

    @NonNull
    public final android.widget.TextView habitClaimInfoNone;

    @NonNull
    public final android.widget.LinearLayout habitHealthInfo;

    @NonNull
    public final android.widget.TextView habitHealthInfoNone;

    @NonNull
    public final android.widget.LinearLayout habitPatientInfo;

    @NonNull
    public final android.widget.TextView habitPatientInfoNone;

    /**
     * A nested binding for the included toolbar layout rather than a plain view; its own views are
     * reached through that binding's fields.
     */
    @NonNull
    public final com.nordaria.taiyibao.databinding.ToolbarBinding habitPersonToolbar;

    /**
     * Stores the views in the order the subclass casts them from its slot array, so the parameter
     * order must match the slot numbers in the subclass's id map.
     */
    protected ActivityHabitPersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout habitClaimInfo
        , android.widget.TextView habitClaimInfoNone
        , android.widget.LinearLayout habitHealthInfo
        , android.widget.TextView habitHealthInfoNone
        , android.widget.LinearLayout habitPatientInfo
        , android.widget.TextView habitPatientInfoNone
        , com.nordaria.taiyibao.databinding.ToolbarBinding habitPersonToolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.habitClaimInfo = habitClaimInfo;
        this.habitClaimInfoNone = habitClaimInfoNone;
        this.habitHealthInfo = habitHealthInfo;
        this.habitHealthInfoNone = habitHealthInfoNone;
        this.habitPatientInfo = habitPatientInfo;
        this.habitPatientInfoNone = habitPatientInfoNone;
        this.habitPersonToolbar = habitPersonToolbar;
    }

    @NonNull
    public static ActivityHabitPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload taking an explicit component; the non-deprecated three-argument form
     * calls it with DataBindingUtil.getDefaultComponent().
     */
    @Deprecated
    @NonNull
    public static ActivityHabitPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityHabitPersonInfoBinding>inflateInternal(inflater, R.layout.activity_habit_person_info, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHabitPersonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: the component overload below uses a null parent and attachToRoot
        // false, so the caller must add the root to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHabitPersonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityHabitPersonInfoBinding>inflateInternal(inflater, R.layout.activity_habit_person_info, null, false, component);
    }

    public static ActivityHabitPersonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast, so the view must be the root of an inflated activity_habit_person_info
     * layout.
     */
    @Deprecated
    public static ActivityHabitPersonInfoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHabitPersonInfoBinding) ViewDataBinding.bind(component, view, R.layout.activity_habit_person_info);
    }
}
