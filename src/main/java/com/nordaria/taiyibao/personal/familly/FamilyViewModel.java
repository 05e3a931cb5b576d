/*
 * Drives the family list screen. initData reads the "type" extra and wires the toolbar,
 * pull-to-refresh and list layout. requestNet joins four requests through applyLoadedData, which
 * caches the results in fields and reports whether all of them were usable. CombinedSubscriber
 * then shows the permission description, an empty-list adapter, or a FamilyAdapter built from the
 * cached families and relations. A result coming back from the detail screen reloads only the
 * family list through FamilyInfoSubscriber, which reuses the relations cached earlier.
 */
package com.nordaria.taiyibao.personal.familly;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.adapter.NoDataAdapter;
import com.nordaria.taiyibao.base.BaseViewModel;
import com.nordaria.taiyibao.databinding.ActivityFamilyBinding;
import com.nordaria.taiyibao.model.FamilyInfo;
import com.nordaria.taiyibao.model.FamilyRelationInfo;
import com.nordaria.taiyibao.model.UserPermissionInfo;
import com.nordaria.taiyibao.model.UserSystemInfo;
import com.nordaria.taiyibao.net.PKSubscriber;
import com.nordaria.taiyibao.net.RequestHelper;
import com.nordaria.taiyibao.net.RequestService;

import app.event.OnItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;

public class FamilyViewModel extends BaseViewModel<FamilyActivity, ActivityFamilyBinding> {

    /**
     * "1" puts the list in selection mode, where tapping a clickable item returns it as the
     * result; any other value opens the detail screen instead.
     */
    private String type;
    /**
     * Request code for the detail screen that openFamilyDetail launches.
     */
    private static final int FAMILY_ACTIVITY = 0;
    private List<FamilyInfo.PkecUserFamilyBean> mFamilies;
    private FamilyRelationInfo mFamilyRelationsInfo;
    private FamilyAdapter mFamilyAdapter;
    private List<FamilyRelationInfo.OptionTeamList0Bean> mRelations;
    private UserSystemInfo mUserSystemInfo;
    private RequestService rxRequest;
    /**
     * Set from the "JRGL" permission entry in applyLoadedData, then read by onCreateOptionsMenu
     * and CombinedSubscriber; it stays false until such an entry is seen.
     */
    private boolean isOpen = false;


