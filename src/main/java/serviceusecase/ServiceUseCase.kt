package serviceusecase

import servicerepository.ServiceRepository

/**
 * The services offered, as the fare estimator reads them.
 */
class ServiceUseCase(private val repository: ServiceRepository)
