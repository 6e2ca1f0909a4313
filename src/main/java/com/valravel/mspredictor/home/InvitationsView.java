/*
 * Contract a screen implements to receive invitation grid updates, besides the loading and error
 * calls it inherits from LoadingView.
 */
package com.valravel.mspredictor.home;

import com.valravel.mspredictor.league.state.InvitationStateModel;
import com.valravel.mspredictor.view.pagination.LoadingView;

import java.util.List;

public interface InvitationsView extends LoadingView {

    void updateInvitationsGrid (List<InvitationStateModel> invitations);
}
