package com.elvevo.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.GenericWebFragmentBinding;

/**
 * The GENERIC_WEB_VIEW2 screen: a web page inside the drill-down. MainActivity opens it with the
 * page address under "generic_web_start_url" and the toolbar title under "generic_web_set_title"
 * (a blank title when the link has no name). Links open inside the same WebView.
 */
public class GenericWebView2Fragment extends BaseFragment2 {

    private static final String START_URL_KEY = "generic_web_start_url";
    private static final String TITLE_KEY = "generic_web_set_title";

    public static GenericWebView2Fragment newInstance(Bundle args) {
        GenericWebView2Fragment fragment = new GenericWebView2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GenericWebFragmentBinding binding = GenericWebFragmentBinding.inflate(inflater, container, false);
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString(TITLE_KEY);
            if (title != null) {
                setTitleText(title);
            }
            String url = args.getString(START_URL_KEY);
            if (url != null) {
                webView.loadUrl(url);
            }
        }
        return binding.getRoot();
    }
}
