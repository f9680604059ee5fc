/*
 * Builds the per-activity dependency graph that hands each activity and fragment its view models.
 * Each inject method gives an activity a ViewModelFactory around one SwitchingProvider, and that
 * provider's get() runs one construction recipe, picked by an integer index, each time it is
 * called. The alias properties and companion accessors hand out those same provider objects under
 * the names other components ask for. Objects constructed directly inside a branch are new on
 * every call; what comes from ApplicationComponent's held providers and create methods is whatever
 * those return. The only state this component keeps itself is the provider fields and the lazily
 * built booking coordinator.
 */
package com.belronex.passengerapp

import app.payment.prompt.ShouldShowBusinessPaymentSelectedPromptUseCase
import about.AboutViewModel
import aboutnav.AboutHelper
import actions.*
import actions.SendFeedbackAction as AboutNavigationCallback
import actions.CloseAction as AboutNavigationListener
import actions.OpenUrlAction as AboutNavigationAction
import app.navigation4.StartPlaceBookingReference as BookingNavigationAction
import app.navigation4.GoToAppSettingsReference as BookingNavigationCallback
import app.navigation4.GoToAppSettingsRef as BookingNavigationListener
import app.navigation4.GoToLocationSettingsRef as BookingNavigationHandler
import app.navigation4.StartAddFavouriteReference as FavouriteAddressNavigator
import app.navigation4.StartFavouritesReference as ManageFavouritesNavigator
import app.navigation4.StartAddCardReference as AddCardNavigator
import app.navigation4.StartEditCardReference as EditCardNavigatorRef
import app.navigation4.StartManagePaymentMethodsReference as PaymentNavigatorRef
import app.navigation4.StartBookingFlowReference as CouponsNavigator
import app.navigation4.StartQuestionsReference as QuestionsNavigator
import app.navigation4.StartUserProfileReference as CardsNavigator
import app.navigation4.StartOnboardingReference as OnboardingNavigator
import app.navigation4.StartBookingRef as HistoryNavigator
import app.navigation4.StartManageFavouritesReference as SettingsNavigator
import app.navigation4.StartXtFlowReference as TipNavigator
import app.navigation4.GoToSetDateRef as HistoryDetailsNavigationAction
import app.navigation4.GoToSetPickupAddressRef as HistoryDetailsNavigationHandler
import app.navigation4.GoToSetDestinationAddressRef as HistoryDetailsNavigationCommand
import app.navigation4.GoToSetViaAddressRef as HistoryDetailsNavigationEvent
import app.navigation4.GoToSetFlightInfoRef as HistoryDetailsNavigationRequest
import app.navigation4.GoToSetVehicleRef as HistoryDetailsNavigationHook
import app.navigation4.GoToHistoryConfirmationCancellationReasonsRef as HistoryDetailsNavigationCallback
import app.navigation4.OnPreBookingUpdateSucceededRef as HistoryDetailsNavigationTrigger
import app.navigation4.OnBackFromEditPrebookingRef as HistoryDetailsNavigationListener
import app.navigation4.OnFavouriteActionsDismissedRef as FavouriteActionsNavigator
import app.navigation4.GoToEditFavouriteRef as FavouriteActionsBackNavigator
import app.navigation4.GoToEditPrebookingDateSelectionRef as PreBookDetailsNavigationAction
import app.navigation4.GoToSetPickupAddressReference as PreBookDetailsNavigationHandler
import app.navigation4.GoToSetDestinationAddressReference as PreBookDetailsNavigationCommand
import app.navigation4.GoToEditPrebookingFlightInfoSelectionReference as PreBookDetailsNavigationEvent
import app.navigation4.GoToSetViaAddressReference as PreBookDetailsNavigationRequest
import app.navigation4.GoToEditPrebookingVehicleSelectionReference as PreBookDetailsNavigationHook
import app.navigation4.GoToPrebookingConfirmationCancellationReasonsRef as PreBookDetailsNavigationCallback
import app.navigation4.OnPreBookingUpdateSucceededReference as PreBookDetailsNavigationTrigger
import app.navigation4.OnBackFromEditPrebookingAltRef as PreBookDetailsNavigationListener
import app.navigation4.OnCreditCardActionsDismissedRef as FlowNavigationAction
import app.navigation4.GoToEditCardRef as FlowNavigationCallback
import app.navigation4.OnCreditCardActionsDismissedPlaceBookingReference as AppEventNavigationAction
import app.navigation4.GoToEditCardPlaceBookingReference as AppEventNavigationCallback
import app.navigation4.GoToSetPickupAddressAltRef as DeliveryOrderNavigationAction
import app.navigation4.GoToSetDeliveryAddressRef as DeliveryOrderNavigationCallback
import app.navigation4.GoToPaymentSelectorRef as DeliveryOrderNavigationListener
import app.navigation4.GoToPaymentAuthorizationAltRef as DeliveryOrderNavigationCommand
import app.navigation4.OnDeliveryConfirmedRef as DeliveryOrderNavigationRequest
import app.navigation4.GoToDateSelectionAltRef as DeliveryOrderNavigationTrigger
import app.navigation4.GoToEditCardPaymentValidationRef as DeliveryOrderNavigationHandler
import app.navigation4.OnDeliveryOrderDismissedRef as DeliveryOrderNavigationEvent
import activitymodule.ActivityContextModule
import app.addressresolver.AddressResolverImpl as AddressHelper
import app.analytics4.TrackDeepLinkAnalyticsEventUseCaseImpl
import app.eligibility.FareValidatorImpl as r2_2
import app.base.AppEventBinder
import areacheck.AreaChecker
import app.fees.FeeMessageProviderImpl as AssetsSource
import app.booking.BookingDateTimeController
import app.booking.BookingViewModel
import app.navigation5.PlaceBookingCoordinator
import app.deliveryinfo.SaveDeliveryInfoUseCaseImpl as BookingCheckUseCase
import bookingdetails.BookingDetailsUseCase
import bookingoptions.BookingOptionsProvider
import app.booking2.CreateBookingUseCaseImpl as BookingRequestUseCase
import app.booking2.StandardConfirmBookingUseCase as BookingRequestValidator
import bookings.BookingsRepository
import app.locationtracker.LocationTrackerUseCaseImpl as CurrentBookingWrapper
import app.eta.SaveBookingEtaUseCase as BookingUpdateUseCase
import cancelbooking.CancelBookingUseCaseImpl as CancelBookingUseCase
import com.belronex.passengerapp.presentation.booking.BookingActivity
import com.belronex.passengerapp.presentation.coupon.presentation.BraneVanFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.AddFavouriteFlowActivity
import com.belronex.passengerapp.presentation.favourites.presentation.ManageFavouritesFlowActivity
import com.belronex.passengerapp.presentation.history.presentation.HistoryActivity
import com.belronex.passengerapp.presentation.launcher.LauncherActivity
import com.belronex.passengerapp.presentation.login.presentation.LoginActivity
import com.belronex.passengerapp.presentation.menu.about.presentation.AboutActivity
import com.belronex.passengerapp.presentation.onboarding.presentation.OnboardingActivity
import com.belronex.passengerapp.presentation.payments.presentation.AddCardFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.EditCardFlowActivity
import com.belronex.passengerapp.presentation.payments.presentation.ManagePaymentMethodsFlowActivity
import com.belronex.passengerapp.presentation.profile.presentation.ProfileActivity
import com.belronex.passengerapp.presentation.questions.presentation.QuestionsFlowActivity
import com.belronex.passengerapp.presentation.settings.presentation.SettingsActivity
import com.belronex.passengerapp.presentation.tips.presentation.TipsActivity
import common.CollectionFactory
import app.promocode.ShouldShowPromoCodeUseCase as InactiveConfigurationWrapper
import coupons.ManageCouponsViewModel
import branevan.CouponsNavigatorImpl
import coverage.CoverageNetworkDataSource
import app.rides.RidesRepositoryImpl as CoverageHelper
import deeplinks.DeepLinkHandler
import app.delivery2.DeliveryOrderViewModel
import app.delivery2.DeliveryOrderViewModel2
import app.delivery2.DeliveryOfferRepository
import app.username.FetchUserFullNameUseCaseImpl as FetchDeliveryFleetsUseCase
import detailsmapping.BookingDetailsMapper
import app.device.DeviceInfoImpl
import app.di.ApplicationModule
import app.di.MapToPairingBookingRequest
import app.booking3.FareEstimatorProviders
import app.booking3.MapRouteProviders
import app.booking3.MapperDefaults
import app.booking3.PaymentsProviders
import app.payment.BookingFareFetcher
import app.payment.PaymentMethodRepositoryImpl
import app.payment.SavedPaymentMethodSource
import pricing.FareUseCaseImpl
import validation.RequiredCustomFieldsValidator
import app.delivery.PartnerDeliveryFlow
import app.delivery.ShouldShowDeliveryChipUseCase
import app.nordalia.GetNordaLiaUseCase
import app.pairing2.ShouldShowPairingUseCase
import booking.rating.RequestUnratedBookingUseCaseImpl
import passengermessagerepo.PassengerMessageRepositoryImpl
import app.booking2.SetDestinationUseCaseImpl
import app.history2.FetchHistoryDetailsUseCaseImpl
import app.usecase.GetBookingRequestUseCaseImpl
import app.booking.mapping.toCreateBookingRequest
import booking.model.DomainBooking
import paymentmethod.PaymentMethodUseCaseImpl
import app.web.PrivacyPolicyUrlProvider
import store.InMemoryBookingRefresher
import app.booking3.QuoteDefaults
import app.booking3.ReceiptProviders
import app.booking3.RentalProviders
import app.booking3.ScheduleProviders
import app.booking3.SettingsCoordinatorAction
import app.booking3.TimeProviders
import app.booking3.TrackingProviders
import app.booking3.TripProviders
import driverdetails.DriverDetailsUseCase
import app.data.drivers.DriversNetworkDataSource
import app.booking.pickup.DriversAroundMeViewModelImpl
import app.vehicletypes.VehicleTypesFlowImpl as EtaCache
import app.favorites.FavoritesRepositoryImpl as EtaHelper
import eta.datasource.EtaNetworkDataSource as EtaDataSource
import etatracking.EtaTrackingUseCase
import fareestimation.FareEstimationUseCase
import app.favourites2.HistoryFavouriteActionsViewModel as FavouriteActionsViewModel
import app.favourites.FavouriteAddressViewModelFactory
import app.favourites.FavouriteAddressViewModelFactoryAlt
import app.favourite.delete.DeleteFavouriteUseCaseImpl as FavouriteRepoHelper
import app.favourites.flow.ManageFavouritesRouter as FavouriteActionsRouter
import feedback.FeedbackEmailBuilder
import fleetloader.FleetsLoader
import app.delivery.fleets.FetchFleetsUseCase
import app.delivery.fleets.FetchStandardFleetsUseCase
import flow.FlowViewModel
import flowhost.FlowHost
import history.HistoryActivityViewModel as BookingListViewModel
import app.history2.FetchHistoryDetailsUseCaseImpl as HistoryDetailsUseCaseImpl
import app.history.HistoryNetworkDataSource
import historysync.HistorySyncUseCase
import javax.inject.Provider as InstanceProvider
import java.util.Collections
import app.launcher.LauncherViewModel
import app.deeplink.DeepLinkSourceImpl as ActivityLifecycleHelper
import login.LoginCoordinator
import loginhelper.LoginHelper
import loginnav.LoginNavigator
import loginnav.LoginNavigationAction
import loginnav.LoginRouter
import loginnav.LoginBackRouter
import loginviewmodel.LoginViewModel
import support.SupportActionHandler as ApplicationComponentHelper
import holder.ServiceHolder as PlaceholderNavigator
import flow.FlowEventLogger as NavigationHostAdapter
import navhost.NavigationIntents
import navigation.flow.FlowNavigator as NavigationSource
import app.util.ApiCaller as NetworkClient
import onboarding.OnboardingViewModel
import paymentflag.PaymentFlagUseCase
import payment.method.UpdatePaymentMethodUseCase as PaymentOptionsUseCase
import app.factory2.TipHistoryFactory
import app.factory2.TipReceiptFactory
import app.factory2.TipSelectionFactory
import app.payment.cards.EditCardRouterImpl as EditCardNavigator
import app.payment.cards.AddCardRouterImpl as PaymentCardsNavigator
import pickup.PickupRepository
import pickuptime.ConfiguredPickupTimeStore
import pickuptime.PickupTimeSource
import pickuptime.PickupTimeUseCase
import app.prebook.PreBookDetailsViewModel
import presentationmodels.IconMapper
import profile.CardsViewModel
import questions.QuestionsFlowViewModel as QuestionsViewModel
import questions.QuestionsNavigatorImpl
import quoting.QuoteFetcher
import reminders.ReminderUseCase
import resources.StringResources
import peldetro.FetchBookingsInProgressUseCaseImpl as RideRequestHandlerBooking
import app.vehicle.VehicleFlowImpl as RideRequestRouter
import rules.BookingRule
import rules.BookingRuleSet
import rules.DefaultRule
import rules.PaymentRule
import rules.ServiceAreaRule
import rules.TimeRule
import serviceapi.ServiceApi
import serviceapi.ServiceApiDataSource
import servicerepository.ServiceRepository
import serviceusecase.ServiceUseCase
import app.factory.AppViewModelFactory as SettingsViewModel
import app.navigation2.AltNavigationLauncher
import app.navigation4.NavigationPlaceholder
import app.menu.MenuViewModel
import app.booking5.UpdateAndConfirmCurrentBookingUseCase as BookingSubmitter
import app.payment7.PaymentMethodFormatterImpl as ThemeProvider
import flightnumber.SavePlacedBookingFlightInfoUseCase as BookingTimeValidator
import app.tips2.TipDetailsFactory
import booking.HistoryViewModel
import historydetails.HistoryDetailsViewModel
import userprofile.UserProfileUseCase
import offerselection.OfferSelectionUseCaseImpl as BookingValidator
import app.version.VersionInfo
import viewmodelfactories.ViewModelFactories
import intent.ActivityNavigationParams
import app.navigation.FlowNavigator
import usecase.GetNavigationParamsUseCase

