package serviceapi

import app.util.ApiCaller

/**
 * Reads the service API through its network client.
 */
class ServiceApiDataSource(private val apiCaller: ApiCaller<ServiceApi>)
