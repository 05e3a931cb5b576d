/*
 * Drives the offline claim-record detail screen: initData reads the serialized claim passed under
 * "rowBean", fills the bound layout and sets a two-step progress indicator from the claim's
 * need-status value. requestNet then runs two requests for that claim. The first checks a
 * configuration code and, when it returns true, swaps the payout section for a whole-pay view and
 * may redo the progress indicator. The second fetches image URLs and builds a swipeable, zoomable
 * gallery. handleClick routes taps to the claim notice, a phone dialer or the gallery overlay, and
 * a tap on any image closes the overlay again.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.databinding.ActivityOfflineRecordDetailBinding;
import com.nordaria.taiyibao.insure.record.ClaimNoticeActivity;
import com.nordaria.taiyibao.insure.record.OfflineImageBean;
import com.nordaria.taiyibao.insure.record.RecordDetailHelper;
import com.nordaria.taiyibao.insure.record.WholePayView;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.OfflineRecordDetailActivity;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;
import com.nordaria.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class OfflineRecordDetailViewModel extends BaseViewModel<OfflineRecordDetailActivity,
        ActivityOfflineRecordDetailBinding> {

    /**
     * Set once in initData from the launching intent and read by requestNet and handleClick; when
     * it is null the activity finishes before any request runs.
     */
    private RecordListInfo.ClaimListBean claimBean;
    /**
     * Pre-built image views, one per URL, rebuilt on every non-empty loadImages call; the pager
     * adapter looks entries up by position.
     */
    private ArrayList<PhotoView> photoViews;

    /**
     * The two step icons in order; updateStatusIcons marks a leading run of this array as checked.
     */
    private final ImageView[] statusIcons;

    public OfflineRecordDetailViewModel(OfflineRecordDetailActivity context,
                                        ActivityOfflineRecordDetailBinding binding) {
        super(context, binding);
        statusIcons = new ImageView[]{binding.firstStatusIcon, binding.secondStatusIcon};
    }

    /**
     * Layout used when the claim has no need-status value: the pending block stays visible and the
     * detail, extra and dashed-line views are hidden.
     */
    private void resetStatusViews() {
        binding.pendingStatusLayout.setVisibility(View.VISIBLE);
        binding.statusDetailLayout.setVisibility(View.GONE);
        binding.statusExtraLayout.setVisibility(View.GONE);
        binding.progressDashLine.setVisibility(View.GONE);
    }

    /**
     * Checks icons whose index is below checkedCount and unchecks the rest; for example 1 gives
     * checked then unchecked, and 2 or more checks both.
     */
    private void updateStatusIcons(int checkedCount) {
        for (int i = 0; i < statusIcons.length; i++) {
            if (i < checkedCount) {
                statusIcons[i].setImageResource(R.drawable.ic_check_circle_check_12dp);
            } else {
                statusIcons[i].setImageResource(R.drawable.ic_check_circle_uncheck_12dp);
            }
        }
    }

    /**
     * Maps the status string to a step count. Null or empty resets the layout, and "4" hides the
     * pending block and checks both steps. Any other value, such as the "2" passed from
     * requestNet, hides the pending block, disables the dashed line with the disabled-dash
     * background and checks only the first step.
     */
    private void applyNeedStatus(String needStatusValue) {
        if (StringUtil.isNull(needStatusValue)) {
            resetStatusViews();
            return;
        }
        int value = -1;
        switch (needStatusValue) {
            case "4":
                value = 0;
                break;
        }
        int checkedCount;
        switch (value) {
            case 0:
                binding.pendingStatusLayout.setVisibility(View.GONE);
                checkedCount = 2;
                break;
            default:
                binding.progressDashLine.setEnabled(false);
                binding.progressDashLine.setBackground(context.getResources().getDrawable(R.drawable.enable_dash,null));
                binding.pendingStatusLayout.setVisibility(View.GONE);
                checkedCount = 1;
                break;
        }
        updateStatusIcons(checkedCount);
    }

    /**
     * Builds the gallery from image URLs; a null or empty list returns before any view or adapter
     * is touched, so an existing gallery stays as it was.
     */
    private void loadImages(final List<String> images) {
        if (ListUtil.isEmpty(images)) {
            return;
        }
        photoViews = new ArrayList<>();
        for (String url : images) {
            PhotoView photoView = new PhotoView(context);
            // Glide loads each URL asynchronously into its own fit-centred view, so pages fill in
            // as images arrive.
            Glide.with(context).setDefaultRequestOptions(new RequestOptions().fitCenter()).load(url).into(photoView);
            photoViews.add(photoView);
        }

        // Starts the counter at the first page, e.g. "1/3" for three URLs.
        binding.pictureIndexText.setText(String.format("1/%s", String.valueOf(images.size())));
        binding.pictureViewPager.setAdapter(new PagerAdapter() {
            // One attacher slot per page: it is created when the pager instantiates the page and
            // cleaned up and cleared when the pager destroys it, so zoom handlers exist only for
            // pages the pager currently holds.
            private final PhotoViewAttacher[] attachers = new PhotoViewAttacher[images.size()];

            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(photoViews.get(position));
                if (attachers[position] != null) {
                    attachers[position].cleanup();
                    attachers[position] = null;
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Returns the pre-built view instead of creating one, so the adapter depends on
                // photoViews holding one entry per URL at each position.
                PhotoView photoView = photoViews.get(position);
                //初始状态
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                attachers[position] = new PhotoViewAttacher(photoView);
                // Taps go through the attacher so that tapping a zoomable image closes the gallery
                // overlay.
                attachers[position].setOnViewTapListener(new PhotoTapListener());

                container.addView(photoView);
                return photoView;
            }
        });

        binding.pictureViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Positions are zero-based, so selecting index 2 of 5 images shows "3/5".
                binding.pictureIndexText.setText(String.format("%s/%s", i + 1, String.valueOf(images.size())));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////  事件处理  ////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    public void handleClick(View view) {
        // Routes taps by view id; the claim notice opens only when a claim code exists, and
        // otherwise a toast asks the user to wait.
        switch (view.getId()) {
            case R.id.offline_detail_claim_notice_ll:
                if (claimBean != null && claimBean.getPclaimCode() != null) {
                    Intent serviceIntent = new Intent(context, ClaimNoticeActivity.class);
                    // ClaimNoticeActivity receives the claim code under the "ClaimNotice" key.
                    serviceIntent.putExtra("ClaimNotice", claimBean.getPclaimCode());
                    context.startActivity(serviceIntent);
                } else {
                    ToastUtil.show("当前暂未生成理赔通知书，请耐心等待");
                }
                break;
            case R.id.offline_detail_call_phone:
                new IntentUtil(context).intentToTel(getString(R.string.company_tel),
                        getString(R.string.is_call_call_doctor_phone));
                break;
            case R.id.offline_detail_show_picture_ll:
                // Only shows the overlay; PhotoTapListener hides it again.
                binding.pictureLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 图片查看监听器
     */
    private class PhotoTapListener implements PhotoViewAttacher.OnViewTapListener {

        /**
         * Any tap on a displayed image closes the whole overlay; the tap coordinates are ignored.
         */
        @Override
        public void onViewTap(View view, float v, float v1) {
            binding.pictureLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.setTitle("线下理赔记录");
        binding.titleBar.toolbar.setTitle("");
        context.setSupportActionBar(binding.titleBar.toolbar);
        binding.titleBar.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());
        // The claim arrives serialized under "rowBean"; without it the screen finishes at once,
        // and requestNet also returns early.
        claimBean = (RecordListInfo.ClaimListBean) context.getIntent()
                .getSerializableExtra("rowBean");
        if (claimBean == null) {
            context.finish();
            return;
        }
        // Exposes the claim to the layout's binding expressions.
        binding.setVariable(14, claimBean);

        // Turns off the pull-to-refresh gesture; requestNet still shows and hides the spinner from
        // code.
        binding.swipeRefreshLayout.setEnabled(false);
        //判断理赔金额是否为空，若为空，则设置空串
        if (claimBean.getCompensatePay() == null) {
            binding.compensatePayText.setText("");
        } else {
            // Appends the yuan suffix to the amount, e.g. 120.5 becomes "120.5元".
            binding.compensatePayText.setText(claimBean.getCompensatePay() + "元");
        }
        //设置不理赔原因
        String reason = claimBean.getNoCompensateReason();
        if (StringUtil.isNotNull(reason)) {
            // Turns each literal backslash-n pair in the text into a real line break.
            reason = reason.replace("\\n", "\n");
        }else{
            reason = "";
        }
        binding.noCompensateReasonText.setText(reason);

        RecordDetailHelper.initPayeeInfoView(context, binding.payeeInfoLayout, claimBean.payeeName,
                claimBean.payeeAccount, claimBean.claimBankName, claimBean.payeeCertId);
        // Sets the initial progress state from the stored value; requestNet may override it later.
        applyNeedStatus(claimBean.needStatusValue);
    }

    @Override
    public void requestNet() {
        if (claimBean == null) {
            return;
        }

        // Only the image request's completion or error clears this spinner; the configuration
        // check never does.
        binding.swipeRefreshLayout.setRefreshing(true);
        // When the check returns true, the separate payout section is hidden, the amount label
        // switches to an invoice-amount caption and a WholePayView loads payout data for this
        // claim code.
        SystemRequest.checkCodeBySlip(context, "slipLimitClaimTyb",
                new PKSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean checkResult) {
                        super.onNext(checkResult);
                        binding.claimPayLayout.setVisibility(checkResult ? View.GONE : View.VISIBLE);

                        if (checkResult) {
                            binding.amountLabelText.setText("发票金额：");
                            new WholePayView(OfflineRecordDetailViewModel.this.context, binding.wholePayLayout)
                                    .request(claimBean.getPclaimCode());
                            // For status "4", the step count now depends on the pay time: with a
                            // pay time both steps stay checked, and without one "2" drops the
                            // display to one checked step.
                            if (StringUtil.isNotNull(claimBean.needStatusValue) && claimBean.needStatusValue.equals("4")) {
                                applyNeedStatus(StringUtil.isNotNull(claimBean.claimPayTime) ? "4" : "2");
                            }
                        }
                    }
                });

        //线下理赔资料获取
        RequestHelper.getRxRequest(context)
                .getOfflineClaimImages(claimBean.getPclaimCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<OfflineImageBean>(context) {
                    // The fetch runs on the io scheduler and delivers on the main thread, so
                    // loadImages can touch views; null or empty data leaves the gallery unbuilt.
                    @Override
                    public void onNext(OfflineImageBean imageBean) {
                        super.onNext(imageBean);
                        if (imageBean != null && ListUtil.isNotEmpty(imageBean.data)) {
                            loadImages(imageBean.data);
                        }
                    }

                    // Either terminal event stops the spinner started before both requests.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        binding.swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
}
