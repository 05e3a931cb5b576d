/*
 * A RecyclerView adapter for one group's image grid inside ExpandableGroupAdapter: it shows this
 * group's images followed by a single trailing "add" cell. Tapping the add cell checks the
 * remaining quota, which is counted across every group through groupAdapter.getAllImageSize, and
 * then opens a reusable ChoosePhotoDialog. Camera and gallery results are wrapped as
 * ItemImageInfo, appended, and the grid refreshed; the file option is handed back to the caller
 * with this group's type. Image cells open a preview or delete the image. Deletion is local in
 * resubmit mode or for images not flagged isOssImage; otherwise it goes through
 * TpaViewModel.deleteNetPic and the image is removed only on success.
 */
package com.nordaria.taiyibao.insure.tpa.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordaria.imagepicker.ImagePicker;
import com.nordaria.imagepicker.bean.ImageItem;
import com.nordaria.imagepicker.data.OnStringListCompleteListener;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.PKRecyclerViewAdapter;
import com.nordaria.taiyibao.adapter.PKRecyclerViewHolder;
import com.nordaria.taiyibao.databinding.ItemChildGridAddViewBinding;
import com.nordaria.taiyibao.databinding.ItemChildGridViewBinding;
import com.nordaria.taiyibao.insure.tpa.TpaViewModel;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.File2ImgBean;
import com.nordaria.taiyibao.model.ItemImageInfo;
import com.nordaria.taiyibao.net.PKSubscriberParam;
import com.nordaria.taiyibao.widget.ChoosePhotoDialog;
import com.nordaria.utils.CustomOnClickListener;
import com.nordaria.utils.IOperateClickListener;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.event.OnItemClickListener;

import org.jetbrains.annotations.NotNull;

public class ExpandableChildAdapter extends PKRecyclerViewAdapter  {
    /**
     * The add cell carries no data; its only behaviour is the click bound in onBindViewHolder.
     */
    private static class ExpandableChildAddViewHolder extends PKRecyclerViewHolder<ItemChildGridAddViewBinding> {
        ExpandableChildAddViewHolder(ItemChildGridAddViewBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }
    }

    private static class ExpandableChildViewHolder extends PKRecyclerViewHolder<ItemChildGridViewBinding> {
        ExpandableChildViewHolder(ItemChildGridViewBinding binding, OnItemClickListener listener) {
            super(binding, listener);
        }

        /**
         * The caption uses a 1-based index, so position 0 of a group named "X" reads "X 1".
         */
        public void bindView(Context context, int position, ItemImageInfo imageItem) {
            Glide.with(context).load(imageItem.picPath).into(getBinding().ivGrid);
            getBinding().tvGrid.setText(imageItem.claimName + " " + (position + 1));
        }
    }

    private static final int CHILD_ADD_VIEW_TYPE = 1;
    private static final int CHILD_NORMAL_VIEW_TYPE = 0;

    private final ExpandableGroupAdapter groupAdapter;
    /**
     * This adapter owns the list; getImageList returns it directly, so the group adapter sees
     * every addition and removal.
     */
    private ArrayList<ItemImageInfo> imageList = new ArrayList<>();
    private final boolean isFromResubmit;
    private final int uploadMaxCount;
    private final int imageType;
    private final String title;
    private final Activity mContext;
    private final boolean isSpecialSlip;

    private final IOperateClickListener<Integer> chooseFileListener;

    /**
     * Created on first use and reused, so its callbacks keep appending to this adapter's list.
     */
    private ChoosePhotoDialog mChoosePhotoDialog;

    ExpandableChildAdapter(ExpandableGroupAdapter groupAdapter,
                           Activity context,
                           int maxUploadTotalCount,
                           int maxUploadCount,
                           String title,
                           int type,
                           ArrayList<ItemImageInfo> list,
                           boolean isFromResubmit,
                           boolean isSpecialSlip,
                           IOperateClickListener<Integer> chooseFileListener) {
        super(context);

        this.mContext = context;
        this.groupAdapter = groupAdapter;
        this.uploadMaxCount = maxUploadCount;
        this.isFromResubmit = isFromResubmit;
        this.imageType = type;
        this.title = title;
        if (ListUtil.isNotEmpty(list)) {
            imageList.addAll(list);
        }
        this.isSpecialSlip = isSpecialSlip;
        this.chooseFileListener = chooseFileListener;
    }

    /**
     * Paths are copied in list order so a grid position maps to the same index in the previewer.
     */
    private ArrayList<ImageItem> getImageItemList() {
        ArrayList<ImageItem> imageItems = new ArrayList<>();
        for (ItemImageInfo itemImageInfo : imageList) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = itemImageInfo.picPath;
            imageItems.add(imageItem);
        }

