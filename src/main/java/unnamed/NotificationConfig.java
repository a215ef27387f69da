/*
 * Holds notification settings for an Application: channel id, target Activity class, priority,
 * flags and a Notification. Every accessor is a native method, so reading or building these values
 * happens outside Java. The static block registers the natives and then assigns decryptedKey from
 * one of them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;

import com.protect.loader.NativeLoader;

public class NotificationConfig {
   private static final String decryptedKey;
   private Application application;
   protected String channelId;
   protected Class<? extends Activity> activityClass;
   protected int priority;

   public native Application oOOOOooOOOOooOooo();

   public native String nmnnmnNnNnNnmmnNnN();

   public native Notification mmMmMnmMnnmMmmMnn();

   public native boolean mnnmmmMmMnmMm();

   public native Class<? extends Activity> nmmnnmnNmnnm();

   public native boolean llL1lllLllL1l11();

   public native boolean oOOooOoOOoOooooOOoo();

   public native boolean llLlL1l1l11lLll();

   public native boolean nmnnnNmnNnmmnNnNn();

   public native int l1lllLllLlL1lL1ll();

   public native boolean oOOOOoooooooOOO();
   protected boolean ongoing;
   protected boolean autoCancel;
   protected boolean sound;
   protected boolean vibrate;
   protected boolean lights;
   protected Notification notification;

   /**
    * Only the application is set here. The other fields keep Java defaults (null, 0 or false).
    */
   public NotificationConfig(Application application) {
      this.application = application;
   }
   public static native String oOOOOooOOOOooOooo(byte[] data, byte[] key);

   private static native byte[] nmnnmnNnNnNnmmnNnN(byte[] data, byte[] key);

   static {
      NativeLoader.registerNatives(17);
      // Assigned once during class initialization, after the register call, from a native call on
      // two empty arrays.
      decryptedKey = oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
   }
}
