/*
 * Abstract data-binding base that observes no fields and leaves bindContent for each subclass to
 * define.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  public ActivityBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void bindContent();
}
