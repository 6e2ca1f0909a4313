/*
 * Hands every text change to one shared callback, tagged with the index given at construction, so
 * one callback can tell several fields apart; null text arrives as an empty string.
 */
package com.valravel.mspredictor.listener

import android.text.Editable
import android.text.TextWatcher

abstract class TextChangeWatcher(private val viewIndex: Int, private val onTextChangedCallback: (idx: Int, text: String) -> Unit) :
    TextWatcher {

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, before: Int) {

    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, before: Int) {
        this.onTextChangedCallback(this.viewIndex, sequence?.toString() ?: "")
    }
}
