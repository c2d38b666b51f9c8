/*
 * Switches a screen among loading, error, empty and content views so at most one of them is
 * visible, and records the shown view and a loading flag in a State object that callers can read.
 */
package com.belvibex.verticals.cars.mvvmx.view;

/**
 * Shows one of a screen's four views (loading, error, empty, content) and keeps whether a load is
 * running. A null view is skipped.
 */
public class ViewControl {

    public enum View {
        VIEW_EMPTY,
        VIEW_LOADING,
        VIEW_ERROR,
        VIEW_CONTENT
    }

    public static class State {
        private boolean loading;
        /**
         * Starts as VIEW_CONTENT with loading false; only showView changes currentView, and
         * loading changes only through setLoading, never from showView.
         */
        private View currentView = View.VIEW_CONTENT;

        public boolean isLoading() {
            return loading;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        public View getCurrentView() {
            return currentView;
        }
    }

    private final State state = new State();
    private final android.view.View loadingView;
    private final android.view.View errorView;
    private final android.view.View emptyView;
    private final android.view.View contentView;

    public ViewControl(android.view.View loadingView, android.view.View errorView,
                       android.view.View emptyView, android.view.View contentView) {
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.emptyView = emptyView;
        this.contentView = contentView;
    }

    public State getState() {
        return state;
    }

    public void showView(View view) {
        // Each of the four views is set by its own test, so, for example, VIEW_ERROR makes the
        // error view VISIBLE and the other three GONE; a null argument hides all four.
        state.currentView = view;
        setVisible(loadingView, view == View.VIEW_LOADING);
        setVisible(errorView, view == View.VIEW_ERROR);
        setVisible(emptyView, view == View.VIEW_EMPTY);
        setVisible(contentView, view == View.VIEW_CONTENT);
    }

    private static void setVisible(android.view.View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
