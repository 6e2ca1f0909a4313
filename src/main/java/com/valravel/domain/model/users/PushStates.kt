/*
 * Three nullable push-notification flags, so null stays distinct from false.
 */
package com.valravel.domain.model.users

data class PushStates constructor(
    val finishCalculation: Boolean?,
    val leagueInvite: Boolean?,
    val emptyPrediction: Boolean?
)
