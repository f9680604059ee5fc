/*
 * The sealed parent of favourite list rows; each row exposes a nullable id.
 */
package app.favourites.list

public sealed interface FavouriteListRow {
    public val id: String?
}
