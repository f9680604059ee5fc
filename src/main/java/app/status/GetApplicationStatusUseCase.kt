/*
 * Contract for getting the application status, with an optional delay.
 */
package app.status

import appstatus.model.ApplicationStatusOutcome

interface GetApplicationStatusUseCase {
    suspend fun getApplicationStatus(delayDuration: Long?): ApplicationStatusOutcome
}
