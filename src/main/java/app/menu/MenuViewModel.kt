/*
 * Builds the state for a side menu screen as LiveData: a list of menu entries, a toolbar model, an
 * accessibility chip and one-shot navigation events. initMenuItems rebuilds the shared menuItems
 * list in an IO coroutine. It mixes fixed entries with entries whose visibility or presence
 * depends on suspend calls to the promo-code check and the configuration repository, then posts a
 * copy of the list when the job completes. Most entry clicks post a ToolbarDefaults navigation
 * event and then call a method on navigator. refresh loads the user account and swaps in a toolbar
 * that shows the profile name, and a mediator observed forever keeps badgeState under observation
 * for the view model's lifetime.
 */
package app.menu

import android.app.Application

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import app.analytics.events.CallTaxiCompanySelectedEvent
import app.analytics.events.SideMenuViewedEvent
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.account.FetchUserAccountUseCaseImpl
import app.configuration.ConfigurationRepository
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.promocode.PromoCodeVisibilityCheck as PromoCodeVisibilityUseCase
import app.toolbar.BadgeModel
import app.toolbar.ChipModel
import app.toolbar.DrawableResourceImageModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.ui.menu.MenuItemModel
import app.util.Event
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.Result
import support.SupportActionHandler

/**
 * Apart from the public navigator, used in click lambdas, every collaborator is called only from
 * coroutines launched on Dispatchers.IO.
 */
