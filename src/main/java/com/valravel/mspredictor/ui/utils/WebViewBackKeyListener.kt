/*
 * Makes the back key step back one page in a WebView's history on key-down.
 */
package com.valravel.mspredictor.ui.utils

import android.view.KeyEvent
import android.view.View
import android.webkit.WebView

class WebViewBackKeyListener : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && v is WebView) {
            if (v.canGoBack()) {
                v.goBack()
                return true
            }
        }
        // Unhandled cases return false, so the event goes on to other handlers.
        return false
    }
}
