package coordinator

import app.domain.Effect

/**
 * Drives one flow of screens: [start] opens the flow, or moves it on, for the navigation params
 * given; null starts it from its first screen.
 */
interface Coordinator {
    suspend fun start(effect: Effect?)
}
