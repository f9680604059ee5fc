package app.navigation5

import service.AppService

/**
 * Only holds the given service; it exposes no members.
 */
class ServiceHolder(private val service: AppService) {
}
