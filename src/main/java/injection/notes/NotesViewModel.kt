/*
 * Drives the note-to-driver editor. Each edit, and the loaded notes, pass through updateNotes,
 * which stores the text, mirrors it into the Compose field and posts a new toolbar whose save
 * action the validator enables. Saving launches on the main dispatcher: Status.Empty runs onSaved
 * and then onDismiss, and Status.Error posts a generic error dialog event.
 */
package injection.notes

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events2.NoteToDriverSaved
import app.analytics.events2.NoteToDriverViewed
import app.analytics4.TrackAnalyticsEventUseCase
import app.di.capitalizeWords
import androidx.lifecycle.viewModelScope
import app.payment.validation.ValidationRule
import app.toolbar.InputFieldModel
import app.toolbar.ToolbarModel
import app.ui.ScreenViewModel
import app.ui.getStringResource
import app.ui.trackAsync
import app.util.Event
import evlarel.ActionableTextModel
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import com.belronex.passengerapp.GenericDialogErrorEvent
import zennorix.ZennoRixUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import savenotes.SaveNotesUseCase
import state.Status

class NotesViewModel(
    application: Application,
    val loadNotesUseCase: ZennoRixUseCase,
    private val saveNotesUseCase: SaveNotesUseCase,
    private val notesValidator: ValidationRule,
    private val uiStateSink: TrackAnalyticsEventUseCase,
    private val onSaved: () -> Unit,
    private val onDismiss: () -> Unit
) : ScreenViewModel(application) {

    /**
     * The save click reads this property when it fires, so even an older toolbar saves the latest
     * text.
     */
    private var notes = ""

    /**
     * onValueChange ignores its second argument and sends the text through updateNotes, which
     * writes it back into value.
     */
    val uiState = mutableStateOf(
        InputFieldModel(
            value = "",
            hint = getStringResource(R.string.notes_to_driver_placeholder_text).capitalizeWords(),
            maxCount = 140,
            onValueChange = { text, _ -> updateNotes(text) }
        )
    )

    private val saveEnabled = MutableLiveData<Boolean>().apply { value = true }

    val toolbar = MutableLiveData<ToolbarModel>()

    // Stores the edited notes and rebuilds the toolbar, enabling save only for valid notes.
    fun updateNotes(text: String) {
        notes = text
        // copy keeps the hint, the limit and the callback, and replaces only the shown value.
        uiState.value = uiState.value.copy(value = notes)
        val screenTitle = getStringResource(R.string.notes_to_driver_screen_title).capitalizeWords()
        // A whole new toolbar is posted on every edit, so the save button's enabled flag follows
        // the current text.
        toolbar.postValue(
            ToolbarModel(
                title = screenTitle,
                toolbarNavigationIconModel = IconModel(
                    resourceId = R.drawable.ic_arrow_left,
                    onClick = { requestDismiss() }),
                toolbarAction = ActionableTextModel(
                    text = getStringResource(R.string.generic_save),
                    enabled = notesValidator.isValidCountryCode(notes),
                    onClick = {
                        trackAsync(uiStateSink, NoteToDriverSaved)
                        viewModelScope.launch(Dispatchers.Main) {
                            saveNotesUseCase.save(notes).apply {
                                when (this) {
                                    is Status.Empty -> {
                                        // onSaved runs before onDismiss. A failed save leaves the
                                        // screen open and only posts the error event.
                                        onSaved()
                                        onDismiss()
                                    }

                                    is Status.Error -> errorDialogEvents.postValue(Event(GenericDialogErrorEvent()))
                                    else -> {}
                                }
                            }
                        }
                    }
                )
            )
        )
    }

    override fun requestDismiss() {
        onDismiss()
    }

    /**
     * Backed by saveEnabled, which starts true and is not changed anywhere in this class.
     */
    override val isSelected: MutableLiveData<Boolean>
        get() = saveEnabled

    /**
     * Only logs the view event and does not reload the notes.
     */
    override fun refresh() {
        trackAsync(uiStateSink, NoteToDriverViewed)
    }
}
