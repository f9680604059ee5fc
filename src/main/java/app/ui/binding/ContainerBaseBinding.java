/*
 * Abstract binding base with no observed fields; its constructor takes the root before the
 * component and swaps them for ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBaseBinding extends ViewDataBinding {
  public ContainerBaseBinding(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void bindContainer();
}
