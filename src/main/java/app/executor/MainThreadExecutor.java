/*
 * Pairs a handler on the main looper with an l_2 built around the given service. execute2 hands
 * tasks to that l_2, while the inner Poster posts commands onto the main thread.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import k5.l_2;

public final class MainThreadExecutor implements TaskDispatcher {

    public final Handler mainHandler;
    public final Executor mainExecutor;

    public final l_2 serialExecutor;

    public MainThreadExecutor(final ExecutorService executor) {
        mainHandler = new Handler(Looper.getMainLooper());
        mainExecutor = new Poster();

        serialExecutor = new l_2(executor);
    }

    @Override
    public void execute2(final Runnable task) {
        serialExecutor.execute(task);
    }

    private final class Poster implements Executor {

        @Override
        public void execute(final Runnable command) {
            // Runs the command later on the main looper's thread, in the order posted.
            mainHandler.post(command);
        }
    }
}
