package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the confirm favourite layout (fragment_confirm_favourite): its toolbar, the
 * favourite's image, the name field and the text below it. The binding observes seven fields
 * (slots 0 to 6); the layout declares no variable.
 */
public abstract class ConfirmFavouriteBaseBinding extends ViewDataBinding {
  public final ImageView imageView;
  public final EditText editText;
  public final TextView textView;
  public final Toolbar toolbar;

  protected ConfirmFavouriteBaseBinding(Object _bindingComponent, View _root, ImageView imageView,
      EditText editText, TextView textView, Toolbar toolbar) {
    super(_bindingComponent, _root, 7);
    this.imageView = imageView;
    this.editText = editText;
    this.textView = textView;
    this.toolbar = toolbar;
  }

  /**
   * The layout declares no variable, so no id is this binding's.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
