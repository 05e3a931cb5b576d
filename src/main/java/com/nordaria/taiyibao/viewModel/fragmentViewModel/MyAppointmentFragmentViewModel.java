/*
 * Shows one page of the user's appointments for the order state given at construction, in a list
 * inside a pull-to-refresh layout, with a placeholder adapter when nothing comes back. requestNet
 * sends the query, and AppointmentListSubscriber stores the result in appointmentInfo, which
 * cancelOrder and rescheduleOrder index into, so those calls need a finished load first. A
 * successful cancel, and a reschedule result carrying isReviseSuccess, both call requestNet again
 * to reload the list.
 */
package com.nordaria.taiyibao.viewModel.fragmentViewModel;

import com.nordaria.taiyibao.base.BaseFragmentViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordaria.taiyibao.R;
import app.event.RxBus;
import com.nordaria.taiyibao.adapter.MyAppointmentAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.databinding.FragmentMyAppointmentBinding;
import com.nordaria.taiyibao.model.ErrorResponse;
import com.nordaria.taiyibao.model.MyAppointmentInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.ReviceDateActivity;
import com.nordaria.taiyibao.view.fragment.MyAppointmentFragment;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MyAppointmentFragmentViewModel extends BaseFragmentViewModel<MyAppointmentFragment, FragmentMyAppointmentBinding> {

    /**
     * Kept only so it can be disposed when the view or the fragment is destroyed.
     */
    private Disposable subscription;
    /**
     * Latest response from the list request, possibly null; positions passed to cancelOrder and
     * rescheduleOrder refer to its order list.
     */
    private MyAppointmentInfo appointmentInfo;
    private HashMap<String, Object> queryParams;
    private RequestService requestService;
    private int orderState;
    private NoDataAdapter noDataAdapter;

    public MyAppointmentFragmentViewModel(MyAppointmentFragment fragment, FragmentMyAppointmentBinding binding
            , int orderState) {
        super(fragment, binding);
        this.orderState = orderState;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        subscription = RxBus.getInstance().toObservable(ActionBean.class).subscribe();
        binding.refreshLayout.setColorSchemeColors(0xff3b90e1);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull simply re-runs the same first-page request.
                requestNet();
            }
        });
        binding.appointmentList.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the returned intent says the reschedule succeeded; a null intent is
        // ignored, and requestCode is not checked.
        if (data != null && data.getBooleanExtra("isReviseSuccess", false)) {
            requestNet();
        }
    }

    @Override
    public void onDestroy() {
        // The isDisposed check covers the case where onDestroyView has already disposed it.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroyView();
    }

    @Override
    public void requestNet() {
        // A swipe has already turned the spinner on, so it is switched on here only for
        // programmatic reloads.
        if (!binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(true);
        }
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        // Always page 1 with 20 entries, so each reload replaces the list rather than paging;
        // orderStates is the value given to the constructor.
        queryParams.put("perPage", "20");
        queryParams.put("currentPage", 1);
        queryParams.put("orderStates", orderState);

        // Created once and reused; cancelOrder relies on this field, so it must be set here before
        // any cancel is issued.
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        requestService.getMyAppointment(queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppointmentListSubscriber(context));
    }

    private void showEmptyView() {
        // Built once and reused on every empty or failed load; the method also stops the refresh
        // spinner.
        if (noDataAdapter == null) {
            noDataAdapter = new NoDataAdapter(context, R.mipmap.picture_nonactivated,
                    context.getString(R.string.no_appointment_message));
        }
        binding.appointmentList.setAdapter(noDataAdapter);
        binding.refreshLayout.setRefreshing(false);
    }

    /**
     * The merchant group of the order at this position picks between the two cancel endpoints, and
     * both report through CancelOrderSubscriber; any exception, such as a null list or an index
     * past its end, ends the call with no request sent.
     */
    public void cancelOrder(int index) {
        try {
            if ("AKGB".equals(appointmentInfo.getMecOrders().get(index).getMerchantGroup())) {
                requestService.cancelOrder(appointmentInfo.getMecOrders().get(index).getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CancelOrderSubscriber(context));

            } else {
                requestService.cancelThirdOrder(appointmentInfo.getMecOrders().get(index).getOrderId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CancelOrderSubscriber(context));

            }
        } catch (Exception e) {

        }
    }

    public void rescheduleOrder(int index) {
        MyAppointmentInfo.MecOrdersBean tempBean =
                appointmentInfo.getMecOrders().get(index);
        Intent intent = new Intent(context, ReviceDateActivity.class);
        intent.putExtra("order", tempBean);
        // Request code 1 is not inspected on return; onActivityResult reacts only to the
        // isReviseSuccess extra.
        fragment.startActivityForResult(intent, 1);
    }

    private class AppointmentListSubscriber extends PKSubscriber<MyAppointmentInfo> {

        AppointmentListSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MyAppointmentInfo info) {
            super.onNext(info);
            // Stored before the checks, so a null or empty result also replaces the earlier list
            // used by cancel and reschedule.
            appointmentInfo = info;
            binding.refreshLayout.setRefreshing(false);
            // A null response, a null order list and an empty list all lead to the placeholder
            // plus a no-data toast.
            if (appointmentInfo == null || appointmentInfo.getMecOrders() == null
                    || appointmentInfo.getMecOrders().size() == 0) {
                showEmptyView();
                fragment.showToast(R.string.http_no_data);
            } else {
                // A fresh adapter is built for each successful load.
                binding.appointmentList.setAdapter(new MyAppointmentAdapter(context, fragment,
                        appointmentInfo.getMecOrders(), orderState));
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Failures also show the placeholder, which stops the spinner.
            showEmptyView();
        }
    }

    private class CancelOrderSubscriber extends PKSubscriber<ErrorResponse> {
        public CancelOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(ErrorResponse response) {
            super.onNext(response);
            fragment.showToast(R.string.cancel_appointment_success);
            fragment.dismissProgressDialog();
            // Reloads so the list reflects the cancelled order.
            requestNet();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            fragment.dismissProgressDialog();
        }
    }
}
