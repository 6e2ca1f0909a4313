/*
 * Maps code strings from error responses to constants. fromCode checks values() in declaration
 * order, returns the first constant whose code equals the input and falls back to UNKNOWN when
 * none matches.
 */
package com.valravel.data.api.utils.validation

/**
 * Коды ошибок валидации
 */
enum class ValidationErrorCode(val code: String) {
    TOO_LONG_ERROR("d94b19cc-114f-4f44-9cc4-4138e80a87b9"),
    FAILED_REGEX_VALIDATION("de1e3db3-5ed4-4941-aae4-59f3667cc3a3"),
    BLANK_ERROR("c1051bb4-d103-4f74-8988-acbcafc7fdc3"),
    NOT_VALID("1dafa156-89e1-4736-b832-419c2e501fca"),
    UNKNOWN(""),
    UNIQ_ERROR("1001") ;

    companion object {
        fun fromCode(code: String): ValidationErrorCode {
            for (value in values()) {
                if (value.code == code) return value
            }
            return UNKNOWN
        }
    }
}
