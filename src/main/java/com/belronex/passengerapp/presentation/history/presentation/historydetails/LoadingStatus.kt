package com.belronex.passengerapp.presentation.history.presentation.historydetails

/**
 * The screen statuses the history details screen sets through ScreenViewModel.setStatus, under
 * the numbers that method reads: 0 shows the content, 1 the error, 2 the loading spinner.
 */
object LoadingStatus {
    const val Content = 0
    const val Failure = 1
    const val Loading = 2
}
