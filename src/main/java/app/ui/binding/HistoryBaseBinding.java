package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import history.HistoryActivityViewModel;

/**
 * Base for the history screen binding; subclasses must implement bindNavHost.
 */
public abstract class HistoryBaseBinding extends ViewDataBinding {
  public HistoryBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void bindNavHost();

  /**
   * The history activity's view model; the layout declares no variables, so the binding only
   * holds it for the activity.
   */
  @Nullable
  protected HistoryActivityViewModel mViewModel;

  public void setViewModel(@Nullable HistoryActivityViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public HistoryActivityViewModel getViewModel() {
    return mViewModel;
  }
}
