/*
 * Shows the user's family members in a refreshable list, or a not-open tip when the family feature
 * is switched off for the user. requestNet zips four requests (family list, relations, system
 * info, permissions) into one Boolean. As a side effect, the zip fills the shared fields
 * familyFeatureOpen, userSystemInfo, familyRelation, optionTeamList and familyList, and
 * FamilyPermissionSubscriber then builds or refreshes the single FamilyAdapter from them.
 * Returning from the detail screen with data reloads only the family list, through
 * FamilyListSubscriber. Item clicks, the options menu and ActionBean events on the RxBus all open
 * FamilyDetailActivity, and in selection mode a click can instead hand the chosen member back to
 * the caller.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.FamilyAdapter;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.databinding.ActivityFamilyBinding;
import app.event.OnItemClickListener;
import app.event.RxBus;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.FamilyRelationInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.UserSystemInfo;
import com.nordaria.taiyibao.model.eventModel.ActionBean;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;
import com.nordaria.taiyibao.view.activity.FamilyActivity;
import com.nordaria.taiyibao.view.activity.FamilyDetailActivity;

import java.io.Serializable;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class FamilyViewModel extends BaseViewModel<FamilyActivity, ActivityFamilyBinding> {

    private RequestService requestService;
    private UserSystemInfo userSystemInfo;
    private FamilyRelationInfo familyRelation;
    private List<FamilyRelationInfo.OptionTeamList0Bean> optionTeamList;
    private List<FamilyInfo.PkecUserFamilyBean> familyList;
    private FamilyAdapter adapter;
    private Menu optionsMenu;
    /**
     * Mode from the launching intent: "1" is the selection mode handled in
     * FamilyItemClickListener, and any other value, including the "0" default, only opens details.
     */
    private String type;
    /**
     * Set from the permission entry named JRGL inside the zip function; it decides both whether
     * the options menu is inflated and whether the list or the not-open tip is shown.
     */
    private boolean familyFeatureOpen = false;
    /**
     * Keeps repeated requestNet calls from adding a second ActionBean subscriber, which would open
     * the detail screen once per subscriber for each event.
     */
    private boolean actionSubscribed = false;

    public FamilyViewModel(FamilyActivity context, ActivityFamilyBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra falls back to "0", so the later type.equals call never sees null.
        type = context.getIntent().getStringExtra("type");
        if (type == null) type = "0";
        binding.toolbarLayout.setTitle(getString(R.string.mine_my_family));
        binding.toolbarLayout.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbarLayout.toolbar);

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new BackPressClickListener());
        // 设置刷新控件颜色
        binding.swipeRefreshLayout.setColorSchemeColors(0xff3b90e1);
        binding.swipeRefreshLayout.setOnRefreshListener(new OnRefresh());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying data triggers a reload. This relies on requestNet having run
        // first, since that is where requestService is created.
        if (data == null) return;
        binding.swipeRefreshLayout.setRefreshing(true);
        // Reloads only the family list; relations, system info and permissions from the first zip
        // stay as they were.
        requestService.getFamily().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FamilyListSubscriber(context));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        // Clearing first keeps repeated invalidateOptionsMenu calls from stacking duplicate items;
        // the family menu appears only after the permission check has set familyFeatureOpen to
        // true.
        menu.clear();
        if (familyFeatureOpen) context.getMenuInflater().inflate(R.menu.menu_family, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item opens the detail screen without a userFamily extra, and nothing happens
        // until the zip has stored both relation and system info.
        if (familyRelation == null || userSystemInfo == null) return false;

        Intent intent = new Intent(context, FamilyDetailActivity.class);
        intent.putExtra("familyRelations", familyRelation);
        intent.putExtra("userSystemInfo", userSystemInfo);
        context.startActivityForResult(intent, 0);
        return true;
    }

    // 请求网络
    @Override
    public void requestNet() {
        // Posting queues the spinner start on the view's message queue, so it takes effect even
        // when this runs during activity setup.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(true);
            }
        });
        if (requestService == null) requestService = RequestHelper.getRxRequest(context);
        // zip waits for one item from each of the four requests; an error in any of them goes to
        // FamilyPermissionSubscriber.onError instead.
        Observable.zip(requestService.getFamily(), requestService.getFamilyRelation("2"), requestService.getSystemInfo("1"),
            requestService.getUserPermission(), new Func4<FamilyInfo, FamilyRelationInfo, UserSystemInfo, UserPermissionInfo, Boolean>() {

                // Stops at the first missing piece and keeps whatever was stored before it. For
                // example, valid system info with an empty relation list stores userSystemInfo,
                // returns false, and leaves familyRelation unchanged. Permissions are read first,
                // so familyFeatureOpen is updated even when the later data checks fail.
                @Override public Boolean call(FamilyInfo familyInfo, FamilyRelationInfo familyRelationInfo,
                    UserSystemInfo userSystemInfo, UserPermissionInfo userPermissionInfo) {
                    if (userPermissionInfo == null || userPermissionInfo.getMyInfoList() == null) return false;
                    for (UserPermissionInfo.MyInfoListBean myInfoListBean : userPermissionInfo.getMyInfoList()) {
                        // If no entry is named JRGL, familyFeatureOpen keeps its previous value,
                        // which is false on the first load.
                        if ("JRGL".equals(myInfoListBean.getFunctionName())) {
                            familyFeatureOpen = myInfoListBean.isOpen();
                            break;
                        }
                    }
                    if (userSystemInfo == null || userSystemInfo.getOptionTeamList0().size() == 0 ||
                        userSystemInfo.getOptionTeamList3().size() == 0) {
                        return false;
                    }
                    FamilyViewModel.this.userSystemInfo = userSystemInfo;
                    if (familyRelationInfo == null || familyRelationInfo.getOptionTeamList0().size() == 0) return false;
                    FamilyViewModel.this.familyRelation = familyRelationInfo;
                    FamilyViewModel.this.optionTeamList = familyRelationInfo.getOptionTeamList0();
                    if (familyInfo == null || familyInfo.getPkecUserFamily().size() == 0) return false;
                    FamilyViewModel.this.familyList = familyInfo.getPkecUserFamily();
                    return true;
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FamilyPermissionSubscriber(context));

        // 监听item被点击的事件
        if (!actionSubscribed) {
            actionSubscribed = true;
            RxBus.getInstance().toObservable(ActionBean.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionBeanCallback());
        }
    }

    /**
     * Used on request errors: swaps in the empty-state adapter and stops the spinner, posted the
     * same way requestNet starts it.
     */
    private void showEmptyAndStopRefresh() {
        binding.recyclerView.setAdapter(new NoDataAdapter(context));
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Does not touch the spinner; each caller stops it itself.
     */
    private void showEmptyAdapter() {
        binding.recyclerView.setAdapter(new NoDataAdapter(context));
    }

    /** 点击items回调 */
    private class FamilyItemClickListener implements OnItemClickListener {

        /**
         * In selection mode ("1"), a click whose modification view is clickable returns the member
         * with result code 17 and closes the screen. Otherwise, and in every other mode, the click
         * opens that member's detail screen. The position indexes familyList, the same list the
         * adapter shows.
         */
        @Override
        public void onClick(View itemView, int position) {
            final TextView modificationView = itemView.findViewById(R.id.tv_family_modification);
            if (type.equals("1")) { // 选择分支跳转
                if (modificationView.isClickable()) {
                    context.setResult(17, new Intent().putExtra("userFamily", (Serializable) familyList.get(position)));
                    context.finish();
                } else {
                    Intent intent = new Intent(context, FamilyDetailActivity.class);
                    intent.putExtra("familyRelations", familyRelation);
                    intent.putExtra("userSystemInfo", userSystemInfo);
                    intent.putExtra("userFamily", (Serializable) familyList.get(position));
                    context.startActivityForResult(intent, 0);
                }
                // After any selection-mode click the modification view is left clickable, so the
                // item's next click takes the returning branch.
                modificationView.setClickable(true);
                return;
            }
            Intent intent = new Intent(context, FamilyDetailActivity.class);
            intent.putExtra("familyRelations", familyRelation);
            intent.putExtra("userSystemInfo", userSystemInfo);
            intent.putExtra("userFamily", (Serializable) familyList.get(position));
            context.startActivityForResult(intent, 0);
        }
    }

    /** 家庭成员列表数据回调接收. */
    private class FamilyListSubscriber extends PKSubscriber {

        FamilyListSubscriber(Context context) {
            super(context);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            showEmptyAndStopRefresh();
        }

        @Override public void onNext(Object o) {
            showFamilyList((FamilyInfo) o);
        }

        /**
         * Reuses the one adapter when it exists. The class check tells whether the RecyclerView
         * still shows that adapter or a NoDataAdapter from an earlier empty or failed load, and
         * only in the second case must it be attached again.
         */
        public void showFamilyList(FamilyInfo familyInfo) {
            binding.swipeRefreshLayout.setRefreshing(false);
            if (familyInfo == null || familyInfo.getPkecUserFamily().size() == 0) {
                showEmptyAdapter();
                return;
            }
            familyList = familyInfo.getPkecUserFamily();
            if (adapter == null) {
                adapter = new FamilyAdapter(context, familyList, optionTeamList);
                adapter.setOnItemClick(new FamilyItemClickListener());
            } else {
                adapter.setFamilies(familyList);
            }
            if (binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getClass() == FamilyAdapter.class) {
                adapter.notifyDataSetChanged();
            } else {
                binding.recyclerView.setAdapter(adapter);
            }
        }

        @Override public void onCompleted() {

        }
    }

    private class FamilyPermissionSubscriber extends PKSubscriber {

        FamilyPermissionSubscriber(Context context) {
            super(context);
        }

        @Override public void onError(Throwable e) {
            super.onError(e);
            showEmptyAndStopRefresh();
        }

        @Override public void onNext(Object o) {
            showFamilyResult((Boolean) o);
        }

        @Override public void onCompleted() {

        }

        /**
         * A closed feature wins over the data result: the tip is shown and the list is left as it
         * is. invalidateOptionsMenu runs in both branches so onCreateOptionsMenu reruns with the
         * new familyFeatureOpen.
         */
        public void showFamilyResult(Boolean result) {
            if (!familyFeatureOpen) {
                binding.tipLayout.setShowTip(true);
                binding.tipLayout.setTipText(getString(R.string.order_not_open));
                context.invalidateOptionsMenu();
                binding.swipeRefreshLayout.setRefreshing(false);
                return;
            }
            context.invalidateOptionsMenu();
            // false means the zip stopped at a missing piece, so the empty adapter is shown even
            // though some fields may already have been stored.
            if (!result) {
                showEmptyAdapter();
            } else {
                // The adapter is built once, with its item click listener.
                if (adapter == null) {
                    adapter = new FamilyAdapter(context, familyList, optionTeamList);
                    adapter.setOnItemClick(new FamilyItemClickListener());
                } else {
                    adapter.setFamilies(familyList);
                }
                if (binding.recyclerView.getAdapter() != null && binding.recyclerView.getAdapter().getClass() == FamilyAdapter.class) {
                    adapter.notifyDataSetChanged();
                } else {
                    binding.recyclerView.setAdapter(adapter);
                }
            }
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }

    private class ActionBeanCallback implements Action1 {

        @Override public void call(Object o) {
            openFamilyDetail((ActionBean) o);
        }

        /**
         * The event's action string is parsed as an index into familyList, so "2" opens the third
         * member. A non-numeric action makes Integer.valueOf throw NumberFormatException.
         */
        public void openFamilyDetail(ActionBean bean) {
            String action = bean.getAction();
            Intent intent = new Intent(context, FamilyDetailActivity.class);
            intent.putExtra("familyRelations", familyRelation);
            intent.putExtra("userSystemInfo", userSystemInfo);
            intent.putExtra("userFamily", (Serializable) familyList.get(Integer.valueOf(action)));
            context.startActivityForResult(intent, 0);
        }
    }
}
