/*
 * Model for a settings row. It pairs a view-type constant, which picks the adapter layout, with a
 * SettingType, which picks the fixed title and icon. The subtitle is the only field that can
 * change after construction.
 */
package com.galmenix.android.sdk.module.setting;

import androidx.annotation.DrawableRes;

import com.galmenix.android.sdk.R;

import com.galmenix.android.sdk.uikit.adapter.MultiItemEntity;

public class SettingItem implements MultiItemEntity {
    /**
     * View-type keys returned by getItemType. They must stay distinct, because the adapter
     * registers one layout per key.
     */
    static final int READ = 100;
    static final int ARROW = 101;
    static final int SECTION = 102;
    private int mType;
    private SettingType mSetting;

    private String mSubTitle;

    SettingItem(int type, SettingType setting) {
        mType = type;
        mSetting = setting;
    }

    @DrawableRes
    int getIconRes() {
        // A null type, and any type with no case below such as SECTION, falls back to the medic
        // icon.
        if (mSetting == null) return R.drawable.hh_setting_icon_medic;

        switch (mSetting) {
            case VIP:
                return R.drawable.hh_setting_icon_vip;
            case MEDIC:
                return R.drawable.hh_setting_icon_medic;
            case CODE:
                return R.drawable.hh_setting_icon_code;
            case ORDER:
                return R.drawable.hh_setting_icon_order;
            case ADDRESS:
                return R.drawable.hh_setting_icon_address;
            case BUY_VIP:
                return R.drawable.hh_setting_icon_buy_vip;
        }
        return R.drawable.hh_setting_icon_medic;
    }

    String getTitle() {
        // A null type, and any unlisted type such as SECTION, yields an empty title.
        if (mSetting == null) return "";

        switch (mSetting) {
            case VIP:
                return "会员有效期";
            case MEDIC:
                return "档案库";
            case CODE:
                return "激活码激活";
            case ORDER:
                return "我的订单";
            case ADDRESS:
                return "地址管理";
            case BUY_VIP:
                return "购买视频医生会员";
        }
        return "";
    }

    String getSubTitle() {
        return mSubTitle;
    }

    void setSubTitle(String subTitle) {
        this.mSubTitle = subTitle;
    }

    @Override
    public int getItemType() {
        return mType;
    }
}
