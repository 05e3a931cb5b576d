/*
 * Declares the health-article row: an image view, a title view and a time view, plus the bindable
 * article bean that a subclass stores through setArticle. getArticle returns the stored bean. The
 * static helpers inflate R.layout.item_health_information or bind an existing view, in every case
 * with DataBindingUtil's default component.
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
 * Data-binding base for {@code layout/item_health_information}.
 */
public abstract class ItemHealthInformationBinding extends ViewDataBinding {
    /**
     * Handed over by the subclass constructor from bindings slot 1.
     */
    @NonNull
    public final android.widget.ImageView ivHealthInformationImg;
    @NonNull
    public final android.widget.TextView tvHealthInformationTitle;
    @NonNull
    public final android.widget.TextView tvHealthInformationTime;
    /**
     * Null until setArticle runs.
     */
    @Bindable
    protected com.nordaria.taiyibao.model.HomeArticlesInfo.PkecArticlesBean mArticle;
    /**
     * The three views arrive already cast, in the order image, title, time, matching slots 1 to 3
     * of the subclass's bindings array.
     */
    protected ItemHealthInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHealthInformationImg
        , android.widget.TextView tvHealthInformationTitle
        , android.widget.TextView tvHealthInformationTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHealthInformationImg = ivHealthInformationImg;
        this.tvHealthInformationTitle = tvHealthInformationTitle;
        this.tvHealthInformationTime = tvHealthInformationTime;
    }
    public abstract void setArticle(@Nullable com.nordaria.taiyibao.model.HomeArticlesInfo.PkecArticlesBean article);
    @Nullable
    public com.nordaria.taiyibao.model.HomeArticlesInfo.PkecArticlesBean getArticle() {
        return mArticle;
    }
    /**
     * When root is given, the tree takes that parent's layout params; attachToRoot decides whether
     * it is also added to root.
     */
    @NonNull
    public static ItemHealthInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemHealthInformationBinding>inflateInternal(inflater, R.layout.item_health_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHealthInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemHealthInformationBinding>inflateInternal(inflater, R.layout.item_health_information, null, false, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of item_health_information, or the cast of the chosen binding fails.
     */
    public static ItemHealthInformationBinding bind(@NonNull View view) {
        return (ItemHealthInformationBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_health_information);
    }
}
