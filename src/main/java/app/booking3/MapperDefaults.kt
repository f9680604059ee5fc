package app.booking3

/**
 * Defaults of the booking details mapping.
 */
enum class MapperDefaults {
    /** The standard mapping of booking details. */
    DEFAULT,
}
