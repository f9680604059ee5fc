package app.booking.ui3

import androidx.compose.runtime.updateChangedFlags
import booking.HistoryPrebookingDetailsViewModel
import addcard.ToolbarScaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambda
import app.toolbar.PrimaryButtonModel
import app.toolbar.ToolbarModel
import app.passenger.theme.Theme
import booking.model2.BookingDetailsModel as DialogState

/**
 * Observes every view-model stream and renders them inside Theme. The defaults shown are used
 * until a stream emits its first value.
 */
fun BookingScreen(viewModel: HistoryPrebookingDetailsViewModel, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(668968536)
    val isLoading by viewModel.errorState.observeAsState(false, restartComposer)
    val isContent by viewModel.idleState.observeAsState(false, restartComposer)
    val isError by viewModel.inProgressState.observeAsState(false, restartComposer)
    val toolbar by viewModel.uiState.observeAsState(ToolbarModel(), restartComposer)
    val bookingDetails by viewModel.bookingDetailsLiveData.observeAsState(DialogState(), restartComposer)
    // Until the view model emits, both buttons use an empty label and no-op click handlers, so
    // nothing is triggered before real data arrives.
    val editButton by viewModel.editButtonLiveData.observeAsState(
        PrimaryButtonModel(
            "", null, false, false, EditClick
        ),
        restartComposer
    )
    val addToCalendarButton by viewModel.addToCalendarButtonLiveData.observeAsState(
        PrimaryButtonModel(
            "", null, false, false, AddToCalendarClick
        ),
        restartComposer
    )

    Theme(
        false,
        composableLambda(restartComposer, -1839315602) { c: Composer, flags: Int ->
            if ((flags and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                BookingContent(
                    isLoading,
                    isContent,
                    isError,
                    toolbar,
                    bookingDetails,
                    editButton,
                    addToCalendarButton,
                    c,
                    32768,
                )
            }
        },
        restartComposer,
        48,
        1,
    )
    // Reruns BookingScreen alone when its observed state changes, with bit 1 set to force the
    // rerun.
    restartComposer.endRestartGroup()?.updateScope { c, _ ->
        BookingScreen(viewModel, c, updateChangedFlags(changed or 1))
    }
}

/**
 * Wraps the details layout in ToolbarScaffold and registers itself for restart with the same
 * arguments.
 */
fun BookingContent(
    isLoading: Boolean,
    isContent: Boolean,
    isError: Boolean,
    toolbar: ToolbarModel,
    bookingDetails: DialogState,
    editButton: PrimaryButtonModel,
    addToCalendarButton: PrimaryButtonModel,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(-1429194998)
    val content = composableLambda(
        restartComposer,
        -1652215495,
        DetailsScaffoldLambda(bookingDetails, editButton, addToCalendarButton, changed)
    )
    // Shift the changed bits to match the scaffold's parameter slots.
    val shifted = changed shl 3
    ToolbarScaffold(
        null,
        isLoading,
        isContent,
        isError,
        toolbar,
        null,
        0.0f,
        content,
        restartComposer,
        (shifted and 0x70) or 0xc00000 or (shifted and 0x380) or (shifted and 0x1c00) or (shifted and 0xe000),
        97,
    )
    restartComposer.endRestartGroup()?.updateScope(
        BookingScreenLambda(
            isLoading,
            isContent,
            isError,
            toolbar,
            bookingDetails,
            editButton,
            addToCalendarButton,
            changed,
        )
    )
}

/**
 * Placeholder click handler used only as the default edit action before data arrives.
 */
object EditClick : Function0<Unit> {
    override fun invoke() {
    }
}

object AddToCalendarClick : Function0<Unit> {
    override fun invoke() {
    }
}
