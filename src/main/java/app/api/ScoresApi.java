package app.api;

import com.valravel.domain.model.AchievementsList;

import d.a.u;

/**
 * The three ints are passed through unchanged, so their order matters.
 */
public interface ScoresApi
{
   u<AchievementsList> getScores(final int p0, final int p1, final int p2);
}
