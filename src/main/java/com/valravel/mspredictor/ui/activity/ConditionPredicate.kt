package com.valravel.mspredictor.ui.activity

import androidx.navigation.c0.b_2

// Adapts a Kotlin condition lambda to the navigation listener interface.
class ConditionPredicate(private val condition: () -> Boolean) : b_2.c_2 {
    /**
     * The condition is evaluated again on every call and never cached.
     */
    override fun a(): Boolean {
        return condition()
    }
}
