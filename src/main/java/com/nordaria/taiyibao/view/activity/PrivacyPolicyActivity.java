/*
 * Shows the user agreement and privacy policy from a bundled asset HTML page in a WebView. A
 * toolbar's navigation button finishes the activity, and a progress bar is shown while the page
 * loads. Unlike the other screens, it extends AppCompatActivity directly and sets up data binding
 * itself.
 */
package com.nordaria.taiyibao.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.nordaria.taiyibao.R;
import com.nordaria.taiyibao.databinding.ActivityPrivacyPolicyBinding;

/**用户协议&隐私协议
 *
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    private ActivityPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        binding.toolbar.setTitle("");
        binding.toolbar.toolbar.setTitle("");
        setSupportActionBar(binding.toolbar.toolbar);
        binding.toolbar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Looked up by id rather than through the binding, so activity_privacy_policy must contain
        // a WebView with this id or the cast and calls below fail.
        WebView webView = (WebView) findViewById(R.id.activity_privacy_policy_webview);
        //显示加载进度
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is made visible on every progress update and hidden only at 100, so a
                // reload or navigation shows it again until that page finishes.
                binding.progressBar.setVisibility(View.VISIBLE);
                if (newProgress == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl("file:///android_asset/userAgreementAndPrivacyPolicy.html");
    }
}
