/*
 * Shows the signed-in user's consumption records in a paged list with a date-range filter, and
 * hides that filter unless a permission check allows it. requestNet sends two requests side by
 * side: a permission lookup that sets recordsEnabled and refreshes the options menu, and the first
 * page of records. Scrolling to the end loads the next page of 10 and appends it to the shared
 * claimList. A time choice arrives as an ActionBean on RxBus, sets beginDate and endDate, and
 * calls requestNet again, which restarts at page 1.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.ConsumptionRecordAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.databinding.ActivityConsumptionRecordBinding;
import app.event.RxBus;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.ConsumptionRecordActivity;
import com.nordaria.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The subscribers and listeners below are inner classes so they can read and change the paging
 * state kept in these fields.
 */
public class ConsumptionRecordViewModel extends BaseViewModel<ConsumptionRecordActivity, ActivityConsumptionRecordBinding> {
    /**
     * Both bounds start empty and are set back to empty by the "all" choice; each request sends
     * them as transBeginDate and transEndDate.
     */
    private String beginDate = "";
    private String endDate = "";
    /**
     * Caption for the menu's time action view, kept here so it can be applied again when the menu
     * is rebuilt.
     */
    private String timeText;
    private ObservableField<String> timeLabel = new ObservableField<>("时间");
    private ArrayList<String> timeOptions;
    private TextView timeTextView;
    private LinearLayoutManager layoutManager;

    private HashMap<String, Object> queryParams;
    private RequestService requestService;
    private NoDataAdapter noDataAdapter;
    /**
     * True when the last page came back with exactly 10 records, the page size, so another page
     * may exist.
     */
    private boolean hasMore;
    /**
     * Request page number; it is reset to 1 by requestNet and raised by LoadMoreScrollListener.
     */
    private int currentPage;
    private List<RecordListInfo.ClaimListBean> claimList;
    private ConsumptionRecordAdapter recordAdapter;
    private Disposable subscription;
    /**
     * Stays false until the permission response finds a matching entry that is open; while false
     * the time menu is not inflated.
     */
    private boolean recordsEnabled = false;
    private int claimType = 1;

