/*
 * Opens a WebView screen from intent extras: an optional title, an optional full-screen mode that
 * hides the toolbar, and the URL to load. Because JavaScript is on and a plain WebViewClient is
 * set, pages run scripts and links stay in this view. When the face-verify flag is set, it also
 * adds a FaceConfirmView for the member passed in the intent. Starting that view begins a
 * FaceVerifier face check with the intent's service type.
 */
package com.galmenix.android.sdk.module.browser;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.talnevio.FaceVerifier;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.account.HHUserPro;
import com.galmenix.android.sdk.module.verify.widget.FaceConfirmView;
import com.galmenix.android.sdk.uikit.HHActivity;

/**
 * The SDK's browser: shows the page of "HH.URL" under the title "HH.TITLE"; with
 * "HH.IGNORE.TITLE" the page has the whole screen. Links open in the same view. With
 * "hh.call.face.verify" it shows the member of "next.call.user" and starts the face check.
 */
public class HHBrowserAct extends HHActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.hh_browser_layout;
    }

    @Override
    protected void doOnCreate(@Nullable Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("HH.TITLE");
        if (!TextUtils.isEmpty(title)) setTitle(title);
        Toolbar toolbar = findViewById(R.id.toolbar);
        initActionBar(toolbar);
        // The toolbar is hidden only after initActionBar has set it up.
        if (getIntent().getBooleanExtra("HH.IGNORE.TITLE", false)) toolbar.setVisibility(View.GONE);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("HH.URL");
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
        if (getIntent().getBooleanExtra("hh.call.face.verify", false)) {
            // The extra must be an HHUserPro or absent; any other type makes this cast throw.
            HHUserPro user = (HHUserPro) getIntent().getSerializableExtra("next.call.user");
            FaceConfirmView confirm = new FaceConfirmView(this);
            confirm.loadConfirmData(user);
            // The service type is read when the user starts the check, and the confirm view is
            // inserted at child index 1 of the WebView's parent.
            confirm.addOnStartListener(isGuardian -> new FaceVerifier(this)
                    .startForFaceSdk(user, getIntent().getStringExtra("next.call.service.type"), isGuardian));
            ((ViewGroup) webView.getParent()).addView(confirm, 1);
        }
    }
}
