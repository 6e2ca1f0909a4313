package app.data.mapper

import app.data.mapper.statistics.SeriesStatisticsMapper
import com.valravel.data.api.response.UserResponse
import com.valravel.domain.model.users.User

object UserMapper {

    /**
     * The username is copied, and absent flags read as false. A missing country or settings
     * stays null.
     */
    fun map(source: UserResponse): User = User(
        id = source.id,
        username = source.username,
        notification = source.notification ?: false,
        isOnline = source.isOnline ?: false,
        hasInvitations = source.hasInvitations ?: false,
        country = source.country?.let { CountryMapper.map(it) },
        image = ImageMapper.INSTANCE.map(source.image),
        statistics = SeriesStatisticsMapper.userFromNetwork(source.statistics),
        settings = source.settings?.let { UserSettingsMapper.map(it) }
    )

}
