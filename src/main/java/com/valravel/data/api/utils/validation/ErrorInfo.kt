package com.valravel.data.api.utils.validation

import com.squareup.moshi.JsonClass

/**
 * Вложеннай класс ошибок ответа API
 * @param message  - сообщение об ошибке
 * @param code     - код ошибки. Можно сравнивать с константами [ValidationErrorCode]
 * */
@JsonClass(generateAdapter = true)
data class ErrorInfo(
    val message: String,
    val code: ValidationErrorCode,
)
