package app.favourites.list

class FetchFavouritesErrorHandler(
    private val viewModel: FavouritesListViewModel,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Resets the state to 0 before refreshing, so the retry starts from that state.
        viewModel.updateState(0)
        viewModel.refresh()
    }
}
