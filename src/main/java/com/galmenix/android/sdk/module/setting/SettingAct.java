/*
 * Activity that lists settings rows; which rows appear depends on static SDK flags, the user's
 * membership info and a remote config. Each resume requests user info, and requests the remote
 * config only once per activity instance. Every successful reply stores its result and rebuilds
 * the adapter. getList fills mTypes in step with the item list, so a click position indexes
 * straight into mTypes to choose the page or route to open.
 */
package com.galmenix.android.sdk.module.setting;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SdkConfig;
import com.galmenix.android.sdk.module.SDKRoute;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.account.UserProInfoRequest;
import com.galmenix.android.sdk.module.remoteConfig.RemoteConfig;
import com.galmenix.android.sdk.uikit.HHActivity;

import java.util.ArrayList;
import java.util.List;

import app.hosts.WebUrls;
import com.galmenix.android.sdk.base.net.request.HttpRequester;
import app.remoteconfig.RemoteConfigRequest;
import com.galmenix.android.sdk.base.net.UserSession;

public class SettingAct extends HHActivity {
    /**
     * Parallel to the list getList returns: entry i is the type of row i, SECTION rows included,
     * so both must be appended together.
     */
    private final List<SettingType> mTypes = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private HHUserPro mUserInfo;
    private RemoteConfig mConfig;

    // 获取设置的会员信息
    private void updateUserInfo() {
        // Because the error listener is null, a failed request leaves the previous mUserInfo and
        // list unchanged.
        HttpRequester.request(this, new UserProInfoRequest(), (HHUserPro item) -> {

            mUserInfo = item;
            updateList();
        }, null);
    }

    // 从sdk配置获取需要显示的条目
    private void updateList() {
        bindAdapter();
    }

    /**
     * 获取sdk配置
     */
    private void getSdkConfig() {
        // The remote config is fetched only until it arrives, and later resumes reuse it. User
        // info is refetched on every resume.
        if (mConfig != null)
            return;

        HttpRequester.request(this, new RemoteConfigRequest(), (RemoteConfig item) -> {
            mConfig = item;
            updateList();
        }, null);
    }

    /**
     * A reply can arrive before doOnCreate sets mRecyclerView; in that case nothing is bound. Each
     * call builds a new adapter through getList, which resets mTypes.
     */
    private void bindAdapter() {
        if (mRecyclerView != null) {
            SettingAdapter adapter = new SettingAdapter(getList());
            adapter.addOnItemClickListener((baseAdapter, view, i) -> {
                doItemClick(i);
            });
            mRecyclerView.setAdapter(adapter);
        }
    }

    private void doItemClick(int position) {
        // Ignores a position past the end of mTypes. VIP and SECTION rows do nothing when tapped.
        if (position >= mTypes.size()) return;
        SettingType type = mTypes.get(position);

        switch (type) {
            case VIP:
                break;
            case ADDRESS:
                SDKRoute.browser(this, "地址管理", WebUrls.getAddressList(UserSession.getUserToken(this)));
                break;
            case ORDER:
                SDKRoute.browser(this, "我的订单", WebUrls.getOrderList(UserSession.getUserToken(this)));
                break;
            case MEDIC:
                SDKRoute.browser(this, "档案库", WebUrls.medicUrl(this));
                break;
            case CODE:
                SDKRoute.activate(this);
                break;
            case BUY_VIP:
                SDKRoute.browser(this, WebUrls.getBuyVipUrl(this));
                break;
        }
    }

    private List<SettingItem> getList() {
        List<SettingItem> items = new ArrayList<>();
        // Cleared so that repeated rebuilds do not leave stale types out of step with the new
        // items.
        mTypes.clear();

        // 0 显示vip的内容
        if (SdkConfig.enableVipInfo) {
            SettingType type = SettingType.VIP;
            SettingItem vipItem = new SettingItem(SettingItem.READ, type);
            if (null != mUserInfo && null != mUserInfo.product) {
                vipItem.setSubTitle(mUserInfo.product.productStatusDescn);
            } else {
                vipItem.setSubTitle("没有开通会员");
            }
            items.add(vipItem);
            mTypes.add(type);

            // The buy row is only offered when the VIP block itself is enabled.
            if (SdkConfig.mMessageOptions != null && SdkConfig.mMessageOptions.enableBuyService) {
                items.add(new SettingItem(SettingItem.ARROW, SettingType.BUY_VIP));
                mTypes.add(SettingType.BUY_VIP);
            }

        }

        // 1 显示病例库
        if (SdkConfig.enableMedical) {
            items.add(new SettingItem(SettingItem.SECTION, SettingType.SECTION));
            mTypes.add(SettingType.SECTION);

            items.add(new SettingItem(SettingItem.ARROW, SettingType.MEDIC));
            mTypes.add(SettingType.MEDIC);
        }
        // This separator is always added, so the list is never empty. Example: with VIP info and
        // activation enabled, no message options and no config yet, the rows are VIP, SECTION,
        // CODE, and tapping position 2 opens activation.
        items.add(new SettingItem(SettingItem.SECTION, SettingType.SECTION));
        mTypes.add(SettingType.SECTION);

        // 2 显示激活状态
        if (SdkConfig.enableActivate) {
            items.add(new SettingItem(SettingItem.ARROW, SettingType.CODE));
            mTypes.add(SettingType.CODE);
        }

        // 3 显示购药信息
        if (null != mConfig && mConfig.isBuyDrug) {

            items.add(new SettingItem(SettingItem.ARROW, SettingType.ORDER));
            mTypes.add(SettingType.ORDER);

            items.add(new SettingItem(SettingItem.ARROW, SettingType.ADDRESS));
            mTypes.add(SettingType.ADDRESS);
        }

        return items;
    }

    @Override
    protected void doOnCreate(@Nullable Bundle savedInstanceState) {
        initActionBar(findViewById(R.id.toolbar));
        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bindAdapter();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_hh_setting_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfo();
        getSdkConfig();
    }
}
