/*
 * Holds two static lookup tables: presenter classes mapped to view-state providers, and view
 * classes mapped to presenter binders. Both are filled once in a static initializer and only read
 * afterwards. getViewState takes a presenter's Class and returns whatever the registered
 * provider's getViewState returns, or null. getPresenterBinders takes a view's Class and returns
 * the registered one-element list, or null. getStrategy sits beside them but reads no table. Every
 * provider and binder is constructed while the class initializes, so the first call to any method
 * pays for building them all, and later calls reuse those same instances.
 */
package com.arellomobile.mvp;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The registry moxy-x looks up: each presenter's view state and each view's presenter binders.
 */
public final class MoxyReflector {
    /**
     * Keyed by presenter Class. Each value is one provider instance, shared by every getViewState
     * call for that key and asked for a view state each time. Written only in the static block
     * below.
     */
    private static final Map<Class<?>, ViewStateProvider> sViewStateProviders = new HashMap<>();
    /**
     * Keyed by view Class, here activities and fragments. Each value is an immutable one-element
     * list wrapping that view's single binder. The element type is Object, so binders are stored
     * and handed back without any type check.
     */
    private static final Map<Class<?>, List<Object>> sPresenterBinders = new HashMap<>();

    static {
        // Java runs this block once, when MoxyReflector is first initialized, and completes it
        // before any thread can use the class. The maps are therefore full before the first
        // lookup, and the plain HashMaps are never written while being read. Each new expression
        // constructs its object right away. If any constructor throws, class initialization fails
        // with ExceptionInInitializerError, and every later use of MoxyReflector fails as well.
        sViewStateProviders.put(com.valravel.mspredictor.achievements.AchievementsPresenter.class, new com.valravel.mspredictor.achievements.ProfileScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.auth.LoginPresenter.class, new com.valravel.mspredictor.auth.ScheduleScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.auth.PasswordRecoveryPresenter.class, new com.valravel.mspredictor.auth.ScheduleDetailScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.auth.RegisterPresenter.class, new com.valravel.mspredictor.auth.ScheduleListScreenFactory());
        // di.login.ProfilePresenter here and di.main.ProfilePresenter below are different Class
        // objects despite sharing a simple name, so each keeps its own entry and provider.
        sViewStateProviders.put(com.valravel.mspredictor.di.login.ProfilePresenter.class, new com.valravel.mspredictor.di.login.SignUpScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.di.login.SettingsPresenter.class, new com.valravel.mspredictor.di.login.LoginScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.di.main.LastResultsPresenter.class, new com.valravel.mspredictor.di.main.DriversScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.di.main.LeagueInvitationsPresenter.class, new com.valravel.mspredictor.di.main.StandingsScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.di.main.ProfilePresenter.class, new com.valravel.mspredictor.di.main.ResultsScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.di.main.UserInfoPresenter.class, new com.valravel.mspredictor.di.main.PredictionsScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.CreateLeaguePresenter.class, new com.valravel.mspredictor.league.manage.LeaguesScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.InvitePresenter.class, new com.valravel.mspredictor.league.manage.LeagueDetailScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.LeagueDetailsPresenter.class, new com.valravel.mspredictor.league.manage.LeagueInvitesScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.LeagueHomePresenter.class, new com.valravel.mspredictor.league.manage.LeagueChatScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.LeagueMembersPresenter2.class, new com.valravel.mspredictor.league.manage.LeagueJoinScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.LeagueMembersPresenter.class, new com.valravel.mspredictor.league.manage.LeagueMembersScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.LeagueRacesPresenter.class, new com.valravel.mspredictor.league.manage.LeagueSettingsScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.LeagueSettingsPresenter.class, new com.valravel.mspredictor.league.manage.LeagueStandingsScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.LeagueSuggestionsPresenter.class, new com.valravel.mspredictor.league.manage.LeagueCreateScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.LeaguesPresenter.class, new com.valravel.mspredictor.league.manage.LeagueRankingScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.prediction.presenter.PredictionResultPresenter.class, new com.valravel.mspredictor.prediction.presenter.ResultsDetailScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.prediction.presenter.RacePredictionPresenter.class, new com.valravel.mspredictor.prediction.presenter.ResultsScreenFactory());
        // From here the values are named ...PresenterProvider rather than ...ScreenFactory. They
        // go into the same map and are treated the same way: getViewState only ever calls
        // getViewState on them.
        sViewStateProviders.put(com.valravel.mspredictor.presentation.presenter.races.CalendarPresenter.class, new com.valravel.mspredictor.presentation.presenter.races.RacesPresenterProvider());
        sViewStateProviders.put(com.valravel.mspredictor.presentation.presenter.races.RacePresenter.class, new com.valravel.mspredictor.presentation.presenter.races.UpcomingRacesPresenterProvider());
        sViewStateProviders.put(com.valravel.mspredictor.presentation.presenter.races.detail.StandingsPresenter.class, new com.valravel.mspredictor.presentation.presenter.races.detail.RacePredictionPresenterProvider());
        sViewStateProviders.put(com.valravel.mspredictor.presenter.NotificationPresenter.class, new com.valravel.mspredictor.presenter.MainScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.presenter.SeriesDetailPresenter.class, new com.valravel.mspredictor.presenter.SettingsScreenFactory());
        // These keys differ from all the earlier ones, so no entry overwrites another. A repeated
        // key would silently replace the earlier provider, because HashMap.put keeps only the last
        // value. The order of the puts has no effect on lookups.
        sViewStateProviders.put(com.valravel.mspredictor.di.main.SeriesLeaderboardPresenter.class, new com.valravel.mspredictor.di.main.TabScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.league.manage.LeagueLeaderboardPresenter.class, new com.valravel.mspredictor.league.manage.LeagueGroupScreenFactory());
        sViewStateProviders.put(com.valravel.mspredictor.presentation.presenter.races.LeaderboardPresenter.class, new com.valravel.mspredictor.presentation.presenter.races.RacesListPresenterProvider());
        sViewStateProviders.put(com.valravel.mspredictor.presentation.presenter.races.detail.DriversStandingsPresenter.class, new com.valravel.mspredictor.presentation.presenter.races.detail.RaceDetailPresenterProvider());
        sViewStateProviders.put(com.valravel.mspredictor.presentation.presenter.races.detail.ManufacturersStandingsPresenter.class, new com.valravel.mspredictor.presentation.presenter.races.detail.RaceResultsPresenterProvider());
        sViewStateProviders.put(com.valravel.mspredictor.presentation.presenter.races.detail.TeamsStandingsPresenter.class, new com.valravel.mspredictor.presentation.presenter.races.detail.RaceStandingsPresenterProvider());

        // Each binder is wrapped with Collections.singletonList, which makes a fixed one-element
        // list: get(0) returns the binder, while add, remove or set throw
        // UnsupportedOperationException. Every caller asking for the same view class receives this
        // same list object, so all instances of that view share one binder.
        sPresenterBinders.put(com.valravel.mspredictor.ui.activity.SplashScreenActivity.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.activity.SplashScreenPresenterProvider()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.activity.StartActivity.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.activity.StartActivityPresenterProvider()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.achievements.AchievementsFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.achievements.AchievementsPresenterProvider()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.auth.LoginFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.auth.LoginPresenterProvider()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.auth.RecoveryPasswordFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.auth.RecoveryPasswordPresenterProvider()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.auth.RegistrationFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.auth.RegistrationPresenterProvider()));
        // From here the values are named ...PresenterBinder or ...FragmentBinder instead of
        // ...PresenterProvider. Because the list element type is Object, the map accepts them all
        // alike, and nothing here checks what they are.
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.CreateLeagueFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.CreateLeaguePresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.InvitationsFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.InvitationsPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.InviteToLeagueFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.InviteToLeaguePresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.LeagueFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.LeaguePresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.LeagueLeaderboardFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.LeagueLeaderboardFragmentBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.LeagueRaceResultsFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.LeagueRaceResultsFragmentBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.LeagueResultsFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.LeagueResultsFragmentBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.LeaguesListFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.LeaguesListFragmentPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.MainLeaguesFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.MainLeaguesFragmentPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.ManageLeagueFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.ManageLeaguePresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.ManageMembersFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.ManageMembersPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.leagues.SearchLeagueFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.leagues.SearchLeaguePresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.predictors.EditPredictionFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.predictors.EditPredictionPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.predictors.PredictionResultFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.predictors.PredictionResultPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.profile.EditProfileFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.profile.EditProfilePresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.profile.LastResultsFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.profile.LastResultsPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.profile.ProfileFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.profile.ProfilePresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.profile.SeriesLeaderboardFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.profile.SeriesLeaderboardPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.races.CalendarFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.races.CalendarPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.races.RaceLeaderboardFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.races.RaceLeaderboardPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.races.RacesFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.races.RacesPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.races.standings.StandingsDriversFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.races.standings.StandingsDriversPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.races.standings.StandingsFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.races.standings.StandingsPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.races.standings.StandingsManufacturersFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.races.standings.StandingsManufacturersPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.races.standings.StandingsTeamsFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.races.standings.StandingsTeamsPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.settings.NotificationsSettingsFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.settings.NotificationsSettingsPresenterBinder()));
        sPresenterBinders.put(com.valravel.mspredictor.ui.fragment.settings.SettingsFragment.class, Collections.<Object>singletonList(new com.valravel.mspredictor.ui.fragment.settings.SettingsPresenterBinder()));
    }

    /**
     * All state and methods are static, so no instance is needed, and constructing one neither
     * reads nor changes the maps. It does, however, trigger the static block if that has not run
     * yet.
     */
    public MoxyReflector() {
    }

    /**
     * Returns null when presenterClass is null or not registered. Otherwise it returns the
     * provider's result, so whether each call yields a new or a shared view state is up to the
     * provider, not this method.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // Matches the exact Class only: a subclass of LoginPresenter, for example, gets null
        // unless the subclass is registered itself.
        ViewStateProvider provider = sViewStateProviders.get(presenterClass);
        // Without this check, an unregistered presenter would cause a NullPointerException instead
        // of a null result.
        return provider == null ? null : provider.getViewState();
    }

    /**
     * Returns the one-element list registered for the view class, or null for a null or
     * unregistered class, so callers have to check for null before reading it. The result is the
     * stored list itself and cannot be modified.
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        return sPresenterBinders.get(delegated);
    }

    /**
     * Returns null for every argument, whether or not the class appears in the tables above. No
     * strategy table exists in this class, so every caller receives null.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return null;
    }
}
