package injection.notes

import kotlinx.coroutines.CoroutineScope
import state.Result

/**
 * Prefills the field with stored notes; a failure leaves the field empty and shows no error.
 */
suspend fun NotesViewModel.loadNotesCoroutine() {
    loadNotesUseCase.getNotes().apply {
        when (this) {
            is Result.Success -> updateNotes(data)
            is Result.Failure -> {}
            else -> {}
        }
    }
}

/**
 * The notes dialog's start-up work, run in its view model's scope: [loadNotesCoroutine].
 */
class LoadNotesCoroutine(private val viewModel: NotesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadNotesCoroutine()
    }
}
