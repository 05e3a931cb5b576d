/*
 * Stand-in for LemonBubble (net.lemonsoft.lemonbubble): a modal bubble with a spinning icon and a
 * title, shown over the given screen until hide().
 */
package net.lemonsoft.lemonbubble;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Keeps at most one bubble in sShowing: showBubbleInfo first hides any earlier one, then shows a
 * non-cancelable Dialog with a spinner in the icon colour above the title.
 */
public class LemonBubble {
    private static Dialog sShowing;

    public static LemonBubbleInfo getRoundProgressBubbleInfo() {
        return new LemonBubbleInfo();
    }

    public static void showBubbleInfo(Context context, LemonBubbleInfo info) {
        hide();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(48, 48, 48, 48);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminateTintList(ColorStateList.valueOf(info.getIconColor()));
        content.addView(progress);
        TextView title = new TextView(context);
        title.setText(info.getTitle());
        title.setGravity(Gravity.CENTER);
        content.addView(title);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        dialog.show();
        sShowing = dialog;
    }

    public static void hide() {
        if (sShowing != null) {
            if (sShowing.isShowing()) sShowing.dismiss();
            sShowing = null;
        }
    }
}
