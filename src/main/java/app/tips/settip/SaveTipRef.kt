package app.tips.settip

/**
 * The tip screens' Save button: saves the tip typed in.
 */
class SaveTipRef(private val viewModel: SetTipBaseViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.saveTip()
    }
}
