/*
 * Lists the kinds of API failure: HTTP, unknown, timeout and I/O.
 */
package app.error;

public enum ApiErrorType {
    ERROR_HTTP,
    ERROR_UNKNOWN,
    TIMEOUT,
    ERROR_IO
}
