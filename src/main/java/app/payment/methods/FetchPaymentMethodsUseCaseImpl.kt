package app.payment.methods

import app.payment.PaymentMethodRepository
import app.payment.PaymentMethodRepositoryImpl
import app.payment6.PaymentRepository
import app.payment5.SelectableList
import state.Result

/**
 * Lists the payment methods from the payment repository (the device's own, cash and Google Pay,
 * then the backend's cards); the selection is the method saved on the device when it is still in
 * the list, else none.
 */
class FetchPaymentMethodsUseCaseImpl(
    private val paymentRepository: PaymentRepository,
    paymentMethodRepository: PaymentMethodRepositoryImpl,
) : FetchPaymentMethodsUseCase {

    private val paymentMethodRepository: PaymentMethodRepository = paymentMethodRepository

    override suspend fun invoke(): Result<SelectableList> =
        when (val result = paymentRepository.fetchPaymentMethods()) {
            is Result.Success -> {
                val items = result.data
                // A failed read of the saved id only leaves the list without a selection.
                val savedId = (paymentMethodRepository.getSavedPaymentMethod() as? Result.Success)?.data
                val selection = savedId?.takeIf { it.isNotEmpty() }?.let { id -> items.firstOrNull { it.id == id } }
                Result.Success(SelectableList(items = items, selection = selection))
            }
            is Result.Error -> result
        }
}
