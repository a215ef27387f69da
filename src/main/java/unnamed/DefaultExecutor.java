/*
 * Runs each given block once after a delay on one shared daemon thread, reached through the single
 * instance getInstance returns. Each scheduled block comes back as a DisposableHandle that cancels
 * it.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs timed blocks on one daemon thread.
 */
public final class DefaultExecutor {
    private static final DefaultExecutor INSTANCE = new DefaultExecutor();

    /**
     * Being a daemon, this thread does not keep the JVM alive. Blocks run one after another on it,
     * so a slow block delays the ones after it.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private DefaultExecutor() {
    }

    public static DefaultExecutor getInstance() {
        return INSTANCE;
    }

    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block) {
        // A negative delay is clamped to 0, so for example -50 runs the block as soon as the
        // thread is free.
        ScheduledFuture<?> future = scheduler.schedule(block, Math.max(0L, timeMillis), TimeUnit.MILLISECONDS);
        // cancel(false) stops a block that has not started yet but does not interrupt one that is
        // already running.
        return () -> future.cancel(false);
    }
}
