/*
 * Answers device questions: board, brand and model matches against Build, a large-screen check
 * cached after first use, an app-op permission check, and ROM and version tests. A static
 * initializer fills romPropertyValue and versionString with lowercased values. It reads them from
 * a properties file under the system root directory, with a reflective property getter as
 * fallback. The ROM and version tests compare against these two fields. Every string the class
 * compares with is built at runtime by decodeString, which XORs bytes with a repeating key.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceChecker {
  /**
   * Static initializers run in textual order, so these fields are decoded before the static block
   * at the end of the class runs.
   */
  private static final String decodedKey =
          decodeString(new byte[]{},
                  new byte[]{});

  private static final String decodedName =
          decodeString(new byte[]{},
                  new byte[]{});

  private static final String decodedValue =
          decodeString(new byte[]{},
                  new byte[]{});

  private static final String decodedLabel =
          decodeString(new byte[]{},
                  new byte[]{});

  private static final String decodedText =
          decodeString(new byte[]{},
                  new byte[]{});

  private static final String decodedTag =
          decodeString(new byte[]{},
                  new byte[]{});

  /**
   * Board names that isSupportedDevice accepts, matched against Build.BOARD with exact,
   * case-sensitive equals.
   */
  private static final String[] supportedBoards = new String[]{};

  /**
   * Assigned only by the static initializer; each stays null if that block throws before reaching
   * its assignment.
   */
  private static String romPropertyValue;
  private static String versionString;

  // Flag to track if the screen size check result has been cached
  private static boolean resultCached = false;
  // Caches the result of large screen check for performance
  private static boolean cachedResult = false;

  // Whether app op 24 is allowed for this app
  public static boolean canShowBackgroundPopup(Context context) {

    return isOpAllowed(context, 24 );
  }

  /**
   * Whether the board is in the listed boards or the version string matches.
   *
   * @return true if either check matches, false otherwise.
   */
  public static boolean isSupportedDevice() {
    if (boardMatches(supportedBoards)) {
      return true;
    }
    // Runs only when no board matches, as a substring test on versionString.
    return hasRomProperty();
  }

  private static boolean boardMatches(String[] boards) {
    String board = Build.BOARD;
    if (board == null) {
      return false;
    }
    // An empty boards array falls through to false.
    for (int i = 0; i < boards.length; i++)
      if (board.equals(boards[i]))
        return true;
    return false;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  private static boolean isOpAllowed(Context context, int op) {
    // If getSystemService returns null, the getClass call below throws inside the try and the
    // method returns false.
    AppOpsManager ops =
            (AppOpsManager) context.getSystemService(decodeString(new byte[]{},
                    new byte[]{}));
    try {
      // Looks up a method declared directly on the manager's runtime class with parameters (int,
      // int, String); the op, the caller uid and this package name are passed in that order.
      Method method =
              ops.getClass().getDeclaredMethod(decodeString(new byte[]{},
                      new byte[]{}), int.class,
                      int.class, String.class);
      int result =
              (int) method.invoke(ops, op, Binder.getCallingUid(), context.getPackageName());
      // Any other mode, and any reflection failure caught below, yields false.
      return result == AppOpsManager.MODE_ALLOWED;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  /**
   * A value from the file wins, and the getter is invoked as a static method only when the key is
   * absent. Its exceptions are swallowed, so the result can still be null. Non-null values are
   * lowercased with the default locale.
   */
  private static String readProperty(Properties props, Method getPropMethod, String name) {
    String value = props.getProperty(name);
    if (value == null) {
      try {
        value = (String) getPropMethod.invoke(null, name);
      } catch (Exception e) {
      }
    }
    if (value != null) {
      value = value.toLowerCase();
    }
    return value;
  }

  // Version strings below 5.2.4 are unsupported; missing or unparsable ones count as supported
  public static boolean isVersionSupported() {
    boolean supports = true;
    if (versionString == null || versionString.equals("")) {
      supports = true;
    } else {
      // Only the first regex match in versionString is used, and a split result with anything
      // other than exactly three parts counts as supported.
      Pattern pattern = Pattern.compile(decodeString(new byte[]{}, new byte[]{}));
      Matcher matcher = pattern.matcher(versionString);
      if (!matcher.find()) {
        supports = true;
      } else {
        String version = matcher.group();
        if (version == null || version.equals("")) {
          supports = true;
        } else {
          String[] versionArr = version.split(decodeString(new byte[]{}, new byte[]{}));
          if (versionArr.length != 3) {
            supports = true;
          } else {
            // Compares the parts against 5, 2 and 4 in turn. Parts 5, 2, 3 reach the last test and
            // give false, 5, 3, 0 give true at the second test, and 5, 2, 4 leave supports at its
            // initial true. A non-numeric part makes Integer.valueOf throw NumberFormatException,
            // which is not caught here.
            if (Integer.valueOf(versionArr[0]) < 5) supports = false;
            else if (Integer.valueOf(versionArr[0]) > 5) supports = true;
            else {
              if (Integer.valueOf(versionArr[1]) < 2) supports = false;
              else if (Integer.valueOf(versionArr[1]) > 2) supports = true;
              else {
                if (Integer.valueOf(versionArr[2]) < 4) supports = false;
                else if (Integer.valueOf(versionArr[2]) > 4) supports = true;
              }
            }
          }
        }
      }
    }
    // Even a supported version returns false unless the board or ROM check also passes.
    return isSupportedDevice() && supports;
  }


  /**
   * 判断是否为大屏设备
   *
   * @param context The context used to access system services.
   *                用于访问系统服务的上下文环境。
   * @return True if the device is a large screen device, false otherwise.
   * 如果设备是大屏设备则返回true，否则返回false。
   */
  public static boolean isLargeScreenCached(Context context) {
    // The first call's context fixes the result for the life of the process, so later
    // configuration changes are not seen.
    if (resultCached) {
      return cachedResult;
    }
    cachedResult = isLargeScreen(context);
    resultCached = true;
    return cachedResult;
  }

  private static boolean isLargeScreen(Context context) {
    // Keeps only the size bits, so LARGE and XLARGE both pass because the size constants grow with
    // screen size.
    return (context.getResources().getConfiguration().screenLayout &
            Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE;
  }
  public static boolean isBrandContainsKey() {
    // Only BRAND is lowercased; the decoded key is compared as it stands.
    return android.os.Build.BRAND.toLowerCase().contains(decodeString(new byte[]{},
            new byte[]{}));
  }

  public static boolean isModelContainsKey() {
    String model = Build.MODEL;
    if (model != null
            && model.toLowerCase().contains(decodeString(new byte[]{}, new byte[]{}))
            ){
        return true;
    }
    return false;
  }

  public static boolean hasSystemProperty() {
    int flag = 0;
    try {
      // Calls a static lookup reflectively with one decoded name and parses the result as an int.
      // A missing class or method, a null or non-numeric value, or any other exception leaves flag
      // at 0, so only a positive number returns true.
      Class<?> clz = Class.forName(decodeString(new byte[]{},
              new byte[]{}));
      Method lookupMethod = clz.getDeclaredMethod(decodeString(new byte[]{},
              new byte[]{}), String.class);
      String value = (String) lookupMethod.invoke(clz, decodeString(new byte[]{},
              new byte[]{}));
      flag = Integer.parseInt(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return flag > 0;
  }

  public static boolean isBrandEqual() {
    // Exact, case-sensitive comparison, unlike the lowercased substring test in
    // isBrandContainsKey.
    return android.os.Build.BRAND.equals(decodeString(new byte[]{},
            new byte[]{}));
  }

  public static boolean isModelMatch() {
    String model = Build.MODEL;
    if (model != null
            && model.toLowerCase().contains(decodeString(new byte[]{},
            new byte[]{}))
            ){
      return true;
    }
    return false;
  }

  public static boolean hasRomProperty() {
    // A null or empty versionString gives false before contains is reached.
    return TextUtils.isEmpty(versionString) ? false :
            versionString.contains(decodeString(new byte[]{},
                    new byte[]{}));
  }

  public static boolean isRomPropertyMatch() {
    // Calling equals on the decoded value lets a null romPropertyValue give false instead of
    // throwing.
    return decodeString(new byte[]{},
            new byte[]{}).equals(romPropertyValue);
  }

  public static boolean isRomMatch() {
    return decodeString(new byte[]{},
            new byte[]{}).equals(romPropertyValue);
  }

  public static boolean isVendorRom() {
    return decodeString(new byte[]{},
            new byte[]{}).equals(romPropertyValue);
  }

  public static boolean isVendorRomAlt() {
    return decodeString(new byte[]{},
            new byte[]{}).equals(romPropertyValue);
  }

  public static boolean isVendorRomOther() {
    return decodeString(new byte[]{},
            new byte[]{}).equals(romPropertyValue);
  }

  public static String decodeString(byte[] bytes, byte[] key) {
    // xorBytes overwrites the given array in place, so the caller's bytes become the decoded
    // bytes.
    byte[] sourceBytes = xorBytes(bytes, key);
    String source = new String(sourceBytes, StandardCharsets.UTF_8);
    return source;
  }

  private static byte[] xorBytes(byte[] a, byte[] b) {
    // XOR a in place with the repeating key b
    int bl = b.length;
    int al = a.length;
    for (int i = 0, j = 0; i < al + DeviceChecker.class.getName().length() - DeviceChecker.class.getName().length(); i++, j++) {
      // j wraps to 0 at the key length, so a 3-byte key is applied as b0, b1, b2, b0, and so on
      // across a.
      j = j >= bl ? 0 : j;
      a[i] = (byte) (a[i] ^ b[j]);
    }
    return a;
  }

  static {
    {
      FileInputStream fis = null;
      try {
        fis =
                new FileInputStream(new File(Environment.getRootDirectory(),
                        decodeString(new byte[]{},
                                new byte[]{})));
        Properties props = new Properties();
        // If opening or loading the file throws, control jumps to the catch and both fields stay
        // null.
        props.load(fis);
        Class<?> lookupClass = Class.forName(decodeString(new byte[]{},
                new byte[]{}));
        Method lookupMethod =
                lookupClass.getDeclaredMethod(decodeString(new byte[]{},
                        new byte[]{}), String.class);
        romPropertyValue =
                readProperty(props, lookupMethod, decodeString(new byte[]{},
                        new byte[]{}));
        versionString =
                readProperty(props, lookupMethod, decodeString(new byte[]{},
                        new byte[]{}));
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        // The stream is closed in finally whether or not loading succeeded.
        if (fis != null) {
          try {
            fis.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
    }
  }
}
