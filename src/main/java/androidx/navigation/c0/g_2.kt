/*
 * Wires an AppCompat Toolbar to a NavController by delegating to NavigationUI, which updates the
 * title and up button using the given AppBarConfiguration.
 */
@file:JvmName("g_2")

package androidx.navigation.c0

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI

fun Toolbar.setupWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration
) {
    NavigationUI.setupWithNavController(this, navController, configuration)
}
