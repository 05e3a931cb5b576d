/*
 * Declares the thumbnail, delete icon and state text of the item_upload_child_img row, its two
 * bindable inputs, and static factories. The subclass implements both setters and turns the
 * model's upload fields and hasImage into text, visibility and click handling. Each factory passes
 * DataBindingUtil's default component straight to ViewDataBinding with this layout's id.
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
 * Data-binding base for {@code layout/item_upload_child_img}.
 */
public abstract class ItemUploadChildImgBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivChildImg;
    @NonNull
    public final android.widget.ImageView ivUploadDelete;
    @NonNull
    public final android.widget.TextView tvUploadState;
    @Bindable
    protected com.nordaria.taiyibao.viewModel.itemViewModel.ItemUploadImgViewModel mModel;
    /**
     * Only Boolean.TRUE counts as having an image in the subclass; null behaves like false.
     */
    @Bindable
    protected Boolean mHasImage;
    protected ItemUploadChildImgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivChildImg
        , android.widget.ImageView ivUploadDelete
        , android.widget.TextView tvUploadState) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivChildImg = ivChildImg;
        this.ivUploadDelete = ivUploadDelete;
        this.tvUploadState = tvUploadState;
    }
    /**
     * hasImage has a setter but no getter here, and it is read only inside the binding pass.
     */
    public abstract void setHasImage(@Nullable Boolean hasImage);
    public abstract void setModel(@Nullable com.nordaria.taiyibao.viewModel.itemViewModel.ItemUploadImgViewModel model);
    @Nullable
    public com.nordaria.taiyibao.viewModel.itemViewModel.ItemUploadImgViewModel getModel() {
        return mModel;
    }
    @NonNull
    public static ItemUploadChildImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemUploadChildImgBinding>inflateInternal(inflater, R.layout.item_upload_child_img, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemUploadChildImgBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached, so the caller adds the root view.
        return ViewDataBinding.<ItemUploadChildImgBinding>inflateInternal(inflater, R.layout.item_upload_child_img, null, false, DataBindingUtil.getDefaultComponent());
    }
    public static ItemUploadChildImgBinding bind(@NonNull View view) {
        // Wraps a view already inflated from item_upload_child_img.
        return (ItemUploadChildImgBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_upload_child_img);
    }
}
