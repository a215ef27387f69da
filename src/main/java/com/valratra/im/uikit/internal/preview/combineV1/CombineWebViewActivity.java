/*
 * Hosts a single CustomWebView as the whole content and loads the URL passed in the launching
 * intent, if there is one. The view is torn down in onDestroy.
 */
package com.valratra.im.uikit.internal.preview.combineV1;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.app.ui.main.battery.BatteryFragment;
import com.soltarex.wepvuqbrvm.views.CustomWebView;


/**
 * Shows the page whose URL BatteryFragment's report button hands in.
 */
public final class CombineWebViewActivity extends AppCompatActivity {
    private CustomWebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new CustomWebView(this);
        setContentView(webView);
        // The extra's key is the one BatteryFragment writes it under
        String url = getIntent().getStringExtra(BatteryFragment.decode(new byte[]{}, new byte[]{}));
        // With no extra, the page stays blank instead of failing.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the web view ahead of the superclass teardown.
        webView.destroyWebView();
        super.onDestroy();
    }
}
