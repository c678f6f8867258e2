package com.raltevo.android.vhbuildertools.webclient;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.elvevo.app.models.response.Interface404Response;
import com.raltevo.android.vhbuildertools.Ve.LoadingIndicator;
import com.raltevo.android.vhbuildertools.popups.FailWithApproveDialog;
import com.renletix.leumicard.R;

/**
 * Runs a card action's web page (the 404 answer: Url1 is the page loaded, Url2 the page the
 * action reaches once it succeeded, Url the address that closes the page, LoadingPagesUrls the
 * pages that show the loader while they load) in the screen's WebView and tells the screen
 * (Listener) when the action succeeded (onActionSucceeded) and when the page asks to close (onCloseRequested). A page that
 * fails to load shows the error dialog of the screen (FailWithApproveDialog under its tag).
 */
public class CardActionWebViewClient extends WebViewClient {

    /**
     * The screen of the card action's page.
     */
    public interface Listener {
        /** The page reached the success address (Url2). */
        void onActionSucceeded();

        /** The page asked to close (a link to Url). */
        void onCloseRequested();
    }

    private final Fragment fragment;
    private final Interface404Response.Gen pages;
    private final Listener listener;
    private boolean succeeded;

    /**
     * webView is the view the client is set on (the screen's only WebView).
     */
    public CardActionWebViewClient(Fragment fragment, WebView webView, Interface404Response.Gen pages, Listener listener) {
        this.fragment = fragment;
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        String loadingPages = pages.getLoadingPagesUrls();
        if (loadingPages != null && url != null && loadingPages.contains(url) && fragment.getActivity() != null) {
            LoadingIndicator.show(fragment.getActivity());
        }
        // Reported once, however often the success page loads.
        if (!succeeded && matches(url, pages.getUrl2())) {
            succeeded = true;
            listener.onActionSucceeded();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        LoadingIndicator.dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (matches(request.getUrl().toString(), pages.getUrl())) {
            listener.onCloseRequested();
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (request.isForMainFrame() && fragment.isAdded()) {
            LoadingIndicator.dismiss();
            FailWithApproveDialog.showWithOkButton(fragment.getParentFragmentManager(), fragment.getTag(), null,
                    fragment.getString(R.string.serviceError), null, 0, fragment.getString(R.string.ok));
        }
    }

    /** url is the given address or a page under it; an absent address matches nothing. */
    private static boolean matches(String url, String address) {
        return url != null && address != null && !address.isEmpty() && url.startsWith(address);
    }
}
