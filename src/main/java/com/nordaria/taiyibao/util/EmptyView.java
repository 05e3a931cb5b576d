/*
 * Inflates the refresh_empty layout and sets its tv_error_message text, and emptyDefaultView
 * supplies the fixed text 暂无数据.
 */
package com.nordaria.taiyibao.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordaria.taiyibao.R;

public class EmptyView {

    public static View emptyDefaultView(Activity activity) {
        return getEmptyView(activity, "暂无数据");
    }

    public static View getEmptyView(Activity activity, String emptyData) {
        // Inflated with a null parent and attachToRoot false, so the caller must add the view to a
        // container.
        View view = LayoutInflater.from(activity).inflate(R.layout.refresh_empty, null, false);
        TextView tvError = view.findViewById(R.id.tv_error_message);
        tvError.setText(emptyData);
        return view;
    }
}
