/*
 * Base binding for the post-trip tip layout; it holds the layout's ComposeView as a public final
 * field and tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class TipComposeBaseBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public TipComposeBaseBinding(Object _componentTmp, View _root, ComposeView composeView) {
        super(_componentTmp, _root, 0);
        this.composeView = composeView;
    }
}
