package com.raltevo.android.vhbuildertools.webview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.raltevo.android.vhbuildertools.base.BaseFragment2;
import com.raltevo.android.vhbuildertools.bindings.GenericWebviewFragmentBinding;

/**
 * The GENERIC_WEB_VIEW screen: a web page with its own toolbar (generic_webview_fragment). No caller
 * in the tree fills its arguments yet, so it reads the keys of its sibling GENERIC_WEB_VIEW2 screen:
 * the page address under "generic_web_start_url" and the title under "generic_web_set_title". Links
 * open inside the same WebView; the toolbar's close button leaves the screen.
 */
public class GenericWebViewFragment extends BaseFragment2 {

    private static final String START_URL_KEY = "generic_web_start_url";
    private static final String TITLE_KEY = "generic_web_set_title";

    public static GenericWebViewFragment newInstance(Bundle args) {
        GenericWebViewFragment fragment = new GenericWebViewFragment();
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GenericWebviewFragmentBinding binding = GenericWebviewFragmentBinding.inflate(inflater, container, false);
        WebView webView = binding.webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        binding.toolbarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeFragment();
            }
        });
        Bundle args = getArguments();
        String title = args.getString(TITLE_KEY);
        if (title != null) {
            binding.titleText.setText(title);
        }
        String url = args.getString(START_URL_KEY);
        if (url != null) {
            webView.loadUrl(url);
        }
        return binding.getRoot();
    }
}
