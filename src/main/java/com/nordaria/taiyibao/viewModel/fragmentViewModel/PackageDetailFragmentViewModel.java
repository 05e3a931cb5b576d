/*
 * Loads a health package's detail by product id and city, then shows its content image and routes
 * the appointment button. For packages whose merchant group is "AKGB", a second request fetches
 * the child packages before the content is shown; any other group shows the content at once and
 * leaves childPackageInfo null. loadFinished and hasData are observed by the layout, and every end
 * of the load, success or failure, sets loadFinished and dismisses the progress dialog that
 * initData opened. onViewClick then sends the user to AppointmentNowFragment with the package and,
 * when there is one, the chosen child package.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.FragmentPackageDetailBinding;
import com.nordaria.taiyibao.model.ChildPackageInfo;
import com.nordaria.taiyibao.model.PackageInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.view.fragment.AppointmentNowFragment;
import com.nordaria.taiyibao.view.fragment.PackageDetailFragment;
import com.nordaria.utils.ToastUtil;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PackageDetailFragmentViewModel extends BaseFragmentViewModel<PackageDetailFragment, FragmentPackageDetailBinding> {

    /**
     * Reused across calls; both entries are overwritten on each request.
     */
    private HashMap<String, String> requestParams;
    private int productId;
    /**
     * False until the load chain ends, including the child-package step when it runs.
     */
    public ObservableField<Boolean> loadFinished = new ObservableField<>(false);
    /**
     * Starts true and is set false only when a step fails or returns nothing.
     */
    public ObservableField<Boolean> hasData = new ObservableField<>(true);
    public ObservableField<PackageInfo> packageInfo = new ObservableField<>();
    /**
     * Null when the child request never ran, failed or returned nothing; onViewClick treats null
     * as a package that needs no child choice.
     */
    private ChildPackageInfo childPackageInfo;

    public PackageDetailFragmentViewModel(PackageDetailFragment fragment, FragmentPackageDetailBinding binding
            , int productId) {
        super(fragment, binding);
        this.productId = productId;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle(getString(R.string.package_detail));
        binding.toolbar.toolbar.setTitle("");
        binding.toolbar.toolbar.setNavigationOnClickListener(new PopBackClickListener());
        // Opened before requestNet runs; each terminal path in the two subscribers closes it.
        fragment.showProgressDialog(R.string.progressing);
    }

    @Override
    public void requestNet() {
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }
        requestParams.put("productId", String.valueOf(productId));
        requestParams.put("cityId", App.getCityName());
        // A new request service is fetched on each call rather than kept in a field.
        RequestHelper.getRxRequest(context).getPackageInfo(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PackageSubscriber(context));
    }

    /**
     * Loads the same image into the inline view and the full-screen zoom view; it is called only
     * after packageInfo is known to be non-null.
     */
    private void showPackageContent() {
        Glide.with(context)
                .load("https://www.health-package.example/" + packageInfo.get().getProductDetail().getProductContext())
                .into(binding.imageView);
        Glide.with(context)
                .load("https://www.health-package.example/" + packageInfo.get().getProductDetail().getProductContext())
                .into(binding.photoView);
        // A single tap on the zoomed image hides it again, returning to the inline view.
        binding.photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                binding.photoView.setVisibility(View.GONE);
            }
        });
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_product_content:
                // The zoom view is revealed only after a package has loaded, since its image is
                // loaded at that point.
                if (packageInfo.get() != null) {
                    binding.photoView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_appointment:
                // Four cases: no childPackageInfo books with a null child, exactly one child books
                // with that child, a non-null info with a null or empty list shows an error toast,
                // and two or more children open a picker; with three children the picker lists
                // three names and choosing the third passes get(2).
                if (childPackageInfo == null || childPackageInfo.getProductChildren() == null
                        || childPackageInfo.getProductChildren().size() == 1
                        || childPackageInfo.getProductChildren().size() == 0) {
                    if (childPackageInfo != null && childPackageInfo.getProductChildren() != null
                            && childPackageInfo.getProductChildren().size() == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("packageInfo", packageInfo.get());
                        bundle.putSerializable("childPackageInfo", childPackageInfo.getProductChildren().get(0));
                        fragment.start(AppointmentNowFragment.newInstance(bundle));
                    } else {
                        // Reached with zero or null children; a missing childPackageInfo skips
                        // this check and books without a child.
                        if (childPackageInfo != null &&
                                (childPackageInfo.getProductChildren() == null ||
                                        childPackageInfo.getProductChildren().size() == 0)) {
                            ToastUtil.show(context, "套餐信息异常,暂时无法预约", Toast.LENGTH_SHORT);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("packageInfo", packageInfo.get());
                        bundle.putSerializable("childPackageInfo", null);
                        fragment.start(AppointmentNowFragment.newInstance(bundle));
                    }
                } else {
                    // Names keep the list's order, so the dialog's which index maps straight back
                    // to the same child.
                    String[] stringContent = new String[childPackageInfo.getProductChildren().size()];
                    for (int i = 0; i < childPackageInfo.getProductChildren().size(); i++) {
                        stringContent[i] = childPackageInfo.getProductChildren().get(i).getPpcName();
                    }
                    new AlertDialog.Builder(context, R.style.AlertDialogCustom).setItems(stringContent,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("packageInfo", packageInfo.get());
                                    bundle.putSerializable("childPackageInfo",
                                            childPackageInfo.getProductChildren().get(which));
                                    fragment.start(AppointmentNowFragment.newInstance(bundle));
                                }
                            }).create().show();
                }
                break;
            default:
                break;
        }
    }

    private class PackageSubscriber extends PKSubscriber<PackageInfo> {

        PackageSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(PackageInfo info) {
            super.onNext(info);
            // Set before the null check so observers of packageInfo also see a null result.
            packageInfo.set(info);
            if (null == packageInfo.get()) {
                fragment.showToast(R.string.http_no_data);
                loadFinished.set(true);
                hasData.set(false);
                fragment.dismissProgressDialog();
            } else {
                // Expects a non-null product detail with merchant information here.
                if ("AKGB".equals(packageInfo.get()
                        .getProductDetail().getPkecMerchantWithShop().getMcGroup())) {
                    // The dialog stays up and loadFinished stays false until
                    // ChildPackageSubscriber finishes.
                    RequestHelper.getRxRequest(context).getChildPackage(packageInfo.get()
                            .getProductDetail().getProductCode())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ChildPackageSubscriber(context));
                } else {
                    // Packages of any other group finish here with no child list.
                    fragment.dismissProgressDialog();
                    loadFinished.set(true);
                    hasData.set(true);
                    showPackageContent();
                }
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failure ends the load in the no-data state.
            loadFinished.set(true);
            hasData.set(false);
            fragment.dismissProgressDialog();
        }
    }

    private class ChildPackageSubscriber extends PKSubscriber<ChildPackageInfo> {
        ChildPackageSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ChildPackageInfo info) {
            super.onNext(info);
            // Overwrites any previous child list, including with null.
            childPackageInfo = info;
            fragment.dismissProgressDialog();
            loadFinished.set(true);
            if (childPackageInfo == null) {
                fragment.showToast(R.string.http_no_data);
                hasData.set(false);
            } else {
                hasData.set(true);
                showPackageContent();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            // A failure ends the load in the no-data state, and childPackageInfo keeps whatever
            // value it held before.
            super.onError(e);
            loadFinished.set(true);
            hasData.set(false);
            fragment.dismissProgressDialog();
        }
    }
}
