/*
 * Handles an ETA by saving it to the store and returning the store's status.
 */
package app.request

import app.domain.DomainEta
import domain.store.DataStore
import state.Status

class CoreRequestHandler(private val delegate: DataStore<DomainEta>) :
    RequestHandler<DomainEta> {

    override fun handle(data: DomainEta): Status {
        return delegate.save(data)
    }
}
