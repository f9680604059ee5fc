/*
 * Binds BaseComposeFragment to a view model type derived from EditCardViewModel.
 */
package app.payments.viewmodel

import app.payments.carddetail.BaseComposeFragment

abstract class ViewModelFactory<T : EditCardViewModel>(viewModelClass: Class<T>) :
    BaseComposeFragment<T>(
        viewModelClass
    )
