/*
 * Checks two things. The first is what an error screen shows for each kind of error a request can
 * end with, by passing the error to BasePresenter.SingleViewObserver.onError with a recording fake
 * view. The second is how ValidationErrorParserG reads per-field errors from an HTTP error body.
 * The fake view records every callback as a string in call order, so assertions compare either the
 * whole sequence or only its last entry.
 */
package com.valravel.mspredictor

import app.error.ApiErrorType
import app.error.ErrorMapper
import com.valravel.data.api.utils.validation.ValidationError
import com.valravel.data.api.utils.validation.ValidationErrorCode
import com.valravel.data.api.utils.validation.ValidationErrorParserG
import com.valravel.mspredictor.presenter.base.BasePresenter
import com.valravel.mspredictor.view.pagination.ErrorView
import io.reactivex.exceptions.CompositeException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

class AccountRulesTest {

    /**
     * Fake ErrorView that appends a tag to calls for every callback, so the order of what the
     * observer did can be asserted.
     */
    private class Screen : ErrorView {
        val calls = mutableListOf<String>()
        override fun navigateToLogin() { calls += "login" }
        override fun showError(text: String) { calls += "error: $text" }
        override fun showNetworkError() { calls += "network" }
        override fun showUnknownError() { calls += "unknown" }
    }

    /**
     * Builds a Retrofit HttpException whose response has the given status code and a JSON body,
     * which defaults to an empty object.
     */
    private fun http(code: Int, body: String = "{}") =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    /** What a screen shows for an error a request ends with. */
    private fun shown(error: Throwable) = Screen().also {
        // The success callback does nothing, because only the error path is exercised.
        object : BasePresenter.SingleViewObserver<Unit>(it) {
            override fun onSuccess(t: Unit) {}
        }.onError(error)
    }.calls

    @Test
    fun errorsPickWhatTheScreenShows() {
        // A 401 first shows the exception's message, which Retrofit builds from the status and the
        // Response.error() placeholder message, and then navigates to login.
        assertEquals(listOf("error: HTTP 401 Response.error()", "login"), shown(http(401)))
        assertEquals("unknown", shown(http(400)).last())
        assertEquals("network", shown(http(403)).last())
        assertEquals("network", shown(http(500)).last())
        assertEquals("network", shown(IOException()).last())
        // A timeout maps to the TIMEOUT type, yet the next line shows the screen still falls back
        // to the network error.
        assertEquals(ApiErrorType.TIMEOUT, ErrorMapper.toErrorType(SocketTimeoutException()))
        assertEquals("network", shown(SocketTimeoutException()).last())
        // An exception without a message is shown as the text "null" before the unknown-error
        // callback.
        assertEquals(listOf("error: null", "unknown"), shown(IllegalStateException()))
        // A CompositeException wrapping a single 401 is handled like that 401, while one with two
        // causes ends in the unknown error.
        assertEquals("login", shown(CompositeException(http(401))).last())
        assertEquals("unknown", shown(CompositeException(http(401), IOException())).last())
    }

    @Test
    fun serverValidationErrorsAreReadFromTheBody() {
        val parser = ValidationErrorParserG(ValidationError::class.java)
        // The numeric code 1001 is read as UNIQ_ERROR, and an unrecognised string code becomes
        // UNKNOWN instead of failing the parse.
        val error = parser.parse(http(400, """{"message":"Validation failed","errors":{
            "email":[{"message":"Email is already registered","code":1001}],
            "username":[{"message":"Username is already taken","code":"a-new-code"}]}}"""))!!
        assertEquals("Validation failed", error.message)
        assertEquals(ValidationErrorCode.UNIQ_ERROR, error.errors.getValue("email").single().code)
        assertEquals(ValidationErrorCode.UNKNOWN, error.errors.getValue("username").single().code)
        // A non-JSON body and a non-HTTP error both give null rather than throwing.
        assertNull(parser.parse(http(502, "<html>Bad gateway</html>")))
        assertNull(parser.parse(IOException()))
    }
}
