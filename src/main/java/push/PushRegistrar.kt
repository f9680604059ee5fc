/*
 * Contract for sending an FCM token together with a cancellation reason.
 */
package push

import domain.cancellation.DomainCancellationReason

interface PushRegistrar {

    suspend fun register(
        fcmToken: String,
        domainCancellationReason: DomainCancellationReason,
    )
}
