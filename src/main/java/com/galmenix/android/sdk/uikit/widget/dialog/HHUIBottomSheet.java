/*
 * Builds a dialog whose content is a vertical list of centred text rows, one for each added item
 * in order, anchored to the bottom of the window at full width. The constructor is private, so
 * sheets come only from Builder.build, and each build makes a new sheet.
 */
package com.galmenix.android.sdk.uikit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmenix.android.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices along the bottom of the screen; a tap on one reaches the builder's listener
 * with its position.
 */
public class HHUIBottomSheet extends Dialog {

    public interface OnSheetItemClickListener {
        void onClick(HHUIBottomSheet dialog, View itemView, int position, String tag);
    }

    private HHUIBottomSheet(Context context) {
        super(context, R.style.HHUI_BottomSheet);
    }

    public static class Builder {
        private final Context mContext;
        private final List<String> mItems = new ArrayList<>();
        private OnSheetItemClickListener mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addItem(String text) {
            mItems.add(text);
            return this;
        }

        public Builder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        /**
         * Each call builds fresh row views from the items added so far; items added after build do
         * not appear in that sheet.
         */
        public HHUIBottomSheet build() {
            HHUIBottomSheet sheet = new HHUIBottomSheet(mContext);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(0xFFFFFFFF);
            // 16 dp in pixels: at a density of 3.0, each side of a row gets 48 px.
            int pad = (int) (16 * mContext.getResources().getDisplayMetrics().density);
            for (int i = 0; i < mItems.size(); i++) {
                TextView item = new TextView(mContext);
                item.setText(mItems.get(i));
                item.setGravity(Gravity.CENTER);
                item.setPadding(pad, pad, pad, pad);
                final int position = i;
                // The listener field and the item list are read at tap time, so a listener set
                // after build still hears taps; the tag passed is the row's own text.
                item.setOnClickListener(v -> {
                    if (mListener != null) mListener.onClick(sheet, v, position, mItems.get(position));
                });
                list.addView(item);
            }
            sheet.setContentView(list);
            Window window = sheet.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            return sheet;
        }
    }
}
