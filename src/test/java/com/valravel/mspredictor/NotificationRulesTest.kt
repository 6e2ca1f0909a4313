/*
 * Checks two notification rules: how a push's type key and JSON data become a typed notification
 * through NotificationType.fromKey and NotificationParser.parse, and how
 * UserSessionInteractor.ensureUserDetails fills in push settings for a signed-in user whose stored
 * settings are null. The parsing tests need no sign-in. The settings test signs in, then writes
 * the current user through UserApi, so each saveUser has to run before the ensureUserDetails call
 * it sets up.
 */
package com.valravel.mspredictor

import app.api.UserApi
import app.error.NotificationParser
import app.user.session.UserSessionInteractor
import com.valravel.data.api.notifications.LeagueInviteNotification
import com.valravel.data.api.notifications.NotificationType
import com.valravel.data.api.notifications.PredictionNotification
import com.valravel.data.api.notifications.RaceNotification
import com.valravel.data.api.notifications.ReplyNotification
import com.valravel.domain.model.users.PushStates
import com.valravel.domain.model.users.UserSettings
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NotificationRulesTest : AppTest() {

    /**
     * Goes through fromKey as the app does, so each case below covers both the key lookup and the
     * JSON reading.
     */
    private fun parse(type: String?, data: String) = NotificationParser.parse(NotificationType.fromKey(type), data)

    @Test
    fun eachTypeParsesItsOwnPayload() {
        assertEquals(LeagueInviteNotification(4), parse("league_invite", """{"league_id": 4}"""))
        assertEquals(PredictionNotification(3), parse("prediction", """{"race_id": 3}"""))
        assertEquals(RaceNotification(5), parse("race", """{"race_id": 5}"""))
        assertEquals(ReplyNotification(9), parse("reply_comment", """{"reply_id": 9}"""))
    }

    @Test
    fun defaultUnknownOrMalformedGiveNoNotification() {
        assertNull(parse("default", """{"race_id": 3}"""))
        // Keys are matched by case: the upper-case form of a valid key gives null.
        assertNull(parse("PREDICTION", """{"race_id": 3}"""))
        assertNull(parse(null, """{"race_id": 3}"""))
        // A payload that is not JSON gives null rather than an exception escaping the parser.
        assertNull(parse("prediction", "race_id=3"))
    }

    @Test
    fun aUserWithoutSettingsGetsEveryPushOnAndKeepsThem() {
        signIn()
        val session = get<UserSessionInteractor>()
        val users = get<UserApi>()
        val user = session.fetchCurrentUser().subscribeOn(Schedulers.io()).blockingGet()
        // With settings cleared, ensureUserDetails returns all three push states on and also
        // writes them back, as the following read of the stored user shows.
        users.saveUser(user.copy(settings = null))
        val all = UserSettings(PushStates(true, true, true))
        assertEquals(all, session.ensureUserDetails().blockingGet())
        assertEquals(all, users.observeCurrentUser().blockingGet().settings)
        // Settings that are already present are returned as stored, not reset to all on.
        val own = UserSettings(PushStates(false, true, false))
        users.saveUser(user.copy(settings = own))
        assertEquals(own, session.ensureUserDetails().blockingGet())
    }
}
