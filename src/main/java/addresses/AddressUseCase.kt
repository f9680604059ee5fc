package addresses

/**
 * The address use case a delivery order form is built with. The form reads its route through its
 * booking repository, so it asks nothing of this one beyond holding it.
 */
interface AddressUseCase
