package garvavex.scarystories.executor;

/**
 * Executor implementation can be based on different frameworks or technologies.
 */
public interface ThreadExecutor {
    /**
     * Submits the runnable for running; the implementation chooses the thread and the timing.
     */
    void execute(final Runnable runnable);
}
