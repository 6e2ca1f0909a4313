package com.valravel.mspredictor.presenter2;

import com.valravel.domain.model.series.SeriesInfo;

// Records each command and forwards it to every attached view.
public class SeriesPresenter extends c.b.a.n.a_2<SeriesView> implements SeriesView {
    @Override
    public void showSeries(SeriesInfo series) {
        ShowSeriesAction action = new ShowSeriesAction(series);
        // The action reaches f.b before w() is checked, the same order as in every method here.
        f.b(action);

        // If w() is true, no view in g is called and f.a is skipped.
        if (w()) return;

        for (SeriesView view : g) {
            view.showSeries(series);
        }

        // f.a gets the action only after the loop over g finishes without throwing.
        f.a(action);
    }

    @Override
    public void navigateToLogin() {
        NavigateToLoginAction action = new NavigateToLoginAction();
        f.b(action);

        if (w()) return;

        for (SeriesView view : g) {
            view.navigateToLogin();
        }

        f.a(action);
    }

    @Override
    public void showRateDialog() {
        ShowRateDialogAction action = new ShowRateDialogAction();
        f.b(action);

        if (w()) return;

        for (SeriesView view : g) {
            view.showRateDialog();
        }

        f.a(action);
    }

    @Override
    public void showJoinError() {
        ShowJoinErrorAction action = new ShowJoinErrorAction();
        f.b(action);

        if (w()) return;

        for (SeriesView view : g) {
            view.showJoinError();
        }

        f.a(action);
    }

    @Override
    public void showJoinSuccessToast(String seriesName) {
        // There is no null check: seriesName is stored and forwarded exactly as received.
        ShowJoinSuccessToastAction action = new ShowJoinSuccessToastAction(seriesName);
        f.b(action);

        if (w()) return;

        for (SeriesView view : g) {
            view.showJoinSuccessToast(seriesName);
        }

        f.a(action);
    }

    @Override
    public void showError(String message) {
        ShowErrorAction action = new ShowErrorAction(message);
        f.b(action);

        if (w()) return;

        for (SeriesView view : g) {
            view.showError(message);
        }

        f.a(action);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorAction action = new ShowNetworkErrorAction();
        f.b(action);

        if (w()) return;

        for (SeriesView view : g) {
            view.showNetworkError();
        }

        f.a(action);
    }

    @Override
    public void showTabFragment() {
        ShowTabFragmentAction action = new ShowTabFragmentAction();
        f.b(action);

        if (w()) return;

        for (SeriesView view : g) {
            view.showTabFragment();
        }

        f.a(action);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorAction action = new ShowUnknownErrorAction();
        f.b(action);

        if (w()) return;

        for (SeriesView view : g) {
            view.showUnknownError();
        }

        f.a(action);
    }

    /**
     * Each action's a(view) repeats its command on one view using only fields set in its
     * constructor.
     */
    public class NavigateToLoginAction extends c.b.a.n.b_2<SeriesView> {
        NavigateToLoginAction() {
            super("navigateToLogin", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(SeriesView view) {
            view.navigateToLogin();
        }
    }

    public class ShowUnknownErrorAction extends c.b.a.n.b_2<SeriesView> {
        ShowUnknownErrorAction() {
            super("showUnknownError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(SeriesView view) {
            view.showUnknownError();
        }
    }

    public class ShowNetworkErrorAction extends c.b.a.n.b_2<SeriesView> {
        ShowNetworkErrorAction() {
            super("showNetworkError", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(SeriesView view) {
            view.showNetworkError();
        }
    }

    public class ShowErrorAction extends c.b.a.n.b_2<SeriesView> {
        public final String message;
        ShowErrorAction(String message) {
            super("showError", c.b.a.n.d.b_2.class);
            this.message = message;
        }

        @Override
        public void a(SeriesView view) {
            view.showError(message);
        }
    }

    /**
     * Join error, join toast and rate dialog pass c.b.a.n.d.d_2 rather than b_2 as the second
     * superclass argument; the first is the command name.
     */
    public class ShowJoinErrorAction extends c.b.a.n.b_2<SeriesView> {
        ShowJoinErrorAction() {
            super("showJoinError", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(SeriesView view) {
            view.showJoinError();
        }
    }

    public class ShowJoinSuccessToastAction extends c.b.a.n.b_2<SeriesView> {
        /**
         * seriesName is captured when the action is built; a replay shows the name from the
         * original call.
         */
        public final String seriesName;

        ShowJoinSuccessToastAction(String seriesName) {
            super("showJoinSuccessToast", c.b.a.n.d.d_2.class);
            this.seriesName = seriesName;
        }

        @Override
        public void a(SeriesView view) {
            view.showJoinSuccessToast(seriesName);
        }
    }

    public class ShowRateDialogAction extends c.b.a.n.b_2<SeriesView> {
        ShowRateDialogAction() {
            super("showRateDialog", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(SeriesView view) {
            view.showRateDialog();
        }
    }

    /**
     * showSeries alone passes c.b.a.n.d.a_2 as its second superclass argument.
     */
    public class ShowSeriesAction extends c.b.a.n.b_2<SeriesView> {
        /**
         * Holds the SeriesInfo reference from the call, not a copy, so a replay sees that object's
         * current state.
         */
        public final SeriesInfo series;

        ShowSeriesAction(SeriesInfo series) {
            super("showSeries", c.b.a.n.d.a_2.class);
            this.series = series;
        }

        @Override
        public void a(SeriesView view) {
            view.showSeries(series);
        }
    }

    public class ShowTabFragmentAction extends c.b.a.n.b_2<SeriesView> {
        ShowTabFragmentAction() {
            super("showTabFragment", c.b.a.n.d.b_2.class);
        }

        @Override
        public void a(SeriesView view) {
            view.showTabFragment();
        }
    }
}
