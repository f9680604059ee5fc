package addcard

import evlarel.CellModel

class PaymentItemPreviewWrapper(
    private val item: CellModel,
    private val modifier: x0.f_2?,
    private val changed: Int,
    private val changedFlags: Int,
) : (l0.i_2, Int) -> Unit {
    override fun invoke(lb: l0.i_2, unused: Int) {
        // The item is recomposed with the same arguments, and its defaults mask is kept so an
        // omitted modifier stays defaulted.
        PaymentMethodItem(
            item,
            modifier,
            lb,
            c2.w_2.g(changed or 1),
            changedFlags,
        )
    }
}
