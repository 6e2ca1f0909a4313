/*
 * Sealed base for the notification payloads, each exposing an integer id.
 */
package com.valravel.data.api.notifications

import java.io.Serializable

sealed class Notification : Serializable {
    abstract val id: Int
}
