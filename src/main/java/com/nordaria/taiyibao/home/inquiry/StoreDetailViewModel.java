/*
 * Backs the store detail screen. initData takes the store row passed in the intent under "rowBean"
 * and picks the phone text to show. onClick handles the navigation and call taps, and requestNet
 * loads the store introduction by merchant code. Every member reads rowBean, so requestNet depends
 * on initData having run first. The public observable fields are what the bound layout reads.
 */
package com.nordaria.taiyibao.home.inquiry;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.databinding.ActivityStoreDetailBinding;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.StoreDetailInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.IntentUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StoreDetailViewModel extends BaseViewModel<StoreDetailActivity, ActivityStoreDetailBinding> {


    /**
     * Set once from the intent; every later method dereferences it, so the intent must carry a
     * RowsBean under "rowBean".
     */
    public ObservableField<ShopsListInfo.RowsBean> rowBean = new ObservableField<>();
    public ObservableField<StoreDetailInfo.IntroBean> introBean = new ObservableField<>();
    /**
     * Holds either a real number or the "暂无电话" text, which onClick checks for by value.
     */
    public ObservableField<String> tel = new ObservableField<>();

    /**
     * Becomes true when the detail request ends, by either response or error.
     */
    public ObservableField<Boolean> requestFinished = new ObservableField<>(false);



    public StoreDetailViewModel(StoreDetailActivity activity, ActivityStoreDetailBinding binding) {
        super(activity, binding);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.storeDetailToolbar.setTitle(getString(R.string.store_info));
        binding.storeDetailToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.storeDetailToolbar.toolbar);
        binding.storeDetailToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        rowBean.set((ShopsListInfo.RowsBean) context.getIntent().getSerializableExtra("rowBean"));
        // Shop phone wins over mobile; for example, an empty phone and a non-empty mobile gives
        // the mobile. With neither, the no-phone text is stored.
        if (rowBean.get().getShopPhone() != null && !"".equals(rowBean.get().getShopPhone())) {
            tel.set(rowBean.get().getShopPhone());
        } else if (rowBean.get().getShopMobile() != null && !"".equals(rowBean.get().getShopMobile())) {
            tel.set(rowBean.get().getShopMobile());
        } else {
            tel.set("暂无电话");
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_navigation:
                // Only an empty string blocks navigation; a null address still goes on to the map
                // intent with the coordinates.
                if ("".equals(rowBean.get().getShopAddress())) {
                    context.showToast(getString(R.string.not_navigation));
                } else {
                    IntentUtil.intentToMap(context, rowBean.get().getLatitude(), rowBean.get().getLongitude(),
                            rowBean.get().getShortName(), rowBean.get().getShopName());
                }
                return;
            case R.id.tv_phone:
                // Matches the exact text set in initData when no number was found.
                if ("暂无电话".equals(tel.get())) {
                    context.showToast(getString(R.string.str_no_tel));
                } else {
                    IntentUtil.intentToTel(context, tel.get(), getString(R.string.careful_tel));
                }
                return;
            default:
        }
    }

    @Override
    public void requestNet() {
        // Dismissed by DetailSubscriber in onError or after a non-null response.
        context.showProgressDialog(getString(R.string.request_pd));
        // The merchant code comes from the row passed in the intent.
        RequestHelper.getRxRequest(context).getStoreDetail(rowBean.get().getMerchantCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DetailSubscriber(context));
    }

    private class DetailSubscriber extends PKSubscriber<StoreDetailInfo> {

        DetailSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The finished flag is set before the dialog is dismissed.
            requestFinished.set(true);
            StoreDetailViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onNext(StoreDetailInfo response) {
            super.onNext(response);
            requestFinished.set(true);
            // A null response shows a toast and leaves introBean unchanged.
            if (response == null) {
                StoreDetailViewModel.this.context.showToast(R.string.response_null);
                return;
            }
            // Setting the field updates the bound layout.
            introBean.set(response.getIntro());
            StoreDetailViewModel.this.context.dismissProgressDialog();
        }
    }
}
