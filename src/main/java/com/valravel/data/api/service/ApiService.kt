/*
 * Declares the authenticated REST endpoints that Retrofit turns into calls, grouped by user,
 * races, series, predictions, leaderboards, leagues, reference lists, media and feedback.
 * ApiServiceFactory.createApiService binds it to the "api/" base URL and to a client whose
 * interceptor adds the bearer token, and adds a serie query parameter to each request that lacks
 * one. Calls that return data emit a ServerResponse envelope through an RxJava Single. Calls whose
 * reply body is not needed return a Completable that only signals success or failure. Nothing is
 * sent until a caller subscribes, and paged lists take the page and per-page numbers the caller
 * chooses.
 */
package com.valravel.data.api.service

import com.valravel.data.api.request.FeedbackRequest
import com.valravel.data.api.request.InviteMembersRequest
import com.valravel.data.api.request.LeagueCreateRequest
import com.valravel.data.api.request.NotificationRequest
import com.valravel.data.api.request.PushStatesRequest
import com.valravel.data.api.request.TokenRequest
import com.valravel.data.api.request.UpdateProfileRequest
import com.valravel.data.api.request.prediction.RacePredictionRequest
import com.valravel.data.api.response.AchievementResponse
import com.valravel.data.api.response.CountryResponse
import com.valravel.data.api.response.DriversListResponse
import com.valravel.data.api.response.ImageResponse
import com.valravel.data.api.response.ManufacturersListResponse
import com.valravel.data.api.response.RaceResponse
import com.valravel.data.api.response.RacesListResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.response.TeamListResponse
import com.valravel.data.api.response.UserResponse
import com.valravel.data.api.response.UserSettingsResponse
import com.valravel.data.api.response.UsersListResponse
import com.valravel.data.api.response.leagues.LeagueInvitationsListResponse
import com.valravel.data.api.response.leagues.LeagueListResponse
import com.valravel.data.api.response.leagues.LeagueResponse
import com.valravel.data.api.response.leagues.MemberResponse
import com.valravel.data.api.response.leagues.MembersListResponse
import com.valravel.data.api.response.prediction.PredictionResponse
import com.valravel.data.api.response.prediction.PredictionResultResponse
import com.valravel.data.api.response.prediction.events.EventsListResponse
import com.valravel.data.api.response.series.SeriesListResponse
import com.valravel.data.api.response.series.SeriesStatsListResponse

import io.reactivex.Single

import io.reactivex.Completable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Relative paths resolve against the "api/" base URL. Paths that start with "/" resolve from the
 * host root, so they spell out the api/ segment themselves.
 */
interface ApiService {

    /**
     * Returns the signed-in user, who is identified by the bearer token rather than by an id;
     * getUser fetches any user by id.
     */
    @GET("user")
    fun getCurrentUser(): Single<ServerResponse<UserResponse>>

    @PUT("user/update")
    fun updateUserProfile(@Body updateProfileRequest: UpdateProfileRequest): Single<ServerResponse<UserResponse>>

    /**
     * Registers the device token for push messages; removeDeviceId sends the same body to delete
     * it.
     */
    @POST("device-token")
    fun sendDeviceId(@Body sendDeviceId: TokenRequest): Completable

    /**
     * Retrofit's DELETE annotation rejects a body, so the generic HTTP annotation is used to send
     * the token with a DELETE.
     */
    @HTTP(method = "DELETE", path = "device-token", hasBody = true)
    fun removeDeviceId(@Body sendDeviceId: TokenRequest): Completable

    /**
     * Sends the push switch states and returns the settings as the server stored them.
     */
    @POST("user/settings")
    fun pushNotificationsSettings(@Body pushStates: PushStatesRequest): Single<ServerResponse<UserSettingsResponse>>

    /**
     * Turns on one notification; disableNotification sends the same request body as a DELETE to
     * turn it off.
     */
    @POST("user/notification")
    fun enableNotification(@Body notificationRequest: NotificationRequest): Completable

    @HTTP(method = "DELETE", path = "user/notification", hasBody = true)
    fun disableNotification(@Body notificationRequest: NotificationRequest): Completable

    //--- races

    @GET("race/current")
    fun getCurrentRace(): Single<ServerResponse<RaceResponse>>

    /**
     * The id fills the {id} path segment, so id 12 requests race/12.
     */
    @GET("race/{id}")
    fun getRaceById(@Path("id") id: Int): Single<ServerResponse<RaceResponse>>

    /**
     * Kotlin callers that omit perPage send per-page=100, and no page parameter is sent, so one
     * call asks for a page of 100 races.
     */
    @GET("race/upcoming/list")
    fun getUpcomingRacesList(
        @Query("per-page") perPage: Int = 100,
        ): Single<ServerResponse<List<RaceResponse>>>

    /**
     * Uses the same default of 100 as the upcoming list, and the races come as a bare list inside
     * the envelope rather than in a list response type.
     */
    @GET("race/past/list")
    fun getPastRacesList(
        @Query("per-page") perPage: Int = 100
    ): Single<ServerResponse<List<RaceResponse>>>

