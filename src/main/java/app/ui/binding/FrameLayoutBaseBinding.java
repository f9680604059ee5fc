package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.factory.AppViewModelFactory;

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

    /**
     * The settings activity's view model; the layout declares no variables, so the binding only
     * holds it for the activity.
     */
    @Nullable
    protected AppViewModelFactory mViewModel;

    public void setViewModel(@Nullable AppViewModelFactory viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public AppViewModelFactory getViewModel() {
        return mViewModel;
    }
}
