package injection.notes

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
