/*
 * A full-screen web view for one newspaper, titled from the same selection. The selection must be
 * stored in AppState before this screen starts.
 */
package com.dorvaza.livetvnews;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvaza.livetvnews.b.Newspaper;

/**
 * Shows the site of the newspaper selected in AppState.
 */
public class BrowserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Newspaper newspaper = AppState.getInstance().getSelectedNewspaper();
        getSupportActionBar().setTitle(newspaper.getTitle());
        WebView webView = new WebView(this);
        // Links open inside this screen rather than in another browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(newspaper.getSiteUrl());
        // The web view is the whole content; no layout resource is used.
        setContentView(webView);
    }
}
