/*
 * Moshi calls fromJson for each ValidationErrorCode value, which reads the next JSON string and
 * maps it through ValidationErrorCode.fromCode.
 */
package com.valravel.data.api.utils.validation

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader

class ValidationErrorCodeAdapter {

    @FromJson
    fun fromJson(jsonReader: JsonReader, delegate: JsonAdapter<ValidationErrorCode>): ValidationErrorCode {
        val code = jsonReader.nextString()
        return ValidationErrorCode.fromCode(code)
    }
}
