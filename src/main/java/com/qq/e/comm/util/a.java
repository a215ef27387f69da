package com.qq.e.comm.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches whether a class declares a method with a given name and parameter types.
 */
public class a {

  public static final Map<String, Boolean> cache = new HashMap<String, Boolean>();

  /**
   * @return true if the object's class declares {@code onRenderFail}
   */
  public static boolean a(Object ad) {
    if (ad == null) {
      return false;
    }
    return isMethodDeclared(ad.getClass(), "onRenderFail");
  }

  /**
   * @return true if the object's class declares {@code onRenderSuccess}
   */
  public static boolean b(Object ad) {
    if (ad == null) {
      return false;
    }
    return isMethodDeclared(ad.getClass(), "onRenderSuccess");
  }

  @SuppressWarnings("rawtypes")
  public static boolean isMethodDeclared(Class clazz, String methodName, Class... parameters) {
    String key = "";
    if (clazz == null) {
      key = "";
    } else {
      StringBuilder sb = new StringBuilder();
      sb.append(clazz.getName());
      sb.append("#");
      sb.append(methodName);
      for (Class itemClazz : parameters) {
        sb.append("_").append(itemClazz.getName());
      }
      key = sb.toString();
    }

    Boolean value = cache.get(key);
    if (value == null) {
      try {
        clazz.getDeclaredMethod(methodName, parameters);
        value = true;
        cache.put(key, value);
      } catch (NoSuchMethodException ex) {
        value = false;
        cache.put(key, value);
      }
    }
    return value;
  }

}
