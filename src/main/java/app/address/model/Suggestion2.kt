package app.address.model

/**
 * A row of an address list: a section header or an address suggestion. Headers have no id.
 */
interface Suggestion2 {
    val id: String?
}
