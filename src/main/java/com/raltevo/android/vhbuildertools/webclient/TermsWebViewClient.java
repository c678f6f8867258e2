/*
 * Keeps a terms page inside the screen's WebView, sends every other link to the browser and shows
 * a loading cue while each page loads. onPageStarted shows either the loading view it was given
 * or, when there is none, the activity-wide LoadingIndicator, and onPageFinished hides whichever
 * of the two was used, then reveals the WebView. shouldOverrideUrlLoading compares each navigation
 * against termsUrl exactly.
 */
package com.raltevo.android.vhbuildertools.webclient;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.util.AppUtils;

/**
 * Shows a terms document (an agreement's URL) in a screen's WebView: the loader (or the given
 * loading view) shows while the page loads, and a link to any other address leaves the document
 * for the browser.
 */
public class TermsWebViewClient extends WebViewClient {

    private final Fragment fragment;
    private final WebView webView;
    private final View loadingView;
    private final String termsUrl;

    public TermsWebViewClient(Fragment fragment, WebView webView, View loadingView, String termsUrl) {
        this.fragment = fragment;
        this.webView = webView;
        this.loadingView = loadingView;
        this.termsUrl = termsUrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // A loading view that was passed in replaces the shared indicator, so onPageFinished must
        // branch on the same field to hide the right one.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        } else if (fragment.getActivity() != null) {
            LoadingIndicator.show(fragment.getActivity());
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        } else {
            LoadingIndicator.dismiss();
        }
        // Runs after every finished load, so the WebView becomes visible whatever visibility it
        // started with.
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        // Only an exact match of the whole URL stays in the WebView, so a link that adds a
        // fragment or query to termsUrl still goes to the browser. A null termsUrl sends every
        // link out.
        if (termsUrl != null && termsUrl.equals(url)) {
            return false;
        }
        // Returning true stops the WebView from loading the link itself.
        AppUtils.openBrowserUrl(fragment.getContext(), url);
        return true;
    }
}
