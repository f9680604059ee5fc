package com.belronex.passengerapp.presentation.web

import android.app.Application
import android.webkit.WebView
import androidx.lifecycle.MutableLiveData
import app.ui.ScreenViewModel
import webcontent.WebPageLoader

/**
 * View model of the in-app web screen: it has the page loader open the asked-for page and hands
 * the web view showing it to the screen.
 */
class WebViewModel(
    application: Application,
    private val pageLoader: WebPageLoader,
) : ScreenViewModel(application) {

    /** The web view showing the page last opened; null while no activity is in front to show it. */
    val page = MutableLiveData<WebView?>()

    /** Opens [url] in a new web view and posts it to [page]. */
    fun open(url: String) {
        page.value = pageLoader.load(url)
    }
}
