package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the history screen binding; subclasses must implement bindNavHost.
 */
public abstract class HistoryBaseBinding extends ViewDataBinding {
  public HistoryBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void bindNavHost();
}
