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

/**
 * Inherits getLastPredictionsResults from PredictionResultsApi.
 */
public interface UserApi extends PredictionResultsApi
{
   Single<UserSettings> getUserStatistics(final Boolean p0, final Boolean p1, final Boolean p2, final List<Integer> p3);
   Maybe<User> observeCurrentUser();
   Single<AchievementsList> getUserAchievements(final int p0, final int p1, final int p2);
   void saveUser(final User p0);
   Completable logout();
   Single<User> updateUser(final String p0, final Integer p1, final Integer p2);
   Single<List<SeriesStats>> getSeries(final int p0);
   Maybe<User> getCurrentUser();
   Single<MembersList> getRaceLeaderboard(final int p0, final int p1, final int p2, final String p3);
   Single<MembersList> getSeriesLeaderboard(final int p0, final int p1, final int p2, final String p3);
   Single<User> getUser(final int p0);

   final class Defaults {
      /**
       * A non-null dc always throws. Bits 0x01, 0x02 and 0x04 replace p0, p1 and p2 with null. For
       * example, flags 0x05 nulls p0 and p2 and keeps p1.
       */
      public static Single updateUser(UserApi obj, String p0, Integer p1, Integer p2, int flags,  Object dc) {
         if (dc != null) {throw  new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUser");} 
         if ((flags & 0x01) != 0) {p0 = null;};
         if ((flags & 0x02) != 0) {p1 = null;};
         if ((flags & 0x04) != 0) {p2 = null;};
         return obj.updateUser(p0, p1, p2);
      }
   }
}
