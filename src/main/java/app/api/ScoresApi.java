/*
 * Declares a paged fetch of achievements narrowed by a series id.
 */
package app.api;

import com.valravel.domain.model.AchievementsList;

import io.reactivex.Single;

public interface ScoresApi
{
   Single<AchievementsList> getScores(final int page, final int limit, final int seriesId);
}
