package com.valravel.mspredictor.ui.activity

import androidx.navigation.ui.AppBarConfiguration

// Adapts a Kotlin condition lambda to the navigation listener interface.
class ConditionPredicate(private val condition: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    /**
     * The condition is evaluated again on every call and never cached.
     */
    override fun onNavigateUp(): Boolean {
        return condition()
    }
}
