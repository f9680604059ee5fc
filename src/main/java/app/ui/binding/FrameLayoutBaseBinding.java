package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a bare FrameLayout binding; this base takes its arguments in the order (root,
 * component).
 */
public abstract class FrameLayoutBaseBinding extends ViewDataBinding {
    public FrameLayoutBaseBinding(View root, Object un) {
        // Zero observable fields are registered.
        super(un, root, 0);
    }

    public abstract void setVariables();
}
