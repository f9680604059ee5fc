/*
 * Adapts two payment API callers to the PaymentMethodDataSource contract, turning each ApiResult
 * into either a Status or a Result. Delete, update, confirm and add go through the PaymentApi
 * caller, while both method lookups go through the PaymentApi2 caller. Each request runs inside
 * safeExecute on the same caller whose service it invokes. A Failure is mapped through
 * ErrorMapper, and any other ApiResult becomes a fixed error message.
 */
package app.payment3

import app.error.AppError
import app.image.ErrorMapper
import app.util.ApiCaller
import app.util.ApiResult
import com.belronex.core.data.model.payment.PaymentMethod
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import com.belronex.core.data.model.payment.PaymentMethodV2
import state.Result
import state.Result.Failure
import state.Result.Success
import state.Status

/**
 * Holds no state beyond the two callers, so its methods can be called in any order.
 */
class PaymentNetworkDataSource(
    private val paymentServiceProvider: ApiCaller<PaymentApi>,
    private val paymentApiProvider: ApiCaller<PaymentApi2>
) : PaymentMethodDataSource {

    /**
     * Reports success as Status.Empty and drops any response body, so callers only learn whether
     * the delete succeeded.
     */
    override suspend fun deletePaymentMethod(paymentMethodId: String, body: PaymentMethodRequestBody): Status {
        return when (val deletePaymentMethod = paymentServiceProvider.safeExecute {
            paymentServiceProvider.service.deletePaymentMethod(paymentMethodId, body)
        }) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(ErrorMapper.toAppError(deletePaymentMethod.error))
            else -> Status.Error(AppError("network error - unable to delete payment method"))
        }
    }


    /**
     * Like delete, a success carries no data back to the caller.
     */
    override suspend fun updatePaymentMethod(paymentMethodId: String, body: PaymentMethodRequestBody): Status {
        return when (val paymentMethod = paymentServiceProvider.safeExecute {
            paymentServiceProvider.service.updatePaymentMethod(paymentMethodId, body)
        }) {
            is ApiResult.Success -> Status.Empty
            is ApiResult.Failure -> Status.Error(ErrorMapper.toAppError(paymentMethod.error))
            else -> Status.Error(AppError("network error - unable to confirm payment method"))
        }
    }

    /**
     * A Success whose data is null becomes a Failure, so a successful Result here always carries a
     * list, possibly an empty one.
     */
    override suspend fun getPaymentMethods(paymentProviderName: String): Result<List<PaymentMethodV2>> {
        return when (val paymentMethod = paymentApiProvider.safeExecute { paymentApiProvider.service.getPaymentMethods(paymentProviderName) }) {
            is ApiResult.Success -> paymentMethod.data?.let {
                Success(it)
            } ?: Failure(AppError("network error - unexpected null response body"))
            is ApiResult.Failure -> Failure(ErrorMapper.toAppError(paymentMethod.error))
            else -> Failure(AppError("network error - unable to confirm payment method"))
        }
    }

    /**
     * Returns Success(null) on success and ignores the response body; the Unit? type allows null
     * to be wrapped.
     */
    override suspend fun confirmPayment(paymentMethodId: String, paymentProviderName: String): Result<Unit?> {
        return when (val confirmPayment = paymentServiceProvider.safeExecute { paymentServiceProvider.service.confirmPayment(paymentMethodId, paymentProviderName) }) {
            is ApiResult.Success -> Success(null)
            is ApiResult.Failure -> Failure(ErrorMapper.toAppError(confirmPayment.error))
            else -> Failure(AppError("network error - unable to confirm payment"))
        }
    }

    /**
     * Uses the PaymentApi2 caller but yields the PaymentMethod model rather than PaymentMethodV2,
     * matching the single-method endpoint's Response type.
     */
    override suspend fun getPaymentMethod(paymentMethodId: String, paymentProviderName: String): Result<PaymentMethod> {
        return when (val paymentMethod = paymentApiProvider.safeExecute { paymentApiProvider.service.getPaymentMethod(paymentMethodId, paymentProviderName) }) {
            is ApiResult.Success -> paymentMethod.data?.let {
                Success(it)
            } ?: Failure(AppError("network error - unexpected null response body"))
            is ApiResult.Failure -> Failure(ErrorMapper.toAppError(paymentMethod.error))
            else -> Failure(AppError("network error - unable to confirm payment method"))
        }
    }

    /**
     * Goes through PaymentApi rather than PaymentApi2; as with the lookups, a null body on success
     * becomes a Failure instead of a Success.
     */
    override suspend fun addPaymentMethod(body: PaymentMethodRequestBody): Result<PaymentMethodSetupResponse> {
        return when (val paymentMethod = paymentServiceProvider.safeExecute { paymentServiceProvider.service.addPaymentMethod(body) }) {
            is ApiResult.Success -> paymentMethod.data?.let {
                Success(it)
            } ?: Failure(AppError("network error - unexpected null response body"))
            is ApiResult.Failure -> Failure(ErrorMapper.toAppError(paymentMethod.error))
            else -> Failure(AppError("network error"))
        }
    }
}
