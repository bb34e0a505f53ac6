package garvavex.scarystories.executor;

import android.os.Handler;
import android.os.Looper;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * MainThread (UI Thread) implementation based on a {@link Handler} instance.
 */
@Singleton
public class UIThread implements PostExecutionThread {

    private final Handler handler;

    @Inject
    public UIThread() {
        // Tied to the main looper, so posts reach the UI thread whichever thread builds this.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void post(Runnable runnable) {
        // Queues the runnable rather than running it inline, even when called on the main thread.
        handler.post(runnable);
    }
}
