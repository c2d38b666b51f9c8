/*
 * Forwards view clicks to either an AbsPostingFirstStep or a PostPresenter, casting the untyped
 * target according to the type chosen at construction.
 */
package com.belviria.presentation.view.post;

import android.view.View;

public final class PostingClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public PostingClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // Dispatches the click to the handler selected by type.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        // Type 0 needs an AbsPostingFirstStep target and any other type needs a PostPresenter; a
        // mismatch throws ClassCastException only when the click arrives.
        switch (i) {
            case 0:
                AbsPostingFirstStep.onViewClicked((AbsPostingFirstStep) obj, view);
                return;
            default:
                PostPresenter.onViewClicked((PostPresenter) obj, view);
                return;
        }
    }
}
