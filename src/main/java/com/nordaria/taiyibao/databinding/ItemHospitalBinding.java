/*
 * Declares the hospital row's name and address views and its bindable RegistedHosptListBean, which
 * a subclass stores through setHospital and getHospital returns unchanged. The static helpers
 * inflate R.layout.item_hospital or bind an existing root view, always with DataBindingUtil's
 * default component.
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
 * Data-binding base for {@code layout/item_hospital}.
 */
public abstract class ItemHospitalBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvHospitalName;
    @NonNull
    public final android.widget.TextView tvHospitalAddress;
    /**
     * Null until setHospital is called.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.HospitalListInfo.RegistedHosptListBean mHospital;
    /**
     * The views arrive already cast, name first and address second, as slots 1 and 2 of the
     * subclass's bindings array.
     */
    protected ItemHospitalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvHospitalName
        , android.widget.TextView tvHospitalAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHospitalName = tvHospitalName;
        this.tvHospitalAddress = tvHospitalAddress;
    }
    public abstract void setHospital(@Nullable com.nordaria.taiyibao.model.HospitalListInfo.RegistedHosptListBean hospital);
    @Nullable
    public com.nordaria.taiyibao.model.HospitalListInfo.RegistedHosptListBean getHospital() {
        return mHospital;
    }
    @NonNull
    public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemHospitalBinding>inflateInternal(inflater, R.layout.item_hospital, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is passed, so the tree is neither attached nor given parent layout params.
     */
    @NonNull
    public static ItemHospitalBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemHospitalBinding>inflateInternal(inflater, R.layout.item_hospital, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHospitalBinding bind(@NonNull View view) {
        // The cast succeeds only when view is the root of item_hospital, because the binding class
        // is picked by layout id.
        return (ItemHospitalBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_hospital);
    }
}
