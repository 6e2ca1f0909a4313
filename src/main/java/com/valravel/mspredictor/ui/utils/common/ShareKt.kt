/*
 * Opens the system chooser to share plain text with ACTION_SEND or to open a URL with ACTION_VIEW.
 * The chooser title can be given as a string or as a string resource, and the resource variants
 * resolve it and delegate. If no activity can start, the ActivityNotFoundException is swallowed
 * and nothing is shown.
 */
package com.valravel.mspredictor.ui.utils.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

fun Context.shareTextWithTitleRes(text: String, @StringRes titleRes: Int) {
    val title = this.getString(titleRes)
    shareTextWithTitle(text, title)
}

fun Context.shareTextWithTitle(text: String, title: String) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    try {
        // Wrapping the intent in a chooser makes the user pick an app every time instead of going
        // to a saved default.
        this.startActivity(Intent.createChooser(intent, title))
    } catch (ex: ActivityNotFoundException) {
    }
}

fun Context.shareUrlWithTitleRes(url: String, @StringRes titleRes: Int) {
    val title = this.getString(titleRes)
    shareUrlWithTitle(url, title)
}

fun Context.shareUrlWithTitle(url: String, title: String) {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        // Uri.parse does not validate its input, so a malformed url still builds the intent.
        data = Uri.parse(url)
    }
    try {
        this.startActivity(Intent.createChooser(intent, title))
    } catch (ex: ActivityNotFoundException) {
    }
}
