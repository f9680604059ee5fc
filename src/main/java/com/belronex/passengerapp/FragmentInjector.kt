/*
 * Fills fragments with their dependencies as the fragment component base, and fragments reach it
 * by two routes. A fragment's own injector interface, which this class implements, is answered by
 * an override that forwards to one of the abstract per-class inject methods. A fragment on a plain
 * shared base instead calls injectAttached from onAttach, which gets the fragment component for
 * the fragment and hands the fragment to inject(Fragment). There a reflective map from fragment
 * class to abstract inject method picks the target, so declaring one abstract inject method here
 * that takes exactly a fragment's class makes it reachable that way. Both view model factory entry
 * points read viewModelFactories(), so every fragment gets the same view model keys and component
 * builder.
 */
package com.belronex.passengerapp

import app.address.prebooking.DestinationAddressInjector
import app.address.prebooking.PickupAddressInjector
import app.address.prebooking.ViaAddressInjector
import app.analytics3.PairingPaymentFragmentInjector
import app.booking.addresssearch.DeliveryDestinationFragmentInjector
import app.booking.addresssearch.DeliveryPickupFragmentInjector
import app.booking.addresssearch.PrebookingDestinationFragmentInjector
import app.booking.addresssearch.PrebookingPickupFragmentInjector
import app.booking.addresssearch.PrebookingViaFragmentInjector
import app.booking.ui.OfferPaymentInjector
import app.delivery.schedule.DeliveryDateSheetInjector
import app.delivery2.DeliveryOrderInjector
import app.driverdetails.CancellationReasonListFragmentInjector
import app.driverdetails.CustomCancellationReasonFragmentInjector
import app.elnovia.calling.ElnoViaCallBottomSheetInjector
import app.factory2.AddCardFlowAddCardInjector
import app.factory2.EditCardFlowEditCardInjector
import app.factory2.ManagePaymentMethodsAddCardInjector
import app.factory2.ManagePaymentMethodsEditCardInjector
import app.favourites.AddFavouriteAddressInjector
import app.favourites.AddFavouriteConfirmInjector
import app.favourites.ManageFavouritesAddressInjector
import app.favourites.ManageFavouritesConfirmInjector
import app.favourites2.FavouriteActionsComponent
import app.fees2.FeesTooltipInjector
import app.fragment.FragmentInjector as PaymentAuthorizationConfirmationInjector
import app.hilt.tips.TipBottomSheetInjector
import app.injection.payments.CreditCardActionsSheetInjector
import app.injection.payments.OfferCreditCardActionsInjector
import app.injection.payments.PairingCreditCardActionsInjector
import app.offer.vehiclelist.OfferVehicleListFragmentInjector
import app.pairing.PairingFinalizationComponent
import app.payment.ui.PairingEditCardInjector
import app.prebooking2.PrebookingPaymentInjector
import app.rating2.BookingPlayStoreRatingComponent
import app.rating2.BookingRatingComponent
import app.rating2.ElnoViaRatingComponent
import app.rides.tabs.HistoryListInjector
import app.tip.TipPostTripComponent
import app.tips2.CustomTipMenuInjector
import app.tips2.DefaultTipMenuInjector
import booking.CaltaRixFragmentInjector
import booking.DateFragmentInjector
import booking.PrebookingDetailsFragmentInjector
import booking.PrebookingEditFragmentInjector
import booking.VehicleListFragmentInjector
import caltarix.OfferCaltaRixInjector
import androidx.fragment.app.Fragment
import app.viewmodel.hilt.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.LazyClassKeyMap
import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingDestinationAddressFragment
import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingPickupAddressFragment
import com.belronex.passengerapp.presentation.address.search.SearchHistoryEditPrebookingViaAddressFragment
import com.belronex.passengerapp.presentation.booking.address.AddressForOfferFragment
import com.belronex.passengerapp.presentation.booking.address.AddressNoCoverageOnOfferErrorFragment
import com.belronex.passengerapp.presentation.booking.address.search.SearchDeliveryDestinationAddressFragment
import com.belronex.passengerapp.presentation.booking.address.search.SearchDeliveryPickupAddressFragment
import com.belronex.passengerapp.presentation.booking.address.search.SearchPrebookingConfirmationDestinationAddressFragment
import com.belronex.passengerapp.presentation.booking.address.search.SearchPrebookingConfirmationPickupAddressFragment
import com.belronex.passengerapp.presentation.booking.address.search.SearchPrebookingConfirmationViaAddressFragment
import com.belronex.passengerapp.presentation.booking.confirmation.EditPrebookingConfirmationCaltaRixFragment
import com.belronex.passengerapp.presentation.booking.confirmation.EditPrebookingConfirmationDateFragment
import com.belronex.passengerapp.presentation.booking.confirmation.EditPrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.booking.confirmation.EditPrebookingConfirmationVehicleListFragment
import com.belronex.passengerapp.presentation.booking.delivery.editcard.DeliveryEditCardPaymentValidationFragment
import com.belronex.passengerapp.presentation.booking.offer.editcard.OfferEditCardPaymentValidationFragment
import com.belronex.passengerapp.presentation.booking.pairing.editcard.PairingEditCardPaymentValidationFragment
import com.belronex.passengerapp.presentation.booking.confirmation.PrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.booking.confirmation.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.confirmation.cancellationreason.PrebookingConfirmationCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.customfields.CustomFieldDialogFragment
import com.belronex.passengerapp.presentation.booking.delivery.DeliveryOrderFragment
import com.belronex.passengerapp.presentation.booking.delivery.date.DeliveryDateBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.delivery.editcard.DeliveryEditCardFragment
import com.belronex.passengerapp.presentation.booking.delivery.payment.DeliveryPaymentMethodListBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.AssigningDriverFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.WaitingConfirmationFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.cancellationreasons.assigningdriver.AssigningDriverCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.cancellationreasons.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.cancellationreasons.waitingconfirmation.WaitingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.awaiting.cancellationreasons.waitingconfirmation.WaitingConfirmationCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.DriverDetailsFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.call.ElnoViaCallBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.cancellationreasons.DriverDetailsCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.driverdetails.cancellationreasons.DriverDetailsCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.drivernotfound.DriverNotFoundFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.paymentauthconfirmation.PaymentAuthorizationConfirmationFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.pending.PendingElnoViaFragment
import com.belronex.passengerapp.presentation.booking.elnovia.presentation.tips.TipBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.favourites.components.FavouriteActionsBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.notification.BookingNotificationPermissionDialogFragment
import com.belronex.passengerapp.presentation.booking.offer.OfferFragment
import com.belronex.passengerapp.presentation.booking.offer.caltarix.OfferCaltaRixFragment
import com.belronex.passengerapp.presentation.booking.offer.coupon.OfferCouponListFragment
import com.belronex.passengerapp.presentation.booking.offer.date.OfferDateBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.offer.editcard.OfferEditCardFragment
import com.belronex.passengerapp.presentation.booking.offer.notes.NotesDialogFragment
import com.belronex.passengerapp.presentation.booking.offer.offers.OfferVehicleListFragment
import com.belronex.passengerapp.presentation.booking.offer.payment.OfferPaymentMethodListBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.pairing.codevalidation.PairingCodeValidationFragment
import com.belronex.passengerapp.presentation.booking.pairing.editcard.PairingEditCardFragment
import com.belronex.passengerapp.presentation.booking.pairing.finalization.PairingFinalizationFragment
import com.belronex.passengerapp.presentation.booking.pairing.finalization.destination.PairingDestinationFragment
import com.belronex.passengerapp.presentation.booking.pairing.finalization.payment.PairingFinalizationPaymentMethodListBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.pairing.infoselection.ZalveRaFragment
import com.belronex.passengerapp.presentation.booking.pairing.paymentauthorization.PairingPaymentAuthorizationFragment
import com.belronex.passengerapp.presentation.booking.paymentauthorization.BookingPaymentAuthorizationFragment
import com.belronex.passengerapp.presentation.booking.paymentauthorization.DeliveryPaymentAuthorizationFragment
import com.belronex.passengerapp.presentation.booking.payments.components.DeliveryCreditCardActionsBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.payments.components.OfferCreditCardActionsBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.payments.components.PairingCreditCardActionsBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.pickupaddress.PickupAddressFragment
import com.belronex.passengerapp.presentation.booking.prebooking.PrebookingPaymentAuthorizationFragment
import com.belronex.passengerapp.presentation.booking.rating.BookingPlayStoreRatingDialogFragment
import com.belronex.passengerapp.presentation.booking.rating.BookingRatingFragment
import com.belronex.passengerapp.presentation.booking.rating.ElnoViaRatingFragment
import com.belronex.passengerapp.presentation.booking.tipPostTrip.TipPostTripFragment
import com.belronex.passengerapp.presentation.coupon.presentation.list.UserCouponListFragment
import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.AddFavouriteFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowAddFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.ManageFavouritesFlowConfirmFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.presentation.editfavourite.EditFavouriteFragment
import com.belronex.passengerapp.presentation.favourites.presentation.favouriteaddress.EditFavouriteAddressFragment
import com.belronex.passengerapp.presentation.favourites.presentation.list.FavouritesListFragment
import com.belronex.passengerapp.presentation.history.presentation.components.FeesTooltipBottomSheetFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingVehicleListFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryPrebookingDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.cancellationreason.HistoryConfirmationCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.history.presentation.historydetails.HistoryDetailsFragment
import com.belronex.passengerapp.presentation.history.presentation.historylist.HistoryListFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.email.OnboardingEmailFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.names.OnboardingNameFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.paymentmethod.OnboardingPaymentMethodFragment
import com.belronex.passengerapp.presentation.onboarding.presentation.tc.OnboardingTermsAndConditionsFragment
import com.belronex.passengerapp.presentation.payments.AddCardFlowAddCardFragment
import com.belronex.passengerapp.presentation.payments.EditCardFlowEditCardFragment
import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowAddCardFragment
import com.belronex.passengerapp.presentation.payments.ManagePaymentMethodsFlowEditCardFragment
import com.belronex.passengerapp.presentation.payments.components.CreditCardActionsBottomSheetFragment
import com.belronex.passengerapp.presentation.payments.presentation.paymentmethods.UserPaymentMethodListFragment
import com.belronex.passengerapp.presentation.profile.presentation.usercommunicationlanguage.UserCommunicationLanguageFragment
import com.belronex.passengerapp.presentation.profile.presentation.useremail.EmailFragment
import com.belronex.passengerapp.presentation.profile.presentation.username.RenvoNixFragment
import com.belronex.passengerapp.presentation.profile.presentation.userprofile.UserProfileFragment
import com.belronex.passengerapp.presentation.tips.presentation.SetCustomTipMenuFragment
import com.belronex.passengerapp.presentation.tips.presentation.SetDefaultTipMenuFragment
import com.belronex.passengerapp.presentation.web.WebFragment
import coupon2.OfferCouponListFragmentInjector
import customfields.CustomFieldDialogInjector
import driverdetails.DriverDetailsInjector
import hilt.drivernotfound.DriverNotFoundInjector
import hilt.web.WebFragmentInjector
import history.cancellation.HistoryCancellationReasonFragmentInjector
import history.cancellation.HistoryCustomCancellationReasonFragmentInjector
import injection.notes.NotesDialogInjector
import onboarding.email.OnboardingEmailInjector
import pairing2.PairingAuthorizationInjector
import paymentauthorization.BookingPaymentAuthorizationInjector
import paymentauthorization.DeliveryPaymentAuthorizationInjector
import presentation.cancellation.AssigningDriverCancellationReasonInjector
import presentation.cancellation.AssigningDriverCustomCancellationReasonInjector
import viewmodelfactories.ViewModelFactories

