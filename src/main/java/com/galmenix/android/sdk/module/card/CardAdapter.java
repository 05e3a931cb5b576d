/*
 * Binds chat card rows in a multi-type list. Each numeric item type gets its own row layout. For
 * each row, the card's view model binds its own views first, then the adapter fills in the sender
 * name, the avatar (loaded through Glide) and the time. Both addData and replaceAllData change the
 * backing list in place and then redraw the whole list.
 */
package com.galmenix.android.sdk.module.card;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.card.entity.CardItem;
import com.galmenix.android.sdk.module.card.entity.CardSenderInfo;
import com.galmenix.android.sdk.uikit.adapter.BaseAdapter;
import com.galmenix.android.sdk.uikit.adapter.BaseViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CardAdapter extends BaseAdapter<CardItem> {

    public CardAdapter(List<CardItem> data) {
        super(data);
    }

    @Override
    protected void registerItemTypes() {
        // Each numeric item type is paired with exactly one row layout; the codes are arbitrary
        // but must stay unique.
        addItemType(1003, R.layout.hh_card_list_vip_success_layout);
        addItemType(1001, R.layout.hh_card_list_drug_layout);
        addItemType(1000, R.layout.hh_card_list_summary_layout);
        addItemType(1002, R.layout.hh_card_list_video_layout);
        addItemType(1004, R.layout.hh_card_list_third_service_layout);
        addItemType(1005, R.layout.hh_card_list_expert_date_layout);
        addItemType(1006, R.layout.hh_card_list_expert_info_layout);
        addItemType(1007, R.layout.hh_card_list_buy_service_layout);
        addItemType(1008, R.layout.hh_card_list_common_list_layout);
        addItemType(1009, R.layout.hh_card_list_health_report_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CardItem item) {
        // Cards without a view model still get their sender name, avatar and time.
        if (item.getCardVM() != null) {
            item.getCardVM().bind(holder);
        }
        bindSenderInfo(holder, item);
    }

    /**
     * 绑定发送人信息
     *
     * @param holder holder
     * @param item   CardItem
     */
    private void bindSenderInfo(BaseViewHolder holder, CardItem item) {
        // Any missing view or null sender info ends the binding at that step, and the error is
        // only logged, so the later fields of that row are left as they were.
        try {
            CardSenderInfo info = item.getSenderInfo();
            holder.setText(R.id.h_chat_name, info.mName);
            ImageView icon = holder.getView(R.id.h_icon);
            if (icon != null) {
                // The placeholder shows while the image loads or when the icon address fails;
                // dontAnimate turns off Glide's crossfade on recycled rows.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.hh_chat_default_icon)
                        .dontAnimate();
                Glide.with(icon.getContext())
                        .load(info.mIcon)
                        .apply(options)
                        .into(icon);
            }
            holder.setText(R.id.h_chat_time, item.getTime());
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public void addData(List<CardItem> data) {
        // Does nothing if either list is null; otherwise it appends to the end and redraws every
        // row.
        if (getData() == null || data == null) return;
        getData().addAll(data);
        notifyDataSetChanged();
    }

    public void replaceAllData(List<CardItem> data) {
        // A null argument keeps the current rows; an empty list clears them all.
        if (data == null) return;
        getData().clear();
        getData().addAll(data);
        notifyDataSetChanged();
    }
}
