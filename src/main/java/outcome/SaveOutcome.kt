package outcome

/**
 * What the confirm-favourite screen hears back from a save: [SAVED] once the favourite was
 * created (failures go through the screen's error dialogs instead).
 */
enum class SaveOutcome {
    SAVED
}
