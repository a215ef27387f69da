/*
 * Tests data-side helpers under Robolectric: the PreferenceStore singleton, ProviderCache's
 * counter held by a content provider, DeviceIdProvider's persisted id, StickyBroadcastManager,
 * ExposureController's strategy switching, IntentFilterHolder, DeviceInfoUtils and classes that
 * need native code. The tests share the application context, its shadow content resolver and these
 * singletons. The @After hook clears the store's preferences so that values do not leak between
 * tests. Provider reads are faked with cursors that report one integer for any column.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import com.bytedance.ads.convert.broadcast.common.EncryptionTools;
import com.bytedance.applog.exposure.ExposureCheckType;

import io.rong.imlib.SingleProcessServiceProvider;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class DataServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // PreferenceStore is a process-wide singleton whose keys are all "": empty its one slot for other tests
    @After
    public void emptyPreferenceStore() throws Exception {
        // prefs is private, so reflection reaches the SharedPreferences behind the singleton;
        // commit applies the clear synchronously.
        Field prefs = PreferenceStore.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(PreferenceStore.getInstance())).edit().clear().commit();
    }

    @Test
    public void preferenceStoreCountsStoresAndFallsBack() throws Exception {
        PreferenceStore store = PreferenceStore.getInstance();
        // Every key is "" (hidden strings): counter, page size, history, flags and locale share one slot
        store.resetCounter();
        // All keys collide, so every getter reads the last value written: after 3 + 4, both the
        // counter and the page size read 7.
        store.addToCounter(3);
        store.addToCounter(4);
        assertEquals(7, store.getCounter());
        assertEquals(7, store.getPageSize());
        assertFalse(store.isFirstRun());
        store.clearHistory();
        assertTrue(store.getHistory().isEmpty());
        store.addHistoryEntry(new JSONObject().put("id", 1));
        store.appendHistory(Arrays.asList(new JSONObject().put("id", 2), new JSONObject().put("id", 3)));
        List<JSONObject> history = store.getHistoryCopy();
        assertEquals(3, history.size());
        assertEquals(2, history.get(1).getInt("id"));
        // The slot currently holds a non-boolean value, so reading a flag throws; writing a
        // boolean first makes every flag getter read it.
        assertThrows(ClassCastException.class, store::isAutoSync);
        store.setNotifyEnabled(true);
        assertTrue(store.isAutoSync());
        store.setDarkMode(false);
        assertTrue(store.isNotificationsEnabled()); // from DeviceInfoCache
        assertFalse(store.isVibrateEnabled());
        // getLocale returns the string stored in the shared slot, and once that is cleared it
        // falls back to the default language tag.
        store.setAccountToken("fr-FR");
        assertEquals("fr-FR", store.getLocale());
        store.clearToken();
        assertEquals(Locale.getDefault().toLanguageTag(), store.getLocale());
    }

    /**
     * Its first row always exists and reports count for any column; closed records whether the
     * caller closed the cursor.
     */
    private static final class CountCursor extends BaseCursor {
        final int count;
        boolean closed;

        CountCursor(int count) {
            this.count = count;
        }

        @Override public boolean moveToFirst() { return true; }
        @Override public int getColumnIndexOrThrow(String column) { return 0; }
        @Override public int getInt(int column) { return count; }
        @Override public void close() { closed = true; }
    }

    @Test
    public void providerCacheGivesDefaultAndCountsOnlyWhenAnswered() {
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        // With no cursor registered, the mapped value is empty and incrementCounter writes
        // nothing.
        assertEquals("", ProviderCache.INSTANCE.getMappedValue(app, "key"));
        ProviderCache.INSTANCE.incrementCounter(app);
        assertTrue(resolver.getUpdateStatements().isEmpty());
        CountCursor cursor = new CountCursor(12);
        // Once the provider URI answers with 12, incrementCounter writes back 13 and closes the
        // cursor.
        resolver.setCursor(SingleProcessServiceProvider.Companion.getCONTENT_URI(), cursor);
        ProviderCache.INSTANCE.incrementCounter(app);
        // The column name comes from the same decoder the class uses, so the test reads the update
        // under the same key.
        String column = ProviderCache.decodeString(new byte[]{}, new byte[]{});
        assertEquals(Integer.valueOf(13), resolver.getUpdateStatements().get(0).getContentValues().getAsInteger(column));
        assertTrue(cursor.closed);
        assertEquals("", ProviderCache.INSTANCE.getMappedValue(app, "key"));
    }

    @Test
    public void deviceIdProviderKeepsOneId() {
        SharedPreferences prefs = app.getSharedPreferences("ids", Context.MODE_PRIVATE);
        // The factory takes its SharedPreferences as the first array element. The first call
        // creates a UUID string and saves it under cdid, and later calls return the saved id.
        String id = DeviceIdProvider.deviceIdFactory.create(new Object[]{prefs});
        assertEquals(id, UUID.fromString(id).toString());
        assertEquals(id, prefs.getString("cdid", null));
        assertEquals(id, DeviceIdProvider.deviceIdFactory.create(new Object[]{prefs}));
        assertThrows(ClassCastException.class, () -> DeviceIdProvider.deviceIdFactory.create(new Object[]{"prefs"}));
    }

    @Test
    public void stickyBroadcastDispatchesDataOnceAndUnregisters() {
        List<String> got = new ArrayList<>();
        StickyBroadcastManager manager = new StickyBroadcastManager(app, (type, data) -> got.add(type + ":" + data));
        manager.register();
        StickyBroadcastManager.StickyReceiver receiver = manager.receiver;
        // A second register keeps the existing receiver instead of adding another.
        manager.register();
        assertSame(receiver, manager.receiver);
        // The action is derived from the package name, so only broadcasts built the same way reach
        // the receiver.
        String action = EncryptionTools.encryptionAction(app.getPackageName());
        // A broadcast with no data extra is ignored, and the receiver stays registered.
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(manager.receiver);
        // The first broadcast carrying data is dispatched with type StickyBroadcast and
        // unregisters the receiver, so d2 is never delivered.
        app.sendBroadcast(new Intent(action).putExtra("data", "d1"));
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(action).putExtra("data", "d2"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("StickyBroadcast:d1"), got);
        assertNull(manager.receiver);
    }

    @Test
    public void exposureControllerPicksStrategyByCheckType() {
        List<Activity> checked = new ArrayList<>();
        Activity[] front = {null};
        ExposureController controller = new ExposureController(new ExposureCheckManager() {
            @Override public Activity getCurrentActivity() { return front[0]; }
            @Override public void checkExposure(Activity activity) { checked.add(activity); }
        });
        assertTrue(controller.checkStrategy instanceof DefaultCheckStrategy);
        // THROTTLE selects the throttling strategy, while DEFAULT and null both fall back to the
        // default strategy.
        controller.applyCheckType(ExposureCheckType.THROTTLE);
        assertTrue(controller.checkStrategy instanceof ThrottleCheckStrategy);
        controller.applyCheckType(ExposureCheckType.DEFAULT);
        assertTrue(controller.checkStrategy instanceof DefaultCheckStrategy);
        controller.applyCheckType(null);
        assertTrue(controller.checkStrategy instanceof DefaultCheckStrategy);
        // checkRunnable checks only when a current activity exists, and passes that activity on.
        controller.checkRunnable.run();
        assertTrue(checked.isEmpty());
        front[0] = Robolectric.buildActivity(Activity.class).get();
        controller.checkRunnable.run();
        assertEquals(Collections.singletonList(front[0]), checked);
        assertThrows(NullPointerException.class, () -> new ExposureController(null));
    }

    @Test
    public void intentFilterHolderMatchesItsOneHiddenAction() {
        IntentFilter filter = IntentFilterHolder.INSTANCE.getActionFilter();
        assertEquals(1, filter.countActions()); // thirteen hidden actions, all ""
        // The filter's one action equals the decoder's result, and an unrelated standard action is
        // not matched.
        assertTrue(filter.hasAction(IntentFilterHolder.decodeString(new byte[]{}, new byte[]{})));
        assertFalse(filter.hasAction(Intent.ACTION_SCREEN_OFF));
    }

    @Test
    public void deviceInfoUtilsReadTheStickyPercent() {
        assertTrue(DeviceInfoUtils.getDeviceIds(null).isEmpty());
        assertTrue(DeviceInfoUtils.getDeviceIds(app).isEmpty()); // the service name is hidden
        // With no matching sticky broadcast the percent is -1.
        assertEquals(-1, DeviceInfoUtils.getStickyIntentPercent(app));
        String key = DeviceInfoUtils.decodeString(new byte[]{}, new byte[]{});
        // The value and the maximum are both read as 40, so the percent is 40 * 100 / 40 = 100.
        app.sendStickyBroadcast(new Intent(key).putExtra(key, 40));
        assertEquals(100, DeviceInfoUtils.getStickyIntentPercent(app)); // value and maximum share the key
    }

    @Test
    public void packedClassesLoadNoNativeCode() {
        // These classes need native code that is not loaded in the test JVM, so loading a class,
        // calling a native method or constructing an object fails with LinkageError or its
        // subclass UnsatisfiedLinkError.
        assertThrows(LinkageError.class, () -> Class.forName("unnamed.NativeBridge2"));
        assertThrows(UnsatisfiedLinkError.class, () -> NativeBridge3.oOOOOooOOOOooOooo(new long[]{1L}));
        assertThrows(UnsatisfiedLinkError.class, () -> NativeHelper.oOOOOooOOOOooOooo(app, "a"));
        assertThrows(LinkageError.class, () -> new NotificationConfig(app));
    }
}
