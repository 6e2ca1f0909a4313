/*
 * Holds one league and its permission flags. It is Serializable, so every nested field value must
 * also be serializable at runtime.
 */
package com.valravel.domain.model.leagues

import com.valravel.domain.model.Image
import com.valravel.domain.model.statistics.LeagueStatistics
import java.io.Serializable

/**
 * countMembers is a var, so changing it also changes this data class's equals and hashCode.
 */
data class League(
    val id: Int,
    val name: String,
    val image: Image?,
    val type: LeagueType,
    val description: String,
    var countMembers: Int,
    val inviteLink: String?,
    val position: Int,
    val statistics: LeagueStatistics?,
    val permissions: LeaguePermissions
): Serializable
