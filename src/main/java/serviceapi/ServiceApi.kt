package serviceapi

/**
 * The Retrofit interface of the service API that the fare estimator's service use case reads.
 */
interface ServiceApi
