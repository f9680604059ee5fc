package onboarding.paymentmethod

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics4.TrackEventDelegateUseCaseImpl as TrackEventDelegateUseCase
import app.analytics.events3.OnboardingPaymentMethodsCardSelectedEvent
import app.analytics.events3.OnboardingPaymentMethodsExistingCardSelectedEvent
import app.analytics.events3.OnboardingPaymentMethodsNativeSelectedEvent
import app.analytics.events3.OnboardingPaymentMethodsViewedEvent
import app.booking.bindings.GoBackRef
import app.booking.bindings.GoToAddCreditCardRef3
import app.booking.bindings.GoToEditCreditCardRef
import app.booking.bindings.StepCompletedRef
import app.configuration.ConfigurationRepository
import androidx.lifecycle.viewModelScope
import app.onboarding.stepresult.PaymentMethodStepCompletionResultUseCase
import app.payment.SetDefaultPaymentMethodUseCase
import app.payment.methods.FetchPaymentMethodsUseCase
import app.payment5.GooglePayPayment
import app.payment5.PaymentMethod2 as PaymentMethod
import app.payment5.SelectableList
import app.payment.presentation.enabled
import app.payments.util.PairingIntentMapper.Companion.getAccessibilityLabel as getContentDescription
import app.payments.util.PairingIntentMapper.Companion.getNonBlankDisplayName as getSubtitle
import app.payments.util.PairingIntentMapper.Companion.getDisplayNameOrDefault as getTitle
import app.prefs.SeenPromptStore as LoadingIndicator
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getCardBrandIcon
import app.ui.getStringResource
import app.ui.trackAsync
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import state.Status

/**
 * Onboarding screen that lists the rider's enabled payment methods plus an optional add-card cell;
 * picking one saves it as the default and completes the step.
 */
class OnboardingPaymentMethodViewModel(
    application: Application,
    val fetchPaymentMethods: FetchPaymentMethodsUseCase,
    private val loadingIndicator: LoadingIndicator,
    private val savePaymentMethod: SetDefaultPaymentMethodUseCase,
    private val checkStepComplete: PaymentMethodStepCompletionResultUseCase,
    val analytics: TrackEventDelegateUseCase,
    private val configurationRepository: ConfigurationRepository,
    val onEditCard: GoToEditCreditCardRef,
    val onAddCard: GoToAddCreditCardRef3,
    val onDismiss: GoBackRef,
    val continueAction: StepCompletedRef,
) : ScreenViewModel(application) {

    val uiState = MutableLiveData<ToolbarModel>()
    val paymentOptions = MutableLiveData<List<CellModel>>()
    val screenState = MutableLiveData<PrimaryButtonModel>()

    override fun requestDismiss() {
        onDismiss.invoke()
    }

    override fun refresh() {
        trackAsync(analytics, OnboardingPaymentMethodsViewedEvent)
        // The step check runs on the IO dispatcher, so runContinueAction can be reached off the
        // main thread.
        viewModelScope.launch(Dispatchers.IO) {
            // Empty completion result means nothing is left to decide here, so the step is
            // skipped; Error leaves the screen as it is.
            when (checkStepComplete.getStepCompletionResult()) {
                is Status.Empty -> runContinueAction()
                is Status.Error -> Unit
            }
        }
    }

    // Marks the prompt as seen and moves on to the next onboarding step.
    suspend fun runContinueAction() {
        // Set before continuing so the prompt counts as seen even if the next step is reached by
        // skip or by a failed fetch.
        loadingIndicator.setHasSeenPrompt(true)
        continueAction.invoke()
    }

    private suspend fun getAddCardOptionIfAvailable(): CellModel? {
        // The add-card cell is offered only when fetchFeatureFlags returns false; a true result
        // hides it.
        if (!configurationRepository.fetchFeatureFlags()) {
            return CellModel(
                title = getStringResource(R.string.payment_method_add_card_title),
                startIcon = IconModel(resourceId = R.drawable.ic_add_card),
                endIcon = IconModel(resourceId = R.drawable.ic_chevron_right_small),
                onClick = {
                    trackAsync(analytics, OnboardingPaymentMethodsCardSelectedEvent)
                    onAddCard()
                }
            )
        }
        // Null lets the caller append the cell with a plain let, leaving the list unchanged.
        return null
    }

    private fun savePaymentMethodAndContinue(paymentMethod: PaymentMethod) {
        viewModelScope.launch(Dispatchers.IO)  {
            // The default is saved before moving on, so the next step reads the chosen method.
            savePaymentMethod.setCurrentSelectedPaymentMethod(paymentMethod)
            runContinueAction()
        }
    }

    // Builds a cell for each enabled payment method, followed by the add-card cell when it is offered.
    suspend fun getPaymentOptions(selectableList: SelectableList): MutableList<CellModel> {
        // Disabled methods get no cell at all; an empty list yields only the add-card cell, or
        // nothing.
        val options = selectableList.items.filter { it.enabled }.map { paymentMethod ->
            CellModel(
                id = paymentMethod.id,
                title = paymentMethod.getTitle(getApplication<Application>()),
                subtitle = paymentMethod.getSubtitle(getApplication<Application>()),
                contentDescription = paymentMethod.getContentDescription(getApplication<Application>()),
                startIcon = IconModel(resourceId = getCardBrandIcon(paymentMethod)),
                endIcon = IconModel(resourceId = R.drawable.ic_chevron_right_small),
                onClick = {
                    if (paymentMethod is GooglePayPayment) {
                        // Only Google Pay and saved cards send a selection event; every other
                        // method is saved without tracking.
                        trackAsync(analytics, OnboardingPaymentMethodsNativeSelectedEvent)
                        savePaymentMethodAndContinue(paymentMethod)
                    } else if (paymentMethod is DomainCard) {
                        trackAsync(analytics, OnboardingPaymentMethodsExistingCardSelectedEvent)
                        savePaymentMethodAndContinue(paymentMethod)
                    } else {
                        savePaymentMethodAndContinue(paymentMethod)
                    }
                }
            )
        }.toMutableList().toMutableList()
        // The add-card cell is always last, after every payment method.
        getAddCardOptionIfAvailable()?.let { addOption ->
            options.add(addOption)
        }
        return options
    }

    /** The toolbar the screen posts to: the same holder as [uiState]. */
    val toolbarState: MutableLiveData<ToolbarModel>
        get() = uiState

    /** The toolbar the payment methods route observes: the same holder as [uiState]. */
    val toolbar: LiveData<ToolbarModel>
        get() = uiState

    /** The payment method cells the route observes: the same holder as [paymentOptions]. */
    val paymentMethods: LiveData<List<CellModel>>
        get() = paymentOptions

    /** The skip button the route observes: the same holder as [screenState]. */
    val skipButton: LiveData<PrimaryButtonModel>
        get() = screenState

    /** Fetches the payment methods and posts their cells, or skips the step when the fetch fails. */
    suspend fun updateOptions() {
        UpdateOptionsCoroutine(this).invoke()
    }

    /** Records the skip and completes the step without saving a payment method. */
    fun onSkip() {
        OnSkipReference(this).invoke()
    }
}
