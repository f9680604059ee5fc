package app.pairing

/**
 * Clears any dialog error first, then lets the view model go back.
 */
class ResetStateAction(val viewModel: PairingFinalizationViewModel) : Function0<Unit> {
    override fun invoke() {
        viewModel.dialogLiveData.postValue(null)
        viewModel.onBack()
    }
}
