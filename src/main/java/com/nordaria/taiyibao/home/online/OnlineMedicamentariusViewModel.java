/*
 * Drives the online pharmacy list: a RecyclerView of partner entries under a banner header,
 * refreshed by swipe. requestNet fires the user permission and partner mall requests together,
 * merges them in resolveOpenState into the fields isOpen and orderInfo, and OrderStateSubscriber
 * then reads those fields on the main thread to show either a disabled notice or the list. Banners
 * are fetched separately and fill the header only when the result is non-empty. initData must run
 * before requestNet, since the subscriber uses the adapter it creates without a null check.
 */
package com.nordaria.taiyibao.home.online;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import com.nordaria.taiyibao.comm.request.GetBannerRequest;
import com.nordaria.taiyibao.comm.request.GetBannerUrlRequest;
import com.nordaria.taiyibao.databinding.FragmentOnlineMedicamentariusBinding;
import com.nordaria.taiyibao.model.BannerBean;
import com.nordaria.taiyibao.model.PartnerOrderInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.listener.SimplifyRequestListener;
import com.nordaria.taiyibao.web.base.PkWebActivity;
import com.nordaria.taiyibao.widget.banner.PKBannerImageAdapter;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 描述：网上药房
 */
public class OnlineMedicamentariusViewModel extends BaseFragmentViewModel<OnlineMedicalFragment, FragmentOnlineMedicamentariusBinding> {


    private OnlineMedicamentariuAdapter mOnlineMedicamentariuAdapter;
    private Banner mBanner;
    /**
     * Holds the last non-empty partner list; an empty later response does not replace it, so the
     * old entries stay on screen.
     */
    private PartnerOrderInfo orderInfo;
    /**
     * Starts true and changes only when the permission list has a "WSYD" entry, so a missing entry
     * or missing permissions keep the previous value.
     */
    private boolean isOpen = true;

    public OnlineMedicamentariusViewModel(OnlineMedicalFragment fragment, FragmentOnlineMedicamentariusBinding binding) {
        super(fragment, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.swipeRefreshLayout.setColorSchemeColors(0xFF3B90E1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mOnlineMedicamentariuAdapter = new OnlineMedicamentariuAdapter(context);
        binding.recyclerView.setAdapter(mOnlineMedicamentariuAdapter);
        // The banner sits in a list header so it scrolls with the entries; it stays hidden until a
        // response arrives.
        View header = View.inflate(context, R.layout.header_banner, null);
        mBanner = header.findViewById(R.id.banner);
        mBanner.setVisibility(View.GONE);
        mOnlineMedicamentariuAdapter.addHeaderView(header);
        mOnlineMedicamentariuAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter == null || adapter.getItem(position) == null) return;
            openPartnerWeb((PartnerOrderInfo.PartnerOrderListBean) adapter.getItem(position));
        });

        // Pulling to refresh reruns the full requestNet.
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshData);
    }

    private void openPartnerWeb(PartnerOrderInfo.PartnerOrderListBean item) {
        // Entries without an index URL are ignored, so tapping them does nothing.
        if (item == null || StringUtil.isNull(item.getIndexUrl())) return;
        PkWebActivity.start(context, item.getPartnerName(), item.getIndexUrl());

    }

    private void refreshData() {
        requestNet();
    }

    @Override
    public void requestNet() {
        // Turned off again in OrderStateSubscriber's onCompleted or onError.
        binding.swipeRefreshLayout.setRefreshing(true);
        // combineLatest emits only after both requests have emitted, and an error from either goes
        // to OrderStateSubscriber.onError; if each request emits once, resolveOpenState runs once
        // per refresh.
        Observable.combineLatest(RequestHelper.getRxRequest().getUserPermission(), RequestHelper.getRxRequest().getMallList(),
                (info, partnerOrderInfo) -> resolveOpenState(info, partnerOrderInfo)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderStateSubscriber(context));
        // Runs independently of the list requests; a banner failure is ignored and leaves the
        // header as it was.
        requestBanners();
    }

    /**
     * The returned Boolean is only handed to onNext, which decides from isOpen and orderInfo
     * instead. Example: "WSYD" with open false plus a non-empty list sets isOpen false and
     * orderInfo, returns true, and onNext shows the disabled notice.
     */
    private Boolean resolveOpenState(UserPermissionInfo info, PartnerOrderInfo partnerOrderInfo) throws Exception {
        if (info == null || info.getOpenList() == null) return false;
        for (UserPermissionInfo.OpenListBean openListBean : info.getOpenList()) {
            if ("WSYD".equals(openListBean.getFunctionName())) {
                isOpen = openListBean.isOpen();
                break;
            }
        }
        if (partnerOrderInfo == null || ListUtil.isEmpty(partnerOrderInfo.getPartnerOrderList())) return false;
        orderInfo = partnerOrderInfo;
        return true;
    }

    //查询轮播图
    private void requestBanners() {
        GetBannerRequest request = new GetBannerRequest(4);
        request.schedule(new SimplifyRequestListener<List<BannerBean>>() {
            @Override
            public void onSuccess(List<BannerBean> results) {
                if (ListUtil.isNotEmpty(results)) setupBanner(results);
            }

            @Override
            public void onFailed(Throwable error) {
            }
        });
    }

    private void setupBanner(List<BannerBean> results){
        // Guards against a result arriving before initData has found the banner.
        if (mBanner == null) return;
        // Each successful fetch installs a fresh adapter and click listener on the same banner.
        mBanner.addBannerLifecycleObserver(context)
                .setAdapter(new PKBannerImageAdapter(context, results))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (data != null){
                            BannerBean bean = (BannerBean) data;
                            // Hands the banner's id and title to
                            // GetBannerUrlRequest.bannerItemClick.
                            GetBannerUrlRequest.bannerItemClick(context, bean.id, bean.title);
                        }
                    }
                });
    }


    /**
     * Applies the merged result on the main thread, reading isOpen and orderInfo from the view
     * model rather than the Boolean it receives.
     */
    private class OrderStateSubscriber extends PKSubscriber<Boolean>{

        OrderStateSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            binding.swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the list keeps whatever it held, yet the banner is still made visible.
            setHasData(false);
            binding.swipeRefreshLayout.setRefreshing(false);
            if (mBanner != null) mBanner.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNext(Boolean ret) {
            super.onNext(ret);
            setHasData(true);
            // When the function is closed, the notice replaces the content and the early return
            // leaves banner visibility and list untouched.
            if (!isOpen){
                binding.layoutShopOnline.setIsShow(true);
                binding.layoutShopOnline.setDescribe(context.getString(R.string.online_medicamentarius_disable_text));
                return;
            }
            if (mBanner != null) mBanner.setVisibility(View.VISIBLE);
            binding.layoutShopOnline.setIsShow(false);
            // orderInfo is null only until a non-empty partner list has arrived once.
            if (orderInfo != null)
                mOnlineMedicamentariuAdapter.setNewData(orderInfo.getPartnerOrderList());

        }
    }
}
