/*
 * Card view model for a successful VIP purchase: it shows text lines, an expiry string and a list
 * of product rights. getBindList turns each ProductRight into a RightItem row the first time it is
 * called and returns that same list afterwards.
 */
package com.galmenix.android.sdk.module.card.viewModel;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.widget.CardVipSuccessView;
import com.galmenix.android.sdk.uikit.adapter.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class VipSuccessCard extends ICardViewModel<CardVipSuccessView> {
    private List<RightItem> mBindRight;
    private List<String> mContent;
    private String mExp;
    private List<ProductRight> mRight;

    @Override
    public int getLayoutId() {
        return R.layout.hh_card_list_vip_success_layout;
    }

    @Override
    int getId() {
        return R.id.vip_card;
    }

    @Override
    public int typeId() {
        return 1003;
    }

    public VipSuccessCard(List<String> content, String exp, List<ProductRight> rights) {
        this.mContent = content;
        this.mExp = exp;
        this.mRight = rights;
    }

    public List<String> getShowContent() {
        return this.mContent;
    }

    public String getVipExp() {
        return this.mExp;
    }

    /**
     * True only when the rights list is non-null and has at least one entry.
     */
    public boolean haveRights() {
        List<ProductRight> list = this.mRight;
        return list != null && !list.isEmpty();
    }

    /**
     * Built once and cached: a null rights list gives an empty list, and later changes to the
     * rights list are not reflected. Two rights give two RightItem rows in the same order, copying
     * icon, title and checkExpire.
     */
    public List<RightItem> getBindList() {
        if (this.mBindRight == null) {
            this.mBindRight = new ArrayList<>();
            List<ProductRight> list = this.mRight;
            if (list != null) {
                for (ProductRight productRight : list) {
                    this.mBindRight.add(new RightItem(productRight.icon, productRight.title, productRight.checkExpire));
                }
            }
        }
        return this.mBindRight;
    }

    /**
     * Row for the rights list; getItemType returns 0, so all rows share one item type.
     */
    public static class RightItem implements MultiItemEntity {
        public boolean checkExpire;
        public String icon;
        public String title;

        @Override
        public int getItemType() {
            return 0;
        }

        public RightItem(String icon, String title, boolean checkExpire) {
            this.checkExpire = checkExpire;
            this.icon = icon;
            this.title = title;
        }
    }
}
