/*
 * Checks that two content providers, reached through their manifest authority under Robolectric,
 * reject every URI on all five ContentResolver entry points. The shared helper builds one content
 * URI per provider and runs query, insert, update, delete and getType against it. Each call must
 * throw IllegalArgumentException whose message is the URI itself. The two tests only choose the
 * provider class and the path.
 */
package io.rong.imlib;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.baidu.mapapi.map.TileProvider;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentProvidersTest {

    // Each UriMatcher holds a hidden ("") authority and path, so no URI matches
    private static void assertEveryUriEndsInItsIllegalArgumentBranch(Class<?> provider, String path) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The authority is looked up from the provider's registered component, so the URI routes
        // through the resolver to that provider rather than to a directly built instance.
        String authority = app.getPackageManager().getProviderInfo(new ComponentName(app, provider), 0).authority;
        Uri uri = Uri.parse("content://" + authority + "/" + path);
        ContentResolver resolver = app.getContentResolver();
        ContentValues values = new ContentValues();
        for (ThrowingRunnable call : new ThrowingRunnable[]{
                () -> resolver.query(uri, null, null, null, null),
                () -> resolver.insert(uri, values),
                () -> resolver.update(uri, values, null, null),
                () -> resolver.delete(uri, null, null),
                () -> resolver.getType(uri)}) {
            // Comparing the message to the full URI string ties each failure to the unmatched-URI
            // branch, not to some other IllegalArgumentException thrown along the way.
            assertEquals(uri.toString(), assertThrows(IllegalArgumentException.class, call).getMessage());
        }
    }

    @Test
    public void tileProviderAnswersEveryUriThroughItsOwnBranch() throws Exception {
        assertEveryUriEndsInItsIllegalArgumentBranch(TileProvider.class, "state");
    }

    @Test
    public void singleProcessServiceProviderAnswersEveryUriThroughItsOwnBranch() throws Exception {
        assertEveryUriEndsInItsIllegalArgumentBranch(SingleProcessServiceProvider.class, "count");
    }
}
