/*
 * Room type converters that store an int list as comma-joined text and parse that text back into a
 * list.
 */
package com.valravel.data.db

import androidx.room.TypeConverter

class IntListConverter {

    @TypeConverter
    fun encodeIntList(list: List<Int>?): String? = list?.joinToString(",")

    @TypeConverter
    fun parseIntList(value: String?): List<Int> =
        value?.split(",")?.filter { it.isNotEmpty() }?.map { it.toInt() } ?: emptyList()
}