    public ConsumptionRecordViewModel(ConsumptionRecordActivity activity, ActivityConsumptionRecordBinding binding) {
        super(activity, binding);
        timeText = getString(R.string.consumption_record_time);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.binding.toolbar.setTitle(getString(R.string.consumption_record));
        this.binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(this.binding.toolbar.toolbar);
        this.binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        // Kept so onDestroy can dispose it; TimeFilterListener gets the popup's choices from here.
        subscription = RxBus.getInstance().toObservable(ActionBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TimeFilterListener());

        this.binding.swipeRefreshLayout.setColorSchemeColors(-12873503);
        // The posted runnable runs after initData returns, so the setRefreshing(false) further
        // down runs first and the indicator ends up showing.
        this.binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
            }
        });
        layoutManager = new LinearLayoutManager(context);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Adds 10dp under each item as a gap between records.
                outRect.bottom = DisplayUtil.dip2px(context, 10.0F);
            }
        });
        // A pull to refresh is handled by OnRefresh.
        this.binding.swipeRefreshLayout.setOnRefreshListener(new OnRefresh());

        this.binding.swipeRefreshLayout.setRefreshing(false);
        // The popup gets only these three labels, while TimeFilterListener handles indices 0 to 3.
        timeOptions = new ArrayList<>();
        timeOptions.add("一周内");
        timeOptions.add("一月内");
        timeOptions.add("一年内");
    }

    @Override
    public void requestNet() {
        // Both objects are created on the first call and reused, so a refresh or filter change
        // overwrites the same parameter map.
        if (requestService == null) {
            requestService = RequestHelper.getRxRequest(context);
        }
        if (queryParams == null) {
            queryParams = new HashMap<>();
        }
        // Each call restarts paging, so a filter change or refresh replaces the list instead of
        // adding to it.
        currentPage = 1;
        queryParams.put("claimType", claimType);
        queryParams.put("currentPage", currentPage);
        queryParams.put("pageSize", 10);
        queryParams.put("transBeginDate", beginDate);
        queryParams.put("transEndDate", endDate);
        requestService
                .getUserPermission()
                .map(new Function<UserPermissionInfo, Boolean>() {
                    @Override
                    public Boolean apply(UserPermissionInfo body) {
                        boolean valid = body != null && body.getMyInfoList() != null;
                        if (valid) {
                            for (UserPermissionInfo.OpenListBean permission : body.getMyInfoList()) {
                                if ("XFJL".equals(permission.getFunctionName())) {
                                    // The first entry with the matching function name decides; if
                                    // none matches, recordsEnabled keeps its earlier value.
                                    recordsEnabled = permission.isOpen();
                                    break;
                                }
                            }
                        }
                        return valid;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PKSubscriber(context) {
                    public void onPermissionResult(Boolean hasPermission) {
                        super.onNext(hasPermission);
                        // Only the field set inside map is checked here, not the Boolean passed
                        // in, so a null response also leads to the no-permission layout.
                        if (!recordsEnabled) {
                            binding.layoutNoPermission.setIsShow(true);
                            binding.layoutNoPermission.setDescribe(ConsumptionRecordViewModel.this.getString(R.string.no_permission));
                        }
                        // Makes the activity call onCreateOptionsMenu again, so the time filter
                        // shows up or goes away to match recordsEnabled.
                        context.invalidateOptionsMenu();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(Object o) {
                        onPermissionResult((Boolean) o);
                    }
                });

        // The records request does not wait for the permission result; both are sent at the same
        // time.
        requestService.getRecords(queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RecordsSubscriber(context));
        if (!this.binding.swipeRefreshLayout.isRefreshing()) {
            this.binding.swipeRefreshLayout.setRefreshing(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means an invalidation never leaves the time item from an earlier build in
        // the menu.
        menu.clear();
        if (recordsEnabled) {
            context.getMenuInflater().inflate(R.menu.menu_time, menu);
            final MenuItem timeOption = menu.findItem(R.id.time_option);
            // timeTextView is only assigned here, so TimeFilterListener can only update it after
            // the menu has been built with recordsEnabled true.
            timeTextView = (TextView)timeOption.getActionView().findViewById(R.id.time_text);
            timeTextView.setText(timeText);
            // The click handler is set on the action view because a custom action view gets the
            // click itself and does not pass it to the menu item.
            timeOption.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onOptionsItemSelected(timeOption);
                }
            });
        } else {
            menu.clear();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so TimeFilterListener stops getting events after the screen
        // is destroyed.
        if (subscription != null) {
            subscription.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the popup with the three range labels; the choice comes back through RxBus, not as
        // a return value.
        if (item.getItemId() == R.id.time_option) {
            context.showFilterTimePopup(timeOptions);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the first page: it replaces the list, or shows NoDataAdapter when the page is empty
     * or missing.
     */
    private class RecordsSubscriber extends PKSubscriber {
        RecordsSubscriber(Context context) {
            super(context);
        }

        public void onNext(RecordListInfo page) {
            super.onNext(page);
            if (page != null && page.getClaimList() != null && page.getClaimList().size() != 0) {
                // A full page of 10 means hasMore; for example, 10 records add a load-more
                // listener and a footer, while 7 records add neither.
                hasMore = page.getClaimList().size() == 10;
                // Any listener left from earlier paging is removed first, so at most one is
                // attached after a reload.
                binding.recyclerView.clearOnScrollListeners();
                if (hasMore) {
                    binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener());
                }
                claimList = page.getClaimList();
                if (recordAdapter == null) {
                    recordAdapter = new ConsumptionRecordAdapter(context, claimList, hasMore);
                    binding.recyclerView.setAdapter(recordAdapter);
                } else {
                    recordAdapter.setHasFooter(hasMore);
                    recordAdapter.setRecords(claimList);
                    // If the view is still showing NoDataAdapter from an earlier empty result or
                    // error, the record adapter is put back instead of just notified.
                    if (binding.recyclerView.getAdapter().getClass() == ConsumptionRecordAdapter.class) {
                        recordAdapter.notifyDataSetChanged();
                    } else {
                        binding.recyclerView.setAdapter(recordAdapter);
                    }
                }
            } else {
                if (noDataAdapter == null) {
                    noDataAdapter = new NoDataAdapter(context);
                }
                binding.recyclerView.setAdapter(noDataAdapter);
            }
            binding.swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The no-data adapter is created once and attached on every error, so stale records
            // are not left on screen.
            if (noDataAdapter == null) {
                noDataAdapter = new NoDataAdapter(context);
            }
            binding.recyclerView.setAdapter(noDataAdapter);
            binding.swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onNext(Object o) {
            onNext((RecordListInfo) o);
        }
    }

    /**
     * Handles later pages: it appends them to claimList and decides whether to keep loading more.
     */
    private class MoreRecordsSubscriber extends PKSubscriber {
        MoreRecordsSubscriber(Context context) {
            super(context);
        }

        public void onNext(RecordListInfo page) {
            super.onNext(page);

            if (page != null && page.getClaimList() != null) {
                // A null page or null list sets hasMore to false, and then no listener is
                // attached, so paging stops.
                hasMore = page.getClaimList().size() == 10;
                claimList.addAll(page.getClaimList());
            } else {
                hasMore = false;
            }
            // The scroll listener removed itself before this request, so it comes back only when
            // another page may follow.
            if (hasMore) {
                binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener());
            }

            if (recordAdapter == null) {
                recordAdapter = new ConsumptionRecordAdapter(context, claimList, hasMore);
                binding.recyclerView.setAdapter(recordAdapter);
            } else {
                // The adapter gets the grown list again along with the new footer state before it
                // redraws.
                recordAdapter.setRecords(claimList);
                recordAdapter.setHasFooter(hasMore);
                recordAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Puts back the page number raised before the request and attaches a listener again,
            // so the next idle scroll at the end asks for the same page.
            currentPage -= 1;
            binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener());
        }

        @Override
        public void onNext(Object o) {
            onNext((RecordListInfo) o);
        }
    }

    /**
     * Asks for the next page once scrolling stops with the last adapter position in view.
     */
    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Updated on every scroll event, so it holds the position seen when the scroll settles.
         */
        private int lastVisiblePosition;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // For example, with 11 adapter items the request goes out only when position 10 is the
            // last one visible.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisiblePosition + 1 == recordAdapter.getItemCount()) {
                // Removing every listener before the request means more idle events during loading
                // cannot send the same page twice.
                binding.recyclerView.clearOnScrollListeners();
                // currentPage is advanced before the response arrives, and a failed page rolls it
                // back.
                currentPage += 1;
                // The page number goes into the map as a String here, but as an int in requestNet.
                queryParams.put("currentPage", currentPage + "");
                queryParams.put("claimType", claimType);
                queryParams.put("pageSize", 10);
                queryParams.put("transBeginDate", beginDate);
                queryParams.put("transEndDate", endDate);
                requestService.getRecords(queryParams)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MoreRecordsSubscriber(context));
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        }
    }

    /**
     * Applies the range picked in the popup, then reloads from page 1.
     */
    private class TimeFilterListener implements Consumer {

        // Today shifted by the given calendar field amount, formatted as year-month-day
        private String shiftedDate(int field, int amount) {
            Calendar shifted = Calendar.getInstance();
            shifted.add(field, amount);
            // The month is zero-based in Calendar and so gets 1 added; nothing is zero-padded, so
            // month index 2 and day 5 become year-3-5.
            return shifted.get(Calendar.YEAR) + "-" + (shifted.get(Calendar.MONTH) + 1) + "-" + shifted.get(Calendar.DATE);
        }

        @Override
        public void accept(Object o) {
            // Any action other than the two cases below is ignored.
            ActionBean bean = (ActionBean) o;
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH) + 1;
            int currentDate = calendar.get(Calendar.DATE);

            switch (bean.getAction()) {
                case "selectRight":
                    // Index 0 clears both bounds, and indices 1 to 3 set beginDate to a date 7
                    // days, 1 month or 1 year back and endDate to today; any other index leaves
                    // the dates as they are but still closes the popup and reloads.
                    switch ((int) bean.getBean()) {
                        case 0:
                            beginDate = "";
                            timeLabel.set("全部");
                            timeTextView.setText(getString(R.string.total));
                            timeText = getString(R.string.total);
                            endDate = "";
                            break;
                        case 1:
                            // Calendar.add crosses month boundaries, so going back 7 days from the
                            // 3rd gives a day in the month before.
                            beginDate = shiftedDate(Calendar.DATE, -7);
                            timeLabel.set("一周内");
                            timeTextView.setText(getString(R.string.one_week));
                            timeText = getString(R.string.one_week);
                            endDate = currentYear + "-" + currentMonth + "-" + currentDate;
                            break;
                        case 2:
                            // Calendar.add adjusts an out-of-range day, so the 31st in a month
                            // after a 30-day month becomes the 30th.
                            beginDate = shiftedDate(Calendar.MONTH, -1);
                            timeLabel.set("一月内");
                            timeTextView.setText(getString(R.string.one_month));
                            timeText = getString(R.string.one_month);
                            endDate = currentYear + "-" + currentMonth + "-" + currentDate;
                            break;
                        case 3:
                            // The year goes back through Calendar.add, so a leap day lands on a
                            // valid date.
                            beginDate = shiftedDate(Calendar.YEAR, -1);
                            timeLabel.set("一年内");
                            timeTextView.setText(getString(R.string.one_year));
                            timeText = getString(R.string.one_year);
                            endDate = currentYear + "-" + currentMonth + "-" + currentDate;
                            break;
                    }
                    // The popup is closed before the reload, and requestNet sets currentPage back
                    // to 1 for the new range.
                    context.dismissFilterTimePopup();
                    requestNet();
                    break;
                // Closing the popup without a choice changes neither the range nor the list.
                case "dismissRight":
                    context.dismissFilterTimePopup();
                    break;
            }
        }
    }
}
