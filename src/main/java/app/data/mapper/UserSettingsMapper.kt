/*
 * Builds the domain UserSettings by mapping its push states through PushStatesMapper.
 */
package app.data.mapper

import com.valravel.data.api.response.UserSettingsResponse
import com.valravel.domain.model.users.UserSettings

object UserSettingsMapper {

    fun map(source: UserSettingsResponse) = UserSettings(
        pushStates = PushStatesMapper.map(source.pushStates)
    )
}
