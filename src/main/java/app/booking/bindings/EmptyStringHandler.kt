package app.booking.bindings

// Callback that ignores the given text.
object EmptyStringHandler : Function1<String, Unit> {
    override fun invoke(p1: String) = Unit
}
