/*
 * Both queries fetch system services from the app context given by App.Companion and answer with a
 * plain value instead of throwing when a service or connection is missing.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.soltarex.wepvuqbrvm.init.App;

/**
 * Whether location is on (Android shows the Wi-Fi name only then) and the connected Wi-Fi's name.
 */
public final class WifiNetworkInfo {
    public static final WifiNetworkInfo INSTANCE = new WifiNetworkInfo();

    private WifiNetworkInfo() {
    }

    public final boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) App.Companion.getAppContext()
                .getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as location off.
        if (manager == null) {
            return false;
        }
        // From Android 9 the manager reports the master switch; before it, either the GPS or the
        // network provider being on counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return manager.isLocationEnabled();
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** The connected network's SSID without its quotes, or "" when there is none. */
    public final String getSsid() {
        WifiManager manager = (WifiManager) App.Companion.getAppContext()
                .getSystemService(Context.WIFI_SERVICE);
        // A missing manager or connection info ends up as "" through the null check below.
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        // Android reports UNKNOWN_SSID when there is no connection or the name is withheld, and
        // both are reported as no name.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) {
            return "";
        }
        // Android quotes names it can decode, e.g. "\"Home\"" becomes Home; the length check keeps
        // a lone quote character from passing both tests and making substring(1, 0) throw.
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
