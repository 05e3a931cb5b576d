/*
 * Drives the claim-record screen. It sets up the toolbar, the list and two filter menus, loads the
 * first page of records together with the user's permission list, and appends further pages as the
 * user scrolls to the end. Filter choices arrive as ActionBean events on RxBus and are handled on
 * the main thread by ActionEventHandler, which updates claimType or the date range and calls
 * requestNet to restart from page 1. requestNet zips the record and permission requests and leaves
 * the results in recordListInfo and lpjlOpen for PermissionSubscriber to render.
 * LoadMoreScrollListener then fetches later pages through RecordListSubscriber, which appends them
 * to claimList.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.MyRecordAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.comm.request.SystemRequest;
import com.nordaria.taiyibao.databinding.ActivityRecordBinding;
import app.event.RxBus;
import com.nordaria.taiyibao.model.RecordListInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.MyRecordActivity;
import com.nordaria.utils.DisplayUtil;
import com.nordaria.utils.ListUtil;
import com.nordaria.utils.StringUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class MyRecordViewModel extends BaseViewModel<MyRecordActivity, ActivityRecordBinding> {
    
    /**
     * Read by LoadMoreScrollListener on every scroll to find the last visible row.
     */
    private LinearLayoutManager layoutManager;
    private MyRecordAdapter recordAdapter;
    private RequestService requestService;
    /**
     * One map is reused for every request. requestNet and the load-more listener overwrite the
     * same keys before each call, so page, type and dates follow the current filters.
     */
    private HashMap<String, Object> requestParams;
    private NoDataAdapter noDataAdapter;
    private ArrayList<String> dateRangeOptions;
    /**
     * Both stay empty strings while no date range is chosen (time menu position 0). Otherwise they
     * hold year-month-day without zero padding.
     */
    private String beginDate = "";
    private String endDate = "";
    /**
     * True only when the latest page came back with exactly 10 rows, the page size sent. Only then
     * is a load-more listener attached and the adapter footer shown.
     */
    private boolean hasMoreData;
    /**
     * 0 means all types; 1 to 3 are the values produced by parseClaimType.
     */
    private int claimType;
    private Subscription recordSubscription;
    /**
     * 1-based page number. requestNet resets it to 1, the scroll listener raises it, and
     * RecordListSubscriber lowers it again if that page fails.
     */
    private int currentPage;
    /**
     * Filled in initData and possibly trimmed by the menu slip check, so a menu position must be
     * mapped through the list's current contents, not through a fixed table.
     */
    private ArrayList<String> claimTypeOptions;
    public ObservableField<String> claimTypeLabel = new ObservableField<>("理赔类型");
    public ObservableField<String> dateRangeLabel = new ObservableField<>("理赔时间");
    /**
     * Result of the slipLimitClaimTyb check. It is handed to every adapter setup as the status
     * flag, so it applies whether the check returns before or after the first page.
     */
    private boolean claimSlipLimited;
    /**
     * Starts true, so records are shown unless a permission response carries an LPJL entry that is
     * switched off.
     */
    private boolean lpjlOpen;
    /**
     * Latest first-page response, or null when the zipped response was incomplete. It is written
     * inside the zip function and read afterwards by PermissionSubscriber.
     */
    private RecordListInfo recordListInfo;
    /**
     * Holds the same list the adapter displays; later pages are appended to it in place.
     */
    private List<RecordListInfo.ClaimListBean> claimList;

    public MyRecordViewModel(MyRecordActivity myRecordActivity, ActivityRecordBinding activityRecordBinding) {
        super(myRecordActivity, activityRecordBinding);
        this.lpjlOpen = true;
    }

    /**
     * Maps a menu option string to the claimType code by substring match, checked in order. For
     * example, the option "线下理赔记录" contains "线下理赔" and yields 2. Null input and unmatched text
     * yield 0, the all-types code.
     */
    private int parseClaimType(String str) {
        if (StringUtil.isNull(str)) {
            return 0;
        }
        if (str.contains("直付理赔")) {
            return 1;
        }
        if (str.contains("线下理赔")) {
            return 2;
        }
        return str.contains("快速理赔") ? 3 : 0;
    }

    /**
     * Runs two independent asynchronous slip checks whose results can arrive in any order relative
     * to the first page of records.
     */
    private void checkSlipLimits() {
        SystemRequest.checkCodeBySlip(this.context, "slipLimitClaimTyb", new PKSubscriber(this.context) {
            public void onClaimSlipChecked(Boolean aBoolean) {
                super.onNext(aBoolean);
                // The flag is stored even when no adapter exists yet, because the adapter is
                // created later and then reads it.
                MyRecordViewModel.this.claimSlipLimited = aBoolean.booleanValue();
                // Only an already-built adapter needs an immediate refresh; a later one picks up
                // the flag at creation.
                if (MyRecordViewModel.this.claimSlipLimited && MyRecordViewModel.this.recordAdapter != null) {
                    MyRecordViewModel.this.recordAdapter.setShowStatus(true);
                    MyRecordViewModel.this.recordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNext(Object obj) {
                onClaimSlipChecked((Boolean) obj);
            }
        });
        SystemRequest.checkCodeBySlip(this.context, "slipLimitMenuTyb", new PKSubscriber(this.context) {
            public void onMenuSlipChecked(Boolean aBoolean) {
                super.onNext(aBoolean);
                // When set, the type menu is cut to the offline and quick options. Because
                // ActionEventHandler parses the chosen string, menu positions stay correct after
                // the trim. The null check covers the list not having been created yet.
                if (aBoolean && MyRecordViewModel.this.claimTypeOptions != null) {
                    MyRecordViewModel.this.claimTypeOptions.clear();
                    MyRecordViewModel.this.claimTypeOptions.add("线下理赔记录");
                    MyRecordViewModel.this.claimTypeOptions.add("快速理赔记录");
                    MyRecordViewModel.this.context.refreshTypeMenu();
                }
            }

            @Override
            public void onNext(Object obj) {
                onMenuSlipChecked((Boolean) obj);
            }
        });
    }

    /**
     * Opens the time or type menu, passing the current option list so the activity shows any
     * trimmed version.
     */
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.view_record_time) {
            this.context.showTimeMenu(this.dateRangeOptions);
        } else if (id == R.id.view_record_type) {
            this.context.showTypeMenu(this.claimTypeOptions);
        }
    }

    @Override
    public void initData(Bundle bundle) {
        this.binding.toolbarLayout.setTitle(getString(R.string.mine_record));
        this.binding.toolbarLayout.toolbar.setTitle("");
        this.context.setSupportActionBar(this.binding.toolbarLayout.toolbar);
        this.binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BaseViewModel.BackPressClickListener());
        // Filter selections posted by the menus arrive here. observeOn switches handling to the
        // main thread because the handler changes views and labels. The subscription is kept so
        // onDestroy can end it.
        recordSubscription = RxBus.getInstance().toObservable(ActionBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionEventHandler());
        this.binding.refreshLayout.setColorSchemeColors(-12873503);
        // Posting defers the spinner until the layout has been attached, so it shows while the
        // first request runs.
        this.binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                MyRecordViewModel.this.binding.refreshLayout.setRefreshing(true);
            }
        });
        layoutManager = new LinearLayoutManager(this.context);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
                // Adds a 5 dp gap below every row.
                rect.bottom = DisplayUtil.dip2px(MyRecordViewModel.this.context, 5.0f);
            }
        });
        this.binding.refreshLayout.setOnRefreshListener(new BaseViewModel.OnRefresh());
        // Starts with no type filter. The option lists below must exist before checkSlipLimits,
        // whose menu callback edits claimTypeOptions.
        this.claimType = 0;
        this.claimTypeOptions = new ArrayList();
        this.claimTypeOptions.add("直付理赔记录");
        this.claimTypeOptions.add("线下理赔记录");
        this.claimTypeOptions.add("快速理赔记录");
        // Time menu positions 1 to 3 match these entries in ActionEventHandler; position 0 clears
        // the range.
        this.dateRangeOptions = new ArrayList();
        this.dateRangeOptions.add("一周内");
        this.dateRangeOptions.add("一月内");
        this.dateRangeOptions.add("一年内");
        checkSlipLimits();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events from reaching this view model after its screen is gone.
        if (this.recordSubscription != null) {
            this.recordSubscription.unsubscribe();
        }
    }

    /**
     * Reloads from page 1 with the current filters, replacing the list content instead of
     * appending to it.
     */
    @Override
    public void requestNet() {
        if (!this.binding.refreshLayout.isRefreshing()) {
            this.binding.refreshLayout.setRefreshing(true);
        }
        if (this.requestParams == null) {
            this.requestParams = new HashMap();
        }
        this.currentPage = 1;
        this.requestParams.put("claimType", Integer.valueOf(this.claimType));
        this.requestParams.put("currentPage", Integer.valueOf(this.currentPage));
        // The page size of 10 is also the threshold used to decide whether a further page may
        // exist.
        this.requestParams.put("pageSize", Integer.valueOf(10));
        this.requestParams.put("transBeginDate", this.beginDate);
        this.requestParams.put("transEndDate", this.endDate);
        if (this.requestService == null) {
            this.requestService = RequestHelper.getRxRequest(this.context);
        }
        // zip emits only once both the record page and the permission list have arrived, so the
        // screen is rendered in a single pass with both. An error in either request goes to
        // PermissionSubscriber.onError.
        Observable.zip(this.requestService.getRecords(this.requestParams), this.requestService.getUserPermission(), new Func2() {
            public Boolean combineRecordsAndPermission(RecordListInfo recordListInfo, UserPermissionInfo userPermissionInfo) {
                // Any missing piece clears recordListInfo, so PermissionSubscriber shows the
                // no-data view instead of stale records.
                if (userPermissionInfo == null || userPermissionInfo.getMyInfoList() == null || recordListInfo == null || recordListInfo.getClaimList() == null) {
                    MyRecordViewModel.this.recordListInfo = null;
                    return Boolean.valueOf(false);
                }
                // Only the first LPJL entry counts. If the list has none, lpjlOpen keeps its
                // previous value, initially true.
                for (UserPermissionInfo.MyInfoListBean myInfoListBean : userPermissionInfo.getMyInfoList()) {
                    if ("LPJL".equals(myInfoListBean.getFunctionName())) {
                        MyRecordViewModel.this.lpjlOpen = myInfoListBean.isOpen();
                        break;
                    }
                }
                MyRecordViewModel.this.recordListInfo = recordListInfo;
                return Boolean.valueOf(true);
            }

            @Override
            public Object call(Object obj, Object obj2) {
                return combineRecordsAndPermission((RecordListInfo) obj, (UserPermissionInfo) obj2);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PermissionSubscriber(this.context));
    }

    /**
     * Handles the menu events: select or dismiss on the type menu (left) and the time menu
     * (right). A selection updates the filter and reloads from page 1.
     */
    private class ActionEventHandler implements Action1 {

        // Formats today's date shifted by the given Calendar field and amount as year-month-day
        private String dateBefore(int field, int amount) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(field, amount);
            // Month is zero-based, hence the + 1. Fields are not zero-padded, so month 3 and day 5
            // end in "-3-5", matching the endDate format built below.
            return calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        }

        public void onActionEvent(ActionBean actionBean) {
            Calendar instance = Calendar.getInstance();
            // MONTH is zero-based, hence the + 1.
            int year = instance.get(Calendar.YEAR);
            int month = instance.get(Calendar.MONTH) + 1;
            int day = instance.get(Calendar.DAY_OF_MONTH);
            int actionIndex = -1;
            String action = actionBean.getAction();
            // The switch on hashCode is followed by an equals check, so an unrelated string that
            // happens to share a hash is not taken for an action. Any unknown action stays -1 and
            // is ignored.
            switch (action.hashCode()) {
                case -1656198365:
                    if (action.equals("selectLeft")) {
                        actionIndex = 0;
                        break;
                    }
                    break;
                case -1372098127:
                    if (action.equals("dismissLeft")) {
                        actionIndex = 1;
                        break;
                    }
                    break;
                case 203119232:
                    if (action.equals("selectRight")) {
                        actionIndex = 2;
                        break;
                    }
                    break;
                case 420292018:
                    if (action.equals("dismissRight")) {
                        actionIndex = 3;
                        break;
                    }
                    break;
                default:
                    actionIndex = -1;
                    break;
            }
            StringBuilder stringBuilder;
            switch (actionIndex) {
                case 0:
                    // The bean is the chosen menu position: 0 means all types, and n selects
                    // claimTypeOptions[n - 1]. For example, after the list was trimmed to two
                    // entries, position 1 picks the offline option and claimType becomes 2. An
                    // out-of-range position leaves claimType unchanged, but the reload still
                    // happens.
                    int intValue = ((Integer) actionBean.getBean()).intValue();
                    int index = intValue - 1;
                    if (intValue == 0) {
                        MyRecordViewModel.this.claimType = 0;
                    } else if (index >= 0 && index < MyRecordViewModel.this.claimTypeOptions.size()) {
                        MyRecordViewModel.this.claimType = MyRecordViewModel.this.parseClaimType(MyRecordViewModel.this.claimTypeOptions.get(index));
                    }
                    MyRecordViewModel.this.context.dismissTypeMenu();
                    // The label is derived from the resulting code, not from the position, so it
                    // stays consistent with what requestNet sends.
                    switch (MyRecordViewModel.this.claimType) {
                        case 0:
                            MyRecordViewModel.this.claimTypeLabel.set("全部");
                            break;
                        case 1:
                            MyRecordViewModel.this.claimTypeLabel.set("直付理赔记录");
                            break;
                        case 2:
                            MyRecordViewModel.this.claimTypeLabel.set("线下理赔记录");
                            break;
                        case 3:
                            MyRecordViewModel.this.claimTypeLabel.set("快速理赔记录");
                            break;
                        default:
                            break;
                    }
                    MyRecordViewModel.this.requestNet();
                    return;
                case 1:
                    MyRecordViewModel.this.context.dismissTypeMenu();
                    return;
                case 2:
                    // For positions 1 to 3, beginDate is moved back a week, a month or a year by
                    // Calendar, which clamps overflow. A month back from day 31 lands on the last
                    // day of a shorter month. endDate is today. Any other position leaves both
                    // dates as they were.
                    switch (((Integer) actionBean.getBean()).intValue()) {
                        case 0:
                            MyRecordViewModel.this.beginDate = "";
                            MyRecordViewModel.this.dateRangeLabel.set("全部");
                            MyRecordViewModel.this.endDate = "";
                            break;
                        case 1:
                            MyRecordViewModel.this.beginDate = dateBefore(Calendar.DAY_OF_MONTH, -7);
                            MyRecordViewModel.this.dateRangeLabel.set("一周内");
                            stringBuilder = new StringBuilder();
                            stringBuilder.append(year);
                            stringBuilder.append("-");
                            stringBuilder.append(month);
                            stringBuilder.append("-");
                            stringBuilder.append(day);
                            MyRecordViewModel.this.endDate = stringBuilder.toString();
                            break;
                        case 2:
                            MyRecordViewModel.this.beginDate = dateBefore(Calendar.MONTH, -1);
                            MyRecordViewModel.this.dateRangeLabel.set("一月内");
                            stringBuilder = new StringBuilder();
                            stringBuilder.append(year);
                            stringBuilder.append("-");
                            stringBuilder.append(month);
                            stringBuilder.append("-");
                            stringBuilder.append(day);
                            MyRecordViewModel.this.endDate = stringBuilder.toString();
                            break;
                        case 3:
                            MyRecordViewModel.this.beginDate = dateBefore(Calendar.YEAR, -1);
                            MyRecordViewModel.this.dateRangeLabel.set("一年内");
                            stringBuilder = new StringBuilder();
                            stringBuilder.append(year);
                            stringBuilder.append("-");
                            stringBuilder.append(month);
                            stringBuilder.append("-");
                            stringBuilder.append(day);
                            MyRecordViewModel.this.endDate = stringBuilder.toString();
                            break;
                    }
                    // The menu is closed before the reload, which shows the spinner again.
                    MyRecordViewModel.this.context.dismissTimeMenu();
                    MyRecordViewModel.this.requestNet();
                    return;
                case 3:
                    MyRecordViewModel.this.context.dismissTimeMenu();
                    return;
                default:
                    return;
            }
        }

        @Override
        public void call(Object o) {
            onActionEvent((ActionBean) o);
        }
    }

    /**
     * Renders the first page after the zipped request. The Boolean it receives is passed to the
     * base class only; rendering reads the recordListInfo and lpjlOpen fields set by the zip
     * function.
     */
    private class PermissionSubscriber extends PKSubscriber {
        PermissionSubscriber(Context context) {
            super(context);
        }

        public void onPermissionChecked(Boolean aBoolean) {
            super.onNext(aBoolean);
            // Without permission, the no-permission layout is shown and the list is left
            // untouched. The filter bar stays visible so the screen can still be refreshed or
            // filtered.
            if (!MyRecordViewModel.this.lpjlOpen) {
                MyRecordViewModel.this.binding.filterLayout.setVisibility(View.VISIBLE);
                MyRecordViewModel.this.binding.layoutNoPermission.setShow(Boolean.valueOf(true));
                MyRecordViewModel.this.binding.layoutNoPermission.setMessage(MyRecordViewModel.this.getString(R.string.record_no_permission));
                MyRecordViewModel.this.binding.refreshLayout.setRefreshing(false);
                return;
            }
            MyRecordViewModel.this.binding.filterLayout.setVisibility(View.VISIBLE);
            // A null, missing or empty claim list switches to the shared no-data adapter, created
            // once and then reused.
            if (MyRecordViewModel.this.recordListInfo == null || MyRecordViewModel.this.recordListInfo.getClaimList() == null || MyRecordViewModel.this.recordListInfo.getClaimList().size() == 0) {
                if (MyRecordViewModel.this.noDataAdapter == null) {
                    MyRecordViewModel.this.noDataAdapter = new NoDataAdapter(MyRecordViewModel.this.context);
                }
                MyRecordViewModel.this.binding.recyclerView.setAdapter(MyRecordViewModel.this.noDataAdapter);
            } else {
                MyRecordViewModel.this.hasMoreData = MyRecordViewModel.this.recordListInfo.getClaimList().size() == 10;
                // Listeners from earlier loads are cleared first, so at most one load-more
                // listener is attached after a refresh.
                MyRecordViewModel.this.binding.recyclerView.clearOnScrollListeners();
                if (MyRecordViewModel.this.hasMoreData) {
                    MyRecordViewModel.this.binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener());
                }
                // The response list itself becomes claimList, and later pages are appended to it.
                MyRecordViewModel.this.claimList = MyRecordViewModel.this.recordListInfo.getClaimList();
                if (MyRecordViewModel.this.recordAdapter == null) {
                    MyRecordViewModel.this.recordAdapter = new MyRecordAdapter(MyRecordViewModel.this.context, MyRecordViewModel.this.claimList, MyRecordViewModel.this.hasMoreData);
                    MyRecordViewModel.this.recordAdapter.setShowStatus(MyRecordViewModel.this.claimSlipLimited);
                    MyRecordViewModel.this.binding.recyclerView.setAdapter(MyRecordViewModel.this.recordAdapter);
                } else {
                    MyRecordViewModel.this.recordAdapter.setShowFooter(MyRecordViewModel.this.hasMoreData);
                    MyRecordViewModel.this.recordAdapter.setClaimList(MyRecordViewModel.this.claimList);
                    MyRecordViewModel.this.recordAdapter.setShowStatus(MyRecordViewModel.this.claimSlipLimited);
                    // If the recycler still shows the no-data adapter from an earlier empty or
                    // failed load, the record adapter is put back instead of just being notified.
                    if (MyRecordViewModel.this.binding.recyclerView.getAdapter().getClass() == MyRecordAdapter.class) {
                        MyRecordViewModel.this.recordAdapter.notifyDataSetChanged();
                    } else {
                        MyRecordViewModel.this.binding.recyclerView.setAdapter(MyRecordViewModel.this.recordAdapter);
                    }
                }
            }
            MyRecordViewModel.this.binding.refreshLayout.setRefreshing(false);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // A failed first-page or permission request shows the no-data view and stops the
            // spinner; any earlier records are no longer displayed.
            if (MyRecordViewModel.this.noDataAdapter == null) {
                MyRecordViewModel.this.noDataAdapter = new NoDataAdapter(MyRecordViewModel.this.context);
            }
            MyRecordViewModel.this.binding.recyclerView.setAdapter(MyRecordViewModel.this.noDataAdapter);
            MyRecordViewModel.this.binding.refreshLayout.setRefreshing(false);
        }

        @Override
        public void onNext(Object obj) {
            onPermissionChecked((Boolean) obj);
        }
    }

    /**
     * Handles pages after the first. claimList must already exist, which holds because only
     * PermissionSubscriber's non-empty branch attaches the first load-more listener.
     */
    private class RecordListSubscriber extends PKSubscriber {
        RecordListSubscriber(Context context) {
            super(context);
        }

        public void onRecordsLoaded(RecordListInfo recordListInfo) {
            super.onNext(recordListInfo);
            // An empty or null page ends paging. A full page of 10 rows keeps paging open; a
            // shorter one, for example 4 rows, appends them, hides the footer and adds no
            // listener.
            if (recordListInfo == null || ListUtil.isEmpty(recordListInfo.getClaimList())) {
                MyRecordViewModel.this.hasMoreData = false;
            } else {
                MyRecordViewModel.this.hasMoreData = recordListInfo.getClaimList().size() == 10;
                MyRecordViewModel.this.claimList.addAll(recordListInfo.getClaimList());
            }
            // A new listener is needed because LoadMoreScrollListener removed all listeners before
            // issuing this request.
            if (MyRecordViewModel.this.hasMoreData) {
                MyRecordViewModel.this.binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener());
            }
            if (MyRecordViewModel.this.recordAdapter == null) {
                MyRecordViewModel.this.recordAdapter = new MyRecordAdapter(MyRecordViewModel.this.context, MyRecordViewModel.this.claimList, MyRecordViewModel.this.hasMoreData);
                MyRecordViewModel.this.recordAdapter.setShowStatus(MyRecordViewModel.this.claimSlipLimited);
                MyRecordViewModel.this.binding.recyclerView.setAdapter(MyRecordViewModel.this.recordAdapter);
                return;
            }
            MyRecordViewModel.this.recordAdapter.setClaimList(MyRecordViewModel.this.claimList);
            MyRecordViewModel.this.recordAdapter.setShowFooter(MyRecordViewModel.this.hasMoreData);
            MyRecordViewModel.this.recordAdapter.setShowStatus(MyRecordViewModel.this.claimSlipLimited);
            MyRecordViewModel.this.recordAdapter.notifyDataSetChanged();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The page number is rolled back and a listener re-added, so scrolling to the end
            // again retries the same page.
            MyRecordViewModel.this.currentPage = MyRecordViewModel.this.currentPage - 1;
            MyRecordViewModel.this.binding.recyclerView.addOnScrollListener(new LoadMoreScrollListener());
        }

        @Override
        public void onNext(Object obj) {
            onRecordsLoaded((RecordListInfo) obj);
        }
    }

    /**
     * Requests the next page when the user stops scrolling at the last row. Only one request is in
     * flight at a time, because every listener is removed before the request and a new one is
     * added only by RecordListSubscriber.
     */
    private class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The next page is fetched only once scrolling has stopped with the last adapter row
            // visible, e.g. lastVisibleItem 10 with an item count of 11.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && this.lastVisibleItem + 1 == MyRecordViewModel.this.recordAdapter.getItemCount()) {
                // Removing the listener first keeps later idle events from sending duplicate
                // requests for the same page.
                MyRecordViewModel.this.binding.recyclerView.clearOnScrollListeners();
                MyRecordViewModel.this.currentPage = MyRecordViewModel.this.currentPage + 1;
                // The other keys are rewritten as well, so the page request carries the filters
                // current at the time of the request.
                MyRecordViewModel.this.requestParams.put("currentPage", MyRecordViewModel.this.currentPage + "");
                MyRecordViewModel.this.requestParams.put("claimType", Integer.valueOf(MyRecordViewModel.this.claimType));
                MyRecordViewModel.this.requestParams.put("pageSize", Integer.valueOf(10));
                MyRecordViewModel.this.requestParams.put("transBeginDate", MyRecordViewModel.this.beginDate);
                MyRecordViewModel.this.requestParams.put("transEndDate", MyRecordViewModel.this.endDate);
                MyRecordViewModel.this.requestService.getRecords(MyRecordViewModel.this.requestParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RecordListSubscriber(MyRecordViewModel.this.context));
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Cached here because onScrollStateChanged does not provide a position.
            this.lastVisibleItem = MyRecordViewModel.this.layoutManager.findLastVisibleItemPosition();
        }
    }
}
