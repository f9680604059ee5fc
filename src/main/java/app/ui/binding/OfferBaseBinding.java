/*
 * Abstract binding base that stores the screen's single ComposeView as a public final field and
 * observes no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class OfferBaseBinding extends ViewDataBinding {
  public final ComposeView composeView;

  public OfferBaseBinding(Object _bindingComponent, View _root,
      ComposeView composeView) {
    super(_bindingComponent, _root, 0);
    this.composeView = composeView;
  }
}
