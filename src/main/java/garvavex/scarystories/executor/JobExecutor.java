/*
 * Runs background jobs on a fixed pool of three threads made when the executor is built; execute
 * rejects null before the pool sees it.
 */
package garvavex.scarystories.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Decorated {@link java.util.concurrent.ThreadPoolExecutor}: runs jobs on a small pool of
 * background threads.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    /**
     * Jobs beyond three running at once wait in the fixed pool's queue.
     */
    private static final int POOL_SIZE = 3;

    private final ExecutorService executorService;

    @Inject
    public JobExecutor() {
        // Daemon threads, so a pending job never keeps the process alive.
        this.executorService = Executors.newFixedThreadPool(POOL_SIZE, new JobThreadFactory());
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable == null) {
            throw new IllegalArgumentException("Runnable to execute cannot be null");
        }
        this.executorService.execute(runnable);
    }

    private static class JobThreadFactory implements ThreadFactory {
        /**
         * Names threads job_executor_0, job_executor_1 and so on; the counter is never reset, so a
         * thread replacing one that died takes the next number.
         */
        private int counter = 0;

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "job_executor_" + counter++);
            thread.setDaemon(true);
            return thread;
        }
    }
}
