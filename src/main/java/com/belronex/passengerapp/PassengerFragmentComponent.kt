/*
 * Wires fragment screens to their view models. Each inject method sets a fragment's
 * viewModelFactory, and many also set a navigator, the activity's booking view model factory or a
 * shared address view model. Screen-level view models come from the numbered SwitchingProvider
 * fields: each field's id, from 0 to 85, picks a branch in SwitchingProvider.get(), which calls a
 * provide function with sources taken from the application component. View models held by the
 * activity come from providers on the activity component instead. The companion functions build
 * parent factories and helper objects that several branches reuse, so a child screen such as a
 * card editor or a date picker gets a factory over the view model of the screen it belongs to.
 */
package com.belronex.passengerapp

import paymentmethod.PaymentMethodUseCaseImpl
import app.offer.vehiclelist.vehicleListPickupEtaOf
import flightnumber.SavePlacedBookingFlightInfoUseCase as AddressHistoryService
import app.caltarix.FlightInfoMapper as AddressIndexService
import app.booking2.ConfirmBookingUseCase as PaymentAuthorizationFormatter
import app.booking2.StandardConfirmBookingUseCase as PaymentAuthorizationService
import app.di.BookingViewModelModule
import androidx.lifecycle.ViewModelProvider
import app.favourites2.HistoryFavouriteActionsViewModel
import hi.ActiveBookingsRepository as ActiveBookingsService
import hi.BookingsRepository as PastBookingsService
import hi.PrebookingRepository as UpcomingBookingsService
import app.reasons.BookingReasonSourceImpl as CancellationReasonList
import app.savecard.SaveExistingCreditCardUseCase as CardEditService
import addcard.AddCardUseCaseImpl as CardListService
import app.creditcard.FetchCreditCardUseCaseImpl as CardMapper
import app.payment.confirm.ConfirmStripePaymentMethodUseCaseImpl as CardSetupService
import app.payment.cards.AddCardRouterImpl as AddCardStrings
import app.payment.cards.EditCardRouterImpl as EditCardStrings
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
import com.belronex.passengerapp.presentation.booking.confirmation.EditPrebookingConfirmationDateFragment
import com.belronex.passengerapp.presentation.booking.confirmation.EditPrebookingConfirmationCaltaRixFragment
import com.belronex.passengerapp.presentation.booking.confirmation.EditPrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.booking.confirmation.PrebookingConfirmationFragment
import com.belronex.passengerapp.presentation.booking.confirmation.cancellationreason.PrebookingConfirmationCancellationReasonListBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.confirmation.cancellationreason.PrebookingConfirmationCustomCancellationReasonBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.customfields.CustomFieldDialogFragment
import com.belronex.passengerapp.presentation.booking.delivery.DeliveryOrderFragment
import com.belronex.passengerapp.presentation.booking.delivery.date.DeliveryDateBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.delivery.editcard.DeliveryEditCardFragment
import com.belronex.passengerapp.presentation.booking.delivery.payment.DeliveryPaymentMethodListBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.favourites.components.FavouriteActionsBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.notification.BookingNotificationPermissionDialogFragment
import com.belronex.passengerapp.presentation.booking.offer.OfferFragment
import com.belronex.passengerapp.presentation.booking.offer.coupon.OfferCouponListFragment
import com.belronex.passengerapp.presentation.booking.offer.date.OfferDateBottomSheetFragment
import com.belronex.passengerapp.presentation.booking.offer.editcard.OfferEditCardFragment
import com.belronex.passengerapp.presentation.booking.offer.caltarix.OfferCaltaRixFragment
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
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingDateFragment
import com.belronex.passengerapp.presentation.history.presentation.historyconfirmation.HistoryEditPrebookingCaltaRixFragment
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
import app.di.NonBlankValidator as CodeFormatter
import app.rating.support.RatingSupport as StarsMapper
import branevan.CouponsNavigatorImpl as CouponStrings
import coupon.CouponRepositoryImpl as CouponFormatter
import customfields.CustomFieldMapper
import booking.date.NotPlacedBookingDateSaver as BookingDateFormatter
import app.navigation2.AltNavigationLauncher as DeepLinkResolver
import app.fees.FeeMessageProviderImpl as DeviceInfo
import app.booking3.ApplicationProviders
import app.booking3.AssigningDriverCancellationProviders
import app.booking3.AssigningDriverProviders
import app.booking3.BookingPaymentAuthorizationProviders
import app.booking3.BookingRatingProviders
import app.booking3.CancellationReasonListProviders
import app.booking3.ConfirmationDestinationProviders
import app.booking3.ConfirmationPickupProviders
import app.booking3.ConfirmationViaProviders
import app.booking3.CustomCancellationReasonProviders
import app.booking3.CustomFieldProviders
import app.booking3.DeliveryDestinationProviders
import app.booking3.DeliveryEditCardProviders
import app.booking3.DeliveryPaymentAuthorizationProviders
import app.booking3.DeliveryPickupProviders
import app.booking3.DestinationAddressProviders
import app.booking3.DriverDetailsProviders
import app.booking3.DriverNotFoundProviders
import app.booking3.CaltaRixProviders
import app.booking3.NotesProviders
import app.booking3.NotificationPermissionProviders
import app.booking3.OfferCouponProviders
import app.booking3.OfferDateProviders
import app.booking3.OfferEditCardProviders
import app.booking3.OfferCaltaRixProviders
import app.booking3.OfferPaymentMethodProviders
import app.booking3.OfferVehicleListProviders
import app.booking3.PairingCodeValidationProviders
import app.booking3.PairingDestinationProviders
import app.booking3.PairingEditCardProviders
import app.booking3.ZalveRaProviders
import app.booking3.PairingPaymentAuthorizationProviders
import app.booking3.PairingPaymentMethodProviders
import app.booking3.PaymentAuthorizationConfirmationProviders
import app.booking3.PickupAddressProviders
import app.booking3.PickupAddressScreenProviders
import app.booking3.PlayStoreRatingProviders
import app.booking3.PrebookingConfirmationProviders
import app.booking3.PrebookingDateProviders
import app.booking3.ElnoViaCallProviders
import app.booking3.ElnoViaRatingProviders
import app.booking3.UserProfileSupport
import app.booking3.ViaAddressProviders
import app.booking3.WaitingConfirmationCancellationProviders
import app.booking3.WaitingConfirmationProviders
import dialogs.DialogViewModelModule
import driverdetails.DriverDetailsDelegate
import verification.EmailVerifierImpl as EmailEditService
import app.user.network.UserNetworkDataSource
import app.coupon.GetBookingCouponUseCaseImpl as FareService
import app.favourites.flow.ManageFavouritesRouter as FavouriteIconProvider
import app.favourite.delete.DeleteFavouriteUseCaseImpl as FavouriteNameService
import app.favourites.usecase.CreateFavouriteUseCaseImpl as FavouriteValidator
import features.FeatureRules
import app.payment.PaymentNavigator as FeatureService
import validation.EmailValidatorImpl as FieldValidator
import app.fare.FareUseCase as HistoryFormatter
import app.history3.ActiveBookingsViewModel as ActiveBookingsSection
import app.history3.BookingsViewModel as PastBookingsSection
import app.history3.UpcomingBookingsViewModel as UpcomingBookingsSection
import app.booking4.BookingActionUseCaseImpl as HistoryDateFormatter
import app.filters.PercentageAmountFilter as AmountInput
import app.di.NonBlankValidator as CustomReasonInput
import app.locale2.SupportedLocalesProvider as LanguageSorter
import app.booking.addresssearch.DestinationSelector as LocalTimeService
import app.formatting.UiUtils as AddressFormatter
import app.formatting.AddressRepository as AddressSorter
import app.booking.bindings.GoToElnoViaRef as ActiveBookingDetailsRef
import app.booking.bindings.EndTripRef as ActiveBookingErrorRef
import app.booking.bindings.HistoryDetailsRef as ActiveBookingOpenRef
import app.booking.bindings.GoToHistoryPrebookingDetailsRef as ActiveBookingRebookRef
import app.booking.bindings.DismissAddressFromPickupRef
import app.booking.bindings.GoToCreateFavouriteRef
import app.booking.bindings.GoToFavouriteActionsKRef as GoToFavouriteActionsRef
import app.booking.bindings.GoToOfferScreenFromPickupRef
import app.booking.bindings.GoToSetTipRef
import app.prebook.PreBookDetailsViewModel
import app.prebook.PreBookBaseViewModel
import app.booking.bindings.PreBookDetailsViewModelCreator
import com.belronex.passengerapp.presentation.booking.confirmation.EditPrebookingConfirmationVehicleListFragment
import com.belronex.passengerapp.presentation.booking.delivery.editcard.DeliveryEditCardPaymentValidationFragment
import com.belronex.passengerapp.presentation.booking.offer.editcard.OfferEditCardPaymentValidationFragment
import com.belronex.passengerapp.presentation.booking.pairing.editcard.PairingEditCardPaymentValidationFragment
import app.analytics3.TrackingViewModel
import app.pairing.PairingFinalizationViewModel
import app.booking.BookingViewModel
import booking.HistoryViewModel
import offer.OfferViewModelImpl
import app.delivery2.DeliveryOrderViewModel2
import app.paymentmethods.PaymentMethodListViewModel
import app.booking.ui.ElnoViaViewModel
import app.booking.bindings.GoToElnoViaRef as PastBookingDetailsRef
import app.booking.bindings.EndTripRef as PastBookingErrorRef
import app.booking.bindings.HistoryDetailsRef as PastBookingOpenRef
import app.booking.bindings.GoToHistoryPrebookingDetailsRef as PastBookingRebookRef
import app.booking.bindings.GoToElnoViaRef as UpcomingBookingDetailsRef
import app.booking.bindings.EndTripRef as UpcomingBookingErrorRef
import app.booking.bindings.HistoryDetailsRef as UpcomingBookingOpenRef
import app.booking.bindings.GoToHistoryPrebookingDetailsRef as UpcomingBookingRebookRef
import notes.NoteValidator
import app.email3.UpdateEmailUseCaseImpl as EmailFormValidator
import app.payment.SetDefaultPaymentMethodUseCase as PaymentProviderSelector
import app.booking.address.AddressViewModel as PickupAddressDelegate
import ratings.RatingsNetworkDataSource as RatingApi
import domain.rating.CreateBookingRatingUseCaseImpl as RatingRepository
import app.payment7.PaymentMethodFormatterImpl as StringResolver
import reviews.ReviewService
import app.history2.FetchHistoryDetailsUseCaseImpl as BookingSerializer
import datetime.DateTimeProvider as BookingSummaryService
import time.TimeModule
import pi.TipLookup as TipAmountsService
import updatetip.UpdateBookingPercentageTipUseCase as TipCalculator
import updatetip.UpdateBookingCurrencyTipUseCase as TipValidator
import app.currency.CurrencyAmountFilter as CurrencyFormatter
import tipformat.TipFormatter
import tipprefs.CustomTipService
import tipprefs.DefaultTipService
import tipsettings.TipSettingsService
import viewmodelfactories.ViewModelFactories
import webcontent.WebPageLoader
import app.formatting.IntegerFormatter
import app.logging.LogTag
import app.places.PlacesRepository
import offer.OfferChecker
import addresssearch.SearchRepositoryImpl
import countries.AvailableCountriesProvider
import app.validation.EmailValidatorImpl as AppEmailValidator
import app.booking.pickup.PickupViewModel
import pricing.FareUseCaseImpl
import injection.pairingCodesOf
import injection.pairingEventsOf
import injection.providePairingCodeValidationViewModel
import injection.provideDeliveryDateViewModel
import app.locale.PostalCodeLookupUseCaseImpl

/**
 * Overrides one inject method of FragmentInjector per fragment class and keeps its constructor
 * modules as public vals so the companion helpers can read them. Kotlin assigns those vals before
 * the property initializers below run. So every SwitchingProvider is created after the modules it
 * will later read are in place, even though it receives this from inside the constructor.
 */
