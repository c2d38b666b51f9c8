package belvibex.ds.widgets.lists;

import android.view.View;

/**
 * Click listener wrapper for section items.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    /**
     * 0 forwards through SectionItem and any other value through TopLevelSectionItem. The wrapped
     * listener is passed on unchanged.
     */
    public final int selector;

    public SectionClickListener(int selector, View.OnClickListener listener) {
        this.selector = selector;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                SectionItem.forwardClick(listener, view);
                break;
            default:
                TopLevelSectionItem.forwardClick(listener, view);
                break;
        }
    }
}
