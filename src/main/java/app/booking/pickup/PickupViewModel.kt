/*
 * Backs the pickup screen of booking creation: it loads the passenger's favourites into suggestion
 * models and decides which chips and banners to show, publishing each one through LiveData that
 * the view observes. refresh drives each pass: it tracks the view, reloads favourites and launches
 * fetchFeatures, which runs the pairing and delivery checks side by side. It resolves the
 * trip-rating banner only when no delivery message is pending and the booking state is
 * BookingStateOne. The in-memory favourites list serves findFavourite, so lookups only see what
 * the last successful load returned.
 */
package app.booking.pickup

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.BaseState
import app.booking.BookingStateOne
import app.booking.mapper.mapFavourite
import com.belronex.core.domain.model.favourites.DomainFavourite as Favourite
import favourites.FavouriteRepository as FavouritesRepository
import app.formatting.MonthDayDateFormatter
import app.analytics.events2.PickupViewed
import app.analytics.events2.TripRatingSectionSelected
import app.analytics.events2.PairPayIconViewed
import app.analytics.events2.CitygrabBannerViewed
import app.analytics.events2.DeliveryBannerViewed
import app.analytics4.TrackBookingCreationContextAnalyticsEventUseCaseImpl
import app.delivery.ShouldShowDeliveryChipUseCase
import app.domain.DeliveryMode
import app.navigation4.GoToPairingReference
import app.navigation4.GoToRideRatingReference
import app.navigation4.OnFavSelectedFromPickupReference
import app.navigation4.GoToCreateFavouriteReference
import app.navigation4.GoToFavouriteActionsReference
import app.navigation4.GoToAddressFromPickupReference
import app.navigation4.OnBackFromPickupReference
import app.navigation4.GoToAppSettingsReference
import app.navigation4.GoToLocationSettingsRef
import app.navigation4.GoToDeliveryRef
import app.navigation4.GoToPartnerDeliveryRef
import app.pairing2.ShouldShowPairingUseCase
import app.nordalia.GetNordaLiaUseCase
import app.toolbar.BannerModel
import app.toolbar.ChipModel
import app.toolbar.DrawableResourceImageModel
import app.toolbar.UrlImageModel
import app.ui.ScreenViewModel
import app.addressfield.NoneFieldType
import com.belronex.core.domain.model.address.DomainAddress
import app.ui.getFormattedString
import app.ui.getStringResource
import app.ui.trackAsync
import app.ui.trackEvent
import app.util.Event
import app.util.runIfBothNonNull
import app.address.model.Suggestion2
import booking.rating.RequestUnratedBookingUseCaseImpl
import evlarel.CellModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import state.fold
import state.getOrNull
import state.whenIs
import passenger.messages.DomainPassengerMessage

