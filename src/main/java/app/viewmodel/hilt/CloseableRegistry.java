package app.viewmodel.hilt;

import android.os.Looper;

import c2.ResourceSource;

import java.util.HashSet;

/**
 * Holds the listeners that are notified when a ViewModel is closed.
 */
public final class CloseableRegistry implements wu.ClearableLifecycle {

  public final HashSet<cv.ClearedListener> closeables = new HashSet<>();

  /** Notifies every listener; must run on the main thread. */
  public final void closeAll() {
    if (ResourceSource.mainThread == null) {
      ResourceSource.mainThread = Looper.getMainLooper().getThread();
    }
    if (Thread.currentThread() != ResourceSource.mainThread) {
      throw new IllegalStateException("Must be called on the Main thread.");
    }
    for (cv.ClearedListener c : closeables) {
      c.onCleared();
    }
  }
}
