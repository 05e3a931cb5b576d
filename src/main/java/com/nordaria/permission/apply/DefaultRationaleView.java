/*
 * Shows a title and content banner at the top of an Activity window and removes it again. One
 * inflated view is kept in rationaleView and reused by repeated show calls. show attaches it to
 * the window's decor view if it is not already attached. dismiss detaches it and drops the
 * reference, so the next show inflates a fresh view.
 */
package com.nordaria.permission.apply;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordaria.permission.R;
import com.nordaria.utils.StatusBarUtils;

public class DefaultRationaleView {
    private View rationaleView;

    public void dismiss() {
        if (rationaleView != null) {
            ViewParent parent = rationaleView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(rationaleView);
            }
        }
        // Clearing the reference means a later show inflates again and reapplies the status-bar
        // padding to the new view.
        rationaleView = null;
    }

    public void show(Activity activity, String title, String content) {
        boolean inflated = false;
        if (rationaleView == null) {
            inflated = true;
            rationaleView = LayoutInflater.from(activity).inflate(R.layout.m_pkpermission_rationale_view, null, false);
        }
        TextView txtTitle = rationaleView.findViewById(R.id.m_pkpermission_rationale_title);
        TextView txtContent = rationaleView.findViewById(R.id.m_pkpermission_rationale_content);
        txtTitle.setText(title);
        txtContent.setText(content);
        LinearLayout rationaleLL = rationaleView.findViewById(R.id.m_pkpermission_rationale_ll);
        // The status-bar height is added to the top padding only when the view was just inflated.
        // Reused views already carry it, so repeated show calls do not stack the padding.
        if (inflated) {
            rationaleLL.setPadding(rationaleLL.getPaddingLeft(), rationaleLL.getPaddingTop() + StatusBarUtils.getTopHighestHeight(activity),
                rationaleLL.getPaddingRight(), rationaleLL.getPaddingBottom());
        }
        if (rationaleView.getParent() == null) {
            // Without a window the view stays inflated but unattached. A later show will try to
            // attach it again.
            if (activity.getWindow() == null) {
                return;
            }
            ((ViewGroup) activity.getWindow().getDecorView()).addView(rationaleView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

}
