/*
 * Sends every link a page follows back into the same WebView by loading it there directly. The
 * page-start, page-finish and HTTP-error callbacks are empty, so those events have no effect
 * beyond what WebViewClient itself does.
 */
package com.soltarex.wepvuqbrvm.views;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.annotation.Nullable;


public final class CustomWebView$UrlClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest) {
        if (webView != null) {
            // The ternary has type Object, so String.valueOf is given either the request's Uri or
            // null; for a null request it produces the text "null", and that text is what gets
            // loaded.
            webView.loadUrl(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        }
        // Returning true tells the WebView that the app has handled the navigation itself, so the
        // default handling is skipped and only the loadUrl call above takes effect.
        return true;
    }

    @Override
    public void onPageStarted(@Nullable WebView webView, @Nullable String url, @Nullable Bitmap favicon) {
    }

    @Override
    public void onPageFinished(@Nullable WebView webView, @Nullable String url) {
    }

    @Override
    public void onReceivedHttpError(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest, @Nullable WebResourceResponse webResourceResponse) {
    }
}
