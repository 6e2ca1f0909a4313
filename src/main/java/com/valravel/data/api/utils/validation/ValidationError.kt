package com.valravel.data.api.utils.validation

import com.squareup.moshi.JsonClass

/**
 * Класс ошибки, получаемой в теле HTTP ответа
 * @param message  - сообщение об ошибке
 * @param errors   - ошибки по каким-то полям, сгруппированные по ключу
 *
 * */
@JsonClass(generateAdapter = true)
data class ValidationError(
    val message: String,
    val errors: Map<String, List<ErrorInfo>>,
)
