/*
 * Base binding for a layout built around one ComposeView, which it exposes as a public final
 * field, with no observable fields tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public ComposeBinding(Object _componentTmp, View _root, ComposeView composeView) {
        super(_componentTmp, _root, 0);
        this.composeView = composeView;
    }
}
