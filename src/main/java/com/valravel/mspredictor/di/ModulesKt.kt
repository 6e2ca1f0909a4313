/*
 * Wires the app's object graph for Koin in four modules: one for the API service clients, one that
 * binds data-layer classes to the interfaces other code requests, one for use cases and
 * interactors, and one for Android-level objects and presenters. Each `get()` is resolved by the
 * type the constructor expects, and it can be found in any loaded module. Every type a definition
 * asks for must therefore be declared somewhere in the same Koin start. Definitions that call
 * `androidContext()` need the Android context registered at startup, or they fail when first
 * resolved.
 */
package com.valravel.mspredictor.di

import android.content.Context
import android.content.SharedPreferences
import app.data.remote.AchievementRepositoryImpl
import app.data.remote.AuthRemoteRepository
import app.data.remote.CountryRepositoryImpl
import app.data.remote.DeviceIdRepositoryImpl
import app.data.remote.FeedbackRepositoryImpl
import app.data.remote.FileImageUploader
import app.data.remote.LeagueApiRepository
import app.data.remote.LeagueRepositoryImpl
import app.data.remote.RaceRemoteRepository
import app.data.remote.StandingsRemoteRepository
import app.data.remote.UserRepositoryImpl
import app.data.remote.VersionRepositoryImpl
import app.data.prediction.PredictionRepository
import app.data.series.SeriesInfoRepository
import app.data.series.SeriesRemoteSource
import app.data.suggestions.SuggestionRepository
import app.usecase.AuthUseCase
import app.usecase.CountryUseCase
import app.usecase.ImageUseCase
import app.usecase.InvitationUseCase
import app.usecase.MessageUseCase
import app.usecase.PredictionInteractor
import app.usecase.PredictionUseCase
import app.usecase.ProfileInteractor
import app.usecase.RaceInteractor
import app.usecase.ResultsUseCase
import app.usecase.SessionInteractor
import app.usecase.StandingsInteractor
import app.usecase.UserUseCase
import app.league.interactor.LeagueInteractor
import app.user.session.UserSessionInteractor
import app.suggestions.interactor.SuggestionInteractor
import app.api.CountryApi
import app.api.ImageApi
import app.api.InvitationRepository
import app.api.LeagueApi
import app.api.NotificationsApi
import app.api.PredictionApi
import app.api.PredictionResultsApi
import app.api.RaceApi
import app.api.ScoresApi
import app.api.SessionStore
import app.api.SettingsApi
import app.api.StandingsApi
import app.api.UserApi
import app.api.VersionApi
import com.valravel.domain.repository.series.SeriesRemoteApi
import com.valravel.domain.repository.series.SeriesRepository
import com.valravel.domain.repository.suggestions.SuggestionApi
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.valravel.data.api.service.ApiService
import com.valravel.data.api.service.ApiServiceFactory
import com.valravel.data.api.service.ApiWithoutTokenService
import com.valravel.data.api.service.OauthApiService
import com.valravel.data.api.utils.validation.ValidationError
import com.valravel.data.api.utils.validation.ValidationErrorParserG
import com.valravel.data.db.DatabaseFactory
import com.valravel.domain.model.series.SeriesShort
import com.valravel.mspredictor.di.main.CountrySearchPresenter
import com.valravel.mspredictor.presentation.feedback.FeedbackPresenter
import com.valravel.mspredictor.view.closeable.CloseableView
import com.valravel.mspredictor.home.CountriesView
import com.valravel.mspredictor.ui.utils.AnalyticsTracker
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

// Each module property builds a new module instance on every access.
val networkModule get() = module {
    single<OauthApiService> {
        ApiServiceFactory.createOauthApiService()
    }
    // Both arguments are looked up by type when `ApiService` is first requested, so their
    // definitions must be loaded even though they are not in this module.
    single<ApiService> {
        ApiServiceFactory.createApiService(
            get(),
            get()
        )
    }

    single<ApiWithoutTokenService> {
        ApiServiceFactory.createApiWithoutTokenService()
    }
}

/**
 * Each `single` is built lazily on its first request and then reused for the life of the
 * container. Consumers get the same interactor instance wherever it is injected.
 */
