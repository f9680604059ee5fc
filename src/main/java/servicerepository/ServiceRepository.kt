package servicerepository

import serviceapi.ServiceApiDataSource

/**
 * The services offered, from the service API data source.
 */
class ServiceRepository(private val dataSource: ServiceApiDataSource)
