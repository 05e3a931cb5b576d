/*
 * Displays the user agreement, bundled as an HTML asset, in a WebView under a toolbar titled
 * "用户协议" (user agreement) with back navigation. There is no network step, so requestNet is empty.
 */
package com.nordaria.taiyibao.viewModel.activityViewModel;

import com.nordaria.taiyibao.base.BaseViewModel;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordaria.taiyibao.databinding.ActivityShowClauseBinding;
import com.nordaria.taiyibao.view.activity.ShowClauseActivity;

public class ShowClauseViewModel extends BaseViewModel<ShowClauseActivity, ActivityShowClauseBinding> {

    public ShowClauseViewModel(ShowClauseActivity context,
                               ActivityShowClauseBinding binding) {
        super(context, binding);
    }

    @Override
    public void initData(Bundle bundle) {

        binding.toolbar.setTitle("用户协议");
        binding.toolbar.toolbar.setTitle("");
        context.setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new BackPressClickListener());


        // The custom client keeps link navigation inside this WebView.
        binding.clauseWebView.setWebViewClient(new ClauseWebViewClient());
        binding.clauseWebView.getSettings().setJavaScriptEnabled(true);
        binding.clauseWebView.getSettings().setLoadWithOverviewMode(true);
        binding.clauseWebView.loadUrl("file:///android_asset/userAgreement.html");
    }

    @Override
    public void requestNet() {

    }

    private class ClauseWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
}
