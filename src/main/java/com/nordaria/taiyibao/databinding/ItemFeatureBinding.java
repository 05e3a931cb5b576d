/*
 * Declares the views of one feature-grid cell, an icon and a name label, and a text value that a
 * subclass stores through setText; getText returns that stored value as is.
 */
package com.nordaria.taiyibao.databinding;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
/**
 * Data-binding base for {@code layout/item_feature}: one cell of a feature grid, its icon and its name.
 */
public abstract class ItemFeatureBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView tvFeatureName;
    /**
     * Null until setText is called; the subclass's binding step copies it into the label.
     */
    @Bindable
    protected java.lang.String mText;
    protected ItemFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView tvFeatureName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.tvFeatureName = tvFeatureName;
    }
    public abstract void setText(@Nullable java.lang.String text);
    @Nullable
    public java.lang.String getText() {
        return mText;
    }
}
