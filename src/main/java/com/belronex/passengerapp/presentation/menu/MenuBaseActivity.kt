package com.belronex.passengerapp.presentation.menu

import app.menu.MenuViewModel
import app.ui.ScreenViewModel
import com.belronex.passengerapp.BaseViewModelActivity

/**
 * Base of the screens that show the side menu: besides their own view model they hold the menu's,
 * which the activity component sets when it injects the activity.
 */
abstract class MenuBaseActivity<T : ScreenViewModel>(
    viewModelClass: Class<T>
) : BaseViewModelActivity<T>(viewModelClass) {

    lateinit var menuViewModel: MenuViewModel
}