val domainModule get() = module {
    single<ResultsUseCase> { ResultsUseCase(get()) }
    single<InvitationUseCase> { InvitationUseCase(get()) }
    // All eight dependencies are resolved by constructor parameter type at creation, so a missing
    // definition for any one fails the whole `SessionInteractor` lookup.
    single<SessionInteractor> {
        SessionInteractor(
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single<UserUseCase> { UserUseCase(get(), get()) }
    single<RaceInteractor> { RaceInteractor(get()) }
    single<PredictionUseCase> {
        PredictionUseCase(get())
    }
    single<ProfileInteractor> {
        ProfileInteractor(get())
    }
    single<PredictionInteractor> { PredictionInteractor(get(), get()) }
    single<ImageUseCase> {
        ImageUseCase(get())
    }
    single<AuthUseCase> {
        AuthUseCase(get())
    }
    single<LeagueInteractor> {
        LeagueInteractor(get(), get())
    }
    single<UserSessionInteractor> {
        UserSessionInteractor(
            get(),
            get(),
            get(),
            get(),
        )
    }
    single<CountryUseCase> { CountryUseCase(get()) }
    single<SuggestionInteractor> {
        SuggestionInteractor(
            get()
        )
    }
    single<StandingsInteractor> { StandingsInteractor(get()) }
    single<MessageUseCase> { MessageUseCase(get()) }
}

val dataModule get() = module {
    // The class token is passed explicitly because the generic argument is erased at runtime.
    single<ValidationErrorParserG<ValidationError>> { ValidationErrorParserG(ValidationError::class.java) }
    single<CountryApi> { CountryRepositoryImpl(get()) }
    single<VersionApi> { VersionRepositoryImpl(get()) }
    single<ScoresApi> { AchievementRepositoryImpl(get()) }
    // Only `SettingsApi` is registered as a primary type here, so asking the container for
    // `AuthRemoteRepository` itself finds no definition.
    single<SettingsApi> { AuthRemoteRepository(get(), get()) }
    // One shared `PublishSubject` delivers only items emitted after a subscriber joins, with no
    // replay. The `Subject` binding shares the "SeriesSubject" qualifier, so lookups by either
    // type must pass that qualifier.
    single<PublishSubject<SeriesShort>>(qualifier = named("SeriesSubject")) { PublishSubject.create<SeriesShort>() } binds arrayOf(Subject::class)
    single<SeriesRepository> {
        SeriesInfoRepository(
            get(
                qualifier = named("SeriesSubject")
            )
        )
    }
    single<SeriesRemoteApi> { SeriesRemoteSource(get()) }
    single<InvitationRepository> { LeagueRepositoryImpl(get()) }
    // One instance is registered under its concrete type and also answers requests for `UserApi`
    // and `PredictionResultsApi`, so all three share its state.
    single<UserRepositoryImpl> {
        UserRepositoryImpl(
            get(),
            get()
        )
    } binds arrayOf(UserApi::class, PredictionResultsApi::class)
    single<SessionStore> { DeviceIdRepositoryImpl(get(), get()) }
    single<RaceApi> { RaceRemoteRepository(get()) }
    single<LeagueApi> { LeagueApiRepository(get()) }
    single<ImageApi> {
        FileImageUploader(
            get(),
            context = androidContext()
        )
    }
    single<PredictionApi> {
        PredictionRepository(
            get(),
            predictionDao = DatabaseFactory.create(androidContext()).predictionDao()
        )
    }
    single<SuggestionApi> { SuggestionRepository() }
    single<StandingsApi> { StandingsRemoteRepository(get()) }
    single<NotificationsApi> { FeedbackRepositoryImpl(get()) }
}

val coreModule get() = module {
    // `MODE_PRIVATE` keeps the "user_prefs" file readable only by this app. Android hands back the
    // same `SharedPreferences` object for a given name within a process.
    single<SharedPreferences> {
        androidContext().getSharedPreferences(
            "user_prefs",
            Context.MODE_PRIVATE
        )
    }


    single<GoogleSignInClient> {
        // The options ask Google Sign-In for an ID token tied to the given server client ID, plus
        // the account email, on top of the default sign-in scopes.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
        GoogleSignIn.getClient(androidContext(), gso)
    }

    single { AnalyticsTracker(context = androidContext()) }

    // A factory builds a new presenter on every request. The caller must supply the
    // `CountriesView` through `parametersOf`, or resolution fails.
    factory { (view: CountriesView) -> CountrySearchPresenter(view = view) }
    // This works the same way with a `CloseableView` parameter, so each screen gets its own
    // `FeedbackPresenter` rather than a shared one.
    factory { (view: CloseableView) -> FeedbackPresenter(view = view) }
}
