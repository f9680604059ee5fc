package listing

/**
 * A row that a list shows; the row kinds implement it so one list can hold them side by side.
 */
interface ListItem