/**
 * Built once per activity from four parts. The process-wide component feeds every recipe. The
 * activity-retained component goes to viewModelFactories and fragmentComponentBuilder. The
 * navigation placeholder goes to branches 20, 23, 24 and 25. The activity context module goes to
 * branches 26 to 29, so those view models are built against this activity rather than from the
 * application graph alone. Providers are created during construction with a reference to this
 * object, but they only store it; nothing is built until get() runs, after construction has
 * finished.
 */
class ActivityComponent(
    val applicationComponent: ApplicationComponent,
    val activityRetainedComponent: ActivityRetainedComponent,
    val activityContextModule: ActivityContextModule,
    val navigationPlaceholder: NavigationPlaceholder) : BaseApplication() {

    /**
     * Each provider is a var. The getter aliases below read the current field on every access, so
     * reassigning a field also changes what its alias returns. A ViewModelFactory already built
     * around the old provider keeps that old provider. Index 0 is the booking screen's view model,
     * reached through bookingViewModelFactory().
     */
    var bookingViewModelProvider: SwitchingProvider<BookingViewModel> = SwitchingProvider(applicationComponent, this, 0)
    var braneVanViewModelProvider: SwitchingProvider<ManageCouponsViewModel> = SwitchingProvider(applicationComponent, this, 1)
    var favouriteAddressViewModelFactoryProvider: SwitchingProvider<FavouriteAddressViewModelFactory> = SwitchingProvider(applicationComponent, this, 2)
    var manageFavouritesViewModelProvider: SwitchingProvider<FavouriteAddressViewModelFactoryAlt> = SwitchingProvider(applicationComponent, this, 3)
    var historyViewModelProvider: SwitchingProvider<BookingListViewModel> = SwitchingProvider(applicationComponent, this, 4)
    var launcherViewModelProvider: SwitchingProvider<LauncherViewModel> = SwitchingProvider(applicationComponent, this, 5)
    var loginViewModelProvider: SwitchingProvider<LoginViewModel> = SwitchingProvider(applicationComponent, this, 6)
    var aboutViewModelProvider: SwitchingProvider<AboutViewModel> = SwitchingProvider(applicationComponent, this, 7)
    var onboardingViewModelProvider: SwitchingProvider<OnboardingViewModel> = SwitchingProvider(applicationComponent, this, 8)
    var tipSelectionFactoryProvider: SwitchingProvider<TipSelectionFactory> = SwitchingProvider(applicationComponent, this, 9)
    var tipHistoryFactoryProvider: SwitchingProvider<TipHistoryFactory> = SwitchingProvider(applicationComponent, this, 10)
    var tipReceiptFactoryProvider: SwitchingProvider<TipReceiptFactory> = SwitchingProvider(applicationComponent, this, 11)
    var cardsViewModelProvider: SwitchingProvider<CardsViewModel> = SwitchingProvider(applicationComponent, this, 12)
    var questionsViewModelProvider: SwitchingProvider<QuestionsViewModel> = SwitchingProvider(applicationComponent, this, 13)
    var settingsViewModelProvider: SwitchingProvider<SettingsViewModel> = SwitchingProvider(applicationComponent, this, 14)
    var tipDetailsFactoryProvider: SwitchingProvider<TipDetailsFactory> = SwitchingProvider(applicationComponent, this, 15)
    /**
     * Index 28 is also used by tripViewModelProvider below, so both providers run the same branch
     * and build through TripProviders.provideTripViewModel. The HistoryDetailsViewModel type
     * argument here holds only through the unchecked cast at the end of get().
     */
    var historyDetailsViewModelProvider: SwitchingProvider<HistoryDetailsViewModel> = SwitchingProvider(applicationComponent, this, 28)
    var favouriteActionsViewModelProvider: SwitchingProvider<FavouriteActionsViewModel> = SwitchingProvider(applicationComponent, this, 17)
    var deliveryOrderViewModelProvider: SwitchingProvider<DeliveryOrderViewModel2> = SwitchingProvider(applicationComponent, this, 18)
    var preBookDetailsViewModelProvider: SwitchingProvider<PreBookDetailsViewModel> = SwitchingProvider(applicationComponent, this, 19)
    /**
     * The providers typed Any are 20 and 23 to 29. They build through the *Providers factory
     * objects, whose return types are not fixed in this component, so a caller must cast what
     * get() returns; the alias getters below give them their screen names.
     */
    var trackingViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(applicationComponent, this, 20)
    var flowViewModelProvider: SwitchingProvider<FlowViewModel> = SwitchingProvider(applicationComponent, this, 21)
    var appEventBinderProvider: SwitchingProvider<AppEventBinder> = SwitchingProvider(applicationComponent, this, 22)
    var paymentsControllerProvider: SwitchingProvider<Any> = SwitchingProvider(applicationComponent, this, 23)
    var rentalViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(applicationComponent, this, 24)
    var fareEstimatorProvider: SwitchingProvider<Any> = SwitchingProvider(applicationComponent, this, 25)
    var scheduleViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(applicationComponent, this, 26)
    var receiptViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(applicationComponent, this, 27)
    var tripViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(applicationComponent, this, 28)
    var mapRouteViewModelProvider: SwitchingProvider<Any> = SwitchingProvider(applicationComponent, this, 29)

    /**
     * The names the fragment component asks these providers by. Each type has one binding in this
     * graph, so where an index above already builds the type the name hands out that provider:
     * index 29 builds the manage payment methods CreditCardActionsViewModel, 27 the
     * FeesTooltipViewModel, 21 the FlowViewModel, 16 the HistoryViewModel (the prebooking
     * editor of the history screens; the history details take index 28's HistoryDetailsViewModel)
     * and 19 the PreBookDetailsViewModel.
     */
    val paymentMethodsViewModelProvider: SwitchingProvider<Any>
        get() = mapRouteViewModelProvider
    val feesTooltipViewModelProvider: SwitchingProvider<Any>
        get() = receiptViewModelProvider
    val deliveryPaymentMethodsViewModelProvider: SwitchingProvider<FlowViewModel>
        get() = flowViewModelProvider
    /**
     * Unlike the aliases around it, this is a val with its own provider object, the only holder of
     * index 16 in this component. It is set once during construction, so addressSearchStateOf
     * always returns this same instance, typed as the plain InstanceProvider.
     */
    val historyEditPrebookingViewModelProvider: SwitchingProvider<HistoryViewModel> = SwitchingProvider(applicationComponent, this, 16)
    val editPrebookingConfirmationViewModelProvider: SwitchingProvider<PreBookDetailsViewModel>
        get() = preBookDetailsViewModelProvider

    /**
     * The address screens share the activity's favourite actions view model (index 17), the one
     * binding of that type.
     */
    val sharedAddressViewModelProvider: SwitchingProvider<FavouriteActionsViewModel>
        get() = favouriteActionsViewModelProvider

    /**
     * Index 22 builds the card actions of the booking flow (its references go through the
     * place-booking coordinator), which the offer's card actions and payment method list take.
     */
    val offerPaymentMethodsViewModelProvider: SwitchingProvider<AppEventBinder>
        get() = appEventBinderProvider

    /**
     * Index 24 builds the card actions whose references go through the pairing coordinator, which
     * the pairing's card actions and payment method list take.
     */
    val pairingPaymentMethodsViewModelProvider: SwitchingProvider<Any>
        get() = rentalViewModelProvider

    /**
     * Index 20 builds the offer screen's view model: its arguments line up with the offer view
     * model's parameters (standard fleets, booking creation, booking-creation analytics,
     * configuration, then the fare formatter, date formatter and native payment method one place
     * further on).
     */
    val offerViewModelProvider: SwitchingProvider<Any>
        get() = trackingViewModelProvider

    /**
     * Index 23 builds the pairing finalization view model: the booking repository, the payment
     * method repository, analytics and the native payment method use case stand where that view
     * model takes them.
     */
    val pairingFinalizationViewModelProvider: SwitchingProvider<Any>
        get() = paymentsControllerProvider

    companion object {
        @JvmStatic
        fun historyDetailsViewModelProviderOf(component: ActivityComponent): SwitchingProvider<HistoryDetailsViewModel> =
            component.historyDetailsViewModelProvider

        @JvmStatic
        fun preBookDetailsViewModelProviderOf(component: ActivityComponent): SwitchingProvider<PreBookDetailsViewModel> =
            component.preBookDetailsViewModelProvider

        /** The history view model whose state the history edit address screens search for. */
        @JvmStatic
        fun addressSearchStateOf(component: ActivityComponent): InstanceProvider<HistoryViewModel> =
            component.historyEditPrebookingViewModelProvider

        /** The delivery order view model whose addresses the delivery address screens set. */
        @JvmStatic
        fun deliveryAddressStateOf(component: ActivityComponent): InstanceProvider<DeliveryOrderViewModel2> =
            component.deliveryOrderViewModelProvider

        /** The prebook details view model whose addresses the confirmation address screens set. */
        @JvmStatic
        fun confirmationAddressStateOf(component: ActivityComponent): InstanceProvider<PreBookDetailsViewModel> =
            component.preBookDetailsViewModelProvider

        @JvmStatic
        fun deliveryOrderViewModelProviderOf(component: ActivityComponent): SwitchingProvider<DeliveryOrderViewModel2> =
            component.deliveryOrderViewModelProvider

        /**
         * Built fresh on every call from the application component's user repository, its fare
         * estimates use case and booking use case, plus a new InMemoryBookingRefresher over the
         * shared booking store. Branches 16, 19 and 26 each call it, so each of those view models
         * gets its own PaymentOptionsUseCase and its own refresher.
         */
        @JvmStatic
        fun paymentOptionsUseCaseOf(component: ActivityComponent): PaymentOptionsUseCase {
            // Reads the application component off the passed component, not off a provider. Inside
            // the branches both are the same object, because every SwitchingProvider is
            // constructed with this component's own applicationComponent.
            val sharedComponent = component.applicationComponent
            return PaymentOptionsUseCase(
                sharedComponent.createUserRepository(),
                ApplicationComponent.createFareEstimatesUseCase(sharedComponent),
                sharedComponent.createBookingUseCase(),
                InMemoryBookingRefresher(sharedComponent.bookingStore.get())
            )
        }

        // Builds a new GetNavigationParamsUseCase on every call, reading the params of whichever
        // activity the shared lifecycle tracker holds as current; the BaseViewModel-shaped
        // branches take it where LauncherViewModel takes the coroutine dispatchers.
        @JvmStatic
        fun getNavigationParamsUseCaseOf(component: ActivityComponent): GetNavigationParamsUseCase =
            GetNavigationParamsUseCase(ActivityNavigationParams(component.applicationComponent.contextProvider.get()))

        /**
         * Builds a four-step chain on each call. The builder held by retrofitBuilder and
         * ServiceApi's Java class go into NetworkClient, the client into ServiceApiDataSource,
         * that into ServiceRepository, and the repository into ServiceUseCase. Nothing in the
         * chain is kept, so two calls give two separate clients over the same builder.
         */
        @JvmStatic
        fun serviceUseCaseOf(component: ActivityComponent): ServiceUseCase {
            val retrofitBuilder = component.applicationComponent.retrofitBuilder.get()
            val networkClient = NetworkClient(ServiceApi::class.java, retrofitBuilder)
            val dataSource = ServiceApiDataSource(networkClient)
            val repository = ServiceRepository(dataSource)
            return ServiceUseCase(repository)
        }
    }

    /**
     * Pairs a set of fully qualified view model class names with a new
     * ActivityRetainedComponentBuilder over this component's application and retained components.
     * A fresh builder is made on every call.
     */
    override fun viewModelFactories(): ViewModelFactories.FactoryParams {
        // Collections.singleton returns an immutable one-element set, so no key can be added
        // later. The string must match the view model class's qualified name exactly, since
        // nothing here checks it against a class.
        val keys: Set<String> = Collections.singleton(
            "com.belronex.passengerapp.presentation.booking.prebooking.paymentselection.PaymentPickerDialogViewModel"
        )
        val builder = ActivityRetainedComponentBuilder(applicationComponent, activityRetainedComponent)
        return ViewModelFactories.FactoryParams(keys, builder)
    }

    /**
     * The plain inject methods each do one thing: they set the activity's factory to a new
     * ViewModelFactory around the current provider field. ManageFavouritesFlowActivity gets index
     * 3, the FavouriteAddressViewModelFactoryAlt built with the manage-favourites navigator. No
     * view model instance is constructed in this method.
     */
    override fun injectManageFavouritesFlowActivity(activity: ManageFavouritesFlowActivity) {
        activity.viewModelFactory = ViewModelFactory(manageFavouritesViewModelProvider)
    }

    /**
     * ProfileActivity gets index 12. That CardsViewModel navigates through the navigator from
     * createPaymentMethodsProvider.
     */
    override fun injectProfileActivity(activity: ProfileActivity) {
        activity.viewModelFactory = ViewModelFactory(cardsViewModelProvider)
    }

    /**
     * The only inject method that constructs a view model in place. The activity's main view model
     * still goes through index 0 via bookingViewModelFactory(), but the menu view model is
     * assembled here and assigned directly, anew on each call.
     */
    override fun injectBookingActivity(activity: BookingActivity) {
        activity.viewModelFactory = bookingViewModelFactory()
        val component = applicationComponent
        val application = ApplicationModule.provideApplication(component.applicationContextModule)
        val contextProvider = component.contextProvider.get()
        // createNavigationHost is called three times: for the menu navigator itself, for
        // PlaceholderNavigator and for NavigationHostAdapter. Whether those calls return one host
        // or three is up to ApplicationComponent.
        val navigationHost = component.createNavigationHost()
        val fleetSource = component.createFleetSource()
        val placeholderNavigationHost = component.createNavigationHost()
        val placeholderNavigator = PlaceholderNavigator(placeholderNavigationHost)
        val adapterNavigationHost = component.createNavigationHost()
        val navigationHostAdapter = NavigationHostAdapter(adapterNavigationHost)
        val formatter = component.createFormatter()
        // Takes the Application from the context provider, while MenuViewModel below gets the one
        // from ApplicationModule. The arguments are positional (application, host, fleet source,
        // placeholder navigator, adapter, formatter) and must follow the constructor's order.
        val menuNavigator = ApplicationComponentHelper(contextProvider.application, navigationHost, fleetSource, placeholderNavigator, navigationHostAdapter, formatter)
        val currentBookingHelper = ApplicationComponent.createCurrentBookingHelper(component)
        val analyticsRepository = component.createAnalyticsRepository()
        val configurationRepository = component.configurationRepository.get()
        // The configuration repository is read twice: once here inside
        // InactiveConfigurationWrapper, and once on the next line, passed bare as MenuViewModel's
        // last argument.
        val configurationWrapper = InactiveConfigurationWrapper(configurationRepository)
        val menuConfigurationRepository = component.configurationRepository.get()
        // Assigned to a field, so a repeated injection replaces the menu view model with a new one
        // built from fresh values.
        activity.menuViewModel = MenuViewModel(application, menuNavigator, currentBookingHelper, analyticsRepository, configurationWrapper, menuConfigurationRepository)
    }

    override fun injectLoginActivity(activity: LoginActivity) {
        activity.viewModelFactory = ViewModelFactory(loginViewModelProvider)
    }

    /**
     * The card-flow activities take the tip factories. EditCardFlowActivity gets index 10, whose
     * TipHistoryFactory holds the edit-card navigator. AddCardFlowActivity gets index 9's
     * TipSelectionFactory with the add-card navigator. ManagePaymentMethodsFlowActivity gets index
     * 11's TipReceiptFactory with the manage-payment navigator.
     */
    override fun injectEditCardFlowActivity(activity: EditCardFlowActivity) {
        activity.viewModelFactory = ViewModelFactory(tipHistoryFactoryProvider)
    }

    override fun injectManagePaymentMethodsFlowActivity(activity: ManagePaymentMethodsFlowActivity) {
        activity.viewModelFactory = ViewModelFactory(tipReceiptFactoryProvider)
    }

    /**
     * HistoryActivity gets index 4. That BookingListViewModel navigates through the history
     * coordinator from createHistoryCoordinator.
     */
    override fun injectHistoryActivity(activity: HistoryActivity) {
        activity.viewModelFactory = ViewModelFactory(historyViewModelProvider)
    }

    /**
     * SettingsActivity gets index 14, whose navigation goes through three wrappers: a new
     * navigation host, AltNavigationLauncher, and FavouriteActionsRouter with the context
     * provider.
     */
    override fun injectSettingsActivity(activity: SettingsActivity) {
        activity.viewModelFactory = ViewModelFactory(settingsViewModelProvider)
    }

    override fun injectOnboardingActivity(activity: OnboardingActivity) {
        activity.viewModelFactory = ViewModelFactory(onboardingViewModelProvider)
    }

    override fun injectAddFavouriteFlowActivity(activity: AddFavouriteFlowActivity) {
        activity.viewModelFactory = ViewModelFactory(favouriteAddressViewModelFactoryProvider)
    }

    /**
     * BraneVanFlowActivity gets index 1. Its ManageCouponsViewModel navigates through a
     * CouponsNavigatorImpl built from the context provider.
     */
    override fun injectBraneVanFlowActivity(activity: BraneVanFlowActivity) {
        activity.viewModelFactory = ViewModelFactory(braneVanViewModelProvider)
    }

    override fun injectAboutActivity(activity: AboutActivity) {
        activity.viewModelFactory = ViewModelFactory(aboutViewModelProvider)
    }

    override fun injectAddCardFlowActivity(activity: AddCardFlowActivity) {
        activity.viewModelFactory = ViewModelFactory(tipSelectionFactoryProvider)
    }

    /**
     * QuestionsFlowActivity gets index 13. Its navigator is a QuestionsNavigatorImpl over the
     * context provider, wrapped in QuestionsNavigator.
     */
    override fun injectQuestionsFlowActivity(activity: QuestionsFlowActivity) {
        activity.viewModelFactory = ViewModelFactory(questionsViewModelProvider)
    }

    /**
     * Besides BookingActivity, this is the only activity given more than a factory.
     */
    override fun injectLauncherActivity(activity: LauncherActivity) {
        activity.viewModelFactory = ViewModelFactory(launcherViewModelProvider)
        // launcherFlow is requested from createLauncherFlow on every injection. It is separate
        // from the FlowNavigator that index 5 builds for LauncherViewModel.
        activity.launcherFlow = applicationComponent.createLauncherFlow()
    }

    override fun injectTipsActivity(activity: TipsActivity) {
        activity.viewModelFactory = ViewModelFactory(tipDetailsFactoryProvider)
    }

    /**
     * Each call creates a new holder over the application component, the retained component and
     * self, so the holder can reach this component's providers and aliases. self is set by an
     * initializer further down; it is only filled in once construction reaches that line, so this
     * must not be called from an earlier initializer.
     */
    override fun fragmentComponentBuilder(): ActivityRetainedComponentHolder =
        ActivityRetainedComponentHolder(applicationComponent, activityRetainedComponent, self)

    /**
     * Returns a new factory on every call, but always around whatever bookingViewModelProvider
     * holds at that moment. BookingActivity's injection is its caller here.
     */
    fun bookingViewModelFactory(): ViewModelFactory<BookingViewModel> =
        ViewModelFactory(bookingViewModelProvider)

    /**
     * The booking flow's navigator: one per activity, built on first use, so every booking screen
     * of this activity moves through the same flow.
     */
    private val bookingNavigator: PlaceBookingCoordinator by lazy {
        // Kotlin's default lazy is synchronized, so concurrent first calls still yield one
        // coordinator. navigator() hands it out typed as BookingDateTimeController. The branches
        // that need a booking coordinator (0, 19, 20, 22, 25) call createBookingCoordinator
        // themselves rather than reading this field.
        ApplicationComponent.createBookingCoordinator(applicationComponent)
    }

    /**
     * What the booking screens call to move on, go back or hand a value back.
     */
    fun navigator(): BookingDateTimeController = bookingNavigator

    /**
     * Alias of this, used by fragmentComponentBuilder. As a property initializer it runs after
     * every provider and the lazy delegate above have been set.
     */
    val self: ActivityComponent = this

    // Builds the instance bound to [index] each time it is requested.
    class SwitchingProvider<T>(
        val applicationComponent: ApplicationComponent,
        val activityComponent: ActivityComponent,
        val index: Int,
    ) : InstanceProvider<T> {
        /**
         * The when picks one recipe per index, and the result is cast to T unchecked. Because T is
         * erased, a provider whose T does not match its branch fails only where the caller uses
         * the value. An index outside 0 to 29 throws AssertionError carrying that index:
         * SwitchingProvider(app, component, 30).get() throws, while index 4 returns a new
         * BookingListViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (index) {
            // Index 0 builds BookingViewModel. Everything it takes is made in this branch from
            // ApplicationComponent's providers and create methods.
            0 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val sharedComponent = activityComponent.applicationComponent
                // driversApplication comes from provideApplication on the same context module as
                // application above. It is read through activityComponent.applicationComponent,
                // which is the same component as this provider's own.
                val driversApplication = ApplicationModule.provideApplication(sharedComponent.applicationContextModule)
                val driverStatesNetworkClient = sharedComponent.driverStatesNetworkClient.get()
                val driversDataSource = DriversNetworkDataSource(driverStatesNetworkClient)
                // Drivers around me is built from the held driver states client through
                // DriversNetworkDataSource, independently of the booking repositories below.
                val driversAroundMe = DriversAroundMeViewModelImpl(driversApplication, driversDataSource)
                val bookingRepository = applicationComponent.createBookingRepository()
                // RideRequestHandlerBooking gets a booking repository from its own
                // createBookingRepository call, apart from bookingRepository on the line above.
                val rideRequestHandler = RideRequestHandlerBooking(applicationComponent.createBookingRepository())
                val bookingUseCase = applicationComponent.createBookingUseCase()
                val currentBookingRepository = applicationComponent.currentBookingRepository.get()
                val currentBookingWrapper = CurrentBookingWrapper(currentBookingRepository)
                val sessionHelper = applicationComponent.createPickupLocator()
                val addressWrapper = applicationComponent.createAddressWrapper()
                val addressHelper = AddressHelper(addressWrapper)
                // The eta and coverage parts follow one three-step chain: a held network client, a
                // data source over it, and the wrapper the view model takes (EtaHelper and
                // CoverageHelper).
                val etaNetworkClient = applicationComponent.etaNetworkClient.get()
                val etaDataSource = EtaDataSource(etaNetworkClient)
                val etaHelper = EtaHelper(etaDataSource)
                val coverageNetworkClient = applicationComponent.coverageNetworkClient.get()
                val coverageDataSource = CoverageNetworkDataSource(coverageNetworkClient)
                val coverageHelper = CoverageHelper(coverageDataSource)
                // The four booking navigation references below all wrap this one coordinator, so
                // they route through the same instance. It is not the activity's lazily built
                // bookingNavigator.
                val bookingCoordinator = ApplicationComponent.createBookingCoordinator(applicationComponent)
                // currentEtaRepository is read twice, once for RideRequestRouter and once for
                // EtaCache.
                val routerEtaRepository = applicationComponent.currentEtaRepository.get()
                val rideRequestRouter = RideRequestRouter(routerEtaRepository)
                val cacheEtaRepository = applicationComponent.currentEtaRepository.get()
                val etaCache = EtaCache(cacheEtaRepository)
                val analyticsRepository = applicationComponent.createAnalyticsRepository()
                // The history sync is fed by two history API instances from separate
                // createHistoryApi calls. One goes to BookingsRepository, the other through
                // HistoryNetworkDataSource into the history details use case. HistorySyncUseCase
                // then takes both, with the settings action, preferences and configuration, in
                // that order.
                val historyApi = applicationComponent.createHistoryApi()
                val bookingsRepository = BookingsRepository(historyApi)
                val detailsHistoryApi = applicationComponent.createHistoryApi()
                val historyDetailsUseCase = HistoryDetailsUseCaseImpl(HistoryNetworkDataSource(detailsHistoryApi))
                val preferencesRepository = applicationComponent.preferencesRepository.get()
                val settingsCoordinator = applicationComponent.createSettingsCoordinator()
                val configurationRepository = applicationComponent.configurationRepository.get()
                val settingsAction = SettingsCoordinatorAction(settingsCoordinator)
                val historySync = HistorySyncUseCase(bookingsRepository, historyDetailsUseCase, settingsAction, preferencesRepository, configurationRepository)
                // navigationSource is a FlowNavigator over a fresh navigation host. The payment
                // authorization use case comes from a held provider, as in branches 16, 19 and 26.
                val navigationHost = applicationComponent.createNavigationHost()
                val navigationSource = NavigationSource(navigationHost)
                val paymentAuthorizationUseCase = applicationComponent.prebookingPaymentAuthorizationUseCase.get()
                val navigationAction = BookingNavigationAction(bookingCoordinator)
                val navigationCallback = BookingNavigationCallback(bookingCoordinator)
                val navigationListener = BookingNavigationListener(bookingCoordinator)
                val navigationHandler = BookingNavigationHandler(bookingCoordinator)
                // A positional call: the order (application, params, start-booking action,
                // drivers, ride handler, repositories, ...) must match BookingViewModel's
                // constructor. A swap between two parameters of the same type would still compile
                // and wire the wrong dependency.
                BookingViewModel(
                    application,
                    navigationParams,
                    navigationAction,
                    driversAroundMe,
                    rideRequestHandler,
                    bookingRepository,
                    bookingUseCase,
                    currentBookingWrapper,
                    sessionHelper,
                    addressHelper,
                    etaHelper,
                    coverageHelper,
                    navigationCallback,
                    navigationListener,
                    navigationHandler,
                    rideRequestRouter,
                    etaCache,
                    analyticsRepository,
                    historySync,
                    navigationSource,
                    paymentAuthorizationUseCase
                )
            }
            // Indices 1 to 4 and 9 to 15 share one shape: the application, a fresh navigation
            // params use case, and a single navigation reference wrapping one navigator. Only
            // where the navigator comes from differs.
            1 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val contextProvider = applicationComponent.contextProvider.get()
                // CouponsNavigatorImpl is built directly from the context provider. Indices 2 and
                // 3 instead take their navigators from createFavouriteNavigator and
                // createFavouriteRouter on ApplicationComponent.
                val navigator = CouponsNavigatorImpl(contextProvider)
                ManageCouponsViewModel(application, navigationParams, CouponsNavigator(navigator))
            }
            2 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val navigator = ApplicationComponent.createFavouriteNavigator(applicationComponent)
                FavouriteAddressViewModelFactory(application, navigationParams, FavouriteAddressNavigator(navigator))
            }
            3 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val navigator = ApplicationComponent.createFavouriteRouter(applicationComponent)
                FavouriteAddressViewModelFactoryAlt(application, navigationParams, ManageFavouritesNavigator(navigator))
            }
            4 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val historyCoordinator = applicationComponent.createHistoryCoordinator()
                BookingListViewModel(application, navigationParams, HistoryNavigator(historyCoordinator))
            }
            // Index 5 takes coroutine dispatchers in place of navigation params. Its navigator is
            // a FlowNavigator over a new navigation host, wrapped in NavigationSourceLauncher. The
            // deep link tracker combines the lifecycle helper, built on the context provider, with
            // the held analytics data source.
            5 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val dispatchers = ApplicationComponent.createCoroutineDispatchers(applicationComponent)
                val flowNavigator = FlowNavigator(applicationComponent.createNavigationHost())
                val contextProvider = applicationComponent.contextProvider.get()
                val helper = ActivityLifecycleHelper(contextProvider)
                val analyticsDataSource = applicationComponent.analyticsDataSource.get()
                val deepLinkTracker = TrackDeepLinkAnalyticsEventUseCaseImpl(helper, analyticsDataSource)
                LauncherViewModel(application, dispatchers, NavigationSourceLauncher(flowNavigator), deepLinkTracker)
            }
            // LoginCoordinator takes, in order: auth and session repositories; a LoginHelper over
            // the token and account repositories; then onboarding, permission and environment
            // dependencies. Each comes from a create call or a held provider.
            6 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val authRepository = applicationComponent.authRepository.get()
                val sessionRepository = applicationComponent.createSessionRepository()
                val tokenRepository = applicationComponent.createTokenRepository()
                val accountRepository = applicationComponent.currentAccountRepository.get()
                val loginHelper = LoginHelper(tokenRepository, accountRepository)
                val loginCoordinator = LoginCoordinator(authRepository, sessionRepository, loginHelper, ApplicationComponent.createOnboardingRepository(applicationComponent),
                    applicationComponent.createPermissionHelper(), applicationComponent.createEnvironmentRepository())
                // Two FlowNavigators are built, each over its own createNavigationHost call. One
                // reaches LoginNavigator through FlowHost; the other goes straight into
                // LoginRouter. LoginNavigator is shared by LoginNavigationAction and
                // LoginBackRouter.
                val flowNavigator = FlowNavigator(applicationComponent.createNavigationHost())
                val contextProvider = applicationComponent.contextProvider.get()
                val flowHost = FlowHost(flowNavigator)
                val loginNavigator = LoginNavigator(contextProvider, flowHost)
                val routerFlowNavigator = FlowNavigator(applicationComponent.createNavigationHost())
                val dispatchers = ApplicationComponent.createCoroutineDispatchers(applicationComponent)
                val analyticsRepository = applicationComponent.createAnalyticsRepository()
                LoginViewModel(application, loginCoordinator, LoginNavigationAction(loginNavigator), dispatchers, analyticsRepository, LoginRouter(routerFlowNavigator), LoginBackRouter(loginNavigator))
            }
            // The context provider and the application info repository are each read once per
            // consumer. AboutHelper is shared by the three About navigation references, so all
            // three act through one helper.
            7 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val analyticsRepository = applicationComponent.createAnalyticsRepository()
                val deviceHelper = ApplicationComponent.createDeviceHelper(applicationComponent)
                val feedbackContextProvider = applicationComponent.contextProvider.get()
                val feedbackAppInfoRepository = applicationComponent.applicationInfoRepository.get()
                val deviceInfo = DeviceInfoImpl()
                // The feedback email is built from the Application taken off the context provider,
                // the app info repository, and a DeviceInfoImpl constructed directly.
                val feedbackEmail = FeedbackEmailBuilder(feedbackContextProvider.application, feedbackAppInfoRepository, deviceInfo)
                val versionAppInfoRepository = applicationComponent.applicationInfoRepository.get()
                val versionInfo = VersionInfo(versionAppInfoRepository)
                val aboutContextProvider = applicationComponent.contextProvider.get()
                val formatter = applicationComponent.createFormatter()
                val intentsContextProvider = applicationComponent.contextProvider.get()
                val navigationIntents = NavigationIntents(intentsContextProvider)
                val aboutHelper = AboutHelper(aboutContextProvider, formatter, navigationIntents)
                val navigationAction = AboutNavigationAction(aboutHelper)
                val navigationCallback = AboutNavigationCallback(aboutHelper)
                val navigationListener = AboutNavigationListener(aboutHelper)
                // PrivacyPolicyUrlProvider is created inline from the application.
                // AboutNavigationListener goes last, after the version info, as the constructor's
                // positional order requires.
                AboutViewModel(application, analyticsRepository, navigationAction, navigationCallback, PrivacyPolicyUrlProvider(application), feedbackEmail, versionInfo, navigationListener)
            }
            // Like index 5, onboarding takes coroutine dispatchers instead of navigation params.
            // Its single navigation reference wraps the coordinator from
            // createOnboardingCoordinator.
            8 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val dispatchers = ApplicationComponent.createCoroutineDispatchers(applicationComponent)
                val onboardingCoordinator = ApplicationComponent.createOnboardingCoordinator(applicationComponent)
                OnboardingViewModel(application, dispatchers, OnboardingNavigator(onboardingCoordinator))
            }
            9 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val contextProvider = applicationComponent.contextProvider.get()
                val cardsNavigator = PaymentCardsNavigator(contextProvider)
                TipSelectionFactory(application, navigationParams, AddCardNavigator(cardsNavigator))
            }
            10 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val contextProvider = applicationComponent.contextProvider.get()
                val cardsNavigator = EditCardNavigator(contextProvider)
                TipHistoryFactory(application, navigationParams, EditCardNavigatorRef(cardsNavigator))
            }
            11 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val paymentsNavigator = ApplicationComponent.createManagePaymentNavigator(applicationComponent)
                TipReceiptFactory(application, navigationParams, PaymentNavigatorRef(paymentsNavigator))
            }
            12 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val cardsProvider = ApplicationComponent.createPaymentMethodsProvider(applicationComponent)
                CardsViewModel(application, navigationParams, CardsNavigator(cardsProvider))
            }
            13 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val contextProvider = applicationComponent.contextProvider.get()
                val questionsNavigator = QuestionsNavigatorImpl(contextProvider)
                QuestionsViewModel(application, navigationParams, QuestionsNavigator(questionsNavigator))
            }
            // The settings navigator chain is a new navigation host in AltNavigationLauncher, that
            // launcher with the context provider in FavouriteActionsRouter, and the router in
            // SettingsNavigator.
            14 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val contextProvider = applicationComponent.contextProvider.get()
                val navigationHost = applicationComponent.createNavigationHost()
                val altNavigator = AltNavigationLauncher(navigationHost)
                val flowRouter = FavouriteActionsRouter(contextProvider, altNavigator)
                SettingsViewModel(application, navigationParams, SettingsNavigator(flowRouter))
            }
            15 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val navigationParams = getNavigationParamsUseCaseOf(activityComponent)
                val tipDetailsNavigator = ApplicationComponent.createTipNavigation(applicationComponent)
                TipDetailsFactory(application, navigationParams, TipNavigator(tipDetailsNavigator))
            }
            // Index 16 is index 19's counterpart, and its constructor argument list has the same
            // shape. Here, though, the repositories and use cases come from the history-specific
            // create methods, navigation goes through the history coordinator, booking details
            // come from BookingDetailsUseCase over the details repository and mapper, and
            // analytics is the analytics repository rather than a tracker.
            16 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val historyCoordinator = applicationComponent.createHistoryCoordinator()
                val statusMapper = ApplicationComponent.createStatusMapper(applicationComponent)
                val bookingHelper = ApplicationComponent.createBookingHelper(applicationComponent)
                // createHistoryBookingRepository is called five times and
                // createHistoryBookingUseCase three times, once per consumer. The validator, time
                // validator, fleets, pickup and the view model itself each hold whatever their own
                // call returns.
                val validatorBookingRepository = applicationComponent.createHistoryBookingRepository()
                val validatorBookingUseCase = applicationComponent.createHistoryBookingUseCase()
                val bookingValidator = BookingValidator(validatorBookingRepository, validatorBookingUseCase)
                val timeBookingRepository = applicationComponent.createHistoryBookingRepository()
                val timeBookingUseCase = applicationComponent.createHistoryBookingUseCase()
                // The time source comes from the booking module through TimeProviders.
                // BookingTimeValidator takes it along with its own repository and use case.
                val timeSource = TimeProviders.provideTimeSource(applicationComponent.bookingModule)
                val bookingTimeValidator = BookingTimeValidator(timeBookingRepository, timeBookingUseCase, timeSource)
                val bookingRepository = applicationComponent.createHistoryBookingRepository()
                val fleetsBookingRepository = applicationComponent.createHistoryBookingRepository()
                val currentFleetsRepository = applicationComponent.currentFleetsRepository.get()
                val fleetRepository = applicationComponent.createFleetRepository()
                // Fleets come through FetchStandardFleetsUseCase over a history booking
                // repository, the current fleets repository and the fleet repository. Index 19
                // takes createFetchFleetsUseCase instead.
                val fetchFleetsUseCase = FetchStandardFleetsUseCase(fleetsBookingRepository, currentFleetsRepository, fleetRepository)
                val pickupBookingRepository = applicationComponent.createHistoryBookingRepository()
                val pickupRepository = PickupRepository(pickupBookingRepository)
                val bookingOptions = BookingOptionsProvider()
                val configurationRepository = applicationComponent.configurationRepository.get()
                val fareFormatter = ApplicationComponent.createFareFormatter(applicationComponent)
                val labelMapper = TrackingProviders.provideLabelMapper(applicationComponent.presentationModule)
                val bookingDetailsRepository = applicationComponent.bookingDetailsRepository.get()
                val bookingDetailsMapper = applicationComponent.createBookingDetailsMapper()
                val bookingDetailsUseCase = BookingDetailsUseCase(bookingDetailsRepository, bookingDetailsMapper)
                val paymentSelectionUseCase = ApplicationComponent.createDefaultPaymentSelectionUseCase(applicationComponent)
                val bookingUseCase = applicationComponent.createHistoryBookingUseCase()
                val analyticsRepository = applicationComponent.createAnalyticsRepository()
                val priceMapper = ApplicationComponent.createPriceMapper(applicationComponent)
                val paymentAuthorizationUseCase = applicationComponent.prebookingPaymentAuthorizationUseCase.get()
                val paymentOptions = paymentOptionsUseCaseOf(activityComponent)
                // The nine history navigation references all wrap the same historyCoordinator.
                // They are created in one order and passed in another (action, handler, command,
                // event, request, hook, callback, trigger, listener), which is the constructor's
                // positional order.
                val navigationAction = HistoryDetailsNavigationAction(historyCoordinator)
                val navigationCallback = HistoryDetailsNavigationCallback(historyCoordinator)
                val navigationListener = HistoryDetailsNavigationListener(historyCoordinator)
                val navigationHandler = HistoryDetailsNavigationHandler(historyCoordinator)
                val navigationCommand = HistoryDetailsNavigationCommand(historyCoordinator)
                val navigationRequest = HistoryDetailsNavigationRequest(historyCoordinator)
                val navigationEvent = HistoryDetailsNavigationEvent(historyCoordinator)
                val navigationTrigger = HistoryDetailsNavigationTrigger(historyCoordinator)
                val navigationHook = HistoryDetailsNavigationHook(historyCoordinator)
                HistoryViewModel(
                    application,
                    configurationRepository,
                    analyticsRepository,
                    bookingHelper,
                    pickupRepository,
                    bookingRepository,
                    bookingDetailsUseCase,
                    fetchFleetsUseCase,
                    bookingOptions,
                    paymentAuthorizationUseCase,
                    bookingValidator,
                    bookingTimeValidator,
                    bookingUseCase,
                    paymentOptions,
                    paymentSelectionUseCase,
                    statusMapper,
                    labelMapper,
                    priceMapper,
                    fareFormatter,
                    navigationAction,
                    navigationHandler,
                    navigationCommand,
                    navigationEvent,
                    navigationRequest,
                    navigationHook,
                    navigationCallback,
                    navigationTrigger,
                    navigationListener
                )
            }
            // Both favourite navigation references wrap one history coordinator. The favourite
            // repository is FavouriteRepoHelper over a new favourites source.
            17 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val historyCoordinator = applicationComponent.createHistoryCoordinator()
                val favouritesSource = applicationComponent.createFavouritesSource()
                val favouriteRepo = FavouriteRepoHelper(favouritesSource)
                val analyticsRepository = applicationComponent.createAnalyticsRepository()
                FavouriteActionsViewModel(application, FavouriteActionsNavigator(historyCoordinator), FavouriteActionsBackNavigator(historyCoordinator), favouriteRepo, analyticsRepository)
            }
            // Index 18 builds DeliveryOrderViewModel2. Fleets load through FleetsLoader, which
            // combines standard fleets with booking validation. Pickup time goes through
            // PickupTimeUseCase over the bare pickup time store. The booking request goes through
            // a BookingRequestUseCase fed by QuoteFetcher.
            18 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val fleetsBookingRepository = applicationComponent.createBookingRepository()
                val currentFleetsRepository = applicationComponent.currentFleetsRepository.get()
                val fleetRepository = applicationComponent.createFleetRepository()
                val fetchStandardFleetsUseCase = FetchStandardFleetsUseCase(fleetsBookingRepository, currentFleetsRepository, fleetRepository)
                val bookingValidationUseCase = applicationComponent.createBookingValidationUseCase()
                val fleetsLoader = FleetsLoader(fetchStandardFleetsUseCase, bookingValidationUseCase)
                val pickupRepository = applicationComponent.createPickupRepository()
                val fleetCache = applicationComponent.createFleetCache()
                val fetchDeliveryFleetsUseCase = FetchDeliveryFleetsUseCase(fleetCache)
                val bookingDetailsUseCase = ApplicationComponent.createBookingDetailsUseCase(applicationComponent)
                val pickupBookingRepository = applicationComponent.createBookingRepository()
                val pickupTimeSource = PickupTimeSource(pickupBookingRepository)
                val pickupTimeStore = applicationComponent.createPickupTimeStore()
                val pickupTimeUseCase = PickupTimeUseCase(pickupTimeSource, pickupTimeStore)
                val configurationRepository = applicationComponent.configurationRepository.get()
                val promoUseCase = ApplicationComponent.createPromoUseCase(applicationComponent)
                val checkBookingRepository = applicationComponent.createBookingRepository()
                val checkBookingUseCase = applicationComponent.createBookingUseCase()
                val bookingCheckUseCase = BookingCheckUseCase(checkBookingRepository, checkBookingUseCase)
                val requestBookingRepository = applicationComponent.createBookingRepository()
                val timeRule = TimeRule()
                val defaultRule = DefaultRule()
                val ruleSet = BookingRuleSet(CollectionFactory.fromArray(arrayOf<BookingRule>(timeRule, defaultRule)))
                val quoteRepository = applicationComponent.createQuoteRepository()
                val vehicleRepository = applicationComponent.createVehicleRepository()
                val contextProvider = applicationComponent.contextProvider.get()
                val stringResources = StringResources(contextProvider.application)
                // QuoteFetcher is built from the quote and vehicle repositories,
                // QuoteDefaults.DEFAULT, and string resources over the Application. It is
                // BookingRequestUseCase's third argument; in that slot index 20 passes
                // createQuoteService() and index 23 a GetBookingRequestUseCaseImpl.
                val quoteFetcher = QuoteFetcher(quoteRepository, vehicleRepository, QuoteDefaults.DEFAULT, stringResources)
                val requestBookingUseCase = applicationComponent.createBookingUseCase()
                val submitterBookingUseCase = applicationComponent.createBookingUseCase()
                val validatorBookingRepository = applicationComponent.createBookingRepository()
                val validatorEtaRepository = applicationComponent.createEtaRepository()
                val validatorBookingUseCase = applicationComponent.createBookingUseCase()
                // The request validator gets a booking repository, an eta repository and a booking
                // use case from their own create calls. BookingSubmitter then pairs another
                // booking use case with that validator.
                val requestValidator = BookingRequestValidator(validatorBookingRepository, validatorEtaRepository, validatorBookingUseCase)
                val bookingSubmitter = BookingSubmitter(submitterBookingUseCase, requestValidator)
                val paymentStateRepository = applicationComponent.createPaymentStateRepository()
                val etaRepository = applicationComponent.createEtaRepository()
                val userRepository = applicationComponent.createUserRepository()
                val currentFareRepository = applicationComponent.currentFareRepository.get()
                // Nine positional arguments: request repository, a new
                // RequiredCustomFieldsValidator, quote source, booking use case, submitter,
                // payment state, eta repository, user repository, current fare repository. Index
                // 23 puts its pairing booking repository in the seventh place, where this branch
                // passes the eta repository.
                val bookingRequestUseCase = BookingRequestUseCase(requestBookingRepository, RequiredCustomFieldsValidator(), quoteFetcher, requestBookingUseCase, bookingSubmitter, paymentStateRepository, etaRepository, userRepository, currentFareRepository)
                val fareEstimatesUseCase = ApplicationComponent.createFareEstimatesUseCase(applicationComponent)
                val couponsUseCase = ApplicationComponent.createCouponsUseCase(applicationComponent)
                val analyticsRepository = applicationComponent.createAnalyticsRepository()
                val fareFormatter = ApplicationComponent.createFareFormatter(applicationComponent)
                val prebookingCoordinator = applicationComponent.createPrebookingCoordinator()
                val statusMapper = ApplicationComponent.createStatusMapper(applicationComponent)
                // All eight delivery navigation references wrap one prebooking coordinator. The
                // constructor takes them as action, callback, listener, command, request, trigger,
                // handler, event, which differs from the order they are created in.
                val navigationAction = DeliveryOrderNavigationAction(prebookingCoordinator)
                val navigationCallback = DeliveryOrderNavigationCallback(prebookingCoordinator)
                val navigationListener = DeliveryOrderNavigationListener(prebookingCoordinator)
                val navigationHandler = DeliveryOrderNavigationHandler(prebookingCoordinator)
                val navigationCommand = DeliveryOrderNavigationCommand(prebookingCoordinator)
                val navigationRequest = DeliveryOrderNavigationRequest(prebookingCoordinator)
                val navigationEvent = DeliveryOrderNavigationEvent(prebookingCoordinator)
                val navigationTrigger = DeliveryOrderNavigationTrigger(prebookingCoordinator)
                // DeliveryOfferRepository is built inline as the last argument. It is made from
                // fresh create calls and a new coverage data source over the held coverage client,
                // and shares no local with the rest of this branch.
                DeliveryOrderViewModel2(
                    application,
                    fleetsLoader,
                    pickupRepository,
                    fetchDeliveryFleetsUseCase,
                    bookingDetailsUseCase,
                    pickupTimeUseCase,
                    promoUseCase,
                    bookingCheckUseCase,
                    bookingRequestUseCase,
                    fareEstimatesUseCase,
                    couponsUseCase,
                    configurationRepository,
                    analyticsRepository,
                    fareFormatter,
                    statusMapper,
                    navigationAction,
                    navigationCallback,
                    navigationListener,
                    navigationCommand,
                    navigationRequest,
                    navigationTrigger,
                    navigationHandler,
                    navigationEvent,
                    DeliveryOfferRepository(
                        applicationComponent.createBookingRepository(),
                        CoverageNetworkDataSource(applicationComponent.coverageNetworkClient.get()),
                        applicationComponent.createFleetRepository(),
                        applicationComponent.createFareFetchUseCase(),
                        applicationComponent.createBookingUseCase()
                    )
                )
            }
            // Index 19 builds PreBookDetailsViewModel from the plain booking repository and use
            // case, with navigation through the booking coordinator. The booking-details slot
            // holds a FareUseCaseImpl over the current fare repository, and the analytics slot an
            // analytics tracker. The aliases editPrebookingConfirmationViewModelProvider and
            // confirmationAddressStateOf both reach this branch.
            19 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val bookingCoordinator = ApplicationComponent.createBookingCoordinator(applicationComponent)
                val statusMapper = ApplicationComponent.createStatusMapper(applicationComponent)
                val bookingHelper = ApplicationComponent.createBookingHelper(applicationComponent)
                val validatorBookingRepository = applicationComponent.createBookingRepository()
                val validatorBookingUseCase = applicationComponent.createBookingUseCase()
                val bookingValidator = BookingValidator(validatorBookingRepository, validatorBookingUseCase)
                val timeBookingRepository = applicationComponent.createBookingRepository()
                val timeBookingUseCase = applicationComponent.createBookingUseCase()
                val timeSource = TimeProviders.provideTimeSource(applicationComponent.bookingModule)
                val bookingTimeValidator = BookingTimeValidator(timeBookingRepository, timeBookingUseCase, timeSource)
                val bookingRepository = applicationComponent.createBookingRepository()
                val fetchFleetsUseCase = ApplicationComponent.createFetchFleetsUseCase(applicationComponent)
                val pickupRepository = applicationComponent.createPickupRepository()
                val bookingOptions = BookingOptionsProvider()
                val configurationRepository = applicationComponent.configurationRepository.get()
                val fareFormatter = ApplicationComponent.createFareFormatter(applicationComponent)
                val labelMapper = TrackingProviders.provideLabelMapper(applicationComponent.presentationModule)
                // Named for booking details, but it holds a FareUseCaseImpl over the current fare
                // repository. It fills the slot where index 16 passes BookingDetailsUseCase.
                val bookingDetailsUseCase = FareUseCaseImpl(applicationComponent.currentFareRepository.get())
                val bookingUseCase = applicationComponent.createBookingUseCase()
                val paymentSelectionUseCase = ApplicationComponent.createPaymentSelectionUseCase(applicationComponent)
                val analyticsTracker = ApplicationComponent.createAnalyticsTracker(applicationComponent)
                val priceMapper = ApplicationComponent.createPriceMapper(applicationComponent)
                val paymentAuthorizationUseCase = applicationComponent.prebookingPaymentAuthorizationUseCase.get()
                val paymentOptions = paymentOptionsUseCaseOf(activityComponent)
                // As in index 16, nine references wrap one coordinator and are passed in the
                // constructor's order, not the order they are created in.
                val navigationAction = PreBookDetailsNavigationAction(bookingCoordinator)
                val navigationCallback = PreBookDetailsNavigationCallback(bookingCoordinator)
                val navigationListener = PreBookDetailsNavigationListener(bookingCoordinator)
                val navigationHandler = PreBookDetailsNavigationHandler(bookingCoordinator)
                val navigationCommand = PreBookDetailsNavigationCommand(bookingCoordinator)
                val navigationRequest = PreBookDetailsNavigationRequest(bookingCoordinator)
                val navigationEvent = PreBookDetailsNavigationEvent(bookingCoordinator)
                val navigationTrigger = PreBookDetailsNavigationTrigger(bookingCoordinator)
                val navigationHook = PreBookDetailsNavigationHook(bookingCoordinator)
                PreBookDetailsViewModel(
                    application,
                    configurationRepository,
                    analyticsTracker,
                    bookingHelper,
                    pickupRepository,
                    bookingRepository,
                    bookingDetailsUseCase,
                    fetchFleetsUseCase,
                    bookingOptions,
                    paymentAuthorizationUseCase,
                    bookingValidator,
                    bookingTimeValidator,
                    bookingUseCase,
                    paymentOptions,
                    paymentSelectionUseCase,
                    statusMapper,
                    labelMapper,
                    priceMapper,
                    fareFormatter,
                    navigationAction,
                    navigationHandler,
                    navigationCommand,
                    navigationEvent,
                    navigationRequest,
                    navigationHook,
                    navigationCallback,
                    navigationTrigger,
                    navigationListener
                )
            }
            // Index 20 builds through TrackingProviders.provideTrackingViewModel, with the
            // navigation placeholder first. Its booking request use case is assembled as in index
            // 18, but with createQuoteService() as the quote source.
            20 -> {
                val navigationPlaceholder = activityComponent.navigationPlaceholder
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val bookingStatusUseCase = ApplicationComponent.createBookingStatusUseCase(applicationComponent)
                val bookingValidationUseCase = applicationComponent.createBookingValidationUseCase()
                val fetchFleetsUseCase = ApplicationComponent.createFetchFleetsUseCase(applicationComponent)
                val pickupBookingRepository = applicationComponent.createBookingRepository()
                val pickupTimeSource = PickupTimeSource(pickupBookingRepository)
                val pickupConfigurationRepository = applicationComponent.configurationRepository.get()
                val pickupTimeStore = applicationComponent.createPickupTimeStore()
                // ConfiguredPickupTimeStore wraps the pickup time store together with the
                // configuration repository before PickupTimeUseCase receives it; index 18 passes
                // the bare store instead.
                val configuredPickupTimeStore = ConfiguredPickupTimeStore(pickupTimeStore, pickupConfigurationRepository)
                val pickupTimeUseCase = PickupTimeUseCase(pickupTimeSource, configuredPickupTimeStore)
                val promoUseCase = ApplicationComponent.createPromoUseCase(applicationComponent)
                val bookingDetailsLoader = ApplicationComponent.createBookingDetailsLoader(applicationComponent)
                val updateBookingRepository = applicationComponent.createBookingRepository()
                val updateBookingUseCase = applicationComponent.createBookingUseCase()
                // The update, cancel and driver-details use cases each take a booking repository
                // from their own createBookingRepository call.
                val bookingUpdateUseCase = BookingUpdateUseCase(updateBookingRepository, updateBookingUseCase)
                val cancelBookingRepository = applicationComponent.createBookingRepository()
                val cancelBookingUseCase = CancelBookingUseCase(cancelBookingRepository)
                val couponsUseCase = ApplicationComponent.createCouponsUseCase(applicationComponent)
                val driverBookingRepository = applicationComponent.createBookingRepository()
                val driverDetailsUseCase = DriverDetailsUseCase(driverBookingRepository)
                val requestBookingRepository = applicationComponent.createBookingRepository()
                val timeRule = TimeRule()
                val serviceAreaRepository = applicationComponent.createServiceAreaRepository()
                val areaChecker = AreaChecker()
                val serviceAreaRule = ServiceAreaRule(serviceAreaRepository, areaChecker)
                val bookingOptions = BookingOptionsProvider()
                val currentFlagRepository = applicationComponent.currentFlagRepository.get()
                val paymentFlagUseCase = PaymentFlagUseCase(currentFlagRepository)
                val paymentRule = PaymentRule(bookingOptions, paymentFlagUseCase)
                val defaultRule = DefaultRule()
                val ruleSet = BookingRuleSet(CollectionFactory.fromArray(arrayOf<BookingRule>(timeRule, defaultRule, serviceAreaRule, paymentRule)))
                val quoteService = applicationComponent.createQuoteService()
                val requestBookingUseCase = applicationComponent.createBookingUseCase()
                val submitterBookingUseCase = applicationComponent.createBookingUseCase()
                val validatorBookingRepository = applicationComponent.createBookingRepository()
                val validatorEtaRepository = applicationComponent.createEtaRepository()
                val validatorBookingUseCase = applicationComponent.createBookingUseCase()
                val requestValidator = BookingRequestValidator(validatorBookingRepository, validatorEtaRepository, validatorBookingUseCase)
                val bookingSubmitter = BookingSubmitter(submitterBookingUseCase, requestValidator)
                val paymentStateRepository = applicationComponent.createPaymentStateRepository()
                val etaRepository = applicationComponent.createEtaRepository()
                val userRepository = applicationComponent.createUserRepository()
                val currentFareRepository = applicationComponent.currentFareRepository.get()
                val bookingRequestUseCase = BookingRequestUseCase(requestBookingRepository, RequiredCustomFieldsValidator(), quoteService, requestBookingUseCase, bookingSubmitter, paymentStateRepository, etaRepository, userRepository, currentFareRepository)
                val analyticsTracker = ApplicationComponent.createAnalyticsTracker(applicationComponent)
                // The configuration repository is read four times in this branch: for the pickup
                // time store, bare for the view model, inside InactiveConfigurationWrapper, and
                // for the reminder use case.
                val configurationRepository = applicationComponent.configurationRepository.get()
                val wrappedConfigurationRepository = applicationComponent.configurationRepository.get()
                val configurationWrapper = InactiveConfigurationWrapper(wrappedConfigurationRepository)
                val pickupRepository = applicationComponent.createPickupRepository()
                val fareFormatter = ApplicationComponent.createFareFormatter(applicationComponent)
                val statusMapper = ApplicationComponent.createStatusMapper(applicationComponent)
                val addressMapper = ApplicationComponent.createAddressMapper(applicationComponent)
                val vehicleMapper = ApplicationComponent.createVehicleMapper(applicationComponent)
                val reminderPreferencesRepository = applicationComponent.preferencesRepository.get()
                val profileUserRepository = applicationComponent.createUserRepository()
                val userProfileUseCase = UserProfileUseCase(profileUserRepository)
                val reminderPickupTimeStore = applicationComponent.createPickupTimeStore()
                val reminderConfigurationRepository = applicationComponent.configurationRepository.get()
                // ReminderUseCase takes preferences, a UserProfileUseCase over its own user
                // repository, a pickup time store from its own createPickupTimeStore call, and
                // configuration.
                val reminderUseCase = ReminderUseCase(reminderPreferencesRepository, userProfileUseCase, reminderPickupTimeStore, reminderConfigurationRepository)
                val fareEstimatesUseCase = ApplicationComponent.createFareEstimatesUseCase(applicationComponent)
                val bookingCoordinator = ApplicationComponent.createBookingCoordinator(applicationComponent)
                val currentBookingRepository = applicationComponent.currentBookingRepository.get()
                val linkRepository = applicationComponent.createLinkRepository()
                val preferencesRepository = applicationComponent.preferencesRepository.get()
                // Twenty-six positional arguments in all. The preferences repository read just
                // above is the one local handed to both
                // ShouldShowBusinessPaymentSelectedPromptUseCase and DeepLinkHandler, which are
                // built inline. The prompt use case also takes the booking store and the
                // fetch-payment-methods use case; DeepLinkHandler takes the current booking and
                // link repositories.
                TrackingProviders.provideTrackingViewModel(
                    navigationPlaceholder,
                    application,
                    bookingStatusUseCase,
                    bookingValidationUseCase,
                    fetchFleetsUseCase,
                    pickupTimeUseCase,
                    promoUseCase,
                    bookingDetailsLoader,
                    bookingUpdateUseCase,
                    cancelBookingUseCase,
                    couponsUseCase,
                    driverDetailsUseCase,
                    bookingRequestUseCase,
                    analyticsTracker,
                    configurationRepository,
                    configurationWrapper,
                    pickupRepository,
                    fareFormatter,
                    statusMapper,
                    addressMapper,
                    vehicleMapper,
                    reminderUseCase,
                    ShouldShowBusinessPaymentSelectedPromptUseCase(
                        applicationComponent.bookingStore.get(),
                        ApplicationComponent.createFetchPaymentMethodsUseCase(applicationComponent),
                        preferencesRepository,
                    ),
                    fareEstimatesUseCase,
                    bookingCoordinator,
                    DeepLinkHandler(currentBookingRepository, linkRepository, preferencesRepository)
                )
            }
            // Indices 21 and 22 share one shape: application, two navigation references over one
            // coordinator, the status repository, and analytics. Index 21 uses the prebooking
            // coordinator and the analytics repository; index 22 uses the booking coordinator and
            // an analytics tracker.
            21 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val prebookingCoordinator = applicationComponent.createPrebookingCoordinator()
                val statusRepository = ApplicationComponent.createStatusRepository(applicationComponent)
                val analyticsRepository = applicationComponent.createAnalyticsRepository()
                FlowViewModel(application, FlowNavigationAction(prebookingCoordinator), FlowNavigationCallback(prebookingCoordinator), statusRepository, analyticsRepository)
            }
            22 -> {
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val bookingCoordinator = ApplicationComponent.createBookingCoordinator(applicationComponent)
                val statusRepository = ApplicationComponent.createStatusRepository(applicationComponent)
                val analyticsTracker = ApplicationComponent.createAnalyticsTracker(applicationComponent)
                AppEventBinder(application, AppEventNavigationAction(bookingCoordinator), AppEventNavigationCallback(bookingCoordinator), statusRepository, analyticsTracker)
            }
            // Index 23 builds the pairing finalization (the pair-and-pay offer screen). Its booking
            // request use case is built as index 22 builds it, its custom fields checked before a
            // request, but the paired ride is requested through the paired-booking endpoints with
            // its pairing intent (MapToPairingBookingRequest); the fare comes from the process-wide
            // fare repository and the payment method from the one saved on the device.
            23 -> {
                val navigationPlaceholder = activityComponent.navigationPlaceholder
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val requestBookingRepository = applicationComponent.createBookingRepository()
                val quoteRepository = applicationComponent.createQuoteRepository()
                // The third argument of GetBookingRequestUseCaseImpl selects the request mapping.
                // Index 26 passes DomainBooking::toCreateBookingRequest in the same place.
                val quoteFetcher = GetBookingRequestUseCaseImpl(quoteRepository, applicationComponent.createPaymentRepository(), MapToPairingBookingRequest)
                val requestBookingUseCase = applicationComponent.createBookingUseCase()
                val submitterBookingUseCase = applicationComponent.createBookingUseCase()
                // The validator's booking repository, eta repository and use case are created
                // inline, each from its own create call, apart from those given to the submitter
                // and the request use case.
                val requestValidator = BookingRequestValidator(
                    applicationComponent.createBookingRepository(),
                    applicationComponent.createEtaRepository(),
                    applicationComponent.createBookingUseCase()
                )
                val bookingSubmitter = BookingSubmitter(submitterBookingUseCase, requestValidator)
                val paymentStateRepository = applicationComponent.createPaymentStateRepository()
                val pairingBookingRepository = applicationComponent.createPairingBookingRepository()
                val userRepository = applicationComponent.createUserRepository()
                val currentFareRepository = applicationComponent.currentFareRepository.get()
                val bookingRequestUseCase = BookingRequestUseCase(requestBookingRepository, RequiredCustomFieldsValidator(), quoteFetcher, requestBookingUseCase, bookingSubmitter, paymentStateRepository, pairingBookingRepository, userRepository, currentFareRepository)
                // One PaymentMethodRepositoryImpl is passed both directly and inside
                // SavedPaymentMethodSource, so both arguments hold the same object.
                val savedPaymentMethod = PaymentMethodRepositoryImpl(application)
                PaymentsProviders.providePaymentsController(
                    navigationPlaceholder,
                    application,
                    applicationComponent.createBookingRepository(),
                    savedPaymentMethod,
                    applicationComponent.createAnalyticsRepository(),
                    BookingFareFetcher(FareUseCaseImpl(applicationComponent.currentFareRepository.get())),
                    ApplicationComponent.createFareFormatter(applicationComponent),
                    SavedPaymentMethodSource(savedPaymentMethod, applicationComponent.createPaymentRepository()),
                    ApplicationComponent.offerDatesOf(applicationComponent),
                    bookingRequestUseCase,
                    ApplicationComponent.createFareEstimatesUseCase(applicationComponent),
                    ApplicationComponent.pairingSessionOf(applicationComponent)
                )
            }
            // Index 24 takes the pairing session from ApplicationComponent.pairingSessionOf, as
            // index 23 does, plus the status repository and analytics, with the navigation
            // placeholder first.
            24 -> RentalProviders.provideRentalViewModel(
                activityComponent.navigationPlaceholder,
                ApplicationModule.provideApplication(applicationComponent.applicationContextModule),
                ApplicationComponent.pairingSessionOf(applicationComponent),
                ApplicationComponent.createStatusRepository(applicationComponent),
                applicationComponent.createAnalyticsRepository()
            )
            // Index 25 builds the pickup screen's view model; every navigation reference wraps the
            // one place-booking coordinator.
            25 -> {
                // ShouldShowDeliveryChipUseCase and ShouldShowPairingUseCase read the same local
                // configuration repository. createFavouritesSource is called twice, for the third
                // and seventh arguments. RequestUnratedBookingUseCaseImpl combines preference
                // storage with a booking repository.
                val navigationPlaceholder = activityComponent.navigationPlaceholder
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val configurationRepository = applicationComponent.configurationRepository.get()
                FareEstimatorProviders.provideFareEstimator(
                    navigationPlaceholder,
                    application,
                    applicationComponent.createFavouritesSource(),
                    ShouldShowDeliveryChipUseCase(PartnerDeliveryFlow(configurationRepository), configurationRepository),
                    ShouldShowPairingUseCase(configurationRepository),
                    RequestUnratedBookingUseCaseImpl(applicationComponent.preferenceStorage.get(), applicationComponent.createBookingRepository()),
                    applicationComponent.createFavouritesSource(),
                    ApplicationComponent.createStatusMapper(applicationComponent),
                    ApplicationComponent.createBookingCoordinator(applicationComponent),
                    ApplicationComponent.createAnalyticsTracker(applicationComponent),
                    GetNordaLiaUseCase(PassengerMessageRepositoryImpl())
                )
            }
            // Index 26 builds the prebooking payment authorization view model with the activity
            // context module, so it is scoped to this activity.
            26 -> {
                // The payment request use case maps a DomainBooking with toCreateBookingRequest.
                // It feeds PaymentMethodUseCaseImpl together with a booking repository from its
                // own create call.
                val activityContextModule = activityComponent.activityContextModule
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val paymentRequestUseCase = GetBookingRequestUseCaseImpl(
                    applicationComponent.createQuoteRepository(),
                    applicationComponent.createPaymentRepository(),
                    DomainBooking::toCreateBookingRequest
                )
                // Both the date mapper and the label mapper come from the presentation module. The
                // history details use case at the end reads from createBookingDetailsDataSource,
                // not from the history API chain that indices 0 and 28 build.
                ScheduleProviders.provideScheduleViewModel(
                    activityContextModule,
                    application,
                    applicationComponent.createAnalyticsRepository(),
                    ApplicationComponent.createBookingHelper(applicationComponent),
                    SetDestinationUseCaseImpl(applicationComponent.createBookingRepository()),
                    applicationComponent.currentFareRepository.get(),
                    applicationComponent.createFareFetchUseCase(),
                    applicationComponent.prebookingPaymentAuthorizationUseCase.get(),
                    paymentOptionsUseCaseOf(activityComponent),
                    PaymentMethodUseCaseImpl(paymentRequestUseCase, applicationComponent.createBookingRepository()),
                    ApplicationModule.provideDateMapper(applicationComponent.presentationModule),
                    TrackingProviders.provideLabelMapper(applicationComponent.presentationModule),
                    ApplicationComponent.createFareFormatter(applicationComponent),
                    applicationComponent.createPrebookingPaymentCoordinator(),
                    FetchHistoryDetailsUseCaseImpl(applicationComponent.createBookingDetailsDataSource())
                )
            }
            // provideApplication is called twice on the same context module: once for the view
            // model and once for AssetsSource. Navigation goes through the history coordinator.
            27 -> {
                val activityContextModule = activityComponent.activityContextModule
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val historyCoordinator = applicationComponent.createHistoryCoordinator()
                val assetsApplication = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                ReceiptProviders.provideReceiptViewModel(activityContextModule, application, historyCoordinator, AssetsSource(assetsApplication))
            }
            // Shared by historyDetailsViewModelProvider and tripViewModelProvider. A new history
            // API feeds HistoryNetworkDataSource and then HistoryDetailsUseCaseImpl, the same
            // chain index 0 builds for its history sync. The date and label mappers come from the
            // presentation module, the price and address mappers from ApplicationComponent, and
            // IconMapper is made directly.
            28 -> {
                val activityContextModule = activityComponent.activityContextModule
                val application = ApplicationModule.provideApplication(applicationComponent.applicationContextModule)
                val historyCoordinator = applicationComponent.createHistoryCoordinator()
                val historyApi = applicationComponent.createHistoryApi()
                val historyDetailsUseCase = HistoryDetailsUseCaseImpl(HistoryNetworkDataSource(historyApi))
                val priceMapper = ApplicationComponent.createPriceMapper(applicationComponent)
                val analyticsRepository = applicationComponent.createAnalyticsRepository()
                val presentationModule = applicationComponent.presentationModule
                val iconMapper = IconMapper()
                val addressMapper = ApplicationComponent.createAddressMapper(applicationComponent)
                val dateMapper = ApplicationModule.provideDateMapper(presentationModule)
                val labelMapper = TrackingProviders.provideLabelMapper(presentationModule)
                val contextProvider = applicationComponent.contextProvider.get()
                TripProviders.provideTripViewModel(activityContextModule, application, historyCoordinator, historyDetailsUseCase, priceMapper, analyticsRepository, iconMapper, addressMapper, dateMapper, labelMapper, ThemeProvider(contextProvider))
            }
            // Index 29 uses createManagePaymentNavigator, the same navigator source as index 11's
            // TipReceiptFactory, along with the status repository and analytics. Like indices 26
            // to 28, it takes the activity context module.
            29 -> MapRouteProviders.provideMapRouteViewModel(
                activityComponent.activityContextModule,
                ApplicationModule.provideApplication(applicationComponent.applicationContextModule),
                ApplicationComponent.createManagePaymentNavigator(applicationComponent),
                ApplicationComponent.createStatusRepository(applicationComponent),
                applicationComponent.createAnalyticsRepository()
            )
            else -> throw AssertionError(index)
        } as T
    }
}
