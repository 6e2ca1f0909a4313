/*
 * Declares a members screen that, on top of LoadingView, receives the list of Member objects to
 * show.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.domain.model.leagues.Member;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

/**
 * League members view.
 *
 */
public interface LeagueMembersView extends LoadingView {


    void updateMembers(List<Member> members);
}
