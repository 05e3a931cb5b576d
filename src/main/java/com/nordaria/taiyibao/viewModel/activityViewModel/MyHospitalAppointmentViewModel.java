/*
 * Loads the user's hospital appointments in a paged list. requestNet sends two independent
 * requests: one reads the "LTDD" permission entry into appointmentEnabled, and the other fetches
 * page 0 for AppointmentRefreshSubscriber, which rebuilds the adapter and attaches a
 * LoadMoreScrollListener when the page is full. That listener detaches itself, advances pageIndex
 * and calls loadAppointments. AppointmentLoadMoreSubscriber then appends to registInfos and
 * re-attaches the listener while full pages keep arriving. pageIndex, registInfos, adapter and
 * scrollListener are shared by these paths. appointmentEnabled is written on the io thread and
 * read on the main thread.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.MyHospitalAppointmentAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.databinding.ActivityMyHospitalAppointmentBinding;
import com.nordaria.taiyibao.model.MyHospitalAppointmentInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.MyHospitalAppointmentActivity;
import com.nordaria.utils.ToastUtil;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * View model for the hospital appointment list. A refresh loads the first page and replaces the
 * list. Scrolling to the end appends further pages. A notice covers the screen when the "LTDD"
 * function is switched off.
 */
public class MyHospitalAppointmentViewModel extends BaseViewModel<MyHospitalAppointmentActivity,
        ActivityMyHospitalAppointmentBinding> {

    /**
     * Created lazily by requestNet or loadAppointments, whichever runs first, and reused
     * afterwards.
     */
    private RequestService requestService;
    /**
     * Starts true and is overwritten only when the permission response carries an "LTDD" entry;
     * otherwise it keeps the value from an earlier refresh.
     */
    private boolean appointmentEnabled = true;

    /**
     * Zero-based page number sent to the server; reset to 0 on each refresh and raised by one per
     * load-more request.
     */
    private int pageIndex;
    private int pageSize = 10;
    /**
     * Holds the first page's list after a refresh; later pages are appended into this same list.
     */
    private List<MyHospitalAppointmentInfo.RegistInfosBean> registInfos;
    /**
     * True when the last page received had exactly pageSize items, meaning more pages may exist.
     */
    private boolean hasMore;
    private MyHospitalAppointmentAdapter adapter;
    /**
     * The single paging listener, kept so the load-more subscriber can re-attach it after it
     * detached itself.
     */
    private LoadMoreScrollListener scrollListener;
    /**
     * Kept as a field so LoadMoreScrollListener can read the last visible position from it.
     */
    private LinearLayoutManager layoutManager;

    public MyHospitalAppointmentViewModel(MyHospitalAppointmentActivity myHospitalAppointmentActivity,
                                           ActivityMyHospitalAppointmentBinding dataBinding) {
        super(myHospitalAppointmentActivity, dataBinding);
    }


    @Override
    public void initData(Bundle bundle) {
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        // Posted so the spinner is switched on from the view's message queue after initData has
        // returned, not during setup.
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(true);
            }
        });
        binding.refreshLayout.setOnRefreshListener(new OnRefresh());

        layoutManager = new LinearLayoutManager(context);
        binding.hospitalList.setLayoutManager(layoutManager);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying an Intent triggers a reload; a result with no data leaves the
        // list as it is.
        if (data != null) {
            binding.refreshLayout.setRefreshing(true);
            requestNet();
        }
    }

    @Override
    public void requestNet() {
        if (requestService == null) {

            requestService = RequestHelper.getRxRequest(context);
        }

        // Runs alongside the page-0 request below; either response may arrive first.
        requestService.getUserPermission()
                .map(new Function<UserPermissionInfo, Boolean>() {
                    @Override
                    public Boolean apply(UserPermissionInfo userPermissionInfo) {
                        boolean hasPermission = false;
                        // A non-null function list counts as having permission even when it holds
                        // no "LTDD" entry.
                        if (userPermissionInfo != null && userPermissionInfo.getMyInfoList() != null) {
                            hasPermission = true;
                            List<UserPermissionInfo.OpenListBean> myInfoList = userPermissionInfo.getMyInfoList();
                            for (UserPermissionInfo.OpenListBean myInfoListBean : myInfoList) {
                                if ("LTDD".equals(myInfoListBean.getFunctionName())) {
                                    appointmentEnabled = myInfoListBean.isOpen();
                                    break;
                                }
                            }
                        }
                        return hasPermission;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber<Boolean>(context) {
                    @Override
                    public void onNext(Boolean value) {
                        super.onNext(value);
                        // Decides from appointmentEnabled, not from the emitted value, so the
                        // notice appears only when an "LTDD" entry was found with its open flag
                        // off.
                        if (!appointmentEnabled) {
                            binding.noPermissionLayout.setIsShow(true);
                            binding.noPermissionLayout.setDescribe("客官，您的保单暂未提供就医绿通订单查询的功能哦");
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });

        // A refresh always restarts paging from page 0, dropping the index reached by earlier
        // load-more calls.
        pageIndex = 0;
        requestService.getMyHospitalAppointment(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppointmentRefreshSubscriber(context));
    }

    /**
     * Handles the page-0 response of a refresh: stops the spinner and rebuilds both the list and
     * the paging listener.
     */
    private class AppointmentRefreshSubscriber extends PKSubscriber<MyHospitalAppointmentInfo> {

        AppointmentRefreshSubscriber(Context context) {
            super(context);
        }

        public void showAppointments(MyHospitalAppointmentInfo myHospitalAppointmentInfo) {
            super.onNext(myHospitalAppointmentInfo);

            binding.refreshLayout.setRefreshing(false);

            // A null response, a null list and an empty list all fall back to the no-data view,
            // and clearing scroll listeners stops any paging left over from an earlier refresh.
            if (myHospitalAppointmentInfo == null || myHospitalAppointmentInfo.getRegistInfos() == null
                    || myHospitalAppointmentInfo.getRegistInfos().size() == 0) {
                binding.hospitalList.setAdapter(new NoDataAdapter(context,
                        R.mipmap.picture_nonactivated, getString(R.string.no_appointment_message)));
                binding.hospitalList.clearOnScrollListeners();

            } else {
                registInfos = myHospitalAppointmentInfo.getRegistInfos();
                // Example with pageSize 10: a page of 10 items sets hasMore true and attaches
                // paging, while a page of 7 sets it false and removes all listeners.
                hasMore = registInfos.size() == pageSize;
                // A full page means more may follow, so paging on scroll is enabled
                if (registInfos.size() == pageSize) {
                    // Cleared before adding, so repeated refreshes never stack two listeners that
                    // would both request the next page.
                    binding.hospitalList.clearOnScrollListeners();
                    scrollListener = new LoadMoreScrollListener();
                    binding.hospitalList.addOnScrollListener(scrollListener);
                } else {
                    binding.hospitalList.clearOnScrollListeners();
                }

                // A new adapter is built on every refresh and kept in adapter so the load-more
                // path can notify it.
                adapter = new MyHospitalAppointmentAdapter(context, registInfos, hasMore);
                binding.hospitalList.setAdapter(adapter);

            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // The spinner is stopped here as well as in showAppointments, so it goes off whichever
            // way the request ends.
            binding.refreshLayout.setRefreshing(false);
            binding.hospitalList.setAdapter(new NoDataAdapter(context,
                    R.mipmap.picture_nonactivated, getString(R.string.no_appointment_message)));
        }

        @Override
        public void onNext(MyHospitalAppointmentInfo myHospitalAppointmentInfo) {
            showAppointments(myHospitalAppointmentInfo);
        }
    }

    /**
     * Handles one load-more page: appends it and re-attaches the paging listener only when paging
     * should go on.
     */
    private class AppointmentLoadMoreSubscriber extends PKSubscriber<MyHospitalAppointmentInfo> {

        AppointmentLoadMoreSubscriber(Context context) {
            super(context);
        }

        public void handleMoreAppointments(MyHospitalAppointmentInfo myHospitalAppointmentInfo) {
            super.onNext(myHospitalAppointmentInfo);

            if (myHospitalAppointmentInfo == null || myHospitalAppointmentInfo.getRegistInfos() == null
                    || myHospitalAppointmentInfo.getRegistInfos().size() == 0) {
                // An empty or missing page shows a "no more data" toast and puts the listener
                // back.
                ToastUtil.show(context, getString(R.string.http_no_more_data),Toast.LENGTH_SHORT);
                binding.hospitalList.addOnScrollListener(scrollListener);
            } else {
                // Appends into the list that was handed to the adapter at refresh time;
                // notifyDataSetChanged then redraws every row.
                registInfos.addAll(myHospitalAppointmentInfo.getRegistInfos());
                // Example with pages of 10, 10 and 4: the two full pages re-attach the listener,
                // and the 4-item page sets hasMore false and leaves it detached, which ends
                // paging.
                if (myHospitalAppointmentInfo.getRegistInfos().size() == pageSize) {
                    hasMore = true;
                    binding.hospitalList.addOnScrollListener(scrollListener);
                } else {
                    hasMore = false;
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Undoes the increment made before the request, so the next scroll to the end asks for
            // the same page again.
            pageIndex--;
            binding.hospitalList.addOnScrollListener(scrollListener);
        }

        @Override
        public void onNext(MyHospitalAppointmentInfo myHospitalAppointmentInfo) {
            handleMoreAppointments(myHospitalAppointmentInfo);
        }
    }

    // Requests the next page once scrolling stops on the last item; detaches itself until the page arrives
    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Updated on every scroll event and read once scrolling stops.
         */
        private int lastVisiblePosition;

        LoadMoreScrollListener() {

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Fires only when the last visible row is the adapter's final item. For example,
                // with 10 items, position 9 gives 9 + 1 == 10.
                if (lastVisiblePosition + 1 == adapter.getItemCount()) {
                    if (scrollListener != null) {
                        // Detaching first means later idle events cannot send a second request for
                        // the same page while this one is in flight.
                        binding.hospitalList.removeOnScrollListener(scrollListener);
                    }
                    // pageIndex advances before the request is made and is rolled back if the
                    // request fails.
                    pageIndex++;
                    loadAppointments();
                }
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // findLastVisibleItemPosition gives the adapter position of the bottom-most visible
            // row, or NO_POSITION when none is shown.
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }
    }

    /**
     * Requests page pageIndex with the same page size and routes the result to
     * AppointmentLoadMoreSubscriber.
     */
    private void loadAppointments() {
        if (requestService == null) {

            requestService = RequestHelper.getRxRequest(context);
        }

        requestService.getMyHospitalAppointment(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AppointmentLoadMoreSubscriber(context));
    }
}
