/*
 * Shows a health-article row from a PkecArticlesBean. setArticle, or setVariable with id 13,
 * stores the bean, sets dirty bit 0x1, reports property 13 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and, when
 * either bit was set, writes the article's title and upload time into their text views. The image
 * view is found but gets nothing here.
 */
package com.nordaria.taiyibao.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nordaria.taiyibao.R;

/**
 * Binds {@code layout/item_health_information}: slot 0 is the root, the views with ids follow in field order.
 */
public class ItemHealthInformationBindingImpl extends ItemHealthInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_health_information_img, 1);
        sViewsWithIds.put(R.id.tv_health_information_title, 2);
        // Four slots result: root at 0, then the image, title and time views at 1, 2 and 3.
        sViewsWithIds.put(R.id.tv_health_information_time, 3);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemHealthInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHealthInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 13 is taken; any other id returns false with no change.
        if (13 == variableId) {
            setArticle((com.nordaria.taiyibao.model.HomeArticlesInfo.PkecArticlesBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(@Nullable com.nordaria.taiyibao.model.HomeArticlesInfo.PkecArticlesBean article) {
        this.mArticle = article;
        synchronized(this) {
            // OR keeps bit 0x2 if invalidateAll is still pending, so both reasons survive until
            // the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing inside the lock lets a setArticle that runs during the bind set
            // a new bit and request another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.nordaria.taiyibao.model.HomeArticlesInfo.PkecArticlesBean articleValue = mArticle;
        // Both bits have the same effect: flags 0x1, 0x2 or 0x3 each give a nonzero result under
        // mask 0x3 and refresh both text views together.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null article sets both views to null; otherwise each getter's value is turned into
            // text with String.valueOf.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHealthInformationTitle, articleValue == null ? null : String.valueOf(articleValue.getArticleTitle()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHealthInformationTime, articleValue == null ? null : String.valueOf(articleValue.getArticleUploadTime()));
        }
    }
}
