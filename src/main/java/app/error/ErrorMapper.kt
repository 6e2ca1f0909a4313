/*
 * Classifies network failures into an HTTP status code bucket or a broad error kind.
 */
package app.error

import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.HttpException

object ErrorMapper {

    /**
     * Only an HttpException with status 400, 401 or 403 gets its own code; a 404 or any non-HTTP
     * throwable gives ERROR_UNKNOWN_OR_NOT_HTTP.
     */
    fun toErrorCode(throwable: Throwable): ErrorCode {
        if (throwable is HttpException) {
            if (throwable.code() == 400) return ErrorCode.ERROR_400
            if (throwable.code() == 401) return ErrorCode.ERROR_401
            if (throwable.code() == 403) return ErrorCode.ERROR_403
        }
        return ErrorCode.ERROR_UNKNOWN_OR_NOT_HTTP
    }

    /**
     * SocketTimeoutException is itself an IOException, so its branch must come before the
     * IOException one.
     */
    fun toErrorType(throwable: Throwable): ApiErrorType = when (throwable) {
        is HttpException -> ApiErrorType.ERROR_HTTP
        is SocketTimeoutException -> ApiErrorType.TIMEOUT
        is IOException -> ApiErrorType.ERROR_IO
        else -> ApiErrorType.ERROR_UNKNOWN
    }

    enum class ErrorCode {
        ERROR_403,
        ERROR_401,
        ERROR_UNKNOWN_OR_NOT_HTTP,
        ERROR_400
    }
}
