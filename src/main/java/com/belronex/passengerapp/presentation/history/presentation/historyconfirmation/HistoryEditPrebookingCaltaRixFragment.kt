/*
 * Edit-prebooking step whose behaviour comes entirely from its generic base, bound to
 * ServiceListViewModel.
 */
package com.belronex.passengerapp.presentation.history.presentation.historyconfirmation

import booking.HiltCaltaRixFragmentBase
import booking.ServiceListViewModel

class HistoryEditPrebookingCaltaRixFragment : HiltCaltaRixFragmentBase<ServiceListViewModel>(ServiceListViewModel::class.java)
