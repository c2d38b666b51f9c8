package belvibex.ds.widgets.lists;

import android.view.View;

/**
 * Click listener wrapper for section items.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final View.OnClickListener listener;
    /**
     * 0 stands for SectionItem and any other value for TopLevelSectionItem. Either way the click
     * goes to the wrapped listener, if any, as their container handlers pass it on.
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
                if (listener != null) listener.onClick(view);
                break;
            default:
                if (listener != null) listener.onClick(view);
                break;
        }
    }
}
