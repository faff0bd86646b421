/*
 * Shows a privacy-policy page in a WebView, with a toolbar back arrow and a progress bar. onCreate
 * must inflate the view binding before setUpWebView runs, because setup reads the binding's
 * toolbar, webView and progressBar. The nested client hides the progress bar when a page finishes
 * and opens every followed link in this same WebView.
 */
package com.welmero.instagrids.setting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.welmero.instagrids.R;

import databinding.ActivityWebBinding;

import utils.NetworkUtils;

public final class WebActivity extends AppCompatActivity {
    /**
     * Null until onCreate assigns it, so nothing may touch the views before that point.
     */
    private ActivityWebBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    private final void setUpWebView() {
        setSupportActionBar(this.binding.toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // This arrow sends android.R.id.home, which onOptionsItemSelected handles by closing
            // the screen.
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        WebSettings settings = this.binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Online policy when connected, bundled copy otherwise
        String url = NetworkUtils.isNetworkAvailable(this) ? getResources().getString(R.string.privacy_policy_web_url) : "file:///android_asset/privacy-policy.html";
        this.binding.webView.loadUrl(url);
        WebView webView = this.binding.webView;
        ProgressBar progressBar = this.binding.progressBar;
        webView.setWebViewClient(new ProgressWebViewClient(progressBar));
    }

    @Override 
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        setUpWebView();
    }

    @Override 
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        // True is returned for every item, not just home, so no menu selection reaches the
        // superclass handler.
        return true;
    }

    public static final class ProgressWebViewClient extends WebViewClient {
        private final ProgressBar progressBar;

        public ProgressWebViewClient(ProgressBar progressBar) {
            this.progressBar = progressBar;
            // The bar is shown as soon as the client is built and stays up until the first page
            // finishes.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override 
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // GONE, so the bar also stops taking layout space.
            this.progressBar.setVisibility(View.GONE);
        }

        @Override 
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView,
            // instead of handing the link to the default handling.
            webView.loadUrl(url);
            return true;
        }
    }
}
