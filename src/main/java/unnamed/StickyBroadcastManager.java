/*
 * Listens once for a broadcast whose action is derived from the app's package name. It forwards
 * the broadcast's "data" extra to a ConvertEvent dispatcher as a StickyBroadcast event, then
 * unregisters itself. register and unregister both synchronize on the manager and treat a non-null
 * receiver field as the registered flag, so repeated calls do nothing. The inner receiver reaches
 * the dispatcher and unregister through its outer manager instance.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.ads.convert.broadcast.common.EncryptionTools;

public class StickyBroadcastManager {

    public static final String TAG = "Convert:StickyBroadcastM";

    public class StickyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("data");
            new StringBuilder().append("onReceive: ").append(data);
            // Broadcasts with a null or empty data extra are ignored and leave the receiver
            // registered.
            if (TextUtils.isEmpty(data)) {
                return;
            }
            StickyBroadcastManager.this.dispatcher.dispatch(ConvertEvent.EventType.StickyBroadcast, data);
            // the data only needs to be received once
            StickyBroadcastManager.this.unregister();
        }
    }

    public final Context appContext;
    public final ConvertEvent dispatcher;
    public StickyReceiver receiver;

    public StickyBroadcastManager(Context context, ConvertEvent convertEvent) {
        // The receiver is registered on the application context rather than on the component that
        // was passed in.
        this.appContext = context.getApplicationContext();
        this.dispatcher = convertEvent;
    }

    public void unregister() {
        synchronized (this) {
            StickyReceiver stickyReceiver = this.receiver;
            if (stickyReceiver == null) {
                return;
            }
            this.appContext.unregisterReceiver(stickyReceiver);
            this.receiver = null;
        }
    }

    public void register() {
        synchronized (this) {
            if (this.receiver != null) {
                return;
            }
            this.receiver = new StickyReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(EncryptionTools.encryptionAction(this.appContext.getPackageName()));
            // From Android 13 (TIRAMISU) on, registration must declare whether the receiver is
            // exported. RECEIVER_EXPORTED lets other apps deliver this broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.appContext.registerReceiver(this.receiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                this.appContext.registerReceiver(this.receiver, intentFilter);
            }
        }
    }
}
