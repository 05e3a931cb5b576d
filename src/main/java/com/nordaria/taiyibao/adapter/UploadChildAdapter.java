/*
 * Shows one group's uploaded images as a grid, with a trailing "add" cell until the group reaches
 * its image limit. Each cell gets a fresh ItemUploadImgViewModel that carries the group index, the
 * cell position, the owning fragment and the select limit. A null URL marks the add cell.
 * setImgInfo and setSelectLimit only swap state, so the caller has to refresh the adapter
 * afterwards.
 */
package com.nordaria.taiyibao.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ItemUploadChildImgBinding;
import app.event.OnItemClickListener;
import com.nordaria.taiyibao.model.UploadImgInfo;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.view.fragment.UploadFragment;
import com.nordaria.taiyibao.viewModel.itemViewModel.ItemUploadImgViewModel;

public class UploadChildAdapter extends PKRecyclerViewAdapter {

    private UploadImgInfo imgInfo;
    private int groupPosition;
    private UploadFragment uploadFragment;
    private int selectLimit;

    /**
     * Total number of images this group may hold, taken from allLimit. Once the URL count equals
     * it, the add cell disappears.
     */
    private int maxCount;

    public UploadChildAdapter(Context context, UploadImgInfo imgInfo, int groupPosition, UploadFragment uploadFragment, int selectLimit, int allLimit) {
        super(context);
        this.imgInfo = imgInfo;
        this.groupPosition = groupPosition;
        this.uploadFragment = uploadFragment;
        this.selectLimit = selectLimit;
        this.maxCount = allLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setImgInfo(UploadImgInfo imgInfo) {
        this.imgInfo = imgInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder((ItemUploadChildImgBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_upload_child_img, parent, false), listener);
    }

    @Override
    public int getItemCount() {
        //添加最后一个添加按钮
        if (imgInfo.getUrls().size() != maxCount)
            return imgInfo.getUrls().size() + 1;
        // Example: with maxCount 9, three URLs give 3 + 1 = 4 cells, and the last one is the add
        // button. Nine URLs give exactly 9 cells and no button.
        return maxCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // A cell shows a real image when the group is full or when it is not the last cell.
        // Otherwise it is the extra add cell, whose position has no URL behind it.
        if (imgInfo.getUrls().size() == maxCount || position != getItemCount() - 1) {
            //绑定
            imageHolder.getBinding().setModel(new ItemUploadImgViewModel((BaseActivity) context, imgInfo.getUrls().get(position), imageHolder.getBinding(), groupPosition, position, uploadFragment, selectLimit));
        } else {
            // Passing a null URL tells the view model this cell is the add placeholder.
            imageHolder.getBinding().setModel(new ItemUploadImgViewModel((BaseActivity) context, null, imageHolder.getBinding(), groupPosition, position, uploadFragment, selectLimit));    //占位按钮
        }
        // Applies the new model at once, so a recycled cell does not show the previous image for a
        // frame.
        imageHolder.getBinding().executePendingBindings();
    }

    private class ImageViewHolder extends PKRecyclerViewHolder<ItemUploadChildImgBinding> {

        ImageViewHolder(ItemUploadChildImgBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }


}
