package questions;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity;
import tips.TipsInjector;

/**
 * Injects the questions flow activity once its context is available, which comes before any field
 * use in onCreate.
 */
public final class QuestionsFlowActivityContextListener implements OnContextAvailableListener {
    public final ViewModelActivity activity;

    public QuestionsFlowActivityContextListener(QuestionsFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Shares the activity's flag, so repeated context callbacks never inject twice.
        if (!activity.injectionDone) {
            activity.injectionDone = true;
            ((TipsInjector) activity.generatedComponent()).injectQuestionsFlowActivity((QuestionsFlowActivity) activity);
        }
    }
}
