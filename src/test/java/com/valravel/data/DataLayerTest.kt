/*
 * Checks the data layer under Robolectric. A Moshi adapter reads league JSON wrapped in a
 * ServerResponse envelope, and LeagueMapper turns it into the domain model. ErrorMapper and
 * ValidationErrorParser classify exceptions built from Retrofit error responses. The prediction
 * DAO from DatabaseFactory is driven through insert, replace, query and delete. league() and
 * httpError build the shared fixtures, so no test needs a network.
 */
package com.valravel.data

import app.error.ApiErrorType
import app.error.ErrorMapper
import app.league.mapper.LeagueMapper
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.valravel.mspredictor.AppTest
import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.response.leagues.LeagueResponse
import com.valravel.data.api.utils.validation.ValidationErrorCode
import com.valravel.data.api.utils.validation.ValidationErrorParser
import com.valravel.data.db.DatabaseFactory
import com.valravel.data.db.entity.DataPrediction
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

class DataLayerTest : AppTest() {

    /**
     * KotlinJsonAdapterFactory reads Kotlin classes by reflection and throws JsonDataException
     * when a non-null property without a default is missing, which missingRequiredKeyIsRejected
     * relies on.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    /**
     * A parameterized type tells the adapter that the envelope's data is a LeagueResponse, because
     * ServerResponse::class alone carries no type argument.
     */
    private val leagueAdapter = moshi.adapter<ServerResponse<LeagueResponse>>(
        Types.newParameterizedType(ServerResponse::class.java, LeagueResponse::class.java)
    )

    /**
     * The image text is spliced in unquoted, so callers pass either a JSON object or the literal
     * null.
     */
    private fun league(image: String) = """{"data":{"id":7,"name":"Apex","image":$image,"type":"private",
        "description":"d","count_members":3,"invite_link":null,"position":2,
        "permissions":{"is_member":true,"is_owner":false,"is_allowed_join":false,"is_allowed_leave":true,
        "is_allowed_manage":false},"statistics":null}}"""

    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))

    @Test
    fun leagueEnvelopeIsReadAndMapped() {
        val image = """{"id":1,"original":"o","thumbnail_small":"s","thumbnail_big":"b","thumbnail_medium":"m"}"""
        val league = LeagueMapper.toLeague(leagueAdapter.fromJson(league(image))!!.data)
        assertEquals(7, league.id)
        // The expected "m" is the thumbnail_medium value, so the mapper's default quality picks
        // the medium thumbnail.
        assertEquals("m", league.image?.defaultQuality)
        assertEquals(true, league.permissions.isAllowLeave)
        // A null image maps to a null image, and the rest of the league still maps.
        assertNull(LeagueMapper.toLeague(leagueAdapter.fromJson(league("null"))!!.data).image)
    }

    @Test(expected = JsonDataException::class)
    fun missingRequiredKeyIsRejected() {
        // The trailing comma is removed with the key so the JSON stays well formed and only the
        // missing required value triggers the exception.
        leagueAdapter.fromJson(league("null").replace("\"count_members\":3,", ""))
    }

    @Test
    fun errorsMapToCodesAndTypes() {
        assertEquals(ErrorMapper.ErrorCode.ERROR_401, ErrorMapper.toErrorCode(httpError(401, "{}")))
        // 401 gets its own code, while a 500 falls into the unknown bucket with non-HTTP errors.
        assertEquals(ErrorMapper.ErrorCode.ERROR_UNKNOWN_OR_NOT_HTTP, ErrorMapper.toErrorCode(httpError(500, "{}")))
        // SocketTimeoutException is itself an IOException, so this pair shows the mapper tells a
        // timeout apart from other I/O failures.
        assertEquals(ApiErrorType.TIMEOUT, ErrorMapper.toErrorType(SocketTimeoutException()))
        assertEquals(ApiErrorType.ERROR_IO, ErrorMapper.toErrorType(IOException()))
        assertEquals(ApiErrorType.ERROR_HTTP, ErrorMapper.toErrorType(httpError(400, "{}")))
    }

    @Test
    fun validationErrorsAreParsedFromA400Only() {
        val body = """{"message":"Invalid","errors":{"username":[{"message":"taken","code":"1001"}],
            "name":[{"message":"?","code":"something-new"}]}}"""
        val error = ValidationErrorParser.parse(httpError(400, body))!!
        assertEquals(ValidationErrorCode.UNIQ_ERROR, error.errors.getValue("username")[0].code)
        assertEquals(ValidationErrorCode.UNKNOWN, error.errors.getValue("name")[0].code)
        // The same body under 422 yields null, as does a non-HTTP exception, so only the 400
        // response is parsed.
        assertNull(ValidationErrorParser.parse(httpError(422, body)))
        assertNull(ValidationErrorParser.parse(IOException()))
    }

    @Test
    fun predictionDraftIsStoredReplacedAndDeleted() {
        val dao = DatabaseFactory.create(RuntimeEnvironment.getApplication()).predictionDao()
        // Runs each Single on the io scheduler and blocks the test thread until it emits.
        fun <T> io(single: Single<T>): T = single.subscribeOn(Schedulers.io()).blockingGet()
        // The second batch reuses race 5 with driver 44, and the stored rows show that it replaced
        // the first such row rather than adding one.
        io(dao.insertAll(listOf(DataPrediction(5, 1, 44, listOf(2, 3)), DataPrediction(5, null, 16, emptyList())))
            .andThen(dao.insertAll(listOf(DataPrediction(5, 2, 44, listOf(3))))).toSingleDefault(0))
        // A row for race 6 shows that deleting race 5 leaves other races alone.
        io(dao.insertAll(listOf(DataPrediction(6, 1, 1, emptyList()))).toSingleDefault(0))
        // Sorted by driver id so the comparison does not depend on row order, which gives driver
        // 16 then driver 44.
        val stored = io(dao.getByRaceId(5).toSingle()).sortedBy { it.driverId }
        assertEquals(listOf(DataPrediction(5, null, 16, emptyList()), DataPrediction(5, 2, 44, listOf(3))), stored)
        io(dao.deleteByRaceId(5).toSingleDefault(0))
        // The cleared race reads back as an empty list rather than an error, while race 6 keeps
        // its single row.
        assertEquals(emptyList<DataPrediction>(), io(dao.getByRaceId(5).toSingle()))
        assertEquals(1, io(dao.getByRaceId(6).toSingle()).size)
    }
}
