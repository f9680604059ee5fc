package config

/**
 * The offer's date step takes the picker settings under this name; the fragment component hands
 * it the same binding as the other date steps, a [datetime.DateTimeProvider].
 */
typealias BookingConfigProvider = datetime.DateTimeProvider
