/*
 * Loads the user's payment methods and turns them into rows of a sectioned list that a screen
 * observes through paymentListLiveData. refresh runs the showLoading hook and then
 * loadPaymentMethods on a background dispatcher. On success, loadPaymentMethods fills
 * allPaymentMethods and selectedPaymentMethod and calls updatePaymentListLiveData, which groups
 * the methods into personal and business sections and posts the rows. Both the load and the build
 * take paymentMethodsMutex, so a build never reads the list while it is being cleared and
 * refilled.
 */
package app.paymentmethods

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.configuration.ConfigurationRepository
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.payment.SetCurrentPaymentMethodUseCase
import app.payment5.PaymentMethod2 as PaymentMethod
import app.ui.ScreenViewModel
import app.ui.getCardBrandIcon
import app.ui.getStringResource
import app.util.Event
import bt.EventTracker
import kotlinx.coroutines.launch
import evlarel.CellModel
import evlarel.HeaderCellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.GenericDialogErrorEvent
import app.payment.methods.FetchPaymentMethodsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.payments.util.PairingIntentMapper.Companion.getInvalidCardError as errorMessage
import app.payments.util.PairingIntentMapper.Companion.getAccessibilityLabel as getContentDescription
import app.payments.util.PairingIntentMapper.Companion.getNonBlankDisplayName as getSubtitle
import app.payments.util.PairingIntentMapper.Companion.getDisplayNameOrDefault as getTitle
import app.payments.util.PairingIntentMapper.Companion.isBusinessAccount as isBusinessMethod
import app.payments.util.PairingIntentMapper.Companion.isPersonalAccount as isCardMethod
import state.Result

