/*
 * Answers both overridden checks with the fixed value given at construction, whatever size is
 * passed.
 */
package app.image

class ConstantBooleanFilter(@JvmField val value: Boolean) : e20.a_2() {

    override fun i(size: a6.e_2?): Boolean {
        return value
    }

    override fun j(): Boolean {
        return value
    }
}
