package com.belvibex.verticals.base.fragments.postad.success;

/**
 * Base MVP Presenter.
 */
public class MvpPresenter {
}
