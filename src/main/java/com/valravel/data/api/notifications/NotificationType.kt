/*
 * Lists the notification kinds, each with a string key, a label and a distinct integer id.
 */
package com.valravel.data.api.notifications

enum class NotificationType(val key: String, val description: String, val id: Int) {
    DEFAULT("default", "Regular channel", 37221),
    REPLY("reply_comment", "Reply channel", 37222),
    RACE("race", "Race channel", 37223),
    PREDICTION("prediction", "Prediction channel", 37224),
    LEAGUE_INVITE("league_invite", "League invite channel", 37225);

    companion object {
        /**
         * Maps a key to its type, so fromKey("race") gives RACE; null or any unrecognised key
         * falls back to DEFAULT.
         */
        fun fromKey(key: String?): NotificationType {
            return when (key) {
                REPLY.key -> REPLY
                RACE.key -> RACE
                PREDICTION.key -> PREDICTION
                LEAGUE_INVITE.key -> LEAGUE_INVITE
                else -> DEFAULT
            }
        }
    }
}
