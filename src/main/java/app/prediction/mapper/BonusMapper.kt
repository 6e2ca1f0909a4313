/*
 * Builds a Bonus domain object from a bonus response, copying points and name and converting the
 * image through ImageMapper.
 */
package app.prediction.mapper

import app.data.mapper.ImageMapper
import com.valravel.data.api.response.prediction.BonusResponse
import com.valravel.domain.model.predictions.Bonus

object BonusMapper {
    fun toBonus(source: BonusResponse) = Bonus(
        points = source.points,
        name = source.name,
        image = ImageMapper.INSTANCE.map(source.image)
    )
}
