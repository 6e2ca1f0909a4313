/*
 * Converts an achievement API response into the domain Achievement, copying fields one to one and
 * passing the image through ImageMapper.
 */
package app.data.mapper

import com.valravel.data.api.response.AchievementItemResponse
import com.valravel.domain.model.Achievement

object AchievementMapper {

    fun map(source: AchievementItemResponse): Achievement = Achievement(
        id = source.id,
        title = source.title,
        description = source.description,
        image = ImageMapper.INSTANCE.map(source.image),
        stacks = source.stacks,
        isEarned = source.isEarned
    )

}
