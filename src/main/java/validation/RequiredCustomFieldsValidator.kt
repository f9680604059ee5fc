package validation

import app.form.state.CustomFieldsResult
import booking.model.DomainBooking
import bookingfields.CustomFieldSelect
import bookingfields.CustomFieldText

/**
 * Lets a booking be requested once every custom field it requires holds a value: a typed text
 * that is not blank, or a chosen value. Otherwise the request stops with [CustomFieldsResult.Empty].
 */
class RequiredCustomFieldsValidator : BookingValidator {

    override suspend fun validate(booking: DomainBooking): CustomFieldsResult {
        val fields = booking.fields?.fields.orEmpty()
        val missing = fields.any { field ->
            field.required && when (field) {
                is CustomFieldText -> field.value.isNullOrBlank()
                is CustomFieldSelect -> field.selected == null
            }
        }
        return if (missing) CustomFieldsResult.Empty else CustomFieldsResult.Submitted
    }
}
