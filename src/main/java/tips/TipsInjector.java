package tips;

import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity;

/**
 * Implemented by the activity component: it fills the injected fields of {@link QuestionsFlowActivity}.
 */
public interface TipsInjector {
    void injectQuestionsFlowActivity(QuestionsFlowActivity activity);
}
