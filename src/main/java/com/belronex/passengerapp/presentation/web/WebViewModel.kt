package com.belronex.passengerapp.presentation.web

import android.app.Application
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.MutableLiveData
import app.ui.ScreenViewModel
import navigation.UrlOpener
import webcontent.WebPageLoader

/**
 * View model of the in-app web screen: it has the page loader open the asked-for page and hands
 * the web view showing it to the screen. Web pages stay in the screen; a link the web view cannot
 * show (a phone number, an e-mail address, a store page) is handed to [linkOpener], which opens
 * it in the app that handles it.
 */
class WebViewModel(
    application: Application,
    private val pageLoader: WebPageLoader,
    private val linkOpener: UrlOpener,
) : ScreenViewModel(application) {

    /** The web view showing the page last opened; null while no activity is in front to show it. */
    val page = MutableLiveData<WebView?>()

    /** Opens [url] in a new web view and posts it to [page]. */
    fun open(url: String) {
        page.value = pageLoader.load(url)?.apply { webViewClient = LinkClient() }
    }

    /** Keeps http and https links in the web view and sends every other link to [linkOpener]. */
    private inner class LinkClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val scheme = request.url.scheme
            if (scheme == "http" || scheme == "https") return false
            linkOpener.open(request.url.toString())
            return true
        }
    }
}
