package app.prebooking2

internal class DateSelectedCoroutine(
    private val viewModel: EditPrebookingViewModel,
) {
    fun run() {
        // Picking a date is handled the same way as a time change.
        viewModel.onTimeChanged()
    }
}
