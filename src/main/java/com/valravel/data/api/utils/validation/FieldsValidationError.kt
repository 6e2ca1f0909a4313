package com.valravel.data.api.utils.validation

import com.squareup.moshi.JsonClass

/**
 * Класс полей ответа, в которых указаны ошибки по каким-то полям.
 * Если у поля нет ошибки, то оно в json ответе отсутствует или содержит [null]
 *
 * */
@JsonClass(generateAdapter = true)
data class FieldsValidationError(
        val username: List<ErrorInfo>?,
        val name: List<ErrorInfo>?,
        val description: List<ErrorInfo>?,
        val users: List<ErrorInfo>?,
        val common: List<ErrorInfo>?,
)
