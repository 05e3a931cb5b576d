/*
 * Declares the half-popup row's text view and its bindable string, with static inflate and bind
 * helpers that always use DataBindingUtil's default component and R.layout.item_half_popup. A
 * subclass decides how setText stores the string, and getText returns it as stored.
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
 * Data-binding base for {@code layout/item_half_popup}.
 */
public abstract class ItemHalfPopupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvHalfPopup;
    @Bindable
    protected java.lang.String mText;
    protected ItemHalfPopupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvHalfPopup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHalfPopup = tvHalfPopup;
    }
    public abstract void setText(@Nullable java.lang.String text);
    @Nullable
    public java.lang.String getText() {
        return mText;
    }
    @NonNull
    public static ItemHalfPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemHalfPopupBinding>inflateInternal(inflater, R.layout.item_half_popup, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the tree is not attached anywhere.
     */
    @NonNull
    public static ItemHalfPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemHalfPopupBinding>inflateInternal(inflater, R.layout.item_half_popup, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHalfPopupBinding bind(@NonNull View view) {
        // view must be the root of item_half_popup, since the binding class is chosen by layout id
        // and then cast.
        return (ItemHalfPopupBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_half_popup);
    }
}
