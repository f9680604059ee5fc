/*
 * Binds BaseComposeFragmentWithBackHandling to a view model type derived from EditCardViewModel.
 */
package app.payments.viewmodel

import app.payments.carddetail.BaseComposeFragmentWithBackHandling

abstract class ViewModelFragmentFactory<T : EditCardViewModel>(viewModelClass: Class<T>) :
    BaseComposeFragmentWithBackHandling<T>(
        viewModelClass
    )
