package preferences

/**
 * The e-mail step's settings.
 */
interface EmailPreferences
