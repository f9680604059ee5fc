package data.offer

/**
 * The offer the passenger is looking at; the application component keeps one for the process.
 */
class CurrentOfferRepositoryImpl
