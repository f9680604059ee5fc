package preferences

import app.storage.PreferenceStorage

/**
 * The e-mail step's settings, kept in the app's preferences.
 */
class EmailPreferencesImpl(private val preferenceStorage: PreferenceStorage) : EmailPreferences
