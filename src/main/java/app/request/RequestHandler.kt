/*
 * Contract for processing an ETA and reporting a Status.
 */
package app.request

import app.domain.DomainEta
import state.Status

interface RequestHandler<T> {
    fun handle(data: DomainEta): Status
}
