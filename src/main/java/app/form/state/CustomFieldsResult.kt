/*
 * Lists the states a custom-fields flow can report: idle, loading, empty, an error with an
 * optional AppError, and submitted.
 */
package app.form.state

import app.error.AppError

sealed class CustomFieldsResult {
    object Idle : CustomFieldsResult()
    object Loading : CustomFieldsResult()
    object Empty : CustomFieldsResult()
    data class CustomFieldsError(val error: AppError? = null) : CustomFieldsResult()
    object Submitted : CustomFieldsResult()
}
