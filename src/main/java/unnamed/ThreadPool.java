/*
 * Backs the shared Executor with a cached pool: threads are made on demand, reused while idle, and
 * named with a rising counter, e.g. app-pool-1, app-pool-2.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared background executor (daemon threads, so it never keeps the process alive).
 */
public final class ThreadPool {
    public static final ThreadPool INSTANCE = new ThreadPool();

    private final AtomicInteger threadCount = new AtomicInteger();
    /**
     * A cached pool has no upper thread count, and idle threads end after sixty seconds.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        // The atomic counter keeps names distinct when threads are created concurrently.
        Thread thread = new Thread(runnable, "app-pool-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    private ThreadPool() {
    }

    /**
     * Typed as Executor, so callers see only execute.
     */
    public final Executor getExecutor() {
        return executor;
    }
}
