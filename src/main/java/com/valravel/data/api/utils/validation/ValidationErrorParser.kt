package com.valravel.data.api.utils.validation

import com.squareup.moshi.Moshi
import retrofit2.HttpException

object ValidationErrorParser {
    private const val BAD_REQUEST = 400

    /**
     * Only a 400 response with an error body is parsed; every other status code returns null.
     */
    private fun parseErrorBody(e: HttpException): ValidationError? {
        val errorBody = e.response()!!.errorBody()
        return if (e.code() == BAD_REQUEST && errorBody != null) {
            // A new Moshi is built on every call. JSON errors from fromJson are not caught here
            // and reach the caller.
            val moshi = Moshi.Builder()
                .add(ValidationErrorCodeAdapter())
                .build()
            // string() consumes the body, so it can be read only once.
            moshi.adapter(ValidationError::class.java).fromJson(errorBody.string())
        } else {
            null
        }
    }

    /**
     * Распарсить полученный exception ерророй запроса и вернуть [ValidationError] если возможно.
     * @return [ValidationError] если полученный exception является [HttpException] с кодом 400 и телом ошибки,
     * или null, если exception не [HttpException], код ответа другой или тела ошибки нет.
     */
    fun parse(throwable: Throwable): ValidationError? {
        return if (throwable is HttpException) parseErrorBody(throwable) else null
    }
}