class PickupViewModel internal constructor(
  application: Application,
  private val ratingRepository: RatingRepository,
  private val shouldShowDeliveryChipUseCase: ShouldShowDeliveryChipUseCase,
  private val shouldShowPairingUseCase: ShouldShowPairingUseCase,
  private val requestUnratedBookingUseCase: RequestUnratedBookingUseCaseImpl,
  private val favouritesRepository: FavouritesRepository,
  private val monthDayDateFormatter: MonthDayDateFormatter,
  internal val onPairingSelected: GoToPairingReference,
  private val onRatingSelected: GoToRideRatingReference,
  internal val onFavouriteSelected: OnFavSelectedFromPickupReference,
  internal val onAddFavourite: GoToCreateFavouriteReference,
  internal val onFavouriteActionsSelected: GoToFavouriteActionsReference,
  internal val onAddressFieldUpdated: GoToAddressFromPickupReference,
  private val onDismiss: OnBackFromPickupReference,
  internal val onAppSettingsSelected: GoToAppSettingsReference,
  internal val onLocationSettingsSelected: GoToLocationSettingsRef,
  internal val onDeliveryRequested: GoToDeliveryRef,
  internal val onDeliverySelected: GoToPartnerDeliveryRef,
  private val trackAnalytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl,
  internal val settingsStore: GetNordaLiaUseCase,
) : ScreenViewModel(application) {

  /**
   * Holds only the latest feature fetch, which refresh cancels before launching another, so an
   * older pass cannot post its chips after a newer one.
   */
  private var refreshJob: Job? = null
  /**
   * Holds only the latest favourites load, which refreshFavourites cancels before starting a new
   * one.
   */
  private var loadFavouritesJob: Job? = null

  /**
   * Filled on the IO dispatcher by refreshFavourites and read by findFavourite; each successful
   * load clears it and refills it rather than replacing the list.
   */
  private val favourites: MutableList<Favourite> = mutableListOf()

  val bookingStateLiveData: MutableLiveData<Event<PickupEmptyHolder>> = MutableLiveData()
  /**
   * Receives null when there is no unrated booking or after its clear icon is tapped, which hides
   * the banner.
   */
  val ratingBannerLiveData: MutableLiveData<BannerModel> = MutableLiveData()
  /**
   * Receives null when the delivery check fails, which hides the chip.
   */
  val deliveryChipLiveData: MutableLiveData<ChipModel> = MutableLiveData()
  /**
   * Receives null when pairing is off or its check fails.
   */
  val pairPayChipLiveData: MutableLiveData<ChipModel> = MutableLiveData()
  val otherBannersLiveData: MutableLiveData<List<Suggestion2>> = MutableLiveData()

  /** The analytics use case this screen reports its events through. */
  val analytics: TrackBookingCreationContextAnalyticsEventUseCaseImpl
    get() = trackAnalytics

  /**
   * refresh compares this with BookingStateOne, and only that state gets the rating banner.
   */
  internal var bookingType: BaseState? = null

  /**
   * While this is non-null, refresh skips the rating banner.
   */
  internal var pendingDelivery: DomainPassengerMessage? = null

  /** Shows the banner of the booking state the booking screen selects. */
  internal val bookingFlowManager = BookingFlowManager(this)

  /**
   * The booking being put together, where this screen writes the addresses it picks: the booking
   * flow's store, held by the coordinator every navigation reference of this screen wraps.
   */
  internal val bookingStore: PickupBookingStore
    get() = PickupBookingStore(onFavouriteSelected.coordinator.bookingStore)

  /**
   * Makes [address], the passenger's current location, the pickup of the booking; null clears the
   * pickup, so that the booking screen takes it from the location again.
   */
  fun useCurrentLocation(address: DomainAddress?) {
    // Each read of bookingStore wraps the coordinator's store in a fresh PickupBookingStore, so
    // the address is kept in that shared store, not in this view model.
    bookingStore.update(NoneFieldType, address)
  }

  /**
   * Finds a loaded favourite by its id
   */
  fun findFavourite(addressLineOne: String) = favourites.find { it.id == addressLineOne }

  fun refreshFavourites() {
    loadFavouritesJob?.cancel()
    loadFavouritesJob = viewModelScope.launch(Dispatchers.IO) {
      // Only a success is handled, so after a failed load the list and the posted models keep
      // their previous values. A favourite that mapFavourite maps to null is dropped, so the
      // posted list can be shorter than the favourites list.
      favouritesRepository.loadFavourites(true, "").whenIs(
        onSuccess = {
          favourites.clear()
          favourites.addAll(it.list)

          val tempModels = mutableListOf<Suggestion2>()
          it.list.forEach { favourite ->
            mapFavourite(
              getApplication(),
              favourite,
              itemSelected = { selected -> itemSelectedFunction(selected) },
              addFavourite = { fieldType -> addFavouriteFunction(fieldType) },
              favouriteActionsSelected = { favouriteId -> actionsSelectedFunction(favouriteId) },
            )?.let { model -> tempModels.add(model) }
          }
          otherBannersLiveData.postValue(tempModels)
        },
      )
    }
  }

  /**
   * Asks the navigation to dismiss the pickup screen
   */
  override fun requestDismiss() {
    // The navigation call runs on the IO dispatcher in viewModelScope, so clearing the view model
    // cancels it if it has not finished.
    viewModelScope.launch(Dispatchers.IO) {
      onDismiss()
    }
  }

  /**
   * Indicate analytics update after view load
   * Refresh available data
   */
  override fun refresh() {
    // Each refresh reports the view before any data is loaded.
    trackAsync(trackAnalytics, PickupViewed)
    refreshFavourites()
    refreshJob?.cancel()
    // Replacing the job cancels any fetch still running, along with both child checks it started.
    refreshJob = viewModelScope.launch(Dispatchers.IO) {
      fetchFeatures()
    }
    // Runs on Main, separate from refreshJob, so a later refresh does not cancel a rating lookup
    // already in flight.
    if (pendingDelivery == null && bookingType == BookingStateOne) {
      viewModelScope.launch(Dispatchers.Main) {
        resolveOtherBanners()
      }
    }
  }

  /**
   * Determines whether there should be a new banner present
   */
  private suspend fun resolveOtherBanners() {
    // postValue receives the result directly, so a null result clears any banner shown before.
    ratingBannerLiveData.postValue(
      coroutineScope {
        resolveRatingBannerIfNecessary()
      },
    )
  }

  internal suspend fun resolveRatingBannerIfNecessary(): BannerModel? {
    // getOrNull turns a failed lookup into null, which means no banner.
    val booking = requestUnratedBookingUseCase.shouldShow().getOrNull()
    // The banner is built only when both the booking and its pickup date are non-null; a booking
    // without a pickupDate gives null and the banner is hidden.
    return runIfBothNonNull(booking, booking?.pickupDate) { unratedBooking, date ->
      val formattedPickupDate = monthDayDateFormatter.formatDate(date)
      val title = getStringResource(R.string.latest_trip_rating_section_title)
      val description =
        getFormattedString(
          R.string.latest_trip_rating_section_description,
          formattedPickupDate,
        )
      // Tapping the clear icon marks the booking as shown, and a long press tracks the selection
      // and opens rating for that booking id.
      BannerModel(
        cellModel = CellModel(
          title = title,
          subtitle = description,
          endIcon = IconModel(
            resourceId = R.drawable.ic_clear,
            onClick = {
              viewModelScope
                .launch(Dispatchers.IO) {
                  requestUnratedBookingUseCase.markShown(unratedBooking)
                }
                .invokeOnCompletion {
                  // invokeOnCompletion fires on normal, failed or cancelled completion, so the
                  // banner is cleared even if markShown does not succeed.
                  ratingBannerLiveData.postValue(null)
                }
            },
          ),
          onLongPress = {
            trackAsync(trackAnalytics, TripRatingSectionSelected)
            onRatingSelected(unratedBooking.bookingId)
          },
        ),
      )
    }
  }

  /**
   * Determines whether there should be an icon present
   */
  internal suspend fun showPairPayBannerIfNecessary() =
    shouldShowPairingUseCase.shouldShow()
      .fold(
        ifLeft = { false },
        ifRight = { it },
      )
      .let { isPairingEnabled ->
        if (!isPairingEnabled) pairPayChipLiveData.postValue(null) else {
          // A failed pairing check folds to false, so the chip is hidden instead of showing an
          // error; the event is tracked only when the chip is posted.
          trackAnalytics.trackEvent(PairPayIconViewed)
          val description = getStringResource(R.string.pair_pay_banner_label_accessibility)
          val icon = DrawableResourceImageModel(description, R.drawable.ic_map)
          pairPayChipLiveData.postValue(
            ChipModel(
              image = icon,
              onClick = { viewModelScope.launch { onPairingSelected() } },
            ),
          )
        }
      }

  /**
   * Posts at most two values: null on failure, otherwise one chip whose form depends on the
   * delivery mode.
   */
  internal suspend fun showDeliveryChipIfNecessary() {
    val deliveryDescription =
      getStringResource(R.string.delivery_banner_label_accessibility)
    val deliveryIcon =
      DrawableResourceImageModel(
        contentDescription = deliveryDescription,
        resId = R.drawable.ic_shopping_bag,
      )

    // A failed check posts null and yields null, so the let block below is skipped.
    shouldShowDeliveryChipUseCase.shouldShow()
      .fold(
        ifLeft = {
          deliveryChipLiveData.postValue(null)
          null
        },
        ifRight = { it },
      )
      ?.let { deliveryMode ->
        if (deliveryMode is DeliveryMode.PartnerDelivery) {
          // Partner delivery hands the configured url to onDeliverySelected, while other modes
          // call onDeliveryRequested.
          trackAnalytics.trackEvent(CitygrabBannerViewed)

          // A null or blank url uses the bundled bag icon as a full chip, and a non-blank url
          // shows the remote image as an icon-only chip.
          val image =
            if (deliveryMode.urlConfig.url.isNullOrBlank()) {
              deliveryIcon
            } else {
              // If the remote image fails to load, onError posts a second chip with the bundled
              // icon and no iconOnly argument, replacing the chip posted below.
              UrlImageModel(
                contentDescription = deliveryDescription,
                url = deliveryMode.urlConfig.url,
                // Falls back to the bundled icon when the remote image can't be loaded
                onError = {
                  deliveryChipLiveData.postValue(
                    ChipModel(
                      image = deliveryIcon,
                      onClick = { onDeliverySelected(deliveryMode.urlConfig.url) },
                    ),
                  )
                },
              )
            }

          deliveryChipLiveData.postValue(
            ChipModel(
              image = image,
              iconOnly = !deliveryMode.urlConfig.url.isNullOrBlank(),
              onClick = { onDeliverySelected(deliveryMode.urlConfig.url) },
            ),
          )
        } else {
          // Any non-partner delivery mode gets the bundled icon and its own analytics event.
          trackAnalytics.trackEvent(DeliveryBannerViewed)
          deliveryChipLiveData.postValue(
            ChipModel(
              image = deliveryIcon,
              onClick = { viewModelScope.launch { onDeliveryRequested() } },
            ),
          )
        }
      }
  }

  /**
   * Both checks run concurrently inside coroutineScope, so a failure in one cancels the other, and
   * awaitAll returns only when both have finished.
   */
  private suspend fun fetchFeatures() = coroutineScope {
    val showPairingBanner = async { showPairPayBannerIfNecessary() }
    val showDeliveryBanner = async { showDeliveryChipIfNecessary() }
    awaitAll(
      showPairingBanner,
      showDeliveryBanner,
    )
  }
}
