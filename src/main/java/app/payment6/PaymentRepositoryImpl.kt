/*
 * Builds the app's payment repository on top of a remote payment-method API, a locally stored list
 * of methods, configuration values and a Stripe wrapper. Listing puts the local methods first,
 * with a cash option ahead of them when the app configuration flag is true, and then appends the
 * remote methods mapped from API types. Adding a card takes three steps in order: get a setup
 * secret from the API, create a Stripe payment method, then confirm the setup intent against the
 * current activity. Most API calls need the provider name read from local settings, and they fail
 * early when it is missing. Underlying errors are logged and replaced with generic AppError
 * messages.
 */
package app.payment6

import app.lifecycle.getCurrentActivity
import android.content.Intent
import app.booking.mapping.PaymentMethodMapper
import app.configuration.ConfigurationRepository
import app.error.AppError
import app.logging.Logging
import app.payment3.ConfirmPaymentLambda
import app.payment3.ConfirmPaymentResultCallback
import app.payment3.ConfirmSetupIntentLambda
import app.payment3.ConfirmSetupLambda
import app.payment3.GooglePaymentRepository
import app.payment3.PaymentMethodDataSource
import app.payment3.StripeWrapper
import app.payment5.AccountType
import app.payment5.ApplePayPayment
import app.payment5.BusinessSolutionPayment
import app.payment5.CardBrand as CardBrand2
import app.payment5.CashPayment
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2
import app.util.runIfBothNonNull
import app.logging.logTag
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.payment.PaymentAccountType
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.domain.model.payment.DomainCard
import com.stripe.android.model.Address
import com.stripe.android.model.CardBrand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import kotlin.coroutines.suspendCoroutine
import state.Result
import state.Status

/**
 * flags supplies both the provider name and the cash-enabled flag, api is the remote store,
 * localSource holds device-side methods, and stripeWrapper gives access to Stripe calls and the
 * current activity.
 */
