package addcard

import evlarel.CellModel

class ContentDescriptionSemantics(
    private val item: CellModel,
) : (v1.x_2) -> Unit {
    override fun invoke(semantics: v1.x_2) {
        // A missing content description becomes an empty string, so a semantics value is always
        // set.
        v1.u_2.b(semantics, item.contentDescription.orEmpty())
    }
}
