package app.viewmodel.hilt;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.ThreadUtil;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;

/**
 * Holds the listeners that are notified when a ViewModel is closed.
 */
public final class CloseableRegistry implements ViewModelLifecycle {

  public final HashSet<RetainedLifecycle.OnClearedListener> closeables = new HashSet<>();

  /** Notifies every listener; must run on the main thread. */
  public final void closeAll() {
    ThreadUtil.ensureMainThread();
    for (RetainedLifecycle.OnClearedListener c : closeables) {
      c.onCleared();
    }
  }

  /** Registers a listener for closeAll; must run on the main thread. */
  @Override
  public final void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
    ThreadUtil.ensureMainThread();
    closeables.add(listener);
  }

  /** Removes a listener registered with addOnClearedListener; must run on the main thread. */
  @Override
  public final void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
    ThreadUtil.ensureMainThread();
    closeables.remove(listener);
  }
}
