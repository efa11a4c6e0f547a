/*
 * Reads the title, URL and bottom bar flag from the intent. It puts the title in the layout's text
 * view, loads the URL in a WebView with JavaScript on, and wires the back arrow to finish. All the
 * bottom bar buttons act on the same WebView and its history. ActivityUtils.startBaseWebActivity
 * fills in the three extras.
 */
package com.github.cytetec.library.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.github.cytetec.library.R;

/**
 * Shows a web page under a title bar. The extras give the title, the URL and whether to show the
 * bar of back / forward / refresh buttons under the page; the title bar's arrow closes the screen.
 */
public class BaseWebActivity extends AppCompatActivity {

    /**
     * Keys of the extras read in onCreate; callers must put values under these exact names.
     */
    public static final String BUNDLE_KEY_TITLE = "BUNDLE_KEY_TITLE";
    public static final String BUNDLE_KEY_URL = "BUNDLE_KEY_URL";
    public static final String BUNDLE_KEY_SHOW_BOTTOM_BAR = "BUNDLE_KEY_SHOW_BOTTOM_BAR";

    private WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_web);
        String title = getIntent().getStringExtra(BUNDLE_KEY_TITLE);
        String url = getIntent().getStringExtra(BUNDLE_KEY_URL);
        // A missing flag reads as false, which leaves the bottom bar as the layout has it and its
        // buttons without listeners.
        boolean showBottomBar = getIntent().getBooleanExtra(BUNDLE_KEY_SHOW_BOTTOM_BAR, false);

        ((TextView) findViewById(R.id.lib_web_title)).setText(title);
        findViewById(R.id.lib_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mWebView = (WebView) findViewById(R.id.lib_web_view);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open in this view, not in a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);

        if (showBottomBar) {
            findViewById(R.id.lib_web_bottom_bar).setVisibility(View.VISIBLE);
            findViewById(R.id.lib_web_go_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back and forward only move when the page history allows it, so a tap at
                    // either end does nothing.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                }
            });
            findViewById(R.id.lib_web_go_forward).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mWebView.canGoForward()) {
                        mWebView.goForward();
                    }
                }
            });
            findViewById(R.id.lib_web_refresh).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWebView.reload();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so its resources go with the screen; it
        // must not be used after this.
        mWebView.destroy();
        super.onDestroy();
    }
}
