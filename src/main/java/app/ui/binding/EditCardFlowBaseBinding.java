/*
 * Abstract binding base with no observed fields and no view fields; subclasses implement
 * bindNavHost.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EditCardFlowBaseBinding extends ViewDataBinding {
  public EditCardFlowBaseBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void bindNavHost();
}
