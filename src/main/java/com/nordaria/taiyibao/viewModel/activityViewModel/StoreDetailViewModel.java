/*
 * Shows one store's details. The store row arrives as a serialized intent extra, initData picks a
 * display phone number from it, and requestNet fetches the store's intro by merchant code. That
 * intro arrives through a subscriber that fills the bound intro field and sets loaded. initData
 * must run before requestNet and onClick11, because both read shop and only initData sets it. The
 * click handler opens either a map intent or a dial prompt, using the phone number chosen in
 * initData.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityStoreDetailBinding;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.StoreDetailInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.StoreDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreDetailViewModel extends BaseViewModel<StoreDetailActivity, ActivityStoreDetailBinding>{

    /**
     * Bindable state for the layout: shop is set once from the intent, intro after a successful
     * detail request, and loaded turns true once that request returns or fails.
     */
    public ObservableField<ShopsListInfo.RowsBean> shop = new ObservableField<>();
    public ObservableField<StoreDetailInfo.IntroBean> intro = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
    public ObservableField<Boolean> loaded = new ObservableField<>(false);

    public StoreDetailViewModel(StoreDetailActivity activity, ActivityStoreDetailBinding binding) {
        super(activity, binding);
    }

    @Override
    public void initData(Bundle savedInstance) {
        binding.includeToolbar.setTitle(getString(R.string.store_detail));
        binding.includeToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.includeToolbar.toolbar);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());

        // The extra under "rowBean" must be present and be a ShopsListInfo.RowsBean, since the
        // next line dereferences shop straight away.
        shop.set((ShopsListInfo.RowsBean) context.getIntent().getSerializableExtra("rowBean"));
        // The landline is preferred, then the mobile number, and a null or empty value counts as
        // absent. With neither, the placeholder text is stored, and onClick11 compares against
        // that same text to detect "no number".
        if (shop.get().getShopPhone() != null && !"".equals(shop.get().getShopPhone())){
            phone.set(shop.get().getShopPhone());
        }else {
            if (shop.get().getShopMobile() != null && !"".equals(shop.get().getShopMobile())){
                phone.set(shop.get().getShopMobile());
            }else {
                phone.set("暂无电话");
            }
        }
    }

    @Override
    public void requestNet() {
        context.showProgressDialog(getString(R.string.progressing));
        // The request runs on the IO scheduler and results come back on the main thread, so the
        // subscriber can touch bound fields and dialogs directly.
        RequestHelper.getRxRequest(context).getStoreDetail(shop.get().getMerchantCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StoreDetailSubscriber(context));
    }

    /**
     * Turns the detail response into UI state; both the success path and the error path set loaded
     * and dismiss the progress dialog opened in requestNet.
     */
    private class StoreDetailSubscriber extends PKSubscriber {

        StoreDetailSubscriber(Context context) {
            super(context);
        }

        public void handleDetail(StoreDetailInfo detailInfo) {
            super.onNext(detailInfo);
            loaded.set(true);
            // A null body is treated as a failed request: a toast is shown and intro keeps its
            // previous value.
            if (detailInfo == null){
                StoreDetailViewModel.this.context.dismissProgressDialog();
                StoreDetailViewModel.this.context.showToast(R.string.http_post_error);
                return;
            }
            intro.set(detailInfo.getIntro());
            StoreDetailViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            loaded.set(true);
            StoreDetailViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onNext(Object bodyObject) {
            // Each emission is cast to StoreDetailInfo before handling.
            handleDetail((StoreDetailInfo) bodyObject);
        }
    }

    public void onClick11(View v){
        switch (v.getId()){
            case R.id.rl_store_detail_location:
                // Only an empty-string address is caught here; otherwise the shop's stored
                // coordinates and names go to the map intent.
                if ("".equals(shop.get().getShopAddress())){
                    context.showToast(getString(R.string.store_have_no_address));
                    return;
                }
                IntentUtil.intentToMap(context, shop.get().getLatitude(), shop.get().getLongitude(), shop.get().getShortName(), shop.get().getShopName());
                break;
            case R.id.rl_store_detail_tel:
                // This matches the placeholder set in initData, so a store with neither number
                // gets a toast instead of a dial prompt.
                if ("暂无电话".equals(phone.get())){
                    context.showToast(getString(R.string.store_have_no_phone));
                    return;
                }
                new IntentUtil(context).intentToTel(phone.get(), getString(R.string.is_call_store_phone));
                break;
        }
    }
}
