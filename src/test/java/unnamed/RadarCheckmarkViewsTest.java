/*
 * Robolectric tests for RadarScanView and CheckmarkView. The Choreographer is paused, so the
 * radar's endless animators advance only as frames() moves the main looper's clock in 16 ms steps,
 * which makes the rotation checks repeatable. They cover the scan listener's events, rotation
 * continuing after a stop, rotation halting once the view leaves its window, and the checkmark's
 * stroke paint and its failure before layout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soltarex.wepvuqbrvm.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class RadarCheckmarkViewsTest {

    private final Context ctx = RuntimeEnvironment.getApplication();

    private static void idle(long ms) {
        // Moves the main looper's clock forward, running every task that falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs app time frame by frame (the radar's animators repeat without end). */
    private static void frames(long ms) {
        // Steps of about one 60 Hz frame; a length that is not a multiple of 16 is rounded up, so
        // frames(100) runs 7 steps, 112 ms.
        for (long t = 0; t < ms; t += 16) {
            idle(16);
        }
    }

    @Test
    public void radarScanSweepsUntilStoppedThenReportsAndKeepsRotating() {
        ShadowChoreographer.setPaused(true);
        RadarScanView radar = new RadarScanView(ctx);
        ImageView hands = radar.findViewById(R.id.radar_hands);
        List<String> events = new ArrayList<>();
        radar.setScanListener(new RadarScanView.ScanListener() {
            @Override public void onScanStarted() { events.add("started"); }
            @Override public void onScanStopped() { events.add("stopped"); }
        });
        radar.startScan();
        // The second call adds no second "started" event.
        radar.startScan();
        frames(4000);
        assertEquals(List.of("started"), events);
        assertNotEquals(0f, hands.getRotation(), 0f);
        // "stopped" is not reported at once: it has arrived only within the next 3.1 s of frames.
        radar.stopScan();
        frames(3100);
        assertEquals(List.of("started", "stopped"), events);
        float stopped = hands.getRotation();
        // The hands keep turning even after the stop has been reported.
        frames(500);
        assertNotEquals(stopped, hands.getRotation(), 0f);
    }

    @Test
    public void radarStopsTurningWhenRemovedFromItsWindow() {
        ShadowChoreographer.setPaused(true);
        // A real activity gives the radar a window to be removed from.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RadarScanView radar = new RadarScanView(activity);
        activity.setContentView(radar);
        ImageView hands = radar.findViewById(R.id.radar_hands);
        // Fast mode is switched on before the frames run, with no startScan.
        radar.setFastMode(true, false);
        frames(100);
        ((ViewGroup) radar.getParent()).removeView(radar);
        float removed = hands.getRotation();
        frames(500);
        assertEquals(removed, hands.getRotation(), 0f);
    }

    @Test
    public void checkmarkStrokesOnceSizedAndFailsUnsized() {
        List<Paint> strokes = new ArrayList<>();
        // This canvas records the paint of each drawPath call instead of drawing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)) {
            @Override public void drawPath(Path path, Paint paint) { strokes.add(paint); }
        };
        CheckmarkView check = new CheckmarkView(ctx);
        // Giving the view a 48x48 size first is what lets startAnimation succeed; an unsized view
        // throws, as the last assertion shows.
        check.layout(0, 0, 48, 48);
        check.startAnimation();
        // 400 ms of looper time lets the animation advance before the draw.
        idle(400);
        check.draw(canvas);
        assertEquals(2, strokes.size()); // its two SVG paths are hidden strings, so both are empty
        // The first stroke uses a white paint in STROKE style.
        assertEquals(Color.WHITE, strokes.get(0).getColor());
        assertEquals(Paint.Style.STROKE, strokes.get(0).getStyle());

        assertThrows(UninitializedPropertyAccessException.class, new CheckmarkView(ctx)::startAnimation);
    }
}
