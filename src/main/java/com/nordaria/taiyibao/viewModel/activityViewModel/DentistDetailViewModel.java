/*
 * Backs the dentist store detail screen. initData takes the store row passed in the launching
 * Intent under "rowBean" and publishes it through the shop field. requestNet then fetches the
 * store's detail by its merchant code on an IO thread and delivers it on the main thread to
 * StoreDetailSubscriber. The subscriber fills intro or raises loadFailed, and closes the progress
 * dialog on success or error. requestNet reads shop, so initData must run before it.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityDentistDetailBinding;
import com.nordaria.taiyibao.model.ShopsListInfo;
import com.nordaria.taiyibao.model.StoreDetailInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.util.IntentUtil;
import com.nordaria.taiyibao.view.activity.DentistDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 牙医详情Model
 */

public class DentistDetailViewModel extends BaseViewModel<DentistDetailActivity, ActivityDentistDetailBinding> {

    /**
     * Observable fields read by the layout binding: shop holds the row from the Intent, intro the
     * fetched detail, and loadFailed turns true on a request error or a null result.
     */
    public ObservableField<ShopsListInfo.RowsBean> shop = new ObservableField<>();
    public ObservableField<StoreDetailInfo.IntroBean> intro = new ObservableField<>();
    public ObservableField<Boolean> loadFailed = new ObservableField<>(false);
    private RequestService service;
    private StoreDetailSubscriber subscriber;

    public DentistDetailViewModel(DentistDetailActivity context,
                                  ActivityDentistDetailBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includeToolbar.setTitle(getString(R.string.appointment_detail));
        // The toolbar's own title is blanked before it becomes the support action bar, which
        // leaves the title set through the include binding as the only one shown.
        binding.includeToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.includeToolbar.toolbar);
        binding.includeToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        binding.ivStore.setAdjustViewBounds(true);
        // adjustViewBounds keeps the image's aspect ratio while its width is capped at the
        // window's width attribute.
        binding.ivStore.setMaxWidth(context.getWindow().getAttributes().width);

        Intent intent = context.getIntent();
        // requestNet and callStore both dereference shop.get(), so the launcher must put a
        // ShopsListInfo.RowsBean under "rowBean".
        ShopsListInfo.RowsBean shop = (ShopsListInfo.RowsBean)
                intent.getSerializableExtra("rowBean");
        this.shop.set(shop);
    }

    @Override
    public void requestNet() {
        context.showProgressDialog(getString(R.string.progressing));
        // Service and subscriber are created once and reused, so a repeated requestNet subscribes
        // the same StoreDetailSubscriber instance again.
        if (service == null) {
            service = RequestHelper.getRxRequest(context);
        }

        if (subscriber == null) {
            subscriber = new StoreDetailSubscriber(context);
        }
        // The request runs on an IO thread, and its results reach the subscriber on the main
        // thread, where views and dialogs may be touched.
        service.getStoreDetail(shop.get().getMerchantCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void callStore(View view) {
        // Passes the shop's phone number to IntentUtil together with the is_call_store_phone
        // prompt text.
        IntentUtil.intentToTel(context,
                shop.get().getShopPhone(), getString(R.string.is_call_store_phone));
    }

    private class StoreDetailSubscriber extends PKSubscriber {

        StoreDetailSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable throwable) {
            // Base handling runs first. Then the failure flag is raised and the dialog opened in
            // requestNet is closed.
            super.onError(throwable);
            loadFailed.set(true);
            DentistDetailViewModel.this.context.dismissProgressDialog();
        }

        @Override
        public void onNext(Object storeDetailInfo) {
            // The callback is untyped here, so the cast relies on getStoreDetail emitting
            // StoreDetailInfo.
            onDetailLoaded((StoreDetailInfo) storeDetailInfo);
        }

        void onDetailLoaded(StoreDetailInfo result) {
            super.onNext(result);
            DentistDetailViewModel.this.context.dismissProgressDialog();
            // A null body counts as a failed load: loadFailed is set, a generic error toast is
            // shown, and intro keeps its previous value.
            if (result == null) {
                loadFailed.set(true);
                DentistDetailViewModel.this.context.showToast(R.string.http_post_error);
                return;
            }
            intro.set(result.getIntro());
        }
    }
}
