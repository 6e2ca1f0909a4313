/*
 * Builds a new Room PredictorDatabase backed by the file predictor.db on each create call.
 */
package com.valravel.data.db

import android.content.Context
import androidx.room.Room

object DatabaseFactory {

    fun create(context: Context): PredictorDatabase =
        Room.databaseBuilder(context, PredictorDatabase::class.java, "predictor.db").build()
}
