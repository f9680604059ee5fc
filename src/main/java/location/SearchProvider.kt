package location

import app.address.model.AddressSource

/**
 * The provider an address search's results came from (Google's results must show its
 * attribution): the address source the search reports.
 */
typealias SearchProvider = AddressSource
