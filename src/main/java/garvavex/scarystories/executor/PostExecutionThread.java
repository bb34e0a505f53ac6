package garvavex.scarystories.executor;

/**
 * Thread abstraction created to change the execution context from any thread to any other thread.
 * Useful to post execution of some task on the main thread.
 */
public interface PostExecutionThread {
    /**
     * Runs the runnable on the implementation's target thread, not necessarily before returning.
     */
    void post(Runnable runnable);
}
