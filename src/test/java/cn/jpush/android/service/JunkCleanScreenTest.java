/*
 * Robolectric test that creates DActivity, expects creation to throw IndexOutOfBoundsException,
 * and checks the size text set before that point.
 */
package cn.jpush.android.service;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanScreenTest {

    // The size split uses hidden (empty) delimiters, so the whole "<number> <unit>" text is the one part
    // and onCreate stops where it reads the second part (the unit); everything before it (layout, status bar,
    // junk size) has run.
    @Test
    public void onCreateShowsJunkSizeThenStopsAtHiddenSplit() {
        ActivityController<DActivity> controller = Robolectric.buildActivity(DActivity.class);
        // create throws, yet the controller still holds the activity instance, so its views can be
        // read afterwards.
        assertThrows(IndexOutOfBoundsException.class, controller::create);
        // The pattern accepts e.g. "12.3 MB" and "512.0 B", the unit letter being optional.
        assertTrue(controller.get().countText.getText().toString().matches("[0-9.]+ [KMGT]?B"));
    }
}
