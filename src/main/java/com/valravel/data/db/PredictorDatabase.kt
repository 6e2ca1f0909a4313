/*
 * Room database at schema version 1 with the single entity DataPrediction, reached through
 * predictionDao. The registered IntListConverter lets list fields such as events be stored as
 * text.
 */
package com.valravel.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.valravel.data.db.entity.DataPrediction
import com.valravel.data.db.prediction.PredictionDao

@Database(entities = [DataPrediction::class], version = 1, exportSchema = false)
@TypeConverters(IntListConverter::class)
abstract class PredictorDatabase : RoomDatabase() {

    abstract fun predictionDao(): PredictionDao
}
