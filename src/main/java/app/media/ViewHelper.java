/*
 * Sets the size and margins of video preview views, configures WebView settings, hides the soft
 * keyboard and throttles repeated clicks. The sizing methods read SdkConfig: a custom-preview flag
 * skips the computed sizes, and TV and Sound modes get their own shapes and a 20 dp right margin.
 * Pixel sizes come from dp through UnitsUtils or from screen dimensions through DisplayUtils. The
 * click throttle keeps one static timestamp shared by every caller in the process.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.SdkConfig;
import com.alexvasilkov.gestures.internal.UnitsUtils;
import com.orhanobut.logger.Logger;

public class ViewHelper {

    /**
     * Time of the last click accepted by isFastClick; it starts at 0, so the first click is always
     * accepted.
     */
    private static long lastClickTime;
    /**
     * 重写布局
     * @param context
     * @param videoView
     * @param windowPortraitSmallVideo
     */
    public static void setLocalPreviewSize(Context context, View videoView, boolean windowPortraitSmallVideo) {
        Logger.e("setLocalPreviewSize = " + windowPortraitSmallVideo);
        // The default is a 120 by 159 dp window placed 36 dp from the top and 15 dp from the end;
        // when the flag is set, the view fills the screen with no margins.
        int width = (int) UnitsUtils.toPixels(context, 120);
        int height = (int) UnitsUtils.toPixels(context, 159);
        int marginTop = (int) UnitsUtils.toPixels(context, 36);
        int margin = (int) UnitsUtils.toPixels(context, 15);
        if(windowPortraitSmallVideo) {
            width = DisplayUtils.getScreenWidth(context);
            height = DisplayUtils.getScreenHeight(context);
            marginTop = 0;
            margin = 0;
        }
        try{
            // Assumes the view sits in a LinearLayout; any other parent throws ClassCastException
            // here, which is caught and leaves the layout unchanged.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoView.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.setMargins(0, marginTop, margin, 0);
            // The end margin is set as well as the right one, so the gap also applies on the
            // trailing edge, which differs from the right edge in right-to-left layouts.
            layoutParams.setMarginEnd(margin);
            videoView.setLayoutParams(layoutParams);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置小屏幕尺寸
     * @param context
     * @param configuration
     * @param windowPortraitSmallVideo
     */
    public static void setMiniVideoParams(Context context, Configuration configuration, View windowPortraitSmallVideo) {
        // Does nothing when a custom preview size is enabled; further down, only TV and Sound
        // modes actually resize the view.
        if(SdkConfig.enableCustomPreviewSize) {
            return;
        }
        int width = (int) UnitsUtils.toPixels(context, 72);
        int height = (int) UnitsUtils.toPixels(context, 120);
        if(SdkConfig.isTV()) {
            // On TV the height is 160/540 of the screen height and the width is 0.8125 of that,
            // e.g. a 1080 px screen gives 320 px high by 260 px wide.
            height = (int) (160 * DisplayUtils.getScreenHeight(context) / 540f);
            width = (int) (height * 0.8125f);
        } else if (SdkConfig.isSound()) {
            // In Sound mode the 72 by 120 dp portrait box turns landscape and grows 1.5 times; at
            // density 2 that is 144 by 240 px becoming 360 wide by 216 high.
            int scaledHeight = (int) (height * 1.5);
            height = (int) (width * 1.5);
            width = scaledHeight;
        }
        try{
            if (SdkConfig.isTV() || SdkConfig.isSound()) {
                // Assumes a RelativeLayout parent; a mismatch throws and is silently ignored.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) windowPortraitSmallVideo.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = height;
                if(SdkConfig.isTV()) {
                    layoutParams.setMargins(0, (int) UnitsUtils.toPixels(context, 10), (int) UnitsUtils.toPixels(context, 20), 0);
                }
                if (SdkConfig.isSound()) {
                    layoutParams.setMargins(0, (int) UnitsUtils.toPixels(context, 10), (int) UnitsUtils.toPixels(context, 20), 0);
                }
                windowPortraitSmallVideo.setLayoutParams(layoutParams);
            }
        }catch (Exception e) {
        }
    }

    public static void configWeb(WebView webView) {
        if (webView == null) {
            return;
        }

        // Turns off caching so pages load from the network, enables JavaScript, DOM storage,
        // database, zoom and geolocation, and lets mixed HTTP/HTTPS content load in compatibility
        // mode. It also keeps file: URLs from reading other files or other origins.
        WebSettings webSetting = webView.getSettings();
        webSetting.setAppCacheEnabled(false);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
    }

    public static void closeSoftKeyboard(View view) {
        // A view with no window token is not attached to a window, so there is no keyboard to hide
        // for it.
        if (null == view || null == view.getWindowToken()) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static FrameLayout.LayoutParams getVideoParams(Context context) {
        // Uses the 10 dp top margin of the non-full-screen case.
        return getVideoParams(context, false);
    }

    // True when called within 300 ms of the last accepted click; only accepted clicks reset the timer.
    public static boolean isFastClick() {
        // Example: clicks at 1000, 1200 and 1350 ms after an accepted click at 0 give false, true
        // and false; the 1200 click is rejected without moving the timer, so 1350 is 350 ms after
        // 1000 and is accepted.
        boolean flag = true;
        long currentClickTime=System.currentTimeMillis();
        if ((currentClickTime-lastClickTime)>=300) {
            flag=false;
            lastClickTime=currentClickTime;
        }
        return flag;
    }

    public static FrameLayout.LayoutParams getVideoParams(Context context, boolean localFullScreen) {
        // The dimension resources are kept only when a custom preview size is enabled; otherwise
        // the size is computed as in setMiniVideoParams, with a 100 by 150 dp default for other
        // devices.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                context.getResources().getDimensionPixelSize(R.dimen.hp_video_small_width),
                context.getResources().getDimensionPixelSize(R.dimen.hp_video_small_height));
        if(!SdkConfig.enableCustomPreviewSize) {
            int width = (int) UnitsUtils.toPixels(context, 72);
            int height = (int) UnitsUtils.toPixels(context, 120);
            if(SdkConfig.isTV()) {
                height = (int) (160 * DisplayUtils.getScreenHeight(context) / 540f);
                width = (int) (height * 0.8125f);
            } else if (SdkConfig.isSound()) {
                int scaledHeight = (int) (height * 1.5);
                height = (int) (width * 1.5);
                width = scaledHeight;
            } else {
                width = (int) UnitsUtils.toPixels(context, 100);
                height = (int) UnitsUtils.toPixels(context, 150);
            }
            layoutParams = new FrameLayout.LayoutParams(width, height);
        }
        // The top margin is 36 dp for a full-screen local view and 10 dp otherwise; the right
        // margin is 5 dp, or 20 dp on TV and Sound.
        int topLayout = (int) UnitsUtils.toPixels(context, localFullScreen ? 36:10);
        int rightMargin =(int) UnitsUtils.toPixels(context, 5);
        if(SdkConfig.isTV() || SdkConfig.isSound()) {
            rightMargin = (int) UnitsUtils.toPixels(context, 20);
        }
        layoutParams.setMargins(0,
                topLayout,
                rightMargin,
                0);
        return layoutParams;
    }

    public static void closeSoftKeyboard(Context context) {
        // Needs an Activity with a focused view, because the keyboard is hidden through that
        // view's window token.
        if (null == context || !(context instanceof Activity) || null == ((Activity) context).getCurrentFocus()) {
            return;
        }
        try{
            View view = ((Activity)context).getCurrentFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // Clears focus as well, so the view no longer holds input focus once the keyboard is
            // hidden.
            view.clearFocus();
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
