/*
 * Loads offerStore and posts true to notesAdded only when the load yields Status.Empty.
 */
package offer

import state.Status

class FetchBookingNotesJob(private val viewModel: OfferViewModelImpl) {
  suspend fun run() = viewModel.run {
    notesAdded.postValue(offerStore.load() is Status.Empty)
  }
}
