/*
 * Fixed build constants: a non-debug release build with an empty flavor, version code 1 and
 * version name 1.0.
 */
package unnamed;

/**
 * MPaaS SDK build configuration constants.
 */
final public class MpaasConfig {
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 1;
  /**
   * Deprecated, and holds the same value as PACKAGE_NAME.
   */
  @Deprecated
  public static final String LIBRARY_PACKAGE = "com.bytedance.mpaas";
  public static final String PACKAGE_NAME = "com.bytedance.mpaas";
  public static final String VERSION_NAME = "1.0";
}
