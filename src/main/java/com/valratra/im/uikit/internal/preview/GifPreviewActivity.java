package com.valratra.im.uikit.internal.preview;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.client.app.R;
import com.soltarex.wepvuqbrvm.views.CustomWebView;

import java.nio.charset.StandardCharsets;

import unnamed.NullChecks;
import unnamed.StatusBarHelper;

public final class GifPreviewActivity extends AppCompatActivity {

   public static String xorDecodeString(byte[] message, byte[] key) {
      byte[] buf = xorBytes(message, key);
      return new String(buf, StandardCharsets.UTF_8);
   }

   // XORs the data in place with the repeating key.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLen = data.length, keyLen = key.length;
      for (int i = 0, j = 0; i < (dataLen + GifPreviewActivity.class.getName().length() - GifPreviewActivity.class.getName().length()); i++) {
         if (j >= keyLen) {
            j = 0;
         }
         data[i] ^= key[j++];
      }
      return data;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_gif_preview);
      StatusBarHelper.Companion statusBarHelper = StatusBarHelper.INSTANCE;
      statusBarHelper.with(this).transparent().apply();
      if (statusBarHelper.hasNotch()) {
         findViewById(R.id.root_layout).setPadding(0, statusBarHelper.getStatusBarHeight(), 0, 0);
      }
      setSupportActionBar(findViewById(R.id.toolbar));
      CustomWebView webView = findViewById(R.id.web_view);
      webView.loadUrl(xorDecodeString(new byte[]{}, new byte[]{}));
   }

   @Override
   public boolean onOptionsItemSelected(@NonNull MenuItem item) {
      NullChecks.checkNotNullParameter(item, xorDecodeString( new byte[]{},  new byte[]{}));
      if (item.getItemId() == android.R.id.home) {
         finish();
      }
      return super.onOptionsItemSelected(item);
   }

}