abstract class PaymentMethodListViewModel(
    application: Application,
    val getPaymentMethodsUseCase: FetchPaymentMethodsUseCase,
    val paymentNavigator: SetCurrentPaymentMethodUseCase,
    val eventTracker: EventTracker,
    val onPaymentMethodSelected: () -> Unit,
    val onPaymentCompleted: () -> Unit,
    val onAddCreditCard: () -> Unit,
    val onCardMoreClick: (DomainCard) -> Unit,
    val configurationRepository: ConfigurationRepository,
) : ScreenViewModel(application) {
    /**
     * Updated with postValue because the rows are produced in coroutines running on
     * Dispatchers.Default.
     */
    val paymentListLiveData = MutableLiveData<List<PaymentListItem>>()

    /**
     * Replaced on each successful load with the selection the use case returns; rows compare
     * against it with == to set isSelected.
     */
    var selectedPaymentMethod: PaymentMethod? = null
    val allPaymentMethods = ArrayList<PaymentMethod>()
    private val paymentMethodsMutex = Mutex()

    override fun reset() {
        onPaymentCompleted()
    }

    /**
     * Holds the lock for the whole fetch, so a second refresh waits instead of interleaving its
     * clear with this one's addAll.
     */
    internal suspend fun loadPaymentMethods() {
        paymentMethodsMutex.withLock {
        // Cleared before fetching, so after a failure the list stays empty rather than keeping the
        // previous methods.
        allPaymentMethods.clear()
        setStatus(2)

        val selectableList = getPaymentMethodsUseCase()

        // A result that is neither Success nor Failure matches no branch, which leaves the list
        // cleared with no further setStatus call.
        if (selectableList is Result.Success) {
            allPaymentMethods.addAll(selectableList.data.items)
            selectedPaymentMethod = selectableList.data.selection
            // The mutex is not reentrant, so this launches a separate coroutine that waits until
            // this block releases the lock and then builds from the filled list.
            updatePaymentListLiveData()
            setStatus(0)
        } else if (selectableList is Result.Failure) {
            errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
            reset()
        }
        }
    }

    /**
     * Returns the first method whose id equals the given id, or null when none matches or the list
     * is empty.
     */
    fun findPaymentMethodById(id: String?): PaymentMethod? =
        allPaymentMethods.firstOrNull { it.id == id }

    fun buildPaymentMethodItems(
        selected: PaymentMethod?,
        paymentMethods: List<PaymentMethod>,
    ): ArrayList<PaymentListItem> {
        return paymentMethods.map { method ->
            val cellId = method.id
            val startIconRes = getCardBrandIcon(method)
            val startIcon = IconModel(resourceId = startIconRes)
            val title = method.getTitle(context = getApplication())
            val subtitle = method.getSubtitle(context = getApplication())
            val contentDescription = method.getContentDescription(context = getApplication())
            val endIconRes = R.drawable.ic_more_vertical
            val onClick = PaymentMethodClickAction(this, method)
            // Only DomainCard methods that pass isCardMethod get the trailing more icon, whose
            // click runs PaymentMethodClickAction; all other rows have no end icon.
            val endIcon = if (method is DomainCard && method.isCardMethod()) {
                IconModel(resourceId = endIconRes, onClick = onClick)
            } else {
                null
            }
            // Every row, card or not, gets a DeleteCardAction for long press and a
            // SelectPaymentMethodAction for click.
            val onLongPress = DeleteCardAction(this, method)
            val error = method.errorMessage(getApplication())

            // isSelected relies on the equality of the payment method type, and a null selection
            // marks no row.
            PaymentMethodItemModel(
                cellModel = CellModel(
                    id = cellId,
                    title = title,
                    subtitle = subtitle,
                    contentDescription = contentDescription,
                    startIcon = startIcon,
                    endIcon = endIcon,
                    onClick = SelectPaymentMethodAction(this, method),
                    onLongPress = onLongPress,
                    error = error,
                ),
                isSelected = method == selected,
            )
        } as ArrayList<PaymentListItem>
    }

    private suspend fun toPaymentMethodModel(
        paymentMethods: ArrayList<PaymentMethod>,
        selectedPaymentMethod: PaymentMethod?,
    ): ArrayList<PaymentListItem> {
        // The personal and business sections are filtered separately, so a method that matches
        // neither check is left out, and business methods appear only when fetchPreferences
        // returns true.
        val personalPayments = arrayListOf<PaymentMethod>()
        for (method in paymentMethods) {
            if (method.isCardMethod()) personalPayments.add(method)
        }

        val businessPayments =
            if (configurationRepository.fetchPreferences()) {
                paymentMethods.filter { it.isBusinessMethod() }
            } else {
                emptyList()
            }

        val hasBusinessPayments = businessPayments.isNotEmpty()

        // Example: two personal cards, one business account, preferences on and feature flags off
        // give a personal header, two rows, the add-card action, a business header and one row,
        // six entries in all. With preferences off the list has four entries.
        val arrayList = arrayListOf<PaymentListItem>()
        arrayList.add(
            HeaderCellModel(
                column1 = getStringResource(R.string.payment_method_list_section_heading_personal),
                column2 = getStringResource(R.string.generic_default),
            ),
        )

        arrayList.addAll(buildPaymentMethodItems(selectedPaymentMethod, personalPayments))

        // The add-card action appears only when fetchFeatureFlags returns false.
        if (!configurationRepository.fetchFeatureFlags()) {
            arrayList.add(
                PaymentMethodActionModel(
                    text = getStringResource(R.string.payments_screen_button_addCreditCard).capitalizeWords(),
                    icon = R.drawable.ic_add_card,
                    onClick = ::onAddCreditCardClick,
                ),
            )
        }

        // The personal header is always added, even with no personal methods, but the business
        // header appears only when there are business rows.
        if (hasBusinessPayments) {
            arrayList.add(
                HeaderCellModel(
                    column1 = getStringResource(R.string.payment_method_list_section_heading_business),
                    column2 = null,
                ),
            )
        }

        arrayList.addAll(buildPaymentMethodItems(selectedPaymentMethod, businessPayments))

        return arrayList
    }

    private fun onAddCreditCardClick() {
        trackAddCreditCardClick()
        onAddCreditCard.invoke()
    }

    fun updatePaymentListLiveData() {
        val arrayList = arrayListOf<PaymentListItem>()
        // Built under the mutex so it reads allPaymentMethods and selectedPaymentMethod as one
        // consistent snapshot.
        viewModelScope.launch(Dispatchers.Default) {
            arrayList.addAll(paymentMethodsMutex.withLock { toPaymentMethodModel(allPaymentMethods, selectedPaymentMethod) })
        }.invokeOnCompletion {
            // Runs after normal completion and after cancellation alike; after a cancellation the
            // posted list is still empty.
            paymentListLiveData.postValue(arrayList)
        }
    }

    abstract fun isSelectable(): Boolean

    abstract fun trackAddCreditCardClick()

    abstract fun showLoading()

    abstract fun onDeleteCardClick()

    abstract fun onSettingsClick()

    override fun refresh() {
        showLoading()
        viewModelScope.launch(Dispatchers.Default) {
            loadPaymentMethods()
        }
    }
}
