/*
 * Waits two seconds, then runs the given view model's suspend loader.
 */
package app.fragment

import kotlinx.coroutines.delay

internal suspend fun paymentAuthLoad(owner: PaymentAuthorizationConfirmationViewModel) {
    delay(timeMillis = 2000)
    owner.loader()
}
