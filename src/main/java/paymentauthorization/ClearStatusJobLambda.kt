package paymentauthorization

internal class ClearStatusJobLambda internal constructor(private val viewModel: PaymentAuthorizationViewModel) :
    (Throwable?) -> Unit {
    /**
     * Meant as a Job completion handler; the cause is ignored because any completion, normal or
     * cancelled, leaves no job to track.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") cause: Throwable?) {
        // Just to clear the statusJob field
        viewModel.statusJob = null
    }
}
