/*
 * Supplies a factory that returns a device id kept in SharedPreferences under "cdid".
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public final class DeviceIdProvider {
  public static ArgsFactory<String> deviceIdFactory = new ArgsFactory() {
    @Override
    public Object create(Object[] args) {
      SharedPreferences prefs = (SharedPreferences)args[0];
      String cdid = prefs.getString("cdid", "");
      // A missing or empty value is replaced by a random UUID, which is written back under the
      // same key.
      if (TextUtils.isEmpty(cdid)) {
        cdid = UUID.randomUUID().toString();
        PrefsUtils.putString(prefs, "cdid", cdid);
      }
      return cdid;
    }
  };
}
