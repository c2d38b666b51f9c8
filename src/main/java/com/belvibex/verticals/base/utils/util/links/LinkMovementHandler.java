/*
 * Hands the address of a tapped link to a registered listener instead of opening it, and leaves
 * every other touch to the stock link handling. On each finger lift, onTouchEvent turns the touch
 * point into a text offset and looks for a URL span there. It hands the first such span's address
 * to the listener and consumes the event. Without a listener, or off a link, the event goes to
 * LinkMovementMethod.
 */
package com.belvibex.verticals.base.utils.util.links;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that hands a tapped link's address to a listener instead of opening it; without a
 * listener, links open as usual.
 */
public class LinkMovementHandler extends LinkMovementMethod {

    public interface LinkClickListener {
        void onLinkClick(String link);
    }

    /**
     * Null until setLinkClickListener is called; while it is null, onTouchEvent behaves exactly
     * like LinkMovementMethod.
     */
    private LinkClickListener linkClickListener;

    public static LinkMovementHandler create() {
        return new LinkMovementHandler();
    }

    public void setLinkClickListener(LinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (linkClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            // Moves the touch point from view coordinates into layout coordinates: padding is
            // subtracted and scroll added. For example, a touch at x 50 with 16 px left padding
            // and 0 scroll gives x 34.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            // An empty range at the offset returns the spans that cover that character; if spans
            // overlap, only the first one's address is passed on.
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            if (links.length > 0) {
                linkClickListener.onLinkClick(links[0].getURL());
                return true;
            }
        }
        // Other actions, such as the finger going down, and lifts that miss a link come here.
        return super.onTouchEvent(widget, buffer, event);
    }
}
