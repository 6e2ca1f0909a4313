/*
 * Displays the web page given by the required link argument in a WebView with JavaScript enabled,
 * showing a progress bar while pages load. onCreate throws IllegalArgumentException when the link
 * is missing, so the fragment never reaches loading without a URL. In onViewCreated the
 * WebViewClient is installed before loadUrl so that the page start and finish callbacks switch
 * between the loading and content states.
 */
package com.valravel.mspredictor.ui.fragment.profile

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valravel.mspredictor.R
import com.valravel.mspredictor.ui.fragment.base.BaseErrorFragment
import com.valravel.mspredictor.ui.utils.WebViewBackKeyListener
import com.valravel.mspredictor.ui.utils.common.gone
import com.valravel.mspredictor.ui.utils.common.invisible
import com.valravel.mspredictor.ui.utils.common.visible
import kotlinx.android.synthetic.main.fragment_simple_webview.*

class SimpleWebViewFragment : BaseErrorFragment() {

    private lateinit var link: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Evaluates to null when the fragment has no arguments bundle, which leads to the
        // exception below.
        val argLink = arguments?.let {
            SimpleWebViewFragmentArgs.fromBundle(it).link
        }
        link = if (argLink != null) {
            argLink
        } else {
            throw IllegalArgumentException("argument link can't be null")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_simple_webview, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client must be in place before loadUrl, or the first page's start callback would not
        // show the progress bar.
        setupWebView()
        wvContent.settings.javaScriptEnabled = true
        wvContent.loadUrl(link)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupWebView() {
        wvContent.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideLoading()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                showLoading()
            }
        }
        wvContent.setOnKeyListener(WebViewBackKeyListener())
    }

    private fun showLoading() {
        // The safe calls tolerate the synthetic views being null, for example when a page callback
        // arrives after the view has been destroyed.
        wvContent?.invisible()
        pbLoading?.visible()
    }

    private fun hideLoading() {
        // The progress bar is set to gone and stops taking space, whereas during loading the
        // WebView is only invisible and keeps its place in the layout.
        pbLoading?.gone()
        wvContent?.visible()
    }
}
