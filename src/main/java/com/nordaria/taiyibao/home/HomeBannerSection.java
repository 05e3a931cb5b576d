/*
 * Builds the home screen's banner carousel and two claim entry buttons inside a host container.
 * setBanner stores the list in mImages, and setView inflates the layout, wires the clicks and then
 * applies mImages. Data that arrives before setView is therefore cached and shown once setView
 * runs, and data that arrives later is applied at once. The isNHNewSlip flag shows the ll_new_slip
 * entry and hides the carousel, and when it is false the entry is hidden, so the two are never
 * visible together.
 */
package com.nordaria.taiyibao.home;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.comm.manager.UserDataManager;
import com.nordaria.taiyibao.comm.request.GetBannerUrlRequest;
import com.nordaria.taiyibao.insure.tpa.RapidSettlementClaimsActivity;
import com.nordaria.taiyibao.model.BannerBean;
import com.nordaria.taiyibao.util.ViewUtil;
import com.nordaria.taiyibao.widget.banner.PKBannerImageAdapter;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.ListUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 轮播图区域 + '快捷理赔‘操作区域
 *
 */
public class HomeBannerSection implements View.OnClickListener {
    /**
     * Stays null until setView runs, which lets updateBanner skip its work before the view exists.
     */
    private Banner mBanner;
    /**
     * Latest list passed to setBanner, replayed by setView when the view is built after the data.
     */
    private List<BannerBean> mImages;
    /**
     * Set only in setView; onClick and updateBanner rely on it, and both are reachable only after
     * setView.
     */
    private Activity context;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_rss) {
            RapidSettlementClaimsActivity.start(context);
        } else if (v.getId() == R.id.ll_new_slip) {
            context.startActivity(new Intent(context, ClaimHomeActivity.class));
        }

    }

    /**
     * 设置轮播图数据
     */
    public void setBanner(List<BannerBean> data) {
        mImages = data;
        updateBanner(data);
    }

    /**
     * 设置视图，返回banner视图将其逻辑处理
     */
    public View setView(Activity activity, ViewGroup container) {
        context = activity;
        // Clearing first means a repeated setView call replaces the old layout instead of stacking
        // a second one. With attachToRoot true, inflate returns the container itself, so the
        // findViewById calls below search the whole container.
        container.removeAllViews();
        View bannerView = LayoutInflater.from(activity).inflate(R.layout.layout_home_banner, container, true);

        bannerView.findViewById(R.id.ll_rss).setOnClickListener(this);
        mBanner = bannerView.findViewById(R.id.home_banner);
        // Hidden until updateBanner decides there is data to show.
        mBanner.setVisibility(View.GONE);
        //农商行理赔入口
        View newSlip = bannerView.findViewById(R.id.ll_new_slip);
        newSlip.setOnClickListener(this);
        if (UserDataManager.get().isNHNewSlip()){
            newSlip.setVisibility(View.VISIBLE);
        }else{
            newSlip.setVisibility(View.GONE);
        }
        // Replays any data that setBanner delivered before the view existed.
        updateBanner(mImages);
        return bannerView;
    }

    private void updateBanner(List<BannerBean> data) {
        if (mBanner == null) {
            return;
        }
        // The carousel is suppressed whenever the ll_new_slip entry is shown, and also when the
        // list is empty.
        if (UserDataManager.get().isNHNewSlip() || ListUtil.isEmpty(data)) {
            mBanner.setVisibility(View.GONE);
            return;
        }
        mBanner.setVisibility(View.VISIBLE);
        PKBannerImageAdapter bannerAdapter = new PKBannerImageAdapter(context, data);

        // The height is 22% of the screen width, truncated to an int; for example, a 1080 px wide
        // screen gives 1080 * 0.22 = 237.6, so 237 px.
        ViewUtil.setViewHeight(mBanner, (int) (DisplayUtil.getLcdWidth(context) * 0.22f));

        mBanner.setAdapter(bannerAdapter)
                .setBannerRound2(10)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Only BannerBean items start a click request; the instanceof check also
                        // rejects null.
                        if (data != null && data instanceof BannerBean) {
                            BannerBean bannerBean = (BannerBean) data;
                            GetBannerUrlRequest.bannerItemClick(context, bannerBean.id, bannerBean.title);
                        }
                    }
                });
    }
}
