/*
 * View contract that receives a list of leagues to display, with loading behaviour inherited from
 * LoadingView.
 */
package com.valravel.mspredictor.presentation.view.league

import com.valravel.domain.model.leagues.League
import com.valravel.mspredictor.view.pagination.LoadingView

interface LeaguesView : LoadingView {

    fun showLeagues(leagues: List<League>)

    enum class LeagueGroup {
        SUGGESTED,
        MY,
        INTERESTS
    }
}
