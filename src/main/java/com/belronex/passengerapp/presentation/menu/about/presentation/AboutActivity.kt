/*
 * Shows the about screen in Compose inside a toolbar whose title is a string resource with each
 * word capitalized. The toolbar's back arrow calls reset on the view model inherited from the base
 * activity. All UI is built once in onCreate, after the base class has run its own setup.
 */
package com.belronex.passengerapp.presentation.menu.about.presentation

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import about.AboutScreen
import about.AboutViewModel
import com.belronex.passengerapp.presentation.menu.about.presentation.BaseAboutActivity as BaseActivity
import evlarel.IconModel
import com.apcurium.MK.ACTaxi.R
import app.menu.Toolbar
import app.di.capitalizeWords
import app.toolbar.ToolbarModel

class AboutActivity : BaseActivity<AboutViewModel>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Toolbar(
                ToolbarModel(
                    title = stringResource(R.string.menu_screen_button_about).capitalizeWords(),
                    toolbarNavigationIconModel = IconModel(resourceId = R.drawable.ic_arrow_left, onClick = {
                        viewModel.reset()
                    })
                ),
            ) {
                // AboutScreen is the toolbar's trailing content lambda and uses the same viewModel
                // as the back-arrow handler.
                AboutScreen(viewModel)
            }
        }
    }
}
