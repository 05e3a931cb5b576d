/*
 * Shows one fast-claim record passed in by the launching intent and lets the user page through the
 * claim's images. initData stores the record in claimInfo, and requestNet uses that record's claim
 * code to fetch the image list. FastRecordImgSubscriber then builds one PhotoView per image and a
 * ViewPager adapter over them. The show-picture button shows the picture layer and tapping an
 * image hides it, while a failed or empty fetch makes that button unclickable.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityFastRecordDetailBinding;
import com.nordaria.taiyibao.model.FastRecordImgInfo;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.FastRecordDetailActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class FastRecordDetailViewModel extends BaseViewModel<FastRecordDetailActivity, ActivityFastRecordDetailBinding> {

    /**
     * Public ObservableField that data-binding expressions can read; it is set once in initData
     * from the rowBean extra.
     */
    public ObservableField<RecordListInfo.ClaimListBean> claimInfo = new ObservableField<>();
    /**
     * Built once per fetch, with one view per image in the same order as imageInfos, and reused by
     * the pager instead of being created in instantiateItem.
     */
    private ArrayList<PhotoView> photoViews;
    private List<FastRecordImgInfo.ImageInfo> imageInfos;

    public FastRecordDetailViewModel(FastRecordDetailActivity context, ActivityFastRecordDetailBinding binding) {
        super(context, binding);
    }

    // 点击事件均在这里处理
    public void onViewClick(View view) {
        // Only the phone icon and the show-picture button are handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_service_tel:
                IntentUtil.intentToTel(context, getString(R.string.company_tel), getString(R.string.is_call_company_phone));
                break;
            case R.id.bt_show_picture:
                binding.pictureLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbarLayout.setTitle("\u5feb\u901f\u7406\u8d54\u8be6\u60c5");
        binding.toolbarLayout.toolbar.setTitle("");
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        claimInfo.set((RecordListInfo.ClaimListBean) context.getIntent().getSerializableExtra("rowBean"));
    }

    // 请求网络
    @Override
    public void requestNet() {
        context.showProgressDialog(getString(R.string.progressing));
        // Must run after initData, because claimInfo.get() is null until then.
        RequestHelper.getRxRequest(context).getFastRecordImg(claimInfo.get().getPclaimCode()).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(new FastRecordImgSubscriber(context));
    }

    private class FastRecordImgSubscriber extends PKSubscriber {

        FastRecordImgSubscriber(Context context) {
            super(context);
        }

        @Override public void onCompleted() {

        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            context.dismissProgressDialog();
            binding.showPictureButton.setClickable(false);
        }

        @Override public void onNext(Object o) {
            showImages((FastRecordImgInfo) o);
        }

        /**
         * A null body or a null image list both disable the show-picture button, so the empty
         * picture layer cannot be opened.
         */
        public void showImages(FastRecordImgInfo imgInfo) {
            context.dismissProgressDialog();
            if (imgInfo == null || imgInfo.getImageInfos() == null) {
                binding.showPictureButton.setClickable(false);
                context.dismissProgressDialog();
                return;
            }
            imageInfos = imgInfo.getImageInfos();
            photoViews = new ArrayList<PhotoView>();

            for (FastRecordImgInfo.ImageInfo imageInfo : imageInfos) {
                PhotoView photoView = new PhotoView(context);
                // Glide starts loading every image now, not when its page is first shown.
                Glide.with(context).setDefaultRequestOptions(new RequestOptions().fitCenter()).load(imageInfo.getUrl()).into(photoView);
                photoViews.add(photoView);
            }

            // The counter is 1-based, while the pager starts on page 0.
            binding.currentPageText.setText("1");
            binding.totalPageText.setText(String.valueOf(imageInfos.size()));
            binding.viewPager.setAdapter(new PagerAdapter() {
                @Override
                public void destroyItem(ViewGroup view, int position, Object object) {
                    // The pager only detaches the view, which stays in photoViews, so swiping back
                    // re-adds the same instance with its loaded image.
                    view.removeView(photoViews.get(position));
                }

                @Override
                public int getCount() {
                    return imageInfos.size();
                }

                @Override
                public Object instantiateItem(final ViewGroup container, final int position) {
                    PhotoView photoView = photoViews.get(position);
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    photoView.setOnViewTapListener(new PhotoTapListener());
                    container.addView(photoView);
                    return photoView;
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // Works because instantiateItem returns the PhotoView itself as the page key.
                    return view == object;
                }
            });
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Converts the 0-based page index to the 1-based counter: selecting position 2
                    // shows 3.
                    Observable.just(position).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {

                        @Override
                        public void accept(Object selected) {
                            binding.currentPageText.setText(((Integer) selected + 1) + "");
                        }
                    });
                }
            });
        }
    }

    private class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {

        @Override
        public void onViewTap(View view, float x, float y) {
            // Undoes bt_show_picture and returns to the record details.
            binding.pictureLayout.setVisibility(View.GONE);
        }
    }
}
