package com.belronex.passengerapp.presentation.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import hilt.web.WebHiltFragment

/**
 * The in-app web screen (for example the questions flow): it shows the page whose address its
 * arguments carry under [ARG_URL].
 */
class WebFragment : WebHiltFragment<WebViewModel>(WebViewModel::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base view is discarded; the base call sets up the loading dialog.
        super.onCreateView(inflater, container, savedInstanceState)
        val frame = FrameLayout(requireContext())
        viewModel.page.observe(viewLifecycleOwner) { webView ->
            frame.removeAllViews()
            webView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                frame.addView(it)
            }
        }
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the page once per fresh start; on recreation the view model still holds it.
        if (savedInstanceState == null) {
            arguments?.getString(ARG_URL)?.let(viewModel::open)
        }
    }

    companion object {
        /** The argument holding the address of the page to show. */
        const val ARG_URL = "url"
    }
}
