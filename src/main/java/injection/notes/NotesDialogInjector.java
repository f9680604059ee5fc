/*
 * Declares the hook that injects a NotesDialogFragment on first attach.
 */
package injection.notes;

import com.belronex.passengerapp.presentation.booking.offer.notes.NotesDialogFragment;

public interface NotesDialogInjector {
    void injectNotesDialogFragment(NotesDialogFragment notesDialogFragment);
}
