/*
 * Builds rows for a record detail screen from inflated text and title layouts, and fills a payee
 * section that hides itself when no field has a value.
 */
package com.nordaria.taiyibao.insure.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordaria.taiyibao.R;
import com.nordaria.utils.StringUtil;

public class RecordDetailHelper {

    public static void addRecordDetailItemView(Context context, ViewGroup parent, String key, String value) {
        // Empty values produce no row, so callers can pass every field and only the filled ones
        // appear.
        if (StringUtil.isNull(value)) {
            return;
        }

        TextView itemView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_record_detail_text, null, false);
        // Uses a full-width colon, so key 户名 with value X shows as 户名：X.
        itemView.setText(String.format("%s：%s", key, value));
        parent.addView(itemView);
    }

    public static View getRecordDetailTitleView(Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_record_detail_title, null, false);
        TextView titleView = view.findViewById(R.id.item_record_detail_title_tv);
        titleView.setText(title);
        return view;
    }

    public static void initPayeeInfoView(Context context, ViewGroup parent, String name, String account, String bank, String bankUser) {
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        parent.removeAllViews();

        addRecordDetailItemView(context, parent, "户名", name);
        addRecordDetailItemView(context, parent, "银行卡号", account);
        addRecordDetailItemView(context, parent, "所属银行", bank);
        addRecordDetailItemView(context, parent, "开户人证件号", bankUser);

        // The title is added after the rows but at index 0, so it sits above them, and it is
        // skipped when all four values are empty.
        if (parent.getChildCount() == 0) {
            parent.setVisibility(View.GONE);
        } else {
            parent.setVisibility(View.VISIBLE);
            parent.addView(getRecordDetailTitleView(context, "领款人信息"), 0);
        }
    }
}
