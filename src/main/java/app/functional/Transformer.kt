/*
 * Single-method interface mapping an input of type P to a non-null R.
 */
package app.functional

fun interface Transformer<P, R : Any> {
    fun transform(p: P): R
}
