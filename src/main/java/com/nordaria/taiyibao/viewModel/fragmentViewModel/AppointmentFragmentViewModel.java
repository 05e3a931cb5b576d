/*
 * Drives an appointment list screen. It looks up the districts for the stored city name, fetches
 * the appointment list for the first district's city (zipped with the user's permission list when
 * getNewApp returns 1), and reduces the outcome to a Boolean that AppointmentSubscriber turns into
 * a list, an empty state or an unavailable state. The stream callbacks and the subscriber share
 * state through fields: the fetched list and the appointmentOpen flag are written during the
 * stream and read in onNext. A bus subscription opened in the constructor opens the package screen
 * when a merchant item is clicked, and view destruction disposes both the bus subscription and any
 * pending request.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.nordaria.taiyibao.R;
import app.event.RxBus;
import com.nordaria.taiyibao.adapter.AppointmentAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.App;
import com.nordaria.taiyibao.databinding.FragmentAppointmentBinding;
import com.nordaria.taiyibao.model.AppointmentListInfo;
import com.nordaria.taiyibao.model.DistrictInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.fragment.AppointmentFragment;
import com.nordaria.taiyibao.view.fragment.ChoosePackageFragment;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

public class AppointmentFragmentViewModel extends BaseFragmentViewModel<AppointmentFragment, FragmentAppointmentBinding> {

    private AppointmentAdapter appointmentAdapter;
    /**
     * Built together with appointmentAdapter on the first successful load; a null manager is how
     * onNext tells that the list has not been built yet.
     */
    private RecyclerViewExpandableItemManager expandableItemManager;
    private String cityName;
    private RequestService requestService;
    /**
     * The last fetched list, written by the stream callbacks and read by
     * AppointmentSubscriber.onNext to build or refresh the adapter.
     */
    private AppointmentListInfo appointmentListInfo;
    /**
     * Rebuilt on every requestNet call, so each refresh starts again from the default parameter
     * values.
     */
    private HashMap<String, String> queryParams;
    public ObservableField<Boolean> loading = new ObservableField<>(true);
    /**
     * Holds null until the first result or error sets it.
     */
    public ObservableField<Boolean> unavailable = new ObservableField<>();
    private Disposable subscription;
    /**
     * Handle of the request in flight, captured in doOnSubscribe so that onDestroyView can cancel
     * it.
     */
    private Disposable requestDisposable;
    private boolean isFirstLoad = true;
    /**
     * Starts true and only becomes false when the permission list holds a closed "TJYY" entry;
     * without the zip branch it keeps whatever value it last had.
     */
    private boolean appointmentOpen = true;

    public AppointmentFragmentViewModel(AppointmentFragment fragment, FragmentAppointmentBinding binding) {
        super(fragment, binding);
        // Events are delivered on the main thread, so ActionClickHandler can start fragments
        // directly.
        subscription = RxBus.getInstance().toObservable(ActionBean.class).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ActionClickHandler());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbar.setTitle(getString(R.string.home_appointment_examination));
        binding.toolbar.toolbar.setTitle("");
        binding.toolbar.toolbar.setNavigationOnClickListener(new FinishActivityClickListener());
        binding.srlAppointment.setColorSchemeColors(0xff3b90e1);
        // The spinner is on from the start; AppointmentSubscriber turns it off on completion or
        // error.
        binding.srlAppointment.setRefreshing(true);
        binding.srlAppointment.setOnRefreshListener(new OnRefresh());
        binding.rvAppointment.setLayoutManager(new LinearLayoutManager(context));
        // requestNet uses cityName for the district lookup, so initData must run before it.
        cityName = App.getCityName();
    }

    @Override
    public void requestNet() {
        // Created lazily once and reused by later refreshes.
        if (requestService == null) requestService = RequestHelper.getRxRequest(context);
        queryParams = new HashMap<>();
        // A default that is overwritten once a district is found; the other keys stay at 0.
        queryParams.put("cityId", String.valueOf(73));
        queryParams.put("districtId", String.valueOf(0));
        queryParams.put("isMarried", String.valueOf(0));
        queryParams.put("sex", String.valueOf(0));
        queryParams.put("priceRange", String.valueOf(0));
        // The chain runs district lookup, then the appointment list (with or without permissions),
        // then a Boolean meaning "has data to show", and it subscribes on the io scheduler.
        requestService.getDistrictList(cityName)
                .flatMap(new Function<DistrictInfo, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(DistrictInfo districtInfo) {
                        // A missing or empty district list skips the list request and emits false,
                        // which leads to the no-data adapter.
                        if (districtInfo != null && districtInfo.getDistrictList() != null && districtInfo.getDistrictList().size() != 0) {
                            // Only the first district's city is used; for example, if the first
                            // entry's district city is 12, cityId becomes "12".
                            queryParams.put("cityId", String.valueOf(districtInfo.getDistrictList().get(0).getDistrictCity()));
                            Observable<AppointmentListInfo> appointmentList = requestService.getAppointmentList(queryParams);
                            // In this branch zip emits once both the list and the permission
                            // responses have arrived.
                            if (App.getNewApp() == 1) {
                                // Combine the appointment list with the user's "TJYY" permission
                                return Observable.zip(
                                        appointmentList,
                                        requestService.getUserPermission(),
                                        new BiFunction<AppointmentListInfo, UserPermissionInfo, Boolean>() {
                                            @Override
                                            public Boolean apply(AppointmentListInfo appointmentListInfo, UserPermissionInfo userPermissionInfo) {
                                                // A null permission response or open list emits
                                                // false without storing the list.
                                                if (userPermissionInfo != null && userPermissionInfo.getOpenList() != null) {
                                                    for (UserPermissionInfo.OpenListBean openListBean : userPermissionInfo.getOpenList()) {
                                                        if ("TJYY".equals(openListBean.getFunctionName())) {
                                                            // The first "TJYY" entry wins; if none is present,
                                                            // appointmentOpen keeps its previous value.
                                                            appointmentOpen = openListBean.isOpen();
                                                            break;
                                                        }
                                                    }
                                                    AppointmentFragmentViewModel.this.appointmentListInfo = appointmentListInfo;
                                                    // An empty or missing result list shows the
                                                    // no-permission layout with the empty-region message
                                                    // and emits false.
                                                    if (AppointmentFragmentViewModel.this.appointmentListInfo == null || AppointmentFragmentViewModel.this.appointmentListInfo.getResultLs() == null || AppointmentFragmentViewModel.this.appointmentListInfo.getResultLs().size() == 0) {
                                                        binding.layoutNoPermission.setIsShow(true);
                                                        binding.layoutNoPermission.setDescribe("客官,该地区无可用体检预约项目哦");
                                                        return false;
                                                    }
                                                    return true;
                                                }

                                                return false;
                                            }
                                        });
                            }
                            // Otherwise the permission check is skipped; the list result is moved
                            // to the main thread before this callback because the callback touches
                            // the RecyclerView and shows a toast.
                            return appointmentList.observeOn(AndroidSchedulers.mainThread())
                                    .flatMap(new Function<AppointmentListInfo, Observable<Boolean>>() {
                                        @Override
                                        public Observable<Boolean> apply(AppointmentListInfo appointmentListInfo) {
                                            AppointmentFragmentViewModel.this.appointmentListInfo = appointmentListInfo;
                                            // True only for a non-null, non-empty result list.
                                            boolean hasData = AppointmentFragmentViewModel.this.appointmentListInfo != null && AppointmentFragmentViewModel.this.appointmentListInfo.getResultLs() != null && AppointmentFragmentViewModel.this.appointmentListInfo.getResultLs().size() != 0;
                                            if (!hasData) {
                                                binding.rvAppointment.setAdapter(new NoDataAdapter(context));
                                                fragment.showToast(R.string.http_no_data);
                                            }
                                            return Observable.just(hasData);
                                        }
                                    });
                        }
                        return Observable.just(false);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Kept so onDestroyView can cancel the request if the view goes away
                        // mid-flight.
                        requestDisposable = disposable;
                    }
                })
                .subscribe(new AppointmentSubscriber(context));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null && !subscription.isDisposed()) subscription.dispose();
    }

    @Override
    public void onDestroyView() {
        // Tearing down the view stops both the click handling and the pending request, so no
        // callback touches a destroyed binding.
        if (subscription != null) subscription.dispose();
        if (requestDisposable != null) requestDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Maps the Boolean from requestNet onto the screen and stops the refresh spinner when the
     * stream ends or fails.
     */
    private class AppointmentSubscriber extends PKSubscriber<Boolean> {

        AppointmentSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Boolean flag) {
            // Appointment function switched off for this user
            if (!appointmentOpen) {
                // This is checked before the flag, so a closed permission hides the list even when
                // data arrived.
                unavailable.set(true);
                loading.set(false);
                binding.layoutNoPermission.setIsShow(true);
                binding.layoutNoPermission.setDescribe(getString(R.string.function_not_open));
                return;
            }
            unavailable.set(false);
            // False arrives from any stage that found nothing: no district, no permission data, or
            // an empty list.
            if (!flag) {
                binding.rvAppointment.setAdapter(new NoDataAdapter(context));
                fragment.showToast(R.string.http_no_data);
            } else {
                binding.layoutNoPermission.setIsShow(false);
                // The first success builds the expandable wrapper around the adapter; later
                // refreshes only swap the groups on the existing adapter.
                if (expandableItemManager == null) {
                    appointmentAdapter = new AppointmentAdapter(context, appointmentListInfo.getResultLs());
                    expandableItemManager = new RecyclerViewExpandableItemManager(null);
                    expandableItemManager.setOnGroupExpandListener(new GroupExpandListener());
                    binding.rvAppointment.setAdapter(expandableItemManager.createWrappedAdapter(appointmentAdapter));
                    ((SimpleItemAnimator) binding.rvAppointment.getItemAnimator()).setSupportsChangeAnimations(false);
                    expandableItemManager.attachRecyclerView(binding.rvAppointment);
                    // Only the first build expands the first group; refreshes leave the expansion
                    // state as it is.
                    expandableItemManager.expandGroup(0);
                } else {
                    appointmentAdapter.setGroups(appointmentListInfo.getResultLs());
                    appointmentAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onCompleted() {
            // Only the spinner is reset here; loading keeps its value on a normal completion.
            binding.srlAppointment.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            // The base class handles the error first, then the screen is marked unavailable and
            // both progress indicators stop.
            super.onError(e);
            binding.srlAppointment.setRefreshing(false);
            loading.set(false);
            unavailable.set(true);
        }
    }

    /**
     * Registered with the expandable manager but takes no action when a group expands.
     */
    private class GroupExpandListener implements RecyclerViewExpandableItemManager.OnGroupExpandListener {
        @Override
        public void onGroupExpand(int groupPosition, boolean fromUser, Object payload) {

        }
    }

    /**
     * Reacts to bus events; only "clickAppointmentMerchant" does anything, and other actions are
     * ignored.
     */
    private class ActionClickHandler implements Consumer<ActionBean> {
        @Override
        public void accept(ActionBean actionBean) {
            switch (actionBean.getAction()) {
                case "clickAppointmentMerchant":
                    Bundle bundle = new Bundle();
                    // The event's bean must be a ResultLsBean; any other type makes this cast
                    // throw.
                    bundle.putSerializable("bean", (AppointmentListInfo.ResultLsBean) actionBean.getBean());
                    fragment.start(ChoosePackageFragment.newInstance(bundle));
                    break;
                default:
                    break;
            }
        }
    }
}
