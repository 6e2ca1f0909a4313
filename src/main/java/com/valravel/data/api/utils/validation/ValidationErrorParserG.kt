package com.valravel.data.api.utils.validation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import retrofit2.HttpException

/**
 * Generic парсер который вернет класс - [T]
 * */
class ValidationErrorParserG<T>(kClass: Class<T>) {

    /**
     * Built once per parser instance. ValidationErrorCodeAdapter is registered so that code
     * strings map through ValidationErrorCode.fromCode.
     */
    private val mAdapter: JsonAdapter<T> = Moshi.Builder()
        .add(ValidationErrorCodeAdapter())
        .build().run {
            adapter(kClass)
        }

    private fun readErrorBody(e: HttpException): T? {
        // Reading the body consumes it, so it cannot be read again.
        val errorBody = e.response()?.errorBody()?.string() ?: return null
        return try {
            // Only fromJson is guarded: malformed JSON or a missing required field yields null.
            mAdapter.fromJson(errorBody)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Распарсить полученный exception ерророй запроса и вернуть [T] если возможно.
     * @return [T] если удалось распарсить полученный exception и он является [HttpException]
     * или null во всех других случаях.
     */
    fun parse(throwable: Throwable): T? {
        return if (throwable is HttpException) readErrorBody(throwable) else null
    }
}
