package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import questions.QuestionsFlowViewModel;

/**
 * Base for bindings that host a fragment container; subclasses supply setVariables.
 */
public abstract class FragmentBaseBinding extends ViewDataBinding {
    /**
     * The container is stored final here, so it must be mapped before this constructor runs.
     */
    public FragmentBaseBinding(Object _componentTmp, View _root, FragmentContainerView fragmentContainer) {
        super(_componentTmp, _root, 0);
        this.fragmentContainer = fragmentContainer;
    }

    public abstract void setVariables();

    public final FragmentContainerView fragmentContainer;

    /**
     * The questions flow activity's view model; the layout declares no variables, so the binding only
     * holds it for the activity.
     */
    @Nullable
    protected QuestionsFlowViewModel mViewModel;

    public void setViewModel(@Nullable QuestionsFlowViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Nullable
    public QuestionsFlowViewModel getViewModel() {
        return mViewModel;
    }
}
