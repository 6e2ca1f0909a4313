/*
 * Five required booleans read from snake_case keys. The properties isAllowJoin, isAllowLeave and
 * isAllowManage map to keys spelled is_allowed_join, is_allowed_leave and is_allowed_manage.
 */
package com.valravel.data.api.response.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaguePermissionsResponse(
    @Json(name = "is_member") val isMember: Boolean,
    @Json(name = "is_owner") val isOwner: Boolean,
    @Json(name = "is_allowed_join") val isAllowJoin: Boolean,
    @Json(name = "is_allowed_leave") val isAllowLeave: Boolean,
    @Json(name = "is_allowed_manage") val isAllowManage: Boolean,
)
