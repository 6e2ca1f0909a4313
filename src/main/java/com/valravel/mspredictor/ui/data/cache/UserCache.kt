/*
 * Holds one User in memory, null until something assigns it.
 */
package com.valravel.mspredictor.ui.data.cache

import com.valravel.domain.model.users.User

class UserCache {
    var user: User? = null
}
