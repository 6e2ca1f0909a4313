package app.data.exception

import com.valravel.data.api.utils.validation.ValidationError

/** Carries a [ValidationError]; the exception message is the error's message. */
class ValidationException(val error: ValidationError) : Exception(error.message)
