/*
 * Wraps the push states; the settings object itself is nullable on User.
 */
package com.valravel.domain.model.users

data class UserSettings constructor(
    val pushStates: PushStates
)
