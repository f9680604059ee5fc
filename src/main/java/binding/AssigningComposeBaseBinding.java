package binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the assigning driver binding (fragment_assigning_driver), holding its ComposeView as a
 * final field.
 */
public abstract class AssigningComposeBaseBinding extends ViewDataBinding {
    public final ComposeView composeView;

    /**
     * The compose view is already mapped when it arrives here.
     */
    public AssigningComposeBaseBinding(Object _componentTmp, View _root, ComposeView composeView) {
        super(_componentTmp, _root, 0);
        this.composeView = composeView;
    }
}
