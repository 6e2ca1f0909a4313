@file:JvmName("g_2")

package androidx.navigation.c0

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

/**
 * Extension form for a toolbar; the controller and configuration are passed on unchanged.
 */
fun Toolbar.setupWithNavController(
    navController: NavController,
    configuration: b_2
) {
    d_2.f(this, navController, configuration)
}