class MenuViewModel(
    application: Application,
    val navigator: SupportActionHandler,
    private val profileRepository: FetchUserAccountUseCaseImpl,
    private val configUseCase: TrackEventDelegateUseCaseImpl,
    private val couponsFlow: PromoCodeVisibilityUseCase,
    private val settingsRepository: ConfigurationRepository
) : ScreenViewModel(application) {

    /**
     * Written from the IO build coroutine and cleared on the caller's thread. Only copies of it
     * leave the class, through menuItemsData.
     */
    private val menuItems = ArrayList<MenuItemModel>()
    internal val menuItemsData = MutableLiveData<List<MenuItemModel>>()
    /**
     * Holds the current menu build so the next initMenuItems call can cancel it before starting
     * another.
     */
    private var menuJob: Job? = null
    /**
     * Written only by onFlowLaunched, always with false.
     */
    val flagState = MutableLiveData<Boolean>()

    val badgeState = MutableLiveData<BadgeModel>()
    val toolbarState: MutableLiveData<ToolbarModel> =
        MutableLiveData<ToolbarModel>().apply {
            // The first toolbar carries only the back icon. A successful fetchUserProfile replaces
            // it with one that also holds the profile name and label.
            value = ToolbarModel(
                toolbarNavigationIconModel = IconModel(
                    R.drawable.ic_arrow_left,
                    onClick = CloseMenuCallable(this@MenuViewModel)
                )
            )
        }
    /**
     * MediatorLiveData forwards source changes only while it has an active observer, which the
     * forever observer in init provides.
     */
    private val badgeMediator = MediatorLiveData<Unit>().apply {
        addSource(badgeState, MenuResultHandler(this@MenuViewModel))
    }
    /**
     * Does nothing itself. It exists only so the mediator counts as observed.
     */
    private val badgeMediatorObserver = Observer<Unit> { }

    init {
        // observeForever needs no lifecycle owner, so badgeState changes reach MenuResultHandler
        // from construction onward.
        badgeMediator.observeForever(badgeMediatorObserver)
    }

    override fun onCleared() {
        // Drops the forever observer so the mediator stops observing badgeState once the view
        // model is cleared.
        badgeMediator.removeObserver(badgeMediatorObserver)
        super.onCleared()
    }
    val accessibilityItem = MutableLiveData<ChipModel>()

    val navigationEvent = MutableLiveData<Event<MenuAction>>()

    private suspend fun initCouponsMenuItem() {
        // A failed check does not drop the entry. The promo entry is still added, with isVisible
        // set to false.
        val flag = couponsFlow.shouldShow().let {
            when (it) {
                is Result.Success -> it.data
                is Result.Failure -> false
            }
        }
        menuItems.add(
            MenuItemModel(
                icon = IconModel(resourceId = R.drawable.ic_menu_promo),
                text = getStringResource(R.string.menu_screen_button_promo_codes)
                    .capitalizeWords(),
                isVisible = flag,
                onClick = {
                    navigationEvent.postValue(Event(ToolbarDefaults))
                    navigator.sendFlowEvent()
                }
            )
        )
    }

    private suspend fun initTipMenuItem() {
        // The inverted flag makes the tip entry visible only when fetchFeatureFlags returns false.
        val flag = !settingsRepository.fetchFeatureFlags()
        menuItems.add(
            MenuItemModel(
                icon = IconModel(resourceId = R.drawable.ic_menu_tips),
                text = getStringResource(R.string.menu_screen_button_tip)
                    .capitalizeWords(),
                isVisible = flag,
                onClick = ShowTipsAction(this)
            )
        )
    }

    private suspend fun initDriveWithUsMenuItem() {
        // The entry exists only on Success, and the whole result goes to ShowStringAction. On
        // Failure the menu has one entry fewer.
        settingsRepository.saveSettings().also {
            when (it) {
                is Result.Success -> menuItems.add(
                    MenuItemModel(
                        icon = IconModel(resourceId = R.drawable.ic_drive_with_us),
                        text = getStringResource(R.string.menu_screen_button_drive_with_us)
                            .capitalizeWords(),
                        onClick = ShowStringAction(this, it)
                    )
                )
                is Result.Failure -> {
                }
            }
        }
    }

    /**
     * isNewTaxi goes straight to fetchUserAccount, and refresh always passes false. On Failure the
     * current toolbar stays as it is.
     */
    private suspend fun fetchUserProfile(isNewTaxi: Boolean) {
        profileRepository.fetchUserAccount(isNewTaxi).also {
            when (it) {
                is Result.Success -> toolbarState.postValue(
                    ToolbarModel(
                        it.data.profile.name(),
                        getStringResource(R.string.menu_screen_button_profile),
                        toolbarNavigationIconModel = IconModel(
                            R.drawable.ic_arrow_left,
                            onClick = CloseMenuFunctionRef(this)
                        )
                    )
                )
                is Result.Failure -> {
                }
            }
        }
    }

    /**
     * Tracking runs in its own IO coroutine, so EmptyMenuAction is posted without waiting for the
     * tracking call.
     */
    fun goToMenu() {
        viewModelScope.launch(Dispatchers.IO) {
            configUseCase.track(SideMenuViewedEvent)
        }
        navigationEvent.postValue(Event(EmptyMenuAction))
    }

    /**
     * The toolbar's profile button: like the menu entries, resets the toolbar and opens the
     * profile flow.
     */
    fun onUserProfileItemClick() {
        // As in the menu entries, the toolbar reset event is posted before the navigator call.
        navigationEvent.postValue(Event(ToolbarDefaults))
        navigator.logAppEvent()
    }

    fun initMenuItems() {
        // The badge is read from badgeState.value once, at call time. The chip shows a later badge
        // change only after another initMenuItems call.
        accessibilityItem.postValue(
            ChipModel(
                image = DrawableResourceImageModel(
                    getStringResource(R.string.menu_button_accessibility),
                    R.drawable.ic_menu
                ),
                badge = badgeState.value ?: BadgeModel(),
                onClick = ::goToMenu
            )
        )
        // Clearing before the rebuild keeps repeated calls from duplicating entries; the list is
        // shared with the completion handler, which posts a copy of it rather than this instance.
        menuItems.clear()
        // The cancelled earlier build still runs its completion handler, so menuItemsData may
        // receive that build's copy before the final one.
        menuJob?.cancel()
        menuJob = viewModelScope.launch(Dispatchers.IO) {
            // History is the only entry given a badge, and it reads the badge once, while the list
            // is built.
            menuItems.add(
                MenuItemModel(
                    icon = IconModel(resourceId = R.drawable.ic_menu_history),
                    text = getStringResource(R.string.menu_screen_button_history).capitalizeWords(),
                    badge = badgeState.value ?: BadgeModel(),
                    onClick = {
                        navigationEvent.postValue(Event(ToolbarDefaults))
                        navigator.logHelpEvent()
                    }
                )
            )

            menuItems.add(
                MenuItemModel(
                    icon = IconModel(resourceId = R.drawable.ic_menu_payments),
                    text = getStringResource(R.string.menu_screen_button_paymentMethods).capitalizeWords(),
                    onClick = {
                        navigationEvent.postValue(Event(ToolbarDefaults))
                        navigator.logCallEvent()
                    }
                )
            )


            // These suspend calls run one after another, so entry order stays fixed no matter how
            // long each call takes.
            initTipMenuItem()

            initCouponsMenuItem()

            menuItems.add(
                MenuItemModel(
                    icon = IconModel(resourceId = R.drawable.ic_menu_favourite),
                    text = getStringResource(R.string.menu_screen_button_favourites).capitalizeWords(),
                    onClick = {
                        navigationEvent.postValue(Event(ToolbarDefaults))
                        navigator.logAnalyticsEvent()
                    }
                )
            )

            // With every call succeeding the list has 9 entries: history, payments, tip, promo,
            // favourites, drive-with-us, call, FAQ, about. A failed saveSettings leaves 8.
            initDriveWithUsMenuItem()

            menuItems.add(
                MenuItemModel(
                    icon = IconModel(resourceId = R.drawable.ic_menu_call),
                    text = getStringResource(R.string.menu_screen_button_call).capitalizeWords(),
                    onClick = {
                        viewModelScope.launch(Dispatchers.IO) {
                            // Tracking is launched separately so the toolbar event and the dialing
                            // are not delayed by it.
                            configUseCase.track(CallTaxiCompanySelectedEvent)
                        }
                        navigationEvent.postValue(Event(ToolbarDefaults))
                        navigator.dialSupportPhone()
                    }
                )
            )

            // Unlike the other entries, the FAQ text is used without capitalizeWords.
            menuItems.add(
                MenuItemModel(
                    icon = IconModel(resourceId = R.drawable.ic_menu_faq),
                    text = getStringResource(R.string.faq_menu_entry),
                    onClick = {
                        navigationEvent.postValue(Event(ToolbarDefaults))
                        navigator.logRideEvent()
                    }
                )
            )

            menuItems.add(
                MenuItemModel(
                    icon = IconModel(resourceId = R.drawable.ic_menu_about),
                    text = getStringResource(R.string.menu_screen_button_about).capitalizeWords(),
                    onClick = {
                        navigationEvent.postValue(Event(ToolbarDefaults))
                        navigator.logPaymentEvent()
                    }
                )
            )
        }.also {
            // Publish whatever items were collected once the job ends, also when it was cancelled
            it.invokeOnCompletion { menuItemsData.postValue(ArrayList(menuItems)) }
        }
    }


    /**
     * Reloads only the profile toolbar. The menu entries are rebuilt only through initMenuItems.
     */
    override fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchUserProfile(false)
        }
    }

    /**
     * A flow started from the menu closes the menu.
     */
    fun onFlowLaunched() {
        // The only place that writes flagState.
        flagState.postValue(false)
    }

}
