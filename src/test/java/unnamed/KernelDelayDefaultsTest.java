/*
 * Checks Delay.DelayDefaults.delay and invokeOnTimeout through a minimal Delay whose three methods
 * lead to them, with scheduleResumeAfterDelay resuming the continuation via invokeOnTimeout. A
 * zero or negative delay must return NullMarker at once, a positive one the suspended marker
 * followed by exactly one later resumption, and a disposed timeout must never run its block.
 */
package unnamed;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;

public class KernelDelayDefaultsTest {
    // A Delay as a caller writes one: it resumes the continuation through a timeout of the default executor.
    private static final Delay DELAY = new Delay() {
        @Override
        public Object delay(long timeMillis, Continuation<? super NullMarker> continuation) {
            return Delay.DelayDefaults.delay(this, timeMillis, continuation);
        }

        @Override
        public void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation<? super NullMarker> continuation) {
            // NullMarker.INSTANCE is the value the suspended caller is resumed with.
            invokeOnTimeout(timeMillis, () -> continuation.resumeWith(NullMarker.INSTANCE));
        }

        @Override
        public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block) {
            return Delay.DelayDefaults.invokeOnTimeout(this, timeMillis, block);
        }
    };

    @Test
    public void delayReturnsAtOnceForNonPositiveTimeElseSuspendsAndResumesAfterIt() throws Exception {
        BlockingQueue<Object> resumed = new LinkedBlockingQueue<>();
        // Every resumption lands in the queue, so the test can wait for it with a timeout and
        // count it.
        Continuation<Object> continuation = resumed::add;
        // Zero and -5 both return at once; the empty poll after the 200 ms call also shows neither
        // ever resumed the continuation.
        assertSame(NullMarker.INSTANCE, DELAY.delay(0L, continuation));
        assertSame(NullMarker.INSTANCE, DELAY.delay(-5L, continuation));

        long start = System.nanoTime();
        // A positive delay returns the suspended marker, meaning the result arrives later through
        // the continuation.
        assertSame(CoroutineIntrinsics.getCoroutineSuspended(), DELAY.delay(200L, continuation));
        assertNull(resumed.poll());
        assertSame(NullMarker.INSTANCE, resumed.poll(5, SECONDS));
        // At least 200 ms, in nanoseconds, passed before the resumption.
        assertTrue(System.nanoTime() - start >= 200_000_000L);
        // The continuation is resumed only once.
        assertTrue(resumed.isEmpty());
    }

    @Test
    public void invokeOnTimeoutRunsTheBlockAfterTheTimeUnlessDisposed() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        AtomicBoolean disposedRan = new AtomicBoolean();
        // The 50 ms block is due before the 100 ms one, so its never running shows that dispose()
        // cancels it rather than merely outlasting it.
        DisposableHandle disposed = Delay.DelayDefaults.invokeOnTimeout(DELAY, 50L, () -> disposedRan.set(true));
        Delay.DelayDefaults.invokeOnTimeout(DELAY, 100L, ran::countDown);
        disposed.dispose();
        // The 100 ms block must not have run after 20 ms, yet must run within 5 s.
        assertFalse(ran.await(20, java.util.concurrent.TimeUnit.MILLISECONDS));
        assertTrue(ran.await(5, SECONDS));
        assertFalse(disposedRan.get());
    }
}
