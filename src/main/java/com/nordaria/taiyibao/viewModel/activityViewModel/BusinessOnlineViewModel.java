/*
 * Loads the partner or mall list for the online-store screen and shows it as a banner carousel,
 * limited by the user's permissions. initData reads the "type" extra, switches to mall mode when
 * it is "WSYD" and sets the toolbar. requestNet shows a progress dialog. When App.getNewApp() is 1
 * it zips the permission call with the mall or partner list; otherwise it loads only the mall
 * list. Both paths reduce to a Boolean meaning "the list is non-empty" and store the list in
 * partnerOrderInfo. OnlineStatusSubscriber reads partnerOrderInfo and permissionOpen on the main
 * thread to choose between the no-permission view, the empty view and the banner pages.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ObservableField;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.ActivityBusinessOnlineBinding;
import com.nordaria.taiyibao.model.PartnerOrderInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.WebActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class BusinessOnlineViewModel extends BaseViewModel<BusinessOnlineActivity, ActivityBusinessOnlineBinding> {

    /**
     * Layout bindings watch these two flags. They are set to opposite values: empty true with
     * banner false, or the other way round.
     */
    public ObservableField<Boolean> emptyVisible = new ObservableField<>(false);
    public ObservableField<Boolean> bannerVisible = new ObservableField<>(false);
    private RequestService requestService;
    /**
     * Assigned only when a fetched list is non-empty, so it can still hold the previous refresh's
     * list. The page listener and banner clicks index into its list by page position.
     */
    private PartnerOrderInfo partnerOrderInfo;
    /**
     * This must be non-null when initData runs, because updateMode calls equals on it.
     */
    private String type;
    private boolean mallMode;
    /**
     * Starts true, so the content is shown unless a matching permission entry turns it off.
     */
    private boolean permissionOpen = true;

    public BusinessOnlineViewModel(BusinessOnlineActivity context, ActivityBusinessOnlineBinding binding) {
        super(context, binding);
    }

    private void updateMode(String type) {
        mallMode = type.equals("WSYD");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = context.getIntent().getStringExtra("type");
        updateMode(type);

        // The visible title comes from the included layout's title variable. The Toolbar's own
        // title is set empty before it becomes the action bar.
        binding.toolbar.setTitle(getString(R.string.store_online));
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());
    }

    @Override
    public void requestNet() {
        // The dialog is dismissed by the subscriber in handleResult, onCompleted or onError.
        context.showProgressDialog("加载中");
        // Created on the first request and reused on later refreshes.
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }

        if (App.getNewApp() == 1) {
            Observable<UserPermissionInfo> userPermissionObservable = requestService.getUserPermission();
            Observable<PartnerOrderInfo> mallListObservable = requestService.getMallList();
            Observable<PartnerOrderInfo> partnerListObservable = requestService.getPartnerList();
            // zip pairs one permission result with one list result. mallMode decides which list
            // call is passed in, and only that one is subscribed here.
            Observable.zip(userPermissionObservable, mallMode ? mallListObservable : partnerListObservable, new BiFunction<UserPermissionInfo, PartnerOrderInfo, Boolean>() {
                @Override
                public Boolean apply(UserPermissionInfo repositoryInfo, PartnerOrderInfo partnerOrderInfo) {
                    if (repositoryInfo != null && repositoryInfo.getOpenList() != null) {
                        for (UserPermissionInfo.OpenListBean openListBean : repositoryInfo.getOpenList()) {
                            // Both branches give the screen's own type, because mallMode is true
                            // only when type is "WSYD". This local variable shadows the field.
                            String type = mallMode ? "WSYD" : BusinessOnlineViewModel.this.type;
                            if (type.equals(openListBean.getFunctionName())) {
                                // The first entry with a matching name decides the flag, and break
                                // ignores any later duplicates.
                                permissionOpen = openListBean.isOpen();
                                break;
                            }
                        }
                    }

                    // For a null or empty list it returns false and leaves any earlier
                    // partnerOrderInfo in place.
                    if (partnerOrderInfo == null || partnerOrderInfo.getPartnerOrderList() == null || partnerOrderInfo.getPartnerOrderList().size() == 0) {
                        return false;
                    }

                    BusinessOnlineViewModel.this.partnerOrderInfo = partnerOrderInfo;
                    return true;
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OnlineStatusSubscriber(context));
        } else {

            // This path looks up no permissions, so permissionOpen keeps its current value.
            requestService.getMallList()
                    .flatMap(new Function<PartnerOrderInfo, Observable<Boolean>>() {
                        @Override
                        public Observable<Boolean> apply(PartnerOrderInfo info) {
                            boolean result = false;
                            if (info != null && info.getPartnerOrderList() != null && info.getPartnerOrderList().size() != 0) {
                                partnerOrderInfo = info;
                                result = true;
                            }

                            return Observable.just(result);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OnlineStatusSubscriber(context));
        }
    }

    /**
     * Every onNext goes through handleResult. onCompleted fills in the first page's text, and
     * onError falls back to the empty view.
     */
    private class OnlineStatusSubscriber extends PKSubscriber<Boolean> {

        private OnlineStatusSubscriber(Context context) {
            super(context);
        }

        /**
         * The permission check comes before the result check. Without permission, only the
         * no-permission layout is shown and the list layout stays hidden.
         */
        public void handleResult(Boolean result) {
            super.onNext(result);
            BusinessOnlineViewModel.this.context.dismissProgressDialog();

            if (!permissionOpen) {
                binding.frameContainer.setVisibility(View.VISIBLE);
                binding.noPermissionLayout.setIsShow(true);
                binding.noPermissionLayout.setDescribe(getString(R.string.k));
                return;
            }

            binding.frameContainer.setVisibility(View.VISIBLE);
            binding.businessOnlineLayout.setVisibility(View.VISIBLE);

            if (!result) {
                bannerVisible.set(false);
                emptyVisible.set(true);
                return;
            } else {
                bannerVisible.set(true);
                emptyVisible.set(false);
            }

            List<BannerItem> bannerItems = new ArrayList<>();
            // Builds one banner page per order entry, in list order, so page positions line up
            // with list indexes.
            for (int i = 0; i < partnerOrderInfo.getPartnerOrderList().size(); i++) {
                BannerItem bannerItem = new BannerItem(partnerOrderInfo.getPartnerOrderList().get(i).getPartnerImage());
                bannerItems.add(bannerItem);
            }

            binding.bannerView.setDuration(5000);
            binding.bannerView.setPages(bannerItems, new com.evvovo.banner.BannerHolderCreator<BannerItem>() {
                @Override
                public com.evvovo.banner.BaseBannerHolder<BannerItem> createHolder() {
                    return new PartnerBannerHolder();
                }
            });

            binding.bannerView.addPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // position is used directly as a list index, which relies on the pages having
                    // been built from the same list in the same order.
                    binding.businessTitle.setText(partnerOrderInfo.getPartnerOrderList().get(position).getPartnerName());
                    binding.intro.setText(partnerOrderInfo.getPartnerOrderList().get(position).getMerchantDescrip());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        @Override
        public void onCompleted() {
            // Shows the first entry's text so it matches the initial page before any selection
            // event. Nothing is shown when no list was kept.
            super.onCompleted();
            BusinessOnlineViewModel.this.context.dismissProgressDialog();
            binding.businessImage.setImageResource(R.mipmap.shop_intro_label);
            if (partnerOrderInfo == null) {
                return;
            }
            binding.businessTitle.setText(partnerOrderInfo.getPartnerOrderList().get(0).getPartnerName());
            binding.intro.setText(partnerOrderInfo.getPartnerOrderList().get(0).getMerchantDescrip());
        }

        /**
         * Only the empty view is switched on, and the no-permission layout is left untouched.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            BusinessOnlineViewModel.this.context.dismissProgressDialog();
            bannerVisible.set(false);
            emptyVisible.set(true);
        }

        @Override
        public void onNext(Boolean aBoolean) {
            handleResult(aBoolean);
        }
    }

    /**
     * An inner class, so clicks and bindings read the view model's current partnerOrderInfo.
     */
    class PartnerBannerHolder implements com.evvovo.banner.BaseBannerHolder<BannerItem> {

        @Override
        public int getHolderResId() {
            return R.layout.holder_banner;
        }

        @Override
        public void onPageClick(View view, int position, BannerItem data) {
            // The clicked page's position picks the same entry in partnerOrderInfo's list.
            String partnerName = partnerOrderInfo.getPartnerOrderList().get(position).getPartnerName();
            String url = partnerOrderInfo.getPartnerOrderList().get(position).getIndexUrl();
            // Entries with a null or empty indexUrl cannot be tapped through.
            if (url == null || "".equals(url)) {
                return;
            }

            // WebActivity receives the extras under the keys "name" and "Url", and the case of
            // each key matters.
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra("name", partnerName);
            intent.putExtra("Url", url);
            context.startActivity(intent);
        }

        @Override
        public void onBindData(View view, BannerItem data) {
            ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
            // The image address is the fixed site base followed by imagePath, so imagePath is
            // expected to be a path relative to that base.
            Glide.with(view.getContext())
                    .load("https://www.mall.example/" + data.imagePath)
                    .into(imageView);
        }
    }
}
