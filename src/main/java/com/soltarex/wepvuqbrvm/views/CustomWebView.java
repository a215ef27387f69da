/*
 * Wraps a single WebView in a RelativeLayout. Each constructor builds the WebView, stretches it to
 * fill the layout, adds it as a child and configures it before any load can begin. Links followed
 * inside a page go through CustomWebView$UrlClient and stay in this view, while loadUrl and
 * loadRelativeUrl start loads from outside. Each method reads the webView field behind a null
 * check that reports through ArgumentChecks. The messages for those checks come from decodeString,
 * which XORs two byte arrays and reads the result as UTF-8.
 */
package com.soltarex.wepvuqbrvm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.nio.charset.StandardCharsets;

import unnamed.ArgumentChecks;

public final class CustomWebView extends RelativeLayout {
    /**
     * Assigned only in initWebView, which runs from every constructor, so it is set for the whole
     * life of the layout.
     */
    private WebView webView;

    /**
     * Each constructor checks that the context is not null, lets RelativeLayout initialise, and
     * then builds the child WebView, so the layout already exists when addView runs.
     */
    public CustomWebView(@NonNull Context context) {
        ArgumentChecks.checkParameterNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        super(context);
        initWebView(context);
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        ArgumentChecks.checkParameterNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        super(context, attributeSet);
        initWebView(context);
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        ArgumentChecks.checkParameterNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        super(context, attributeSet, defStyleAttr);
        initWebView(context);
    }

    /**
     * The steps run in order: create the WebView, give it MATCH_PARENT width and height, add it as
     * a child, then apply its settings.
     */
    private final void initWebView(Context context) {
        webView = new WebView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        WebView view;
        // The field was assigned on the line above, so this branch takes the else path here.
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            view = null;
        } else {
            view = this.webView;
        }
        view.setLayoutParams(layoutParams);
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
        } else {
            view = this.webView;
        }
        addView(view);
        configureSettings();
    }

    private final void configureSettings() {
        WebView view;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            view = null;
        } else {
            view = this.webView;
        }
        WebSettings settings = view.getSettings();
        // getSettings is declared as a platform type, so it is checked before the settings object
        // is used.
        ArgumentChecks.checkExpressionNotNull(settings, decodeString(new byte[]{}, new byte[]{}));
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(true);
        // Pinch zoom stays on, but the next line hides the on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // A value of 100 keeps text at its normal size instead of scaling it up or down.
        settings.setTextZoom(100);
        // Together with the wide viewport, this makes the WebView start zoomed out so the page's
        // width fits the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            view = null;
        } else {
            view = this.webView;
        }
        // Installing this client keeps link navigation inside this WebView rather than passing it
        // to another app.
        view.setWebViewClient(new CustomWebView$UrlClient());
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
        } else {
            view = this.webView;
        }
        // A plain WebChromeClient that keeps all of its default callbacks.
        view.setWebChromeClient(new WebChromeClient());
    }

    // XORs the first array in place with the second one, repeating the second as needed
    private static byte[] xorBytes(byte[] key, byte[] key2) {
        // Worked case: key {1,2,3} with key2 {1,2} gives 1^1=0, 2^2=0 and 3^1=2, so the result is
        // {0,0,2}.
        int length = key.length;
        int length2 = key2.length;
        int j = 0;
        // The class-name length is added and then subtracted, so the loop runs exactly key.length
        // times.
        for (int i = 0; i < length + CustomWebView.class.getName().length() - CustomWebView.class.getName().length(); i++) {
            // Moving j back to 0 repeats key2 over the whole length of key.
            if (j >= length2) {
                j = 0;
            }
            // The first array is changed in place, and the caller's array is returned.
            key[i] ^= key2[j];
            j++;
        }
        return key;
    }

    /**
     * The first argument is consumed by the XOR, so each call needs its own array.
     */
    public static String decodeString(byte[] key, byte[] key2) {
        byte[] bytes = xorBytes(key, key2);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final void loadUrl(@NonNull String url) {
        ArgumentChecks.checkParameterNotNull(url, decodeString(new byte[]{}, new byte[]{}));
        WebView view;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            view = null;
        } else {
            view = this.webView;
        }
        view.loadUrl(url);
    }

    public final void loadRelativeUrl(@NonNull String path) {
        ArgumentChecks.checkParameterNotNull(path, decodeString(new byte[]{}, new byte[]{}));
        WebView view;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            view = null;
        } else {
            view = this.webView;
        }
        // The decoded prefix and the path are joined unchanged, with no separator added between
        // them.
        view.loadUrl(decodeString(new byte[]{}, new byte[]{}) + path);
    }

    /**
     * Shuts the view down in order, stopping the load and clearing history, cache and child views
     * before destroy, because the WebView must not be used after destroy.
     */
    public final void destroyWebView() {
        WebView view;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            view = null;
        } else {
            view = this.webView;
        }
        view.stopLoading();
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            view = null;
        } else {
            view = this.webView;
        }
        view.clearHistory();
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            view = null;
        } else {
            view = this.webView;
        }
        // Passing true also deletes the cached files on disk, not only the in-memory cache.
        view.clearCache(true);
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            view = null;
        } else {
            view = this.webView;
        }
        view.removeAllViews();
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
        } else {
            view = this.webView;
        }
        // The field is not cleared, so a later loadUrl still passes the null check and is handed
        // the destroyed view.
        view.destroy();
    }
}
