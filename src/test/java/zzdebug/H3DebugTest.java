package zzdebug;

import static org.robolectric.Shadows.shadowOf;
import android.animation.ValueAnimator;
import android.os.Looper;
import android.os.SystemClock;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.valratra.im.uikit.base.BaseActivity;

@RunWith(RobolectricTestRunner.class)
public class H3DebugTest {
    @Test
    public void dbg() {
        System.out.println("scale=" + ValueAnimator.getDurationScale());
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        System.out.println("after setup t=" + SystemClock.uptimeMillis() + " started=" + a.progressAnimator.isStarted() + " running=" + a.progressAnimator.isRunning() + " v=" + a.progressAnimator.getAnimatedValue());
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            System.out.println("t=" + SystemClock.uptimeMillis() + " started=" + a.progressAnimator.isStarted() + " v=" + a.progressAnimator.getAnimatedValue() + " next=" + shadowOf(a).getNextStartedActivity());
        }
    }
}