class PassengerFragmentComponent(
    val applicationComponent: ApplicationComponent,
    activityRetainedComponent: ActivityRetainedComponent,
    val activityComponent: ActivityComponent,
    val accountViewModelModule: AccountViewModelModule,
    val timeModule: TimeModule,
    val dialogViewModelModule: DialogViewModelModule,
    val bookingViewModelModule: BookingViewModelModule
) : FragmentInjector() {
  /**
   * Each field is its own provider, and its last argument selects a branch in get(). Inject
   * methods read the field at the moment they run, and these are vars, so assigning a new provider
   * changes what fragments injected afterwards receive. Ids 0 to 2 build the history edit search
   * screens.
   */
  var historyEditDestinationAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 0)

  var historyEditPickupAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 1)

  var historyEditViaAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 2)

  var addressForOfferProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 3)

  var addressNoCoverageProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 4)

  var deliveryDestinationAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 5)

  var deliveryPickupAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 6)

  var confirmationDestinationAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 7)

  var confirmationPickupAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 8)

  var confirmationViaAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 9)

  var editPrebookingDateProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 10)

  var editPrebookingCaltaRixProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 11)

  /**
   * Id 12 builds the prebooking confirmation view model, which takes no parent factory;
   * injectPrebookingConfirmation pairs it with the activity navigator.
   */
  var prebookingConfirmationProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 12)

  var prebookingCancellationReasonListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 13)

  var prebookingCustomCancellationReasonProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 14)

  var customFieldDialogProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 15)

  var deliveryDateProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 16)

  /**
   * Declared before deliveryEditCardProvider but holds id 18. Only the id decides the branch, so a
   * field's place in this list says nothing about what it builds.
   */
  var deliveryPaymentMethodListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 18)

  /**
   * Id 17 builds the delivery edit card view model, and that branch wraps
   * deliveryPaymentMethodListProvider (id 18) in a factory as the card screen's parent.
   */
  var deliveryEditCardProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 17)

  var bookingNotificationPermissionProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 19)

  var offerCouponListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 20)

  var offerDateProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 21)

  /**
   * Id 23, the offer payment method list, is wrapped by offerPaymentMethodListFactory and handed
   * to branch 22.
   */
  var offerPaymentMethodListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 23)

  /**
   * Id 22 is the offer edit card; both injectOfferEditCard and the offer card validation step hand
   * over this field.
   */
  var offerEditCardProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 22)

  var offerCaltaRixProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 24)

  var notesDialogProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 25)

  var offerVehicleListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 26)

  var pairingCodeValidationProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 27)

  /**
   * Id 29, the pairing payment method list, is wrapped by pairingPaymentMethodListFactory for
   * branch 28.
   */
  var pairingPaymentMethodListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 29)

  /**
   * Id 28 is the pairing edit card, shared by injectPairingEditCard and the pairing card
   * validation step.
   */
  var pairingEditCardProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 28)

  var pairingDestinationProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 30)

  var zalveRaProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 31)

  var pairingPaymentAuthorizationProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 32)

  var bookingPaymentAuthorizationProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 33)

  var deliveryPaymentAuthorizationProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 34)

  /**
   * Id 35 is the one branch that calls createPickupAddressDelegate, so each view model it builds
   * carries a delegate of its own.
   */
  var pickupAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 35)

  var playStoreRatingProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 36)

  var bookingRatingProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 37)

  var elnoViaRatingProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 38)

  var assigningDriverProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 39)

  var waitingConfirmationProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 40)

  var assigningDriverCancellationReasonListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 41)

  var assigningDriverCustomCancellationReasonProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 42)

  var waitingConfirmationCancellationReasonListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 43)

  var waitingConfirmationCustomCancellationReasonProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 44)

  var driverDetailsProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 45)

  var elnoViaCallProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 46)

  var driverDetailsCancellationReasonListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 47)

  var driverDetailsCustomCancellationReasonProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 48)

  var driverNotFoundProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 49)

  var paymentAuthorizationConfirmationProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 50)

  var pendingElnoViaProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 51)

  var tipBottomSheetProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 52)

  /**
   * Id 53 builds the post trip tip view model, the branch with the longest argument list in get()
   * (nineteen arguments).
   */
  var tipPostTripProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 53)

  var userCouponListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 54)

  var addFavouriteAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 55)

  var addFavouriteConfirmProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 56)

  var manageFavouritesAddAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 57)

  var manageFavouritesConfirmProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 58)

  var editFavouriteProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 59)

  var editFavouriteAddressProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 60)

  var favouritesListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 61)

  var historyEditPrebookingDateProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 62)

  var historyEditPrebookingCaltaRixProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 63)

  var historyEditPrebookingVehicleListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 64)

  var historyPrebookingDetailsProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 65)

  var historyCancellationReasonListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 66)

  var historyCustomCancellationReasonProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 67)

  var historyListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 68)

  var onboardingEmailProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 69)

  var onboardingNameProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 70)

  var onboardingPaymentMethodProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 71)

  var onboardingTermsProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 72)

  var addCardProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 73)

  var editCardProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 74)

  var managePaymentMethodsAddCardProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 75)

  var managePaymentMethodsEditCardProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 76)

  var userPaymentMethodListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 77)

  var userCommunicationLanguageProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 78)

  var emailProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 79)

  var renvoNixProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 80)

  var userProfileProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 81)

  var setCustomTipMenuProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 82)

  var setDefaultTipMenuProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 83)

  var webProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 84)

  /**
   * Id 85 constructs a PreBookBaseViewModel directly instead of calling a provide function. It
   * reads the context provider's current activity, and checkNotNull throws IllegalStateException
   * when that is null. It then creates a PreBookDetailsViewModel through
   * PreBookDetailsViewModelCreator with the edit prebooking confirmation factory and passes its
   * onOfferSelected and the booking events' goBack as bound references. A bound reference fixes
   * its receiver when get() runs.
   */
  var editPrebookingVehicleListProvider = SwitchingProvider<Any>(applicationComponent, activityComponent, this, 85)

  companion object {
    // Wraps this component's provider 29 and is passed by branch 28, so the pairing edit card view
    // model holds a factory that can build the pairing payment method list. Each call creates a
    // new factory over the same field.
    @JvmStatic
    internal fun pairingPaymentMethodListFactory(component: PassengerFragmentComponent) =
        CreditCardActionsViewModelFactory<TrackingViewModel>(component.pairingPaymentMethodListProvider)

    // Used by branches 29 and 30. It wraps the same activity provider that
    // injectPairingFinalization hands to the finalization screen, so the list and destination view
    // models get a factory over that one provider.
    @JvmStatic
    fun pairingFinalizationFactory(component: PassengerFragmentComponent) =
        CreditCardActionsViewModelFactory<PairingFinalizationViewModel>(component.activityComponent.pairingFinalizationViewModelProvider)

    // Uses the activity-scoped booking provider, so a screen talks to the booking view model held
    // by the activity.
    @JvmStatic
    fun bookingFactory(component: PassengerFragmentComponent) =
        CreditCardActionsViewModelFactory<BookingViewModel>(component.activityComponent.bookingViewModelProvider)

    // The pickup screen (branch 35) reads its chips and favourites from the activity's pickup view
    // model, which the activity component builds by its fare estimator provider (index 25); the
    // rating screen (branch 37) refreshes it once a rating is sent.
    @JvmStatic
    fun pickupFactory(component: PassengerFragmentComponent) =
        CreditCardActionsViewModelFactory<PickupViewModel>(component.activityComponent.fareEstimatorProvider)

    // Builds the delegate that branch 35 passes to the pickup address view model, a new one per
    // call. All four refs wrap the one booking events value read before them. The constructor is
    // positional, so goToOfferScreenFromPickup goes in ahead of dismissAddressFromPickup even
    // though it is built after it.
    @JvmStatic
    fun createPickupAddressDelegate(component: PassengerFragmentComponent): PickupAddressDelegate {
      val app = component.applicationComponent
      val application = ApplicationProviders.provideApplication(app.applicationContextModule)
      // The SearchRepositoryImpl gets search events, the map camera and a favourites source made
      // by createFavouritesSource() for this delegate.
      val favouriteEvents = SearchRepositoryImpl(ApplicationComponent.searchEventsOf(app),
          ApplicationComponent.mapCameraOf(app), app.createFavouritesSource())
      // Despite the local name, this value is the PlacesRepository from createPlacesRepository;
      // the map camera source went into SearchRepositoryImpl above.
      val mapCamera = createPlacesRepository(component)
      val sessionService = app.sessionService()
      val localeService = app.localeService()
      val bookingEvents = ApplicationComponent.bookingEventsOf(app)
      val analyticsService = app.analyticsService()
      // Read through get() here, so the delegate keeps whatever the repository holder returns at
      // build time.
      val configurationRepository = app.configurationRepository.get()
      val dismissAddressFromPickup = DismissAddressFromPickupRef(bookingEvents)
      val goToCreateFavourite = GoToCreateFavouriteRef(bookingEvents)
      val goToFavouriteActions = GoToFavouriteActionsRef(bookingEvents)
      val goToOfferScreenFromPickup = GoToOfferScreenFromPickupRef(bookingEvents)
      return PickupAddressDelegate(application, favouriteEvents, mapCamera, sessionService, localeService,
          analyticsService, configurationRepository, goToOfferScreenFromPickup, dismissAddressFromPickup,
          goToCreateFavourite, goToFavouriteActions)
    }

    // The pickup and offer address screens look up a suggested place's details through the
    // address API; each call gets its own lookup over a new data source.
    @JvmStatic
    fun createPlacesRepository(component: PassengerFragmentComponent): PlacesRepository =
        PlacesRepository(component.applicationComponent.createAddressWrapper())

    // Called by branch 45 for every driver details view model. Every helper inside is built fresh,
    // and sessionService() is called three times. TipCalculator and TipValidator, both imported
    // aliases, take the region, date format and session services in the same order. Branch 52
    // builds the same three tip helpers again for the tip sheet, so the sheet and the delegate
    // never share those objects.
    @JvmStatic
    fun createDriverDetailsDelegate(component: PassengerFragmentComponent): DriverDetailsDelegate {
      val app = component.applicationComponent
      return DriverDetailsDelegate(
          ApplicationProviders.provideApplication(app.applicationContextModule),
          TipAmountsService(app.sessionService()),
          TipSettingsService(app.sessionService(), TipFormatter()),
          ApplicationComponent.routeDistanceOf(app),
          ApplicationComponent.routeDurationOf(app),
          TipCalculator(app.regionService(), app.dateFormatService(), app.sessionService()),
          TipValidator(app.regionService(), app.dateFormatService(), app.sessionService()),
          GoToSetTipRef(app.activeBookingService()))
    }

    // Builds a new past bookings section for branch 68 on every call. The four refs all wrap one
    // booking draft service, and the constructor takes them in error, open, rebook, details order,
    // not the order they are created. AddressFormatter is passed as a bare value, which Kotlin
    // allows only for an object, so all sections share it, while AddressSorter is constructed per
    // section.
    @JvmStatic
    fun createPastBookingsSection(component: PassengerFragmentComponent): PastBookingsSection {
      val app = component.applicationComponent
      val application = ApplicationProviders.provideApplication(app.applicationContextModule)
      val bookingsService = PastBookingsService(app.storageService())
      val distanceFormatter = ApplicationProviders.provideDistanceFormatter(app.locationModule)
      val addressFormatter = AddressFormatter
      val locationResolver = ApplicationComponent.locationResolverOf(app)
      val addressSorter = AddressSorter()
      val bookingDraft = app.bookingDraftService()
      val analyticsService = app.analyticsService()
      val openRef = PastBookingOpenRef(bookingDraft)
      val rebookRef = PastBookingRebookRef(bookingDraft)
      val detailsRef = PastBookingDetailsRef(bookingDraft)
      val errorRef = PastBookingErrorRef(bookingDraft)
      return PastBookingsSection(application, analyticsService, bookingsService, distanceFormatter,
          addressFormatter, locationResolver, addressSorter, errorRef, openRef, rebookRef, detailsRef)
    }

    // Follows the same steps as createPastBookingsSection, with the upcoming bookings service over
    // the storage service. The Upcoming*Ref names are aliases of the same four binding types that
    // the past and active sections import under their own names, so all three sections get refs of
    // identical types.
    @JvmStatic
    fun createUpcomingBookingsSection(component: PassengerFragmentComponent): UpcomingBookingsSection {
      val app = component.applicationComponent
      val application = ApplicationProviders.provideApplication(app.applicationContextModule)
      val bookingsService = UpcomingBookingsService(app.storageService())
      val distanceFormatter = ApplicationProviders.provideDistanceFormatter(app.locationModule)
      val addressFormatter = AddressFormatter
      val locationResolver = ApplicationComponent.locationResolverOf(app)
      val addressSorter = AddressSorter()
      val bookingDraft = app.bookingDraftService()
      val analyticsService = app.analyticsService()
      val openRef = UpcomingBookingOpenRef(bookingDraft)
      val rebookRef = UpcomingBookingRebookRef(bookingDraft)
      val detailsRef = UpcomingBookingDetailsRef(bookingDraft)
      val errorRef = UpcomingBookingErrorRef(bookingDraft)
      return UpcomingBookingsSection(application, analyticsService, bookingsService, distanceFormatter,
          addressFormatter, locationResolver, addressSorter, errorRef, openRef, rebookRef, detailsRef)
    }

    // Differs from the other two section builders in two slots. The fourth argument is the pickup
    // location source rather than a distance formatter. The address formatter comes from
    // ConfirmationDestinationProviders over the location module rather than the AddressFormatter
    // object. The four refs again wrap a single booking draft service and go in error, open,
    // rebook, details order.
    @JvmStatic
    fun createActiveBookingsSection(component: PassengerFragmentComponent): ActiveBookingsSection {
      val app = component.applicationComponent
      val application = ApplicationProviders.provideApplication(app.applicationContextModule)
      val bookingsService = ActiveBookingsService(app.storageService())
      val pickupLocation = ApplicationComponent.pickupLocationOf(app)
      val addressFormatter = ConfirmationDestinationProviders.provideAddressFormatter(app.locationModule)
      val addressSorter = AddressSorter()
      val bookingDraft = app.bookingDraftService()
      val locationResolver = ApplicationComponent.locationResolverOf(app)
      val analyticsService = app.analyticsService()
      val openRef = ActiveBookingOpenRef(bookingDraft)
      val rebookRef = ActiveBookingRebookRef(bookingDraft)
      val detailsRef = ActiveBookingDetailsRef(bookingDraft)
      val errorRef = ActiveBookingErrorRef(bookingDraft)
      return ActiveBookingsSection(application, analyticsService, bookingsService, pickupLocation,
          addressFormatter, locationResolver, addressSorter, errorRef, openRef, rebookRef, detailsRef)
    }

    // Passed first by the account-screen branches: 0 to 2 and 54 to 84.
    @JvmStatic
    fun accountViewModelModuleOf(component: PassengerFragmentComponent) = component.accountViewModelModule

    // Used by branches 2, 62, 63 and 64. It wraps the activity provider that
    // injectHistoryEditPrebooking also hands over, so those history edit sub-screens get a factory
    // over the edit screen's own provider.
    @JvmStatic
    fun historyEditPrebookingFactory(component: PassengerFragmentComponent) =
        CreditCardActionsViewModelFactory<HistoryViewModel>(component.activityComponent.historyEditPrebookingViewModelProvider)

    // Passed first by branches 3 to 10, 12, 27, 30 to 35, 37 to 40, 45 and 49 to 53.
    @JvmStatic
    fun bookingViewModelModuleOf(component: PassengerFragmentComponent) = component.bookingViewModelModule

    // Used by branches 9, 10, 11 and inside the branch 85 constructor. It wraps the provider that
    // injectEditPrebookingConfirmation gives to the edit confirmation screen.
    @JvmStatic
    fun editPrebookingConfirmationFactory(component: PassengerFragmentComponent) =
        CreditCardActionsViewModelFactory<PreBookDetailsViewModel>(component.activityComponent.editPrebookingConfirmationViewModelProvider)

    // Passed first by the dialog-style branches 11, 15, 17, 19, 22, 24, 25, 28 and 36.
    @JvmStatic
    fun dialogViewModelModuleOf(component: PassengerFragmentComponent) = component.dialogViewModelModule

    // Passed first by branches 13, 14, 16, 18, 20, 21, 23, 26, 29, 41 to 44 and 46 to 48.
    @JvmStatic
    fun timeModuleOf(component: PassengerFragmentComponent) = component.timeModule

    // Used by branches 15, 20, 21, 24, 25 and 26. It wraps the activity's offer provider, the one
    // injectOffer hands to the offer screen.
    @JvmStatic
    fun offerFactory(component: PassengerFragmentComponent) =
        CreditCardActionsViewModelFactory<OfferViewModelImpl>(component.activityComponent.offerViewModelProvider)

    // Used by branches 16 and 18, over the activity provider that injectDeliveryOrder also wraps.
    @JvmStatic
    fun deliveryOrderFactory(component: PassengerFragmentComponent) =
        CreditCardActionsViewModelFactory<DeliveryOrderViewModel2>(component.activityComponent.deliveryOrderViewModelProvider)

    // Wraps this component's field with id 18 and is passed only by branch 17, the delivery edit
    // card.
    @JvmStatic
    fun deliveryPaymentMethodListFactory(component: PassengerFragmentComponent) =
        CreditCardActionsViewModelFactory<PaymentMethodListViewModel>(component.deliveryPaymentMethodListProvider)

    // Wraps this component's field with id 23 and is passed only by branch 22, the offer edit
    // card.
    @JvmStatic
    fun offerPaymentMethodListFactory(component: PassengerFragmentComponent) =
        CreditCardActionsViewModelFactory<ElnoViaViewModel>(component.offerPaymentMethodListProvider)
  }

  /**
   * The card validation steps of the offer, delivery and pairing flows act on a card through the
   * view model of the edit card screen that opens them.
   */
  override fun injectOfferEditCardPaymentValidation(offerEditCardPaymentValidationFragment:
      OfferEditCardPaymentValidationFragment) {
    // The validation step reaches branch 22 through the same field that injectOfferEditCard uses.
    // The field is read when this method runs, so only fragments injected after a reassignment see
    // a new provider.
    offerEditCardPaymentValidationFragment.viewModelFactory = CreditCardActionsViewModelFactory(offerEditCardProvider)
  }

  /**
   * Pairs with injectDeliveryEditCard: both hand over deliveryEditCardProvider, which selects
   * branch 17.
   */
  override fun injectDeliveryEditCardPaymentValidation(deliveryEditCardPaymentValidationFragment:
      DeliveryEditCardPaymentValidationFragment) {
    deliveryEditCardPaymentValidationFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(deliveryEditCardProvider)
  }

  /**
   * Pairs with injectPairingEditCard over pairingEditCardProvider, which selects branch 28.
   */
  override fun injectPairingEditCardPaymentValidation(pairingEditCardPaymentValidationFragment:
      PairingEditCardPaymentValidationFragment) {
    pairingEditCardPaymentValidationFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(pairingEditCardProvider)
  }

  /**
   * This assignment only passes the field along. The checkNotNull on the current activity and the
   * PreBookDetailsViewModel creation happen inside get(), when a view model is built.
   */
  override fun injectEditPrebookingConfirmationVehicleList(editPrebookingConfirmationVehicleListFragment:
      EditPrebookingConfirmationVehicleListFragment) {
    editPrebookingConfirmationVehicleListFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(editPrebookingVehicleListProvider)
  }

  /**
   * Id 70, built from the names and name events sources with onboarding events last.
   */
  override fun injectOnboardingName(onboardingNameFragment: OnboardingNameFragment) {
    onboardingNameFragment.viewModelFactory = CreditCardActionsViewModelFactory(onboardingNameProvider)
  }

  /**
   * Uses the activity component's schedule provider rather than a screen-level field. It also
   * takes the activity navigator and booking view model factory, as the other payment
   * authorization screens do. The three assignments are independent of each other.
   */
  override fun injectPrebookingPaymentAuthorization(prebookingPaymentAuthorizationFragment:
      PrebookingPaymentAuthorizationFragment) {
    val activity = activityComponent
    prebookingPaymentAuthorizationFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activity.scheduleViewModelProvider)
    prebookingPaymentAuthorizationFragment.navigator = activity.navigator()
    prebookingPaymentAuthorizationFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 46, the call sheet, built from session, ride events and active booking on the time module.
   */
  override fun injectElnoViaCallBottomSheet(elnoViaCallBottomSheetFragment:
      ElnoViaCallBottomSheetFragment) {
    elnoViaCallBottomSheetFragment.viewModelFactory = CreditCardActionsViewModelFactory(elnoViaCallProvider)
  }

  /**
   * Receives a factory over the activity's shared address provider rather than an instance.
   * Screens such as the history edit destination search call get() on that provider during
   * injection instead.
   */
  override fun injectSearchHistoryEditPrebookingViaAddress(searchHistoryEditPrebookingViaAddressFragment:
      SearchHistoryEditPrebookingViaAddressFragment) {
    searchHistoryEditPrebookingViaAddressFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(historyEditViaAddressProvider)
    searchHistoryEditPrebookingViaAddressFragment.sharedAddressViewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.sharedAddressViewModelProvider)
  }

  /**
   * Id 75, the add card screen of the manage payment methods flow.
   */
  override
      fun injectManagePaymentMethodsFlowAddCard(managePaymentMethodsFlowAddCardFragment:
      ManagePaymentMethodsFlowAddCardFragment) {
    managePaymentMethodsFlowAddCardFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(managePaymentMethodsAddCardProvider)
  }

  /**
   * The view model factory wraps the activity's delivery order provider, the same one
   * deliveryOrderFactory wraps for the delivery date (16) and payment method list (18) branches.
   */
  override fun injectDeliveryOrder(deliveryOrderFragment: DeliveryOrderFragment) {
    val activity = activityComponent
    deliveryOrderFragment.viewModelFactory = CreditCardActionsViewModelFactory(activity.deliveryOrderViewModelProvider)
    deliveryOrderFragment.navigator = activity.navigator()
    deliveryOrderFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 84, whose branch builds a WebPageLoader over the context provider's current value.
   */
  override fun injectWebFragment(webFragment: WebFragment) {
    webFragment.viewModelFactory = CreditCardActionsViewModelFactory(webProvider)
  }

  /**
   * Id 44; its inputs match those of branch 42, the assigning driver custom reason.
   */
  override fun injectWaitingConfirmationCustomCancellationReason(waitingConfirmationCustomCancellationReasonBottomSheetFragment:
      WaitingConfirmationCustomCancellationReasonBottomSheetFragment) {
    waitingConfirmationCustomCancellationReasonBottomSheetFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(waitingConfirmationCustomCancellationReasonProvider)
  }

  /**
   * Id 5 for the view model. The shared address view model is taken from the activity provider's
   * get() here, at injection, so the fragment holds whatever that call returns.
   */
  override fun injectSearchDeliveryDestinationAddress(searchDeliveryDestinationAddressFragment:
      SearchDeliveryDestinationAddressFragment) {
    searchDeliveryDestinationAddressFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(deliveryDestinationAddressProvider)
    searchDeliveryDestinationAddressFragment.sharedAddressViewModel =
        activityComponent.sharedAddressViewModelProvider.get()
  }

  /**
   * Id 76, the edit card screen of the manage payment methods flow.
   */
  override
      fun injectManagePaymentMethodsFlowEditCard(managePaymentMethodsFlowEditCardFragment:
      ManagePaymentMethodsFlowEditCardFragment) {
    managePaymentMethodsFlowEditCardFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(managePaymentMethodsEditCardProvider)
  }

  /**
   * Id 17. Its parent factory lets the card view model reach the delivery payment method list
   * built by branch 18.
   */
  override fun injectDeliveryEditCard(deliveryEditCardFragment: DeliveryEditCardFragment) {
    deliveryEditCardFragment.viewModelFactory = CreditCardActionsViewModelFactory(deliveryEditCardProvider)
  }

  /**
   * Id 42, one of the cancellation branches that read the active booking and the shared
   * cancellation events source.
   */
  override
      fun injectAssigningDriverCustomCancellationReason(assigningDriverCustomCancellationReasonBottomSheetFragment:
      AssigningDriverCustomCancellationReasonBottomSheetFragment) {
    assigningDriverCustomCancellationReasonBottomSheetFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(assigningDriverCustomCancellationReasonProvider)
  }

  /**
   * Id 34, plus the activity navigator and the activity's booking view model factory.
   */
  override
      fun injectDeliveryPaymentAuthorization(deliveryPaymentAuthorizationFragment:
      DeliveryPaymentAuthorizationFragment) {
    deliveryPaymentAuthorizationFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(deliveryPaymentAuthorizationProvider)
    deliveryPaymentAuthorizationFragment.navigator = activityComponent.navigator()
    deliveryPaymentAuthorizationFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 72, built from terms, terms events and legal links before the onboarding events.
   */
  override
      fun injectOnboardingTermsAndConditions(onboardingTermsAndConditionsFragment:
      OnboardingTermsAndConditionsFragment) {
    onboardingTermsAndConditionsFragment.viewModelFactory = CreditCardActionsViewModelFactory(onboardingTermsProvider)
  }

  /**
   * Id 77 for the list itself. The second factory wraps the activity's payment methods provider,
   * which injectCreditCardActionsBottomSheet also wraps, so both screens draw from one provider.
   */
  override fun injectUserPaymentMethodList(userPaymentMethodListFragment:
      UserPaymentMethodListFragment) {
    userPaymentMethodListFragment.viewModelFactory = CreditCardActionsViewModelFactory(userPaymentMethodListProvider)
    userPaymentMethodListFragment.paymentMethodsViewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.paymentMethodsViewModelProvider)
  }

  /**
   * Wraps the activity's pairing finalization provider, the same one pairingFinalizationFactory
   * gives branches 29 and 30.
   */
  override fun injectPairingFinalization(pairingFinalizationFragment: PairingFinalizationFragment) {
    val activity = activityComponent
    pairingFinalizationFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activity.pairingFinalizationViewModelProvider)
    pairingFinalizationFragment.navigator = activity.navigator()
    pairingFinalizationFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 36, built from ratings, ride events and the active booking.
   */
  override
      fun injectBookingPlayStoreRatingDialog(bookingPlayStoreRatingDialogFragment:
      BookingPlayStoreRatingDialogFragment) {
    bookingPlayStoreRatingDialogFragment.viewModelFactory = CreditCardActionsViewModelFactory(playStoreRatingProvider)
  }

  /**
   * Id 11, the edit prebooking CaltaRix screen, whose branch takes
   * editPrebookingConfirmationFactory as its parent.
   */
  override
      fun injectEditPrebookingConfirmationCaltaRix(editPrebookingConfirmationCaltaRixFragment:
      EditPrebookingConfirmationCaltaRixFragment) {
    editPrebookingConfirmationCaltaRixFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(editPrebookingCaltaRixProvider)
  }

  /**
   * Id 83, built from tip settings, custom tips and two tip services.
   */
  override fun injectSetDefaultTipMenu(setDefaultTipMenuFragment: SetDefaultTipMenuFragment) {
    setDefaultTipMenuFragment.viewModelFactory = CreditCardActionsViewModelFactory(setDefaultTipMenuProvider)
  }

  /**
   * Id 51 with a navigator. Unlike the assigning driver and driver details screens, it gets no
   * booking view model factory.
   */
  override fun injectPendingElnoVia(pendingElnoViaFragment: PendingElnoViaFragment) {
    pendingElnoViaFragment.viewModelFactory = CreditCardActionsViewModelFactory(pendingElnoViaProvider)
    pendingElnoViaFragment.navigator = activityComponent.navigator()
  }

  /**
   * Id 81, the user profile view model.
   */
  override fun injectUserProfile(userProfileFragment: UserProfileFragment) {
    userProfileFragment.viewModelFactory = CreditCardActionsViewModelFactory(userProfileProvider)
  }

  /**
   * Id 64. Its branch takes historyEditPrebookingFactory, so the vehicle list shares a parent
   * provider with the history edit date and CaltaRix screens.
   */
  override
      fun injectHistoryEditPrebookingVehicleList(historyEditPrebookingVehicleListFragment:
      HistoryEditPrebookingVehicleListFragment) {
    historyEditPrebookingVehicleListFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(historyEditPrebookingVehicleListProvider)
  }

  /**
   * Id 55, the address step of the add favourite flow.
   */
  override
      fun injectAddFavouriteFlowAddFavouriteAddress(addFavouriteFlowAddFavouriteAddressFragment:
      AddFavouriteFlowAddFavouriteAddressFragment) {
    addFavouriteFlowAddFavouriteAddressFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(addFavouriteAddressProvider)
  }

  /**
   * No screen-level field here: the sheet's own factory wraps the activity's shared address
   * provider. injectFavouriteActionsBottomSheetPresentation does the same for the second sheet
   * class.
   */
  override
      fun injectFavouriteActionsBottomSheet(favouriteActionsBottomSheetFragment:
      FavouriteActionsBottomSheetFragment) {
    favouriteActionsBottomSheetFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.sharedAddressViewModelProvider)
  }

  /**
   * Id 30, with the shared address view model fetched through get() at injection.
   */
  override fun injectPairingDestination(pairingDestinationFragment: PairingDestinationFragment) {
    pairingDestinationFragment.viewModelFactory = CreditCardActionsViewModelFactory(pairingDestinationProvider)
    pairingDestinationFragment.sharedAddressViewModel = activityComponent.sharedAddressViewModelProvider.get()
  }

  /**
   * Id 48, the driver details custom reason, which also takes the session.
   */
  override
      fun injectDriverDetailsCustomCancellationReason(driverDetailsCustomCancellationReasonFragment:
      DriverDetailsCustomCancellationReasonBottomSheetFragment) {
    driverDetailsCustomCancellationReasonFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(driverDetailsCustomCancellationReasonProvider)
  }

  /**
   * Same wiring as injectFavouriteActionsBottomSheet, for the class of that name in the favourites
   * presentation package.
   */
  override
      fun injectFavouriteActionsBottomSheetPresentation(favouriteActionsBottomSheetFragment:
      com.belronex.passengerapp.presentation.favourites.presentation.components.FavouriteActionsBottomSheetFragment) {
    favouriteActionsBottomSheetFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.sharedAddressViewModelProvider)
  }

  /**
   * Wraps the activity's payment methods provider, shared with the second factory of
   * injectUserPaymentMethodList.
   */
  override
      fun injectCreditCardActionsBottomSheet(creditCardActionsBottomSheetFragment:
      CreditCardActionsBottomSheetFragment) {
    creditCardActionsBottomSheetFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.paymentMethodsViewModelProvider)
  }

  /**
   * Wraps the activity's pairing payment methods provider, which
   * injectPairingFinalizationPaymentMethodList also passes as its second factory.
   */
  override
      fun injectPairingCreditCardActions(pairingCreditCardActionsBottomSheetFragment:
      PairingCreditCardActionsBottomSheetFragment) {
    pairingCreditCardActionsBottomSheetFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.pairingPaymentMethodsViewModelProvider)
  }

  /**
   * Id 22, the same field the offer card validation step uses.
   */
  override fun injectOfferEditCard(offerEditCardFragment: OfferEditCardFragment) {
    offerEditCardFragment.viewModelFactory = CreditCardActionsViewModelFactory(offerEditCardProvider)
  }

  /**
   * Id 0, with the shared address view model taken from the activity provider's get() during
   * injection.
   */
  override
      fun injectSearchHistoryEditPrebookingDestinationAddress(searchHistoryEditPrebookingDestinationAddressFragment:
      SearchHistoryEditPrebookingDestinationAddressFragment) {
    searchHistoryEditPrebookingDestinationAddressFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(historyEditDestinationAddressProvider)
    searchHistoryEditPrebookingDestinationAddressFragment.sharedAddressViewModel =
        activityComponent.sharedAddressViewModelProvider.get()
  }

  /**
   * Id 78, the communication language view model.
   */
  override
      fun injectUserCommunicationLanguage(userCommunicationLanguageFragment:
      UserCommunicationLanguageFragment) {
    userCommunicationLanguageFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(userCommunicationLanguageProvider)
  }

  /**
   * Id 15. Its branch passes offerFactory, so the dialog's view model holds a factory over the
   * activity's offer provider.
   */
  override fun injectCustomFieldDialog(customFieldDialogFragment: CustomFieldDialogFragment) {
    customFieldDialogFragment.viewModelFactory = CreditCardActionsViewModelFactory(customFieldDialogProvider)
  }

  /**
   * Id 65, built from the booking draft, formatters, map directions and history cancellation
   * sources.
   */
  override
      fun injectHistoryPrebookingDetails(historyPrebookingDetailsFragment:
      HistoryPrebookingDetailsFragment) {
    historyPrebookingDetailsFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(historyPrebookingDetailsProvider)
  }

  /**
   * Id 63, the history counterpart of the edit prebooking CaltaRix branch.
   */
  override
      fun injectHistoryEditPrebookingCaltaRix(historyEditPrebookingCaltaRixFragment:
      HistoryEditPrebookingCaltaRixFragment) {
    historyEditPrebookingCaltaRixFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(historyEditPrebookingCaltaRixProvider)
  }

  /**
   * Id 21, the offer date picker, whose parent is offerFactory.
   */
  override
      fun injectOfferDateBottomSheet(offerDateBottomSheetFragment: OfferDateBottomSheetFragment) {
    offerDateBottomSheetFragment.viewModelFactory = CreditCardActionsViewModelFactory(offerDateProvider)
  }

  /**
   * Wraps the activity's history edit prebooking provider, which historyEditPrebookingFactory
   * hands to branches 2 and 62 to 64.
   */
  override
      fun injectHistoryEditPrebooking(historyEditPrebookingFragment:
      HistoryEditPrebookingFragment) {
    historyEditPrebookingFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.historyEditPrebookingViewModelProvider)
  }

  /**
   * Id 56, the confirm step of the add favourite flow.
   */
  override
      fun injectAddFavouriteFlowConfirmFavourite(addFavouriteFlowConfirmFavouriteFragment:
      AddFavouriteFlowConfirmFavouriteFragment) {
    addFavouriteFlowConfirmFavouriteFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(addFavouriteConfirmProvider)
  }

  /**
   * Wraps the activity's delivery payment methods provider, shared with the second factory of
   * injectDeliveryPaymentMethodList.
   */
  override
      fun injectDeliveryCreditCardActions(creditCardActionsBottomSheetFragment:
      DeliveryCreditCardActionsBottomSheetFragment) {
    creditCardActionsBottomSheetFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.deliveryPaymentMethodsViewModelProvider)
  }

  /**
   * Id 7, with the shared address view model taken through get() during injection.
   */
  override
      fun injectSearchPrebookingConfirmationDestinationAddress(searchPrebookingConfirmationDestinationAddressFragment:
      SearchPrebookingConfirmationDestinationAddressFragment) {
    searchPrebookingConfirmationDestinationAddressFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(confirmationDestinationAddressProvider)
    searchPrebookingConfirmationDestinationAddressFragment.sharedAddressViewModel =
        activityComponent.sharedAddressViewModelProvider.get()
  }

  /**
   * Id 25, the notes dialog, whose branch passes offerFactory.
   */
  override fun injectNotesDialog(notesDialogFragment: NotesDialogFragment) {
    notesDialogFragment.viewModelFactory = CreditCardActionsViewModelFactory(notesDialogProvider)
  }

  /**
   * Wraps the activity's edit prebooking confirmation provider, which
   * editPrebookingConfirmationFactory gives branches 9 to 11 and the branch 85 constructor.
   */
  override fun injectEditPrebookingConfirmation(editPrebookingConfirmationFragment:
      EditPrebookingConfirmationFragment) {
    val activity = activityComponent
    editPrebookingConfirmationFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activity.editPrebookingConfirmationViewModelProvider)
    editPrebookingConfirmationFragment.navigator = activity.navigator()
    editPrebookingConfirmationFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 1, and like the via screen it gets a factory over the shared address provider rather than
   * an instance.
   */
  override
      fun injectSearchHistoryEditPrebookingPickupAddress(searchHistoryEditPrebookingPickupAddressFragment:
      SearchHistoryEditPrebookingPickupAddressFragment) {
    searchHistoryEditPrebookingPickupAddressFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(historyEditPickupAddressProvider)
    searchHistoryEditPrebookingPickupAddressFragment.sharedAddressViewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.sharedAddressViewModelProvider)
  }

  /**
   * Id 12 with a navigator, and no booking view model factory.
   */
  override fun injectPrebookingConfirmation(prebookingConfirmationFragment:
      PrebookingConfirmationFragment) {
    prebookingConfirmationFragment.viewModelFactory = CreditCardActionsViewModelFactory(prebookingConfirmationProvider)
    prebookingConfirmationFragment.navigator = activityComponent.navigator()
  }

  /**
   * Id 74, the edit card screen of the standalone edit card flow.
   */
  override fun injectEditCardFlowEditCard(editCardFlowEditCardFragment:
      EditCardFlowEditCardFragment) {
    editCardFlowEditCardFragment.viewModelFactory = CreditCardActionsViewModelFactory(editCardProvider)
  }

  /**
   * Id 66, the cancellation list that reads the booking draft.
   */
  override
      fun injectHistoryConfirmationCancellationReasonList(historyConfirmationCancellationReasonListFragment:
      HistoryConfirmationCancellationReasonListBottomSheetFragment) {
    historyConfirmationCancellationReasonListFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(historyCancellationReasonListProvider)
  }

  /**
   * Id 6, with the shared address view model taken through get() at injection.
   */
  override
      fun injectSearchDeliveryPickupAddress(searchDeliveryPickupAddressFragment:
      SearchDeliveryPickupAddressFragment) {
    searchDeliveryPickupAddressFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(deliveryPickupAddressProvider)
    searchDeliveryPickupAddressFragment.sharedAddressViewModel =
        activityComponent.sharedAddressViewModelProvider.get()
  }

  /**
   * Id 69, the first onboarding step built from the email sources.
   */
  override fun injectOnboardingEmail(onboardingEmailFragment: OnboardingEmailFragment) {
    onboardingEmailFragment.viewModelFactory = CreditCardActionsViewModelFactory(onboardingEmailProvider)
  }

  /**
   * Forwards to the activity component, so fragments using this injector get the activity's
   * factory parameters.
   */
  override fun viewModelFactories(): ViewModelFactories.FactoryParams {
    return activityComponent.viewModelFactories()
  }

  /**
   * Uses the activity component's fees tooltip provider; no field in this component covers this
   * sheet.
   */
  override fun injectFeesTooltipBottomSheet(feesTooltipBottomSheetFragment:
      FeesTooltipBottomSheetFragment) {
    feesTooltipBottomSheetFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.feesTooltipViewModelProvider)
  }

  /**
   * Id 79, which builds an EmailEditService over a new UserNetworkDataSource.
   */
  override fun injectEmail(emailFragment: EmailFragment) {
    emailFragment.viewModelFactory = CreditCardActionsViewModelFactory(emailProvider)
  }

  /**
   * Id 73, the add card screen of the standalone add card flow.
   */
  override fun injectAddCardFlowAddCard(addCardFlowAddCardFragment: AddCardFlowAddCardFragment) {
    addCardFlowAddCardFragment.viewModelFactory = CreditCardActionsViewModelFactory(addCardProvider)
  }

  /**
   * Id 40, plus the activity's booking view model factory and navigator.
   */
  override fun injectWaitingConfirmation(waitingConfirmationFragment: WaitingConfirmationFragment) {
    waitingConfirmationFragment.viewModelFactory = CreditCardActionsViewModelFactory(waitingConfirmationProvider)
    waitingConfirmationFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
    waitingConfirmationFragment.navigator = activityComponent.navigator()
  }

  /**
   * Id 68. Every get() on it runs all three section builders, so a new view model brings new past,
   * upcoming and active sections.
   */
  override fun injectHistoryList(historyListFragment: HistoryListFragment) {
    historyListFragment.viewModelFactory = CreditCardActionsViewModelFactory(historyListProvider)
  }

  /**
   * Id 61, the favourites list.
   */
  override fun injectFavouritesList(favouritesListFragment: FavouritesListFragment) {
    favouritesListFragment.viewModelFactory = CreditCardActionsViewModelFactory(favouritesListProvider)
  }

  /**
   * Id 54, the first of the account-module branches.
   */
  override fun injectUserCouponList(userCouponListFragment: UserCouponListFragment) {
    userCouponListFragment.viewModelFactory = CreditCardActionsViewModelFactory(userCouponListProvider)
  }

  /**
   * Id 39, with the booking view model factory and navigator from the activity.
   */
  override fun injectAssigningDriver(assigningDriverFragment: AssigningDriverFragment) {
    assigningDriverFragment.viewModelFactory = CreditCardActionsViewModelFactory(assigningDriverProvider)
    assigningDriverFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
    assigningDriverFragment.navigator = activityComponent.navigator()
  }

  /**
   * Id 29 for the list. The second factory wraps the activity's pairing payment methods provider,
   * shared with injectPairingCreditCardActions.
   */
  override
      fun injectPairingFinalizationPaymentMethodList(pairingFinalizationPaymentMethodListFragment:
      PairingFinalizationPaymentMethodListBottomSheetFragment) {
    pairingFinalizationPaymentMethodListFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(pairingPaymentMethodListProvider)
    pairingFinalizationPaymentMethodListFragment.paymentMethodsViewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.pairingPaymentMethodsViewModelProvider)
  }

  /**
   * Id 27 with a navigator; its branch builds a CodeFormatter per view model.
   */
  override
      fun injectPairingCodeValidation(pairingCodeValidationFragment: PairingCodeValidationFragment) {
    pairingCodeValidationFragment.viewModelFactory = CreditCardActionsViewModelFactory(pairingCodeValidationProvider)
    pairingCodeValidationFragment.navigator = activityComponent.navigator()
  }

  /**
   * Id 3 plus navigator, booking view model factory and a shared address view model fetched at
   * injection. The no-coverage error screen gets the same four values.
   */
  override fun injectAddressForOffer(addressForOfferFragment: AddressForOfferFragment) {
    addressForOfferFragment.viewModelFactory = CreditCardActionsViewModelFactory(addressForOfferProvider)
    val activity = activityComponent
    addressForOfferFragment.navigator = activity.navigator()
    addressForOfferFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
    addressForOfferFragment.sharedAddressViewModel = activity.sharedAddressViewModelProvider.get()
  }

  /**
   * Id 49, with navigator and booking view model factory.
   */
  override fun injectDriverNotFound(driverNotFoundFragment: DriverNotFoundFragment) {
    driverNotFoundFragment.viewModelFactory = CreditCardActionsViewModelFactory(driverNotFoundProvider)
    driverNotFoundFragment.navigator = activityComponent.navigator()
    driverNotFoundFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 57, whose inputs match those of branch 60.
   */
  override
      fun injectManageFavouritesFlowAddFavouriteAddress(manageFavouritesFlowAddFavouriteAddressFragment:
      ManageFavouritesFlowAddFavouriteAddressFragment) {
    manageFavouritesFlowAddFavouriteAddressFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(manageFavouritesAddAddressProvider)
  }

  /**
   * Id 43, the waiting confirmation reason list.
   */
  override
      fun injectWaitingConfirmationCancellationReasonList(waitingConfirmationCancellationReasonListFragment:
      WaitingConfirmationCancellationReasonListBottomSheetFragment) {
    waitingConfirmationCancellationReasonListFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(waitingConfirmationCancellationReasonListProvider)
  }

  /**
   * Id 19, the notification permission dialog.
   */
  override
      fun injectBookingNotificationPermissionDialog(bookingNotificationPermissionDialogFragment:
      BookingNotificationPermissionDialogFragment) {
    bookingNotificationPermissionDialogFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(bookingNotificationPermissionProvider)
  }

  /**
   * Id 52, whose branch builds its own tip helpers.
   */
  override fun injectTipBottomSheet(tipBottomSheetFragment: TipBottomSheetFragment) {
    tipBottomSheetFragment.viewModelFactory = CreditCardActionsViewModelFactory(tipBottomSheetProvider)
  }

  /**
   * Id 31 with a navigator.
   */
  override fun injectZalveRa(zalveRaFragment: ZalveRaFragment)
      {
    zalveRaFragment.viewModelFactory = CreditCardActionsViewModelFactory(zalveRaProvider)
    zalveRaFragment.navigator = activityComponent.navigator()
  }

  /**
   * Id 53, plus navigator and booking view model factory. googlePayMethods is the one assignment
   * in these inject methods that reads applicationComponent directly, through
   * createFareEstimatesUseCase.
   */
  override fun injectTipPostTrip(tipPostTripFragment: TipPostTripFragment) {
    tipPostTripFragment.viewModelFactory = CreditCardActionsViewModelFactory(tipPostTripProvider)
    tipPostTripFragment.navigator = activityComponent.navigator()
    tipPostTripFragment.googlePayMethods = ApplicationComponent.createFareEstimatesUseCase(applicationComponent)
    tipPostTripFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 62, the history edit date picker, whose parent is historyEditPrebookingFactory.
   */
  override
      fun injectHistoryEditPrebookingDate(historyEditPrebookingDateFragment:
      HistoryEditPrebookingDateFragment) {
    historyEditPrebookingDateFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(historyEditPrebookingDateProvider)
  }

  /**
   * Id 8, with the shared address view model taken at injection.
   */
  override
      fun injectSearchPrebookingConfirmationPickupAddress(searchPrebookingConfirmationPickupAddressFragment:
      SearchPrebookingConfirmationPickupAddressFragment) {
    searchPrebookingConfirmationPickupAddressFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(confirmationPickupAddressProvider)
    searchPrebookingConfirmationPickupAddressFragment.sharedAddressViewModel =
        activityComponent.sharedAddressViewModelProvider.get()
  }

  /**
   * Id 24, the offer CaltaRix screen.
   */
  override fun injectOfferCaltaRix(offerCaltaRixFragment: OfferCaltaRixFragment) {
    offerCaltaRixFragment.viewModelFactory = CreditCardActionsViewModelFactory(offerCaltaRixProvider)
  }

  /**
   * Uses the activity component's trip provider, not a field of this component.
   */
  override fun injectHistoryDetails(historyDetailsFragment: HistoryDetailsFragment) {
    historyDetailsFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.tripViewModelProvider)
  }

  /**
   * Id 67, the history custom reason sheet.
   */
  override
      fun injectHistoryConfirmationCustomCancellationReason(historyConfirmationCustomCancellationReasonFragment:
      HistoryConfirmationCustomCancellationReasonBottomSheetFragment) {
    historyConfirmationCustomCancellationReasonFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(historyCustomCancellationReasonProvider)
  }

  /**
   * Wraps the activity's offer provider, the same one offerFactory wraps for the offer
   * sub-screens.
   */
  override fun injectOffer(offerFragment: OfferFragment) {
    val activity = activityComponent
    offerFragment.viewModelFactory = CreditCardActionsViewModelFactory(activity.offerViewModelProvider)
    offerFragment.navigator = activity.navigator()
    offerFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 47, the driver details reason list, which also takes the session.
   */
  override
      fun injectDriverDetailsCancellationReasonList(driverDetailsCancellationReasonListFragment:
      DriverDetailsCancellationReasonListBottomSheetFragment) {
    driverDetailsCancellationReasonListFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(driverDetailsCancellationReasonListProvider)
  }

  /**
   * Id 13, the prebooking reason list, which reads booking events as its booking source.
   */
  override
      fun injectPrebookingConfirmationCancellationReasonList(prebookingConfirmationCancellationReasonListFragment:
      PrebookingConfirmationCancellationReasonListBottomSheetFragment) {
    prebookingConfirmationCancellationReasonListFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(prebookingCancellationReasonListProvider)
  }

  /**
   * Id 37, the booking rating screen, whose branch also passes pickupFactory.
   */
  override fun injectBookingRating(bookingRatingFragment: BookingRatingFragment) {
    bookingRatingFragment.viewModelFactory = CreditCardActionsViewModelFactory(bookingRatingProvider)
  }

  /**
   * Id 59, the edit favourite screen.
   */
  override fun injectEditFavourite(editFavouriteFragment: EditFavouriteFragment) {
    editFavouriteFragment.viewModelFactory = CreditCardActionsViewModelFactory(editFavouriteProvider)
  }

  /**
   * Id 20, the offer coupon list.
   */
  override fun injectOfferCouponList(offerCouponListFragment: OfferCouponListFragment) {
    offerCouponListFragment.viewModelFactory = CreditCardActionsViewModelFactory(offerCouponListProvider)
  }

  /**
   * Id 18 for the list, with the activity's delivery payment methods provider as the second
   * factory.
   */
  override
      fun injectDeliveryPaymentMethodList(deliveryPaymentMethodListFragment:
      DeliveryPaymentMethodListBottomSheetFragment) {
    deliveryPaymentMethodListFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(deliveryPaymentMethodListProvider)
    deliveryPaymentMethodListFragment.paymentMethodsViewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.deliveryPaymentMethodsViewModelProvider)
  }

  /**
   * Id 50, the smallest branch, plus navigator and booking view model factory.
   */
  override
      fun injectPaymentAuthorizationConfirmation(paymentAuthorizationConfirmationFragment:
      PaymentAuthorizationConfirmationFragment) {
    paymentAuthorizationConfirmationFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(paymentAuthorizationConfirmationProvider)
    paymentAuthorizationConfirmationFragment.navigator = activityComponent.navigator()
    paymentAuthorizationConfirmationFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 58, the confirm step of the manage favourites flow.
   */
  override
      fun injectManageFavouritesFlowConfirmFavourite(manageFavouritesFlowConfirmFavouriteFragment:
      ManageFavouritesFlowConfirmFavouriteFragment) {
    manageFavouritesFlowConfirmFavouriteFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(manageFavouritesConfirmProvider)
  }

  /**
   * Id 16, the delivery date picker, parented by deliveryOrderFactory.
   */
  override
      fun injectDeliveryDateBottomSheet(deliveryDateBottomSheetFragment:
      DeliveryDateBottomSheetFragment) {
    deliveryDateBottomSheetFragment.viewModelFactory = CreditCardActionsViewModelFactory(deliveryDateProvider)
  }

  /**
   * Id 14, the prebooking custom reason sheet.
   */
  override
      fun injectPrebookingConfirmationCustomCancellationReason(prebookingConfirmationCustomCancellationReasonFragment:
      PrebookingConfirmationCustomCancellationReasonBottomSheetFragment) {
    prebookingConfirmationCustomCancellationReasonFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(prebookingCustomCancellationReasonProvider)
  }

  /**
   * Id 82, the custom tip menu.
   */
  override fun injectSetCustomTipMenu(setCustomTipMenuFragment: SetCustomTipMenuFragment) {
    setCustomTipMenuFragment.viewModelFactory = CreditCardActionsViewModelFactory(setCustomTipMenuProvider)
  }

  /**
   * Id 38, the ElnoVia rating screen.
   */
  override fun injectElnoViaRating(elnoViaRatingFragment: ElnoViaRatingFragment) {
    elnoViaRatingFragment.viewModelFactory = CreditCardActionsViewModelFactory(elnoViaRatingProvider)
  }

  /**
   * Id 71, the onboarding payment method step.
   */
  override fun injectOnboardingPaymentMethod(onboardingPaymentMethodFragment:
      OnboardingPaymentMethodFragment) {
    onboardingPaymentMethodFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(onboardingPaymentMethodProvider)
  }

  /**
   * Wraps the activity's offer payment methods provider, shared with the second factory of
   * injectOfferPaymentMethodList.
   */
  override
      fun injectOfferCreditCardActions(offerCreditCardActionsBottomSheetFragment:
      OfferCreditCardActionsBottomSheetFragment) {
    offerCreditCardActionsBottomSheetFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.offerPaymentMethodsViewModelProvider)
  }

  /**
   * Id 28, the same field the pairing card validation step uses.
   */
  override fun injectPairingEditCard(pairingEditCardFragment: PairingEditCardFragment) {
    pairingEditCardFragment.viewModelFactory = CreditCardActionsViewModelFactory(pairingEditCardProvider)
  }

  /**
   * Id 9, with the shared address view model taken at injection.
   */
  override
      fun injectSearchPrebookingConfirmationViaAddress(searchPrebookingConfirmationViaAddressFragment:
      SearchPrebookingConfirmationViaAddressFragment) {
    searchPrebookingConfirmationViaAddressFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(confirmationViaAddressProvider)
    searchPrebookingConfirmationViaAddressFragment.sharedAddressViewModel =
        activityComponent.sharedAddressViewModelProvider.get()
  }

  /**
   * Id 23 for the list, with the activity's offer payment methods provider as the second factory.
   */
  override
      fun injectOfferPaymentMethodList(offerPaymentMethodListFragment:
      OfferPaymentMethodListBottomSheetFragment) {
    offerPaymentMethodListFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(offerPaymentMethodListProvider)
    offerPaymentMethodListFragment.paymentMethodsViewModelFactory =
        CreditCardActionsViewModelFactory(activityComponent.offerPaymentMethodsViewModelProvider)
  }

  /**
   * Id 45, plus navigator and booking view model factory.
   */
  override fun injectDriverDetails(driverDetailsFragment: DriverDetailsFragment) {
    driverDetailsFragment.viewModelFactory = CreditCardActionsViewModelFactory(driverDetailsProvider)
    driverDetailsFragment.navigator = activityComponent.navigator()
    driverDetailsFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 41, the assigning driver reason list.
   */
  override
      fun injectAssigningDriverCancellationReasonList(assigningDriverCancellationReasonListFragment:
      AssigningDriverCancellationReasonListBottomSheetFragment) {
    assigningDriverCancellationReasonListFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(assigningDriverCancellationReasonListProvider)
  }

  /**
   * The view model comes from id 35, and its delegate and booking factory are assembled on each
   * get(). The shared address view model is fetched here once, from the activity's store: the
   * instance the favourite actions sheet opened over this screen uses, whose dismiss it observes.
   */
  override fun injectPickupAddress(pickupAddressFragment: PickupAddressFragment) {
    pickupAddressFragment.viewModelFactory = CreditCardActionsViewModelFactory(pickupAddressProvider)
    val activity = activityComponent
    pickupAddressFragment.navigator = activity.navigator()
    // ViewModelProvider keyed by HistoryFavouriteActionsViewModel on the activity returns the
    // instance already in the activity's store when there is one, and calls the factory only
    // otherwise. requireActivity() throws IllegalStateException when the fragment is not attached,
    // so this injection has to run after attachment.
    pickupAddressFragment.sharedAddressViewModel = ViewModelProvider(pickupAddressFragment.requireActivity(),
        CreditCardActionsViewModelFactory<HistoryFavouriteActionsViewModel>(activity.sharedAddressViewModelProvider))[HistoryFavouriteActionsViewModel::class.java]
  }

  /**
   * Id 10, the edit prebooking date picker.
   */
  override
      fun injectEditPrebookingConfirmationDate(editPrebookingConfirmationDateFragment:
      EditPrebookingConfirmationDateFragment) {
    editPrebookingConfirmationDateFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(editPrebookingDateProvider)
  }

  /**
   * Id 32, plus navigator and booking view model factory.
   */
  override
      fun injectPairingPaymentAuthorization(pairingPaymentAuthorizationFragment:
      PairingPaymentAuthorizationFragment) {
    pairingPaymentAuthorizationFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(pairingPaymentAuthorizationProvider)
    pairingPaymentAuthorizationFragment.navigator = activityComponent.navigator()
    pairingPaymentAuthorizationFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 60, the address step of editing a favourite.
   */
  override fun injectEditFavouriteAddress(editFavouriteAddressFragment: EditFavouriteAddressFragment)
      {
    editFavouriteAddressFragment.viewModelFactory = CreditCardActionsViewModelFactory(editFavouriteAddressProvider)
  }

  /**
   * Id 26, the offer vehicle list.
   */
  override fun injectOfferVehicleList(offerVehicleListFragment: OfferVehicleListFragment) {
    offerVehicleListFragment.viewModelFactory = CreditCardActionsViewModelFactory(offerVehicleListProvider)
  }

  /**
   * Id 33, plus navigator and booking view model factory.
   */
  override
      fun injectBookingPaymentAuthorization(bookingPaymentAuthorizationFragment:
      BookingPaymentAuthorizationFragment) {
    bookingPaymentAuthorizationFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(bookingPaymentAuthorizationProvider)
    bookingPaymentAuthorizationFragment.navigator = activityComponent.navigator()
    bookingPaymentAuthorizationFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
  }

  /**
   * Id 80, the RenvoNix view model.
   */
  override fun injectRenvoNix(renvoNixFragment: RenvoNixFragment) {
    renvoNixFragment.viewModelFactory = CreditCardActionsViewModelFactory(renvoNixProvider)
  }

  /**
   * Id 4. It gets the same navigator, booking view model factory and shared address view model as
   * the address for offer screen, and its branch takes the same sources as branch 3.
   */
  override
      fun injectAddressNoCoverageOnOfferError(addressNoCoverageOnOfferErrorFragment:
      AddressNoCoverageOnOfferErrorFragment) {
    addressNoCoverageOnOfferErrorFragment.viewModelFactory =
        CreditCardActionsViewModelFactory(addressNoCoverageProvider)
    val activity = activityComponent
    addressNoCoverageOnOfferErrorFragment.navigator = activity.navigator()
    addressNoCoverageOnOfferErrorFragment.sharedViewModelFactory = activityComponent.bookingViewModelFactory()
    addressNoCoverageOnOfferErrorFragment.sharedAddressViewModel = activity.sharedAddressViewModelProvider.get()
  }

  // Builds the view model for the given id on each get().
  class SwitchingProvider<T>(
    applicationComponent: ApplicationComponent,
    activityComponent: ActivityComponent,
    component: PassengerFragmentComponent,
    id: Int
  ) : javax.inject.Provider<T> {
    /**
     * Source of the application-scoped arguments; get() copies it into a local before choosing a
     * branch.
     */
    val applicationComponent: ApplicationComponent

    /**
     * Read only by branches that take activity-held state: 0, 1, 5, 6, 7, 8 and 45. The parent
     * factories reach the activity through component instead.
     */
    val activityComponent: ActivityComponent

    /**
     * The component that created this provider. Branches pass it to the companion accessors and
     * builders, so the modules and activity providers they use are that component's.
     */
    val component: PassengerFragmentComponent

    /**
     * Fixed at construction. A value outside 0 to 85 is accepted here and only rejected when get()
     * reaches the else branch with an AssertionError.
     */
    val id: Int

    /**
     * Copies the constructor arguments into the vals above without checking any of them.
     */
    init {
      this.applicationComponent = applicationComponent
      this.activityComponent = activityComponent
      this.component = component
      this.id = id
    }

    /**
     * Each branch ends in as T. T is erased at run time, so this cast is not checked inside get(),
     * and every field in the component declares T as Any.
     */
    @Suppress("UNCHECKED_CAST")
    override fun `get`(): T {
      // Application-scoped sources come through app; modules and parent factories come through
      // component.
      val app = applicationComponent
      // Every argument expression is evaluated on each call. Inline constructions such as
      // validators, mappers, RatingApi and the companion-built delegates and factories are
      // therefore new for each view model, and a source read with .get() is read once, when the
      // view model is built.
      return when (id) {
        // History edit destination search. The activity's address search state is read with get()
        // here and shared as a source with branch 1. The favourites list source also feeds
        // branches 1, 2 and 61.
        0 -> DestinationAddressProviders.provideHistoryEditDestinationAddressViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.searchEventsOf(app),
            ApplicationComponent.mapCameraOf(app),
            ApplicationComponent.destinationSearchOf(app),
            ApplicationComponent.analyticsOf(app),
            ActivityComponent.addressSearchStateOf(activityComponent).get(),
            ApplicationComponent.bookingDraftOf(app),
            ApplicationComponent.favouritesListOf(app)) as T
        // Same layout as branch 0 except the fifth argument, the pickup search source. Arguments
        // are positional, so their order has to follow the provide function's parameters.
        1 -> PickupAddressProviders.provideHistoryEditPickupAddressViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.searchEventsOf(app),
            ApplicationComponent.mapCameraOf(app),
            ApplicationComponent.pickupSearchOf(app),
            ApplicationComponent.analyticsOf(app),
            ActivityComponent.addressSearchStateOf(activityComponent).get(),
            ApplicationComponent.bookingDraftOf(app),
            ApplicationComponent.favouritesListOf(app)) as T
        // Via search takes no activity address state. It gets historyEditPrebookingFactory
        // instead, a new factory over the activity provider that injectHistoryEditPrebooking also
        // wraps, followed by the context provider source read with get().
        2 -> ViaAddressProviders.provideHistoryEditViaAddressViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.searchEventsOf(app),
            ApplicationComponent.mapCameraOf(app),
            ApplicationComponent.viaSearchOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.bookingDraftOf(app),
            historyEditPrebookingFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            ApplicationComponent.favouritesListOf(app)) as T
        // Address for offer. It takes the same nine arguments, in the same order, as branch 4.
        // Each call gets its own PlacesRepository from createPlacesRepository, and the
        // configuration repository is read with get() at build time.
        3 -> DestinationAddressProviders.provideAddressForOfferViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.favouriteEventsOf(app),
            createPlacesRepository(component),
            ApplicationComponent.sessionOf(app),
            ApplicationComponent.addressEventsOf(app),
            ApplicationComponent.bookingEventsOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.configurationRepositorySourceOf(app).get()) as T
        // No-coverage error screen. Its inputs match branch 3 slot for slot, so both view models
        // see the same favourite, address and booking event sources but hold separate
        // PlacesRepository objects.
        4 -> PickupAddressProviders.provideAddressNoCoverageViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.favouriteEventsOf(app),
            createPlacesRepository(component),
            ApplicationComponent.sessionOf(app),
            ApplicationComponent.addressEventsOf(app),
            ApplicationComponent.bookingEventsOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.configurationRepositorySourceOf(app).get()) as T
        // Delivery destination. The search slot takes a LocalTimeService built from
        // app.createBookingUseCase(), new per call, as branch 30 also builds. The activity's
        // delivery address state is read with get() and shared with branch 6.
        5 -> DeliveryDestinationProviders.provideDeliveryDestinationAddressViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.deliveryEventsOf(app),
            ApplicationComponent.mapCameraOf(app),
            LocalTimeService(app.createBookingUseCase()),
            ApplicationComponent.analyticsOf(app),
            ActivityComponent.deliveryAddressStateOf(activityComponent).get(),
            ApplicationComponent.addressHistoryEventsOf(app)) as T
        // Delivery pickup. It uses the deliveryPickupSearchOf source where branch 5 builds its
        // own, and ends with address history events, which branches 5, 7, 16, 17, 18 and 34 also
        // take.
        6 -> DeliveryPickupProviders.provideDeliveryPickupAddressViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.deliveryEventsOf(app),
            ApplicationComponent.mapCameraOf(app),
            ApplicationComponent.deliveryPickupSearchOf(app),
            ApplicationComponent.analyticsOf(app),
            ActivityComponent.deliveryAddressStateOf(activityComponent).get(),
            ApplicationComponent.addressHistoryEventsOf(app)) as T
        // Confirmation destination. It reads the activity's confirmation address state, as branch
        // 8 does, and ends with address history events where branch 8 ends with booking events.
        7 -> ConfirmationDestinationProviders.provideConfirmationDestinationAddressViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.searchEventsOf(app),
            ApplicationComponent.mapCameraOf(app),
            ApplicationComponent.confirmationDestinationSearchOf(app),
            ApplicationComponent.analyticsOf(app),
            ActivityComponent.confirmationAddressStateOf(activityComponent).get(),
            ApplicationComponent.addressHistoryEventsOf(app)) as T
        // Confirmation pickup. It keeps the same layout as branch 7 and differs only in the search
        // source and the final events argument.
        8 -> ConfirmationPickupProviders.provideConfirmationPickupAddressViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.searchEventsOf(app),
            ApplicationComponent.mapCameraOf(app),
            ApplicationComponent.confirmationPickupSearchOf(app),
            ApplicationComponent.analyticsOf(app),
            ActivityComponent.confirmationAddressStateOf(activityComponent).get(),
            ApplicationComponent.bookingEventsOf(app)) as T
        // Confirmation via. Like branch 2 it takes no activity address state. Instead it gets
        // editPrebookingConfirmationFactory as its last argument, after the context provider
        // source.
        9 -> ConfirmationViaProviders.provideConfirmationViaAddressViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.searchEventsOf(app),
            ApplicationComponent.mapCameraOf(app),
            ApplicationComponent.confirmationViaSearchOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.bookingEventsOf(app),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            editPrebookingConfirmationFactory(component)) as T
        // Edit prebooking date. The address formatter comes from ConfirmationDestinationProviders
        // over the location module, as in branches 16, 21 and others. The parent factory wraps the
        // activity's edit prebooking confirmation provider.
        10 -> PrebookingDateProviders.provideEditPrebookingDateViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.locationProviderOf(app),
            ConfirmationDestinationProviders.provideAddressFormatter(ApplicationComponent.locationModuleOf(app)),
            ApplicationComponent.bookingEventsOf(app),
            ApplicationComponent.bookingSummaryServiceOf(app),
            ApplicationComponent.vehicleTypesOf(app),
            ApplicationComponent.prebookingDateOf(app),
            ApplicationComponent.analyticsOf(app),
            editPrebookingConfirmationFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get()) as T
        // Edit prebooking CaltaRix. Zone settings are built twice: once from app.zoneModule inside
        // AddressHistoryService, and once from zoneSettingsModuleOf(app) as a separate argument.
        // This AddressHistoryService takes the session and locale services, where branch 63 uses
        // the user and user locale services.
        11 -> CaltaRixProviders.provideEditPrebookingCaltaRixViewModel(
            dialogViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ConfirmationDestinationProviders.provideAddressFormatter(ApplicationComponent.locationModuleOf(app)),
            AppEmailValidator(),
            AddressHistoryService(app.sessionService(), app.localeService(),
                BookingRatingProviders.provideZoneSettings(app.zoneModule)),
            ApplicationComponent.bookingSummaryServiceOf(app),
            AddressIndexService(app.application()),
            ApplicationComponent.timeServiceOf(app),
            ApplicationComponent.bookingEventsOf(app),
            editPrebookingConfirmationFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            BookingRatingProviders.provideZoneSettings(ApplicationComponent.zoneSettingsModuleOf(app)),
            ApplicationComponent.configurationRepositorySourceOf(app).get()) as T
        // Prebooking confirmation. Distance and address formatters both come from the location
        // module, followed by map directions, session, address events, analytics and vehicle
        // events. There is no parent factory.
        12 -> PrebookingConfirmationProviders.providePrebookingConfirmationViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.bookingEventsOf(app),
            ApplicationProviders.provideDistanceFormatter(ApplicationComponent.locationModuleOf(app)),
            ConfirmationDestinationProviders.provideAddressFormatter(ApplicationComponent.locationModuleOf(app)),
            ApplicationComponent.mapDirectionsOf(app),
            ApplicationComponent.sessionOf(app),
            ApplicationComponent.addressEventsOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.vehicleEventsOf(app)) as T
        // Prebooking cancellation reasons, with a new CancellationReasonList per call. The booking
        // source here is booking events, where branches 41 and 43 pass the active booking and
        // branch 66 the booking draft.
        13 -> CancellationReasonListProviders.providePrebookingCancellationReasonListViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.bookingEventsOf(app),
            CancellationReasonList(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.cancellationEventsOf(app)) as T
        // Custom reason counterpart of branch 13. CustomReasonInput and branch 27's CodeFormatter
        // are both imported aliases of NonBlankValidator, so each call makes its own validator
        // instance.
        14 -> CustomCancellationReasonProviders.providePrebookingCustomCancellationReasonViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.bookingEventsOf(app),
            CustomReasonInput(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.cancellationEventsOf(app)) as T
        // Custom field dialog, with a new CustomFieldMapper per call. offerFactory is the parent,
        // the factory over the activity's offer provider.
        15 -> CustomFieldProviders.provideCustomFieldDialogViewModel(
            dialogViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.customFieldsOf(app),
            CustomFieldMapper(),
            ApplicationComponent.timeServiceOf(app),
            ApplicationComponent.customFieldEventsOf(app),
            ApplicationComponent.bookingEventsOf(app),
            offerFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get()) as T
        // Delivery date. Its layout matches branch 21 except for three slots: address history
        // events where 21 has booking events, analytics where 21 has the time service, and
        // deliveryOrderFactory as parent. BookingDateFormatter is built from the session and
        // locale services each call.
        16 -> DeliveryPickupProviders.provideDeliveryDateViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.locationProviderOf(app),
            ConfirmationDestinationProviders.provideAddressFormatter(ApplicationComponent.locationModuleOf(app)),
            ApplicationComponent.addressHistoryEventsOf(app),
            ApplicationComponent.bookingSummaryServiceOf(app),
            ApplicationComponent.vehicleTypesOf(app),
            BookingDateFormatter(app.sessionService(), app.localeService()),
            ApplicationComponent.analyticsOf(app),
            deliveryOrderFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get()) as T
        // Delivery edit card. Card repository, validator and tokenizer come from the payment
        // module, with a new PostalCodeLookupUseCaseImpl and CardMapper per call. The parent
        // deliveryPaymentMethodListFactory wraps this component's provider 18. Branches 22 and 28
        // repeat this shape with their own parent and last argument.
        17 -> DeliveryEditCardProviders.provideDeliveryEditCardViewModel(
            dialogViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.cardRepositoryOf(app),
            WaitingConfirmationProviders.provideCardValidator(ApplicationComponent.paymentModuleOf(app)),
            PlayStoreRatingProviders.provideCardTokenizer(ApplicationComponent.paymentModuleOf(app)),
            ApplicationComponent.paymentEventsOf(app),
            PostalCodeLookupUseCaseImpl(),
            ApplicationComponent.analyticsOf(app),
            CardMapper(app.cardService()),
            deliveryPaymentMethodListFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            ApplicationComponent.addressHistoryEventsOf(app)) as T
        // Delivery payment method list. Payment methods, offer dates and booking time appear in
        // the same slots as in branch 29. The parent wraps the activity's delivery order provider,
        // as in branch 16.
        18 -> ConfirmationDestinationProviders.provideDeliveryPaymentMethodListViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.paymentMethodsOf(app),
            ApplicationComponent.offerDatesOf(app),
            ApplicationComponent.bookingTimeOf(app),
            ApplicationComponent.addressHistoryEventsOf(app),
            deliveryOrderFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            ApplicationComponent.configurationRepositorySourceOf(app).get()) as T
        // Notification permission dialog, built from permissions, ride events, the active booking
        // and notification settings on the dialog module, with no parent factory.
        19 -> NotificationPermissionProviders.provideBookingNotificationPermissionViewModel(
            dialogViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.permissionsOf(app),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.activeBookingOf(app),
            ApplicationComponent.notificationSettingsOf(app)) as T
        // Offer coupon list. CouponFormatter over the localization service, IntegerFormatter and
        // OfferChecker over the session service are new per call. OfferChecker comes last, after
        // the context provider source and the offerFactory parent.
        20 -> OfferCouponProviders.provideOfferCouponListViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            CouponFormatter(app.localizationService()),
            ApplicationComponent.bookingEventsOf(app),
            ApplicationComponent.timeServiceOf(app),
            ApplicationComponent.couponsOf(app),
            ApplicationComponent.couponEventsOf(app),
            ApplicationComponent.routeDistanceOf(app),
            ApplicationProviders.provideDistanceFormatter(ApplicationComponent.locationModuleOf(app)),
            IntegerFormatter(),
            offerFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            OfferChecker(app.sessionService())) as T
        // Offer date. It shares the branch 16 layout, with booking events in the events slot, the
        // time service before the parent, and offerFactory as parent.
        21 -> OfferDateProviders.provideOfferDateViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.locationProviderOf(app),
            ConfirmationDestinationProviders.provideAddressFormatter(ApplicationComponent.locationModuleOf(app)),
            ApplicationComponent.bookingEventsOf(app),
            ApplicationComponent.bookingSummaryServiceOf(app),
            ApplicationComponent.vehicleTypesOf(app),
            BookingDateFormatter(app.sessionService(), app.localeService()),
            ApplicationComponent.timeServiceOf(app),
            offerFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get()) as T
        // Offer edit card. The first nine arguments match branch 17. After that come
        // offerPaymentMethodListFactory, over this component's provider 23, the context provider
        // source, and booking events last.
        22 -> OfferEditCardProviders.provideOfferEditCardViewModel(
            dialogViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.cardRepositoryOf(app),
            WaitingConfirmationProviders.provideCardValidator(ApplicationComponent.paymentModuleOf(app)),
            PlayStoreRatingProviders.provideCardTokenizer(ApplicationComponent.paymentModuleOf(app)),
            ApplicationComponent.paymentEventsOf(app),
            PostalCodeLookupUseCaseImpl(),
            ApplicationComponent.analyticsOf(app),
            CardMapper(app.cardService()),
            offerPaymentMethodListFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            ApplicationComponent.bookingEventsOf(app)) as T
        // Offer payment method list. Its slots follow branch 18, but with the time service third,
        // offer payments in place of payment methods, booking events in the events slot, and
        // offerFactory as parent.
        23 -> OfferPaymentMethodProviders.provideOfferPaymentMethodListViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.timeServiceOf(app),
            ApplicationComponent.offerPaymentsOf(app),
            ApplicationComponent.offerDatesOf(app),
            ApplicationComponent.bookingTimeOf(app),
            ApplicationComponent.bookingEventsOf(app),
            offerFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            ApplicationComponent.configurationRepositorySourceOf(app).get()) as T
        // Offer CaltaRix. It resembles branch 11, but uses FieldValidator instead of
        // AppEmailValidator and app-held address history and recent addresses sources instead of a
        // built AddressHistoryService. Zone settings are built once here, from
        // zoneSettingsModuleOf.
        24 -> OfferCaltaRixProviders.provideOfferCaltaRixViewModel(
            dialogViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ConfirmationDestinationProviders.provideAddressFormatter(ApplicationComponent.locationModuleOf(app)),
            FieldValidator(),
            ApplicationComponent.addressHistoryOf(app),
            ApplicationComponent.bookingSummaryServiceOf(app),
            AddressIndexService(app.application()),
            ApplicationComponent.recentAddressesOf(app),
            ApplicationComponent.timeServiceOf(app),
            ApplicationComponent.bookingEventsOf(app),
            offerFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            BookingRatingProviders.provideZoneSettings(ApplicationComponent.zoneSettingsModuleOf(app)),
            ApplicationComponent.configurationRepositorySourceOf(app).get()) as T
        // Notes dialog, with a new NoteValidator per call. It has the offer factory as parent,
        // like branches 15, 20, 21, 24 and 26.
        25 -> NotesProviders.provideNotesDialogViewModel(
            dialogViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.notesOf(app),
            ApplicationComponent.noteEventsOf(app),
            NoteValidator(),
            ApplicationComponent.timeServiceOf(app),
            ApplicationComponent.bookingEventsOf(app),
            offerFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get()) as T
        // Offer vehicle list, with fifteen arguments and a FareService built over the session
        // service per call. The run of pickup ETA, fare estimates, map directions, address mapper
        // and route distance reappears in the same order in branches 64 and 85.
        26 -> OfferVehicleListProviders.provideOfferVehicleListViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.timeServiceOf(app),
            ApplicationComponent.vehicleListOf(app),
            ApplicationComponent.bookingsApiOf(app),
            ApplicationComponent.vehicleListEventsOf(app),
            FareService(app.sessionService()),
            ApplicationComponent.vehicleListPickupEtaOf(app),
            ApplicationComponent.fareEstimatesOf(app),
            ApplicationComponent.mapDirectionsOf(app),
            ApplicationComponent.createAddressMapper(app),
            ApplicationComponent.routeDistanceOf(app),
            ApplicationComponent.bookingEventsOf(app),
            offerFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get()) as T
        // Pairing code validation, with a new CodeFormatter. Pairing codes, pairing events and the
        // pairing session are app-held sources; the session also feeds branches 28 to 32.
        27 -> PairingCodeValidationProviders.providePairingCodeValidationViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            CodeFormatter(),
            ApplicationComponent.pairingCodesOf(app),
            ApplicationComponent.pairingEventsOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.pairingSessionOf(app)) as T
        // Pairing edit card, the third card-edit branch after 17 and 22. Its parent
        // pairingPaymentMethodListFactory wraps this component's provider 29, and the pairing
        // session comes last.
        28 -> PairingEditCardProviders.providePairingEditCardViewModel(
            dialogViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.cardRepositoryOf(app),
            WaitingConfirmationProviders.provideCardValidator(ApplicationComponent.paymentModuleOf(app)),
            PlayStoreRatingProviders.provideCardTokenizer(ApplicationComponent.paymentModuleOf(app)),
            ApplicationComponent.paymentEventsOf(app),
            PostalCodeLookupUseCaseImpl(),
            ApplicationComponent.analyticsOf(app),
            CardMapper(app.cardService()),
            pairingPaymentMethodListFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            ApplicationComponent.pairingSessionOf(app)) as T
        // Pairing payment method list. Its slots follow branch 18, with the pairing session in the
        // events slot and pairingFinalizationFactory, an activity provider, as parent.
        29 -> PairingPaymentMethodProviders.providePairingPaymentMethodListViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.paymentMethodsOf(app),
            ApplicationComponent.offerDatesOf(app),
            ApplicationComponent.bookingTimeOf(app),
            ApplicationComponent.pairingSessionOf(app),
            pairingFinalizationFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            ApplicationComponent.configurationRepositorySourceOf(app).get()) as T
        // Pairing destination. It builds its own LocalTimeService from createBookingUseCase as
        // branch 5 does, takes the pairing finalization factory as parent and ends with the
        // pairing session.
        30 -> PairingDestinationProviders.providePairingDestinationViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.searchEventsOf(app),
            ApplicationComponent.mapCameraOf(app),
            LocalTimeService(app.createBookingUseCase()),
            ApplicationComponent.analyticsOf(app),
            pairingFinalizationFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            ApplicationComponent.pairingSessionOf(app)) as T
        // ZalveRa, built from pairing info and its events plus analytics and the pairing session.
        31 -> ZalveRaProviders.provideZalveRaViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.pairingInfoOf(app),
            ApplicationComponent.pairingInfoEventsOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.pairingSessionOf(app)) as T
        // Pairing payment authorization. It takes the app-held paymentAuthorizationOf source where
        // branches 33 and 34 build a PaymentAuthorizationService per call. All three build a
        // PaymentAuthorizationFormatter from the user, format and user locale services.
        32 -> PairingPaymentAuthorizationProviders.providePairingPaymentAuthorizationViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.paymentAuthorizationOf(app),
            PaymentAuthorizationFormatter(app.userService(), app.formatService(), app.userLocaleService()),
            ApplicationComponent.paymentAuthorizationEventsOf(app),
            ApplicationComponent.sessionOf(app),
            ApplicationComponent.pairingSessionOf(app),
            ApplicationComponent.analyticsOf(app)) as T
        // Booking payment authorization. The service is built from the session, date format and
        // locale services, then the formatter. It is identical to branch 34 except for the seventh
        // argument: booking events here, address history events there.
        33 -> BookingPaymentAuthorizationProviders.provideBookingPaymentAuthorizationViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            PaymentAuthorizationService(app.sessionService(), app.dateFormatService(), app.localeService()),
            PaymentAuthorizationFormatter(app.userService(), app.formatService(), app.userLocaleService()),
            ApplicationComponent.paymentAuthorizationEventsOf(app),
            ApplicationComponent.sessionOf(app),
            ApplicationComponent.bookingEventsOf(app),
            ApplicationComponent.analyticsOf(app)) as T
        // Delivery payment authorization; its layout is described with branch 33.
        34 -> DeliveryPaymentAuthorizationProviders.provideDeliveryPaymentAuthorizationViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            PaymentAuthorizationService(app.sessionService(), app.dateFormatService(), app.localeService()),
            PaymentAuthorizationFormatter(app.userService(), app.formatService(), app.userLocaleService()),
            ApplicationComponent.paymentAuthorizationEventsOf(app),
            ApplicationComponent.sessionOf(app),
            ApplicationComponent.addressHistoryEventsOf(app),
            ApplicationComponent.analyticsOf(app)) as T
        // Pickup address. The two companion calls run in argument order after the context provider
        // source is read. The delegate brings its own SearchRepositoryImpl, PlacesRepository and
        // four refs over booking events, and analytics comes last.
        35 -> PickupAddressScreenProviders.providePickupAddressViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            pickupFactory(component),
            createPickupAddressDelegate(component),
            ApplicationComponent.analyticsOf(app)) as T
        // Play Store rating dialog. It uses the ratings source that branches 37 and 38 also take,
        // plus ride events and the active booking.
        36 -> PlayStoreRatingProviders.providePlayStoreRatingViewModel(
            dialogViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.ratingsOf(app),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.activeBookingOf(app)) as T
        // Booking rating. It builds two RatingApi objects over the network client's current value,
        // one inside RatingRepository along with the rated booking ids repository and one inside
        // ReviewService. A BookingSerializer over storage and a StarsMapper are also new per call,
        // and pickupFactory is shared with branch 35.
        37 -> BookingRatingProviders.provideBookingRatingViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            pickupFactory(component),
            BookingSerializer(app.storageService()),
            RatingRepository(RatingApi(app.networkClient.get()), app.currentRatedBookingIdsRepository.get()),
            StarsMapper(),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.ratingsOf(app),
            ApplicationComponent.ratingEventsOf(app),
            ApplicationComponent.bookingEventsOf(app),
            ReviewService(RatingApi(app.networkClient.get()))) as T
        // ElnoVia rating. RatingRepository, StarsMapper and ReviewService are built as in branch
        // 37. Ride status and the active booking take the place of the context provider source,
        // serializer, pickup factory and booking events.
        38 -> ElnoViaRatingProviders.provideElnoViaRatingViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.rideStatusOf(app),
            RatingRepository(RatingApi(app.networkClient.get()), app.currentRatedBookingIdsRepository.get()),
            StarsMapper(),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.ratingsOf(app),
            ApplicationComponent.ratingEventsOf(app),
            ApplicationComponent.activeBookingOf(app),
            ReviewService(RatingApi(app.networkClient.get()))) as T
        // Assigning driver. Branches 40, 45, 49 and 53 start with the same four ride sources after
        // the application, in the same order. Branch 51 puts ride events ahead of the active
        // booking.
        39 -> AssigningDriverProviders.provideAssigningDriverViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.elnoViaOf(app),
            ApplicationComponent.rideStatusOf(app),
            ApplicationComponent.driverLocationOf(app),
            ApplicationComponent.activeBookingOf(app),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.locationResolverOf(app),
            ApplicationComponent.rideActionsOf(app)) as T
        // Waiting confirmation. It takes the four ride sources of branch 39 plus distance and
        // address formatters, map directions, ride events, vehicle events, the location resolver
        // and ride actions.
        40 -> OfferPaymentMethodProviders.provideWaitingConfirmationViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.elnoViaOf(app),
            ApplicationComponent.rideStatusOf(app),
            ApplicationComponent.driverLocationOf(app),
            ApplicationComponent.activeBookingOf(app),
            ApplicationProviders.provideDistanceFormatter(ApplicationComponent.locationModuleOf(app)),
            ConfirmationDestinationProviders.provideAddressFormatter(ApplicationComponent.locationModuleOf(app)),
            ApplicationComponent.mapDirectionsOf(app),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.vehicleEventsOf(app),
            ApplicationComponent.locationResolverOf(app),
            ApplicationComponent.rideActionsOf(app)) as T
        // Assigning driver reason list. It takes the same sources, in the same order, as branch 43
        // on the time module; only the provide function differs.
        41 -> AssigningDriverCancellationProviders.provideAssigningDriverCancellationReasonListViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.activeBookingOf(app),
            CancellationReasonList(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.cancellationEventsOf(app)) as T
        // Assigning driver custom reason. It mirrors branch 44 argument for argument, each with
        // its own CustomReasonInput.
        42 -> DeliveryDestinationProviders.provideAssigningDriverCustomCancellationReasonViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.activeBookingOf(app),
            CustomReasonInput(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.cancellationEventsOf(app)) as T
        // Waiting confirmation reason list. The cancellation events source is passed by all ten
        // cancellation branches: 13, 14, 41 to 44, 47, 48, 66 and 67.
        43 -> WaitingConfirmationCancellationProviders.provideWaitingConfirmationCancellationReasonListViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.activeBookingOf(app),
            CancellationReasonList(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.cancellationEventsOf(app)) as T
        // Waiting confirmation custom reason. It passes the same active booking and cancellation
        // events sources as branch 42.
        44 -> WaitingConfirmationProviders.provideWaitingConfirmationCustomCancellationReasonViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.activeBookingOf(app),
            CustomReasonInput(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.cancellationEventsOf(app)) as T
        // Driver details, with thirteen arguments. It is the only branch that reads two
        // activity-held values, elnoViaStateOf and paymentOptionsUseCaseOf, and it passes them
        // without get(). The delegate is built fresh, and PaymentMethodUseCaseImpl takes
        // createQuoteService() and createBookingRepository() results.
        45 -> DriverDetailsProviders.provideDriverDetailsViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.elnoViaOf(app),
            ApplicationComponent.rideStatusOf(app),
            ApplicationComponent.driverLocationOf(app),
            ApplicationComponent.activeBookingOf(app),
            ApplicationComponent.rideEventsOf(app),
            createDriverDetailsDelegate(component),
            ApplicationComponent.locationResolverOf(app),
            ApplicationComponent.rideActionsOf(app),
            ActivityComponent.elnoViaStateOf(activityComponent),
            ActivityComponent.paymentOptionsUseCaseOf(activityComponent),
            PaymentMethodUseCaseImpl(app.createQuoteService(), app.createBookingRepository())) as T
        // Call sheet, built from session, ride events and the active booking on the time module.
        46 -> ElnoViaCallProviders.provideElnoViaCallViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.sessionOf(app),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.activeBookingOf(app)) as T
        // Driver details reason list. It matches branch 41 but inserts the session after the
        // active booking, making the list one argument longer.
        47 -> ConfirmationPickupProviders.provideDriverDetailsCancellationReasonListViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.activeBookingOf(app),
            ApplicationComponent.sessionOf(app),
            CancellationReasonList(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.cancellationEventsOf(app)) as T
        // Driver details custom reason. It is the counterpart of branch 47, with the same session
        // slot.
        48 -> ConfirmationViaProviders.provideDriverDetailsCustomCancellationReasonViewModel(
            timeModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.activeBookingOf(app),
            ApplicationComponent.sessionOf(app),
            CustomReasonInput(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.cancellationEventsOf(app)) as T
        // Driver not found. It takes the ride sources of branch 39, followed by address events and
        // vehicle types.
        49 -> DriverNotFoundProviders.provideDriverNotFoundViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.elnoViaOf(app),
            ApplicationComponent.rideStatusOf(app),
            ApplicationComponent.driverLocationOf(app),
            ApplicationComponent.activeBookingOf(app),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.locationResolverOf(app),
            ApplicationComponent.rideActionsOf(app),
            ApplicationComponent.addressEventsOf(app),
            ApplicationComponent.vehicleTypesOf(app)) as T
        // Payment authorization confirmation, built only from the booking module, the application
        // and booking events.
        50 -> PaymentAuthorizationConfirmationProviders.providePaymentAuthorizationConfirmationViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.bookingEventsOf(app)) as T
        // Pending ElnoVia. Ride events come before the active booking here, unlike branch 39, and
        // the tips source is added. The positional order has to match the provide function.
        51 -> ApplicationProviders.providePendingElnoViaViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.elnoViaOf(app),
            ApplicationComponent.rideStatusOf(app),
            ApplicationComponent.driverLocationOf(app),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.activeBookingOf(app),
            ApplicationComponent.tipsOf(app),
            ApplicationComponent.locationResolverOf(app),
            ApplicationComponent.rideActionsOf(app)) as T
        // Tip sheet. TipAmountsService, TipCalculator and TipValidator are built as in
        // createDriverDetailsDelegate, so the sheet and the delegate hold separate instances over
        // the same services. LogTag is passed as an object value, and a new CurrencyFormatter is
        // made per call.
        52 -> OfferCouponProviders.provideTipBottomSheetViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            TipAmountsService(app.sessionService()),
            TipCalculator(app.regionService(), app.dateFormatService(), app.sessionService()),
            TipValidator(app.regionService(), app.dateFormatService(), app.sessionService()),
            LogTag,
            CurrencyFormatter(),
            ApplicationComponent.tipPresetsOf(app),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.activeBookingOf(app)) as T
        // Post trip tip, with nineteen arguments. StringResolver over the context provider's
        // current value, DeviceInfo over the application and a BookingSerializer over storage are
        // new per call. Feature flags and the configuration repository are read with get() at
        // build time.
        53 -> OfferDateProviders.provideTipPostTripViewModel(
            bookingViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.elnoViaOf(app),
            ApplicationComponent.rideStatusOf(app),
            ApplicationComponent.driverLocationOf(app),
            ApplicationComponent.activeBookingOf(app),
            ApplicationComponent.rideEventsOf(app),
            ApplicationComponent.routeDistanceOf(app),
            ApplicationComponent.routeDurationOf(app),
            ApplicationComponent.locationProviderOf(app),
            ApplicationComponent.rideActionsOf(app),
            StringResolver(app.contextProvider.get()),
            ApplicationComponent.marketingOf(app),
            ApplicationComponent.deepLinksOf(app),
            DeviceInfo(ApplicationProviders.provideApplication(app.applicationContextModule)),
            BookingSerializer(app.storageService()),
            ApplicationComponent.featureFlagsSourceOf(app).get(),
            ApplicationComponent.tipDefaultsOf(app),
            ApplicationComponent.configurationRepositorySourceOf(app).get()) as T
        // User coupon list. It uses a CouponFormatter as in branch 20 and CouponStrings over the
        // context provider, with route duration placed before route distance.
        54 -> ApplicationProviders.provideUserCouponListViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            CouponFormatter(app.localizationService()),
            CouponStrings(app.contextProvider.get()),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.couponListEventsOf(app),
            ApplicationComponent.routeDurationOf(app),
            ApplicationComponent.routeDistanceOf(app),
            ApplicationProviders.provideDistanceFormatter(ApplicationComponent.locationModuleOf(app))) as T
        // Add favourite address, built from favourites, favourite search, the map camera and the
        // add favourite flow. Branches 57 and 60 pass the same sources with the manage favourites
        // flow in its place.
        55 -> OfferPaymentMethodProviders.provideAddFavouriteAddressViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.favouritesOf(app),
            ApplicationComponent.favouriteSearchOf(app),
            ApplicationComponent.mapCameraOf(app),
            ApplicationComponent.addFavouriteFlowOf(app),
            ApplicationComponent.analyticsOf(app)) as T
        // Add favourite confirm. It takes app.favouritesService() directly plus the add favourite
        // flow; branch 58 is the same with the manage favourites flow.
        56 -> OfferVehicleListProviders.provideAddFavouriteConfirmViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            app.favouritesService(),
            ApplicationComponent.addFavouriteFlowOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.favouriteEditEventsOf(app)) as T
        // Manage favourites add address, with inputs identical to branch 60.
        57 -> AssigningDriverProviders.provideManageFavouritesAddAddressViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.favouritesOf(app),
            ApplicationComponent.favouriteSearchOf(app),
            ApplicationComponent.mapCameraOf(app),
            ApplicationComponent.manageFavouritesFlowOf(app),
            ApplicationComponent.analyticsOf(app)) as T
        // Manage favourites confirm. It ends with favourite edit events, as branches 56 and 59 do.
        58 -> BookingPaymentAuthorizationProviders.provideManageFavouritesConfirmViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            app.favouritesService(),
            ApplicationComponent.manageFavouritesFlowOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.favouriteEditEventsOf(app)) as T
        // Edit favourite. FavouriteNameService is built over createFavouritesSource() per call, as
        // in branch 61.
        59 -> CustomCancellationReasonProviders.provideEditFavouriteViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.manageFavouritesFlowOf(app),
            ApplicationComponent.favouriteEditorOf(app),
            FavouriteNameService(app.createFavouritesSource()),
            ApplicationComponent.favouriteEditEventsOf(app),
            ApplicationComponent.analyticsOf(app)) as T
        // Edit favourite address; its inputs are described with branch 57.
        60 -> CancellationReasonListProviders.provideEditFavouriteAddressViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.favouritesOf(app),
            ApplicationComponent.favouriteSearchOf(app),
            ApplicationComponent.mapCameraOf(app),
            ApplicationComponent.manageFavouritesFlowOf(app),
            ApplicationComponent.analyticsOf(app)) as T
        // Favourites list. It builds a FavouriteIconProvider over the context provider and a
        // DeepLinkResolver over the deep link service, both new per call.
        61 -> ElnoViaRatingProviders.provideFavouritesListViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.favouritesListOf(app),
            FavouriteIconProvider(app.contextProvider.get(), DeepLinkResolver(app.deepLinkService())),
            FavouriteNameService(app.createFavouritesSource()),
            ApplicationComponent.analyticsOf(app)) as T
        // History edit date, the history counterpart of branch 10. It has the booking draft in
        // place of booking events, a BookingSummaryService over the application, history details
        // and events, and historyEditPrebookingFactory as parent.
        62 -> NotificationPermissionProviders.provideHistoryEditPrebookingDateViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.locationProviderOf(app),
            ConfirmationDestinationProviders.provideAddressFormatter(ApplicationComponent.locationModuleOf(app)),
            ApplicationComponent.bookingDraftOf(app),
            BookingSummaryService(app.application()),
            ApplicationComponent.historyDetailsOf(app),
            ApplicationComponent.historyEventsOf(app),
            ApplicationComponent.analyticsOf(app),
            historyEditPrebookingFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get()) as T
        // History edit CaltaRix. AddressHistoryService is built from the user and user locale
        // services, and the history address index replaces AddressIndexService. Zone settings
        // again come from two modules.
        63 -> PlayStoreRatingProviders.provideHistoryEditPrebookingCaltaRixViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ConfirmationDestinationProviders.provideAddressFormatter(ApplicationComponent.locationModuleOf(app)),
            AppEmailValidator(),
            AddressHistoryService(app.userService(), app.userLocaleService(),
                BookingRatingProviders.provideZoneSettings(app.zoneModule)),
            ApplicationComponent.historyAddressIndexOf(app),
            BookingSummaryService(app.application()),
            ApplicationComponent.timeServiceOf(app),
            ApplicationComponent.bookingDraftOf(app),
            historyEditPrebookingFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get(),
            BookingRatingProviders.provideZoneSettings(ApplicationComponent.zoneSettingsModuleOf(app)),
            ApplicationComponent.configurationRepositorySourceOf(app).get()) as T
        // History edit vehicle list. From history vehicles through route distance it passes the
        // same sources as branch 85. After that come the booking draft and a parent factory, where
        // branch 85 passes two bound callbacks.
        64 -> CustomFieldProviders.provideHistoryEditPrebookingVehicleListViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.historyVehiclesOf(app),
            ApplicationComponent.historyBookingsOf(app),
            ApplicationComponent.historyVehicleEventsOf(app),
            ApplicationComponent.historyFaresOf(app),
            ApplicationComponent.vehicleListPickupEtaOf(app),
            ApplicationComponent.fareEstimatesOf(app),
            ApplicationComponent.mapDirectionsOf(app),
            ApplicationComponent.createAddressMapper(app),
            ApplicationComponent.routeDistanceOf(app),
            ApplicationComponent.bookingDraftOf(app),
            historyEditPrebookingFactory(component),
            ApplicationComponent.contextProviderSourceOf(app).get()) as T
        // History prebooking details. HistoryDateFormatter is built over bookingStore's current
        // value, followed by history cancellation and its events.
        65 -> PairingEditCardProviders.provideHistoryPrebookingDetailsViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.bookingDraftOf(app),
            ApplicationProviders.provideDistanceFormatter(ApplicationComponent.locationModuleOf(app)),
            ConfirmationDestinationProviders.provideAddressFormatter(ApplicationComponent.locationModuleOf(app)),
            ApplicationComponent.mapDirectionsOf(app),
            HistoryDateFormatter(app.bookingStore.get()),
            ApplicationComponent.historyCancellationOf(app),
            ApplicationComponent.historyCancellationEventsOf(app),
            ApplicationComponent.analyticsOf(app)) as T
        // History reason list. It uses the booking draft as its booking source and is otherwise
        // laid out like branch 13.
        66 -> WaitingConfirmationProviders.provideHistoryCancellationReasonListViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.bookingDraftOf(app),
            CancellationReasonList(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.cancellationEventsOf(app)) as T
        // History custom reason, built from the booking draft, a new CustomReasonInput, analytics
        // and cancellation events.
        67 -> OfferEditCardProviders.provideHistoryCustomCancellationReasonViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.bookingDraftOf(app),
            CustomReasonInput(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.cancellationEventsOf(app)) as T
        // History list. The three section builders run in argument order, past, upcoming, active,
        // each making a new section, and then the booking draft source is passed.
        68 -> OfferCaltaRixProviders.provideHistoryListViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            createPastBookingsSection(component),
            createUpcomingBookingsSection(component),
            createActiveBookingsSection(component),
            ApplicationComponent.bookingDraftOf(app)) as T
        // Onboarding email, built from a new FieldValidator, the email service and the email
        // updater. Onboarding events come last, as in branches 70 to 72.
        69 -> DriverDetailsProviders.provideOnboardingEmailViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            FieldValidator(),
            app.emailService(),
            ApplicationComponent.emailUpdaterOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.onboardingEventsOf(app)) as T
        // Onboarding name, using the names and name events sources that branch 80 also takes.
        70 -> DriverNotFoundProviders.provideOnboardingNameViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.namesOf(app),
            ApplicationComponent.nameEventsOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.onboardingEventsOf(app)) as T
        // Onboarding payment method. It uses a PaymentProviderSelector over the payment provider
        // service, as branch 77 does. The configuration repository is read twice in this call,
        // once for its own slot and once inside FeatureRules.
        71 -> PrebookingDateProviders.provideOnboardingPaymentMethodViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.paymentMethodsOf(app),
            ApplicationComponent.analyticsOf(app),
            PaymentProviderSelector(app.paymentProviderService()),
            ApplicationComponent.paymentSetupOf(app),
            ApplicationComponent.configurationRepositorySourceOf(app).get(),
            FeatureRules(app.featureConfigService(), app.configurationRepository.get()),
            ApplicationComponent.onboardingEventsOf(app)) as T
        // Onboarding terms: terms, analytics, terms events and legal links, ahead of the
        // onboarding events.
        72 -> PairingCodeValidationProviders.provideOnboardingTermsViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.termsOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.termsEventsOf(app),
            ApplicationComponent.legalLinksOf(app),
            ApplicationComponent.onboardingEventsOf(app)) as T
        // Add card. CardListService and CardSetupService are both built over the card service, and
        // CardSetupService also takes the payment provider service. AddCardStrings over the
        // context provider comes last.
        73 -> OfferDateProviders.provideAddCardViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.cardStoreOf(app),
            CardListService(app.cardService()),
            CardSetupService(app.cardService(), app.paymentProviderService()),
            WaitingConfirmationProviders.provideCardValidator(ApplicationComponent.paymentModuleOf(app)),
            PlayStoreRatingProviders.provideCardTokenizer(ApplicationComponent.paymentModuleOf(app)),
            ApplicationComponent.paymentEventsOf(app),
            NotificationPermissionProviders.provideCardBrandResolver(ApplicationComponent.paymentModuleOf(app)),
            ApplicationComponent.analyticsOf(app),
            AddCardStrings(app.contextProvider.get())) as T
        // Edit card. CardMapper is built twice, once inside CardEditService and once as its own
        // argument, each over app.cardService().
        74 -> PairingPaymentMethodProviders.provideEditCardViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            CardEditService(app.cardService(), CardMapper(app.cardService())),
            WaitingConfirmationProviders.provideCardValidator(ApplicationComponent.paymentModuleOf(app)),
            PlayStoreRatingProviders.provideCardTokenizer(ApplicationComponent.paymentModuleOf(app)),
            ApplicationComponent.paymentEventsOf(app),
            NotificationPermissionProviders.provideCardBrandResolver(ApplicationComponent.paymentModuleOf(app)),
            ApplicationComponent.paymentProvidersOf(app),
            ApplicationComponent.analyticsOf(app),
            CardMapper(app.cardService()),
            EditCardStrings(app.contextProvider.get())) as T
        // Manage payment methods add card. It matches branch 73 up to payment events. After that
        // it has a PostalCodeLookupUseCaseImpl where 73 has the brand resolver, and payment method
        // events where 73 has AddCardStrings.
        75 -> BookingRatingProviders.provideManagePaymentMethodsAddCardViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.cardStoreOf(app),
            CardListService(app.cardService()),
            CardSetupService(app.cardService(), app.paymentProviderService()),
            WaitingConfirmationProviders.provideCardValidator(ApplicationComponent.paymentModuleOf(app)),
            PlayStoreRatingProviders.provideCardTokenizer(ApplicationComponent.paymentModuleOf(app)),
            ApplicationComponent.paymentEventsOf(app),
            PostalCodeLookupUseCaseImpl(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.paymentMethodEventsOf(app)) as T
        // Manage payment methods edit card. It is like branch 74 without payment providers and
        // ends with payment method events, which branch 77 also takes.
        76 -> DeliveryPaymentAuthorizationProviders.provideManagePaymentMethodsEditCardViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            CardEditService(app.cardService(), CardMapper(app.cardService())),
            WaitingConfirmationProviders.provideCardValidator(ApplicationComponent.paymentModuleOf(app)),
            PlayStoreRatingProviders.provideCardTokenizer(ApplicationComponent.paymentModuleOf(app)),
            ApplicationComponent.paymentEventsOf(app),
            NotificationPermissionProviders.provideCardBrandResolver(ApplicationComponent.paymentModuleOf(app)),
            ApplicationComponent.analyticsOf(app),
            CardMapper(app.cardService()),
            ApplicationComponent.paymentMethodEventsOf(app)) as T
        // User payment method list. The configuration repository is read at build time and placed
        // after analytics.
        77 -> PickupAddressScreenProviders.provideUserPaymentMethodListViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.paymentMethodEventsOf(app),
            ApplicationComponent.paymentMethodsOf(app),
            PaymentProviderSelector(app.paymentProviderService()),
            ApplicationComponent.bookingTimeOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.configurationRepositorySourceOf(app).get()) as T
        // Communication language, with a new LanguageSorter per call and profile events last.
        78 -> PaymentAuthorizationConfirmationProviders.provideUserCommunicationLanguageViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.analyticsOf(app),
            LanguageSorter(),
            ApplicationComponent.languagesOf(app),
            ApplicationComponent.languageEventsOf(app),
            ApplicationComponent.profileEventsOf(app)) as T
        // Email. EmailEditService is built over a new UserNetworkDataSource on the user network
        // client's current value; branch 81 builds the same pair.
        79 -> WaitingConfirmationCancellationProviders.provideEmailViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            FieldValidator(),
            ApplicationComponent.emailsOf(app),
            app.emailService(),
            EmailEditService(UserNetworkDataSource(app.userNetworkClient.get())),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.emailEventsOf(app),
            ApplicationComponent.profileEventsOf(app)) as T
        // RenvoNix, built from names, emails and name events, with profile events last.
        80 -> ElnoViaCallProviders.provideRenvoNixViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.namesOf(app),
            ApplicationComponent.emailsOf(app),
            ApplicationComponent.nameEventsOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.profileEventsOf(app)) as T
        // User profile. New UserProfileSupport and LanguageSorter objects sit between
        // EmailEditService and the profile menu.
        81 -> PrebookingConfirmationProviders.provideUserProfileViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.profileOf(app),
            ApplicationComponent.profileActionsOf(app),
            ApplicationComponent.analyticsOf(app),
            EmailEditService(UserNetworkDataSource(app.userNetworkClient.get())),
            UserProfileSupport(),
            LanguageSorter(),
            ApplicationComponent.profileMenuOf(app),
            ApplicationComponent.profileEventsOf(app)) as T
        // Custom tip menu. DefaultTipService and CustomTipService are each built over the region
        // service and the user settings repository's current value. Branch 83 builds them again,
        // in the same order.
        82 -> PairingPaymentAuthorizationProviders.provideSetCustomTipMenuViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.tipSettingsOf(app),
            DefaultTipService(app.regionService(), app.userSettingsRepository.get()),
            CustomTipService(app.regionService(), app.userSettingsRepository.get()),
            LogTag,
            CurrencyFormatter(),
            ApplicationComponent.tipPresetsOf(app),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.tipSettingsEventsOf(app)) as T
        // Default tip menu. Route distance and a new IntegerFormatter follow the two tip services.
        83 -> ZalveRaProviders.provideSetDefaultTipMenuViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.tipSettingsOf(app),
            ApplicationComponent.customTipsOf(app),
            DefaultTipService(app.regionService(), app.userSettingsRepository.get()),
            CustomTipService(app.regionService(), app.userSettingsRepository.get()),
            ApplicationComponent.routeDistanceOf(app),
            IntegerFormatter(),
            ApplicationComponent.analyticsOf(app),
            ApplicationComponent.tipSettingsEventsOf(app)) as T
        // Web, built from a WebPageLoader over the context provider's current value plus web
        // events.
        84 -> PairingDestinationProviders.provideWebViewModel(
            accountViewModelModuleOf(component),
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            WebPageLoader(app.contextProvider.get()),
            ApplicationComponent.webEventsOf(app)) as T
        // The vehicle list of the prebooking edit: a chosen offer goes to the edit confirmation
        // view model that the current activity holds, dismissing goes back through the booking flow.
        85 -> PreBookBaseViewModel(
            ApplicationProviders.provideApplication(ApplicationComponent.contextModuleOf(app)),
            ApplicationComponent.historyVehiclesOf(app),
            ApplicationComponent.historyBookingsOf(app),
            ApplicationComponent.historyVehicleEventsOf(app),
            ApplicationComponent.historyFaresOf(app),
            ApplicationComponent.vehicleListPickupEtaOf(app),
            ApplicationComponent.fareEstimatesOf(app),
            ApplicationComponent.mapDirectionsOf(app),
            ApplicationComponent.createAddressMapper(app),
            ApplicationComponent.routeDistanceOf(app),
            PreBookDetailsViewModelCreator(checkNotNull(ApplicationComponent.contextProviderSourceOf(app).get().currentActivity),
                editPrebookingConfirmationFactory(component)).invoke()::onOfferSelected,
            ApplicationComponent.bookingEventsOf(app)::goBack,
            ApplicationComponent.analyticsOf(app)) as T
        else -> throw AssertionError(id)
      }
    }
  }
}