    /**
     * Unlike the two lists above, perPage has no default here, and the result is wrapped in
     * RacesListResponse.
     */
    @GET("race/list")
    fun getRacesList(@Query("per-page") perPage: Int ): Single<ServerResponse<RacesListResponse>>

    /**
     * The parameters are declared userId then raceId, the reverse of their order in the path, so
     * callers must pass them in this order. Retrofit matches path values by name, not by position.
     */
    @GET("race/{raceId}/user/{userId}/results")
    fun getPredictionResult(
        @Path("userId") userId: Int,
        @Path("raceId") raceId: Int
    ): Single<ServerResponse<PredictionResultResponse>>

    //--- series

    @GET("serie/list")
    fun getAvailableSeries(): Single<ServerResponse<SeriesListResponse>>

    @GET("user/{id}/series/results")
    fun getUserSeriesResults(@Path("id") id: Int): Single<ServerResponse<SeriesStatsListResponse>>

    //--- prediction

    @GET("events/list")
    fun getPredictionSpecialEvents(): Single<ServerResponse<EventsListResponse>>

    /**
     * The leading slash makes Retrofit resolve the path from the host root, which reaches the same
     * api/prediction path a relative one would. The prediction goes in the JSON body, and only
     * completion is reported.
     */
    @POST("/api/prediction/race/{id}/store")
    fun storePrediction(
        @Path("id") id: Int,
        @Body predictionRequest: RacePredictionRequest
    ): Completable

    /**
     * withCache is sent as the text true or false.
     */
    @GET("prediction/race/{id}/show")
    fun getPredictionGrid(
        @Path("id") id: Int,
        @Query("withCache") withCache: Boolean
    ): Single<ServerResponse<PredictionResponse>>

    //--- leaderboard
    @GET("user/{id}/leagues/list")
    fun getUserLeagues(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String?
    ): Single<ServerResponse<LeagueListResponse>>

    /**
     * The explicit serie parameter makes the interceptor leave the series alone, so this
     * leaderboard follows seriesId rather than the selected series. Retrofit omits a query
     * parameter whose value is null, so a null query sends no search filter.
     */
    @GET("user/leaderboard")
    fun getSeriesLeaderboard(
        @Query("serie") seriesId: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String?
    ): Single<ServerResponse<MembersListResponse>>

    /**
     * Returns the leaderboard for one race, paged, and a null query omits the search filter as
     * above.
     */
    @GET("user/leaderboard/race/{id}")
    fun getRaceLeaderboard(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String?
    ): Single<ServerResponse<MembersListResponse>>

    //--- leagues

    @GET("leagues/list")
    fun getLeaguesList(
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String?
    ): Single<ServerResponse<LeagueListResponse>>

    /**
     * Takes the same paging and search parameters as leagues/list, for the suggested list.
     */
    @GET("leagues/suggested/list")
    fun getSuggestedLeagues(
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String?
    ): Single<ServerResponse<LeagueListResponse>>

    /**
     * Sends no per-page parameter, only the page and an optional search query.
     */
    @GET("user/lastResults/list")
    fun getCurrentUserLeaguesList(
        @Query("query") query: String?,
        @Query("page") page: Int): Single<ServerResponse<LeagueListResponse>>

    /**
     * id is nullable in the signature, but Retrofit fails the call on a null path value instead of
     * sending it.
     */
    @GET("user/{id}/lastResults/list")
    fun getUserLeaguesList(
        @Path("id") id: Int?,
        @Query("query") query: String?,
        @Query("page") page: Int): Single<ServerResponse<LeagueListResponse>>

    @GET("user/{id}/last-races-results")
    fun getLastPredictionsResults(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): Single<ServerResponse<RacesListResponse>>

    /**
     * Accepts the invitation with this id; declineLeagueInvitation takes the same kind of id.
     */
    @POST("leagues/invite/{id}/accept")
    fun acceptLeagueInvitation(@Path("id") id: Int): Completable

    /**
     * The path value is the league id despite the parameter name, and the reply carries the
     * league.
     */
    @POST("leagues/{id}/join")
    fun leagueJoin(@Path("id") taskId: Int): Single<ServerResponse<LeagueResponse>>

    /**
     * Mirrors leagueJoin for leaving, with the same path value and reply type.
     */
    @POST("leagues/{id}/leave")
    fun leagueLeave(@Path("id") taskId: Int): Single<ServerResponse<LeagueResponse>>

    @POST("lastResults/invite/{id}/decline")
    fun declineLeagueInvitation(@Path("id") id: Int): Completable

    /**
     * Root-relative like storePrediction, it pages the members ranked for one race within one
     * league.
     */
    @GET("/api/leagues/{id}/race/{raceId}/leaderboard")
    fun getLeagueRaceResults(
        @Path("id") id: Int,
        @Path("raceId") raceId: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): Single<ServerResponse<MembersListResponse>>

    /**
     * Pages the league-wide leaderboard, with an optional search query.
     */
    @GET("leagues/{id}/leaderboard")
    fun getLeagueLeaderboard(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String?
    ): Single<ServerResponse<MembersListResponse>>

