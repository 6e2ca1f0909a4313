/*
 * Room row for one driver's prediction in one race, keyed by raceId and driverId together. events
 * is persisted as text through IntListConverter.
 */
package com.valravel.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "prediction", primaryKeys = ["race_id", "driver_id"])
data class DataPrediction(
    @ColumnInfo(name = "race_id") val raceId: Int,
    @ColumnInfo(name = "position") val position: Int?,
    @ColumnInfo(name = "driver_id") val driverId: Int,
    @ColumnInfo(name = "events") val events: List<Int>
)
