package com.valravel.mspredictor.view.races;

import com.valravel.domain.model.predictions.Bonus;
import com.valravel.domain.model.predictions.DriverResult;
import com.valravel.domain.model.races.Race;

import java.util.List;

/**
 * Every view method here follows one order. It builds a command holding the arguments and passes
 * it to f.b. It returns early if w() is true, otherwise calls the same method on each view in g,
 * then passes the command to f.a. Keep that order when adding a method.
 */
public class PredictionViewState extends c.b.a.n.a_2<PredictionView> implements PredictionView {
    @Override
    public void navigateToLogin() {
        c.b.a.n.b_2<PredictionView> command = new NavigateToLoginCommand();
        f.b(command);

        // When w() is true the loop and f.a are skipped, but f.b has already received the command.
        if (w()) return;

        for (PredictionView view : g) {
            view.navigateToLogin();
        }

        // Reached only after every view in g returned normally; if one throws, f.a never gets this
        // command.
        f.a(command);

    }

    /**
     * Commands are inner, non-static classes, so each keeps a reference to this view state. Their
     * package-private constructors limit creation to this package.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<PredictionView> {
        NavigateToLoginCommand() {
            // The name string matches the view method the command calls. The class argument
            // differs per command, so copy the right one when adding a method.
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PredictionView view) {
            view.navigateToLogin();
        }
    }

    @Override
    public void showPaginationLoading() {
        c.b.a.n.b_2<PredictionView> command = new ShowPaginationLoadingCommand();
        f.b(command);

        if (w()) return;

        for (PredictionView view : g) {
            view.showPaginationLoading();
        }

        f.a(command);

    }

    public class ShowPaginationLoadingCommand extends c.b.a.n.b_2<PredictionView> {
        ShowPaginationLoadingCommand() {
            super("showPaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PredictionView view) {
            view.showPaginationLoading();
        }
    }

    @Override
    public void showStatistics(Race race) {
        c.b.a.n.b_2<PredictionView> command = new ShowStatisticsCommand(race);
        f.b(command);

        if (w()) return;

        for (PredictionView view : g) {
            view.showStatistics(race);
        }

        f.a(command);

    }

    public class ShowStatisticsCommand extends c.b.a.n.b_2<PredictionView> {
        public final Race race;

        ShowStatisticsCommand(Race race) {
            // Unlike the loading, login and error commands, this one passes c.b.a.n.d.a_2, as do
            // showPredictionResult and showBonuses.
            super("showStatistics", c.b.a.n.d.a_2.class);

            this.race = race;
        }

        @Override
        public void a(PredictionView view) {
            view.showStatistics(this.race);
        }
    }

    @Override
    public void showPredictionResult(List<DriverResult> predictions, int position) {
        c.b.a.n.b_2<PredictionView> command = new ShowPredictionResultCommand(predictions, position);
        f.b(command);

        // Nothing here checks for a null or empty list; it reaches the views and the command as
        // given.
        if (w()) return;

        for (PredictionView view : g) {
            view.showPredictionResult(predictions, position);
        }

        f.a(command);

    }

    public class ShowPredictionResultCommand extends c.b.a.n.b_2<PredictionView> {
        /**
         * The list is kept as given, not copied, so changes the caller makes to it later are
         * visible when a(...) runs.
         */
        public final List<DriverResult> predictions;
        public final int position;

        ShowPredictionResultCommand(List<DriverResult> predictions, int position) {
            // position is the value PredictionView names total; it is stored and passed on
            // unchanged.
            super("showPredictionResult", c.b.a.n.d.a_2.class);

            this.predictions = predictions;
            this.position = position;
        }

        @Override
        public void a(PredictionView view) {
            view.showPredictionResult(this.predictions, this.position);
        }
    }

    @Override
    public void showError(String message) {
        c.b.a.n.b_2<PredictionView> command = new ShowErrorCommand(message);
        f.b(command);

        if (w()) return;

        for (PredictionView view : g) {
            view.showError(message);
        }

        f.a(command);

    }

    public class ShowErrorCommand extends c.b.a.n.b_2<PredictionView> {
        public final String message;

        ShowErrorCommand(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(PredictionView view) {
            view.showError(this.message);
        }
    }

    @Override
    public void hidePaginationLoading() {
        c.b.a.n.b_2<PredictionView> command = new HidePaginationLoadingCommand();
        f.b(command);

        if (w()) return;

        for (PredictionView view : g) {
            view.hidePaginationLoading();
        }

        f.a(command);

    }

    public class HidePaginationLoadingCommand extends c.b.a.n.b_2<PredictionView> {
        HidePaginationLoadingCommand() {
            super("hidePaginationLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PredictionView view) {
            view.hidePaginationLoading();
        }
    }

    @Override
    public void showNetworkError() {
        c.b.a.n.b_2<PredictionView> command = new ShowNetworkErrorCommand();
        f.b(command);

        if (w()) return;

        for (PredictionView view : g) {
            view.showNetworkError();
        }

        f.a(command);

    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<PredictionView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PredictionView view) {
            view.showNetworkError();
        }
    }

    @Override
    public void shareLink(String link) {
        c.b.a.n.b_2<PredictionView> command = new ShareLinkCommand(link);
        f.b(command);

        if (w()) return;

        for (PredictionView view : g) {
            view.shareLink(link);
        }

        f.a(command);

    }

    public class ShareLinkCommand extends c.b.a.n.b_2<PredictionView> {
        public final String link;

        ShareLinkCommand(String link) {
            // shareLink is the only command in this class that passes c.b.a.n.d.d_2.
            super("shareLink", c.b.a.n.d.d_2.class);
            this.link = link;
        }

        @Override
        public void a(PredictionView view) {
            view.shareLink(this.link);
        }
    }

    @Override
    public void showLoading() {
        c.b.a.n.b_2<PredictionView> command = new ShowLoadingCommand();
        f.b(command);

        if (w()) return;

        for (PredictionView view : g) {
            view.showLoading();
        }

        f.a(command);

    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<PredictionView> {
        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PredictionView view) {
            view.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        c.b.a.n.b_2<PredictionView> command = new HideLoadingCommand();
        f.b(command);

        if (w()) return;

        for (PredictionView view : g) {
            view.hideLoading();
        }

        f.a(command);

    }

    public class HideLoadingCommand extends c.b.a.n.b_2<PredictionView> {
        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PredictionView view) {
            view.hideLoading();
        }
    }

    @Override
    public void showUnknownError() {
        c.b.a.n.b_2<PredictionView> command = new ShowUnknownErrorCommand();
        f.b(command);

        if (w()) return;

        for (PredictionView view : g) {
            view.showUnknownError();
        }

        f.a(command);

    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<PredictionView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(PredictionView view) {
            view.showUnknownError();
        }
    }

    @Override
    public void showBonuses(List<Bonus> bonuses) {
        c.b.a.n.b_2<PredictionView> command = new ShowBonusesCommand(bonuses);
        f.b(command);

        if (w()) return;

        // Every view in g receives the same list object.
        for (PredictionView view : g) {
            view.showBonuses(bonuses);
        }

        f.a(command);

    }
    public class ShowBonusesCommand extends c.b.a.n.b_2<PredictionView> {
        /**
         * Stored without copying, like predictions.
         */
        public final List<Bonus> bonuses;

        ShowBonusesCommand(List<Bonus> bonuses) {
            super("showBonuses", c.b.a.n.d.a_2.class);

            this.bonuses = bonuses;
        }

        @Override
        public void a(PredictionView view) {
            view.showBonuses(this.bonuses);
        }
    }

}