/**
 * Base of the fragment component, in the place of Hilt's generated FragmentC: it carries the
 * inject method of every fragment that the component fills, and answers each fragment's own
 * injector interface (the one its Hilt base casts the component to) by handing the fragment to
 * the matching inject method. It is the FragmentComponent that the activity's component builder
 * hands out.
 */
abstract class FragmentInjector :
    FragmentComponent,
    AddCardFlowAddCardInjector,
    AddFavouriteAddressInjector,
    AddFavouriteConfirmInjector,
    AssigningDriverCancellationReasonInjector,
    AssigningDriverCustomCancellationReasonInjector,
    BookingPaymentAuthorizationInjector,
    BookingPlayStoreRatingComponent,
    BookingRatingComponent,
    CaltaRixFragmentInjector,
    CancellationReasonListFragmentInjector,
    CreditCardActionsSheetInjector,
    CustomCancellationReasonFragmentInjector,
    CustomFieldDialogInjector,
    CustomTipMenuInjector,
    DateFragmentInjector,
    DefaultTipMenuInjector,
    DeliveryDateSheetInjector,
    DeliveryDestinationFragmentInjector,
    DeliveryOrderInjector,
    DeliveryPaymentAuthorizationInjector,
    DeliveryPickupFragmentInjector,
    DestinationAddressInjector,
    DriverDetailsInjector,
    DriverNotFoundInjector,
    EditCardFlowEditCardInjector,
    ElnoViaCallBottomSheetInjector,
    ElnoViaRatingComponent,
    FavouriteActionsComponent,
    FeesTooltipInjector,
    PaymentAuthorizationConfirmationInjector,
    HistoryCancellationReasonFragmentInjector,
    HistoryCustomCancellationReasonFragmentInjector,
    HistoryListInjector,
    ManageFavouritesAddressInjector,
    ManageFavouritesConfirmInjector,
    ManagePaymentMethodsAddCardInjector,
    ManagePaymentMethodsEditCardInjector,
    NotesDialogInjector,
    OfferCaltaRixInjector,
    OfferCouponListFragmentInjector,
    OfferCreditCardActionsInjector,
    OfferPaymentInjector,
    OfferVehicleListFragmentInjector,
    OnboardingEmailInjector,
    PairingAuthorizationInjector,
    PairingCreditCardActionsInjector,
    PairingEditCardInjector,
    PairingFinalizationComponent,
    PairingPaymentFragmentInjector,
    PickupAddressInjector,
    PrebookingDestinationFragmentInjector,
    PrebookingDetailsFragmentInjector,
    PrebookingEditFragmentInjector,
    PrebookingPaymentInjector,
    PrebookingPickupFragmentInjector,
    PrebookingViaFragmentInjector,
    TipBottomSheetInjector,
    TipPostTripComponent,
    VehicleListFragmentInjector,
    ViaAddressInjector,
    WebFragmentInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    HiltViewModelFactory.FragmentViewModelFactoryEntryPoint {

    /** The view model factory parameters of the enclosing activity, which fragments share. */
    abstract fun viewModelFactories(): ViewModelFactories.FactoryParams

    /** Hands [fragment] to the inject method of this component that takes its class. */
    fun inject(fragment: Fragment) {
        // Looks up the fragment's exact runtime class, so a subclass of a listed fragment is not
        // found; getValue then throws NoSuchElementException, which injectAttached avoids by
        // checking for the key first. Method.invoke dispatches virtually on this, so the concrete
        // component's implementation of the abstract method runs, and anything it throws arrives
        // wrapped in InvocationTargetException. Example: an OfferFragment instance maps to
        // injectOffer and is filled as if injectOffer(fragment) had been called directly.
        injectMethods.getValue(fragment.javaClass).invoke(this, fragment)
    }

    // Holds state shared by every component instance, because the map depends only on this class's
    // declarations and not on any one component.
    companion object {
        /** The component's inject methods, by the fragment class that each one fills. */
        val injectMethods: Map<Class<*>, Method> by lazy {
            // Built once, on first access, from the methods declared in this class itself. Only
            // abstract methods whose names begin with inject qualify, so inject(Fragment), the
            // concrete forwarding overrides and viewModelFactories() are left out, while abstract
            // overrides such as injectWebFragment are kept. Each kept method is keyed by its one
            // parameter type, and single() throws if a method had none or several. If two methods
            // took the same class, associateBy would keep whichever comes later in declaredMethods
            // order, and the JVM does not fix that order.
            FragmentInjector::class.java.declaredMethods
                .filter { Modifier.isAbstract(it.modifiers) && it.name.startsWith("inject") }
                .associateBy { it.parameterTypes.single() }
        }

        /**
         * The step of Hilt's generated fragment bases, for the fragments on the plain shared bases:
         * called where those bases attach, it injects a fragment that the component has an inject
         * method for through its activity's fragment component. A fragment on a Hilt-style base
         * (a [GeneratedComponentManager]) injects itself there, once.
         */
        @JvmStatic
        fun injectAttached(fragment: Fragment) {
            // Returns early for fragments that are a GeneratedComponentManager, which inject
            // themselves, so they are not injected twice, and for classes with no map entry, so
            // inject never meets a missing key. Otherwise a new FragmentComponentManager is made
            // for the fragment and yields its component. The cast throws ClassCastException if
            // that component is not a FragmentInjector. The call must come once the fragment is
            // attached, as BaseDialogFragment does after super.onAttach.
            if (fragment is GeneratedComponentManager<*> || fragment.javaClass !in injectMethods) return
            (FragmentComponentManager(fragment).generatedComponent() as FragmentInjector).inject(fragment)
        }
    }

    /**
     * Hilt's default fragment view model factory: the view models named by [viewModelFactories]
     * (none of them assisted) are built through its view model component builder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // Called again on every request, so nothing is cached here; getFactory reads the same
        // params.
        val params = viewModelFactories()
        // Maps each view model key to false, the not-assisted flag, in the form LazyClassKeyMap
        // takes. Duplicate keys collapse into one entry, and an empty key set gives a factory that
        // knows no Hilt view model. Example: keys {A, B} become {A=false, B=false}.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(params.viewModelKeys.associateWith { false }),
            params.viewModelComponentBuilder
        )
    }

    /** The same view model names and component builder, for the app's own delegating factory. */
    override fun getFactory(): HiltViewModelFactory.ViewModelFactoryComponents {
        // Read per call as well, so this factory and the Hilt one agree as long as
        // viewModelFactories() returns the same params.
        val params = viewModelFactories()
        // Builds a new ViewModelFactoryComponents on each call from the keys and builder
        // unchanged, with no assisted flags.
        return HiltViewModelFactory.ViewModelFactoryComponents(
            params.viewModelKeys,
            params.viewModelComponentBuilder
        )
    }

    // Declared without override, so it answers no injector interface; in this class it is reached
    // through inject(Fragment) alone.
    abstract fun injectOnboardingName(onboardingNameFragment: OnboardingNameFragment)

    // The three payment validation fragments each need their own method, because the map matches
    // exact classes and never a shared base.
    abstract fun injectOfferEditCardPaymentValidation(
        offerEditCardPaymentValidationFragment: OfferEditCardPaymentValidationFragment
    )

    // Keyed by DeliveryEditCardPaymentValidationFragment; as with the offer variant, no forwarding
    // override leads here.
    abstract fun injectDeliveryEditCardPaymentValidation(
        deliveryEditCardPaymentValidationFragment: DeliveryEditCardPaymentValidationFragment
    )

    // Pairing counterpart of the two above, also reached only through the class lookup.
    abstract fun injectPairingEditCardPaymentValidation(
        pairingEditCardPaymentValidationFragment: PairingEditCardPaymentValidationFragment
    )

    // Keyed by the confirmation flow's vehicle list; the injectVehicleListFragment override leads
    // to the history vehicle list instead.
    abstract fun injectEditPrebookingConfirmationVehicleList(
        editPrebookingConfirmationVehicleListFragment: EditPrebookingConfirmationVehicleListFragment
    )

    // Target of injectPrebookingPayment below. Only this abstract method enters the map, because
    // the forwarding override is concrete, so the class gets one key.
    abstract fun injectPrebookingPaymentAuthorization(
        prebookingPaymentAuthorizationFragment: PrebookingPaymentAuthorizationFragment
    )

    // Reached both by the class lookup and by the injectElnoViaCallBottomSheetFragment override.
    abstract fun injectElnoViaCallBottomSheet(
        elnoViaCallBottomSheetFragment: ElnoViaCallBottomSheetFragment
    )

    // Takes the via-address search of the history edit flow; injectViaAddressFragment forwards
    // here.
    abstract fun injectSearchHistoryEditPrebookingViaAddress(
        searchHistoryEditPrebookingViaAddressFragment: SearchHistoryEditPrebookingViaAddressFragment
    )

    // Reached by the inject overload for this class and by the class lookup.
    abstract fun injectManagePaymentMethodsFlowAddCard(
        managePaymentMethodsFlowAddCardFragment: ManagePaymentMethodsFlowAddCardFragment
    )

    // Target of injectDeliveryOrderFragment.
    abstract fun injectDeliveryOrder(deliveryOrderFragment: DeliveryOrderFragment)

    // An abstract override, it fulfils WebFragmentInjector's method directly with no forwarding
    // step, and being abstract and named inject it also enters the class map.
    abstract override fun injectWebFragment(webFragment: WebFragment)

    // Takes the custom reason sheet of waiting confirmation; no override forwards to it.
    abstract fun injectWaitingConfirmationCustomCancellationReason(
        waitingConfirmationCustomCancellationReasonBottomSheetFragment: WaitingConfirmationCustomCancellationReasonBottomSheetFragment
    )

    // Target of injectSearchDeliveryDestinationAddressFragment.
    abstract fun injectSearchDeliveryDestinationAddress(
        searchDeliveryDestinationAddressFragment: SearchDeliveryDestinationAddressFragment
    )

    // Reached by the inject overload that takes ManagePaymentMethodsFlowEditCardFragment.
    abstract fun injectManagePaymentMethodsFlowEditCard(
        managePaymentMethodsFlowEditCardFragment: ManagePaymentMethodsFlowEditCardFragment
    )

    // DeliveryEditCardFragment is a key of its own, apart from
    // DeliveryEditCardPaymentValidationFragment above.
    abstract fun injectDeliveryEditCard(deliveryEditCardFragment: DeliveryEditCardFragment)

    // Target of injectCustomCancellationReasonFragment; the similarly named
    // injectCustomCancellationReason leads to the driver details sheet instead.
    abstract fun injectAssigningDriverCustomCancellationReason(
        assigningDriverCustomCancellationReasonBottomSheetFragment: AssigningDriverCustomCancellationReasonBottomSheetFragment
    )

    // Target of injectDeliveryPaymentAuthorizationFragment.
    abstract fun injectDeliveryPaymentAuthorization(
        deliveryPaymentAuthorizationFragment: DeliveryPaymentAuthorizationFragment
    )

    // No override forwards here, so the onboarding terms fragment is filled through the class
    // lookup.
    abstract fun injectOnboardingTermsAndConditions(
        onboardingTermsAndConditionsFragment: OnboardingTermsAndConditionsFragment
    )

    // Reached by class lookup alone, like the other profile and list screens without an override.
    abstract fun injectUserPaymentMethodList(
        userPaymentMethodListFragment: UserPaymentMethodListFragment
    )

    // Target of injectPairingFinalizationFragment.
    abstract fun injectPairingFinalization(pairingFinalizationFragment: PairingFinalizationFragment)

    // Reached by the inject overload that takes BookingPlayStoreRatingDialogFragment.
    abstract fun injectBookingPlayStoreRatingDialog(
        bookingPlayStoreRatingDialogFragment: BookingPlayStoreRatingDialogFragment
    )

    // Keyed by the confirmation flow's CaltaRix fragment; injectCaltaRixFragment leads to the
    // history one instead.
    abstract fun injectEditPrebookingConfirmationCaltaRix(
        editPrebookingConfirmationCaltaRixFragment: EditPrebookingConfirmationCaltaRixFragment
    )

    // Target of injectDefaultTipMenuFragment.
    abstract fun injectSetDefaultTipMenu(setDefaultTipMenuFragment: SetDefaultTipMenuFragment)

    abstract fun injectPendingElnoVia(pendingElnoViaFragment: PendingElnoViaFragment)

    abstract fun injectUserProfile(userProfileFragment: UserProfileFragment)

    // Target of injectVehicleListFragment, despite that override's generic name.
    abstract fun injectHistoryEditPrebookingVehicleList(
        historyEditPrebookingVehicleListFragment: HistoryEditPrebookingVehicleListFragment
    )

    // Target of injectAddFavouriteAddress.
    abstract fun injectAddFavouriteFlowAddFavouriteAddress(
        addFavouriteFlowAddFavouriteAddressFragment: AddFavouriteFlowAddFavouriteAddressFragment
    )

    // Keyed by the FavouriteActionsBottomSheetFragment of the booking favourites package. The
    // presentation class of the same simple name has its own method below, and both keys stay
    // apart because the classes are distinct.
    abstract fun injectFavouriteActionsBottomSheet(
        favouriteActionsBottomSheetFragment: FavouriteActionsBottomSheetFragment
    )

    // Takes the pairing destination screen; no override leads here.
    abstract fun injectPairingDestination(pairingDestinationFragment: PairingDestinationFragment)

    // Target of injectCustomCancellationReason.
    abstract fun injectDriverDetailsCustomCancellationReason(
        driverDetailsCustomCancellationReasonFragment: DriverDetailsCustomCancellationReasonBottomSheetFragment
    )

    // Takes the presentation package's FavouriteActionsBottomSheetFragment, written in full to
    // tell it from the imported class; the inject overload for that type forwards here.
    abstract fun injectFavouriteActionsBottomSheetPresentation(
        favouriteActionsBottomSheetFragment: com.belronex.passengerapp.presentation.favourites.presentation.components.FavouriteActionsBottomSheetFragment
    )

    // Takes the payments components' card actions sheet; no override in this class forwards here,
    // unlike the offer, pairing and delivery sheets.
    abstract fun injectCreditCardActionsBottomSheet(
        creditCardActionsBottomSheetFragment: CreditCardActionsBottomSheetFragment
    )

    // Target of the inject overload for the pairing card actions sheet.
    abstract fun injectPairingCreditCardActions(
        pairingCreditCardActionsBottomSheetFragment: PairingCreditCardActionsBottomSheetFragment
    )

    abstract fun injectOfferEditCard(offerEditCardFragment: OfferEditCardFragment)

    // Target of injectDestinationAddressFragment.
    abstract fun injectSearchHistoryEditPrebookingDestinationAddress(
        searchHistoryEditPrebookingDestinationAddressFragment: SearchHistoryEditPrebookingDestinationAddressFragment
    )

    abstract fun injectUserCommunicationLanguage(
        userCommunicationLanguageFragment: UserCommunicationLanguageFragment
    )

    // Target of the inject overload that takes CustomFieldDialogFragment.
    abstract fun injectCustomFieldDialog(customFieldDialogFragment: CustomFieldDialogFragment)

    // Target of injectPrebookingDetailsFragment.
    abstract fun injectHistoryPrebookingDetails(
        historyPrebookingDetailsFragment: HistoryPrebookingDetailsFragment
    )

    // Target of injectCaltaRixFragment.
    abstract fun injectHistoryEditPrebookingCaltaRix(
        historyEditPrebookingCaltaRixFragment: HistoryEditPrebookingCaltaRixFragment
    )

    abstract fun injectOfferDateBottomSheet(
        offerDateBottomSheetFragment: OfferDateBottomSheetFragment
    )

    // Target of injectPrebookingEditFragment.
    abstract fun injectHistoryEditPrebooking(
        historyEditPrebookingFragment: HistoryEditPrebookingFragment
    )

    // Target of injectAddFavouriteConfirm.
    abstract fun injectAddFavouriteFlowConfirmFavourite(
        addFavouriteFlowConfirmFavouriteFragment: AddFavouriteFlowConfirmFavouriteFragment
    )

    // The parameter's name says creditCardActions, but the key is its type,
    // DeliveryCreditCardActionsBottomSheetFragment; the inject overload for that type forwards
    // here.
    abstract fun injectDeliveryCreditCardActions(
        creditCardActionsBottomSheetFragment: DeliveryCreditCardActionsBottomSheetFragment
    )

    // Target of injectSearchPrebookingConfirmationDestinationAddressFragment.
    abstract fun injectSearchPrebookingConfirmationDestinationAddress(
        searchPrebookingConfirmationDestinationAddressFragment: SearchPrebookingConfirmationDestinationAddressFragment
    )

    // Target of injectNotesDialogFragment.
    abstract fun injectNotesDialog(notesDialogFragment: NotesDialogFragment)

    // Keyed by the edit screen of the confirmation flow; injectPrebookingEditFragment goes to the
    // history edit screen instead.
    abstract fun injectEditPrebookingConfirmation(
        editPrebookingConfirmationFragment: EditPrebookingConfirmationFragment
    )

    // Target of injectPickupAddressFragment.
    abstract fun injectSearchHistoryEditPrebookingPickupAddress(
        searchHistoryEditPrebookingPickupAddressFragment: SearchHistoryEditPrebookingPickupAddressFragment
    )

    abstract fun injectPrebookingConfirmation(
        prebookingConfirmationFragment: PrebookingConfirmationFragment
    )

    // Target of the inject overload for EditCardFlowEditCardFragment.
    abstract fun injectEditCardFlowEditCard(
        editCardFlowEditCardFragment: EditCardFlowEditCardFragment
    )

    // Target of injectHistoryCancellationReasonFragment.
    abstract fun injectHistoryConfirmationCancellationReasonList(
        historyConfirmationCancellationReasonListFragment: HistoryConfirmationCancellationReasonListBottomSheetFragment
    )

    // Target of injectSearchDeliveryPickupAddressFragment.
    abstract fun injectSearchDeliveryPickupAddress(
        searchDeliveryPickupAddressFragment: SearchDeliveryPickupAddressFragment
    )

    // Target of injectOnboardingEmailFragment.
    abstract fun injectOnboardingEmail(onboardingEmailFragment: OnboardingEmailFragment)

    // Target of injectFeesTooltip.
    abstract fun injectFeesTooltipBottomSheet(
        feesTooltipBottomSheetFragment: FeesTooltipBottomSheetFragment
    )

    abstract fun injectEmail(emailFragment: EmailFragment)

    // Target of the inject overload for AddCardFlowAddCardFragment.
    abstract fun injectAddCardFlowAddCard(addCardFlowAddCardFragment: AddCardFlowAddCardFragment)

    abstract fun injectWaitingConfirmation(waitingConfirmationFragment: WaitingConfirmationFragment)

    // Target of the inject overload for HistoryListFragment.
    abstract fun injectHistoryList(historyListFragment: HistoryListFragment)

    abstract fun injectFavouritesList(favouritesListFragment: FavouritesListFragment)

    abstract fun injectUserCouponList(userCouponListFragment: UserCouponListFragment)

    abstract fun injectAssigningDriver(assigningDriverFragment: AssigningDriverFragment)

    // Target of injectPairingPaymentFragment.
    abstract fun injectPairingFinalizationPaymentMethodList(
        pairingFinalizationPaymentMethodListFragment: PairingFinalizationPaymentMethodListBottomSheetFragment
    )

    abstract fun injectPairingCodeValidation(
        pairingCodeValidationFragment: PairingCodeValidationFragment
    )

    abstract fun injectAddressForOffer(addressForOfferFragment: AddressForOfferFragment)

    // Target of injectDriverNotFoundFragment.
    abstract fun injectDriverNotFound(driverNotFoundFragment: DriverNotFoundFragment)

    // Target of injectManageAddress.
    abstract fun injectManageFavouritesFlowAddFavouriteAddress(
        manageFavouritesFlowAddFavouriteAddressFragment: ManageFavouritesFlowAddFavouriteAddressFragment
    )

    // Takes the reason list of waiting confirmation; class lookup only, like its custom reason
    // sibling.
    abstract fun injectWaitingConfirmationCancellationReasonList(
        waitingConfirmationCancellationReasonListFragment: WaitingConfirmationCancellationReasonListBottomSheetFragment
    )

    abstract fun injectBookingNotificationPermissionDialog(
        bookingNotificationPermissionDialogFragment: BookingNotificationPermissionDialogFragment
    )

    // An abstract override, like injectWebFragment: it fulfils the tip sheet's injector directly
    // and is also a map entry.
    abstract override fun injectTipBottomSheet(tipBottomSheetFragment: TipBottomSheetFragment)

    abstract fun injectZalveRa(zalveRaFragment: ZalveRaFragment)

    // Target of injectTipPostTripFragment.
    abstract fun injectTipPostTrip(tipPostTripFragment: TipPostTripFragment)

    // Target of injectDateFragment.
    abstract fun injectHistoryEditPrebookingDate(
        historyEditPrebookingDateFragment: HistoryEditPrebookingDateFragment
    )

    // Target of injectSearchPrebookingConfirmationPickupAddressFragment.
    abstract fun injectSearchPrebookingConfirmationPickupAddress(
        searchPrebookingConfirmationPickupAddressFragment: SearchPrebookingConfirmationPickupAddressFragment
    )

    // Target of the inject overload for OfferCaltaRixFragment.
    abstract fun injectOfferCaltaRix(offerCaltaRixFragment: OfferCaltaRixFragment)

    abstract fun injectHistoryDetails(historyDetailsFragment: HistoryDetailsFragment)

    // Target of injectHistoryCustomCancellationReasonFragment.
    abstract fun injectHistoryConfirmationCustomCancellationReason(
        historyConfirmationCustomCancellationReasonFragment: HistoryConfirmationCustomCancellationReasonBottomSheetFragment
    )

    abstract fun injectOffer(offerFragment: OfferFragment)

    // Target of injectCancellationReasonList; injectCancellationReasonListFragment goes to the
    // assigning driver list instead.
    abstract fun injectDriverDetailsCancellationReasonList(
        driverDetailsCancellationReasonListFragment: DriverDetailsCancellationReasonListBottomSheetFragment
    )

    abstract fun injectPrebookingConfirmationCancellationReasonList(
        prebookingConfirmationCancellationReasonListFragment: PrebookingConfirmationCancellationReasonListBottomSheetFragment
    )

    // Target of the inject overload for BookingRatingFragment.
    abstract fun injectBookingRating(bookingRatingFragment: BookingRatingFragment)

    abstract fun injectEditFavourite(editFavouriteFragment: EditFavouriteFragment)

    // Target of injectOfferCouponListFragment.
    abstract fun injectOfferCouponList(offerCouponListFragment: OfferCouponListFragment)

    abstract fun injectDeliveryPaymentMethodList(
        deliveryPaymentMethodListFragment: DeliveryPaymentMethodListBottomSheetFragment
    )

    // Target of injectFragment, the method of the interface imported as
    // PaymentAuthorizationConfirmationInjector.
    abstract fun injectPaymentAuthorizationConfirmation(
        paymentAuthorizationConfirmationFragment: PaymentAuthorizationConfirmationFragment
    )

    // Target of injectManageConfirm.
    abstract fun injectManageFavouritesFlowConfirmFavourite(
        manageFavouritesFlowConfirmFavouriteFragment: ManageFavouritesFlowConfirmFavouriteFragment
    )

    // Target of the inject overload for DeliveryDateBottomSheetFragment.
    abstract fun injectDeliveryDateBottomSheet(
        deliveryDateBottomSheetFragment: DeliveryDateBottomSheetFragment
    )

    abstract fun injectPrebookingConfirmationCustomCancellationReason(
        prebookingConfirmationCustomCancellationReasonFragment: PrebookingConfirmationCustomCancellationReasonBottomSheetFragment
    )

    // Target of injectCustomTipMenuFragment.
    abstract fun injectSetCustomTipMenu(setCustomTipMenuFragment: SetCustomTipMenuFragment)

    // Target of the inject overload for ElnoViaRatingFragment.
    abstract fun injectElnoViaRating(elnoViaRatingFragment: ElnoViaRatingFragment)

    abstract fun injectOnboardingPaymentMethod(
        onboardingPaymentMethodFragment: OnboardingPaymentMethodFragment
    )

    // Target of the inject overload for OfferCreditCardActionsBottomSheetFragment.
    abstract fun injectOfferCreditCardActions(
        offerCreditCardActionsBottomSheetFragment: OfferCreditCardActionsBottomSheetFragment
    )

    // A third abstract override that fulfils its interface directly and is also a key in the class
    // map.
    abstract override fun injectPairingEditCard(pairingEditCardFragment: PairingEditCardFragment)

    // Target of injectSearchPrebookingConfirmationViaAddressFragment.
    abstract fun injectSearchPrebookingConfirmationViaAddress(
        searchPrebookingConfirmationViaAddressFragment: SearchPrebookingConfirmationViaAddressFragment
    )

    // Target of injectOfferPaymentFragment.
    abstract fun injectOfferPaymentMethodList(
        offerPaymentMethodListFragment: OfferPaymentMethodListBottomSheetFragment
    )

    // Target of the inject overload for DriverDetailsFragment.
    abstract fun injectDriverDetails(driverDetailsFragment: DriverDetailsFragment)

    // Target of injectCancellationReasonListFragment.
    abstract fun injectAssigningDriverCancellationReasonList(
        assigningDriverCancellationReasonListFragment: AssigningDriverCancellationReasonListBottomSheetFragment
    )

    abstract fun injectPickupAddress(pickupAddressFragment: PickupAddressFragment)

    abstract fun injectEditPrebookingConfirmationDate(
        editPrebookingConfirmationDateFragment: EditPrebookingConfirmationDateFragment
    )

    // Target of the inject overload for PairingPaymentAuthorizationFragment.
    abstract fun injectPairingPaymentAuthorization(
        pairingPaymentAuthorizationFragment: PairingPaymentAuthorizationFragment
    )

    abstract fun injectEditFavouriteAddress(
        editFavouriteAddressFragment: EditFavouriteAddressFragment
    )

    // Target of injectOfferVehicleListFragment.
    abstract fun injectOfferVehicleList(offerVehicleListFragment: OfferVehicleListFragment)

    // Target of injectBookingPaymentAuthorizationFragment.
    abstract fun injectBookingPaymentAuthorization(
        bookingPaymentAuthorizationFragment: BookingPaymentAuthorizationFragment
    )

    abstract fun injectRenvoNix(renvoNixFragment: RenvoNixFragment)

    // Declared without override, so like the other no-override methods it is reached through the
    // class lookup.
    abstract fun injectAddressNoCoverageOnOfferError(
        addressNoCoverageOnOfferErrorFragment: AddressNoCoverageOnOfferErrorFragment
    )

    // Forwards under the interface's name to the component's own method, so both routes fill the
    // fragment the same way; being concrete, it stays out of the class map.
    override fun injectPrebookingPayment(
        prebookingPaymentAuthorizationFragment: PrebookingPaymentAuthorizationFragment
    ) =
        injectPrebookingPaymentAuthorization(prebookingPaymentAuthorizationFragment)

    // The interface names the method after the fragment, while the component's method drops the
    // Fragment suffix; the expression body returns that method's Unit.
    override fun injectElnoViaCallBottomSheetFragment(
        elnoViaCallBottomSheetFragment: ElnoViaCallBottomSheetFragment
    ) =
        injectElnoViaCallBottomSheet(elnoViaCallBottomSheetFragment)

    // Tied by its parameter type to the via search of the history edit flow, although its name
    // mentions only the via address.
    override fun injectViaAddressFragment(
        searchHistoryEditPrebookingViaAddressFragment: SearchHistoryEditPrebookingViaAddressFragment
    ) =
        injectSearchHistoryEditPrebookingViaAddress(searchHistoryEditPrebookingViaAddressFragment)

    // One of several inject overloads: Kotlin picks by the argument's static type, so a call typed
    // as this fragment lands here, while one typed as Fragment goes to the reflective inject.
    override fun inject(
        managePaymentMethodsFlowAddCardFragment: ManagePaymentMethodsFlowAddCardFragment
    ) =
        injectManagePaymentMethodsFlowAddCard(managePaymentMethodsFlowAddCardFragment)

    // Renames the call to injectDeliveryOrder with no other work.
    override fun injectDeliveryOrderFragment(deliveryOrderFragment: DeliveryOrderFragment) =
        injectDeliveryOrder(deliveryOrderFragment)

    override fun injectSearchDeliveryDestinationAddressFragment(
        searchDeliveryDestinationAddressFragment: SearchDeliveryDestinationAddressFragment
    ) =
        injectSearchDeliveryDestinationAddress(searchDeliveryDestinationAddressFragment)

    // An overload for the edit-card counterpart of the add-card one above, chosen by its parameter
    // type.
    override fun inject(
        managePaymentMethodsFlowEditCardFragment: ManagePaymentMethodsFlowEditCardFragment
    ) =
        injectManagePaymentMethodsFlowEditCard(managePaymentMethodsFlowEditCardFragment)

    // The generic name resolves by parameter type to the assigning driver custom reason sheet.
    override fun injectCustomCancellationReasonFragment(
        assigningDriverCustomCancellationReasonBottomSheetFragment: AssigningDriverCustomCancellationReasonBottomSheetFragment
    ) =
        injectAssigningDriverCustomCancellationReason(assigningDriverCustomCancellationReasonBottomSheetFragment)

    // Forwards to injectDeliveryPaymentAuthorization.
    override fun injectDeliveryPaymentAuthorizationFragment(
        deliveryPaymentAuthorizationFragment: DeliveryPaymentAuthorizationFragment
    ) =
        injectDeliveryPaymentAuthorization(deliveryPaymentAuthorizationFragment)

    override fun injectPairingFinalizationFragment(
        pairingFinalizationFragment: PairingFinalizationFragment
    ) =
        injectPairingFinalization(pairingFinalizationFragment)

    // An overload chosen by the play store rating dialog type.
    override fun inject(bookingPlayStoreRatingDialogFragment: BookingPlayStoreRatingDialogFragment) =
        injectBookingPlayStoreRatingDialog(bookingPlayStoreRatingDialogFragment)

    override fun injectDefaultTipMenuFragment(setDefaultTipMenuFragment: SetDefaultTipMenuFragment) =
        injectSetDefaultTipMenu(setDefaultTipMenuFragment)

    // The generic name takes the history edit flow's vehicle list, not the confirmation flow's.
    override fun injectVehicleListFragment(
        historyEditPrebookingVehicleListFragment: HistoryEditPrebookingVehicleListFragment
    ) =
        injectHistoryEditPrebookingVehicleList(historyEditPrebookingVehicleListFragment)

    // Forwards the add favourite flow's address screen.
    override fun injectAddFavouriteAddress(
        addFavouriteFlowAddFavouriteAddressFragment: AddFavouriteFlowAddFavouriteAddressFragment
    ) =
        injectAddFavouriteFlowAddFavouriteAddress(addFavouriteFlowAddFavouriteAddressFragment)

    // Resolves by parameter type to the driver details custom reason sheet.
    override fun injectCustomCancellationReason(
        driverDetailsCustomCancellationReasonFragment: DriverDetailsCustomCancellationReasonBottomSheetFragment
    ) =
        injectDriverDetailsCustomCancellationReason(driverDetailsCustomCancellationReasonFragment)

    // Takes the presentation favourites sheet; the booking package's sheet of the same simple name
    // has no overload here.
    override fun inject(
        favouriteActionsBottomSheetFragment: com.belronex.passengerapp.presentation.favourites.presentation.components.FavouriteActionsBottomSheetFragment
    ) =
        injectFavouriteActionsBottomSheetPresentation(favouriteActionsBottomSheetFragment)

    override fun inject(
        pairingCreditCardActionsBottomSheetFragment: PairingCreditCardActionsBottomSheetFragment
    ) =
        injectPairingCreditCardActions(pairingCreditCardActionsBottomSheetFragment)

    // Destination twin of injectViaAddressFragment, on the same history edit flow.
    override fun injectDestinationAddressFragment(
        searchHistoryEditPrebookingDestinationAddressFragment: SearchHistoryEditPrebookingDestinationAddressFragment
    ) =
        injectSearchHistoryEditPrebookingDestinationAddress(searchHistoryEditPrebookingDestinationAddressFragment)

    override fun inject(customFieldDialogFragment: CustomFieldDialogFragment) =
        injectCustomFieldDialog(customFieldDialogFragment)

    // Takes the history prebooking details fragment under a prebooking name.
    override fun injectPrebookingDetailsFragment(
        historyPrebookingDetailsFragment: HistoryPrebookingDetailsFragment
    ) =
        injectHistoryPrebookingDetails(historyPrebookingDetailsFragment)

    // Takes the history edit CaltaRix fragment.
    override fun injectCaltaRixFragment(
        historyEditPrebookingCaltaRixFragment: HistoryEditPrebookingCaltaRixFragment
    ) =
        injectHistoryEditPrebookingCaltaRix(historyEditPrebookingCaltaRixFragment)

    // Takes the history edit screen.
    override fun injectPrebookingEditFragment(
        historyEditPrebookingFragment: HistoryEditPrebookingFragment
    ) =
        injectHistoryEditPrebooking(historyEditPrebookingFragment)

    // Forwards the add favourite flow's confirm screen.
    override fun injectAddFavouriteConfirm(
        addFavouriteFlowConfirmFavouriteFragment: AddFavouriteFlowConfirmFavouriteFragment
    ) =
        injectAddFavouriteFlowConfirmFavourite(addFavouriteFlowConfirmFavouriteFragment)

    // Takes the delivery card actions sheet under a parameter name shared with the plain sheet.
    override fun inject(
        creditCardActionsBottomSheetFragment: DeliveryCreditCardActionsBottomSheetFragment
    ) =
        injectDeliveryCreditCardActions(creditCardActionsBottomSheetFragment)

    override fun injectSearchPrebookingConfirmationDestinationAddressFragment(
        searchPrebookingConfirmationDestinationAddressFragment: SearchPrebookingConfirmationDestinationAddressFragment
    ) =
        injectSearchPrebookingConfirmationDestinationAddress(searchPrebookingConfirmationDestinationAddressFragment)

    // Forwards the notes dialog.
    override fun injectNotesDialogFragment(notesDialogFragment: NotesDialogFragment) =
        injectNotesDialog(notesDialogFragment)

    // Pickup twin of injectViaAddressFragment, again on the history edit flow.
    override fun injectPickupAddressFragment(
        searchHistoryEditPrebookingPickupAddressFragment: SearchHistoryEditPrebookingPickupAddressFragment
    ) =
        injectSearchHistoryEditPrebookingPickupAddress(searchHistoryEditPrebookingPickupAddressFragment)

    override fun inject(editCardFlowEditCardFragment: EditCardFlowEditCardFragment) =
        injectEditCardFlowEditCard(editCardFlowEditCardFragment)

    // Takes the history confirmation reason list.
    override fun injectHistoryCancellationReasonFragment(
        historyConfirmationCancellationReasonListFragment: HistoryConfirmationCancellationReasonListBottomSheetFragment
    ) =
        injectHistoryConfirmationCancellationReasonList(historyConfirmationCancellationReasonListFragment)

    override fun injectSearchDeliveryPickupAddressFragment(
        searchDeliveryPickupAddressFragment: SearchDeliveryPickupAddressFragment
    ) =
        injectSearchDeliveryPickupAddress(searchDeliveryPickupAddressFragment)

    override fun injectOnboardingEmailFragment(onboardingEmailFragment: OnboardingEmailFragment) =
        injectOnboardingEmail(onboardingEmailFragment)

    // The interface's name omits BottomSheet; the component's method keeps it.
    override fun injectFeesTooltip(feesTooltipBottomSheetFragment: FeesTooltipBottomSheetFragment) =
        injectFeesTooltipBottomSheet(feesTooltipBottomSheetFragment)

    override fun inject(addCardFlowAddCardFragment: AddCardFlowAddCardFragment) =
        injectAddCardFlowAddCard(addCardFlowAddCardFragment)

    override fun inject(historyListFragment: HistoryListFragment) =
        injectHistoryList(historyListFragment)

    // The name says payment fragment, but the type is the pairing finalization payment method
    // list.
    override fun injectPairingPaymentFragment(
        pairingFinalizationPaymentMethodListFragment: PairingFinalizationPaymentMethodListBottomSheetFragment
    ) =
        injectPairingFinalizationPaymentMethodList(pairingFinalizationPaymentMethodListFragment)

    override fun injectDriverNotFoundFragment(driverNotFoundFragment: DriverNotFoundFragment) =
        injectDriverNotFound(driverNotFoundFragment)

    // Forwards the manage favourites flow's address screen.
    override fun injectManageAddress(
        manageFavouritesFlowAddFavouriteAddressFragment: ManageFavouritesFlowAddFavouriteAddressFragment
    ) =
        injectManageFavouritesFlowAddFavouriteAddress(manageFavouritesFlowAddFavouriteAddressFragment)

    override fun injectTipPostTripFragment(tipPostTripFragment: TipPostTripFragment) =
        injectTipPostTrip(tipPostTripFragment)

    // Takes the history edit date fragment.
    override fun injectDateFragment(
        historyEditPrebookingDateFragment: HistoryEditPrebookingDateFragment
    ) =
        injectHistoryEditPrebookingDate(historyEditPrebookingDateFragment)

    override fun injectSearchPrebookingConfirmationPickupAddressFragment(
        searchPrebookingConfirmationPickupAddressFragment: SearchPrebookingConfirmationPickupAddressFragment
    ) =
        injectSearchPrebookingConfirmationPickupAddress(searchPrebookingConfirmationPickupAddressFragment)

    override fun inject(offerCaltaRixFragment: OfferCaltaRixFragment) =
        injectOfferCaltaRix(offerCaltaRixFragment)

    // Takes the history confirmation custom reason sheet.
    override fun injectHistoryCustomCancellationReasonFragment(
        historyConfirmationCustomCancellationReasonFragment: HistoryConfirmationCustomCancellationReasonBottomSheetFragment
    ) =
        injectHistoryConfirmationCustomCancellationReason(historyConfirmationCustomCancellationReasonFragment)

    // Takes the driver details reason list, by parameter type.
    override fun injectCancellationReasonList(
        driverDetailsCancellationReasonListFragment: DriverDetailsCancellationReasonListBottomSheetFragment
    ) =
        injectDriverDetailsCancellationReasonList(driverDetailsCancellationReasonListFragment)

    override fun inject(bookingRatingFragment: BookingRatingFragment) =
        injectBookingRating(bookingRatingFragment)

    override fun injectOfferCouponListFragment(offerCouponListFragment: OfferCouponListFragment) =
        injectOfferCouponList(offerCouponListFragment)

    // Fulfils the method of the app.fragment interface imported under another name, since that
    // interface shares this class's simple name.
    override fun injectFragment(
        paymentAuthorizationConfirmationFragment: PaymentAuthorizationConfirmationFragment
    ) =
        injectPaymentAuthorizationConfirmation(paymentAuthorizationConfirmationFragment)

    // Forwards the manage favourites flow's confirm screen.
    override fun injectManageConfirm(
        manageFavouritesFlowConfirmFavouriteFragment: ManageFavouritesFlowConfirmFavouriteFragment
    ) =
        injectManageFavouritesFlowConfirmFavourite(manageFavouritesFlowConfirmFavouriteFragment)

    override fun inject(deliveryDateBottomSheetFragment: DeliveryDateBottomSheetFragment) =
        injectDeliveryDateBottomSheet(deliveryDateBottomSheetFragment)

    override fun injectCustomTipMenuFragment(setCustomTipMenuFragment: SetCustomTipMenuFragment) =
        injectSetCustomTipMenu(setCustomTipMenuFragment)

    override fun inject(elnoViaRatingFragment: ElnoViaRatingFragment) =
        injectElnoViaRating(elnoViaRatingFragment)

    override fun inject(
        offerCreditCardActionsBottomSheetFragment: OfferCreditCardActionsBottomSheetFragment
    ) =
        injectOfferCreditCardActions(offerCreditCardActionsBottomSheetFragment)

    override fun injectSearchPrebookingConfirmationViaAddressFragment(
        searchPrebookingConfirmationViaAddressFragment: SearchPrebookingConfirmationViaAddressFragment
    ) =
        injectSearchPrebookingConfirmationViaAddress(searchPrebookingConfirmationViaAddressFragment)

    // Takes the offer payment method list sheet.
    override fun injectOfferPaymentFragment(
        offerPaymentMethodListFragment: OfferPaymentMethodListBottomSheetFragment
    ) =
        injectOfferPaymentMethodList(offerPaymentMethodListFragment)

    override fun inject(driverDetailsFragment: DriverDetailsFragment) =
        injectDriverDetails(driverDetailsFragment)

    // Takes the assigning driver reason list; its near twin without the Fragment suffix takes the
    // driver details list.
    override fun injectCancellationReasonListFragment(
        assigningDriverCancellationReasonListFragment: AssigningDriverCancellationReasonListBottomSheetFragment
    ) =
        injectAssigningDriverCancellationReasonList(assigningDriverCancellationReasonListFragment)

    override fun inject(pairingPaymentAuthorizationFragment: PairingPaymentAuthorizationFragment) =
        injectPairingPaymentAuthorization(pairingPaymentAuthorizationFragment)

    override fun injectOfferVehicleListFragment(offerVehicleListFragment: OfferVehicleListFragment) =
        injectOfferVehicleList(offerVehicleListFragment)

    // The last forwarding override, which keeps the booking authorization reachable through its
    // interface as well as the class lookup.
    override fun injectBookingPaymentAuthorizationFragment(
        bookingPaymentAuthorizationFragment: BookingPaymentAuthorizationFragment
    ) =
        injectBookingPaymentAuthorization(bookingPaymentAuthorizationFragment)
}
