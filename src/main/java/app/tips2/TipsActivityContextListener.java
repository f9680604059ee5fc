/*
 * Injects a TipsActivity when its context becomes available. onContextAvailable checks and sets
 * the activity's injected flag, then casts its component to TipsActivityInjector and injects, so
 * repeated callbacks inject only once.
 */
package app.tips2;

import android.content.Context;

import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TipsActivityContextListener implements OnContextAvailableListener {
    public final HiltTipsActivityBase activity;

    public TipsActivityContextListener(TipsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        HiltTipsActivityBase activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            ((TipsActivityInjector) activity.generatedComponent()).injectTipsActivity((TipsActivity) activity);
        }
    }
}
