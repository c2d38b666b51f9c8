/*
 * Feeds LiveData list updates into CatalogPostPresenter through one Observer class whose
 * constructor type picks the handler. The value is cast to List before the switch, so a non-list
 * value throws ClassCastException whichever type was chosen.
 */
package com.belviria.presentation.view.post.catalog;

import androidx.lifecycle.Observer;

import java.util.List;

public final class CatalogPostPresenterObserver implements Observer {

    public final int type;
    public final CatalogPostPresenter presenter;

    public CatalogPostPresenterObserver(CatalogPostPresenter catalogPostPresenter, int i) {
        this.type = i;
        this.presenter = catalogPostPresenter;
    }

    // Dispatches the observed list to the handler selected by type.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        CatalogPostPresenter catalogPostPresenter = this.presenter;
        List list = (List) obj;
        // Only 0 selects onListUpdated; any other type, negatives included, selects
        // onListReceived.
        switch (i) {
            case 0:
                CatalogPostPresenter.onListUpdated(catalogPostPresenter, list);
                return;
            default:
                CatalogPostPresenter.onListReceived(catalogPostPresenter, list);
                return;
        }
    }
}
