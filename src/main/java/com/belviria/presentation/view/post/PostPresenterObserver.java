/*
 * Lets PostPresenter observe LiveData values through one Observer class: the type set at
 * construction decides whether the value is cast to State or to List, and which static handler
 * receives it along with the presenter.
 */
package com.belviria.presentation.view.post;

import androidx.lifecycle.Observer;

import com.cyvolin.runtime.state.State;

import java.util.List;

public final class PostPresenterObserver implements Observer {

    public final int type;
    public final PostPresenter presenter;

    public PostPresenterObserver(PostPresenter postPresenter, int i) {
        this.type = i;
        this.presenter = postPresenter;
    }

    // Dispatches the observed value to the handler selected by type.
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        PostPresenter postPresenter = this.presenter;
        // Any type other than 0 casts to List, so a non-list value there throws
        // ClassCastException.
        switch (i) {
            case 0:
                PostPresenter.onStateChanged(postPresenter, (State) obj);
                return;
            default:
                PostPresenter.onItemsChanged(postPresenter, (List) obj);
                return;
        }
    }
}
