/*
 * Writes a single payment method id under one fixed key of a private preferences file and reads it
 * back, mapping an absent value to an empty string so callers test for emptiness rather than null.
 */
package app.payment

import android.content.Context
import android.content.SharedPreferences
import app.error.AppError
import state.Result
import state.Status

/**
 * Keeps the saved payment method id in the app's private preferences.
 */
class PaymentMethodRepositoryImpl(context: Context) : PaymentMethodRepository {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * commit() writes at once and reports whether the write succeeded, and that answer chooses
     * between Status.Empty and the error.
     */
    override suspend fun store(paymentMethodId: String): Status =
        if (preferences.edit().putString(KEY_SAVED_PAYMENT_METHOD, paymentMethodId).commit()) {
            Status.Empty
        } else {
            Status.Error(AppError(message = "Unable to store the payment method"))
        }

    /**
     * This read never fails; an unset key comes back as an empty string, which callers treat as
     * nothing saved.
     */
    override suspend fun getSavedPaymentMethod(): Result<String> =
        Result.Success(preferences.getString(KEY_SAVED_PAYMENT_METHOD, null).orEmpty())

    private companion object {
        const val PREFERENCES_NAME = "payment_methods"
        const val KEY_SAVED_PAYMENT_METHOD = "saved_payment_method_id"
    }
}
