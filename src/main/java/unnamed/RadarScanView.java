/*
 * Drives a radar-hands image through two ValueAnimator loops that share one rotation angle: an
 * endless idle rotation and a repeating sweep that runs while scanning. startScan cancels the idle
 * loop and starts the sweep. stopScan only clears a flag, so the sweep finishes its current
 * three-second pass; its end callback then notifies the listener and resumes idle rotation. Both
 * update callbacks advance the angle by a fixed amount per frame rather than from the animated
 * fraction. A static helper also XOR-decodes byte arrays into UTF-8 strings.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.soltarex.wepvuqbrvm.R;

import java.nio.charset.StandardCharsets;

public final class RadarScanView extends FrameLayout {
    private final View rootView;

    @NonNull
    private ValueAnimator sweepAnimator;
    @NonNull
    private ValueAnimator rotateAnimator;

    /**
     * Angle in degrees written by both step methods and applied to the hands image; the modulo
     * after each step keeps it in [0, 360).
     */
    private float rotation = 0f;

    @Nullable
    private ScanListener scanListener;

    /**
     * Read by the sweep's end callback to choose between restarting the sweep and returning to
     * idle rotation.
     */
    private boolean scanning;

    /**
     * Doubles the per-frame step of the sweep only; idle rotation ignores it.
     */
    private boolean fastMode = false;

    public interface ScanListener {
        void onScanStarted();
        void onScanStopped();
    }

    /**
     * Inflates the layout into this view and wires both animators to the hands image; the other
     * two constructors repeat the same setup after passing attrs and style to the superclass. The
     * sweep has no repeat count, so its end listener provides the loop.
     */
    public RadarScanView(@NonNull Context context) {
        super(context);
        this.rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_radar_scan, this, true);
        final ImageView radarHands = this.rootView.findViewById(R.id.radar_hands);
        this.rotateAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.rotateAnimator.setDuration(6000);
        this.rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.addUpdateListener(animator -> rotateStep(RadarScanView.this, 6.0012f, radarHands, animator));
        this.sweepAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.sweepAnimator.setDuration(3000);
        this.sweepAnimator.setInterpolator(new LinearInterpolator());
        this.sweepAnimator.addUpdateListener(animator -> sweepStep(RadarScanView.this, 6.0012f, radarHands, animator));
        this.sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                // Restarting here, instead of using a repeat count, makes stopScan take effect
                // only at a pass boundary. Calling cancel() on a running animator also ends here,
                // and with scanning false it takes the stop path.
                if (RadarScanView.this.scanning) {
                    RadarScanView.this.sweepAnimator.start();
                } else {
                    RadarScanView.this.sweepAnimator.cancel();

                    RadarScanView.this.invalidate();

                    final ScanListener listener = scanListener;
                    if (listener != null) {
                        listener.onScanStopped();
                    }

                    // Idle rotation resumes after every stop, including the one caused by
                    // onDetachedFromWindow, which cancels it again right afterwards.
                    RadarScanView.this.rotateAnimator.start();
                }
            }
        });
    }

    public RadarScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_radar_scan, this, true);
        final ImageView radarHands = this.rootView.findViewById(R.id.radar_hands);
        this.rotateAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.rotateAnimator.setDuration(6000);
        this.rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.addUpdateListener(animator -> rotateStep(RadarScanView.this, 6.0012f, radarHands, animator));
        this.sweepAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.sweepAnimator.setDuration(3000);
        this.sweepAnimator.setInterpolator(new LinearInterpolator());
        this.sweepAnimator.addUpdateListener(animator -> sweepStep(RadarScanView.this, 6.0012f, radarHands, animator));
        this.sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                if (RadarScanView.this.scanning) {
                    RadarScanView.this.sweepAnimator.start();
                } else {
                    RadarScanView.this.sweepAnimator.cancel();

                    RadarScanView.this.invalidate();

                    final ScanListener listener = scanListener;
                    if (listener != null) {
                        listener.onScanStopped();
                    }

                    RadarScanView.this.rotateAnimator.start();
                }
            }
        });
    }

    public RadarScanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.view_radar_scan, this, true);
        final ImageView radarHands = this.rootView.findViewById(R.id.radar_hands);
        this.rotateAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.rotateAnimator.setDuration(6000);
        this.rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        this.rotateAnimator.setInterpolator(new LinearInterpolator());
        this.rotateAnimator.addUpdateListener(animator -> rotateStep(RadarScanView.this, 6.0012f, radarHands, animator));
        this.sweepAnimator = ValueAnimator.ofFloat(0f, 1f);
        this.sweepAnimator.setDuration(3000);
        this.sweepAnimator.setInterpolator(new LinearInterpolator());
        this.sweepAnimator.addUpdateListener(animator -> sweepStep(RadarScanView.this, 6.0012f, radarHands, animator));
        this.sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@Nullable Animator animation) {
                if (RadarScanView.this.scanning) {
                    RadarScanView.this.sweepAnimator.start();
                } else {
                    RadarScanView.this.sweepAnimator.cancel();

                    RadarScanView.this.invalidate();

                    final ScanListener listener = scanListener;
                    if (listener != null) {
                        listener.onScanStopped();
                    }

                    RadarScanView.this.rotateAnimator.start();
                }
            }
        });
    }

    /**
     * Stores the flag for sweepStep's next frame and makes sure idle rotation is running, starting
     * it if it is not.
     */
    public final void setFastMode(boolean enabled,
                                  boolean animated) {
        this.fastMode = enabled;

        if (!this.rotateAnimator.isRunning()) {
            this.rotateAnimator.start();
        }
    }

    public final void stopScan() {
        this.scanning = false;
    }

    public final void startScan() {
        this.scanning = true;

        // A sweep still finishing after stopScan keeps running. With scanning set true again, its
        // end callback restarts it, so onScanStarted is not sent a second time.
        if (this.sweepAnimator.isRunning()) return;

        // Idle rotation is stopped first so only the sweep advances the shared angle.
        this.rotateAnimator.cancel();
        this.sweepAnimator.start();

        final ScanListener listener = scanListener;
        if (listener != null) {
            listener.onScanStarted();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the flag before cancel makes the sweep's end callback take the stop path and
        // report onScanStopped. That callback also restarts idle rotation, which the following
        // cancel stops.
        stopScan();
        this.sweepAnimator.cancel();
        this.rotateAnimator.cancel();
    }

    public final void setScanListener(@Nullable ScanListener listener) {
        this.scanListener = listener;
    }

    // XORs the data in place with a repeating key
    private static byte[] xorBytes(byte[] data, byte[] keyCode) {
        // Overwrites data itself and returns the same array. j wraps to 0 when it reaches the key
        // length, so a 2-byte key applies key[0], key[1], key[0], ... across the data. The loop
        // bound works out to data.length.
        final int dataLen = data.length;
        final int keyLen = keyCode.length;
        for (int i = 0, j = 0; i < (dataLen + RadarScanView.class.getName().length() - RadarScanView.class.getName().length()); i++, j++) {
            if (j >= keyLen) j = 0;
            data[i] = (byte) (data[i] ^ keyCode[j]);
        }
        return data;
    }

    /**
     * The XOR runs in place, so the caller's array is left holding the decoded bytes.
     */
    public static String decodeString(byte[] data, byte[] keyCode) {
        return new String(xorBytes(data, keyCode), StandardCharsets.UTF_8);
    }

    /**
     * Ignores the animator's fraction: every frame adds half the given angle, so speed depends on
     * frame rate, not on the 6000 ms duration. Example: 358 + 3.0006 = 361.0006, which the modulo
     * wraps to 1.0006.
     */
    private static final void rotateStep(RadarScanView scanView, float angleDegrees, ImageView radarHands, ValueAnimator animator) {
        float step = angleDegrees / 2;
        scanView.rotation = (scanView.rotation + step) % 360.0F;
        if (radarHands != null) {
            radarHands.setRotation(scanView.rotation);
        }
    }

    private static final void sweepStep(RadarScanView scanView, float angleDegrees, ImageView radarHands, ValueAnimator animator) {
        // Normal mode steps 3.0006 degrees per frame, like idle rotation; fast mode steps the full
        // 6.0012.
        float step = !scanView.fastMode ? angleDegrees / 2 : angleDegrees;
        scanView.rotation = (scanView.rotation + step) % 360.0F;
        if (radarHands != null) {
            radarHands.setRotation(scanView.rotation);
        }
    }
}