        return imageItems;
    }

    private void preview(int position) {
        ImagePicker.preview(mContext, getImageItemList(), position, null);
    }

    private void safeRemove(int position) {
        // Out-of-range positions are ignored silently, so a stale index never throws.
        if (ListUtil.isEmpty(imageList) || position < 0 || position >= imageList.size()) {
            return;
        }
        imageList.remove(position);
    }

    private void startPick() {
        // The remaining quota across all groups. Picked images are added to this group's own.
        // Example: uploadMaxCount 10, 7 images in all groups, 3 here gives rest 3.
        int restCount = uploadMaxCount - groupAdapter.getAllImageSize();
        // At zero or below a toast is shown and the dialog does not open.
        if (restCount <= 0) {
            ToastUtil.show("最多只能选择" + uploadMaxCount + "张");
            return;
        }

        if (null == mChoosePhotoDialog) {
            mChoosePhotoDialog = new ChoosePhotoDialog(mContext, true)
                    .setTakePhotoAction(picUrl -> {
                        if (StringUtil.isNull(picUrl)) {
                            return;
                        }
                        PKLogUtil.d("PhotoClaimViewModel", "拍照图片：" + picUrl);
                        // Camera shots are stored with isOss false, so deleting one later only
                        // removes it locally.
                        imageList.add(transformImageBean(picUrl, false));
                        notifyDataSetChanged();
                    })
                    .setChoosePhotoAction(() -> ImagePicker.with()       //选择图片
                            .setMaxCount(uploadMaxCount - groupAdapter.getAllImageSize())            //设置最大可以选择的图片数量
                            .pick(mContext, new OnStringListCompleteListener() {
                                @Override
                                public void onPickComplete(ArrayList<String> pathList) {
                                    if (ListUtil.isEmpty(pathList)) {
                                        return;
                                    }

                                    for (String path : pathList) {
                                        imageList.add(transformImageBean(path, false));
                                    }
                                    notifyDataSetChanged();
                                }
                            })
                    )
                    .setChooseFileListener(() -> {
                        if (null != chooseFileListener) {
                            // The group's imageType is passed so the caller can tell which group
                            // the file choice is for.
                            chooseFileListener.action(imageType);
                        }
                    })
            ;
        }
        mChoosePhotoDialog.show();
    }

    private ItemImageInfo transformImageBean(String path, boolean isOss) {
        return new ItemImageInfo(imageType, path, isOss);
    }

    public ArrayList<ItemImageInfo> getImageList() {
        return imageList;
    }

    public int getImageType() {
        return imageType;
    }

    @Override
    public int getItemCount() {
        // Images plus one add cell: an empty list gives 1 item, and 3 images give 4 with the add
        // cell at position 3.
        return !ListUtil.isEmpty(imageList) ? 1 + imageList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell is the position just past the last image, which matches the extra item
        // counted in getItemCount.
        if (position == imageList.size()) {
            return CHILD_ADD_VIEW_TYPE;
        }
        return CHILD_NORMAL_VIEW_TYPE;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ExpandableChildAddViewHolder) {
            ExpandableChildAddViewHolder viewHolder = (ExpandableChildAddViewHolder) holder;
            viewHolder.itemView.setOnClickListener(v -> {
                startPick();
            });
            viewHolder.getBinding().executePendingBindings();
        }

        if (holder instanceof ExpandableChildViewHolder) {
            ExpandableChildViewHolder viewHolder = (ExpandableChildViewHolder) holder;
            // Normal holders only occupy positions below imageList.size(), so this index is in
            // range at bind time.
            ItemImageInfo itemImageInfo = imageList.get(position);
            viewHolder.bindView(context, position, itemImageInfo);
            viewHolder.getBinding().ivGrid.setOnClickListener(new CustomOnClickListener(position) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    // The bound position is checked again at click time because the list can
                    // shrink before the grid refreshes.
                    if (!ListUtil.checkRange(imageList, pos)) {
                        return;
                    }

                    preview(pos);
                }
            });

            viewHolder.getBinding().ivImageDelete.setOnClickListener(new CustomOnClickListener(position) {
                @Override
                public void onClick(View v) {
                    if (!ListUtil.checkRange(imageList, pos)) {
                        return;
                    }

                    ItemImageInfo imageInfo = imageList.get(pos);
                    // In resubmit mode or for images that are not OSS images, the picture is
                    // dropped locally without a network call.
                    if (isFromResubmit || !imageInfo.isOssImage) {
                        safeRemove(pos);
                        notifyDataSetChanged();
                    } else {
                        TpaViewModel.deleteNetPic(isSpecialSlip, groupAdapter.getDetailImgList(), imageInfo.picPath,
                                new PKSubscriberParam<Integer, ErrorResponse>(mContext, pos) {
                                    @Override
                                    public void onSuccess(ErrorResponse errorResponse) {
                                        super.onSuccess(errorResponse);

                                        // Removed by object rather than by pos, because the list
                                        // may have shifted while the request was pending.
                                        imageList.remove(imageInfo);
                                        notifyDataSetChanged();
                                    }
                                });
                    }
                }
            });
            viewHolder.getBinding().executePendingBindings();
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType; both holders receive the base class's item
        // listener.
        if (viewType == CHILD_ADD_VIEW_TYPE) {
            ItemChildGridAddViewBinding addViewBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_child_grid_add_view, parent, false);
            return new ExpandableChildAddViewHolder(addViewBinding, listener);
        } else {
            ItemChildGridViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.item_child_grid_view, parent, false);
            return new ExpandableChildViewHolder(binding, listener);
        }
    }

    /**
     * Converted pages become images that count as already uploaded (isOssSuccess) but not as OSS
     * images, so deleting one stays local. The url is used for display, the path is kept as the
     * saved name, and the suffix is fixed to jpg. Null or empty input changes nothing and triggers
     * no refresh.
     */
    public void setPdfImages(List<File2ImgBean> file2ImgBeanList) {
        if (ListUtil.isEmpty(file2ImgBeanList)) {
            return;
        }
        for (File2ImgBean file2ImgBean : file2ImgBeanList) {
            ItemImageInfo itemImageInfo = new ItemImageInfo();
            itemImageInfo.type = imageType;
            itemImageInfo.picPath = file2ImgBean.url;
            itemImageInfo.ossSavePathName = file2ImgBean.path;
            itemImageInfo.isOssSuccess = true;
            itemImageInfo.isOssImage = false;
            itemImageInfo.suffix = "jpg";
            itemImageInfo.claimName = ItemImageInfo.getClaimName(itemImageInfo.type);
            itemImageInfo.isPdfImage = true;
            imageList.add(itemImageInfo);
        }
        notifyDataSetChanged();
    }
}
