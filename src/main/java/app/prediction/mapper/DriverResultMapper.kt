/*
 * Converts one driver's race result response into a DriverResult, mapping positions through
 * PositionMapper and copying the scoring and timing fields directly.
 */
package app.prediction.mapper

import app.data.mapper.PositionMapper
import com.valravel.data.api.response.prediction.DriverResultResponse
import com.valravel.domain.model.predictions.DriverResult

object DriverResultMapper {
    /**
     * The predicted position is optional and stays null when absent, while the actual position is
     * always mapped.
     */
    fun toDriverResult(source: DriverResultResponse) = DriverResult(
        predict = source.predict?.let { PositionMapper.map(it) },
        fact = PositionMapper.map(source.fact),
        place = source.place,
        earnedPositionPoints = source.earnedPositionPoints,
        earnedEventPoints = source.earnedEventPoints,
        gap = source.gap,
        time = source.time,
        retired = source.retired,
        closeRangePredict = source.closeRangePredict,
        accuracy = source.accuracy
    )
}