internal class PaymentRepositoryImpl(
    private val flags: ConfigurationRepository,
    private val api: PaymentMethodDataSource,
    private val localSource: GooglePaymentRepository,
    private val stripeWrapper: StripeWrapper
) : PaymentRepository {
    /**
     * Local methods are read only after the remote fetch succeeds, so a remote failure returns
     * that error and never touches local storage. For example, with the cash flag on, one local
     * method and two remote cards, the result is cash, the local method, then both cards.
     */
    override suspend fun fetchPaymentMethods(): Result<List<PaymentMethod2>> {
        return when (val remoteResult = getRemotePaymentMethods()) {
            is Result.Success -> {
                val remoteMethods = remoteResult.data
                val localMethods = getLocalPaymentMethods()
                return Result.Success(localMethods + remoteMethods)
            }
            is Result.Failure -> Result.Failure(remoteResult.error)
        }
    }

    /**
     * The result is an Error when there is no current activity; otherwise it is whatever
     * runIfBothNonNull returns for the id, the secret and a ConfirmPaymentLambda bound to that
     * activity.
     */
    override fun validateCard(id: String?, secret: String?): Status {
        val result = stripeWrapper.activityProvider.getCurrentActivity()
            ?.let { activity ->
                return@let runIfBothNonNull(id, secret, ConfirmPaymentLambda(stripeWrapper, activity))
            }
            ?: Status.Error(AppError("Failed to confirm payment with missing activity context or payment method id"))

        // Callers only ever see the generic failure message; the detailed cause goes to the log
        // alone.
        return when (result) {
            is Status.Empty -> result
            is Status.Error -> {
                Logging.facade.error(logTag(), "Failed to confirm payment intent: ${result.error}")
                Status.Error(AppError("Failed to confirm payment"))
            }
        }
    }

    override suspend fun addCard(domainCard: DomainCard): Result<DomainCard> {
        // A null secret covers both a missing provider name and a failed addPaymentMethod call, so
        // the caller cannot tell the two apart.
        val secret = getPaymentMethodSecret()
            ?: return Result.Failure(AppError("Unable to create payment method without secret"))
        val cardParams = PaymentMethodCreateParams.Card.Builder()
            .setNumber(domainCard.number)
            .setExpiryMonth(domainCard.expMonth)
            .setExpiryYear(domainCard.expYear)
            .setCvc(domainCard.cvc)
            .build()
        // Each address field is passed as null when the card carries no address.
        val address = Address.Builder()
            .setCountry(domainCard.address?.country)
            .setLine1(domainCard.address?.street1)
            .setLine2(domainCard.address?.street2)
            .setCity(domainCard.address?.city)
            .setState(domainCard.address?.state)
            .setPostalCode(domainCard.address?.postalCode)
            .build()
        val params = PaymentMethodCreateParams.create(
            cardParams,
            PaymentMethod.BillingDetails.Builder()
                .setName(domainCard.name)
                .setAddress(address)
                .build()
        )

        // Stripe creates the payment method from the card and billing details before the setup
        // intent can be confirmed with the backend secret.
        return when (val createResult = stripeWrapper.createPaymentMethod(params)) {
            is Result.Failure -> {
                Logging.facade.error(logTag(), "Failed to create payment method: ${createResult.error}")
                Result.Failure(AppError("Failed to create payment method"))
            }
            is Result.Success -> {
                val result = createResult.data
                // The setup intent is confirmed with the new Stripe payment method id and the
                // secret obtained at the start of addCard.
                val setupResult = stripeWrapper.activityProvider.getCurrentActivity()?.let {
                    runIfBothNonNull(result.id, secret, ConfirmSetupIntentLambda(stripeWrapper, it))
                } ?: Status.Error(AppError("Failed to confirm setup with missing activity context or payment method id"))
                when (setupResult) {
                    is Status.Empty -> {
                        // The returned card is built from Stripe's data rather than the input, and
                        // only when Stripe supplied an id. Expiry values are converted to Int, and
                        // any brand not listed below maps to UNKNOWN.
                        val card = result.id?.let { paymentMethodId ->
                            DomainCard(
                            id = paymentMethodId,
                            last4 = result.card?.last4,
                            expMonth = result.card?.expiryMonth?.toInt(),
                            expYear = result.card?.expiryYear?.toInt(),
                            brand = when (result.card?.brand) {
                                CardBrand.AmericanExpress -> CardBrand2.AMEX
                                CardBrand.DinersClub -> CardBrand2.DINERS
                                CardBrand.Discover -> CardBrand2.DISCOVER
                                CardBrand.JCB -> CardBrand2.JCB
                                CardBrand.MasterCard -> CardBrand2.MASTERCARD
                                CardBrand.UnionPay -> CardBrand2.UNION_PAY
                                CardBrand.Visa -> CardBrand2.VISA
                                else -> CardBrand2.UNKNOWN
                            }
                            )
                        }
                        // A missing Stripe id turns into a failure even though the setup intent
                        // was already confirmed.
                        card?.let { Result.Success(it) }
                            ?: Result.Failure(AppError("Failed to return get saved payment method after confirming setup intent."))
                    }
                    is Status.Error -> {
                        Logging.facade.error(logTag(), "Failed to confirm setup intent: ${setupResult.error}")
                        Result.Failure(AppError("Failed to create payment method"))
                    }
                }
            }
        }
    }

    /**
     * For a DomainCard the token is the provider name, so the first branch is taken when that name
     * is missing or blank.
     */
    override suspend fun removeCard(domainCard: DomainCard): Status {
        return when (val result = getPaymentMethodToken(domainCard)) {
            is Result.Failure -> Status.Error(AppError("Missing payment provider name"))
            is Result.Success -> {
                // The provider name goes in the request body, and the card id identifies which
                // method to delete.
                val requestBody = PaymentMethodRequestBody(result.data)
                val deleteResult = api.deletePaymentMethod(domainCard.id, requestBody)

                when (deleteResult) {
                    is Status.Empty -> deleteResult
                    is Status.Error -> {
                        // Delete failures are logged as warnings, unlike the other failures here,
                        // which are logged as errors.
                        Logging.facade.warn(logTag(), "Failed to delete payment method: ${deleteResult.error}")
                        Status.Error(AppError("Failed to delete payment method"))
                    }
                }
            }
        }
    }

    /**
     * Blank names are treated as missing, so a name of only spaces yields the same Failure as a
     * null one.
     */
    override suspend fun getPaymentMethodToken(paymentMethod: PaymentMethod2): Result<String> {
        // Only card and Google Pay payment methods have a payment provider name.
        return when (paymentMethod) {
            is DomainCard,
            is GooglePayPayment -> getPaymentProviderName()
                ?.takeIf { !it.isBlank() }
                ?.let { Result.Success(it) }
                ?: Result.Failure(AppError("Payment provider name unavailable."))
            else -> return Result.Failure(AppError("Payment provider name unavailable for provided payment method."))
        }
    }

    /**
     * The coroutine suspends until ConfirmSetupLambda resumes it with a Status. On success the
     * backend is told about the method through confirmPaymentMethod, which makes the API result
     * the final outcome.
     */
    override suspend fun handleAuthenticationResult(
        setupIntentId: String,
        requestCode: Int,
        data: Intent?
    ): Status {
        return setupIntentId?.let {
            // suspendCoroutine requires the callback to resume exactly once: if it never resumes,
            // this call never returns, and a second resume throws IllegalStateException.
            val result = suspendCoroutine<Status> { dispatcher ->
                stripeWrapper.stripe.onSetupResult(requestCode, data, ConfirmSetupLambda(dispatcher, stripeWrapper ))
            }

            when (result) {
                is Status.Empty -> {
                    return confirmPaymentMethod(it)
                }
                is Status.Error -> {
                    Logging.facade.error(logTag(), "Failed to confirm setup intent result: ${result.error}")
                    Status.Error(AppError("Failed to confirm setup result"))
                }
            }
        } ?: Status.Error(AppError("Unable to confirm payment method setup"))
    }

    /**
     * Waits for Stripe's payment result in the same way, through ConfirmPaymentResultCallback.
     * Unlike the setup path, no backend update follows, and the Status is returned unchanged.
     */
    override suspend fun handleActivityResult(
        requestCode: Int,
        data: Intent?
    ): Status {
        val result = suspendCoroutine<Status> { dispatcher ->
            stripeWrapper.stripe.onPaymentResult(
                requestCode,
                data,
                ConfirmPaymentResultCallback(dispatcher, stripeWrapper)
            )
        }

        when (result) {
            is Status.Empty -> return result
            is Status.Error -> {
                Logging.facade.error(logTag(), "Failed to confirm payment intent result: ${result.error}")
                return result
            }
        }
    }

    /**
     * Every type except cash needs a non-null response id; without one the mapping yields null and
     * the call fails with a mapping error. Types not listed also fail that way.
     */
    override suspend fun fetchPaymentMethod(paymentMethodId: String): Result<PaymentMethod2> {
        val providerName = getPaymentProviderName()
            ?: return Result.Failure(AppError("Missing payment provider name"))

        val result = api.getPaymentMethod(paymentMethodId, providerName)

        return when (result) {
            is Result.Failure -> return Result.Failure(result.error)
            is Result.Success -> {
                val response = result.data
                val paymentMethod: PaymentMethod2? =
                    when (response.paymentType) {
                        BookingPaymentType.cash -> CashPayment()

                        BookingPaymentType.businessAccount ->
                            if (response.paymentType == BookingPaymentType.businessAccount && response.id != null) {
                                BusinessSolutionPayment(response.id, null, null)
                            } else null

                        BookingPaymentType.googlePay ->
                            if (response.paymentType == BookingPaymentType.googlePay && response.id != null) {
                                GooglePayPayment(response.id)
                            } else null

                        BookingPaymentType.applePay ->
                            if (response.paymentType == BookingPaymentType.applePay && response.id != null) {
                                ApplePayPayment(response.id)
                            } else null

                        BookingPaymentType.creditCard ->
                            if (response.paymentType == BookingPaymentType.creditCard && response.id != null) {
                                // Cards default to valid when the provider gives no validity, and
                                // to not editable when canUserEdit is absent. An unrecognised
                                // account type becomes UNKNOWN.
                                DomainCard(
                                    id = response.id,
                                    expMonth = response.providerPaymentMethod?.expiration?.month,
                                    expYear = response.providerPaymentMethod?.expiration?.year,
                                    last4 = response.providerPaymentMethod?.last4,
                                    brand = PaymentMethodMapper.mapCardBrand(response.providerPaymentMethod?.brand),
                                    isValid = response.providerPaymentMethod?.isValid ?: true,
                                    displayName = response.displayName,
                                    accountType = when (response.accountType) {
                                        PaymentAccountType.business -> AccountType.BUSINESS
                                        PaymentAccountType.personal -> AccountType.PERSONAL
                                        else -> AccountType.UNKNOWN
                                    },
                                    isEditable = response.canUserEdit ?: false
                                )
                            } else null

                        else -> null
                    }
                paymentMethod?.let { Result.Success(it) }
                    ?: Result.Failure(AppError("Failed to map payment method."))
            }

        }
    }

    /**
     * Calls the API directly without a provider name. A failure is reported as an Error with a
     * null cause, so the underlying error is dropped.
     */
    override suspend fun createPaymentMethod(id: String, secret: String): Status {
        return when (api.confirmPayment(id, secret)) {
            is Result.Success -> Status.Empty
            is Result.Failure -> Status.Error(null)
        }
    }

    /**
     * Always returns the same unsupported-operation error and holds no state.
     */
    override fun getState(): Status.Error {
        return Status.Error(AppError("Operation not supported."))
    }

    /**
     * Registers a new payment method with the provider name and returns the secret from the
     * response, which addCard later uses to confirm the setup intent.
     */
    private suspend fun getPaymentMethodSecret(): String? {
        val providerName = getPaymentProviderName() ?: return null
        val requestBody = PaymentMethodRequestBody(providerName)

        return when (val result = api.addPaymentMethod(requestBody)) {
            is Result.Success -> result.data.secret
            is Result.Failure -> null
        }
    }

    /**
     * Run after a successful setup result to record the payment method with the backend under the
     * current provider name.
     */
    private suspend fun confirmPaymentMethod(paymentMethodId: String): Status {
        val providerName = getPaymentProviderName()
            ?: return Status.Error(AppError("Missing payment provider name"))
        val requestBody = PaymentMethodRequestBody(providerName)
        val result = api.updatePaymentMethod(paymentMethodId, requestBody)

        return when (result) {
            is Status.Empty -> result
            is Status.Error -> Status.Error(AppError("Failed to confirm payment method"))
        }
    }

    /**
     * The provider name is the success value of getLocalSettings, and any failure becomes null.
     * Every caller above treats null as "missing provider name".
     */
    private suspend fun getPaymentProviderName(): String? {
        return when (val result = flags.getLocalSettings()) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
    }

    /**
     * A local read failure becomes an empty list, so cash can still be offered when local storage
     * fails.
     */
    private suspend fun getLocalPaymentMethods(): List<PaymentMethod2> {
        return mutableListOf<PaymentMethod2>().apply {
            localSource
                .getPaymentMethods()
                .let { result ->
                    when (result) {
                        is Result.Success -> result.data
                        is Result.Failure -> emptyList()
                    }
                }.also { methods ->
                    if (flags.getAppConfiguration()) {
                        add(CashPayment())
                    }
                    addAll(methods)
                }
        }
    }

    /**
     * Credit and debit cards share the same mapper. Entries that map to null, whether from
     * unlisted types or a missing id, are dropped by mapNotNull. For example, three entries with
     * one Apple Pay entry lacking an id give two methods.
     */
    private suspend fun getRemotePaymentMethods(): Result<List<PaymentMethod2>> {
        val providerName = getPaymentProviderName()
            ?: return Result.Failure(AppError("Missing payment provider name"))
        val result = api.getPaymentMethods(providerName)
        return when (result) {
            is Result.Failure -> return Result.Failure(result.error)
            is Result.Success -> {
                val userPayments = result.data
                val paymentMethods = userPayments.mapNotNull {
                    when (it.paymentMethodType) {
                        PaymentMethodTypeV2.creditCard, PaymentMethodTypeV2.debitCard -> PaymentMethodMapper.mapCard(it)

                        PaymentMethodTypeV2.googlePay ->
                            if (it.paymentMethodType == PaymentMethodTypeV2.googlePay && it.id != null) {
                                GooglePayPayment(it.id)
                            } else null

                        PaymentMethodTypeV2.applePay ->
                            if (it.paymentMethodType == PaymentMethodTypeV2.applePay && it.id != null) {
                                ApplePayPayment(it.id)
                            } else null

                        PaymentMethodTypeV2.cash -> CashPayment()

                        PaymentMethodTypeV2.businessDispatchInvoice ->
                            if (it.paymentMethodType == PaymentMethodTypeV2.businessDispatchInvoice && it.id != null) {
                                // The display name comes from the mapper, and the business account
                                // id is null when the entry has no business account.
                                BusinessSolutionPayment(
                                    id = it.id,
                                    displayName = PaymentMethodMapper.mapDisplayName(it),
                                    businessAccountId = it.businessAccount?.id
                                )
                            } else null

                        else -> null
                    }
                }
                return Result.Success(paymentMethods)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
