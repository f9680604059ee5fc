package app.toolbar

/**
 * The look of a banner. The Banner composable styles a banner by the position of its type here,
 * so the order is part of the contract: Info, Warning, Error and Success take the primary,
 * secondary, tertiary and secondary backgrounds; Cell is the accent one with the arrow flag on;
 * Cell5, Cell6 and Cell7 keep their positions; NONE lies past the styled ones and draws no banner.
 */
enum class BannerType {
    Info,
    Warning,
    Error,
    Success,
    Cell,
    Cell5,
    Cell6,
    Cell7,
    NONE,
}