    @GET("leagues/{id}/races/results")
    fun getLeagueLastResults(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): Single<ServerResponse<RacesListResponse>>

    @GET("leagues/{id}")
    fun getLeagueById(@Path("id") id: Int): Single<ServerResponse<LeagueResponse>>

    @GET("user/{id}")
    fun getUser(@Path("id") id: Int): Single<ServerResponse<UserResponse>>

    /**
     * Returns a single AchievementResponse for the requested page rather than a list type.
     */
    @GET("user/{id}/achievements/list")
    fun getUserAchievementsList(
        @Path("id") id: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int
    ): Single<ServerResponse<AchievementResponse>>

    /**
     * Pages the signed-in user's invitations with no per-page parameter.
     */
    @GET("user/invites")
    fun getLeagueInvitations(
        @Query("page") page: Int
    ): Single<ServerResponse<LeagueInvitationsListResponse>>

    /**
     * Returns the podium members as a bare list, without paging.
     */
    @GET("leagues/{id}/podium")
    fun getLeaguePodium(@Path("id") id: Int): Single<ServerResponse<List<MemberResponse>>>

    @GET("driver/ranking/list")
    fun getDriversRanks(
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String?
    ): Single<ServerResponse<DriversListResponse>>

    /**
     * The fixed serie=1 already in the path means the interceptor finds "serie" in the query and
     * adds nothing. Manufacturers therefore always come from series 1, whatever series is
     * selected.
     */
    @GET("constructor/ranking/list?serie=1")
    fun getManufacturers(
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String?
    ): Single<ServerResponse<ManufacturersListResponse>>

    /**
     * A null query omits the filter parameter.
     */
    @GET("country/list")
    fun getCountriesList(@Query("query") query: String?): Single<ServerResponse<List<CountryResponse>>>

    @GET("team/ranking/list")
    fun getRaceTeams(
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String?
    ): Single<ServerResponse<TeamListResponse>>

    /**
     * Sent as multipart form data, and the part must carry its own name and content type because
     * the annotation gives none.
     */
    @Multipart
    @POST("media/upload")
    fun mediaUpload(
        @Part file: MultipartBody.Part?,
    ): Single<ServerResponse<ImageResponse>>

    /**
     * page is nullable, and a null page omits the page parameter from the URL.
     */
    @GET("driver/list")
    fun getDriversList(
        @Query("query") query: String?,
        @Query("page") page: Int?,
        @Query("per-page") perPage: Int
    ): Single<ServerResponse<DriversListResponse>>

    @GET("user/list")
    fun getUsersForInvitation(
        @Query("league") league: Int,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("query") query: String?
    ): Single<ServerResponse<UsersListResponse>>

    /**
     * The invite list goes in the JSON body, and only completion is reported.
     */
    @POST("leagues/{id}/invite")
    fun inviteUser(
        @Path("id") id: Int,
        @Body inviteMembersResponse: InviteMembersRequest
    ): Completable

    /**
     * Reuses the creation request body to update the league with this id.
     */
    @PUT("leagues/{id}")
    fun updateLeague(
        @Path("id") id: Int,
        @Body request: LeagueCreateRequest
    ): Single<ServerResponse<LeagueResponse>>

    /**
     * Both ids fill their path segments by name, the league first.
     */
    @POST("leagues/{leagueId}/kick/{userId}")
    fun kickMember(
        @Path("leagueId") leagueId: Int,
        @Path("userId") userId: Int
    ): Completable

    /**
     * Root-relative like storePrediction.
     */
    @POST("/api/leagues/create")
    fun leagueCreate(@Body request: LeagueCreateRequest): Single<ServerResponse<LeagueResponse>>

    /**
     * The new code is not returned; only completion is reported.
     */
    @POST("leagues/{id}/refresh-invite-code")
    fun refreshInvitationLink(@Path("id") id: Int): Completable

    /**
     * Returns the member after the change, and demoteMember mirrors it.
     */
    @POST("leagues/{leagueId}/promote/{userId}")
    fun promoteMember(
        @Path("leagueId") leagueId: Int,
        @Path("userId") userId: Int
    ): Single<ServerResponse<MemberResponse>>

    @POST("leagues/{leagueId}/demote/{userId}")
    fun demoteMember(
        @Path("leagueId") leagueId: Int,
        @Path("userId") userId: Int
    ): Single<ServerResponse<MemberResponse>>

    /**
     * hasBody=false makes this a plain DELETE with no body.
     */
    @HTTP(method = "DELETE", path = "leagues/{id}/delete", hasBody = false)
    fun leagueDelete(@Path("id") id: Int): Completable

    /**
     * The code is placed in the path, and Retrofit percent-encodes it because encoded is not set.
     */
    @POST("leagues/use-invite-code/{inviteCode}")
    fun joinByCode(@Path("inviteCode") inviteCode: String): Single<ServerResponse<LeagueResponse>>

    //--- feedback
    @POST("feedback/add")
    fun sendFeedback(@Body feedbackRequest: FeedbackRequest): Completable
}
