package couponui

import app.lifecycle.ActivityLifecycleTracker
import com.apcurium.MK.ACTaxi.R

/**
 * Texts of the user's coupon list, read from the resources of the context in front, so they
 * follow the app's current language.
 */
class CouponStrings(
    private val contextProvider: ActivityLifecycleTracker
) {

    /** The title of the section of coupons that can still be used. */
    fun activeTitle(): String =
        contextProvider.currentContext.getString(R.string.active_promo_codes_title)

    /** The expiry line of a coupon: "Expired on [date]" once [expired], else "Expires on [date]". */
    fun expiryText(date: String, expired: Boolean): String =
        contextProvider.currentContext.getString(
            if (expired) R.string.inactive_promo_code_expiry_date_description
            else R.string.active_promo_code_expiry_date_description,
            date
        )
}
