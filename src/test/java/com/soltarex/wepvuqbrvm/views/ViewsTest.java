/*
 * Renders the app's custom views off screen and checks what they draw, how their animations
 * advance and how they clean up. sized gives a view an exact measure and layout, and draw then
 * runs it on Rec, a Canvas subclass that logs each drawing call as a short string. The
 * choreographer is paused before every test, so animations move only as idle advances the main
 * looper clock in 16 ms steps. Colour animations report through record into seen, and assertPhases
 * checks those reports against the delay and the final gradient.
 */
package com.soltarex.wepvuqbrvm.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.ContextCompat;

import com.soltarex.wepvuqbrvm.R;
import com.soltarex.wepvuqbrvm.ui.junkclean.views.JunkScanBackgroundView;
import com.soltarex.wepvuqbrvm.ui.phoneboost.view.BoostEmitBackgroundView;
import com.soltarex.wepvuqbrvm.ui.security.view.BackgroundTransView;
import com.soltarex.wepvuqbrvm.ui.security.view.SpinningView;
import com.soltarex.wepvuqbrvm.ui.wifisecurity.view.ScanProgressBar;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowWebView;

import unnamed.UninitializedPropertyAccessException;
import unnamed.Unit;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /** A canvas that writes down what a view draws on it. */
    static final class Rec extends Canvas {
        /**
         * Each entry is the call name, then its size, radius or angles, then the paint colour as
         * an int, so tests compare plain strings.
         */
        final List<String> ops = new ArrayList<>();
        float bitmapX;

        Rec(int w, int h) {
            // The backing bitmap takes the view's size; a zero width or height makes createBitmap
            // throw, so views must be laid out before they are drawn.
            super(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        }

        @Override public void drawBitmap(Bitmap b, float x, float y, Paint p) {
            ops.add("bitmap " + b.getWidth() + "x" + b.getHeight());
            // Keeps the last non-zero x, so a mask drawn at 0 after the shine does not overwrite
            // the shine's position.
            bitmapX = x == 0 ? bitmapX : x;
        }
        @Override public void drawLine(float x0, float y0, float x1, float y1, Paint p) { ops.add("line " + p.getColor()); }
        @Override public void drawRect(float l, float t, float r, float b, Paint p) { ops.add("rect " + r + " " + p.getColor()); }
        @Override public void drawCircle(float x, float y, float r, Paint p) { ops.add("circle " + r + " " + p.getColor()); }
        @Override public void drawArc(float l, float t, float r, float b, float start, float sweep, boolean c, Paint p) {
            ops.add("arc " + start + " " + sweep + " " + p.getColor());
        }
        @Override public void drawText(String s, float x, float y, Paint p) { ops.add("text " + s + " " + p.getColor()); }
    }

    private static final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void frameByFrame() {
        // Paused, the choreographer delivers frames only when the looper clock moves, so the tests
        // control exactly how much animation time passes.
        ShadowChoreographer.setPaused(true);
    }

    /** Runs app time frame by frame (animation frames come only as the clock moves on). */
    private static void idle(long ms) {
        // Rounds up to whole 16 ms frames: idle(10) runs one frame, and idle(200) runs thirteen (t
        // = 0 to 192).
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    private static int color(int res) {
        return ContextCompat.getColor(ctx, res);
    }

    /**
     * EXACTLY specs force the given size whatever the view asks for; layout at 0,0 then sets the
     * width and height that draw reads.
     */
    private static <V extends View> V sized(V v, int w, int h) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        return v;
    }

    private static Rec draw(View v) {
        Rec canvas = new Rec(v.getWidth(), v.getHeight());
        v.draw(canvas);
        return canvas;
    }

    @Test
    public void flashButtonShineSweepsUntilStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FlashButton button = new FlashButton(activity);
        activity.setContentView(button, new ViewGroup.LayoutParams(200, 40));
        idle(10);
        // Before startShine, no full-size mask bitmap is drawn.
        assertFalse(draw(button).ops.contains("bitmap 200x40"));

        button.startShine();
        idle(200);
        Rec canvas = draw(button); // the shine (scaled to the button's height), then the button's mask
        assertTrue(canvas.ops.toString(), canvas.ops.containsAll(List.of("bitmap 10x40", "bitmap 200x40")));
        // The shine's x lies between its own 10 px width left of the button and the button's right
        // edge, so it is somewhere inside its sweep.
        assertTrue(canvas.bitmapX > -10 && canvas.bitmapX < 200);

        button.stopShine();
        idle(1500);
        // stopShine gets 1500 ms to let the running sweep end. Clearing the flag and idling again
        // then shows that no further frame invalidates the button.
        shadowOf(button).clearWasInvalidated();
        idle(1500);
        assertFalse(shadowOf(button).wasInvalidated());
        assertFalse(draw(button).ops.contains("bitmap 200x40"));

        FlashButton tall = new FlashButton(activity); // over 100dp high: no mask is made, so no shine is drawn
        activity.setContentView(tall, new ViewGroup.LayoutParams(200, 400));
        idle(10);
        tall.startShine();
        idle(200);
        assertFalse(draw(tall).ops.contains("bitmap 16x64"));
    }

    @Test
    public void shiningFontViewMovesItsGradientAndWrapsAround() {
        ShiningFontView view = new ShiningFontView(ctx);
        view.setText("Cleaning");
        sized(view, 100, 20);
        Matrix m = new Matrix();
        float[] values = new float[9];
        // The first draw leaves the shader's x translation at 20 on a 100 px view. Ten more draws
        // take it to -100, one view width to the left.
        draw(view);
        view.getPaint().getShader().getLocalMatrix(m);
        m.getValues(values);
        assertEquals(20f, values[Matrix.MTRANS_X], 0f);
        for (int i = 0; i < 10; i++) {
            draw(view);
        }
        view.getPaint().getShader().getLocalMatrix(m);
        m.getValues(values);
        assertEquals(-100f, values[Matrix.MTRANS_X], 0f);
    }

    @Test
    public void circularProgressBarDrawsTrackArcAndContent() {
        CircularProgressBar bar = sized(new CircularProgressBar(ctx), 100, 100);
        bar.setProgress(0.25f);
        bar.setContent("25%");
        bar.setTextColor(Color.RED);
        // On a 100 px square the track circle has radius 40. Progress 0.25 gives a 90 degree arc
        // starting at -90, the top.
        List<String> ops = draw(bar).ops;
        assertTrue(ops.toString(), ops.containsAll(List.of(
                "circle 40.0 " + color(R.color.circular_progress_background),
                "arc -90.0 90.0 " + color(R.color.circular_progress),
                "text 25% " + Color.RED)));
    }

    @Test
    public void batteryCountProgressViewColoursLinesUpToPercent() {
        BatteryCountProgressView view = sized(new BatteryCountProgressView(ctx), 200, 200);
        view.setPbColor(Color.GREEN);
        view.setPercent(0.5f);
        List<String> ops = draw(view).ops;
        // The view draws 100 lines. At 0.5 the first 50 (indices 0 to 49) take the progress
        // colour, and index 50 starts the other colour.
        assertEquals(100, ops.size());
        assertEquals(50, Collections.frequency(ops, "line " + Color.GREEN));
        assertEquals("line " + Color.GREEN, ops.get(49));
        assertEquals("line " + -6767617, ops.get(50));
        // Even at 0 the first line is still drawn in the progress colour.
        view.setPercent(0f);
        ops = draw(view).ops;
        assertEquals(1, Collections.frequency(ops, "line " + Color.GREEN));
        assertEquals("line " + Color.GREEN, ops.get(0));
    }

    @Test
    public void scanProgressBarFillsItsProgressShare() {
        ScanProgressBar bar = sized(new ScanProgressBar(ctx), 200, 10);
        bar.setProgress(0.25f);
        // The background rect spans the full 200 px, then the progress rect reaches 0.25 of it, 50
        // px, drawn in that order.
        assertEquals(List.of("rect 200.0 " + color(R.color.scan_progress_background), "rect 50.0 " + color(R.color.scan_progress)),
                draw(bar).ops);
    }

    /** Colours a view reports, each with the time it came: [time, colour]. */
    private final List<long[]> seen = new ArrayList<>();

    /**
     * Stamps each colour with the shadow clock, which idle moves, and returns Unit to match the
     * callback shape the views take.
     */
    private Unit record(Integer colour) {
        seen.add(new long[]{SystemClock.uptimeMillis(), colour});
        return Unit.INSTANCE;
    }

    /** Runs a started colour animation: the start colour until its delay, phase one's end colour, then the end colours. */
    private void assertPhases(View view, long delay, int mid, int end0, int end1) {
        // The delay is counted from this call, so it must come straight after the animation is
        // started.
        long due = SystemClock.uptimeMillis() + delay;
        idle(3000);
        List<Long> colours = new ArrayList<>();
        for (long[] s : seen) {
            // Before the delay only the first reported colour may appear; any other colour
            // reported earlier fails the check.
            assertTrue(s[0] >= due || s[1] == seen.get(0)[1]);
            colours.add(s[1]);
        }
        assertTrue(colours.contains((long) mid));
        // The last colour reported must be end0, and the background gradient must end holding end0
        // then end1.
        assertEquals(end0, (int) (long) colours.get(colours.size() - 1));
        assertArrayEquals(new int[]{end0, end1}, ((GradientDrawable) view.getBackground()).getColors());
    }

    @Test
    public void junkScanBackgroundRunsItsColourPhases() {
        JunkScanBackgroundView view = new JunkScanBackgroundView(ctx);
        view.animateColors(this::record);
        // Colours may change only after 960 ms.
        assertPhases(view, 960, color(R.color.junk_scan_secondary_to),
                color(R.color.junk_scan_primary_from), color(R.color.junk_scan_primary_to));
    }

    @Test
    public void junkScanBackgroundStopsWhenDetached() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JunkScanBackgroundView view = new JunkScanBackgroundView(activity);
        activity.setContentView(view);
        idle(32);
        assertTrue(view.isAttachedToWindow());
        view.animateColors(this::record);
        ((ViewGroup) view.getParent()).removeView(view);
        idle(2000);
        assertTrue(seen.isEmpty());
    }

    @Test
    public void boostEmitBackgroundRunsItsColourPhases() {
        BoostEmitBackgroundView view = new BoostEmitBackgroundView(ctx);
        view.startPulse(this::record);
        assertPhases(view, 1440, color(R.color.boost_emit_pulse_end),
                color(R.color.boost_emit_secondary), color(R.color.boost_emit_primary));
    }

    @Test
    public void backgroundTransViewRunsItsColourPhases() {
        BackgroundTransView view = new BackgroundTransView(ctx);
        view.animateColors(this::record);
        assertPhases(view, 440, color(R.color.background_trans_middle_start),
                color(R.color.background_trans_final_start), color(R.color.background_trans_final_end));
    }

    @Test
    public void spinningViewFromXmlStopsAtItsHiddenColour() {
        // Its circle colour is a hidden string: Color.parseColor("") fails, so no animators are built.
        assertThrows(StringIndexOutOfBoundsException.class, () -> new SpinningView(ctx,
                Robolectric.buildAttributeSet().addAttribute(R.attr.icon, "@drawable/flash_shine").build()));
        // Built without attributes, start fails because a property it reads was never assigned.
        assertThrows(UninitializedPropertyAccessException.class, new SpinningView(ctx)::start);
    }

    @Test
    public void customWebViewLoadsRelativeLoadsAndDestroys() {
        CustomWebView view = new CustomWebView(ctx);
        // The WebView is the wrapper's first child; the settings and shadow checks all go through
        // it.
        WebView web = (WebView) view.getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        view.loadUrl("https://example.org/a.html");
        assertEquals("https://example.org/a.html", shadow.getLastLoadedUrl());
        view.loadRelativeUrl("b.html"); // its base is a hidden string: ""
        assertEquals("b.html", shadow.getLastLoadedUrl());
        view.destroyWebView();
        // destroyWebView must clear the history and the cache and destroy the WebView.
        assertTrue(shadow.wasClearHistoryCalled() && shadow.wasClearCacheCalled() && shadow.wasDestroyCalled());
    }
}
