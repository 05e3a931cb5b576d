/*
 * Drives one thumbnail in a grouped image upload grid. A null bean is the add slot: it shows the
 * add icon, and a tap asks on RxBus for an image to be picked. A real image is loaded from its URL
 * and submitted to the UploadFragment, whose callbacks set the observable flags the layout binds
 * to. Taps on an image or its delete button post the group and child positions so a subscriber can
 * preview or remove it.
 */
package com.nordaria.taiyibao.viewModel.itemViewModel;

import com.nordaria.taiyibao.base.BaseItemViewModel;
import android.view.View;

import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.nordaria.taiyibao.R;
import app.event.RxBus;
import com.nordaria.taiyibao.event.UploadItem;
import com.nordaria.taiyibao.databinding.ItemUploadChildImgBinding;
import com.nordaria.taiyibao.model.UploadImgInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.base.BaseActivity;
import com.nordaria.taiyibao.view.fragment.UploadFragment;

import java.util.HashMap;

public class ItemUploadImgViewModel extends BaseItemViewModel {
    public ObservableField<UploadImgInfo.UrlBean> image = new ObservableField<>();
    /**
     * The four flags start false. Uploading is true while progress arrives; once the upload is
     * done, finished is true along with exactly one of succeeded or failed.
     */
    public ObservableField<Boolean> uploading = new ObservableField<>(false);
    public ObservableField<Boolean> finished = new ObservableField<>(false);
    public ObservableField<Boolean> succeeded = new ObservableField<>(false);
    public ObservableField<Boolean> failed = new ObservableField<>(false);
    /**
     * Stays null until the first progress callback.
     */
    public ObservableField<Integer> progress = new ObservableField<>();
    private int groupPosition;
    private int childPosition;
    private int limit;
    private UploadFragment uploadFragment;

    public ItemUploadImgViewModel(BaseActivity activity, UploadImgInfo.UrlBean bean, ItemUploadChildImgBinding binding, int groupPosition, int childPosition, UploadFragment uploadFragment, int limit) {
        super(activity);
        image.set(bean);
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        this.limit = limit;
        this.uploadFragment = uploadFragment;
        // setHasImage switches the layout between the add slot and a real image.
        if (bean==null) {
            Glide.with(activity).load(R.mipmap.icon_upload_img_add)
                    .into(binding.ivChildImg);
            binding.setHasImage(false);
        } else {
            Glide.with(activity).load(bean.getUrl())
                    .into(binding.ivChildImg);
            binding.setHasImage(true);
            // Only real images are submitted, so the add slot never gets upload callbacks.
            uploadFragment.submitItem(new UploadItem() {
                @Override
                public void onProgress(int total, int progress, boolean isImg) {
                    // Only the progress value is kept; total and isImg are ignored. The outer
                    // class is named because the parameter progress shadows the field.
                    ItemUploadImgViewModel.this.progress.set(progress);
                    uploading.set(true);
                }

                @Override
                public void onSuccess() {
                    uploading.set(false);
                    finished.set(true);
                    succeeded.set(true);
                    failed.set(false);
                }

                @Override
                public void onFailure() {
                    uploading.set(false);
                    finished.set(true);
                    succeeded.set(false);
                    failed.set(true);
                }
            });
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_child_img:
                // The choice rests on the bound image at tap time. An empty slot sends selectImg
                // with the group position, and a real image sends showUploadImg.
                if (image.get() == null) {
                    RxBus.getInstance().post(new ActionBean("selectImg", groupPosition));
                } else {
                    ActionBean actionBean = new ActionBean();
                    actionBean.setAction("showUploadImg");
                    // The bean is a map with groupPosition and childPosition keys, the same shape
                    // the delete action uses.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("groupPosition", groupPosition);
                    map.put("childPosition", childPosition);
                    actionBean.setBean(map);
                    RxBus.getInstance().post(actionBean);
                }
                break;
            case R.id.iv_upload_delete:
                ActionBean actionBean = new ActionBean();
                actionBean.setAction("deleteUploadImg");
                HashMap<String, Object> map = new HashMap<>();
                map.put("groupPosition", groupPosition);
                map.put("childPosition", childPosition);
                actionBean.setBean(map);
                RxBus.getInstance().post(actionBean);
                break;
        }
    }
}
