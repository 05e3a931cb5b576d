/* Stand-in for the one-click login SDK's authorisation page (not served by any registry): the masked carrier
 * number, a login button, the agreement line with its box, and the app's custom views, laid out from the
 * ShanYanUIConfig offsets. Reports to the OneKeyLoginManager stand-in's listeners. */
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginActivity extends Activity {
    private final OneKeyLoginManager manager = OneKeyLoginManager.getInstance();
    private CheckBox agreementBox;
    private ProgressBar loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShanYanUIConfig c = manager.uiConfig;
        getWindow().setStatusBarColor(c.statusBarColor);
        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(0xFFFFFFFF);
        int unit = c.textSizeIsDp ? TypedValue.COMPLEX_UNIT_DIP : TypedValue.COMPLEX_UNIT_SP;

        TextView number = new TextView(this);
        String n = manager.getStandInNumber();
        number.setText(n.length() >= 11 ? n.substring(0, 3) + "****" + n.substring(n.length() - 4) : n);
        number.setTextColor(c.numberColor);
        number.setTextSize(unit, c.numberSize);
        number.setTypeface(c.numberBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        number.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(number, at(c.numFieldOffsetY, 0, ViewGroup.LayoutParams.MATCH_PARENT));

        Button login = new Button(this);
        login.setText("本机号码一键登录");
        login.setTextColor(c.logBtnTextColor);
        login.setTextSize(unit, c.logBtnTextSize);
        login.setTypeface(c.logBtnTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        if (c.logBtnImg != null) {
            login.setBackground(c.logBtnImg);
        }
        login.setOnClickListener(v -> login());
        root.addView(login, at(c.logBtnOffsetY, 32, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout agreement = new LinearLayout(this);
        agreement.setOrientation(LinearLayout.HORIZONTAL);
        agreementBox = new CheckBox(this);
        agreementBox.setChecked(manager.checkBoxValue);
        agreementBox.setOnCheckedChangeListener((b, checked) -> {
            manager.checkBoxValue = checked;
            showChecked(checked);
            if (manager.actionListener != null) {
                manager.actionListener.ActionListner(2, checked ? 1 : 0, checked ? "checked" : "unchecked");
            }
        });
        showChecked(manager.checkBoxValue);
        agreement.addView(agreementBox, new LinearLayout.LayoutParams(dp(c.checkBoxWidth), dp(c.checkBoxHeight)));
        TextView text = new TextView(this);
        text.setTextSize(unit, c.privacyTextSize);
        text.setTextColor(c.privacyBaseColor);
        text.setText(agreementText(c));
        text.setMovementMethod(LinkMovementMethod.getInstance());
        agreement.addView(text);
        root.addView(agreement, at(c.privacyOffsetY, c.privacyOffsetX, ViewGroup.LayoutParams.WRAP_CONTENT));

        for (final ShanYanUIConfig.CustomView custom : c.customViews) {
            if (custom.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            }
            if (custom.listener != null || custom.finishOnClick) {
                custom.view.setOnClickListener(v -> {
                    if (custom.listener != null) {
                        custom.listener.onClick(this, v);
                    }
                    if (custom.finishOnClick) {
                        finish();
                    }
                });
            }
            root.addView(custom.view);
        }

        loading = new ProgressBar(this);
        loading.setVisibility(View.GONE);
        RelativeLayout.LayoutParams centre = new RelativeLayout.LayoutParams(-2, -2);
        centre.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.addView(loading, centre);
        setContentView(root);

        manager.page = this;
        if (manager.statusListener != null) {
            manager.statusListener.onActivityCreated(this);
        }
    }

    private CharSequence agreementText(ShanYanUIConfig c) {
        SpannableStringBuilder sb = new SpannableStringBuilder(c.privacyText[0]);
        link(sb, c, c.privacyOneName, c.privacyOneUrl, 1);
        sb.append(c.privacyText[1]);
        link(sb, c, c.privacyTwoName, c.privacyTwoUrl, 2);
        sb.append(c.privacyText[2]).append(c.privacyText[3]).append(c.privacyText[4]);
        return sb;
    }

    private void link(SpannableStringBuilder sb, ShanYanUIConfig c, final String name, final String url, final int which) {
        if (name == null) {
            return;
        }
        int start = sb.length();
        sb.append("《").append(name).append("》");
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (manager.actionListener != null) {
                    manager.actionListener.ActionListner(1, which, name);
                }
                if (manager.privacyListener != null) {
                    manager.privacyListener.onClick(url, name);
                }
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ForegroundColorSpan(c.privacyLinkColor), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void login() {
        boolean checked = agreementBox.isChecked();
        if (manager.actionListener != null) {
            manager.actionListener.ActionListner(3, checked ? 1 : 0, "login button");
        }
        if (!checked) {
            Toast.makeText(this, manager.uiConfig.privacyCustomToastText, Toast.LENGTH_SHORT).show();
            return;
        }
        showLoading(true);
        if (manager.loginListener != null) {
            manager.loginListener.getOneKeyLoginStatus(OneKeyLoginManager.CODE_SUCCESS,
                    "{\"token\":\"" + manager.getStandInNumber() + "\"}");
        }
    }

    public void showChecked(boolean checked) {
        if (agreementBox == null) {
            return;
        }
        if (agreementBox.isChecked() != checked) {
            agreementBox.setChecked(checked);
        }
        ShanYanUIConfig c = manager.uiConfig;
        if (c.checkedImg != null && c.uncheckedImg != null) {
            agreementBox.setButtonDrawable(checked ? c.checkedImg : c.uncheckedImg);
        }
    }

    public void showLoading(boolean visible) {
        loading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (manager.loginListener != null) {
            manager.loginListener.getOneKeyLoginStatus(OneKeyLoginManager.CODE_CANCEL, "{\"innerDesc\":\"user went back\"}");
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (manager.page == this) {
            manager.page = null;
        }
        if (manager.statusListener != null) {
            manager.statusListener.onActivityDestroyed(this);
        }
    }

    private RelativeLayout.LayoutParams at(int topDp, int sideDp, int width) {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(sideDp), dp(topDp), dp(sideDp), 0);
        return lp;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
