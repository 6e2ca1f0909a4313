/*
 * Declares current-user operations, inheriting the paged prediction results fetch from
 * PredictionResultsApi and adding statistics, achievements, series, leaderboards and profile
 * updates. The nested Defaults helper forwards an updateUser call after replacing the arguments
 * picked by a bit mask with null.
 */
package app.api;

import com.valravel.domain.model.AchievementsList;
import com.valravel.domain.model.users.User;
import com.valravel.domain.model.users.UserSettings;
import com.valravel.domain.model.leagues.MembersList;
import com.valravel.domain.model.series.SeriesStats;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface UserApi extends PredictionResultsApi
{
   /**
    * All four arguments are boxed or references, so any of them may be null.
    */
   Single<UserSettings> getUserStatistics(final Boolean emptyPrediction, final Boolean finishCalculation, final Boolean leagueInvite, final List<Integer> enabledSeries);
   /**
    * Both this and getCurrentUser return Maybe, so each can complete with no User.
    */
   Maybe<User> observeCurrentUser();
   Single<AchievementsList> getUserAchievements(final int page, final int limit, final int offset);
   /**
    * saveUser returns void, unlike the reactive calls around it.
    */
   void saveUser(final User user);
   Completable logout();
   /**
    * Every argument is a reference type, so a null can be passed for any; Defaults.updateUser
    * passes null for masked arguments.
    */
   Single<User> updateUser(final String username, final Integer countryId, final Integer imageId);
   Single<List<SeriesStats>> getSeries(final int id);
   Maybe<User> getCurrentUser();
   Single<MembersList> getRaceLeaderboard(final int id, final int page, final int limit, final String members);
   Single<MembersList> getSeriesLeaderboard(final int seriesId, final int page, final int limit, final String members);
   Single<User> getUser(final int id);

   /**
    * Final holder of a static forwarding helper; it has no instance state.
    */
   final class Defaults {
      /**
       * A non-null dc always throws. Bits 0x01, 0x02 and 0x04 replace username, countryId and imageId with null. For
       * example, flags 0x05 nulls username and imageId and keeps countryId.
       */
      public static Single updateUser(UserApi obj, String username, Integer countryId, Integer imageId, int flags,  Object dc) {
         if (dc != null) {throw  new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUser");} 
         if ((flags & 0x01) != 0) {username = null;};
         if ((flags & 0x02) != 0) {countryId = null;};
         if ((flags & 0x04) != 0) {imageId = null;};
         // With flags 0 the call is forwarded with all three arguments unchanged.
         return obj.updateUser(username, countryId, imageId);
      }
   }
}
