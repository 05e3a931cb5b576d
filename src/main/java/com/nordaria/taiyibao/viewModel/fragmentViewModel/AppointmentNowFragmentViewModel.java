/*
 * Runs the booking screen for a checkup package: it loads the user's family, relation and system
 * info, lets the user pick family members, a shop and a date, and posts one order per chosen
 * member. For packages whose merchant group is "AKGB" it also loads the shop list from the server
 * and a per-shop quota that gates booking; other packages take shops from the package itself.
 * initData must run before requestNet, because it sets akgbGroup, which picks the request chain
 * and whether shop or date changes refetch the quota. Loaded results sit in shared fields that the
 * click handlers, the date callback and the RxBus selection listener read later.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.AppointmentFamilyAdapter;
import com.nordaria.taiyibao.adapter.AppointmentSelectedAdapter;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.FragmentAppointmentNowBinding;
import com.nordaria.taiyibao.model.AppointmentShopsInfo;
import com.nordaria.taiyibao.model.ChildPackageInfo;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.FamilyRelationInfo;
import com.nordaria.taiyibao.model.PackageInfo;
import com.nordaria.taiyibao.model.PackageTimeInfo;
import com.nordaria.taiyibao.model.PostAppointmentInfo;
import com.nordaria.taiyibao.model.UserSystemInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import app.event.RxBus;
import com.nordaria.taiyibao.personal.familly.FamilyDetailActivity;
import com.nordaria.taiyibao.view.fragment.AppointmentNowFragment;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.functions.Function4;
import io.reactivex.schedulers.Schedulers;

public class AppointmentNowFragmentViewModel extends BaseFragmentViewModel<AppointmentNowFragment, FragmentAppointmentNowBinding> {
    public ObservableField<PackageInfo> packageInfo = new ObservableField<>();
    /**
     * Quota text in unused/max form, such as "3/10", or "0/0" when unknown. The commit check in
     * onClick reads the part before the slash, so any value written here needs a slash.
     */
    public ObservableField<String> usageText = new ObservableField<>();
    /**
     * Mirrors akgbGroup so the layout can show the quota views only for AKGB packages.
     */
    public ObservableField<Boolean> akgbVisible = new ObservableField<>(false);
    public ObservableField<PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean> selectedShop = new ObservableField<>();
    public ObservableField<String> checkupDate = new ObservableField<>();
    private Disposable subscription;
    /**
     * Members picked through FamilySelectionListener; submit builds one order per entry. Cleared
     * whenever the family editor returns data, because the reload replaces familyList.
     */
    private List<FamilyInfo.PkecUserFamilyBean> selectedFamilies = new ArrayList<>();
    /**
     * Same order as shops, so the index the shop-name dialog hands to selectShop picks the
     * matching shop.
     */
    private String[] shopNames;
    private List<PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean> shops;
    private UserSystemInfo userSystemInfo;
    private FamilyRelationInfo familyRelationInfo;
    private List<FamilyInfo.PkecUserFamilyBean> familyList;
    private PackageTimeInfo packageTimeInfo;
    private AppointmentSelectedAdapter selectedAdapter;
    /**
     * The chosen checkup date. The first requestNet creates it, and later only onDateSet changes
     * it, so reloads keep the user's choice.
     */
    private Calendar calendar;
    private SimpleDateFormat dateFormat;
    private RequestService requestService;
    /**
     * Query for the quota request, created on the first successful AKGB load and then updated in
     * place by fetchPackageTime and later reloads.
     */
    private HashMap<String, String> requestParams;
    private ChildPackageInfo.ProductChildrenBean childPackage;
    /**
     * Set once in initData from the merchant group; every AKGB-only branch below reads it.
     */
    private boolean akgbGroup;

    public AppointmentNowFragmentViewModel(AppointmentNowFragment fragment, FragmentAppointmentNowBinding binding,
                                           PackageInfo packageInfo, ChildPackageInfo.ProductChildrenBean childPackage) {
        super(fragment, binding);
        this.packageInfo.set(packageInfo);
        this.childPackage = childPackage;
    }

    /**
     * A null or empty list leaves shops, shopNames and the selection as they were. Otherwise the
     * first shop becomes selected; for example shops A and B give names [A, B] with A selected.
     */
    private void loadShopNames(List<PackageInfo.ProductDetailBean.PkecMerchantWithShopBean.PkecShopsBean> usedShops) {
        if (usedShops != null && usedShops.size() != 0) {
            shops = usedShops;
            shopNames = new String[usedShops.size()];
            for (int i = 0; i < usedShops.size(); i++) {
                shopNames[i] = usedShops.get(i).getShopName();
            }
            selectedShop.set(usedShops.get(0));
        }
    }

    /**
     * flag is the load result from LoadingSubscriber. When it is false and any of the three info
     * fields is still unset, the request-error toast shows. When it is false and all three are
     * set, only the shop part failed, so the no-shop dialog shows. When it is true, the no-shop
     * dialog still shows if no shop names loaded, which happens for a non-AKGB package with no
     * shops.
     */
    private void showAppointmentInfo(boolean flag) {
        if (!flag) {
            if (userSystemInfo == null || familyRelationInfo == null || familyList == null) {
                fragment.showToast(R.string.http_post_error);
            } else {
                fragment.showNoShopDialog();
                binding.tvShopName.setText("暂无体检机构");
            }
        } else {
            if (shopNames == null || shopNames.length == 0) {
                fragment.showNoShopDialog();
                binding.tvShopName.setText("暂无体检机构");
            }
        }
        // The adapters are rebuilt on every load, so a reload after editing family members shows
        // the new familyList. The selected adapter is kept in a field because the selection
        // listener later updates it.
        binding.rvChooseFamily.setLayoutManager(new GridLayoutManager(context, 3));
        binding.rvChooseFamily.setAdapter(new AppointmentFamilyAdapter(context, familyList, childPackage));
        binding.rvShowSelected.setLayoutManager(new LinearLayoutManager(context));
        selectedAdapter = new AppointmentSelectedAdapter(context, selectedFamilies);
        binding.rvShowSelected.setAdapter(selectedAdapter);
        // Shows the calendar's date in year-month-day form; the first load's value is today plus
        // five days for non-AKGB packages and today for AKGB ones.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        checkupDate.set(dateFormat.format(calendar.getTime()));
        fragment.dismissProgressDialog();
    }

    /**
     * Refetches the quota after the user changes the shop or the date. It relies on requestParams,
     * which only a successful AKGB load in requestNet creates, and its callers only invoke it when
     * akgbGroup is set.
     */
    private void fetchPackageTime() {
        fragment.showProgressDialog(R.string.progressing);
        if (selectedShop != null) {
            requestParams.put("shopCode", selectedShop.get().getShopCode());
        }
        requestParams.put("checkupTime", checkupDate.get());
        requestService.getPackageTimeInfo(requestParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PackageTimeSubscriber(context));
    }


    /**
     * Turns a quota response into unused/max text; a null response or a missing third-info part
     * shows "0/0". It updates only usageText, not the packageTimeInfo field, so the date picker's
     * upper limit stays the one loaded by requestNet.
     */
    private class PackageTimeSubscriber extends PKSubscriber {

        PackageTimeSubscriber(Context context) {
            super(context);
        }

        public void onPackageTimeInfo(PackageTimeInfo packageTimeInfo) {
            if (packageTimeInfo != null && packageTimeInfo.getThirdInfos() != null) {
                PackageTimeInfo.ThirdInfosBean infoBean = packageTimeInfo.getThirdInfos();
                String leftCount = infoBean.getUnusedNum() + "/" + infoBean.getMaxNum();
                usageText.set(leftCount);
            } else {
                usageText.set("0/0");
            }
        }

        @Override
        public void onCompleted() {
            fragment.dismissProgressDialog();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed refetch zeroes the quota, which makes the AKGB commit check refuse the
            // booking until a later fetch succeeds.
            fragment.dismissProgressDialog();
            usageText.set("0/0");
        }

        @Override
        public void onNext(Object o) {
            // The cast assumes the quota endpoint emits PackageTimeInfo; any other type throws
            // ClassCastException here.
            onPackageTimeInfo((PackageTimeInfo) o);
        }
    }

    /**
     * Sends all orders in one JSON array body. Orders for a child package go to the third-order
     * endpoint and all others to the regular order endpoint.
     */
    private void submitOrders(List<PostAppointmentInfo> infos) {
        String jsonInfos = new Gson().toJson(infos);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonInfos);
        (childPackage == null ?
                RequestHelper.getRxRequest(context).createOrder(body) :
                RequestHelper.getRxRequest(context).createThirdOrder(body))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppointmentResultSubscriber(context));
    }

    /**
     * On success it shows a dialog titled with the product name; that dialog's confirm button is
     * handled in onClick, which closes it and finishes the activity.
     */
    private class AppointmentResultSubscriber extends PKSubscriber {

        AppointmentResultSubscriber(Context context) {
            super(context);
        }

        public void onAppointmentResult(ErrorResponse response) {
            // Lets PKSubscriber's own onNext see the response before the success dialog replaces
            // the progress dialog.
            super.onNext(response);
            fragment.dismissProgressDialog();
            fragment.showAppointmentDialog("预约成功", packageInfo.get().getProductDetail().getProductName());
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure only the progress dialog closes; the selection, shop and date stay so the
            // user can retry.
            fragment.dismissProgressDialog();
        }

        @Override
        public void onNext(Object o) {
            onAppointmentResult((ErrorResponse) o);
        }
    }

    /**
     * Used after a failed load: it redisplays the calendar's date and zeroes the quota text, so an
     * AKGB commit is refused until the quota loads.
     */
    private void resetDate() {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            checkupDate.set(dateFormat.format(calendar.getTime()));
            usageText.set("0/0");
    }

    /**
     * Every order shares the package price, product, merchant, shop and checkup date; the family
     * member supplies name, phone, ID card, marriage status and sex. For example, three chosen
     * members give three orders sent in one request. Reads selectedShop, so a shop must have been
     * loaded first.
     */
    public void submit() {
        if (selectedFamilies.size() < 1) {
            fragment.showToast("请选择预约家人");
            return;
        }
        fragment.showProgressDialog(R.string.progressing);
        List<PostAppointmentInfo> infos = new ArrayList<>();
        for (FamilyInfo.PkecUserFamilyBean familyBean : selectedFamilies) {
            PostAppointmentInfo info = new PostAppointmentInfo();
            // Appending an empty string converts the numeric values to the strings the order model
            // takes.
            info.setOrderAmount(packageInfo.get().getProductDetail().getProductPrice() + "");
            info.setCheckupTime(checkupDate.get());
            info.setMecShopAddress(selectedShop.get().getShopAddress());
            info.setCheckupTel(familyBean.getFamilyPhone());
            info.setCheckupType("1");
            info.setCheckupUserName(familyBean.getFamilyName());
            info.setOrderProductId(packageInfo.get().getProductDetail().getProductId() + "");
            info.setOrderMerchant(packageInfo.get().getProductDetail().getProductMerchant() + "");
            info.setIdCard(familyBean.getFamilyIdCard());
            info.setMecShopName(selectedShop.get().getShopName());
            info.setMecShopId(selectedShop.get().getShopId() + "");
            info.setCheckupTypeValue("常规体检");
            info.setUserMarried(familyBean.getFamilyMarried());
            info.setUserSex(familyBean.getFamilySex());
            // The product code is set only for child packages, which are the orders submitOrders
            // sends to the third-order endpoint.
            if (childPackage != null) {
                info.setOrderProductCode(childPackage.getPpcCode());
            }
            infos.add(info);
        }
        submitOrders(infos);
    }

    /**
     * which is the position returned by the shop-name dialog and indexes shops in the same order
     * as shopNames. For AKGB packages the quota depends on the shop, so it is refetched.
     */
    public void selectShop(int which) {
        selectedShop.set(shops.get(which));
        if (akgbGroup) {
            fetchPackageTime();
        }
    }

    /**
     * For AKGB packages with no loaded shops every click is ignored, including the success-dialog
     * confirm and the add-family button.
     */
    public void onClick(View view) {
        if (akgbGroup && (shopNames == null || shopNames.length == 0)) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_appointment_dialog_confirm:
                fragment.dismissAppointmentDialog();
                context.finish();
                break;
            // Opens the family editor with the loaded relation and system options. Its result
            // reaches onActivityResult, which reloads when data comes back.
            case R.id.rl_appointment_now_add:
                Intent intent = new Intent(context, FamilyDetailActivity.class);
                intent.putExtra("familyRelations", familyRelationInfo);
                intent.putExtra("userSystemInfo", userSystemInfo);
                fragment.startActivityForResult(intent, 3);
                break;
            case R.id.tv_appointment_now_shop:
                fragment.showItemsDialog(shopNames);
                break;
            // Both branches open the picker at the shared calendar's date. AKGB packages cap it at
            // the server's latest date, parsed by java.sql.Date.valueOf, which needs
            // yyyy-[m]m-[d]d text and throws IllegalArgumentException otherwise. Other packages
            // cap it at one month from now.
            case R.id.tv_appointment_now_date:
                if (akgbGroup) {
                    if (packageTimeInfo == null) {
                        fragment.showToast(R.string.http_post_error);
                    } else {
                        fragment.showDatePicker(calendar,
                                Date.valueOf(packageTimeInfo.getLatestDate()).getTime());
                    }
                } else {
                    // This local calendar shadows the field and only supplies the upper bound; the
                    // field still holds the chosen date.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, 1);
                    fragment.showDatePicker(this.calendar, calendar.getTimeInMillis());
                }
                break;
            case R.id.tv_appointment_now_commit:
                if (selectedFamilies.size() == 0) {
                    fragment.showToast(R.string.please_select_family);
                    return;
                }
                // Reads the unused part before the slash: "0/10" gives "0" and blocks the booking,
                // while "2/10" lets it through.
                if (akgbGroup) {
                    String count = usageText.get();
                    if ("0".equals(count.substring(0, count.indexOf("/")))) {
                        fragment.showToast(R.string.no_enough_human_appointment);
                        return;
                    }
                }
                fragment.showProductConfirmDialog(packageInfo.get(), selectedShop.get(), checkupDate.get());
                break;
        }
    }

    /**
     * DatePicker's monthOfYear is zero-based, as Calendar.set expects, so it passes through
     * unchanged. dateFormat can still be null here if no load has finished.
     */
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        calendar.set(year, monthOfYear, dayOfMonth);
        if (dateFormat == null) {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }
        checkupDate.set(dateFormat.format(calendar.getTime()));
        if (akgbGroup) {
            fetchPackageTime();
        }
    }

    /**
     * Must run before requestNet, since akgbGroup decides which request chain requestNet builds.
     * The RxBus subscription made here is disposed in onDestroyView.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        subscription = RxBus.getDefault().toObservable(ActionBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FamilySelectionListener());
        binding.toolbar.toolbar.setTitle("");
        binding.toolbar.setTitle(getString(R.string.appointment_now));
        binding.toolbar.toolbar.setNavigationOnClickListener(new PopBackClickListener());
        // Calling equals on the literal makes a null merchant group count as not AKGB.
        this.akgbGroup = "AKGB".equals(packageInfo.get().getProductDetail().getPkecMerchantWithShop().getMcGroup());
        this.akgbVisible.set(akgbGroup);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries data, whatever its request code, clears the selection and
        // reloads. A result without data changes nothing.
        if (data != null) {
            selectedFamilies.clear();
            requestNet();
        }
    }


    /**
     * Receives the single Boolean from requestNet's chain: true only when every needed piece
     * loaded. For AKGB packages the quota text is filled in from packageTimeInfo before
     * showAppointmentInfo builds the screen.
     */
    private class LoadingSubscriber extends PKSubscriber {

        LoadingSubscriber(Context context) {
            super(context);
        }

        public void onLoaded(Boolean isLoaded) {
            if (akgbGroup) {
                String leftCount = "0/0";
                try {
                    leftCount = packageTimeInfo.getThirdInfos().getUnusedNum() + "/" + packageTimeInfo.getThirdInfos().getMaxNum();
                } catch (Exception e) {
                    // missing quota info keeps "0/0"
                }
                usageText.set(leftCount);
            }
            showAppointmentInfo(isLoaded);
        }

        /**
         * Left empty because showAppointmentInfo closes the progress dialog on the success path.
         */
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // On a failed load showAppointmentInfo never runs, so the lists keep their earlier
            // adapters. Only the date text and the quota are reset.
            super.onError(e);
            fragment.dismissProgressDialog();
            resetDate();
        }

        @Override
        public void onNext(Object o) {
            onLoaded((Boolean) o);
        }
    }

    @Override
    public void onDestroyView() {
        // Stops RxBus selection events from reaching this view model once its views are gone.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The first call fixes the default date: non-AKGB packages start five days ahead and take
     * their shops from the package, while AKGB packages start today and get shops from the server.
     * Later calls, from refresh or the family editor, keep the user's chosen date.
     */
    @Override
    public void requestNet() {
        if (calendar == null) {
            calendar = Calendar.getInstance();
            if (!akgbGroup) {
                calendar.add(Calendar.DAY_OF_MONTH, 5);
                loadShopNames(packageInfo.get().getProductDetail().getPkecMerchantWithShop().getPkecShops());
            }
        }
        fragment.showProgressDialog(R.string.progressing);
        // Created once and reused by every reload and by fetchPackageTime.
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        (akgbGroup ?
                (Observable.zip(
                        requestService.getAKGBShop(childPackage.getPpcCode(),
                                String.valueOf(packageInfo.get().getProductDetail().getProductMerchant()), App.getCityName()),
                        requestService.getFamily(),
                        requestService.getFamilyRelation("2"),
                        requestService.getSystemInfo("1"),

                        new Function4<AppointmentShopsInfo, FamilyInfo,
                                FamilyRelationInfo, UserSystemInfo, Boolean>() {
                            // zip waits for one emission from each of the four requests. A null or
                            // empty system option list, relation option list or family list
                            // returns false before shops are checked and leaves the stored fields
                            // as they were, so on a first load showAppointmentInfo reports a
                            // request error.
                            @Override
                            public Boolean apply(AppointmentShopsInfo appointmentShopsInfo, FamilyInfo familyInfo, FamilyRelationInfo familyRelationInfo, UserSystemInfo userSystemInfo) {
                                if (userSystemInfo == null ||
                                        userSystemInfo.getOptionTeamList0().size() == 0 ||
                                        userSystemInfo.getOptionTeamList3().size() == 0) {
                                    return false;
                                } else if (familyRelationInfo == null ||
                                        familyRelationInfo.getOptionTeamList0().size() == 0) {
                                    return false;
                                } else if (familyInfo == null ||
                                        familyInfo.getPkecUserFamily().size() == 0) {
                                    return false;
                                } else {
                                    AppointmentNowFragmentViewModel.this.userSystemInfo = userSystemInfo;
                                    AppointmentNowFragmentViewModel.this.familyRelationInfo = familyRelationInfo;
                                    familyList = familyInfo.getPkecUserFamily();
                                }
                                // Family data is stored before this shop check, so a false result
                                // here, with those fields set, tells showAppointmentInfo that only
                                // the shops are missing.
                                if (appointmentShopsInfo == null ||
                                        appointmentShopsInfo.getUsedShops() == null ||
                                        appointmentShopsInfo.getUsedShops().size() == 0) {
                                    return false;
                                }
                                selectedShop.set(appointmentShopsInfo.getUsedShops().get(0));
                                loadShopNames(appointmentShopsInfo.getUsedShops());
                                return true;
                            }
                        })
                        .flatMap(new Function<Boolean, Observable<PackageTimeInfo>>() {
                            @Override
                            public Observable<PackageTimeInfo> apply(Boolean isLoaded) {
                                // A false result skips the quota request. packageTimeInfo is
                                // cleared so the date picker shows an error instead of an old
                                // limit, and defaultIfEmpty below turns the empty stream back into
                                // false.
                                if (!isLoaded) {
                                    AppointmentNowFragmentViewModel.this.packageTimeInfo = null;
                                    return Observable.empty();
                                }
                                // Built once and reused on every reload. shopCode follows the
                                // current shop here and in fetchPackageTime, which also overwrites
                                // checkupTime, while productCode stays as first set.
                                if (requestParams == null) {
                                    requestParams = new HashMap<>();
                                    requestParams.put("checkupTime", new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime()));
                                    requestParams.put("productCode", packageInfo.get().getProductDetail().getProductCode());
                                }
                                if (selectedShop.get() != null) {
                                    requestParams.put("shopCode", selectedShop.get().getShopCode());
                                }
                                return requestService.getPackageTimeInfo(requestParams);
                            }
                        })
                        .flatMap(new Function<PackageTimeInfo, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> apply(PackageTimeInfo packageTimeInfo) {
                                // Kept for LoadingSubscriber's quota text and for the date
                                // picker's upper bound.
                                AppointmentNowFragmentViewModel.this.packageTimeInfo = packageTimeInfo;
                                return Observable.just(packageTimeInfo != null);
                            }
                        }).defaultIfEmpty(false))
                :
                Observable.zip(
                        requestService.getFamily(),
                        requestService.getFamilyRelation("2"),
                        requestService.getSystemInfo("1"),


                        new Function3<FamilyInfo, FamilyRelationInfo, UserSystemInfo, Boolean>() {
                            // The non-AKGB path makes the same three checks with no shop or quota
                            // step; its shops were already loaded from the package in requestNet.
                            @Override
                            public Boolean apply(FamilyInfo familyInfo, FamilyRelationInfo familyRelationInfo, UserSystemInfo userSystemInfo) {
                                if (userSystemInfo == null ||
                                        userSystemInfo.getOptionTeamList0().size() == 0 ||
                                        userSystemInfo.getOptionTeamList3().size() == 0) {
                                    return false;
                                } else if (familyRelationInfo == null ||
                                        familyRelationInfo.getOptionTeamList0().size() == 0) {
                                    return false;
                                } else if (familyInfo == null ||
                                        familyInfo.getPkecUserFamily().size() == 0) {
                                    return false;
                                } else {
                                    AppointmentNowFragmentViewModel.this.userSystemInfo = userSystemInfo;
                                    AppointmentNowFragmentViewModel.this.familyRelationInfo = familyRelationInfo;
                                    familyList = familyInfo.getPkecUserFamily();
                                }
                                return true;
                            }
                        })
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadingSubscriber(context));
    }

    /**
     * Acts only on events whose action is "selectAppointmentUser", whose bean is a list of
     * [position, selected]. The position indexes familyList, so it refers to the list from the
     * latest load. Each selected event appends, so the same member selected twice appears twice; a
     * deselect removes one matching entry when there is one.
     */
    private class FamilySelectionListener implements Consumer<ActionBean> {
        @Override
        public void accept(ActionBean actionBean) {
            if ("selectAppointmentUser".equals(actionBean.getAction())) {
                ArrayList<Object> arrayList = (ArrayList) actionBean.getBean();
                int position = (int) arrayList.get(0);
                boolean selected = (boolean) arrayList.get(1);
                if (selected) {
                    selectedFamilies.add(familyList.get(position));
                } else {
                    FamilyInfo.PkecUserFamilyBean familyBean = familyList.get(position);
                    if (selectedFamilies.contains(familyBean)) {
                        selectedFamilies.remove(familyBean);
                    }
                }
                // Hands the updated list back and redraws, so the shown selection matches
                // selectedFamilies after every event.
                selectedAdapter.setFamilies(selectedFamilies);
                selectedAdapter.notifyDataSetChanged();
            }
        }
    }
}
