package com.valravel.mspredictor.view.races;

import com.valravel.domain.model.Position;
import com.valravel.domain.model.races.Race;
import com.valravel.mspredictor.event.model.EventModel;

import java.util.List;

/**
 * This uses the same steps as the paginated state: command to f.b, return if w() is true, call
 * every view in g, then command to f.a. f.a is skipped both when w() is true and when a view
 * throws.
 */
public class RacesViewState extends c.b.a.n.a_2<RacesView>
        implements RacesView {
    @Override
    public void navigateToLogin() {
        NavigateToLoginCommand command = new NavigateToLoginCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.navigateToLogin();
        }
        f.a(command);
    }

    @Override
    public void showErrorToast() {
        ShowErrorToastCommand command = new ShowErrorToastCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.showErrorToast();
        }
        f.a(command);
    }

    @Override
    public void showEventsGrid(List<Position> positions, List<EventModel> races, EventModel race, Integer selectedPosition) {
        // The command stores both lists by reference, so later changes the caller makes to
        // positions or races also show up when the command's a runs.
        ShowEventsGridCommand command = new ShowEventsGridCommand(positions, races, race, selectedPosition);
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.showEventsGrid(positions, races, race, selectedPosition);
        }
        f.a(command);
    }

    @Override
    public void showError(String text) {
        ShowErrorCommand command = new ShowErrorCommand(text);
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.showError(text);
        }
        f.a(command);
    }

    @Override
    public void showNetworkError() {
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.showNetworkError();
        }
        f.a(command);
    }

    @Override
    public void showDriversGrid(List<Position> positions, Position selectedPosition) {
        // The drivers list and the selected Position are stored as given, so the command's a sees
        // any later change to that list.
        ShowDriversGridCommand command = new ShowDriversGridCommand(positions, selectedPosition);
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.showDriversGrid(positions, selectedPosition);
        }
        f.a(command);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.showLoading();
        }
        f.a(command);
    }

    @Override
    public void showUploadProgress() {
        ShowUploadProgressCommand command = new ShowUploadProgressCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.showUploadProgress();
        }
        f.a(command);
    }

    @Override
    public void hideUploadProgress() {
        HideUploadProgressCommand command = new HideUploadProgressCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.hideUploadProgress();
        }
        f.a(command);
    }

    @Override
    public void invalidateOptionMenu() {
        InvalidateOptionMenuCommand command = new InvalidateOptionMenuCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.invalidateOptionMenu();
        }
        f.a(command);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.hideLoading();
        }
        f.a(command);
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.showUnknownError();
        }
        f.a(command);
    }

    @Override
    public void navigateUp() {
        NavigateUpCommand command = new NavigateUpCommand();
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.navigateUp();
        }
        f.a(command);
    }

    @Override
    public void updateUiByRace(Race race) {
        UpdateUiByRaceCommand command = new UpdateUiByRaceCommand(race);
        f.b(command);
        if (w()) {
            return;
        }
        for (RacesView v : g) {
            v.updateUiByRace(race);
        }
        f.a(command);
    }

    /**
     * The login and three error commands are passed c_2. showErrorToast and navigateUp are passed
     * d_2. The loading, upload progress, grid, option menu and race update commands are passed
     * a_2.
     */
    public class NavigateToLoginCommand extends c.b.a.n.b_2<RacesView> {
        NavigateToLoginCommand() {
            super("navigateToLogin", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(RacesView v) {
            v.navigateToLogin();
        }
    }

    public class ShowUnknownErrorCommand extends c.b.a.n.b_2<RacesView> {
        ShowUnknownErrorCommand() {
            super("showUnknownError", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(RacesView v) {
            v.showUnknownError();
        }
    }

    public class ShowNetworkErrorCommand extends c.b.a.n.b_2<RacesView> {
        ShowNetworkErrorCommand() {
            super("showNetworkError", c.b.a.n.d.c_2.class);
        }

        @Override
        public void a(RacesView v) {
            v.showNetworkError();
        }
    }

    public class ShowErrorCommand extends c.b.a.n.b_2<RacesView> {
        public final String text;

        ShowErrorCommand(String text) {
            super("showError", c.b.a.n.d.c_2.class);
            this.text = text;
        }

        @Override
        public void a(RacesView v) {
            v.showError(text);
        }
    }

    /**
     * This is the only error call in this class passed d_2 instead of c_2, and the only one not
     * declared in ErrorView.
     */
    public class ShowErrorToastCommand extends c.b.a.n.b_2<RacesView> {
        ShowErrorToastCommand() {
            super("showErrorToast", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(RacesView v) {
            v.showErrorToast();
        }
    }

    public class HideUploadProgressCommand extends c.b.a.n.b_2<RacesView> {
        HideUploadProgressCommand() {
            super("hideUploadProgress", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(RacesView v) {
            v.hideUploadProgress();
        }
    }

    public class ShowUploadProgressCommand extends c.b.a.n.b_2<RacesView> {
        ShowUploadProgressCommand() {
            super("showUploadProgress", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(RacesView v) {
            v.showUploadProgress();
        }
    }

    public class NavigateUpCommand extends c.b.a.n.b_2<RacesView> {
        NavigateUpCommand() {
            super("navigateUp", c.b.a.n.d.d_2.class);
        }

        @Override
        public void a(RacesView v) {
            v.navigateUp();
        }
    }

    public class HideLoadingCommand extends c.b.a.n.b_2<RacesView> {
        HideLoadingCommand() {
            super("hideLoading", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(RacesView v) {
            v.hideLoading();
        }
    }

    public class ShowLoadingCommand extends c.b.a.n.b_2<RacesView> {
        ShowLoadingCommand() {
            super("showLoading", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(RacesView v) {
            v.showLoading();
        }
    }

    /**
     * race is stored as given, with no null check, and handed unchanged to updateUiByRace on
     * replay.
     */
    public class UpdateUiByRaceCommand extends c.b.a.n.b_2<RacesView> {
        public final Race race;

        UpdateUiByRaceCommand(Race race) {
            super("updateUiByRace", c.b.a.n.d.a_2.class);
            this.race = race;
        }

        @Override
        public void a(RacesView v) {
            v.updateUiByRace(race);
        }
    }

    public class InvalidateOptionMenuCommand extends c.b.a.n.b_2<RacesView> {
        InvalidateOptionMenuCommand() {
            super("invalidateOptionMenu", c.b.a.n.d.a_2.class);
        }

        @Override
        public void a(RacesView v) {
            v.invalidateOptionMenu();
        }
    }

    /**
     * The field names differ from the parameters they come from. events holds the Position list,
     * predictions the EventModel list, selectedPrediction the single EventModel, and position the
     * Integer.
     */
    public class ShowEventsGridCommand extends c.b.a.n.b_2<RacesView> {
        public final List<Position> events;
        public final List<EventModel> predictions;
        public final EventModel selectedPrediction;
        /**
         * This is a boxed Integer passed through untouched, so a null from the caller reaches the
         * view as null.
         */
        public final Integer position;

        ShowEventsGridCommand(List<Position> events, List<EventModel> predictions, EventModel selectedPrediction, Integer position) {
            super("showEventsGrid", c.b.a.n.d.a_2.class);
            this.events = events;
            this.predictions = predictions;
            this.selectedPrediction = selectedPrediction;
            this.position = position;
        }

        @Override
        public void a(RacesView v) {
            v.showEventsGrid(events, predictions, selectedPrediction, position);
        }
    }

    public class ShowDriversGridCommand extends c.b.a.n.b_2<RacesView> {
        public final List<Position> drivers;
        public final Position selectedPosition;

        ShowDriversGridCommand(List<Position> drivers, Position selectedPosition) {
            super("showDriversGrid", c.b.a.n.d.a_2.class);
            this.drivers = drivers;
            this.selectedPosition = selectedPosition;
        }

        @Override
        public void a(RacesView v) {
            v.showDriversGrid(drivers, selectedPosition);
        }
    }
}
