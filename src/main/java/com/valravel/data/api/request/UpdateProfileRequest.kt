/*
 * Nullable profile fields; a plain class, so no generated equals, hashCode or copy.
 */
package com.valravel.data.api.request

class UpdateProfileRequest (
     private val username: String?,
     private val image: Int?,
     private val country: Int?
)
