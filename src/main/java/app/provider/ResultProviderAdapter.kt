/*
 * Exposes an ETA data store's failure value as the provider's nullable result.
 */
package app.provider

import app.domain.DomainEta
import domain.store.DataStore
import state.Status

class ResultProviderAdapter(val source: DataStore<DomainEta>) : ResultProvider<DomainEta> {
  override fun getResult(): Status? {
    return source.getFailure()
  }
}
