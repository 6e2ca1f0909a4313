/*
 * Five flags for what may be done with a league; Serializable, so League can serialize them.
 */
package com.valravel.domain.model.leagues

import java.io.Serializable

data class LeaguePermissions(
    val isMember: Boolean,
    val isOwner: Boolean,
    val isAllowJoin: Boolean,
    val isAllowLeave: Boolean,
    val isAllowManage: Boolean
) : Serializable
