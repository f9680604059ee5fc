package couponui

import app.lifecycle2.ActivityLifecycleTracker

/**
 * Texts of the user's coupon list. The list reads them only while one of the app's activities is
 * on screen, which the lifecycle tracker counts.
 */
class CouponStrings(
    private val lifecycleTracker: ActivityLifecycleTracker
) {

    /** Whether an activity of the app is resumed, so the list's texts can be shown. */
    fun isShowing(): Boolean = lifecycleTracker.resumedCount.get() > 0
}