    public FamilyViewModel(FamilyActivity activity, ActivityFamilyBinding binding) {
        super(activity, binding);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = context.getIntent().getStringExtra("type");
        // Defaulting to "0" keeps the later type.equals("1") call from meeting a null.
        if (type == null)
            type = "0";
        binding.famillyToolbar.setTitle(getString(R.string.title_family));
        binding.famillyToolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.famillyToolbar.toolbar);
        binding.famillyToolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());

        binding.srlRefresh.setColorSchemeColors(0xFF3B90E1);
        binding.srlRefresh.setOnRefreshListener(new OnRefresh());
        binding.lvFamily.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result Intent triggers the reload, whatever requestCode or resultCode is;
        // only the family list is fetched again, not relations, system info or permission.
        if (data == null)
            return;
        binding.srlRefresh.setRefreshing(true);
        RequestService requestService = RequestHelper.getRxRequest();
        requestService.getFamily().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FamilyInfoSubscriber(context));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means that when invalidateOptionsMenu runs after isOpen turns false, the
        // family item disappears instead of lingering.
        menu.clear();
        if (isOpen)
            context.getMenuInflater().inflate(R.menu.family, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The detail screen needs the relation and system info cached by applyLoadedData, so
        // before a load gets that far the selection is not handled and false is returned.
        if (mFamilyRelationsInfo != null && mUserSystemInfo != null) {
            openFamilyDetail(null);
            return true;
        }
        return false;
    }

    @Override
    public void requestNet() {
        binding.srlRefresh.setRefreshing(true);
        if (rxRequest == null)
            rxRequest = RequestHelper.getRxRequest();
       // combineLatest calls applyLoadedData once every source has emitted, using the latest value
       // of each; an error in any of the four requests goes to CombinedSubscriber.onError instead.
       Observable.combineLatest(rxRequest.getFamily(), rxRequest.getFamilyRelation("2"),
               rxRequest.getSystemInfo("1"), rxRequest.getUserPermission(), this::applyLoadedData)
               .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new CombinedSubscriber(context));
    }

    /**
     * The checks run in order and each early false leaves later fields at their previous values.
     * For example, if JRGL is open but OptionTeamList3 is empty, isOpen becomes true while
     * mUserSystemInfo, mRelations and mFamilies stay unchanged. A null permission list returns
     * before isOpen is touched.
     */
    private Boolean applyLoadedData(FamilyInfo familyInfo, FamilyRelationInfo familyRelationInfo,
                         UserSystemInfo userSystemInfo, UserPermissionInfo userPermissionInfo) throws Exception {
        if (userPermissionInfo == null || userPermissionInfo.getMyInfoList() == null) {
            return false;
        }
        // Only the first "JRGL" entry counts; without one, isOpen keeps whatever it held before.
        for (UserPermissionInfo.OpenListBean openListBean : userPermissionInfo.getMyInfoList()) {
            if ("JRGL".equals(openListBean.getFunctionName())) {
                isOpen = openListBean.isOpen();
                break;
            }
        }
        if (userSystemInfo == null || userSystemInfo.getOptionTeamList0().size() == 0
                    || userSystemInfo.getOptionTeamList3().size() == 0) {
            return false;
        }
        mUserSystemInfo = userSystemInfo;

        if (familyRelationInfo == null || familyRelationInfo.getOptionTeamList0().size() == 0) {
            return false;
        }
        mFamilyRelationsInfo = familyRelationInfo;
        mRelations = mFamilyRelationsInfo.getOptionTeamList0();

        // Reaching this check means relations and system info are already cached, so even with no
        // family members the menu item can open the detail screen.
        if (familyInfo == null || familyInfo.getPkecUserFamily().size() == 0) {
            return false;
        }
        mFamilies = familyInfo.getPkecUserFamily();
        return true;
    }

    private void showEmptyList() {
        binding.lvFamily.setAdapter(new NoDataAdapter(context));
    }

    /**
     * Used on error paths, where the spinner must also stop; showEmptyList leaves the spinner to
     * its caller.
     */
    private void showEmptyAndStopRefresh() {
        binding.lvFamily.setAdapter(new NoDataAdapter(context));
        binding.srlRefresh.setRefreshing(false);
    }

    private class CombinedSubscriber extends PKSubscriber<Boolean> {

        CombinedSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showEmptyAndStopRefresh();
        }

        @Override
        public void onNext(Boolean t) {
            //判断是否开通了JRGL功能权限
            if (!isOpen) {
                // Without the JRGL permission the description layout is shown and the list is left
                // as it was, whatever t says.
                binding.layoutFamily.setIsShow(true);
                binding.layoutFamily.setDescribe(getString(R.string.family_describe));
                // Called in both branches so that onCreateOptionsMenu rebuilds the menu from the
                // newly read isOpen.
                context.invalidateOptionsMenu();
                binding.srlRefresh.setRefreshing(false);
                return;
            } else {
                context.invalidateOptionsMenu();
            }
            if (!t) {
                showEmptyList();
            } else {
                //数据获取成功后，初始化adapter
                if (mFamilyAdapter == null) {
                    // The adapter is created once with mRelations; later loads hand it only the
                    // new family list through setFamilyBeanList.
                    mFamilyAdapter = new FamilyAdapter(context, mFamilies, mRelations);
                    mFamilyAdapter.setOnItemClick(new FamilyItemClickListener());
                } else {
                    mFamilyAdapter.setFamilyBeanList(mFamilies);
                }
                // The exact-class check attaches the FamilyAdapter when the list has no adapter or
                // still shows a NoDataAdapter; otherwise the already attached adapter is only
                // notified.
                if (binding.lvFamily.getAdapter() != null && binding.lvFamily.getAdapter().getClass() == FamilyAdapter.class)
                    mFamilyAdapter.notifyDataSetChanged();
                else
                    binding.lvFamily.setAdapter(mFamilyAdapter);
            }
            binding.srlRefresh.setRefreshing(false);
        }
    }

    private class FamilyInfoSubscriber extends PKSubscriber<FamilyInfo> {

        FamilyInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showEmptyAndStopRefresh();
        }

        @Override
        public void onNext(FamilyInfo family) {
            // The spinner is stopped up front because both branches below end the refresh.
            binding.srlRefresh.setRefreshing(false);
            // On an empty reload mFamilies keeps the old list; only the view switches to
            // NoDataAdapter.
            if (family == null || family.getPkecUserFamily().size() == 0) {
                showEmptyList();
            } else {
                mFamilies = family.getPkecUserFamily();
                if (mFamilyAdapter == null) {
                    // If the combined load never built an adapter, mRelations can still be null
                    // when it is passed here.
                    mFamilyAdapter = new FamilyAdapter(context, mFamilies, mRelations);
                    mFamilyAdapter.setOnItemClick(new FamilyItemClickListener());
                } else
                    mFamilyAdapter.setFamilyBeanList(mFamilies);
                if (binding.lvFamily.getAdapter() != null && binding.lvFamily.getAdapter().getClass() == FamilyAdapter.class)
                    mFamilyAdapter.notifyDataSetChanged();
                else
                    binding.lvFamily.setAdapter(mFamilyAdapter);
            }
        }
    }

    private class FamilyItemClickListener implements OnItemClickListener {

        @Override
        public void onClick(View view, int position) {
            TextView textView = view.findViewById(R.id.tvFamilyStatus);
            //type为"1"时，点击可选中家人并返回结果
            if (type.equals("1")) {
                if (textView.isClickable()) {
                    // Result code 17 carries the chosen bean under "userFamily"; the cast picks
                    // the Serializable overload of putExtra.
                    context.setResult(17, new Intent().putExtra("userFamily",
                            (Serializable) mFamilies.get(position)));
                    context.finish();
                } else {
                    openFamilyDetail(mFamilies.get(position));

                }
                textView.setClickable(true);
            } else {
                openFamilyDetail(mFamilies.get(position));
            }
        }
    }

    /**
     * A null bean leaves out the "userFamily" extra, which is how the options-menu path calls it;
     * relations and system info are always passed along.
     */
    private void openFamilyDetail(FamilyInfo.PkecUserFamilyBean userFamilyBean) {
        Intent familyDetailIntent = new Intent(context, FamilyDetailActivity.class);
        familyDetailIntent.putExtra("familyRelations", mFamilyRelationsInfo);
        familyDetailIntent.putExtra("userSystemInfo", mUserSystemInfo);
        if (userFamilyBean != null)
            familyDetailIntent.putExtra("userFamily", userFamilyBean);
        // The outcome comes back through onActivityResult, which refetches the family list when
        // data is non-null.
        context.startActivityForResult(familyDetailIntent, FAMILY_ACTIVITY);
    }

}
