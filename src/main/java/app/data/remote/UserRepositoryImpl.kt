/*
 * Fetches user data over ApiService and turns each ServerResponse into domain models through the
 * singleton Function and Consumer objects declared below, while keeping one cached User in Hawk
 * under USER_CACHE. Every remote call returns a cold Rx source, so neither the request nor any
 * cache write happens until it is subscribed. The cache is written by saveUser, by getCurrentUser,
 * by updateUser after mapping, by the settings call when a user is already stored, and by getUser
 * only for the same id. logout removes the cached user and observeCurrentUser reads it.
 */
package app.data.remote

import app.api.SessionStore
import app.api.UserApi
import com.orhanobut.hawk.Hawk
import com.valravel.data.api.request.PushStatesRequest
import com.valravel.data.api.request.UpdateProfileRequest
import com.valravel.data.api.response.AchievementResponse
import com.valravel.data.api.response.RacesListResponse
import com.valravel.data.api.response.ServerResponse
import com.valravel.data.api.response.UserResponse
import com.valravel.data.api.response.UserSettingsResponse
import com.valravel.data.api.response.leagues.MembersListResponse
import com.valravel.data.api.response.series.SeriesStatsListResponse
import com.valravel.data.api.service.ApiService
import com.valravel.domain.model.AchievementsList
import com.valravel.domain.model.users.User
import com.valravel.domain.model.users.UserSettings
import com.valravel.domain.model.leagues.MembersList
import com.valravel.domain.model.races.RacesList
import com.valravel.domain.model.series.SeriesStats
import app.data.mapper.AchievementsListMapper
import app.data.mapper.UserSettingsMapper
import app.data.mapper.UserMapper
import app.data.mapper.RacesListMapper
import app.data.mapper.series.SeriesStatsMapper
import app.league.mapper.MembersListMapper
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class UserRepositoryImpl(
    private val api: ApiService,
    deviceIdRepository: SessionStore
) : UserApi {
    /**
     * The three paging values are forwarded unchanged, and only the data part of the response is
     * mapped.
     */
    override fun getUserAchievements(page: Int, limit: Int, offset: Int): Single<AchievementsList> {
        return api.getUserAchievementsList(page, limit, offset)
            .map(AchievementMapper)
    }

    /**
     * Wraps the four nullable values into one PushStatesRequest, sends it to
     * pushNotificationsSettings and returns the settings the server sends back, which
     * SettingsMapper also merges into the cached user.
     */
    override fun getUserStatistics(
        emptyPrediction: Boolean?,
        finishCalculation: Boolean?,
        leagueInvite: Boolean?,
        enabledSeries: List<Int>?
    ): Single<UserSettings> {
        val pushStatesRequest = PushStatesRequest(emptyPrediction, finishCalculation, leagueInvite, enabledSeries)
        return api.pushNotificationsSettings(pushStatesRequest)
            .map(SettingsMapper)
    }

    /**
     * Reads the cache on each subscription rather than once at call time; when no user is stored
     * the callable yields null, which ends the Maybe empty instead of with an error.
     */
    override fun observeCurrentUser(): Maybe<User> {
        return Maybe.fromCallable {
            Hawk.get<User>(USER_CACHE, null)
        }
    }

    /**
     * Writes synchronously on the caller's thread, replacing any user cached earlier.
     */
    override fun saveUser(user: User) {
        Hawk.put(USER_CACHE, user)
    }

    /**
     * The delete runs only on subscription, so a caller that never subscribes leaves the cached
     * user in place.
     */
    override fun logout(): Completable {
        return Completable.fromCallable {
            Hawk.delete(USER_CACHE)
        }
    }

    /**
     * The cache is replaced only after mapping succeeds; a failed request or mapping leaves the
     * stored user untouched.
     */
    override fun updateUser(username: String?, countryId: Int?, imageId: Int?): Single<User> {
        val request = UpdateProfileRequest(username, imageId, countryId)
        return api.updateUserProfile(request)
            .map(UpdatedUserMapper)
            .doOnSuccess(CacheUserConsumer)
    }

    override fun getSeries(id: Int): Single<List<SeriesStats>> {
        return api.getUserSeriesResults(id)
            .map(SeriesStatsMapperCache)
    }

    /**
     * Unlike getUser, this overwrites the cache with whatever user the server returns; toMaybe
     * means the result either emits a user or errors, and never completes empty.
     */
    override fun getCurrentUser(): Maybe<User> {
        return api.getCurrentUser()
            .map(UserResponseMapper)
            .toMaybe()
    }

    override fun getLastPredictionsResults(page: Int, limit: Int, offset: Int): Single<RacesList> {
        return api.getLastPredictionsResults(page, limit, offset)
            .map(LastPredictionsMapper)
    }

    /**
     * members is passed through as it is, null included; race and series leaderboards are mapped
     * the same way.
     */
    override fun getRaceLeaderboard(id: Int, page: Int, limit: Int, members: String?): Single<MembersList> {
        return api.getRaceLeaderboard(id, page, limit, members)
            .map(RaceLeaderboardMapper)
    }

    override fun getSeriesLeaderboard(
        seriesId: Int,
        page: Int,
        limit: Int,
        members: String?
    ): Single<MembersList> {
        return api.getSeriesLeaderboard(seriesId, page, limit, members)
            .map(SeriesLeaderboardMapper)
    }

    /**
     * Any user id can be loaded; UserCacheMapper decides whether the result also updates the
     * cache.
     */
    override fun getUser(id: Int): Single<User> {
        return api.getUser(id)
            .map(UserCacheMapper)
    }

    // Maps the saved settings and, if a user is cached, stores them on that user too.
    object SettingsMapper : Function<ServerResponse<UserSettingsResponse>, UserSettings> {
        override fun apply(it: ServerResponse<UserSettingsResponse>): UserSettings {
            val data = UserSettingsMapper.map(it.data)
            val user = Hawk.get<User>(USER_CACHE)
            // With no cached user the settings are only returned and nothing is stored, so a later
            // observeCurrentUser still ends empty.
            if (user != null) {
                Hawk.put(USER_CACHE, user.copy(settings = data))
            }
            return data
        }
    }

    /**
     * Used with doOnSuccess, so it runs for each successful emission before the downstream
     * receives the user.
     */
    object CacheUserConsumer : Consumer<User> {
        override fun accept(user: User) {
            Hawk.put(USER_CACHE, user)
        }
    }

    // Refreshes the cache only when the loaded user is the one already cached.
    object UserCacheMapper : Function<ServerResponse<UserResponse>, User> {
        override fun apply(it: ServerResponse<UserResponse>): User {
            val user = UserMapper.map(it.data)

            val cached = Hawk.get<User>(USER_CACHE, null)
            // Comparing ids keeps a lookup of another user's profile from replacing the cached
            // one; for example, cached id 7 and loaded id 12 leaves the cache holding user 7.
            if (cached != null && cached.id == user.id) {
                Hawk.put(USER_CACHE, user)
            }

            return user
        }
    }

    object UpdatedUserMapper : Function<ServerResponse<UserResponse>, User> {
        override fun apply(it: ServerResponse<UserResponse>): User {
            return UserMapper.map(it.data)
        }
    }

    object AchievementMapper : Function<ServerResponse<AchievementResponse>, AchievementsList> {
        override fun apply(it: ServerResponse<AchievementResponse>): AchievementsList {
            return AchievementsListMapper.INSTANCE.map(it.data)
        }
    }

    object SeriesStatsMapperCache : Function<ServerResponse<SeriesStatsListResponse>, List<SeriesStats>> {
        override fun apply(it: ServerResponse<SeriesStatsListResponse>): List<SeriesStats> {
            // Each item is converted separately with fromNetwork, keeping the server's order; an
            // empty items list gives an empty result.
            return it.data.items.map(SeriesStatsMapper::fromNetwork)
        }
    }

    object LastPredictionsMapper : Function<ServerResponse<RacesListResponse>, RacesList> {
        override fun apply(it: ServerResponse<RacesListResponse>): RacesList {
            return RacesListMapper.map(it.data)
        }
    }

    object RaceLeaderboardMapper : Function<ServerResponse<MembersListResponse>, MembersList> {
        override fun apply(it: ServerResponse<MembersListResponse>): MembersList {
            return MembersListMapper.toMembersList(it.data)
        }
    }

    object SeriesLeaderboardMapper : Function<ServerResponse<MembersListResponse>, MembersList> {
        override fun apply(it: ServerResponse<MembersListResponse>): MembersList {
            return MembersListMapper.toMembersList(it.data)
        }
    }

    object UserResponseMapper : Function<ServerResponse<UserResponse>, User> {
        override fun apply(it: ServerResponse<UserResponse>): User {
            // The write happens inside map, so an exception from UserMapper.map skips the cache
            // write and reaches the subscriber as an error.
            val user = UserMapper.map(it.data)
            Hawk.put(USER_CACHE, user)
            return user
        }
    }
}

/**
 * Key shared by every read, write and delete of the cached user; changing it makes users stored
 * under the old key unreachable.
 */
private const val USER_CACHE = "user_global_field_extra"
