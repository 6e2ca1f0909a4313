package com.valravel.mspredictor.achievements;

import c.b.a.h_2;
import c.b.a.l;
import com.valravel.mspredictor.ui.achievements.AchievementsViewState;

public class ProfileScreenFactory extends l {

    /**
     * Returns a new AchievementsViewState on every call; nothing is shared.
     */
    @Override
    public c.b.a.n.a_2<? extends h_2> a() {
        return new AchievementsViewState();
    }
}
