/*
 * Wires a BottomNavigationView to a NavController so menu selections navigate, by delegating
 * straight to NavigationUI.
 */
@file:JvmName("c_2")

package androidx.navigation.c0

import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.setupWithNavController(navController: NavController) {
    NavigationUI.setupWithNavController(this, navController)
}
