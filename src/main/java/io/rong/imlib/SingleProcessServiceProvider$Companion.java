/*
 * Exposes the provider's three package-private static Uri constants through public instance
 * getters, so callers reach them through the provider's single Companion instance.
 */
package io.rong.imlib;

import android.net.Uri;

import androidx.annotation.NonNull;
import unnamed.DefaultConstructorMarker;

public final class SingleProcessServiceProvider$Companion {
   private SingleProcessServiceProvider$Companion() {
   }

   /**
    * The marker argument is ignored. This overload only forwards to the private constructor, and
    * the provider builds its Companion by passing null.
    */
   public SingleProcessServiceProvider$Companion(DefaultConstructorMarker marker) {
      this();
   }

   @NonNull
   public final Uri getCONTENT_URI() {
      return SingleProcessServiceProvider.CONTENT_URI;
   }

   @NonNull
   public final Uri getSCREEN_STATUS_URI() {
      return SingleProcessServiceProvider.SCREEN_STATUS_URI;
   }

   @NonNull
   public final Uri getAPP_FOREGROUND_STATUS_URI() {
      return SingleProcessServiceProvider.APP_FOREGROUND_STATUS_URI;
   }
}
