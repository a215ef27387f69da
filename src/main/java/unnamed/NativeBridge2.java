package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.loader.core.NativeLoader;

import java.lang.reflect.Method;

public class NativeBridge2 {
  
  public static final int ZERO = 0, ONE = 1, TWO = 2, THREE = 3, FOUR = 4, FIVE = 5, SIX = 6, SEVEN = 7, EIGHT = 8, NINE = 9,
      TEN = 10, ELEVEN = 11, TWELVE = 12, THIRTEEN = 13, FOURTEEN = 14, FIFTEEN = 15, NINE_NINE_NINE = 999;
  
  private static final String manufacturer;
  private static String manufacturerLowerCase;

  private static String lookupString01;
  private static String lookupString02;
  private static String lookupString03;
  private static String lookupString04;
  private static String lookupString05;
  private static String lookupString06;
  private static String lookupString07;
  private static String lookupString08;
  private static String lookupString09;
  private static String lookupString10;
  private static String lookupString11;
  private static String lookupString12;
  private static String lookupString13;
  private static String lookupString14;
  private static String lookupString15;
  private static String lookupString16;
  private static String lookupString17;
  private static String lookupString18;
  private static String lookupString19;
  private static String lookupString20;
  private static String lookupString21;
  private static String lookupString22;
  private static String lookupString23;
  private static String lookupString24;
  private static String lookupString25;
  private static String lookupString26;
  private static String lookupString27;
  private static String lookupString28;
  private static String lookupString29;
  private static String lookupString30;
  private static String lookupString31;
  private static String lookupString32;
  private static String lookupString33;
  private static String lookupString34;
  private static String lookupString35;
  private static String lookupString36;
  private static String lookupString37;
  private static String lookupString38;
  private static String lookupString39;
  private static String lookupString40;
  private static String lookupString41;
  
  private static Method lookupMethod;
  private static Class nativeClass;

  public static native String oOOOOooOOOOooOooo(byte[] key, byte[] data);

  public static native String oOOOOooOOOOooOooo(String value);

  public static native String oOOOOooOOOOooOooo(String value, String key);

  public static native int nmnnmnNnNnNnmmnNnN();

  public static native int oOOooOoOOoOooooOOoo();

  public static native String l1lllLllLlL1lL1ll();

  public static native String mmMmMnmMnnmMmmMnn();

  public static native String nmmnnmnNmnnm();

  public static native boolean i11iI1ii1iiiI1();

  public static native String oOOOOooOOOOooOooo();

  public static native boolean iiI1iIii1iIiI11iI();

  private static native boolean oOOOOooOOOOooOooo(Context context, String value, int mode);

  public static native int oOOOOooOOOOooOooo(Context context);

  public static native boolean iiIiiIi1i1iiii();

  public static native boolean l1l1l1llllLlLl1();

  public static native boolean l1lllLllL1ll1lL1();

  public static native boolean l1llllLlLlLlLlLl1();

  public static native boolean llL1lLlLlll111lL();

  public static native boolean llL1lllLllL1l11();

  public static native boolean llLlL1l1l11lLll();

  public static native boolean mmMmMmnnmMnmMmMmm();

  public static native boolean mnmMmMmnmmMmmnmM();

  public static native boolean mnmMmmMmmnnnnm();

  public static native boolean mnmmMmmMnmMnmMm();

  public static native boolean mnmmmMmmMnmmMmmMm();

  public static native boolean mnnmMmmMmMmmMmmn();

  public static native boolean mnnmmmMmMnmMm();

  public static native boolean nmnnNnnnmnNnNnNnN();

  public static native boolean nmnnnNmnNnmmnNnNn();

  public static native boolean nmnnnNnNnnNnnmmnN();

  public static native boolean nnNnNnNnmmnmnnNm();

  public static native boolean oOOOOoooooooOOO();

  public static native boolean oOOOoOoOOoOOoOoooOOo();

  public static native boolean oOOoOoOoOoOOoooOOooo();

  public static native boolean oOOoooOOOOOoOOooOo();

  private static native byte[] nmnnmnNnNnNnmmnNnN(byte[] key, byte[] data);

  // Strings are decoded natively when the class loads; any failure is only logged.
  static {
    NativeLoader.load(3);
    manufacturer = Build.MANUFACTURER;
    manufacturerLowerCase = !TextUtils.isEmpty(manufacturer) ? manufacturer.toLowerCase() : oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});

    try
    {
      NativeBridge2.nativeClass = Class.forName(NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{}));
      String methodName = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString01 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString02 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString03 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString04 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString05 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString06 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString07 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString08 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString09 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString10 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString11 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString12 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString13 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString14 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString15 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString16 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString17 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString18 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString19 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString20 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString21 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString22 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString23 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString24 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString25 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString26 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString27 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString28 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString29 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString30 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString31 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString32 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString33 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString34 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString35 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString36 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString37 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString38 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString39 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString40 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      lookupString41 = NativeBridge2.oOOOOooOOOOooOooo(new byte[]{}, new byte[]{});
      NativeBridge2.lookupMethod = nativeClass.getMethod(methodName, new Class[] { String.class });
    }
    catch (Exception exception) {
      exception.printStackTrace();
    }
  }
}
