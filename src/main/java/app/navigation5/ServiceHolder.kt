package app.navigation5

import service.AppService

/**
 * Holds the given service, which the ride tracking coordinator reads for the app id.
 */
class ServiceHolder(val service: AppService) {
}
