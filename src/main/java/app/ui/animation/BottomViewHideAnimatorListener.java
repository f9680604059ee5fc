/*
 * Animator listener that sets field d of the given Material HideBottomViewOnScrollBehavior to null
 * once the animation ends. The other callbacks keep the adapter's empty defaults.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

public final class BottomViewHideAnimatorListener extends AnimatorListenerAdapter {

    public final HideBottomViewOnScrollBehavior<?> behavior;

    public BottomViewHideAnimatorListener(HideBottomViewOnScrollBehavior<?> behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        behavior.d = null;
    }
}
