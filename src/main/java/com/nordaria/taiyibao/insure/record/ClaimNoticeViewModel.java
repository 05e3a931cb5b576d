/*
 * Shows a claim notice document inside a WebView. initData reads the notice key from the launching
 * intent and finishes the activity when the key is missing. requestNet then fetches the notice by
 * that key and loads the returned HTML string into the web view.
 */
package com.nordaria.taiyibao.insure.record;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.comm.Constants;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.databinding.ActivityClaimNoticeBinding;
import com.nordaria.taiyibao.model.ClaimNoticeInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.utils.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能描写叙述: ClaimNoticeViewModel
 */
public class ClaimNoticeViewModel extends BaseViewModel<ClaimNoticeActivity, ActivityClaimNoticeBinding> {


    /**
     * 类型说明：理赔告知书
     */
    private String mClaimNotice;

    public ClaimNoticeViewModel(ClaimNoticeActivity activity, ActivityClaimNoticeBinding binding) {
        super(activity, binding);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.claimNoticeToolbar.setTitle(Constants.slipTypeFilterString(getString(R.string.title_claim_notice)));
        // The inner toolbar's own title is cleared, so only the title set on the line above is
        // displayed.
        binding.claimNoticeToolbar.toolbar.setTitle("");
        binding.claimNoticeToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        // The "ClaimNotice" extra is required. When it is absent or null the screen closes, and
        // the watermark step is skipped.
        mClaimNotice = context.getIntent().getStringExtra("ClaimNotice");
        if (StringUtil.isNull(mClaimNotice)) {
            context.finish();
            return;
        }

        //设置水印
        UserDataManager.get().setWatermark(binding.claimNoticeWatermark,
                UserDataManager.get().getWatermarkText());
    }

    @Override
    public void requestNet() {
        // This check is repeated because the activity may already be finishing, so no request is
        // sent without a key.
        if (StringUtil.isNull(mClaimNotice))
            return;
        RequestHelper.getRxRequest().getClaimFile(mClaimNotice).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PKSubscriber<ClaimNoticeInfo>(context) {
            @Override
            public void onSuccess(ClaimNoticeInfo data) {
                super.onSuccess(data);
                // A null base URL means the HTML is loaded with no page origin, decoded as UTF-8.
                binding.webCn.loadDataWithBaseURL(null, data.getInformHtmlStr(), "text/html", "UTF-8", null);
            }
        }.loading(context));
    }
}
