/*
 * Forwards the FCM token and the cancellation reason to the remote service in one call; the result
 * of that call is not returned.
 */
package push

import cancellationreason2.CancellationReasonRepositoryImpl
import domain.cancellation.DomainCancellationReason
import remote.RemoteService

class PushRegistrarImpl(
    service: CancellationReasonRepositoryImpl,
) : PushRegistrar {

    private val service: RemoteService = service

    override suspend fun register(
        fcmToken: String,
        domainCancellationReason: DomainCancellationReason,
    ) {
        service.sendCancellationReason(fcmToken, domainCancellationReason)
    }
}
