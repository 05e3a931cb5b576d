/* Stand-in for the one-click login SDK's com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig (not served by any
 * registry): how the authorisation page looks. The stand-in page uses the number, login button, agreement and
 * custom-view settings; the settings for parts it does not have (navigation bar, logo, slogan, dialog mode, the
 * SDK's own agreement screen) are taken and have no effect. */
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub, setPrivacyWidth and setPrivacyOffsetGravityLeft store nothing, so the page's
 * agreement line always wraps its content and sits privacyOffsetX from the left; in the SDK they
 * set that line's width and alignment. addCustomView ignores its landscape flag and puts every
 * view on the one page.
 */
public class ShanYanUIConfig {
    public static class CustomView {
        public final View view;
        public final boolean finishOnClick;
        public final ShanYanCustomInterface listener;

        CustomView(View view, boolean finishOnClick, ShanYanCustomInterface listener) {
            this.view = view;
            this.finishOnClick = finishOnClick;
            this.listener = listener;
        }
    }

    public int statusBarColor = Color.WHITE;
    public boolean textSizeIsDp;
    public int numberColor = Color.BLACK;
    public int numberSize = 18;
    public boolean numberBold;
    public int numFieldOffsetY = 170;
    public int logBtnOffsetY = 250;
    public Drawable logBtnImg;
    public int logBtnTextSize = 16;
    public int logBtnTextColor = Color.WHITE;
    public boolean logBtnTextBold;
    public int privacyOffsetY = 310;
    public int privacyOffsetX = 16;
    public String privacyOneName, privacyOneUrl, privacyTwoName, privacyTwoUrl;
    public String[] privacyText = {"", "", "", "", ""};
    public int privacyTextSize = 12;
    public int privacyBaseColor = Color.GRAY, privacyLinkColor = Color.BLUE;
    public boolean privacyState;
    public Drawable uncheckedImg, checkedImg;
    public int checkBoxWidth = 16, checkBoxHeight = 16;
    public String privacyCustomToastText = "";
    public final List<CustomView> customViews = new ArrayList<>();

    public static class Builder {
        private final ShanYanUIConfig c = new ShanYanUIConfig();

        public Builder setStatusBarColor(int color) { c.statusBarColor = color; return this; }
        public Builder setTextSizeIsdp(boolean dp) { c.textSizeIsDp = dp; return this; }
        public Builder setDialogTheme(boolean dialog, int width, int height, int x, int y, boolean bottom) { return this; }
        public Builder setAuthNavHidden(boolean hidden) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setSloganHidden(boolean hidden) { return this; }
        public Builder setNumberColor(int color) { c.numberColor = color; return this; }
        public Builder setNumberSize(int size) { c.numberSize = size; return this; }
        public Builder setNumberBold(boolean bold) { c.numberBold = bold; return this; }
        public Builder setNumFieldOffsetY(int dp) { c.numFieldOffsetY = dp; return this; }
        public Builder setLogBtnOffsetY(int dp) { c.logBtnOffsetY = dp; return this; }
        public Builder setLogBtnImgPath(Drawable drawable) { c.logBtnImg = drawable; return this; }
        public Builder setLogBtnTextSize(int size) { c.logBtnTextSize = size; return this; }
        public Builder setLogBtnTextColor(int color) { c.logBtnTextColor = color; return this; }
        public Builder setLogBtnTextBold(boolean bold) { c.logBtnTextBold = bold; return this; }
        public Builder setPrivacyWidth(int dp) { return this; }
        public Builder setPrivacyOffsetY(int dp) { c.privacyOffsetY = dp; return this; }
        public Builder setPrivacyOffsetX(int dp) { c.privacyOffsetX = dp; return this; }
        public Builder setAppPrivacyOne(String name, String url) { c.privacyOneName = name; c.privacyOneUrl = url; return this; }
        public Builder setAppPrivacyTwo(String name, String url) { c.privacyTwoName = name; c.privacyTwoUrl = url; return this; }
        public Builder setPrivacyText(String t1, String t2, String t3, String t4, String t5) { c.privacyText = new String[]{t1, t2, t3, t4, t5}; return this; }
        public Builder setPrivacyTextSize(int size) { c.privacyTextSize = size; return this; }
        public Builder setAppPrivacyColor(int base, int link) { c.privacyBaseColor = base; c.privacyLinkColor = link; return this; }
        public Builder setPrivacyState(boolean checked) { c.privacyState = checked; return this; }
        public Builder setUncheckedImgPath(Drawable drawable) { c.uncheckedImg = drawable; return this; }
        public Builder setCheckedImgPath(Drawable drawable) { c.checkedImg = drawable; return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean left) { return this; }
        public Builder setCheckBoxWH(int width, int height) { c.checkBoxWidth = width; c.checkBoxHeight = height; return this; }
        public Builder setPrivacyCustomToastText(String text) { c.privacyCustomToastText = text; return this; }
        public Builder setPrivacyActivityEnabled(boolean enabled) { return this; }

        public Builder addCustomView(View view, boolean finishOnClick, boolean landscape, ShanYanCustomInterface listener) {
            c.customViews.add(new CustomView(view, finishOnClick, listener));
            return this;
        }

        public ShanYanUIConfig build() {
            return c;
        }
    }
}
