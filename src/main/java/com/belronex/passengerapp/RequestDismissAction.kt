/*
 * Function object that calls requestDismiss on the view model each time it runs; the bottom sheet
 * uses it as the loading dialog's cancel action.
 */
package com.belronex.passengerapp

import app.ui.ScreenViewModel

class RequestDismissAction(private val viewModel: ScreenViewModel) : () -> Unit by {
  viewModel.requestDismiss()
}
