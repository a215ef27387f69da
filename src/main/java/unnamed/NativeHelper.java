/*
 * Declares three static methods taking a Context and strings, whose bodies are native rather than
 * Java.
 */
package unnamed;

import android.content.Context;

import com.protect.loader.NativeLoader;

public class NativeHelper {
   static {
      // Runs once when the class initializes, before any of these methods can be called.
      NativeLoader.registerNatives(60);
   }

   public static native void oOOOOooOOOOooOooo(Context context, String string, String string2);

   public static native void oOOOOooOOOOooOooo(Context context, String string);

   public static native void nmnnmnNnNnNnmmnNnN(Context context, String string);
}
