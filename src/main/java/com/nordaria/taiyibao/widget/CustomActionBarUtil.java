/*
 * Replaces an AppCompat activity's action bar with a custom view that has a centre title, an
 * optional left icon and optional right text. wrapCustomActionBar inflates the layout, wires the
 * listeners and then switches the bar to custom mode. The other two methods only forward to it.
 */
package com.nordaria.taiyibao.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.nordaria.taiyibao.R;
import com.nordaria.utils.PKLogUtil;
import com.nordaria.utils.StringUtil;

@SuppressWarnings("WeakerAccess")
public class CustomActionBarUtil {
  /**
   * 包装自定义ActionBar（标题/左侧事件/右侧事件）
   *
   * @param title   标题
   * @param rightTx 若为null，则不显示
   */
  public static void wrapCustomActionBar(Activity this_, CharSequence title, String rightTx, View.OnClickListener leftOcl, View.OnClickListener rightOcl) {
    // The cast fails for an Activity that is not an AppCompatActivity; the catch below logs that
    // or any other failure instead of crashing.
    try {
      ActionBar actionBar = ((AppCompatActivity) this_).getSupportActionBar();
      // With no support action bar there is nothing to customise, so the method leaves the screen
      // unchanged.
      if (actionBar == null) { return; }
      View view = this_.getLayoutInflater().inflate(R.layout.layout_custom_actionbar, null);
      View leftIcon = view.findViewById(R.id.leftIcon);
      TextView actionbarTitle = view.findViewById(R.id.actionbarTitle);
      actionbarTitle.setText(title);
      // A null left listener hides the icon, so the left side is empty rather than a button that
      // does nothing.
      if (leftOcl == null) {
        leftIcon.setVisibility(View.GONE);
      } else {
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(leftOcl);
      }
      // The right text is shown only when StringUtil.isNotNull accepts rightTx; otherwise it keeps
      // the visibility the layout gives it.
      if (StringUtil.isNotNull(rightTx)) {
        TextView rightText = view.findViewById(R.id.rightTextView);
        rightText.setText(rightTx);
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(rightOcl);
      }
      // The home and title displays are turned off so only the custom view shows, and custom
      // display is turned on only after the view is set.
      actionBar.show();
      actionBar.setDisplayShowHomeEnabled(false);
      actionBar.setCustomView(view);
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setDisplayShowCustomEnabled(true);
    } catch (Exception e) {
      PKLogUtil.e(TAG, e.getMessage(), e);
    }
  }
  /**
   * 包装 PK 自定义ActionBar（标题/左侧事件/右侧事件）
   *
   * @param title   标题
   * @param rightTx 若为null，则不显示
   */
  public static void wrapCustomPKActionBar(Activity this_, CharSequence title, String rightTx, View.OnClickListener leftOcl, View.OnClickListener rightOcl) {
    wrapCustomActionBar(this_, title, rightTx, leftOcl, rightOcl);
  }

  public static void wrapCustomPKActionBarLeft(Activity this_, CharSequence title, View.OnClickListener leftOcl) {
    // A null activity returns quietly here instead of reaching the cast.
    if(this_ == null) return ;
    // Passes empty right text and no right listener, leaving only the title and left icon.
    wrapCustomPKActionBar(this_, title, "", leftOcl, null);
  }

  private static final String TAG = "ActionBarUtil";
}
