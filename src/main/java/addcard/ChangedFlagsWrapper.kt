package addcard

class ChangedFlagsWrapper(
    private val changed: Int,
) : (l0.i_2, Int) -> Unit {
    override fun invoke(lb: l0.i_2, unused: Int) {
        // Bit 1 is set on the forwarded flags before they are passed on to the restarted
        // RegistrationTitle.
        RegistrationTitle(lb, c2.w_2.g(changed or 1))
    }
}
