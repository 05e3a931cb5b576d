/*
 * Models a VIP-activation card that carries either text lines with an expiry string, or a list of
 * ProductRight entries. CardVipSuccessView calls haveRights() to choose between the two
 * presentations. For rights, it reads getBindList(), which adapts each ProductRight into a
 * VipRightItem the grid adapter can display.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.CardVipSuccessView;

import java.util.ArrayList;
import java.util.List;

import com.galmenix.android.sdk.uikit.adapter.MultiItemEntity;

public class VipSuccessCardModel extends BaseCard<CardVipSuccessView> {
    private List<String> mContent;
    private String mExp;
    private List<ProductRight> mRight;
    private List<VipRightItem> mBindRight;


    /**
     * A copy of one ProductRight's icon, title and expiry flag. getItemType returns 0, which
     * matches the single item type the grid adapter registers.
     */
    public static class VipRightItem implements MultiItemEntity {
        public String title;
        public String icon;
        public boolean checkExpire;

        public VipRightItem(String icon, String title, boolean checkExpire){
            this.checkExpire = checkExpire;
            this.icon = icon;
            this.title = title;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public VipSuccessCardModel(List<String> content, String exp, List<ProductRight> right){
        mContent = content;
        mExp = exp;
        mRight = right;
    }

    @Override
    int getViewId() {
        return R.id.vip_card;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_vip_success_layout;
    }

    @Override
    public int typeId() {
        return 1003;
    }

    public List<String> getShowContent() {
        return mContent;
    }

    public String getVipExp() {
        return mExp;
    }

    public boolean haveRights() {
        return mRight != null && !mRight.isEmpty();
    }

    /**
     * The list is built on the first call and cached in mBindRight, so later calls return the same
     * list and ignore any change to mRight. A null mRight yields an empty list. For example, two
     * rights give two items in the same order.
     */
    public List<VipRightItem> getBindList() {
        if (mBindRight == null) {
            mBindRight = new ArrayList<>();
            if (mRight != null) {
                for (ProductRight item : mRight) {
                    mBindRight.add(new VipRightItem(item.icon, item.title, item.checkExpire));
                }
            }
        }
        return mBindRight;
    }

}
