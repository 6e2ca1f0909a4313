package com.valravel.mspredictor.ui.fragment.achievements;

import c.b.a.f_2;
import c.b.a.i_2;

import com.valravel.mspredictor.achievements.AchievementsPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of AchievementsFragment.
public class AchievementsPresenterProvider extends i_2<AchievementsFragment> {

    /**
     * The string "presenter" names the fragment field that a() assigns.
     */
    public class AchievementsPresenterBinding extends c.b.a.m.a_2<AchievementsFragment> {

        public AchievementsPresenterBinding(){
            super("presenter", null, AchievementsPresenter.class);
        }

        @Override
        public void a(AchievementsFragment achievementsFragment, f_2 presenter) {
            // The cast throws ClassCastException if the presenter is not an AchievementsPresenter.
            achievementsFragment.presenter = (AchievementsPresenter) presenter;
        }

        @Override
        public f_2<?> d(AchievementsFragment delegateAndView) {
            // Each call returns a new AchievementsPresenter, and the fragment argument is not
            // used.
            return new AchievementsPresenter();
        }
    }

    @Override
    public List<c.b.a.m.a_2<AchievementsFragment>> a() {
        // The list holds exactly one binding, so its initial capacity is 1.
        List<c.b.a.m.a_2<AchievementsFragment>> fieldList = new ArrayList<>(1);
        fieldList.add(new AchievementsPresenterBinding());
        return fieldList;
    }
}
