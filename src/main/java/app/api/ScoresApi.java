package app.api;

import com.valravel.domain.model.AchievementsList;

import io.reactivex.Single;

/**
 * The three ints are passed through unchanged, so their order matters.
 */
public interface ScoresApi
{
   Single<AchievementsList> getScores(final int p0, final int p1, final int p2);
}
