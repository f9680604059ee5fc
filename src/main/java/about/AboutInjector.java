package about;

import com.belronex.passengerapp.presentation.menu.about.presentation.AboutActivity;

/**
 * Implemented by the activity component: it fills the injected fields of {@link AboutActivity}.
 */
public interface AboutInjector {
    void injectAboutActivity(AboutActivity activity);
}
