/*
 * Wraps a list of integers, named users, as a request body.
 */
package com.valravel.data.api.request

data class InviteMembersRequest(
     private val users: List<Int>
)
