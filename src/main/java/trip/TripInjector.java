package trip;

import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity;

/**
 * Implemented by the activity component: it fills the injected fields of {@link HistoryActivity}.
 */
public interface TripInjector {
    void injectHistoryActivity(HistoryActivity activity);
}
