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
    private WebView webView;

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

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        ArgumentChecks.checkParameterNotNull(context, decodeString(new byte[]{}, new byte[]{}));
        super(context, attributeSet, i);
        initWebView(context);
    }

    private final void initWebView(Context context) {
        webView = new WebView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        WebView webView = null;
        WebView webView2;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            webView2 = null;
        } else {
            webView2 = this.webView;
        }
        webView2.setLayoutParams(layoutParams);
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
        } else {
            webView = this.webView;
        }
        addView(webView);
        configureSettings();
    }

    private final void configureSettings() {
        WebView webView = null;
        WebView webView2;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            webView2 = null;
        } else {
            webView2 = this.webView;
        }
        WebSettings settings = webView2.getSettings();
        ArgumentChecks.checkExpressionNotNull(settings, decodeString(new byte[]{}, new byte[]{}));
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        WebView webView3;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            webView3 = null;
        } else {
            webView3 = this.webView;
        }
        webView3.setWebViewClient(new CustomWebView$UrlClient());
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
        } else {
            webView = this.webView;
        }
        webView.setWebChromeClient(new WebChromeClient());
    }

    // XORs the first array in place with the second one, repeating the second as needed
    private static byte[] xorBytes(byte[] key, byte[] key2) {
        int length = key.length;
        int length2 = key2.length;
        int j = 0;
        for (int i = 0; i < length + CustomWebView.class.getName().length() - CustomWebView.class.getName().length(); i++) {
            if (j >= length2) {
                j = 0;
            }
            key[i] ^= key2[j];
            j++;
        }
        return key;
    }

    public static String decodeString(byte[] key, byte[] key2) {
        byte[] bytes = xorBytes(key, key2);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public final void loadUrl(@NonNull String str) {
        ArgumentChecks.checkParameterNotNull(str, decodeString(new byte[]{}, new byte[]{}));
        WebView webView;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            webView = null;
        } else {
            webView = this.webView;
        }
        webView.loadUrl(str);
    }

    public final void loadRelativeUrl(@NonNull String str) {
        ArgumentChecks.checkParameterNotNull(str, decodeString(new byte[]{}, new byte[]{}));
        WebView webView2;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            webView2 = null;
        } else {
            webView2 = this.webView;
        }
        webView2.loadUrl(decodeString(new byte[]{}, new byte[]{}) + str);
    }

    public final void destroyWebView() {
        WebView webView = null;
        WebView webView2;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            webView2 = null;
        } else {
            webView2 = this.webView;
        }
        webView2.stopLoading();
        WebView webView3;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            webView3 = null;
        } else {
            webView3 = this.webView;
        }
        webView3.clearHistory();
        WebView webView4;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            webView4 = null;
        } else {
            webView4 = this.webView;
        }
        webView4.clearCache(true);
        WebView webView5;
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
            webView5 = null;
        } else {
            webView5 = this.webView;
        }
        webView5.removeAllViews();
        if (this.webView == null) {
            ArgumentChecks.throwUninitializedProperty(decodeString(new byte[]{}, new byte[]{}));
        } else {
            webView = this.webView;
        }
        webView.destroy();
    }
}
