/*
 * Adds two calls to a loading view: one shows an invite error message, the other hands over a list
 * of invite state entries.
 */
package com.valravel.mspredictor.presentation.view.league;

import com.valravel.mspredictor.league.state.InviteToLeagueStateModel;
import com.valravel.mspredictor.view.pagination.LoadingView;
import java.util.List;

public interface LeagueUsersView extends LoadingView {
    void showInviteError(String message);

    void updateUsers(List<InviteToLeagueStateModel> list);
}
