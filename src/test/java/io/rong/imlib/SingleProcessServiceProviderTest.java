package io.rong.imlib;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SingleProcessServiceProviderTest {

    // Its UriMatcher holds a hidden ("") authority and path, so no URI matches
    @Test
    public void everyUriEndsInItsIllegalArgumentBranch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String authority = app.getPackageManager().getProviderInfo(new ComponentName(app, SingleProcessServiceProvider.class), 0).authority;
        Uri uri = Uri.parse("content://" + authority + "/count");
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        for (ThrowingRunnable call : new ThrowingRunnable[]{
                () -> resolver.query(uri, null, null, null, null),
                () -> resolver.insert(uri, values),
                () -> resolver.update(uri, values, null, null),
                () -> resolver.delete(uri, null, null),
                () -> resolver.getType(uri)}) {
            assertEquals(uri.toString(), assertThrows(IllegalArgumentException.class, call).getMessage());
        }
    }
}
