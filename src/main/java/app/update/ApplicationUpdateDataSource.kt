/*
 * Contract shared by the Play Core and backend update sources: check for an update, then request
 * one.
 */
package app.update

import com.belronex.core.data.model.application.ApplicationUpdateInfo
import state.Result
import state.Status

interface ApplicationUpdateDataSource {

    suspend fun checkForUpdate(): Result<ApplicationUpdateInfo>

    suspend fun requestUpdate(): Status
}
