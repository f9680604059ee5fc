/*
 * Backs the communication-language screen by holding the toolbar, save-button and language-list
 * LiveData that the screen observes, while FetchLanguagesCoroutine fills the list and
 * savedLanguage. Tapping a cell calls onLanguageItemSelected, which moves the selection mark and
 * enables saving only when the pick differs from the saved language. Saving updates the locale on
 * Dispatchers.IO and reports the outcome through analytics and the inherited event LiveData. On
 * success it dismisses the screen.
 */
package languages

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.analytics.events.UpdateCommunicationLanguageSaveFailedEvent
import app.analytics.events.UpdateCommunicationLanguageSaveSelectedEvent
import app.analytics.events.UpdateCommunicationLanguageSaveSucceededEvent
import app.analytics.events.UpdateCommunicationLanguageViewedEvent
import app.analytics4.TrackAnalyticsEventUseCase
import app.analytics4.TrackEventDelegateUseCaseImpl
import app.booking.bindings.UserProfileBackHandler
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.locale2.LocaleProvider
import app.locale2.SupportedLocalesProvider
import app.locale3.LocaleFetcher
import app.locale3.UserLocaleFetcher
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.util.Event
import app.util.runIfBothNonNull
import evlarel.IconModel
import evlarel.SelectableCellModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.DefaultLoader
import com.belronex.passengerapp.GenericDialogErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.LocaleUpdater
import locale.LocaleUpdaterImpl
import state.Status as CompletableResult
import state.Status
import java.util.Locale

class UserCommunicationLanguageViewModel internal constructor(
  application: Application,
  eventDispatcher: TrackEventDelegateUseCaseImpl,
  supportedLanguagesUseCase: SupportedLocalesProvider,
  userLanguageUseCase: UserLocaleFetcher,
  updateLanguageUseCase: LocaleUpdaterImpl,
  dismissCallback: UserProfileBackHandler
) : ScreenViewModel(application) {

  /**
   * Constructor arguments are kept under their interface types. dismissCallback is stored as a
   * plain no-argument function that closes the screen.
   */
  private val eventDispatcher: TrackAnalyticsEventUseCase = eventDispatcher
  val supportedLanguagesUseCase: LocaleProvider = supportedLanguagesUseCase
  val userLanguageUseCase: LocaleFetcher = userLanguageUseCase
  private val updateLanguageUseCase: LocaleUpdater = updateLanguageUseCase
  private val dismissCallback: () -> Unit = dismissCallback

  val screenState = MutableLiveData<ToolbarModel>()

  val saveButtonState = MutableLiveData<PrimaryButtonModel>()

  val languageItems =
    MutableLiveData<List<SelectableCellModel<CommunicationLanguageItemModel>>>()

  /**
   * Public so FetchLanguagesCoroutine can write it once the saved language is confirmed as
   * supported. It is null until then.
   */
  var savedLanguage: String? = null
  /**
   * Holds the language code of the last tapped cell. Nothing is saved while it is null.
   */
  private var selectedLanguage: String? = null

  init {
    screenState.value = ToolbarModel(
      title = getStringResource(R.string.profile_screen_label_communicationLanguage)
        .capitalizeWords(),
      subtitle = getStringResource(R.string.changeCommunicationLanguage_screen_text_communicationLanguage),
      toolbarNavigationIconModel = IconModel(
        resourceId = R.drawable.ic_arrow_left,
        onClick = ::requestDismiss
      )
    )

    // Saving starts disabled because nothing has been picked yet.
    saveButtonState.postValue(
      PrimaryButtonModel(
        title = getStringResource(R.string.generic_save),
        isLoading = false,
        isEnabled = false,
        onClick = ::onRequestSaveCommunicationLanguage
      )
    )
  }

  /**
   * Both reset and back navigation only close the screen through dismissCallback. No state here is
   * cleared.
   */
  override fun reset() {
    dismissCallback.invoke()
  }

  override fun requestDismiss() {
    reset()
  }

  fun onLanguageItemSelected(item: CommunicationLanguageItemModel) {
    selectedLanguage = item.id
    // The cells are rebuilt rather than changed in place, so observers get a new list in which
    // only cells whose id equals the tapped id are selected. If the list was never loaded, this
    // posts null.
    val updatedCells = languageItems.value?.map { languageCell ->
      SelectableCellModel(
        selection = languageCell.selection,
        text = languageCell.text,
        onClick = languageCell.onClick,
        isSelected = languageCell.selection.id == selectedLanguage
      )
    }

    languageItems.postValue(updatedCells)

    // Enable saving only when the selection differs from the saved language
    runIfBothNonNull(savedLanguage, selectedLanguage) { safeCurrentUserLanguage, safeSelectedLanguage ->

      val currentSaveButtonState = saveButtonState.value
      // For example, with saved en, tapping fr enables Save, and tapping en again disables it.
      saveButtonState.postValue(
        currentSaveButtonState?.copy(
          isEnabled = safeCurrentUserLanguage != safeSelectedLanguage
        )
      )

    } ?: run {
      // Disable the save button while either language is unknown
      val currentSaveButtonState = saveButtonState.value
      saveButtonState.postValue(currentSaveButtonState?.copy(isEnabled = false))
    }
  }

  private fun onRequestSaveCommunicationLanguage() {
    // The loading flag is raised here before the coroutine starts, and the completion handler
    // lowers it.
    val currentSaveButtonState = saveButtonState.value
    saveButtonState.postValue(
      currentSaveButtonState?.copy(
        isLoading = true
      )
    )

    // The invokeOnCompletion handler on this job runs after success, failure, early return,
    // cancellation or a thrown exception alike. Each time it resets the status to READY and clears
    // the loading flag.
    viewModelScope.launch(context = Dispatchers.IO) {

      eventDispatcher.track(UpdateCommunicationLanguageSaveSelectedEvent)

      // Returning early still triggers the completion handler, so the loading spinner stops even
      // though nothing was saved.
      val languageToSave = selectedLanguage ?: return@launch
      val locale = Locale.forLanguageTag(languageToSave)
      // Empty is treated as success and Error as failure. Any other status just ends the
      // coroutine.
      when (val updateResultState = updateLanguageUseCase.updateLocale(locale)) {

        is CompletableResult.Empty -> {
          // Finish successfully and dismiss
          eventDispatcher.track(UpdateCommunicationLanguageSaveSucceededEvent)
          // A DefaultLoader event is posted on both the success and failure paths, before
          // dismissal or before the error dialog is requested.
          pickerEvents.postValue(Event(DefaultLoader))
          dismissCallback.invoke()
        }

        is CompletableResult.Error -> {
          eventDispatcher.track(UpdateCommunicationLanguageSaveFailedEvent)
          pickerEvents.postValue(Event(DefaultLoader))
          errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
        }

        else -> {
          // Ignore all other outcomes
        }
      }
    }.invokeOnCompletion { cause: Throwable? ->
      setStatus(Status.READY)
      // Stop the save button's loading state
      val currentSaveButtonState = saveButtonState.value
      saveButtonState.postValue(
        currentSaveButtonState?.copy(
          isLoading = false
        )
      )
    }
  }

  override fun refresh() {
    // Each refresh records a screen-viewed analytics event off the main thread. It does not reload
    // the language list.
    viewModelScope.launch(context = Dispatchers.IO) {
      eventDispatcher.track(UpdateCommunicationLanguageViewedEvent)
    }
  }
}
