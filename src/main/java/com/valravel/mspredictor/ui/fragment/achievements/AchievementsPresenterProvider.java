/*
 * Registers the single presenter binding of AchievementsFragment with Moxy. It pairs creation of
 * an AchievementsPresenter in providePresenter with assignment to the fragment's presenter field
 * in bind, and getPresenterFields returns a new one-element list on every call.
 */
package com.valravel.mspredictor.ui.fragment.achievements;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import com.valravel.mspredictor.achievements.AchievementsPresenter;

import java.util.ArrayList;
import java.util.List;

// Binds the "presenter" field of AchievementsFragment.
public class AchievementsPresenterProvider extends PresenterBinder<AchievementsFragment> {

    /**
     * The string "presenter" names the fragment field that bind() assigns.
     */
    public class AchievementsPresenterBinding extends com.arellomobile.mvp.presenter.PresenterField<AchievementsFragment> {

        public AchievementsPresenterBinding(){
            super("presenter", null, AchievementsPresenter.class);
        }

        @Override
        public void bind(AchievementsFragment achievementsFragment, MvpPresenter presenter) {
            // Casting to AchievementsPresenter ties bind to providePresenter: a presenter of any
            // other type throws ClassCastException here.
            achievementsFragment.presenter = (AchievementsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(AchievementsFragment delegateAndView) {
            // The fragment argument is ignored, so the new presenter starts with no data from the
            // fragment.
            return new AchievementsPresenter();
        }
    }

    @Override
    public List<com.arellomobile.mvp.presenter.PresenterField<AchievementsFragment>> getPresenterFields() {
        List<com.arellomobile.mvp.presenter.PresenterField<AchievementsFragment>> fieldList = new ArrayList<>(1);
        fieldList.add(new AchievementsPresenterBinding());
        return fieldList;
    }
}
